/*
 * Binds contact search results to rows showing name, relative time, unread count, avatar and a
 * readable last message. Each bind first URL-decodes the raw last message. It then collapses link
 * markup to its inner text and swaps image references for a placeholder. Finally it turns emoji
 * codes into animated spans that redraw their text view on each frame. Context, data list, view
 * lookup, text setting and image loading come from the BaseAdapter superclass.
 */
package pelvevio.zpchat.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.text.ParseException;
import java.util.List;
import java.util.regex.Matcher;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseAdapter;
import pelvevio.zpchat.em.AnimatedGifDrawable;
import pelvevio.zpchat.em.AnimatedImageSpan;
import pelvevio.zpchat.em.FaceManager;
import pelvevio.zpchat.model.Contacts;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.DateUtil;
import pelvevio.zpchat.util.RegularUtil;

public class SearchAdapter extends BaseAdapter<Contacts> {


    public SearchAdapter(Activity context, List<Contacts> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same item_search row.
        return new DataViewHoler(inflateView(R.layout.item_search, parent));
    }

    /**
     * Finds the five row views once at construction, then fills them on each bind.
     */
    class DataViewHoler extends BaseViewHolder {

        ImageView img_contacts_head;
        TextView img_contacts_name;
        TextView img_contacts_message;
        TextView img_contacts_time;
        TextView img_contacts_unread;

        public DataViewHoler(View itemView) {
            super(itemView);
            img_contacts_head = (ImageView) fv(R.id.img_contacts_head);
            img_contacts_name = (TextView) fv(R.id.img_contacts_name);
            img_contacts_message = (TextView) fv(R.id.img_contacts_message);
            img_contacts_time = (TextView) fv(R.id.img_contacts_time);
            img_contacts_unread = (TextView) fv(R.id.img_contacts_unread);
        }

        @Override
        public void onBindData(Contacts bean, int position) {
            // The friend name is used when it is set; otherwise the contact's own name is shown.
            if (CommonUtils.isEmpty(bean.getFriendname())) {
                setText(img_contacts_name, bean.getName());
            } else {
                setText(img_contacts_name, bean.getFriendname());
            }
            String time = bean.getContactDate();
            // The stored date is turned into a chat-style time; if it does not match the pattern,
            // the raw string is shown unchanged.
            try {
                Long timel = DateUtil.stringToLong(time, "yyyy-MM-dd HH:mm:ss");
                time = DateUtil.getChatTime(timel);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setText(img_contacts_time, time);
            // A positive unread count is written as text; zero or less only hides the badge,
            // leaving its space in the layout.
            if (bean.getUnReadCount() > 0) {
                setText(img_contacts_unread, bean.getUnReadCount() + "");
            } else {
                img_contacts_unread.setVisibility(View.INVISIBLE);
            }
            loadImage(img_contacts_head, bean.getPhoto());
            // The message is read from the adapter's list at this position, not from bean; a null
            // message shows as empty text.
            if (datas.get(position).getLastMsg() == null) {
                setText(img_contacts_message, convertNormalStringToSpannableString("", img_contacts_message));
            } else {
                String msg = datas.get(position).getLastMsg();

                // A "%" not followed by two hex digits is escaped as "%25" so the decoder accepts
                // it: "50% off" becomes "50%25 off" and decodes back to "50% off". The decoder
                // also turns "+" into a space.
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
                // The matcher scans the decoded message, so each match overwrites msg with that
                // link's text minus its "[::link{" and "}::]" markers; with several links only the
                // last one's inner text remains.
                while (m.find()) {
                    msg = m.group();
                    msg = msg.replace("[::link{", "").replace("}::]", "");
                }

                //判断是否为图片
                Matcher m2 = RegularUtil.PATTERN_IMAGE.matcher(msg);
                // Only the first image match is searched, but replace swaps every occurrence of
                // that exact text for the placeholder.
                if (m2.find()) {
                    msg = msg.replace(m2.group(), "[图片]");
                }
                //判断是否为图片
                Matcher m3 = RegularUtil.PATTERN_IMAGE_HTTP.matcher(msg);
                String msgStr = msg;
                // msgStr keeps msg unchanged unless an http image reference is found, which then
                // becomes the placeholder.
                if (m3.find()) {
                    msgStr = msg.replace(m3.group(), "[图片]");
                }
                setText(img_contacts_message, convertNormalStringToSpannableString(msgStr, img_contacts_message));
            }

        }

        /**
         * Builds the displayed text from the trimmed message and attaches an animated image span
         * over each recognised emoji code.
         */
        private SpannableString convertNormalStringToSpannableString(String message, final TextView mTextView) {
            SpannableString value = SpannableString.valueOf(message.trim());

            Matcher localMatcher = RegularUtil.PATTERN_EMOJI.matcher(value);
            while (localMatcher.find()) {
                String str2 = localMatcher.group(0);
                int k = localMatcher.start();
                int m = localMatcher.end();
                // A match is converted only when it is shorter than 18 characters; longer matches
                // stay as plain text.
                if (m - k < 18) {
                    int faceId = FaceManager.getInstance().getFaceId(str2);
                    // FaceManager returns -1 for a code it does not know, and such text is left as
                    // is.
                    if (-1 != faceId) {
                        WeakReference<AnimatedImageSpan> faceImage = new WeakReference<>(new AnimatedImageSpan(new AnimatedGifDrawable(context.getResources().openRawResource(faceId), new AnimatedGifDrawable.UpdateListener() {
                            @Override
                            public void update() {
                                // Each frame update of the GIF asks the text view to redraw, which
                                // is how the emoji animates.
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


}
