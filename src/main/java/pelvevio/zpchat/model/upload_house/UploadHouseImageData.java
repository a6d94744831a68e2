/*
 * Describes one image entry with a caption, an image URL, a deletable flag and a type id and name,
 * and carries it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the five fields in one fixed order, with the boolean stored as a byte.
 */
package pelvevio.zpchat.model.upload_house;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadHouseImageData implements Parcelable {

    private String content = "";
    /**
     * Unlike the other strings this one has no "" default, so getImageUrl returns null until it is
     * set.
     */
    private String imageUrl;
    private boolean isCanDelete;
    private String imageTypeId = "";
    private String imgTypeName = "";

    public UploadHouseImageData() {

    }

    protected UploadHouseImageData(Parcel in) {
        content = in.readString();
        imageUrl = in.readString();
        // Reverses the byte written by writeToParcel: 1 becomes true, and 0 or any other value
        // compares as 0 gives false; any nonzero byte reads as true.
        isCanDelete = in.readByte() != 0;
        imageTypeId = in.readString();
        imgTypeName = in.readString();
    }

    public static final Creator<UploadHouseImageData> CREATOR = new Creator<UploadHouseImageData>() {
        @Override
        public UploadHouseImageData createFromParcel(Parcel in) {
            return new UploadHouseImageData(in);
        }

        @Override
        public UploadHouseImageData[] newArray(int size) {
            return new UploadHouseImageData[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(imageUrl);
        // Parcel's writeString has no boolean form here, so the flag goes out as 1 or 0; it must
        // stay third to match the constructor.
        dest.writeByte((byte) (isCanDelete ? 1 : 0));
        dest.writeString(imageTypeId);
        dest.writeString(imgTypeName);
    }
}
