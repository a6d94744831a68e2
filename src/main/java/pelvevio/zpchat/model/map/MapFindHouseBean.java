package pelvevio.zpchat.model.map;

import java.io.Serializable;

/**
 * One new house of house_search, drawn as a map marker. Serializable because it travels in the
 * marker's Bundle.
 */
public class MapFindHouseBean implements Serializable {
    private String house_name;//楼盘名
    private double lat;//百度纬度
    private double lng;//百度经度
    private String price_show;//价格文字
    private String img_url;//楼盘图片
    private String sale_info;//销售状态
    private String house_address;//地址
    private String house_openning;//开盘时间
    private String link_url_3g;//移动端详情链接

    public String getHouse_name() {
        return house_name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPrice_show() {
        return price_show;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getSale_info() {
        return sale_info;
    }

    public String getHouse_address() {
        return house_address;
    }

    public String getHouse_openning() {
        return house_openning;
    }

    public String getLink_url_3g() {
        return link_url_3g;
    }
}
