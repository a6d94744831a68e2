/*
 * Holds the details of one Hx entry as a mutable bean: an int Id, a set of strings such as room
 * counts, area, price, image path, sales status and description, and a few extra fields
 * (houseType, isCanDelete, imgLocalPath, inBuildingListStr). Every accessor simply reads or writes
 * its field; nothing is validated, parsed or kept in step. Unlike the image data classes it is not
 * a Parcelable.
 */
package pelvevio.zpchat.model.upload_house;

public class UploadHxData {

    /**
     * The only numeric field; it is 0 until set, so 0 cannot tell an unset Id from a real one.
     */
    private int Id;
    private String ZygwNewsId;
    private String ModelName;
    private String ModeTypeID;
    /**
     * Room through Price are strings, so a count such as "2" or an area such as "89.5" is never
     * parsed here; any text, including empty or null, is stored as given.
     */
    private String Room;
    private String Parlor;
    private String Toilet;
    private String Kitchen;
    private String Balcony;
    private String Area;
    private String Price;
    /**
     * ImgPath and imgLocalPath are separate fields; setting one never changes the other.
     */
    private String ImgPath;
    private String SalesStatusNew;
    private String Discription;
    private String PassId;
    /**
     * InBuildingList and inBuildingListStr are two independent strings differing only in case and
     * suffix; each accessor reaches only its own field.
     */
    private String InBuildingList;
    private String houseType;
    /**
     * Defaults to false; it is exposed as isCanDelete and setCanDelete, not getIsCanDelete.
     */
    private boolean isCanDelete;
    private String imgLocalPath;
    private String inBuildingListStr;

    public String getInBuildingListStr() {
        return inBuildingListStr;
    }

    public void setInBuildingListStr(String inBuildingListStr) {
        this.inBuildingListStr = inBuildingListStr;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }

    public String getImgLocalPath() {
        return imgLocalPath;
    }

    public void setImgLocalPath(String imgLocalPath) {
        this.imgLocalPath = imgLocalPath;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getZygwNewsId() {
        return ZygwNewsId;
    }

    public void setZygwNewsId(String ZygwNewsId) {
        this.ZygwNewsId = ZygwNewsId;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String ModelName) {
        this.ModelName = ModelName;
    }

    public String getModeTypeID() {
        return ModeTypeID;
    }

    public void setModeTypeID(String ModeTypeID) {
        this.ModeTypeID = ModeTypeID;
    }

    public String getRoom() {
        return Room;
    }

    public void setRoom(String Room) {
        this.Room = Room;
    }

    public String getParlor() {
        return Parlor;
    }

    public void setParlor(String Parlor) {
        this.Parlor = Parlor;
    }

    public String getToilet() {
        return Toilet;
    }

    public void setToilet(String Toilet) {
        this.Toilet = Toilet;
    }

    public String getKitchen() {
        return Kitchen;
    }

    public void setKitchen(String Kitchen) {
        this.Kitchen = Kitchen;
    }

    public String getBalcony() {
        return Balcony;
    }

    public void setBalcony(String Balcony) {
        this.Balcony = Balcony;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String ImgPath) {
        this.ImgPath = ImgPath;
    }

    public String getSalesStatusNew() {
        return SalesStatusNew;
    }

    public void setSalesStatusNew(String SalesStatusNew) {
        this.SalesStatusNew = SalesStatusNew;
    }

    public String getDiscription() {
        return Discription;
    }

    public void setDiscription(String Discription) {
        this.Discription = Discription;
    }

    public String getPassId() {
        return PassId;
    }

    public void setPassId(String PassId) {
        this.PassId = PassId;
    }

    public String getInBuildingList() {
        return InBuildingList;
    }

    public void setInBuildingList(String inBuildingList) {
        InBuildingList = inBuildingList;
    }
}
