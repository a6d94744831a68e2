/*
 * Holds one business-card payload as a plain data object: a single PersonalBean with the profile
 * fields and a list of HouseBean entries. Each member is a private field with a getter and setter
 * that read or assign it directly, with no validation, copying or derived values, so an instance
 * always reflects exactly what was last set. Both nested beans are static, so they can be created
 * and filled without an outer instance and attached afterwards. Fields never set keep Java
 * defaults: null for strings and references, 0 or 0.0 for numbers and false for booleans.
 */
package pelvevio.zpchat.model;

import java.util.List;

/**
 * Top-level container that only pairs one PersonalBean with a list of HouseBean; it never reads
 * across the two, so keeping them consistent is left to whoever fills it.
 */
public class BusinessCardData {

    /**
     * Null until setPersonal is called; nothing here creates a default PersonalBean.
     */
    private PersonalBean Personal;
    /**
     * The list reference is held as given, so it may be null, empty or contain duplicate or null
     * entries.
     */
    private List<HouseBean> House;

    public PersonalBean getPersonal() {
        // Returns the stored reference itself, so changes made through it show up in this object.
        return this.Personal;
    }

    public void setPersonal(PersonalBean personal) {
        this.Personal = personal;
    }

    /**
     * Returns the same list instance that was set, or null if setHouse was never called; callers
     * iterating it should handle null.
     */
    public List<HouseBean> getHouse() {
        return this.House;
    }

    /**
     * Stores the caller's list without copying, so later adds or removes on that list are seen
     * here, and passing null clears it.
     */
    public void setHouse(List<HouseBean> house) {
        this.House = house;
    }

    /**
     * Profile record whose fields are all independent; no setter checks or updates any other
     * field, e.g. setting IsLock to true leaves IsDeleted and every date unchanged.
     */
    public static class PersonalBean {

        /**
         * The numeric ids default to 0 when never set, which a reader cannot tell apart from an
         * explicit 0.
         */
        private int PassID;
        private int PersonalID;
        private int UID;
        private String PersonalUserName;
        /**
         * Held as plain text like the other String fields; no accessor here transforms it.
         */
        private String PersonalUserPwd;
        private String PersonalName;
        private String PersonalLogo;
        private String PersonalMobile;
        private String Tel;
        /**
         * Only two states fit a boolean, and an unset value reads as false through isPersonalSex.
         */
        private boolean PersonalSex;
        private String PersonalEmail;
        private String PersonalCardID;
        private String PersonalExamineFront;
        private String PersonalExamineBack;
        private String PersonalIntroduction;
        private String PersonalBelongHouse;
        private String PersonalEnterprise;
        /**
         * Dates and times are kept as text and never parsed, so any format is accepted and
         * comparing them needs parsing by the caller.
         */
        private String CreateDate;
        private String UpdateDate;
        /**
         * An int rather than a boolean, so more than two states can be stored; no range is
         * enforced, and an unset value reads as 0.
         */
        private int IsAuditied;
        private String LastLoginTime;
        private String LastLoginIP;
        /**
         * JavaBean naming turns this boolean into isIsLock and setIsLock, the same pattern used by
         * IsDeleted and the three star flags.
         */
        private boolean IsLock;
        private boolean IsDeleted;
        private int IssuedCount;
        /**
         * StartDate and EndDate are set separately and never compared, so EndDate may hold text
         * earlier than StartDate.
         */
        private String StartDate;
        private String EndDate;
        /**
         * Counter fields accept any int, including negative values, and nothing increments them
         * automatically.
         */
        private int PersonalView;
        private int PersonalGoodView;
        /**
         * Name kept as declared; its accessors are getPersonalBadVew and setPersonalBadVew, so
         * renaming the field alone would not change them.
         */
        private int PersonalBadVew;
        private int PersonalWorkYear;
        private String Announcement;
        private String SellItem;
        /**
         * These five lower-case String fields follow the same plain get/set pattern as the rest
         * and are never read by other members.
         */
        private String jiaxiang;
        private String xingzuo;
        private String xiexing;
        private String xingge;
        private String aihao;
        /**
         * Score and ScoreExchange are separate ints; changing one does not adjust the other.
         */
        private int Score;
        private String CallSupplierID;
        private String CallGroupID;
        private String CallGroupGuid;
        /**
         * The three star flags are independent booleans, so any combination, including all three
         * true, can be stored.
         */
        private boolean IsDayStar;
        private boolean IsWeekStar;
        private boolean IsHotStar;
        private int PersonalSortID;
        /**
         * Stored as a plain int with no clamping; a value such as 150 or -5 is kept unchanged.
         */
        private int IPercent;
        /**
         * The only field here whose name starts lower-case; its accessors are getIsBindingHouse
         * and setIsBindingHouse, using get because the type is int rather than boolean.
         */
        private int isBindingHouse;
        private int AllowRefreshCount;
        private int ScoreExchange;
        private int IsInsidePersonal;
        private int IsPay;
        /**
         * A stored number, not derived from the outer House list, so it can differ from that
         * list's size.
         */
        private int BinHouseCount;
        /**
         * PayStartDate and PayEndDate are independent text values with no ordering check between
         * them or against StartDate and EndDate.
         */
        private String PayStartDate;
        private String PayEndDate;
        /**
         * Free text kept alongside IsAuditied; setting one does not change the other.
         */
        private String AuditResult;
        private String BusinessCardImg;
        private String PersonalStarLevelImg;
        /**
         * Held as text, separate from PersonalStarLevelImg; nothing derives either from the other.
         */
        private String PersonalStarLevel;

