/*
 * Holds a paged result: totalCount and totalPage as counts plus a list of ModelListBean items.
 * Each item is Parcelable, so it can travel in an Android Parcel: writeToParcel writes its fields
 * one by one, and its Parcel constructor reads them back in the same order. Its allModelImgs list
 * nests AllModelImgsBean items, which are Parcelable the same way, are written with writeTypedList
 * and are rebuilt through their CREATOR. The outer holder is not Parcelable, so single items or
 * lists of them can be parceled, but not the page as a whole.
 */
package pelvevio.zpchat.model.upload_house;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HxTypeHouseModelListData {


    /**
     * Counts are stored as given; nothing here checks them against the size of modelList.
     */
    private int totalCount;
    private int totalPage;
    private List<ModelListBean> modelList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ModelListBean> getModelList() {
        // Returns the stored list itself, so changes made by callers show up here; it is null
        // until set.
        return modelList;
    }

    public void setModelList(List<ModelListBean> modelList) {
        this.modelList = modelList;
    }

    /**
     * Each instance is either built empty and filled through setters, or rebuilt from a Parcel by
     * CREATOR. Booleans go through the Parcel as a byte, 1 for true and 0 for false, and any
     * nonzero byte reads back as true.
     */
    public static class ModelListBean implements Parcelable {

        private String SoldoutStr;
        private boolean Soldout;
        private double Price;
        private String Pricestr;
        private double Area;
        private int Ismainforce;
        private int ModeTypeID;
        private String MainforceURL;
        private int SalesStatusNew;
        private boolean isVr;
        private String bigImg;
        private int ImgID;
        private String Title;
        private String Description;
        private String SmallImgPath;
        private String BigImgPath;
        private String DateAndTime;
        private int NewHouse01;
        private int ImgTypeID;
        private boolean IsDeleted;
        private int orderindex;
        private String keywords;
        private String outLink;
        private int HouseTypeID;
        /**
         * TitleFormat is an ArrayList because createStringArrayList in the Parcel constructor
         * returns one; a null list written by writeStringList comes back as null, not as an empty
         * list.
         */
        private ArrayList<String> TitleFormat;
        /**
         * allModelImgs is rebuilt through AllModelImgsBean.CREATOR; a null list round-trips as
         * null and an empty list as empty.
         */
        private ArrayList<AllModelImgsBean> allModelImgs;

        public String getSoldoutStr() {
            return SoldoutStr;
        }

        public void setSoldoutStr(String SoldoutStr) {
            this.SoldoutStr = SoldoutStr;
        }

        public boolean isSoldout() {
            return Soldout;
        }

        public void setSoldout(boolean Soldout) {
            this.Soldout = Soldout;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getPricestr() {
            return Pricestr;
        }

        public void setPricestr(String Pricestr) {
            this.Pricestr = Pricestr;
        }

        public double getArea() {
            return Area;
        }

        public void setArea(double Area) {
            this.Area = Area;
        }

        public int getIsmainforce() {
            return Ismainforce;
        }

        public void setIsmainforce(int Ismainforce) {
            this.Ismainforce = Ismainforce;
        }

        public int getModeTypeID() {
            return ModeTypeID;
        }

        public void setModeTypeID(int ModeTypeID) {
            this.ModeTypeID = ModeTypeID;
        }

        public String getMainforceURL() {
            return MainforceURL;
        }

        public void setMainforceURL(String MainforceURL) {
            this.MainforceURL = MainforceURL;
        }

        public int getSalesStatusNew() {
            return SalesStatusNew;
        }

        public void setSalesStatusNew(int SalesStatusNew) {
            this.SalesStatusNew = SalesStatusNew;
        }

        public boolean isIsVr() {
            return isVr;
        }

        public void setIsVr(boolean isVr) {
            this.isVr = isVr;
        }

        public String getBigImg() {
            return bigImg;
        }

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        public int getImgID() {
            return ImgID;
        }

        public void setImgID(int ImgID) {
            this.ImgID = ImgID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getSmallImgPath() {
            return SmallImgPath;
        }

        public void setSmallImgPath(String SmallImgPath) {
            this.SmallImgPath = SmallImgPath;
        }

        public String getBigImgPath() {
            return BigImgPath;
        }

        public void setBigImgPath(String BigImgPath) {
            this.BigImgPath = BigImgPath;
        }

        public String getDateAndTime() {
            return DateAndTime;
        }

        public void setDateAndTime(String DateAndTime) {
            this.DateAndTime = DateAndTime;
        }

        public int getNewHouse01() {
            return NewHouse01;
        }

        public void setNewHouse01(int NewHouse01) {
            this.NewHouse01 = NewHouse01;
        }

        public int getImgTypeID() {
            return ImgTypeID;
        }

        public void setImgTypeID(int ImgTypeID) {
            this.ImgTypeID = ImgTypeID;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public int getOrderindex() {
            return orderindex;
        }

        public void setOrderindex(int orderindex) {
            this.orderindex = orderindex;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getOutLink() {
            return outLink;
        }

        public void setOutLink(String outLink) {
            this.outLink = outLink;
        }

        public int getHouseTypeID() {
            return HouseTypeID;
        }

        public void setHouseTypeID(int HouseTypeID) {
            this.HouseTypeID = HouseTypeID;
        }

        public ArrayList<String> getTitleFormat() {
            return TitleFormat;
        }

        public void setTitleFormat(ArrayList<String> TitleFormat) {
            this.TitleFormat = TitleFormat;
        }

        public ArrayList<AllModelImgsBean> getAllModelImgs() {
            return allModelImgs;
        }

        public void setAllModelImgs(ArrayList<AllModelImgsBean> allModelImgs) {
            this.allModelImgs = allModelImgs;
        }

        /**
         * No-arg constructor for instances filled through setters; every field starts at its Java
         * default: null, 0 or false.
         */
        public ModelListBean() {
        }


        /**
         * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
         * field names. If SoldoutStr and Soldout were swapped on this side only, readString would
         * consume the slot holding the boolean byte, and every later field would be misaligned and
         * get wrong values or fail.
         */
        protected ModelListBean(Parcel in) {
            SoldoutStr = in.readString();
            // Any nonzero byte counts as true; writeToParcel only writes 1 or 0.
            Soldout = in.readByte() != 0;
            Price = in.readDouble();
            Pricestr = in.readString();
            Area = in.readDouble();
            Ismainforce = in.readInt();
            ModeTypeID = in.readInt();
            MainforceURL = in.readString();
            SalesStatusNew = in.readInt();
            isVr = in.readByte() != 0;
            bigImg = in.readString();
            ImgID = in.readInt();
            Title = in.readString();
            Description = in.readString();
            SmallImgPath = in.readString();
            BigImgPath = in.readString();
            DateAndTime = in.readString();
            NewHouse01 = in.readInt();
            ImgTypeID = in.readInt();
            IsDeleted = in.readByte() != 0;
            orderindex = in.readInt();
            keywords = in.readString();
            outLink = in.readString();
            HouseTypeID = in.readInt();
            // TitleFormat and allModelImgs come last here, as in writeToParcel; null lists come
            // back null.
            TitleFormat = in.createStringArrayList();
            allModelImgs = in.createTypedArrayList(AllModelImgsBean.CREATOR);
        }

        /**
         * Must stay public static final and be named CREATOR, because Android's Parcel finds it
         * under that name through reflection when a ModelListBean is read with readParcelable and
         * similar calls.
         */
        public static final Creator<ModelListBean> CREATOR = new Creator<ModelListBean>() {
            @Override
            public ModelListBean createFromParcel(Parcel in) {
                return new ModelListBean(in);
            }

            @Override
            public ModelListBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, which the Parcel then fills.
                return new ModelListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means no file descriptors are among the written values.
            return 0;
        }

        /**
         * Writes all 26 fields in a fixed order that matches the Parcel constructor; the flags
         * argument i is ignored.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(SoldoutStr);
            // Writes the boolean as a 1 or 0 byte; isVr and IsDeleted use the same pattern.
            parcel.writeByte((byte) (Soldout ? 1 : 0));
            parcel.writeDouble(Price);
            parcel.writeString(Pricestr);
            parcel.writeDouble(Area);
            parcel.writeInt(Ismainforce);
            parcel.writeInt(ModeTypeID);
            parcel.writeString(MainforceURL);
            parcel.writeInt(SalesStatusNew);
            parcel.writeByte((byte) (isVr ? 1 : 0));
            parcel.writeString(bigImg);
            parcel.writeInt(ImgID);
            parcel.writeString(Title);
            parcel.writeString(Description);
            parcel.writeString(SmallImgPath);
            parcel.writeString(BigImgPath);
            parcel.writeString(DateAndTime);
            parcel.writeInt(NewHouse01);
            parcel.writeInt(ImgTypeID);
            parcel.writeByte((byte) (IsDeleted ? 1 : 0));
            parcel.writeInt(orderindex);
            parcel.writeString(keywords);
            parcel.writeString(outLink);
            parcel.writeInt(HouseTypeID);
            parcel.writeStringList(TitleFormat);
            // writeTypedList calls writeToParcel on each AllModelImgsBean in turn, so the nested
            // class must also keep its write order matched to its own Parcel constructor.
            parcel.writeTypedList(allModelImgs);
        }


        /**
         * Nested image entry with a title, two image paths and a list of strings; writeToParcel
         * and its Parcel constructor handle them in that order.
         */
        public static class AllModelImgsBean implements Parcelable {

            private String title;
            private String SmallImgPath;
            private String BigImgPath;
            /**
             * Declared as List but rebuilt from a Parcel as an ArrayList through
             * createStringArrayList; the setter keeps whatever list it is given.
             */
            private List<String> titleFormat;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSmallImgPath() {
                return SmallImgPath;
            }

            public void setSmallImgPath(String SmallImgPath) {
                this.SmallImgPath = SmallImgPath;
            }

            public String getBigImgPath() {
                return BigImgPath;
            }

            public void setBigImgPath(String BigImgPath) {
                this.BigImgPath = BigImgPath;
            }

            public List<String> getTitleFormat() {
                return titleFormat;
            }

            public void setTitleFormat(List<String> titleFormat) {
                this.titleFormat = titleFormat;
            }
            public AllModelImgsBean() {
            }


            /**
             * Reads title, SmallImgPath, BigImgPath and then titleFormat, mirroring writeToParcel;
             * a change on one side must be made on the other too.
             */
            protected AllModelImgsBean(Parcel in) {
                title = in.readString();
                SmallImgPath = in.readString();
                BigImgPath = in.readString();
                titleFormat = in.createStringArrayList();
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(title);
                parcel.writeString(SmallImgPath);
                parcel.writeString(BigImgPath);
                // writeStringList accepts any List, so a list of another kind set through the
                // setter still writes fine and comes back as an ArrayList.
                parcel.writeStringList(titleFormat);
            }

            /**
             * Used by createTypedArrayList in the Parcel constructor of ModelListBean to rebuild
             * each entry.
             */
            public static final Creator<AllModelImgsBean> CREATOR = new Creator<AllModelImgsBean>() {
                @Override
                public AllModelImgsBean createFromParcel(Parcel in) {
                    return new AllModelImgsBean(in);
                }

                @Override
                public AllModelImgsBean[] newArray(int size) {
                    return new AllModelImgsBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
