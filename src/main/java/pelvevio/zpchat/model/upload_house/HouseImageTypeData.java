/*
 * Holds a list of image types, each an ID and a name kept as strings; the getter hands back the
 * stored list itself, so callers that change it change this object.
 */
package pelvevio.zpchat.model.upload_house;

import java.util.List;

public class HouseImageTypeData {


    private List<ImgTypesBean> ImgTypes;

    public List<ImgTypesBean> getImgTypes() {
        return ImgTypes;
    }

    public void setImgTypes(List<ImgTypesBean> ImgTypes) {
        this.ImgTypes = ImgTypes;
    }

    /**
     * Pairs a type ID with its name; both stay null until set.
     */
    public static class ImgTypesBean {

        private String ImgTypeID;
        private String ImgTypeName;

        public String getImgTypeID() {
            return ImgTypeID;
        }

        public void setImgTypeID(String ImgTypeID) {
            this.ImgTypeID = ImgTypeID;
        }

        public String getImgTypeName() {
            return ImgTypeName;
        }

        public void setImgTypeName(String ImgTypeName) {
            this.ImgTypeName = ImgTypeName;
        }
    }
}
