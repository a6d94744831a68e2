package pelvevio.zpchat.model;

import java.util.List;

/**
 * One group of getListByFirstLetter: the city sites under one first letter.
 */
public class WebsiteListBean {

    private List<SiteListBean> SiteList;

    public List<SiteListBean> getSiteList() {
        return SiteList;
    }

    /**
     * One city site; SiteID is the websiteId the app sends with most requests.
     */
    public static class SiteListBean {
        private int SiteID;
        private String SiteName;//站点名，如 南宁站

        public int getSiteID() {
            return SiteID;
        }

        public String getSiteName() {
            return SiteName;
        }
    }
}
