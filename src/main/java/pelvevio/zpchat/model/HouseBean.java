package pelvevio.zpchat.model;

/**
 * A house card as read back from a msgType 2 chat message (the JSON that
 * HouseCardData.ModelListBean.toString() writes), parsed with Gson.
 */
public class HouseBean {
    private String imgurl;//楼盘图片
    private String title;//楼盘名
    private String price;//价格
    private String address;//地址
    private String link;//楼盘详情链接

    public String getImgurl() {
        return imgurl;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public String getLink() {
        return link;
    }
}
