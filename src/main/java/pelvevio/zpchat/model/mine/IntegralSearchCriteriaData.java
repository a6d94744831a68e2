/*
 * Holds three lists of option entries, classitem, sortitem and integralitem, all of the same Bean
 * type. Each Bean carries an id, a class id, type, name and value strings, ordering and deletion
 * ints, a site id and a checked flag. Because the getters return the lists themselves, calling
 * setChecked on a Bean obtained from one changes the Bean held here.
 */
package pelvevio.zpchat.model.mine;

import java.util.List;

public class IntegralSearchCriteriaData {

    /**
     * The three lists are independent, and nothing here limits how many Beans in a list may be
     * checked at once.
     */
    private List<Bean> classitem;

    private List<Bean> sortitem;

    private List<Bean> integralitem;

    public List<Bean> getIntegralitem() {
        return integralitem;
    }

    public void setIntegralitem(List<Bean> integralitem) {
        this.integralitem = integralitem;
    }

    public List<Bean> getSortitem() {
        return sortitem;
    }

    public void setSortitem(List<Bean> sortitem) {
        this.sortitem = sortitem;
    }

    public List<Bean> getClassitem() {
        return classitem;
    }

    public void setClassitem(List<Bean> classitem) {
        this.classitem = classitem;
    }

    public static class Bean {
        private int id;
        /**
         * ta_classid is an int while ta_type, ta_name and ta_val are strings; the accessors keep
         * the underscores, as in getTa_classid.
         */
        private int ta_classid;
        private String ta_type;
        private String ta_name;
        private String ta_val;
        private String CreateTime;
        private int orderby;
        /**
         * An int kept as given; nothing here filters out entries by its value.
         */
        private int isdel;
        private int webSiteID;
        /**
         * Starts false for every new Bean. The accessor pair isChecked and setChecked drops the is
         * prefix from the field name, and setChecked assigns without this. because its parameter
         * is named checked.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public String getTa_name() {
            return ta_name;
        }

        public void setTa_name(String ta_name) {
            this.ta_name = ta_name;
        }

        public String getTa_val() {
            return ta_val;
        }

        public void setTa_val(String ta_val) {
            this.ta_val = ta_val;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getOrderby() {
            return orderby;
        }

        public void setOrderby(int orderby) {
            this.orderby = orderby;
        }

        public int getTa_classid() {
            return ta_classid;
        }

        public void setTa_classid(int ta_classid) {
            this.ta_classid = ta_classid;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public String getTa_type() {
            return ta_type;
        }

        public void setTa_type(String ta_type) {
            this.ta_type = ta_type;
        }

        public int getWebSiteID() {
            return webSiteID;
        }

        public void setWebSiteID(int webSiteID) {
            this.webSiteID = webSiteID;
        }
    }
}
