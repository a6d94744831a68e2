package pelvevio.zpchat.model.share;

/**
 * One poster choice of the poster screens, built in the app: a poster template (title, url, the
 * agent's logo, name and mobile; DIY for the user's own picture) or a template applied to one of
 * the agent's houses (type, id, personal and house fields sent to CreatePosterImage).
 */
public class PosterAddListData {
    private int id;//海报模板id
    /**
     * 3 is a DIY poster made from a local picture.
     */
    private int type;
    private int personalID;
    private int passId;
    private String title;//海报标题
    private String url;//海报模板图片
    private boolean isDIY;//是否自定义海报
    private String personalLogo;//顾问头像
    private String personalName;//顾问姓名
    private String personalMobile;//顾问电话
    private int houseId;
    private String houseType;
    private String houseName;
    private String houseHomeImageUrl;//楼盘封面
    private String housePrice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPersonalID() {
        return personalID;
    }

    public void setPersonalID(int personalID) {
        this.personalID = personalID;
    }

    public void setPassId(int passId) {
        this.passId = passId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDIY() {
        return isDIY;
    }

    public void setDIY(boolean DIY) {
        isDIY = DIY;
    }

    public String getPersonalLogo() {
        return personalLogo;
    }

    public void setPersonalLogo(String personalLogo) {
        this.personalLogo = personalLogo;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getPersonalMobile() {
        return personalMobile;
    }

    public void setPersonalMobile(String personalMobile) {
        this.personalMobile = personalMobile;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseHomeImageUrl() {
        return houseHomeImageUrl;
    }

    public void setHouseHomeImageUrl(String houseHomeImageUrl) {
        this.houseHomeImageUrl = houseHomeImageUrl;
    }

    public String getHousePrice() {
        return housePrice;
    }

    public void setHousePrice(String housePrice) {
        this.housePrice = housePrice;
    }
}
