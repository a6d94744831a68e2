package pelvevio.zpchat.model.ad;

/**
 * One banner ad of getHomeIndexData: its picture, where a tap leads, and the id reported to
 * setAdHit.
 */
public class AdBean {
    private int Id;//广告id
    private String ImgUrl;//广告图片
    private String LinkUrl;//点击跳转地址

    public int getId() {
        return Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }
}
