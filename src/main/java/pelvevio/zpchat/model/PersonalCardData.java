/*
 * Holds one person's card, with two int ids, name, avatar path, two phone numbers, a house field
 * and two card links. Values come in through plain setters with no checks. toString renders them
 * as JSON-shaped text, so the object can be logged or passed on as a string.
 */
package pelvevio.zpchat.model;

public class PersonalCardData {
    /**
     * An int that defaults to 0 when unset. A zero id is printed like any other value.
     */
    private int id;//内网id
    private int zppassid;//通行证id
    private String name;//姓名
    private String imgurl;//头像路径
    private String phone;//手机号码
    private String phone400;//400电话
    private String house;//户型
    private String linkurl_3g;//移动端个人卡片路径
    private String linkurl_pc;//pc端个人卡片路径

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getZppassid() {
        return zppassid;
    }

    public void setZppassid(int zppassid) {
        this.zppassid = zppassid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone400() {
        return phone400;
    }

    public void setPhone400(String phone400) {
        this.phone400 = phone400;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getLinkurl_3g() {
        return linkurl_3g;
    }

    public void setLinkurl_3g(String linkurl_3g) {
        this.linkurl_3g = linkurl_3g;
    }

    public String getLinkurl_pc() {
        return linkurl_pc;
    }

    public void setLinkurl_pc(String linkurl_pc) {
        this.linkurl_pc = linkurl_pc;
    }

    /**
     * Builds the text by concatenation in field order. The two int fields go in unquoted and every
     * string goes in between double quotes as it stands. Nothing is escaped, and a null string
     * becomes the text null inside quotes. For example, with id 5, zppassid 0 and a null name, the
     * output begins {"id":5, "zppassid":0, "name":"null". A name that holds a double quote yields
     * text that a JSON parser will reject.
     */
    @Override
    public String toString() {
        return "{" +
                "\"id\":" + id +
                ", \"zppassid\":" + zppassid +
                ", \"name\":\"" + name + '\"' +
                ", \"imgurl\":\"" + imgurl + '\"' +
                ", \"phone\":\"" + phone + '\"' +
                ", \"phone400\":\"" + phone400 + '\"' +
                ", \"house\":\"" + house + '\"' +
                ", \"linkurl_3g\":\"" + linkurl_3g + '\"' +
                ", \"linkurl_pc\":\"" + linkurl_pc + '\"' +
                '}';
    }
}
