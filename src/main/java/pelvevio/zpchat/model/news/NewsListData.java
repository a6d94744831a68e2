/*
 * Carries one page of the news feed as two separate lists, the articles and the ads, plus an
 * overall count. Nothing here merges the two lists, so placing each ad among the articles is left
 * to the caller.
 */
package pelvevio.zpchat.model.news;

import java.util.List;

import pelvevio.zpchat.model.ad.ListAdBean;

/**
 * Content of getNewsList: one page of news and the list ads to put between them.
 */
public class NewsListData {

    /**
     * Counts articles on all pages, not the size of dataList, so loading can stop once the loaded
     * rows reach it.
     */
    private int totalCount;
    private List<DataListBean> dataList;
    /**
     * Stays null when the page comes without the key.
     */
    private List<ListAdBean> AdList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public List<ListAdBean> getAdList() {
        return AdList;
    }

    /**
     * One news article.
     */
    public static class DataListBean {
        private String Title;//标题
        private String TypeName;//类型名
        private String PicUrl;//封面图
        /**
         * Several image URLs in one string; splitting "a.jpg,b.jpg" on ',' gives two images.
         */
        private String ContentImgsPath;//正文图片，逗号分隔
        private String CreateDate;//发布时间
        private String H5Url;//详情页

        public String getTitle() {
            return Title;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public String getContentImgsPath() {
            return ContentImgsPath;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getH5Url() {
            return H5Url;
        }
    }
}
