package pelvevio.zpchat.model.chat;

import java.util.List;

/**
 * Content of GetHouseRedCards: the house-purchase red packets an agent can send in chat.
 */
public class HouseRedCardData {

    private List<ModelListBean> ModelList;

    public List<ModelListBean> getModelList() {
        return ModelList;
    }

    /**
     * One red packet. Its toString() is the content of the msgType 8 chat message, which the chat
     * list parses back into this class.
     */
    public static class ModelListBean {
        private String HouseName;//楼盘名
        private String Amount;//金额
        private String RedType;//红包类型
        private String Title;//标题
        /**
         * 0 not yet received; any other value received.
         */
        private int IsReceived;

        public String getHouseName() {
            return HouseName;
        }

        public String getAmount() {
            return Amount;
        }

        public String getRedType() {
            return RedType;
        }

        public int getIsReceived() {
            return IsReceived;
        }

        @Override
        public String toString() {
            // Same style as PersonalCardData: plain concatenation, numbers unquoted, string values
            // unescaped, and a null string field comes out as "null".
            return "{" +
                    "\"HouseName\":\"" + HouseName + '\"' +
                    ", \"Amount\":\"" + Amount + '\"' +
                    ", \"RedType\":\"" + RedType + '\"' +
                    ", \"Title\":\"" + Title + '\"' +
                    ", \"IsReceived\":" + IsReceived +
                    '}';
        }
    }
}
