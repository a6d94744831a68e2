/*
 * Groups the data for one level page into a single mutable object: an integral total, one personal
 * profile bean, two lists of log entries and a list of rule entries. Each nested type is a static
 * class with private fields and matching getters and setters. Any of them can be created and
 * filled on its own, then attached through the outer setters. No method validates, copies or
 * derives values: a getter returns what its setter stored, and unset references stay null.
 */
package pelvevio.zpchat.model.mine;

import java.util.List;

public class MyLevelPageData {
    /**
     * Held as given; nothing here sums the log entries or checks this total against them.
     */
    private int IntegralTotal;
    /**
     * Null until setPersonal is called, so a reader must check it before dereferencing.
     */
    private PersonalBean personal;
    /**
     * LevelLog and RewardLog use distinct element types with identical fields but no shared
     * supertype, so an entry of one kind cannot go into the other list without copying each field
     * across.
     */
    private List<LevelLogBean> LevelLog;
    private List<RewardLogBean> RewardLog;
    private List<StarLevelRulesBean> StarLevelRules;

    public int getIntegralTotal() {
        return IntegralTotal;
    }

    public void setIntegralTotal(int IntegralTotal) {
        this.IntegralTotal = IntegralTotal;
    }

    public PersonalBean getPersonal() {
        return personal;
    }

    public void setPersonal(PersonalBean personal) {
        this.personal = personal;
    }

    /**
     * Returns the stored list itself, so edits through the returned list change this object's
     * contents; the same holds for the other two list getters.
     */
    public List<LevelLogBean> getLevelLog() {
        return LevelLog;
    }

    public void setLevelLog(List<LevelLogBean> LevelLog) {
        this.LevelLog = LevelLog;
    }

    public List<RewardLogBean> getRewardLog() {
        return RewardLog;
    }

    public void setRewardLog(List<RewardLogBean> RewardLog) {
        this.RewardLog = RewardLog;
    }

    public List<StarLevelRulesBean> getStarLevelRules() {
        return StarLevelRules;
    }

    public void setStarLevelRules(List<StarLevelRulesBean> StarLevelRules) {
        this.StarLevelRules = StarLevelRules;
    }

    /**
     * Profile of one person. PersonalID and UID are separate int fields, and no link between them
     * is enforced here.
     */
    public static class PersonalBean {
        private int PersonalID;
        private int UID;
        private String PersonalUserName;
        private String PersonalName;
        private String PersonalLogo;
        private String Tel;
        /**
         * The view counters are independent ints. PersonalGoodView plus PersonalBadVew need not
         * equal PersonalView; for example, 10, 3 and 4 can all be stored together.
         */
        private int PersonalView;
        private int PersonalGoodView;
        private int PersonalBadVew;
        private int PersonalWorkYear;
        private String Announcement;
        /**
         * The three star flags are independent booleans that default to false, so several can be
         * true at once, and false also covers a flag that was never set.
         */
        private boolean IsDayStar;
        private boolean IsWeekStar;
        private boolean IsHotStar;
        /**
         * PersonalStarLevel and PersonalStarLevelImg are stored separately; changing one does not
         * update the other.
         */
        private int PersonalStarLevel;
        private String PersonalStarLevelImg;

        public int getPersonalID() {
            return PersonalID;
        }

        public void setPersonalID(int PersonalID) {
            this.PersonalID = PersonalID;
        }

