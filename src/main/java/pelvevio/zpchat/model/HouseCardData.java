package pelvevio.zpchat.model;

import java.util.List;

/**
 * Content of GetHouseCards: one page of house cards that can be sent in chat.
 */
public class HouseCardData {

    private int totalCount;
    private List<ModelListBean> modelList;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    /**
     * One house. Its toString() is the content of the msgType 2 chat message, read back as
     * HouseBean.
     */
    public static class ModelListBean {
        private int houseid;//楼盘id
        private String housetype;//楼盘类型
        private String title;//楼盘名
        private String imgurl;//楼盘图片
        private String price;//价格
        private String address;//地址
        private String link;//楼盘详情链接
        /**
         * Selection flag of the send screen, not sent by the server. Accessors are isCheck and
         * setCheck.
         */
        private boolean isCheck;

        public int getHouseid() {
            return houseid;
        }

        public String getHousetype() {
            return housetype;
        }

        public String getTitle() {
            return title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getPrice() {
            return price;
        }

        public String getAddress() {
            return address;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        @Override
        public String toString() {
            // Same style as PersonalCardData: plain concatenation, numbers unquoted, string values
            // unescaped, and a null string field comes out as "null".
            return "{" +
                    "\"houseid\":" + houseid +
                    ", \"housetype\":\"" + housetype + '\"' +
                    ", \"title\":\"" + title + '\"' +
                    ", \"imgurl\":\"" + imgurl + '\"' +
                    ", \"price\":\"" + price + '\"' +
                    ", \"address\":\"" + address + '\"' +
                    ", \"link\":\"" + link + '\"' +
                    '}';
        }
    }
}