        public String getPersonalStarLevelImg() {
            return PersonalStarLevelImg;
        }

        /**
         * The parameter differs from the field only in case, so this unqualified assignment still
         * writes the field.
         */
        public void setPersonalStarLevelImg(String personalStarLevelImg) {
            PersonalStarLevelImg = personalStarLevelImg;
        }

        public String getPersonalStarLevel() {
            return PersonalStarLevel;
        }

        public void setPersonalStarLevel(String personalStarLevel) {
            PersonalStarLevel = personalStarLevel;
        }

        public int getPassID() {
            return this.PassID;
        }

        public void setPassID(int PassID) {
            this.PassID = PassID;
        }

        public int getPersonalID() {
            return this.PersonalID;
        }

        public void setPersonalID(int PersonalID) {
            this.PersonalID = PersonalID;
        }

        public int getUID() {
            return this.UID;
        }

        public void setUID(int UID) {
            this.UID = UID;
        }

        public String getPersonalUserName() {
            return this.PersonalUserName;
        }

        public void setPersonalUserName(String PersonalUserName) {
            this.PersonalUserName = PersonalUserName;
        }

        public String getPersonalUserPwd() {
            return this.PersonalUserPwd;
        }

        public void setPersonalUserPwd(String PersonalUserPwd) {
            this.PersonalUserPwd = PersonalUserPwd;
        }

        public String getPersonalName() {
            return this.PersonalName;
        }

        public void setPersonalName(String PersonalName) {
            this.PersonalName = PersonalName;
        }

        public String getPersonalLogo() {
            return this.PersonalLogo;
        }

        public void setPersonalLogo(String PersonalLogo) {
            this.PersonalLogo = PersonalLogo;
        }

        public String getPersonalMobile() {
            return this.PersonalMobile;
        }

        public void setPersonalMobile(String PersonalMobile) {
            this.PersonalMobile = PersonalMobile;
        }

