/*
 * Holds a two-level help category. A parent carries an ID, a name, a site id and a sort value,
 * plus a list of child entries. Each child's FatherID repeats the parent's ID; in the sample,
 * parent 3 has children 31, 33 and 35, all with FatherID 3. Nothing here checks that link or
 * orders anything, and the child list is stored by reference.
 */
package pelvevio.zpchat.model.hlw;

import java.util.List;

/**帮助分类
 *
 */
public class HlwTypeBean {

    /**
     * ID : 3
     * WebsiteID : 0
     * strName : 航班规则（不正常，晚点）
     * towDept : [{"ID":31,"CommendNo":"直运","Name":"如何订单直运/非直运","WebsiteID":0,"FatherID":3},{"ID":33,"CommendNo":"直运","Name":"航班延误或乘客晚点，航空公司如何处理？由于以上情况导致的费用，你是否需要买单？","WebsiteID":0,"FatherID":3},{"ID":35,"CommendNo":"直运","Name":"行李托运多少钱？","WebsiteID":0,"FatherID":3}]
     */

    private int sort;
    /**
     * Not in the sample, so it defaults to 0 if absent; this class never sorts by it.
     */
    private int ID;
    private String strName;
    private int WebsiteID;
    /**
     * Null until set; ordering is kept exactly as supplied.
     */
    private List<TowDeptBean> towDept;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public int getWebsiteID() {
        return WebsiteID;
    }

    public void setWebsiteID(int WebsiteID) {
        this.WebsiteID = WebsiteID;
    }

    public List<TowDeptBean> getTowDept() {
        return towDept;
    }

    public void setTowDept(List<TowDeptBean> towDept) {
        this.towDept = towDept;
    }

    /**
     * One child entry under a category; the accessor order differs from the field order, which has
     * no effect.
     */
    public static class TowDeptBean {
        /**
         * ID : 31
         * CommendNo : 直运
         * Name : 如何订单直运/非直运
         * WebsiteID : 0
         * FatherID : 3
         */

        private int ID;
        /**
         * Plain string, the same for all three sample children; this class never reads it.
         */
        private String CommendNo;
        private String Name;
        private int WebsiteID;
        /**
         * Should equal the parent's ID, but the code never checks it.
         */
        private int FatherID;

        public String getCommendNo() {
            return CommendNo;
        }

        public void setCommendNo(String CommendNo) {
            this.CommendNo = CommendNo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getWebsiteID() {
            return WebsiteID;
        }

        public void setWebsiteID(int WebsiteID) {
            this.WebsiteID = WebsiteID;
        }

        public int getFatherID() {
            return FatherID;
        }

        public void setFatherID(int FatherID) {
            this.FatherID = FatherID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }
    }
}
