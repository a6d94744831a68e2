/*
 * Binds contact history entries to message-list rows with name, chat-style time, avatar and a
 * readable last message. The raw message is URL-decoded, link markup is reduced to its inner text,
 * and image references become a placeholder. Emoji codes are then replaced by animated spans that
 * redraw the row's text view on each frame.
 */
package pelvevio.zpchat.adapter.chat;

import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.List;
import java.util.regex.Matcher;

import pelvevio.zpchat.R;
import pelvevio.zpchat.em.AnimatedGifDrawable;
import pelvevio.zpchat.em.AnimatedImageSpan;
import pelvevio.zpchat.em.FaceManager;
import pelvevio.zpchat.model.chat.ContactHistoryData;
import pelvevio.zpchat.util.DateUtil;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.RegularUtil;
import pelvevio.zpchat.util.StringUtil;

public class ChatListRvAdapter  extends BaseQuickAdapter<ContactHistoryData.ContentBean,BaseViewHolder> {
    public ChatListRvAdapter(@Nullable List<ContactHistoryData.ContentBean> data) {
        super(R.layout.item_message_2, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ContactHistoryData.ContentBean item) {
        // A set friend name takes priority; otherwise the contact's own name is shown.
        String name = "";
        if (StringUtil.isEmpty(item.getFriendname())) {
            name = item.getName();
        } else {
            name = item.getFriendname();
        }
        helper.setText(R.id.img_contacts_name,name);

        String contactDate = item.getContactDate();
        // If the stored date does not parse with this pattern, the raw string is kept and shown.
        try {
            Long timel = DateUtil.stringToLong(item.getContactDate(), "yyyy-MM-dd HH:mm:ss");
            contactDate = DateUtil.getChatTime(timel);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.img_contacts_time,contactDate);



        TextView textView = helper.getView(R.id.img_contacts_message);

        // A null last message clears the text so a recycled row does not keep an older message.
        if (item.getLastMsg() == null) {
            textView.setText("");
        } else {
            String msg = item.getLastMsg();
            // A lone "%" is escaped as "%25" so URLDecoder accepts it; "100%" becomes "100%25" and
            // decodes back to "100%". Valid escapes such as "%E4" are left alone.
            try {
                //如果输入"%"，进行转换处理
                msg = msg.replaceAll("%(?![0-9a-fA-F]{2})", "%25");

                //解码操作
                msg = URLDecoder.decode(msg, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            //判断是否为金刚区链接、连接数据
            Matcher m = RegularUtil.PATTERN_LINK.matcher(msg);
            // The matcher runs over the decoded text, so each match replaces msg with that link's
            // contents minus the markers; with several links the last one wins.
            while (m.find()) {
                msg = m.group();
                if (!StringUtil.isEmpty(msg)) {
                    msg = msg.replace("[::link{", "").replace("}::]", "");
                }
            }

            //判断是否为图片
            Matcher m2 = RegularUtil.PATTERN_IMAGE.matcher(msg);
            // Only the first image match is found, but replace changes every identical occurrence
            // to the placeholder.
            if (m2.find()) {
                if (!StringUtil.isEmpty(msg)) {
                    msg = msg.replace(m2.group(), "【图片】");
                }
            }

            //url包含imgagehttp
            Matcher m3 = RegularUtil.PATTERN_IMAGE_HTTP.matcher(msg);
            String msgStr = msg;
            // msgStr stays equal to msg unless an http image reference is found and replaced.
            if (m3.find()) {
                if (!StringUtil.isEmpty(msg)) {
                    msgStr = msg.replace(m3.group(), "【图片】");
                }
            }
            textView.setText(convertNormalStringToSpannableString(msgStr, textView));
        }

        ImageView headIv = helper.getView(R.id.img_contacts_head);

        // The avatar is loaded from the contact's photo through the project's Glide helper.
        GlideUtil.loadOfAvatar(headIv, item.getPhoto());

    }

    /**
     * 将字符串中的部分字符转化为特殊格式
     */
    private SpannableString convertNormalStringToSpannableString(String message, final TextView mTextView) {
        // The message is trimmed before matching, so span offsets refer to the trimmed text.
        SpannableString value = SpannableString.valueOf(message.trim());

        Matcher localMatcher = RegularUtil.PATTERN_EMOJI.matcher(value);
        while (localMatcher.find()) {
            String str2 = localMatcher.group(0);
            int k = localMatcher.start();
            int m = localMatcher.end();
            // Only matches shorter than 18 characters are looked up; FaceManager returns -1 for
            // unknown codes, which stay as text.
            if (m - k < 18) {
                int faceId = FaceManager.getInstance().getFaceId(str2);
                if (-1 != faceId) {
                    // The raw GIF resource is read through the text view's own context, and each
                    // frame update calls postInvalidate so the view redraws.
                    WeakReference<AnimatedImageSpan> faceImage = new WeakReference<>(new AnimatedImageSpan(new AnimatedGifDrawable(mTextView.getContext().getResources().openRawResource(faceId), new AnimatedGifDrawable.UpdateListener() {
                        @Override
                        public void update() {
                            mTextView.postInvalidate();
                        }
                    })));
                    value.setSpan(faceImage.get(), k, m, 18);
                }
            }
        }

        return value;
    }
}
