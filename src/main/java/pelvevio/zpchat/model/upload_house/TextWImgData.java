/*
 * Holds a small image string, a title and a big image string, each starting as "", and carries
 * them between Android components as a Parcelable. The Parcel constructor reads the three strings
 * in the same order writeToParcel writes them.
 */
package pelvevio.zpchat.model.upload_house;

import android.os.Parcel;
import android.os.Parcelable;

public class TextWImgData implements Parcelable {

    private String imgSmall = "";
    private String title = "";
    private String imgBig = "";

    public TextWImgData() {

    }

    /**
     * The reads must follow writeToParcel's order (imgSmall, title, imgBig), or values land in the
     * wrong fields; a null written there reads back as null, not "".
     */
    protected TextWImgData(Parcel in) {
        imgSmall = in.readString();
        title = in.readString();
        imgBig = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<TextWImgData> CREATOR = new Creator<TextWImgData>() {
        @Override
        public TextWImgData createFromParcel(Parcel in) {
            return new TextWImgData(in);
        }

        @Override
        public TextWImgData[] newArray(int size) {
            return new TextWImgData[size];
        }
    };

    public String getImgSmall() {
        return imgSmall;
    }

    public void setImgSmall(String imgSmall) {
        this.imgSmall = imgSmall;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgBig() {
        return imgBig;
    }

    public void setImgBig(String imgBig) {
        this.imgBig = imgBig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgSmall);
        dest.writeString(title);
        dest.writeString(imgBig);
    }
}
