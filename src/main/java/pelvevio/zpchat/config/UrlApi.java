/*
 * Holds the server endpoint addresses used by the chat client, each built by appending a fixed
 * path to HOST2 when the class loads. toServer rewrites an address at call time, so the constants
 * keep their built-in hosts and only addresses passed through it are redirected.
 */
package pelvevio.zpchat.config;

public class UrlApi {

    public final static String HOST = "http://api.example";
    public final static String HOST1 = "http://push.example";

    public final static String HOST2 = "http://api.example";

    /**
     * Ends with a slash so an image file name can be appended directly.
     */
    public static final String IMAGE_URL = HOST2 + "/upload/ChatImImg/";

    public static final String ADD_FRIENDS_CLASS = HOST2 + "/api/im/AddFriendClass";//添加分组
    public static final String MODIFY_CLASS = HOST2 + "/api/im/RenameFriendClass";//修改分组
    public static final String POST_DEL_CLASS = HOST2 + "/api/im/DelFriendClass";//删除分组
    public static final String POST_DEL_FRIEND = HOST2 + "/api/im/DelFriend";//删除好友

    public static final String GET_EMOTICON = HOST2 + "/api/im/GetEmoticonList";
    public static final String GET_CHAT_MSG = HOST2 + "/api/im/GetChatHistory";
    public static final String GET_NEW_FRIENDS = HOST2 + "/api/im/GetFriendApply";//新的朋友
    public static final String GET_FRIENDS = HOST2 + "/api/im/GetFriendsClass";//好友列表
    public static final String SET_MSG_READ = HOST2 + "/api/im/SetMsgRead";//设置消息已读

    public static final String USER_GET_INFO = HOST2 + "/api/im/GetAppUserInfo";//获取用户信息
    public static final String POST_USER_HEAD_IMAGE = HOST2 + "/api/im/HeadUpload";//上传头像
    public static final String USER_LOGIN = HOST2 + "/api/Login/IMLogin";//登陆
    public static final String USER_PASSWORD = HOST2 + "/api/Login/ChangPassword";//修改密码
    public static final String URL_SEARCH = HOST2 + "/api/im/SearchContact";//搜索联系人,历史，列表（登陆之后）

    public static final String CHOOSE_CLASS = HOST2 + "/api/im/MoveFriend";//选择分组
    public static final String MODIFY_REMARKS = HOST2 + "/api/im/RenameFriendName";//修改备注

    public static final String ADD_FRIENDS = HOST2 + "/api/im/FriendApply";//上传-添加联系人
    public static final String REFUSE_FRIENDS = HOST2 + "/api/im/RefuseApply";//上传-拒绝联系人
    public static final String AGREE_FRIENDS = HOST2 + "/api/im/AgreeApply";//上传-同意添加联系人
    public static final String USER_UPLOAD_HEAD = HOST2 + "/api/im/HeadUpload";//上传个人头像

    public static final String SET_TOP = HOST2 + "/api/im/SetTop";//置顶
    public static final String CANCEL_TOP = HOST2 + "/api/im/CancelSetTop";//取消置顶
    public static final String DELETE_CONTACT = HOST2 + "/api/im/DelContactHistory";//删除联系人列表
    public static final String USER_MODIFY_INFO = HOST2 + "/api/im/ModifyInfo";//更新基本资料

    public static final String POST_CHAT_IMAGE = HOST2 + "/api/im/ImgUpload";//上传聊天图片

    public static final String GET_CONTACTS = HOST2 + "/api/im/GetContactHistory";//历史联系人列表

    /**
     * The system property "zpchat.server" (e.g. http://127.0.0.1:8089) points every request at one
     * stand-in server: it replaces the scheme and host of an absolute http(s) URL. Without it the
     * code's own hosts stand.
     */
    public static String toServer(String url) {
        String server = System.getProperty("zpchat.server");
        if (server == null || server.isEmpty() || url == null || !url.matches("(?i)https?://.*")) {
            return url;
        }
        int slash = url.indexOf('/', url.indexOf("//") + 2);
        return server.replaceAll("/+$", "") + (slash < 0 ? "/" : url.substring(slash));
    }
}
