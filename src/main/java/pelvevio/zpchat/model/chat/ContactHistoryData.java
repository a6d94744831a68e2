package pelvevio.zpchat.model.chat;

import java.util.List;

/**
 * GetContactHistory answer read through Retrofit (not wrapped in Response): the contacts a chat
 * message can be forwarded to.
 */
public class ContactHistoryData {

    private boolean Success;
    private String Result;
    private List<ContentBean> Content;

    public boolean isSuccess() {
        return Success;
    }

    public String getResult() {
        return Result;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    /**
     * One contact.
     */
    public static class ContentBean {
        private String id;//对方id，游客为空
        private String key;//游客key
        private String name;//昵称
        private String friendname;//好友备注
        private String photo;//头像
        private String lastMsg;//最后一条消息
        private String contactDate;//最后联系时间 yyyy-MM-dd HH:mm:ss

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getFriendname() {
            return friendname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getLastMsg() {
            return lastMsg;
        }

        public String getContactDate() {
            return contactDate;
        }
    }
}
