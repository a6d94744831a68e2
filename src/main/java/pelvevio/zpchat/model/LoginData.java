/*
 * Holds the data returned by the login call. This covers user ids for several services, shop
 * details, profile fields, a token, an audit progress value and a result. String fields default to
 * null and int fields to 0 when absent, so a missing PassUID2, ZygwAuProgress or PersonalID reads
 * back as 0, not as an error. Each field has a plain getter and setter with no checks. Field names
 * keep their mixed case, and phone alone starts in lower case.
 */
package pelvevio.zpchat.model;

//login接口回传数据
public class LoginData {//登录数据
    private String PassUID;//通行证用户id
    /**
     * Stored as an int, while PassUID is a string. The two are kept separately and nothing here
     * keeps them in step.
     */
    private int PassUID2;//通行证id
    private String ZpwUID;
    /**
     * ZpwUID and ZpwUID2 are both strings and set independently. This class does not decide which
     * one a caller should use.
     */
    private String ZpwUID2;//招聘用户id
    private String EsfUID;//二手店铺用户id
    private String EsfUID2;
    private String EsfStoreID;//二手店铺id
    private String EsfStoreName;//二手店铺名称
    private String EsfStoreAvatar;//二手店铺头像
    private String StoreWebId;
    /**
     * Kept as raw text. No parsing or time zone handling happens here, so callers must parse it
     * themselves.
     */
    private String LastLoginTime;
    private String Sex;//性别
    private String phone;
    private String NetName;//通行证昵称
    private String Photo;//通行证头像
    /**
     * Carried as an opaque string for later requests. Login holds a field of the same name, but
     * copying between the two is left to callers.
     */
    private String LoginToken;//im服务请求验证码
    /**
     * An int progress value with no range check here. An absent value reads as 0.
     */
    private int ZygwAuProgress;//房客认证进度
    /**
     * A string result alongside the int progress. The two are not cross-checked here.
     */
    private String AuditResult;//评定结果
    /**
     * An int id that defaults to 0. A caller cannot tell an unset id from a real 0 by this field
     * alone.
     */
    private int PersonalID;//圆桌房客id

    public String getPassUID() {
        return PassUID;
    }

    public void setPassUID(String passUID) {
        PassUID = passUID;
    }

    public int getPassUID2() {
        return PassUID2;
    }

    public void setPassUID2(int passUID2) {
        PassUID2 = passUID2;
    }

    public String getZpwUID() {
        return ZpwUID;
    }

    public void setZpwUID(String zpwUID) {
        ZpwUID = zpwUID;
    }

    public String getZpwUID2() {
        return ZpwUID2;
    }

    public void setZpwUID2(String zpwUID2) {
        ZpwUID2 = zpwUID2;
    }

    public String getEsfUID() {
        return EsfUID;
    }

    public void setEsfUID(String esfUID) {
        EsfUID = esfUID;
    }

    public String getEsfUID2() {
        return EsfUID2;
    }

    public void setEsfUID2(String esfUID2) {
        EsfUID2 = esfUID2;
    }

    public String getEsfStoreID() {
        return EsfStoreID;
    }

    public void setEsfStoreID(String esfStoreID) {
        EsfStoreID = esfStoreID;
    }

    public String getEsfStoreName() {
        return EsfStoreName;
    }

    public void setEsfStoreName(String esfStoreName) {
        EsfStoreName = esfStoreName;
    }

    public String getEsfStoreAvatar() {
        return EsfStoreAvatar;
    }

    public void setEsfStoreAvatar(String esfStoreAvatar) {
        EsfStoreAvatar = esfStoreAvatar;
    }

    public String getStoreWebId() {
        return StoreWebId;
    }

    public void setStoreWebId(String storeWebId) {
        StoreWebId = storeWebId;
    }

    public String getLastLoginTime() {
        return LastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        LastLoginTime = lastLoginTime;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNetName() {
        return NetName;
    }

    public void setNetName(String netName) {
        NetName = netName;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getLoginToken() {
        return LoginToken;
    }

    public void setLoginToken(String loginToken) {
        LoginToken = loginToken;
    }

    public int getZygwAuProgress() {
        return ZygwAuProgress;
    }

    public void setZygwAuProgress(int zygwAuProgress) {
        ZygwAuProgress = zygwAuProgress;
    }

    public String getAuditResult() {
        return AuditResult;
    }

    public void setAuditResult(String auditResult) {
        AuditResult = auditResult;
    }

    public int getPersonalID() {
        return PersonalID;
    }

    public void setPersonalID(int personalID) {
        PersonalID = personalID;
    }
}
