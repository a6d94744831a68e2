/*
 * Holds a nested, mutable object tree with no behaviour beyond plain field access. A top-level
 * holder carries a list of PosterListBean entries and one ZygwDataBean, and that in turn carries a
 * single PersonalBean and a list of HouseBean entries. Every class has only the implicit
 * no-argument constructor, so a new instance holds null references, zero ints and false booleans
 * until its setters are called. Values go in through the public setters and come out through the
 * getters, with no validation, copying or cross-field checks at any step, and no order of calls is
 * required.
 */
package pelvevio.zpchat.model.share;

import java.util.List;

/**
 * Top-level holder whose two fields both start null, so readers must check getPosterList() and
 * getZygwData() for null before walking into them.
 */
public class CreatePosterData {
    /**
     * The field keeps its capitalised spelling, so anything mapping by field name through
     * reflection sees "PosterList", while java.beans.Introspector, going by the accessor
     * getPosterList, derives the property "posterList".
     */
    private List<PosterListBean> PosterList;
    /**
     * Same casing split as PosterList: the field is "ZygwData", but the bean property derived from
     * getZygwData is "zygwData".
     */
    private ZygwDataBean ZygwData;

    /**
     * Returns the stored reference itself, so changes made through it, such as setting the nested
     * PersonalBean, also show up in this holder.
     */
    public ZygwDataBean getZygwData() {
        return ZygwData;
    }

    /**
     * Replaces the reference without a null check, so passing null clears it and later reads
     * return null.
     */
    public void setZygwData(ZygwDataBean ZygwData) {
        this.ZygwData = ZygwData;
    }

