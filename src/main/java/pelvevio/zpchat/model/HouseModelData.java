package pelvevio.zpchat.model;

import java.util.List;

/**
 * Content of GetHouseModels: one page of a house's floor plans that can be sent in chat.
 */
public class HouseModelData {

    private int totalCount;
    private List<ModelListBean> modelList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    /**
     * One floor plan. Its toString() is the content of the msgType 5 chat message, which the chat
     * list parses back into this class.
     */
    public static class ModelListBean {
        private String name;//户型名
        private String imgurl;//户型图
        private String structure;//户型结构，如 3室2厅2卫
        private String housename;//楼盘名
        private String info;//面积等说明
        private String linkurl_3g;//移动端户型详情链接
        /**
         * Selection flag of the send screen, not sent by the server. Accessors are isCheck and
         * setCheck.
         */
        private boolean isCheck;

        public String getName() {
            return name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getStructure() {
            return structure;
        }

        public String getHousename() {
            return housename;
        }

        public String getInfo() {
            return info;
        }

        public String getLinkurl_3g() {
            return linkurl_3g;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        @Override
        public String toString() {
            // Same style as PersonalCardData: plain concatenation, string values unescaped, and a
            // null string field comes out as "null".
            return "{" +
                    "\"name\":\"" + name + '\"' +
                    ", \"imgurl\":\"" + imgurl + '\"' +
                    ", \"structure\":\"" + structure + '\"' +
                    ", \"housename\":\"" + housename + '\"' +
                    ", \"info\":\"" + info + '\"' +
                    ", \"linkurl_3g\":\"" + linkurl_3g + '\"' +
                    '}';
        }
    }
}
