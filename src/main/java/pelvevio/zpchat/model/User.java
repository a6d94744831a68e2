/*
 * Holds the signed-in user's profile as ten private fields. Each field has its own getter and
 * setter with no checks or conversion, so a field the JSON lacks keeps its Java default: null for
 * the strings and 0 for id.
 */
package pelvevio.zpchat.model;

/**
 * The signed-in user's IM profile (GetAppUserInfo / ModifyInfo Content, parsed with fastjson
 * through the setters); cached as JSON under SharePreferenceUtil "user_info". An id of 0 means no
 * user.
 */
public class User {
    /**
     * An int rather than a string, so a missing id reads as 0, the no-user value.
     */
    private int id;
    private String name;//昵称
    private String phone;//手机号
    private String photo;//头像
    /**
     * Free text: nothing here limits which values are accepted.
     */
    private String sex;//性别
    private String signature;//个性签名
    private String majorBusiness;//主营
    private String qq;
    private String wx;//微信
    private String ip;

    public int getId() {
        return id;
    }

    /**
     * Takes any value with no check, so setting 0 here makes the object count as no user.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMajorBusiness() {
        return majorBusiness;
    }

    public void setMajorBusiness(String majorBusiness) {
        this.majorBusiness = majorBusiness;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
