/*
 * Carries a user's login profile on top of BaseModel. That profile covers a display name, three
 * user ids, photo, sex, phone and a login token. All fields are strings with plain accessors and
 * default to null until set. The class adds no checks or derived values, so whatever values a
 * caller or deserializer stores are returned as they stand.
 */
package pelvevio.zpchat.model;

import pelvevio.zpchat.base.BaseModel;

public class Login extends BaseModel {

    private String NetName;
    private String PassUID;
    private String ZpwUID;
    private String GyUID;
    private String Photo;
    private String Sex;
    /**
     * Unlike the other fields, this name starts in lower case. Tools that map fields by name treat
     * it differently from the capitalized ones.
     */
    private String phone;
    /**
     * Kept as an opaque string. Nothing in this class reads, validates or refreshes it.
     */
    private String LoginToken;

    public String getLoginToken() {
        return LoginToken;
    }

    public void setLoginToken(String loginToken) {
        LoginToken = loginToken;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getNetName() {
        return NetName;
    }

    public void setNetName(String netName) {
        NetName = netName;
    }

    public String getPassUID() {
        return PassUID;
    }

    public void setPassUID(String passUID) {
        PassUID = passUID;
    }

    public String getZpwUID() {
        return ZpwUID;
    }

    public void setZpwUID(String zpwUID) {
        ZpwUID = zpwUID;
    }

    public String getGyUID() {
        return GyUID;
    }

    public void setGyUID(String gyUID) {
        GyUID = gyUID;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }


}