        public int getUID() {
            return UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public String getPersonalUserName() {
            return PersonalUserName;
        }

        public void setPersonalUserName(String PersonalUserName) {
            this.PersonalUserName = PersonalUserName;
        }

        public String getPersonalName() {
            return PersonalName;
        }

        public void setPersonalName(String PersonalName) {
            this.PersonalName = PersonalName;
        }

        public String getPersonalLogo() {
            return PersonalLogo;
        }

        public void setPersonalLogo(String PersonalLogo) {
            this.PersonalLogo = PersonalLogo;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public int getPersonalView() {
            return PersonalView;
        }

        public void setPersonalView(int PersonalView) {
            this.PersonalView = PersonalView;
        }

        public int getPersonalGoodView() {
            return PersonalGoodView;
        }

        public void setPersonalGoodView(int PersonalGoodView) {
            this.PersonalGoodView = PersonalGoodView;
        }

        public int getPersonalBadVew() {
            return PersonalBadVew;
        }

        public void setPersonalBadVew(int PersonalBadVew) {
            this.PersonalBadVew = PersonalBadVew;
        }

        public int getPersonalWorkYear() {
            return PersonalWorkYear;
        }

        public void setPersonalWorkYear(int PersonalWorkYear) {
            this.PersonalWorkYear = PersonalWorkYear;
        }

        public String getAnnouncement() {
            return Announcement;
        }

        public void setAnnouncement(String Announcement) {
            this.Announcement = Announcement;
        }

        /**
         * The accessor name keeps the Is prefix after is, so callers use isIsDayStar; the week and
         * hot star getters follow the same pattern.
         */
        public boolean isIsDayStar() {
            return IsDayStar;
        }

        public void setIsDayStar(boolean IsDayStar) {
            this.IsDayStar = IsDayStar;
        }

        public boolean isIsWeekStar() {
            return IsWeekStar;
        }

        public void setIsWeekStar(boolean IsWeekStar) {
            this.IsWeekStar = IsWeekStar;
        }

        public boolean isIsHotStar() {
            return IsHotStar;
        }

        public void setIsHotStar(boolean IsHotStar) {
            this.IsHotStar = IsHotStar;
        }

        public int getPersonalStarLevel() {
            return PersonalStarLevel;
        }

        public void setPersonalStarLevel(int PersonalStarLevel) {
            this.PersonalStarLevel = PersonalStarLevel;
        }

        public String getPersonalStarLevelImg() {
            return PersonalStarLevelImg;
        }

        public void setPersonalStarLevelImg(String PersonalStarLevelImg) {
            this.PersonalStarLevelImg = PersonalStarLevelImg;
        }
    }

    /**
     * One level log entry. Id, PersonalID and PassId are independent ints, and DynamicType,
     * DynamicTag and DynamicContent are free strings with no allowed values checked here.
     */
    public static class LevelLogBean {
        private int Id;
        private int PersonalID;
        private int PassId;
        private String DynamicType;
        private String DynamicTag;
        private String DynamicContent;
        /**
         * Kept as an unparsed string, so sorting entries on it as a String compares characters
         * rather than times.
         */
        private String AddTime;
        private boolean IsDeleted;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getPersonalID() {
            return PersonalID;
        }

        public void setPersonalID(int PersonalID) {
            this.PersonalID = PersonalID;
        }

        public int getPassId() {
            return PassId;
        }

        public void setPassId(int PassId) {
            this.PassId = PassId;
        }

        public String getDynamicType() {
            return DynamicType;
        }

        public void setDynamicType(String DynamicType) {
            this.DynamicType = DynamicType;
        }

        public String getDynamicTag() {
            return DynamicTag;
        }

        public void setDynamicTag(String DynamicTag) {
            this.DynamicTag = DynamicTag;
        }

        public String getDynamicContent() {
            return DynamicContent;
        }

        public void setDynamicContent(String DynamicContent) {
            this.DynamicContent = DynamicContent;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        /**
         * The getter and setter drop the Is prefix of IsDeleted, giving isDeleted and setDeleted;
         * the flag defaults to false and is only stored, never used here to filter entries.
         */
        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }
    }

    /**
     * Has the same field names and types as LevelLogBean but is a separate class, so a change to
     * one class is not reflected in the other and both must be edited to keep them alike.
     */
    public static class RewardLogBean {
        private int Id;
        private int PersonalID;
        private int PassId;
        private String DynamicType;
        private String DynamicTag;
        private String DynamicContent;
        private String AddTime;
        private boolean IsDeleted;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getPersonalID() {
            return PersonalID;
        }

        public void setPersonalID(int PersonalID) {
            this.PersonalID = PersonalID;
        }

        public int getPassId() {
            return PassId;
        }

        public void setPassId(int PassId) {
            this.PassId = PassId;
        }

        public String getDynamicType() {
            return DynamicType;
        }

        public void setDynamicType(String DynamicType) {
            this.DynamicType = DynamicType;
        }

        public String getDynamicTag() {
            return DynamicTag;
        }

        public void setDynamicTag(String DynamicTag) {
            this.DynamicTag = DynamicTag;
        }

        public String getDynamicContent() {
            return DynamicContent;
        }

        public void setDynamicContent(String DynamicContent) {
            this.DynamicContent = DynamicContent;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        /**
         * Same accessor naming as in LevelLogBean: isDeleted and setDeleted map to IsDeleted.
         */
        public boolean isDeleted() {
            return IsDeleted;
        }

        public void setDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }
    }

    /**
     * One rule entry: Title and Details text plus an OutLinkTitle and OutLink pair. The two link
     * strings are stored independently, so one may be set while the other stays null, and nothing
     * here checks the form of OutLink.
     */
    public static class StarLevelRulesBean {
        private int Id;
        private String Title;
        private String Details;
        private String OutLinkTitle;
        private String OutLink;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDetails() {
            return Details;
        }

        public void setDetails(String Details) {
            this.Details = Details;
        }

        public String getOutLinkTitle() {
            return OutLinkTitle;
        }

        public void setOutLinkTitle(String OutLinkTitle) {
            this.OutLinkTitle = OutLinkTitle;
        }

        public String getOutLink() {
            return OutLink;
        }

        public void setOutLink(String OutLink) {
            this.OutLink = OutLink;
        }
    }
}
