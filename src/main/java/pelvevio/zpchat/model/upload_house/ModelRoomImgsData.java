/*
 * Holds one image entry (content text, a type name and type ID, an image URL, a model ID and a
 * delete flag) and moves it through an Android Parcel. writeToParcel and the Parcel constructor
 * both use the order content, imageUrl, isCanDelete, imageTypeId, imgTypeName, ModelID, which
 * differs from the order the fields are declared in. The Parcel order is the one the two methods
 * must keep in step.
 */
package pelvevio.zpchat.model.upload_house;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelRoomImgsData implements Parcelable {

    private String content = "";
    private String imgTypeName = "";
    /**
     * imageUrl has no default and starts null; the other strings start empty.
     */
    private String imageUrl;
    private boolean isCanDelete;
    private String ModelID = "";
    private String imageTypeId = "";


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }

    public String getImageTypeId() {
        return imageTypeId;
    }

    public void setImageTypeId(String imageTypeId) {
        this.imageTypeId = imageTypeId;
    }

    public String getImgTypeName() {
        return imgTypeName;
    }

    public void setImgTypeName(String imgTypeName) {
        this.imgTypeName = imgTypeName;
    }

    public String getModelID() {
        return ModelID;
    }

    public void setModelID(String modelID) {
        ModelID = modelID;
    }

    public ModelRoomImgsData() {
    }


    /**
     * Each read replaces the initializer's empty string, so a null written for any string field
     * comes back null.
     */
    protected ModelRoomImgsData(Parcel in) {
        this.content = in.readString();
        this.imageUrl = in.readString();
        this.isCanDelete = in.readByte() != 0;
        this.imageTypeId = in.readString();
        this.imgTypeName = in.readString();
        this.ModelID = in.readString();
    }

    public static final Creator<ModelRoomImgsData> CREATOR = new Creator<ModelRoomImgsData>() {
        @Override
        public ModelRoomImgsData createFromParcel(Parcel in) {
            return new ModelRoomImgsData(in);
        }

        @Override
        public ModelRoomImgsData[] newArray(int size) {
            return new ModelRoomImgsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored; the delete flag is written as 1 or 0 and read back with a
     * != 0 test.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.content);
        parcel.writeString(this.imageUrl);
        parcel.writeByte((byte) (this.isCanDelete ? 1 : 0));
        parcel.writeString(this.imageTypeId);
        parcel.writeString(this.imgTypeName);
        parcel.writeString(this.ModelID);

    }
}
