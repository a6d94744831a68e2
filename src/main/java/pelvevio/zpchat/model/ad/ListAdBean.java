package pelvevio.zpchat.model.ad;

import java.util.List;

/**
 * A list ad of getNewsList (AdList), shown as a row among the news at PositionNumber.
 */
public class ListAdBean {
    /**
     * Row index in the news list where the ad is inserted.
     */
    private int PositionNumber;
    private String Title;//广告标题
    private String ShortContent;//广告简介
    private String LinkUrl;//点击标题或简介跳转地址
    private List<AdImgsBean> AdImgs;

    public int getPositionNumber() {
        return PositionNumber;
    }

    public String getTitle() {
        return Title;
    }

    public String getShortContent() {
        return ShortContent;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public List<AdImgsBean> getAdImgs() {
        return AdImgs;
    }

    /**
     * One picture of the ad.
     */
    public static class AdImgsBean {
        private String ImgUrl;//图片地址
        private String LinkUrl;//点击图片跳转地址

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }
    }
}
