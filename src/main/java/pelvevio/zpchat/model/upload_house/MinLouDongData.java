/*
 * Holds a list of building entries plus a list of strings, where each LdListBean entry is
 * Parcelable. An entry is built empty with most string fields set to empty strings and filled
 * through setters. It can be written to an Android Parcel and rebuilt from one in the same field
 * order, and it renders itself as JSON-shaped text in toString. The outer holder is not
 * Parcelable, and the select flag travels through a Parcel but not through toString.
 */
package pelvevio.zpchat.model.upload_house;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MinLouDongData {


    private List<LdListBean> ldList;
    /**
     * A list of strings, unlike the single String of the same name in each LdListBean; no code
     * here links the two.
     */
    private List<String> HouseInfoSellUp;

    public List<LdListBean> getLdList() {
        return ldList;
    }

    /**
     * Stores the given list reference as it is, and null is accepted.
     */
    public void setLdList(List<LdListBean> ldlist) {
        this.ldList = ldlist;
    }

    public List<String> getHouseInfoSellUp() {
        return HouseInfoSellUp;
    }

    public void setHouseInfoSellUp(List<String> HouseInfoSellUp) {
        this.HouseInfoSellUp = HouseInfoSellUp;
    }

    public static class LdListBean implements Parcelable {
        private int id;
        /**
         * Empty-string defaults apply only to entries made by the no-arg constructor; a setter or
         * a Parcel can still put null here, since writeString(null) reads back as null.
         */
        private String Name = "";
        private String HouseInfoSellUp = "";
        private String HouseInfoSellCard = "";
        private String UnitNum = "";
        private String FloorNum = "";
        private String UnitFloorUserNum = "";
        private String LiftNum = "";
        private String RoomTime = "";
        private String OpenTime = "";
        private int HouseId;
        /**
         * HouseType and shaPanUrl have no default, so they start as null.
         */
        private String HouseType;
        private int HouseTypeId;
        private String shaPanUrl;
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getHouseInfoSellUp() {
            return HouseInfoSellUp;
        }

        public void setHouseInfoSellUp(String HouseInfoSellUp) {
            this.HouseInfoSellUp = HouseInfoSellUp;
        }

        public String getHouseInfoSellCard() {
            return HouseInfoSellCard;
        }

        public void setHouseInfoSellCard(String HouseInfoSellCard) {
            this.HouseInfoSellCard = HouseInfoSellCard;
        }

        public String getUnitNum() {
            return UnitNum;
        }

        public void setUnitNum(String UnitNum) {
            this.UnitNum = UnitNum;
        }

        public String getFloorNum() {
            return FloorNum;
        }

        public void setFloorNum(String FloorNum) {
            this.FloorNum = FloorNum;
        }

        public String getUnitFloorUserNum() {
            return UnitFloorUserNum;
        }

        public void setUnitFloorUserNum(String UnitFloorUserNum) {
            this.UnitFloorUserNum = UnitFloorUserNum;
        }

        public String getLiftNum() {
            return LiftNum;
        }

        public void setLiftNum(String LiftNum) {
            this.LiftNum = LiftNum;
        }

        public String getRoomTime() {
            return RoomTime;
        }

        public void setRoomTime(String RoomTime) {
            this.RoomTime = RoomTime;
        }

        public String getOpenTime() {
            return OpenTime;
        }

        public void setOpenTime(String OpenTime) {
            this.OpenTime = OpenTime;
        }

        public int getHouseId() {
            return HouseId;
        }

        public void setHouseId(int HouseId) {
            this.HouseId = HouseId;
        }

        public String getHouseType() {
            return HouseType;
        }

        public void setHouseType(String HouseType) {
            this.HouseType = HouseType;
        }

        public int getHouseTypeId() {
            return HouseTypeId;
        }

        public void setHouseTypeId(int HouseTypeId) {
            this.HouseTypeId = HouseTypeId;
        }

        public String getShaPanUrl() {
            return shaPanUrl;
        }

        public void setShaPanUrl(String shaPanUrl) {
            this.shaPanUrl = shaPanUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 15 values, ints and strings with a final byte for select, in the order the Parcel
         * constructor reads them; flags is ignored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.Name);
            dest.writeString(this.HouseInfoSellUp);
            dest.writeString(this.HouseInfoSellCard);
            dest.writeString(this.UnitNum);
            dest.writeString(this.FloorNum);
            dest.writeString(this.UnitFloorUserNum);
            dest.writeString(this.LiftNum);
            dest.writeString(this.RoomTime);
            dest.writeString(this.OpenTime);
            dest.writeInt(this.HouseId);
            dest.writeString(this.HouseType);
            dest.writeInt(this.HouseTypeId);
            dest.writeString(this.shaPanUrl);
            // select goes out as 1 or 0; the constructor treats any nonzero byte as true.
            dest.writeByte((byte) (this.select ? 1 : 0));
        }

        /**
         * No-arg constructor: id, HouseId and HouseTypeId start at 0, select starts false, and the
         * field initializers supply the string defaults.
         */
        public LdListBean() {
        }

        /**
         * Field initializers run before this body, but each read overwrites them, so a null
         * written for Name comes back null, not empty. Reordering these reads without the same
         * change in writeToParcel misaligns every later read.
         */
        protected LdListBean(Parcel in) {
            this.id = in.readInt();
            this.Name = in.readString();
            this.HouseInfoSellUp = in.readString();
            this.HouseInfoSellCard = in.readString();
            this.UnitNum = in.readString();
            this.FloorNum = in.readString();
            this.UnitFloorUserNum = in.readString();
            this.LiftNum = in.readString();
            this.RoomTime = in.readString();
            this.OpenTime = in.readString();
            this.HouseId = in.readInt();
            this.HouseType = in.readString();
            this.HouseTypeId = in.readInt();
            this.shaPanUrl = in.readString();
            this.select = in.readByte() != 0;
        }

        /**
         * Android looks this up under the name CREATOR when a LdListBean is read back from a
         * Parcel.
         */
        public static final Parcelable.Creator<LdListBean> CREATOR = new Parcelable.Creator<LdListBean>() {
            @Override
            public LdListBean createFromParcel(Parcel source) {
                return new LdListBean(source);
            }

            @Override
            public LdListBean[] newArray(int size) {
                return new LdListBean[size];
            }
        };

        /**
         * Builds JSON-shaped text by concatenation, with ints bare and strings wrapped in double
         * quotes as they stand. For example, id 3, Name "A" and HouseId 7 give {"id":3,
         * "Name":"A", ..., "HouseId":7, ...}, and a null HouseType prints as "HouseType":"null".
         */
        @Override
        public String toString() {
            return "{" +
                "\"id\":" + id +
                ", \"Name\":" + "\"" + Name + "\"" +
                ", \"HouseInfoSellUp\":" + "\"" + HouseInfoSellUp + "\"" +
                ", \"HouseInfoSellCard\":" + "\"" + HouseInfoSellCard + "\"" +
                ", \"UnitNum\":" + "\"" + UnitNum + "\"" +
                ", \"FloorNum\":" + "\"" + FloorNum + "\"" +
                ", \"UnitFloorUserNum\":" + "\"" + UnitFloorUserNum + "\"" +
                ", \"LiftNum\":" + "\"" + LiftNum + "\"" +
                ", \"RoomTime\":" + "\"" + RoomTime + "\"" +
                ", \"OpenTime\":" + "\"" + OpenTime + "\"" +
                ", \"HouseId\":" + HouseId +
                ", \"HouseType\":" + "\"" + HouseType + "\"" +
                ", \"HouseTypeId\":" + HouseTypeId +
                ", \"shaPanUrl\":" + "\"" + shaPanUrl + "\"" +
                "}";
        }
    }
}
