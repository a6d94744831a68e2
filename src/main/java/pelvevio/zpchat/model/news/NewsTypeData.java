/*
 * Holds the list of news tabs, each pairing a numeric id with its display name.
 */
package pelvevio.zpchat.model.news;

import java.util.List;

/**
 * Content of getNewsType: the industry news tabs.
 */
public class NewsTypeData {

    /**
     * Stays null when the response lacks the key.
     */
    private List<TypeListBean> TypeList;

    public List<TypeListBean> getTypeList() {
        return TypeList;
    }

    public static class TypeListBean {
        private int TypeID;//类型id
        private String TypeName;//类型名

        public int getTypeID() {
            return TypeID;
        }

        public String getTypeName() {
            return TypeName;
        }
    }
}