    /**
     * Hands back the list stored by setPosterList rather than a copy, so adding or removing
     * entries through it alters this object's contents.
     */
    public List<PosterListBean> getPosterList() {
        return PosterList;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list are visible
     * here, and an immutable list passed in stays immutable for later readers.
     */
    public void setPosterList(List<PosterListBean> PosterList) {
        this.PosterList = PosterList;
    }

    /**
     * One list entry holding two ints and two strings; because it is a static nested class, new
     * CreatePosterData.PosterListBean() creates one without any outer instance.
     */
    public static class PosterListBean {
        /**
         * Primitive int, so an entry whose type was never set reads as 0, which cannot be told
         * apart from an explicit 0.
         */
        private int type;
        /**
         * The setter does no format check, so any value, including null or an empty string, is
         * stored as given.
         */
        private String url;
        private String title;
        /**
         * Like type, this defaults to 0, and nothing here keeps ids unique across entries of the
         * list, so duplicate ids are stored side by side.
         */
        private int id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Groups one PersonalBean with a list of HouseBean; both start null, and this class keeps no
     * link between the two children.
     */
    public static class ZygwDataBean {
        /**
         * The field is spelled "Personal", but the bean property derived from getPersonal is
         * "personal".
         */
        private PersonalBean Personal;
        private List<HouseBean> House;

        /**
         * Returns null until setPersonal has been called, so a chain such as
         * getZygwData().getPersonal().getUID() can throw NullPointerException at either step.
         */
        public PersonalBean getPersonal() {
            return Personal;
        }

        public void setPersonal(PersonalBean Personal) {
            this.Personal = Personal;
        }

        /**
         * Passes out the stored list reference; if the list holds two HouseBean entries and one is
         * removed through this getter, getHouse().size() is 1 for every later caller.
         */
        public List<HouseBean> getHouse() {
            return House;
        }

        public void setHouse(List<HouseBean> House) {
            this.House = House;
        }

        /**
         * Flat record of many scalar and Object-typed values, where the declared types matter when
         * filling it: int and boolean fields cannot hold null, while String and Object fields can.
         */
        public static class PersonalBean {
            /**
             * PassID, PersonalID and UID are primitive ints, so each defaults to 0, and a reader
             * cannot tell an unset id from one set to 0.
             */
            private int PassID;
            private int PersonalID;
            /**
             * Introspector keeps "UID" unchanged as the property name for getUID because its first
             * two letters are both capitals, whereas getPassID yields the property "passID".
             */
            private int UID;
            private String PersonalUserName;
            private String PersonalUserPwd;
            private String PersonalName;
            private String PersonalLogo;
            private String PersonalMobile;
            /**
             * Declared as Object, so the setter accepts a String, a Number or any other type, and
             * readers must test with instanceof or convert via toString() rather than cast
             * blindly.
             */
            private Object Tel;
            /**
             * A primitive boolean has only two states and defaults to false when never set.
             */
            private boolean PersonalSex;
            private String PersonalEmail;
            private String PersonalCardID;
            private String PersonalExamineFront;
            private String PersonalExamineBack;
            private String PersonalIntroduction;
            private String PersonalBelongHouse;
            private String PersonalEnterprise;
            private String CreateDate;
            private String UpdateDate;
            /**
             * This is an int, unlike IsLock and IsDeleted, so values other than 0 and 1 can be
             * stored, and its getter is getIsAuditied rather than an is-prefixed form.
             */
            private int IsAuditied;
            private String LastLoginTime;
            private String LastLoginIP;
            /**
             * The getters for IsLock and IsDeleted are named isIsLock and isIsDeleted;
             * Introspector strips the is prefix and derives the properties "isLock" and
             * "isDeleted".
             */
            private boolean IsLock;
            private boolean IsDeleted;
            /**
             * The counters IssuedCount, PersonalView, PersonalGoodView, PersonalBadVew and
             * PersonalWorkYear are ints with no range check, so negative values are stored as
             * given.
             */
            private int IssuedCount;
            /**
             * StartDate and EndDate, like CreateDate, UpdateDate and LastLoginTime, are held as
             * raw strings; nothing here parses them or requires the start to come before the end.
             */
            private String StartDate;
            private String EndDate;
            private int PersonalView;
            private int PersonalGoodView;
            private int PersonalBadVew;
            private int PersonalWorkYear;
            /**
             * From Announcement down to aihao the values are Object-typed, and each getter returns
             * exactly the object last passed to its setter, with no conversion.
             */
            private Object Announcement;
            private Object SellItem;
            /**
             * A lower-case field name gives the accessors getJiaxiang and setJiaxiang, and the
             * derived bean property "jiaxiang" matches the field name exactly.
             */
            private Object jiaxiang;
            private Object xingzuo;
            private Object xiexing;
            private Object xingge;
            private Object aihao;
            /**
             * Score is an int with no range check, so any int value, including a negative one, is
             * kept.
             */
            private int Score;
            private Object CallSupplierID;
            private Object CallGroupID;
            private Object CallGroupGuid;
            private boolean IsDayStar;
            private boolean IsWeekStar;
            private boolean IsHotStar;
            private Object PersonalSortID;
            /**
             * getIPercent yields the bean property "IPercent", which stays capitalised because the
             * second letter is also upper case and so matches the field, unlike PersonalView,
             * whose property is "personalView".
             */
            private int IPercent;
            private Object AllowRefreshCount;
            private Object ScoreExchange;
            /**
             * Because the first letter is lower case, getIsBindingHouse maps to the property
             * "isBindingHouse", matching this field exactly, whereas getIsInsidePersonal maps to
             * "isInsidePersonal" while its field is "IsInsidePersonal".
             */
            private int isBindingHouse;
            private int IsInsidePersonal;
            /**
             * IsPay is an Object while IsLock is a boolean, so readers cannot assume a Boolean
             * here and must check the runtime type.
             */
            private Object IsPay;
            private Object BinHouseCount;
            private Object PayStartDate;
            private Object PayEndDate;
            private Object AuditResult;
            private Object BusinessCardImg;

            /**
             * Like every accessor in this class, this returns the field directly with no side
             * effect, so calls can be made in any order and any number of times.
             */
            public int getPassID() {
                return PassID;
            }

            public void setPassID(int PassID) {
                this.PassID = PassID;
            }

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

            public String getPersonalUserPwd() {
                return PersonalUserPwd;
            }

            public void setPersonalUserPwd(String PersonalUserPwd) {
                this.PersonalUserPwd = PersonalUserPwd;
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

            public String getPersonalMobile() {
                return PersonalMobile;
            }

            public void setPersonalMobile(String PersonalMobile) {
                this.PersonalMobile = PersonalMobile;
            }

            /**
             * Returns whatever object was last set, possibly null; a caller may find an Integer, a
             * Long or a String, depending on what was passed in.
             */
            public Object getTel() {
                return Tel;
            }

            public void setTel(Object Tel) {
                this.Tel = Tel;
            }

            /**
             * The is prefix is used because the field is a primitive boolean, and Introspector
             * derives the property "personalSex" from it.
             */
            public boolean isPersonalSex() {
                return PersonalSex;
            }

            public void setPersonalSex(boolean PersonalSex) {
                this.PersonalSex = PersonalSex;
            }

            public String getPersonalEmail() {
                return PersonalEmail;
            }

            public void setPersonalEmail(String PersonalEmail) {
                this.PersonalEmail = PersonalEmail;
            }

            public String getPersonalCardID() {
                return PersonalCardID;
            }

            public void setPersonalCardID(String PersonalCardID) {
                this.PersonalCardID = PersonalCardID;
            }

            public String getPersonalExamineFront() {
                return PersonalExamineFront;
            }

            public void setPersonalExamineFront(String PersonalExamineFront) {
                this.PersonalExamineFront = PersonalExamineFront;
            }

            public String getPersonalExamineBack() {
                return PersonalExamineBack;
            }

            public void setPersonalExamineBack(String PersonalExamineBack) {
                this.PersonalExamineBack = PersonalExamineBack;
            }

            public String getPersonalIntroduction() {
                return PersonalIntroduction;
            }

            public void setPersonalIntroduction(String PersonalIntroduction) {
                this.PersonalIntroduction = PersonalIntroduction;
            }

            public String getPersonalBelongHouse() {
                return PersonalBelongHouse;
            }

            public void setPersonalBelongHouse(String PersonalBelongHouse) {
                this.PersonalBelongHouse = PersonalBelongHouse;
            }

            public String getPersonalEnterprise() {
                return PersonalEnterprise;
            }

            public void setPersonalEnterprise(String PersonalEnterprise) {
                this.PersonalEnterprise = PersonalEnterprise;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public String getUpdateDate() {
                return UpdateDate;
            }

            public void setUpdateDate(String UpdateDate) {
                this.UpdateDate = UpdateDate;
            }

            public int getIsAuditied() {
                return IsAuditied;
            }

            public void setIsAuditied(int IsAuditied) {
                this.IsAuditied = IsAuditied;
            }

            public String getLastLoginTime() {
                return LastLoginTime;
            }

            public void setLastLoginTime(String LastLoginTime) {
                this.LastLoginTime = LastLoginTime;
            }

            public String getLastLoginIP() {
                return LastLoginIP;
            }

            public void setLastLoginIP(String LastLoginIP) {
                this.LastLoginIP = LastLoginIP;
            }

            /**
             * The method name is the field name with is prepended, and Introspector derives
             * "isLock" from it; renaming it to isLock would change the derived property to "lock".
             */
            public boolean isIsLock() {
                return IsLock;
            }

            public void setIsLock(boolean IsLock) {
                this.IsLock = IsLock;
            }

            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public int getIssuedCount() {
                return IssuedCount;
            }

            public void setIssuedCount(int IssuedCount) {
                this.IssuedCount = IssuedCount;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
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

            public Object getAnnouncement() {
                return Announcement;
            }

            public void setAnnouncement(Object Announcement) {
                this.Announcement = Announcement;
            }

            public Object getSellItem() {
                return SellItem;
            }

            public void setSellItem(Object SellItem) {
                this.SellItem = SellItem;
            }

            public Object getJiaxiang() {
                return jiaxiang;
            }

            public void setJiaxiang(Object jiaxiang) {
                this.jiaxiang = jiaxiang;
            }

            public Object getXingzuo() {
                return xingzuo;
            }

            public void setXingzuo(Object xingzuo) {
                this.xingzuo = xingzuo;
            }

            public Object getXiexing() {
                return xiexing;
            }

            public void setXiexing(Object xiexing) {
                this.xiexing = xiexing;
            }

            public Object getXingge() {
                return xingge;
            }

            public void setXingge(Object xingge) {
                this.xingge = xingge;
            }

            public Object getAihao() {
                return aihao;
            }

            public void setAihao(Object aihao) {
                this.aihao = aihao;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public Object getCallSupplierID() {
                return CallSupplierID;
            }

            public void setCallSupplierID(Object CallSupplierID) {
                this.CallSupplierID = CallSupplierID;
            }

            public Object getCallGroupID() {
                return CallGroupID;
            }

            public void setCallGroupID(Object CallGroupID) {
                this.CallGroupID = CallGroupID;
            }

            public Object getCallGroupGuid() {
                return CallGroupGuid;
            }

            public void setCallGroupGuid(Object CallGroupGuid) {
                this.CallGroupGuid = CallGroupGuid;
            }

            /**
             * Follows the same double-prefix pattern as isIsLock, so the derived property is
             * "isDayStar", and likewise "isWeekStar" and "isHotStar" for the next two getters.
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

            public Object getPersonalSortID() {
                return PersonalSortID;
            }

            public void setPersonalSortID(Object PersonalSortID) {
                this.PersonalSortID = PersonalSortID;
            }

            public int getIPercent() {
                return IPercent;
            }

            public void setIPercent(int IPercent) {
                this.IPercent = IPercent;
            }

            public Object getAllowRefreshCount() {
                return AllowRefreshCount;
            }

            public void setAllowRefreshCount(Object AllowRefreshCount) {
                this.AllowRefreshCount = AllowRefreshCount;
            }

            public Object getScoreExchange() {
                return ScoreExchange;
            }

            public void setScoreExchange(Object ScoreExchange) {
                this.ScoreExchange = ScoreExchange;
            }

            /**
             * Returns an int rather than a boolean despite the Is in the name, giving whatever int
             * was last set, or 0 by default.
             */
            public int getIsBindingHouse() {
                return isBindingHouse;
            }

            public void setIsBindingHouse(int isBindingHouse) {
                this.isBindingHouse = isBindingHouse;
            }

            public int getIsInsidePersonal() {
                return IsInsidePersonal;
            }

            public void setIsInsidePersonal(int IsInsidePersonal) {
                this.IsInsidePersonal = IsInsidePersonal;
            }

            /**
             * A null result means either the value was never set or null was set, and this class
             * gives no way to tell the two apart.
             */
            public Object getIsPay() {
                return IsPay;
            }

            public void setIsPay(Object IsPay) {
                this.IsPay = IsPay;
            }

            public Object getBinHouseCount() {
                return BinHouseCount;
            }

            public void setBinHouseCount(Object BinHouseCount) {
                this.BinHouseCount = BinHouseCount;
            }

            public Object getPayStartDate() {
                return PayStartDate;
            }

            public void setPayStartDate(Object PayStartDate) {
                this.PayStartDate = PayStartDate;
            }

            public Object getPayEndDate() {
                return PayEndDate;
            }

            public void setPayEndDate(Object PayEndDate) {
                this.PayEndDate = PayEndDate;
            }

            public Object getAuditResult() {
                return AuditResult;
            }

            public void setAuditResult(Object AuditResult) {
                this.AuditResult = AuditResult;
            }

            public Object getBusinessCardImg() {
                return BusinessCardImg;
            }

            public void setBusinessCardImg(Object BusinessCardImg) {
                this.BusinessCardImg = BusinessCardImg;
            }
        }

        /**
         * Flat record of mixed int, String and Object values; as in PersonalBean, int fields
         * default to 0, reference fields default to null, and setters store values without checks.
         */
        public static class HouseBean {

            /**
             * The lower-case id gives getId and the property "id", the same name and type as
             * PosterListBean's id, but the two classes share no code, so changing one does not
             * affect the other.
             */
            private int id;
            /**
             * PersonalBean declares a field with the same name and type, and nothing in these
             * classes checks that a house's PersonalID equals the PersonalBean's PersonalID.
             */
            private int PersonalID;
            /**
             * The NewHouse-numbered fields switch between int, String and Object, so their setters
             * take different parameter types: passing an Integer to setNewHouse02 does not
             * compile, while setNewHouse05 accepts it.
             */
            private int NewHouse01;
            private String HouseTypeFlag;
            private String NewHouse02;
            private String NewHouse03;
            private String NewHouse04;
            private Object NewHouse05;
            private int NewHouse07;
            private int NewHouse08;
            private int NewHouse09;
            private int NewHouse10;
            private int NewHouse11;
            private int NewHouse21;
            private Object NewHouse22;
            private Object NewHouse26;
            private Object NewHouse31;
            private int NewHouse35;
            private Object NewHouse37;
            /**
             * NewHouse371 and NewHouse381 are fields separate from NewHouse37 and NewHouse38, each
             * with its own accessor pair, so setting one leaves the other unchanged.
             */
            private Object NewHouse371;
            private Object NewHouse38;
            private Object NewHouse381;
            private Object NewHouse40;
            private Object NewHouse42;
            private Object NewHouse44;
            private Object NewHouse441;
            private Object NewHouse45;
            /**
             * Underscored names produce accessors such as getGxh_House_NewHouse_400phone, and
             * Introspector derives the property "gxh_House_NewHouse_400phone" by lower-casing only
             * the first letter.
             */
            private Object Gxh_House_NewHouse_400phone;
            private Object otherInfo_busrotes;
            /**
             * Enterprise01 and Property_Enterprise01 are ints while their 02 counterparts are
             * Objects, so the 01 values can never be null and read as 0 when unset.
             */
            private int Enterprise01;
            private Object Enterprise02;
            private int Property_Enterprise01;
            private Object Property_Enterprise02;
            private Object HouseEffect;
            private Object HouseEffectTitle;
            /**
             * HousePhoto and HousePhotoTitle are Strings, whereas HouseEffect and HouseEffectTitle
             * above are Objects, so code treating all four alike must handle both static types.
             */
            private String HousePhoto;
            private String HousePhotoTitle;
            /**
             * The minimum and maximum are separate ints with no check that min does not exceed
             * max; setting min to 9000 and max to 8000 stores both as given.
             */
            private int Gxh_House_NewHouse_minprice;
            private int Gxh_House_NewHouse_maxprice;
            private Object Gxh_House_NewHouse_priceunit;
            /**
             * Held apart from the two int bounds, so setting the bounds does not update this
             * string, and setting it does not update them.
             */
            private String priceInfo;
            private int Map01;
            private int WebsiteID;
            private int SortID;
            /**
             * lat_baidu and lng_baidu are Objects rather than doubles, so a caller needing numbers
             * must check for null and convert: a String "31.2" needs Double.parseDouble, while a
             * Double can simply be unboxed.
             */
            private Object lat_baidu;
            private Object lng_baidu;
            private Object special;

            /**
             * Reads as 0 when never set, like every int accessor in this class.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPersonalID() {
                return PersonalID;
            }

            public void setPersonalID(int PersonalID) {
                this.PersonalID = PersonalID;
            }

            public int getNewHouse01() {
                return NewHouse01;
            }

            public void setNewHouse01(int NewHouse01) {
                this.NewHouse01 = NewHouse01;
            }

            public String getHouseTypeFlag() {
                return HouseTypeFlag;
            }

            public void setHouseTypeFlag(String HouseTypeFlag) {
                this.HouseTypeFlag = HouseTypeFlag;
            }

            public String getNewHouse02() {
                return NewHouse02;
            }

            public void setNewHouse02(String NewHouse02) {
                this.NewHouse02 = NewHouse02;
            }

            public String getNewHouse03() {
                return NewHouse03;
            }

            public void setNewHouse03(String NewHouse03) {
                this.NewHouse03 = NewHouse03;
            }

            public String getNewHouse04() {
                return NewHouse04;
            }

            public void setNewHouse04(String NewHouse04) {
                this.NewHouse04 = NewHouse04;
            }

            public Object getNewHouse05() {
                return NewHouse05;
            }

            public void setNewHouse05(Object NewHouse05) {
                this.NewHouse05 = NewHouse05;
            }

            public int getNewHouse07() {
                return NewHouse07;
            }

            public void setNewHouse07(int NewHouse07) {
                this.NewHouse07 = NewHouse07;
            }

            public int getNewHouse08() {
                return NewHouse08;
            }

            public void setNewHouse08(int NewHouse08) {
                this.NewHouse08 = NewHouse08;
            }

            public int getNewHouse09() {
                return NewHouse09;
            }

            public void setNewHouse09(int NewHouse09) {
                this.NewHouse09 = NewHouse09;
            }

            public int getNewHouse10() {
                return NewHouse10;
            }

            public void setNewHouse10(int NewHouse10) {
                this.NewHouse10 = NewHouse10;
            }

            public int getNewHouse11() {
                return NewHouse11;
            }

            public void setNewHouse11(int NewHouse11) {
                this.NewHouse11 = NewHouse11;
            }

            public int getNewHouse21() {
                return NewHouse21;
            }

            public void setNewHouse21(int NewHouse21) {
                this.NewHouse21 = NewHouse21;
            }

            public Object getNewHouse22() {
                return NewHouse22;
            }

            public void setNewHouse22(Object NewHouse22) {
                this.NewHouse22 = NewHouse22;
            }

            public Object getNewHouse26() {
                return NewHouse26;
            }

            public void setNewHouse26(Object NewHouse26) {
                this.NewHouse26 = NewHouse26;
            }

            public Object getNewHouse31() {
                return NewHouse31;
            }

            public void setNewHouse31(Object NewHouse31) {
                this.NewHouse31 = NewHouse31;
            }

            public int getNewHouse35() {
                return NewHouse35;
            }

            public void setNewHouse35(int NewHouse35) {
                this.NewHouse35 = NewHouse35;
            }

            public Object getNewHouse37() {
                return NewHouse37;
            }

            public void setNewHouse37(Object NewHouse37) {
                this.NewHouse37 = NewHouse37;
            }

            public Object getNewHouse371() {
                return NewHouse371;
            }

            public void setNewHouse371(Object NewHouse371) {
                this.NewHouse371 = NewHouse371;
            }

            public Object getNewHouse38() {
                return NewHouse38;
            }

            public void setNewHouse38(Object NewHouse38) {
                this.NewHouse38 = NewHouse38;
            }

            public Object getNewHouse381() {
                return NewHouse381;
            }

            public void setNewHouse381(Object NewHouse381) {
                this.NewHouse381 = NewHouse381;
            }

            public Object getNewHouse40() {
                return NewHouse40;
            }

            public void setNewHouse40(Object NewHouse40) {
                this.NewHouse40 = NewHouse40;
            }

            public Object getNewHouse42() {
                return NewHouse42;
            }

            public void setNewHouse42(Object NewHouse42) {
                this.NewHouse42 = NewHouse42;
            }

            public Object getNewHouse44() {
                return NewHouse44;
            }

            public void setNewHouse44(Object NewHouse44) {
                this.NewHouse44 = NewHouse44;
            }

            public Object getNewHouse441() {
                return NewHouse441;
            }

            public void setNewHouse441(Object NewHouse441) {
                this.NewHouse441 = NewHouse441;
            }

            public Object getNewHouse45() {
                return NewHouse45;
            }

            public void setNewHouse45(Object NewHouse45) {
                this.NewHouse45 = NewHouse45;
            }

            /**
             * Returns an Object, and because the field name's leading capital is kept, the
             * accessor name differs from the field name only by the get prefix.
             */
            public Object getGxh_House_NewHouse_400phone() {
                return Gxh_House_NewHouse_400phone;
            }

            public void setGxh_House_NewHouse_400phone(Object Gxh_House_NewHouse_400phone) {
                this.Gxh_House_NewHouse_400phone = Gxh_House_NewHouse_400phone;
            }

            public Object getOtherInfo_busrotes() {
                return otherInfo_busrotes;
            }

            public void setOtherInfo_busrotes(Object otherInfo_busrotes) {
                this.otherInfo_busrotes = otherInfo_busrotes;
            }

            public int getEnterprise01() {
                return Enterprise01;
            }

            public void setEnterprise01(int Enterprise01) {
                this.Enterprise01 = Enterprise01;
            }

            public Object getEnterprise02() {
                return Enterprise02;
            }

            public void setEnterprise02(Object Enterprise02) {
                this.Enterprise02 = Enterprise02;
            }

            public int getProperty_Enterprise01() {
                return Property_Enterprise01;
            }

            public void setProperty_Enterprise01(int Property_Enterprise01) {
                this.Property_Enterprise01 = Property_Enterprise01;
            }

            public Object getProperty_Enterprise02() {
                return Property_Enterprise02;
            }

            public void setProperty_Enterprise02(Object Property_Enterprise02) {
                this.Property_Enterprise02 = Property_Enterprise02;
            }

            public Object getHouseEffect() {
                return HouseEffect;
            }

            public void setHouseEffect(Object HouseEffect) {
                this.HouseEffect = HouseEffect;
            }

            public Object getHouseEffectTitle() {
                return HouseEffectTitle;
            }

            public void setHouseEffectTitle(Object HouseEffectTitle) {
                this.HouseEffectTitle = HouseEffectTitle;
            }

            public String getHousePhoto() {
                return HousePhoto;
            }

            public void setHousePhoto(String HousePhoto) {
                this.HousePhoto = HousePhoto;
            }

            public String getHousePhotoTitle() {
                return HousePhotoTitle;
            }

            public void setHousePhotoTitle(String HousePhotoTitle) {
                this.HousePhotoTitle = HousePhotoTitle;
            }

            /**
             * Reads the lower bound as a primitive, so an unset bound comes back as 0 and cannot
             * be told apart from a real zero.
             */
            public int getGxh_House_NewHouse_minprice() {
                return Gxh_House_NewHouse_minprice;
            }

            public void setGxh_House_NewHouse_minprice(int Gxh_House_NewHouse_minprice) {
                this.Gxh_House_NewHouse_minprice = Gxh_House_NewHouse_minprice;
            }

            public int getGxh_House_NewHouse_maxprice() {
                return Gxh_House_NewHouse_maxprice;
            }

            public void setGxh_House_NewHouse_maxprice(int Gxh_House_NewHouse_maxprice) {
                this.Gxh_House_NewHouse_maxprice = Gxh_House_NewHouse_maxprice;
            }

            public Object getGxh_House_NewHouse_priceunit() {
                return Gxh_House_NewHouse_priceunit;
            }

            public void setGxh_House_NewHouse_priceunit(Object Gxh_House_NewHouse_priceunit) {
                this.Gxh_House_NewHouse_priceunit = Gxh_House_NewHouse_priceunit;
            }

            public String getPriceInfo() {
                return priceInfo;
            }

            public void setPriceInfo(String priceInfo) {
                this.priceInfo = priceInfo;
            }

            public int getMap01() {
                return Map01;
            }

            public void setMap01(int Map01) {
                this.Map01 = Map01;
            }

            public int getWebsiteID() {
                return WebsiteID;
            }

            public void setWebsiteID(int WebsiteID) {
                this.WebsiteID = WebsiteID;
            }

            public int getSortID() {
                return SortID;
            }

            public void setSortID(int SortID) {
                this.SortID = SortID;
            }

            /**
             * Returns the object exactly as set; it may be a Number or a String, and the two need
             * different handling.
             */
            public Object getLat_baidu() {
                return lat_baidu;
            }

            public void setLat_baidu(Object lat_baidu) {
                this.lat_baidu = lat_baidu;
            }

            public Object getLng_baidu() {
                return lng_baidu;
            }

            public void setLng_baidu(Object lng_baidu) {
                this.lng_baidu = lng_baidu;
            }

            /**
             * Object-typed with a lower-case name, so the derived property "special" matches the
             * field name.
             */
            public Object getSpecial() {
                return special;
            }

            /**
             * Like every setter here, this overwrites the field without checks and returns void,
             * so setter calls cannot be chained.
             */
            public void setSpecial(Object special) {
                this.special = special;
            }
        }
    }
}