        public String getTel() {
            return this.Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        /**
         * Boolean accessors use the is prefix, so frameworks that follow JavaBean rules see a
         * property named personalSex.
         */
        public boolean isPersonalSex() {
            return this.PersonalSex;
        }

        public void setPersonalSex(boolean PersonalSex) {
            this.PersonalSex = PersonalSex;
        }

        public String getPersonalEmail() {
            return this.PersonalEmail;
        }

        public void setPersonalEmail(String PersonalEmail) {
            this.PersonalEmail = PersonalEmail;
        }

        public String getPersonalCardID() {
            return this.PersonalCardID;
        }

        public void setPersonalCardID(String PersonalCardID) {
            this.PersonalCardID = PersonalCardID;
        }

        public String getPersonalExamineFront() {
            return this.PersonalExamineFront;
        }

        public void setPersonalExamineFront(String PersonalExamineFront) {
            this.PersonalExamineFront = PersonalExamineFront;
        }

        public String getPersonalExamineBack() {
            return this.PersonalExamineBack;
        }

        public void setPersonalExamineBack(String PersonalExamineBack) {
            this.PersonalExamineBack = PersonalExamineBack;
        }

        public String getPersonalIntroduction() {
            return this.PersonalIntroduction;
        }

        public void setPersonalIntroduction(String PersonalIntroduction) {
            this.PersonalIntroduction = PersonalIntroduction;
        }

        public String getPersonalBelongHouse() {
            return this.PersonalBelongHouse;
        }

        public void setPersonalBelongHouse(String PersonalBelongHouse) {
            this.PersonalBelongHouse = PersonalBelongHouse;
        }

        public String getPersonalEnterprise() {
            return this.PersonalEnterprise;
        }

        public void setPersonalEnterprise(String PersonalEnterprise) {
            this.PersonalEnterprise = PersonalEnterprise;
        }

        public String getCreateDate() {
            return this.CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getUpdateDate() {
            return this.UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public int getIsAuditied() {
            return this.IsAuditied;
        }

        public void setIsAuditied(int IsAuditied) {
            this.IsAuditied = IsAuditied;
        }

        public String getLastLoginTime() {
            return this.LastLoginTime;
        }

        public void setLastLoginTime(String LastLoginTime) {
            this.LastLoginTime = LastLoginTime;
        }

        public String getLastLoginIP() {
            return this.LastLoginIP;
        }

        public void setLastLoginIP(String LastLoginIP) {
            this.LastLoginIP = LastLoginIP;
        }

        /**
         * The doubled prefix follows from the field name IsLock combined with the is convention
         * for booleans.
         */
        public boolean isIsLock() {
            return this.IsLock;
        }

        public void setIsLock(boolean IsLock) {
            this.IsLock = IsLock;
        }

        public boolean isIsDeleted() {
            return this.IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public int getIssuedCount() {
            return this.IssuedCount;
        }

        public void setIssuedCount(int IssuedCount) {
            this.IssuedCount = IssuedCount;
        }

        public String getStartDate() {
            return this.StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getEndDate() {
            return this.EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public int getPersonalView() {
            return this.PersonalView;
        }

        public void setPersonalView(int PersonalView) {
            this.PersonalView = PersonalView;
        }

        public int getPersonalGoodView() {
            return this.PersonalGoodView;
        }

        public void setPersonalGoodView(int PersonalGoodView) {
            this.PersonalGoodView = PersonalGoodView;
        }

        public int getPersonalBadVew() {
            return this.PersonalBadVew;
        }

        public void setPersonalBadVew(int PersonalBadVew) {
            this.PersonalBadVew = PersonalBadVew;
        }

        public int getPersonalWorkYear() {
            return this.PersonalWorkYear;
        }

        public void setPersonalWorkYear(int PersonalWorkYear) {
            this.PersonalWorkYear = PersonalWorkYear;
        }

        public String getAnnouncement() {
            return this.Announcement;
        }

        public void setAnnouncement(String Announcement) {
            this.Announcement = Announcement;
        }

        public String getSellItem() {
            return this.SellItem;
        }

        public void setSellItem(String SellItem) {
            this.SellItem = SellItem;
        }

        public String getJiaxiang() {
            return jiaxiang;
        }

        public void setJiaxiang(String jiaxiang) {
            this.jiaxiang = jiaxiang;
        }

        public String getXingzuo() {
            return xingzuo;
        }

        public void setXingzuo(String xingzuo) {
            this.xingzuo = xingzuo;
        }

        public String getXiexing() {
            return xiexing;
        }

        public void setXiexing(String xiexing) {
            this.xiexing = xiexing;
        }

        public String getXingge() {
            return xingge;
        }

        public void setXingge(String xingge) {
            this.xingge = xingge;
        }

        public String getAihao() {
            return aihao;
        }

        public void setAihao(String aihao) {
            this.aihao = aihao;
        }

        public int getScore() {
            return this.Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public String getCallSupplierID() {
            return this.CallSupplierID;
        }

        public void setCallSupplierID(String CallSupplierID) {
            this.CallSupplierID = CallSupplierID;
        }

        public String getCallGroupID() {
            return this.CallGroupID;
        }

        public void setCallGroupID(String CallGroupID) {
            this.CallGroupID = CallGroupID;
        }

        public String getCallGroupGuid() {
            return this.CallGroupGuid;
        }

        public void setCallGroupGuid(String CallGroupGuid) {
            this.CallGroupGuid = CallGroupGuid;
        }

        public boolean isIsDayStar() {
            return this.IsDayStar;
        }

        public void setIsDayStar(boolean IsDayStar) {
            this.IsDayStar = IsDayStar;
        }

        public boolean isIsWeekStar() {
            return this.IsWeekStar;
        }

        public void setIsWeekStar(boolean IsWeekStar) {
            this.IsWeekStar = IsWeekStar;
        }

        public boolean isIsHotStar() {
            return this.IsHotStar;
        }

        public void setIsHotStar(boolean IsHotStar) {
            this.IsHotStar = IsHotStar;
        }

        public int getPersonalSortID() {
            return this.PersonalSortID;
        }

        public void setPersonalSortID(int PersonalSortID) {
            this.PersonalSortID = PersonalSortID;
        }

        public int getIPercent() {
            return this.IPercent;
        }

        public void setIPercent(int IPercent) {
            this.IPercent = IPercent;
        }

        public int getAllowRefreshCount() {
            return this.AllowRefreshCount;
        }

        public void setAllowRefreshCount(int AllowRefreshCount) {
            this.AllowRefreshCount = AllowRefreshCount;
        }

        public int getScoreExchange() {
            return this.ScoreExchange;
        }

        public void setScoreExchange(int ScoreExchange) {
            this.ScoreExchange = ScoreExchange;
        }

        /**
         * Returns the lower-case field, which is an int, so callers compare it numerically rather
         * than as a boolean.
         */
        public int getIsBindingHouse() {
            return isBindingHouse;
        }

        public void setIsBindingHouse(int isBindingHouse) {
            this.isBindingHouse = isBindingHouse;
        }

        public int getIsInsidePersonal() {
            return this.IsInsidePersonal;
        }

        public void setIsInsidePersonal(int IsInsidePersonal) {
            this.IsInsidePersonal = IsInsidePersonal;
        }

        public int getIsPay() {
            return this.IsPay;
        }

        public void setIsPay(int IsPay) {
            this.IsPay = IsPay;
        }

        public int getBinHouseCount() {
            return this.BinHouseCount;
        }

        public void setBinHouseCount(int BinHouseCount) {
            this.BinHouseCount = BinHouseCount;
        }

        public String getPayStartDate() {
            return this.PayStartDate;
        }

        public void setPayStartDate(String PayStartDate) {
            this.PayStartDate = PayStartDate;
        }

        public String getPayEndDate() {
            return this.PayEndDate;
        }

        public void setPayEndDate(String PayEndDate) {
            this.PayEndDate = PayEndDate;
        }

        public String getAuditResult() {
            return this.AuditResult;
        }

        public void setAuditResult(String AuditResult) {
            this.AuditResult = AuditResult;
        }

        public String getBusinessCardImg() {
            return BusinessCardImg;
        }

        /**
         * Like the star-level setter, the parameter differs from the field only in case and the
         * assignment targets the field.
         */
        public void setBusinessCardImg(String businessCardImg) {
            BusinessCardImg = businessCardImg;
        }
    }

    /**
     * One entry of the outer House list; entries are not linked to each other or to PersonalBean
     * by any code here.
     */
    public static class HouseBean {
        /**
         * Lower-case id distinct from PersonalID; neither is checked for uniqueness across the
         * list.
         */
        private int id;
        /**
         * Stored per entry and never compared with the PersonalID of the outer PersonalBean, so
         * the two can disagree.
         */
        private int PersonalID;
        /**
         * The numbered fields mix int, double and String types, so each one's accessor signature
         * must match its declared type when values are mapped in or out.
         */
        private int NewHouse01;
        private String HouseTypeFlag;
        private String NewHouse02;
        private String NewHouse03;
        private String NewHouse04;
        private String NewHouse05;
        private int NewHouse07;
        /**
         * Double fields default to 0.0 when unset, indistinguishable from an explicit zero.
         */
        private double NewHouse08;
        private double NewHouse09;
        private double NewHouse10;
        private double NewHouse11;
        private double NewHouse21;
        private String NewHouse22;
        private String NewHouse26;
        private String NewHouse31;
        private double NewHouse35;
        private String NewHouse37;
        private String NewHouse371;
        private String NewHouse38;
        private String NewHouse381;
        private String NewHouse40;
        private String NewHouse42;
        private int NewHouse44;
        private String NewHouse441;
        private String NewHouse45;
        private String Gxh_House_NewHouse_400phone;
        /**
         * Name kept as declared, including its lower-case prefix; its accessors are
         * getOtherInfo_busrotes and setOtherInfo_busrotes.
         */
        private String otherInfo_busrotes;
        /**
         * Enterprise01 is an int and Enterprise02 a String; the same split applies to the
         * Property_Enterprise pair below.
         */
        private int Enterprise01;
        private String Enterprise02;
        private int Property_Enterprise01;
        private String Property_Enterprise02;
        /**
         * Each text field here is stored as one String; nothing splits it into a list or pairs it
         * with its title field.
         */
        private String HouseEffect;
        private String HouseEffectTitle;
        private String HousePhoto;
        private String HousePhotoTitle;
        /**
         * The min and max values are set separately and never compared, so min may exceed max;
         * neither is derived from priceInfo.
         */
        private double Gxh_House_NewHouse_minprice;
        private double Gxh_House_NewHouse_maxprice;
        /**
         * Plain text kept next to the two price doubles; nothing combines them into a formatted
         * price.
         */
        private String Gxh_House_NewHouse_priceunit;
        private int Map01;
        private int WebsiteID;
        private int SortID;
        /**
         * Coordinates are kept as text and never parsed, so non-numeric input is accepted and
         * conversion to numbers is left to the caller.
         */
        private String lat_baidu;
        private String lng_baidu;
        private String special;
        /**
         * Independent of the min and max price fields; setting one never updates the others.
         */
        private String priceInfo;

        public String getPriceInfo() {
            return priceInfo;
        }

        public void setPriceInfo(String priceInfo) {
            this.priceInfo = priceInfo;
        }

        /**
         * Returns the lower-case id field, not PersonalID.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPersonalID() {
            return this.PersonalID;
        }

        public void setPersonalID(int PersonalID) {
            this.PersonalID = PersonalID;
        }

        public int getNewHouse01() {
            return this.NewHouse01;
        }

        public void setNewHouse01(int NewHouse01) {
            this.NewHouse01 = NewHouse01;
        }

        public String getHouseTypeFlag() {
            return this.HouseTypeFlag;
        }

        public void setHouseTypeFlag(String HouseTypeFlag) {
            this.HouseTypeFlag = HouseTypeFlag;
        }

        public String getNewHouse02() {
            return this.NewHouse02;
        }

        public void setNewHouse02(String NewHouse02) {
            this.NewHouse02 = NewHouse02;
        }

        public String getNewHouse03() {
            return this.NewHouse03;
        }

        public void setNewHouse03(String NewHouse03) {
            this.NewHouse03 = NewHouse03;
        }

        public String getNewHouse04() {
            return this.NewHouse04;
        }

        public void setNewHouse04(String NewHouse04) {
            this.NewHouse04 = NewHouse04;
        }

        public String getNewHouse05() {
            return this.NewHouse05;
        }

        public void setNewHouse05(String NewHouse05) {
            this.NewHouse05 = NewHouse05;
        }

        public int getNewHouse07() {
            return this.NewHouse07;
        }

        public void setNewHouse07(int NewHouse07) {
            this.NewHouse07 = NewHouse07;
        }

        public double getNewHouse08() {
            return this.NewHouse08;
        }

        public void setNewHouse08(double NewHouse08) {
            this.NewHouse08 = NewHouse08;
        }

        public double getNewHouse09() {
            return this.NewHouse09;
        }

        public void setNewHouse09(double NewHouse09) {
            this.NewHouse09 = NewHouse09;
        }

        public double getNewHouse10() {
            return this.NewHouse10;
        }

        public void setNewHouse10(double NewHouse10) {
            this.NewHouse10 = NewHouse10;
        }

        public double getNewHouse11() {
            return this.NewHouse11;
        }

        public void setNewHouse11(double NewHouse11) {
            this.NewHouse11 = NewHouse11;
        }

        public double getNewHouse21() {
            return this.NewHouse21;
        }

        public void setNewHouse21(double NewHouse21) {
            this.NewHouse21 = NewHouse21;
        }

        public String getNewHouse22() {
            return this.NewHouse22;
        }

        public void setNewHouse22(String NewHouse22) {
            this.NewHouse22 = NewHouse22;
        }

        public String getNewHouse26() {
            return this.NewHouse26;
        }

        public void setNewHouse26(String NewHouse26) {
            this.NewHouse26 = NewHouse26;
        }

        public String getNewHouse31() {
            return this.NewHouse31;
        }

        public void setNewHouse31(String NewHouse31) {
            this.NewHouse31 = NewHouse31;
        }

        public double getNewHouse35() {
            return this.NewHouse35;
        }

        public void setNewHouse35(double NewHouse35) {
            this.NewHouse35 = NewHouse35;
        }

        public String getNewHouse37() {
            return this.NewHouse37;
        }

        public void setNewHouse37(String NewHouse37) {
            this.NewHouse37 = NewHouse37;
        }

        public String getNewHouse371() {
            return this.NewHouse371;
        }

        public void setNewHouse371(String NewHouse371) {
            this.NewHouse371 = NewHouse371;
        }

        public String getNewHouse38() {
            return this.NewHouse38;
        }

        public void setNewHouse38(String NewHouse38) {
            this.NewHouse38 = NewHouse38;
        }

        public String getNewHouse381() {
            return this.NewHouse381;
        }

        public void setNewHouse381(String NewHouse381) {
            this.NewHouse381 = NewHouse381;
        }

        public String getNewHouse40() {
            return this.NewHouse40;
        }

        public void setNewHouse40(String NewHouse40) {
            this.NewHouse40 = NewHouse40;
        }

        public String getNewHouse42() {
            return this.NewHouse42;
        }

        public void setNewHouse42(String NewHouse42) {
            this.NewHouse42 = NewHouse42;
        }

        public int getNewHouse44() {
            return this.NewHouse44;
        }

        public void setNewHouse44(int NewHouse44) {
            this.NewHouse44 = NewHouse44;
        }

        public String getNewHouse441() {
            return this.NewHouse441;
        }

        public void setNewHouse441(String NewHouse441) {
            this.NewHouse441 = NewHouse441;
        }

        public String getNewHouse45() {
            return this.NewHouse45;
        }

        public void setNewHouse45(String NewHouse45) {
            this.NewHouse45 = NewHouse45;
        }

        public String getGxh_House_NewHouse_400phone() {
            return this.Gxh_House_NewHouse_400phone;
        }

        public void setGxh_House_NewHouse_400phone(String Gxh_House_NewHouse_400phone) {
            this.Gxh_House_NewHouse_400phone = Gxh_House_NewHouse_400phone;
        }

        public String getOtherInfo_busrotes() {
            return otherInfo_busrotes;
        }

        public void setOtherInfo_busrotes(String otherInfo_busrotes) {
            this.otherInfo_busrotes = otherInfo_busrotes;
        }

        public int getEnterprise01() {
            return this.Enterprise01;
        }

        public void setEnterprise01(int Enterprise01) {
            this.Enterprise01 = Enterprise01;
        }

        public String getEnterprise02() {
            return this.Enterprise02;
        }

        public void setEnterprise02(String Enterprise02) {
            this.Enterprise02 = Enterprise02;
        }

        public int getProperty_Enterprise01() {
            return this.Property_Enterprise01;
        }

        public void setProperty_Enterprise01(int Property_Enterprise01) {
            this.Property_Enterprise01 = Property_Enterprise01;
        }

        public String getProperty_Enterprise02() {
            return this.Property_Enterprise02;
        }

        public void setProperty_Enterprise02(String Property_Enterprise02) {
            this.Property_Enterprise02 = Property_Enterprise02;
        }

        public String getHouseEffect() {
            return this.HouseEffect;
        }

        public void setHouseEffect(String HouseEffect) {
            this.HouseEffect = HouseEffect;
        }

        public String getHouseEffectTitle() {
            return this.HouseEffectTitle;
        }

        public void setHouseEffectTitle(String HouseEffectTitle) {
            this.HouseEffectTitle = HouseEffectTitle;
        }

        public String getHousePhoto() {
            return this.HousePhoto;
        }

        public void setHousePhoto(String HousePhoto) {
            this.HousePhoto = HousePhoto;
        }

        public String getHousePhotoTitle() {
            return this.HousePhotoTitle;
        }

        public void setHousePhotoTitle(String HousePhotoTitle) {
            this.HousePhotoTitle = HousePhotoTitle;
        }

        public double getGxh_House_NewHouse_minprice() {
            return this.Gxh_House_NewHouse_minprice;
        }

        public void setGxh_House_NewHouse_minprice(double Gxh_House_NewHouse_minprice) {
            this.Gxh_House_NewHouse_minprice = Gxh_House_NewHouse_minprice;
        }

        public double getGxh_House_NewHouse_maxprice() {
            return this.Gxh_House_NewHouse_maxprice;
        }

        public void setGxh_House_NewHouse_maxprice(double Gxh_House_NewHouse_maxprice) {
            this.Gxh_House_NewHouse_maxprice = Gxh_House_NewHouse_maxprice;
        }

        public String getGxh_House_NewHouse_priceunit() {
            return this.Gxh_House_NewHouse_priceunit;
        }

        public void setGxh_House_NewHouse_priceunit(String Gxh_House_NewHouse_priceunit) {
            this.Gxh_House_NewHouse_priceunit = Gxh_House_NewHouse_priceunit;
        }

        public int getMap01() {
            return this.Map01;
        }

        public void setMap01(int Map01) {
            this.Map01 = Map01;
        }

        public int getWebsiteID() {
            return this.WebsiteID;
        }

        public void setWebsiteID(int WebsiteID) {
            this.WebsiteID = WebsiteID;
        }

        public int getSortID() {
            return this.SortID;
        }

        public void setSortID(int SortID) {
            this.SortID = SortID;
        }

        public String getLat_baidu() {
            return lat_baidu;
        }

        public void setLat_baidu(String lat_baidu) {
            this.lat_baidu = lat_baidu;
        }

        public String getLng_baidu() {
            return lng_baidu;
        }

        public void setLng_baidu(String lng_baidu) {
            this.lng_baidu = lng_baidu;
        }

        public String getSpecial() {
            return special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }
    }
}
