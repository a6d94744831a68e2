/*
 * Mutable data holder for one record with two int ids and seven strings: a name, an image URL, two
 * phone fields, a house value and two link URLs. Each field has a plain getter and setter, with no
 * validation and no defaults beyond Java's zero and null.
 */
package pelvevio.zpchat.model;

public class BusinessCardBean {

    /**
     * The int fields read 0 until they are set, so an unset id looks the same as a real zero.
     */
    private int id;
    private int zppassid;
    /**
     * The string fields read null, not an empty string, until their setters are called, so callers
     * must check for null before using them.
     */
    private String name;
    private String imgurl;
    private String phone;
    private String phone400;
    private String house;
    private String linkurl_3g;
    private String linkurl_pc;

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
}
