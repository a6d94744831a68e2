package pelvevio.zpchat.util;

import java.util.regex.Pattern;

/**
 * 聊天内容中的标签：
 * 表情 [::emoji{微笑}::]，链接 [::link{url}::]，
 * 上传的图片 [::image[w,h]{MD5:URI-0;TYPE-png;md5}::]，网络图片 [::image[w,h]{http://...}::]
 */
public class RegularUtil {

    /** 表情标签，整段即 FaceManager 的表情码 */
    public static final Pattern PATTERN_EMOJI = Pattern.compile("\\[::emoji\\{[^\\[\\]{}]+?\\}::\\]");

    /** 上传的图片标签（按 MD5 取图） */
    public static final Pattern PATTERN_IMAGE = Pattern.compile("\\[::image\\[\\d+,\\d+\\]\\{MD5:[^{}]*?\\}::\\]");

    /** 带完整地址的图片标签 */
    public static final Pattern PATTERN_IMAGE_HTTP = Pattern.compile("\\[::image\\[\\d+,\\d+\\]\\{https?://[^{}]*?\\}::\\]");

    /** 图片标签中的 "w,h" */
    public static final Pattern PATTERN_IMAGE_SIZE = Pattern.compile("(?<=\\[)\\d+,\\d+(?=\\])");

    /** 图片标签中最后一段，即文件 MD5 */
    public static final Pattern PATTERN_IMAGE_MD5 = Pattern.compile("(?<=;)[0-9a-zA-Z]+(?=\\}::\\])");

    /** 图片标签中的 "TYPE-png" */
    public static final Pattern PATTERN_IMAGE_FORMAT = Pattern.compile("TYPE-[0-9a-zA-Z]+");

    /** 网络图片标签中的地址 */
    public static final Pattern PATTERN_IMAGE_URL = Pattern.compile("https?://[^{}\\s]+");

    /** 链接标签 */
    public static final Pattern PATTERN_LINK = Pattern.compile("\\[::link\\{.+?\\}::\\]");
}
