package pelvevio.zpchat.model.chat;

import java.util.List;

/**
 * Content of GetHouseActivityCards: the travel-subsidy cards an agent can send in chat.
 */
public class HouseActivityCardData {

    private List<ModelListBean> ModelList;

    public List<ModelListBean> getModelList() {
        return ModelList;
    }

    /**
     * One travel-subsidy card. Its toString() is the content of the msgType 7 chat message, which
     * the chat list parses back into this class.
     */
    public static class ModelListBean {
        private String Tag;//标签
        private String Title;//补贴标题
        private String HouseName;//楼盘名
        /**
         * 0 not yet received; any other value received.
         */
        private int IsReceived;

        public String getTag() {
            return Tag;
        }

        public String getTitle() {
            return Title;
        }

        public String getHouseName() {
            return HouseName;
        }

        public int getIsReceived() {
            return IsReceived;
        }

        @Override
        public String toString() {
            // Same style as PersonalCardData: plain concatenation, numbers unquoted, string values
            // unescaped, and a null string field comes out as "null".
            return "{" +
                    "\"Tag\":\"" + Tag + '\"' +
                    ", \"Title\":\"" + Title + '\"' +
                    ", \"HouseName\":\"" + HouseName + '\"' +
                    ", \"IsReceived\":" + IsReceived +
                    '}';
        }
    }
}
