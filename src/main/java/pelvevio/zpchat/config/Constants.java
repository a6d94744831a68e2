/*
 * Global configuration values: the agreement page address, the app's external storage folders,
 * preferences key names, file names for stored images, and two debug flags. The folders nest under
 * the storage root, so SD_IMG_PATH is the storage path followed by /zpchat/img, and
 * SD_DOWNLOAD_PATH is the storage path followed by /zpchat/download.
 */
package pelvevio.zpchat.config;

import android.os.Environment;

/**
 * 描述:全局常量池.底层运行所需要的一些配置参数
 */
public class Constants {

    public static final String URL_agreement = "http://portal.example/copyrights/agreement.aspx";//协议url
    /** 我们的根文件目录名字 */
    public static final String ROOT_DIR_NAME = "zpchat";

    /** 外卡SD根目录路径 */
    public static final String SD_STORAGE_PATH = Environment // 内存卡路径
            .getExternalStorageDirectory().getPath();

    /** 外卡文件主目录 */
    public static final String SD_FILE_PATH = SD_STORAGE_PATH + "/"
            + ROOT_DIR_NAME;

    /** 外卡文件.下载目录 */
    public static final String SD_DOWNLOAD_PATH = SD_FILE_PATH + "/download";

    /** 外卡文件.用于存放图片的 */
    public static final String SD_IMG_PATH = SD_FILE_PATH + "/img";
    public static final String IS_FIRST_START ="is_first_start";

    //SharedPreferences中存储用户信息的key
    public static final String USER_INFO = "user_info";
    public static final String USER_HEAD_IMG="avatar.jpg";
    public static final String CHAT_IMG="chat.jpg";
    public static final String AU_HEAD_IMG="head.jpg";
    public static final String AU_BUSINESS_IMG="business.jpg";
    public static final String AU_CARD_IMG="card.jpg";
    public static final boolean BEBUG = true;  //true
    public static final boolean DEBUG_LOG = true;
}
