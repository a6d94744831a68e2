/*
 * Holds an image record: an int Id plus a URL, title, model ID and image type ID as strings, all
 * through plain getters and setters with no checks.
 */
package pelvevio.zpchat.model.upload_house;

public class PostImgsRespData {

    private int Id;
    private String ImgUrl;
    private String Title;
    private String ModelId;
    /**
     * ImgTypeID is a String here, while ModelListBean in HxTypeHouseModelListData keeps its
     * ImgTypeID as an int.
     */
    private String ImgTypeID;

    public String getImgTypeID() {
        return ImgTypeID;
    }

    public void setImgTypeID(String imgTypeID) {
        ImgTypeID = imgTypeID;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getModelId() {
        return ModelId;
    }

    public void setModelId(String ModelId) {
        this.ModelId = ModelId;
    }
}
