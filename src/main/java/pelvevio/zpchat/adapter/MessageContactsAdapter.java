/*
 * Fills the rows of the conversation list from Contacts items. Each row shows the friend name, or
 * the plain name when that is empty, a relative chat time, an unread badge and an avatar that
 * turns grey when the contact is offline. It also shows a preview of the last message: the text is
 * URL-decoded and link and image markers are rewritten. Message types 2, 5 and 6 are parsed as
 * JSON cards and shown as HTML, and all other types get animated emoji spans. Taps on the pin,
 * delete and row areas go to listeners supplied by the caller, which read the row position from
 * the Integer tag set on each bind.
 */
package pelvevio.zpchat.adapter;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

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
import pelvevio.zpchat.model.BusinessCardBean;
import pelvevio.zpchat.model.Contacts;
import pelvevio.zpchat.model.HouseBean;
import pelvevio.zpchat.model.HxCardBean;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.DateUtil;
import pelvevio.zpchat.util.RegularUtil;

public class MessageContactsAdapter extends BaseAdapter<Contacts> {
    private DeleteClickListener dListener;
    private TopClickListener tListener;
    private ItemClickListener itClickListener;
    /**
     * Holds the same list reference given to the superclass; the message preview and type are read
     * from it by position, not from the bound item.
     */
    private List<Contacts> datas;

    public MessageContactsAdapter(Activity context, List<Contacts> datas,
                                  ItemClickListener itClickListener,
                                  TopClickListener tListener,
                                  DeleteClickListener dListener) {
        super(context, datas);
        this.datas = datas;
        this.tListener = tListener;
        this.dListener = dListener;
        this.itClickListener = itClickListener;
    }

    @Override
    public BaseAdapter<Contacts>.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataViewHoler(inflateView(R.layout.item_message, parent));
    }

    class DataViewHoler extends BaseViewHolder {
        ImageView img_contacts_head = (ImageView) fv(R.id.img_contacts_head);
        TextView img_contacts_name = (TextView) fv(R.id.img_contacts_name);
        TextView img_contacts_message = (TextView) fv(R.id.img_contacts_message);
        TextView img_contacts_time = (TextView) fv(R.id.img_contacts_time);
        TextView img_contacts_unread = (TextView) fv(R.id.img_contacts_unread);
        LinearLayout item_contacts_top = (LinearLayout) fv(R.id.item_contacts_top);
        TextView item_set_top = (TextView) fv(R.id.item_set_top);
        LinearLayout item_contacts_delete = (LinearLayout) fv(R.id.item_contacts_delete);
        LinearLayout item_contacts_ll = (LinearLayout) fv(R.id.item_contacts_ll);

        public DataViewHoler(View view) {
            super(view);
        }

        @Override
        public void onBindData(Contacts data, int position) {
            // Pinned rows get a distinct background, and it is set on every bind so a recycled row
            // never keeps the previous item's look.
            if (data.getTotop()) {
                item_contacts_ll.setBackgroundResource(R.drawable.shape_totop_bg);
            } else {
                item_contacts_ll.setBackgroundResource(R.drawable.shape_totop_bg_un);
            }
            if (CommonUtils.isEmpty(data.getFriendname())) {
                setText(img_contacts_name, data.getName());
            } else {
                setText(img_contacts_name, data.getFriendname());
            }
            // Starts as the raw date string, so if parsing with the yyyy-MM-dd HH:mm:ss pattern
            // throws, the unformatted string is shown instead.
            String time = data.getContactDate();
            try {
                time = DateUtil.getChatTime(DateUtil.stringToLong(data.getContactDate(), "yyyy-MM-dd HH:mm:ss"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setText(img_contacts_time, time);
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // when the count drops to zero.
            if (data.getUnReadCount() > 0) {
                img_contacts_unread.setVisibility(View.VISIBLE);
                setText(img_contacts_unread, data.getUnReadCount() + "");
            } else {
                img_contacts_unread.setVisibility(View.INVISIBLE);
            }
            // The pin button label flips between cancel and pin to top, matching the current
            // pinned state.
            if (data.getTotop()) {
                item_set_top.setText("取消");
            } else {
                item_set_top.setText("置顶");
            }
            loadImage(img_contacts_head, data.getPhoto());
            // A saturation of 1 keeps the avatar's colours and 0 renders it in greyscale; the
            // filter is reapplied on each bind because recycled ImageViews keep their old filter.
            ColorMatrix cm = new ColorMatrix();
            if (data.getOnline()) {
                cm.setSaturation(1);
            } else {
                cm.setSaturation(0);
            }
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            img_contacts_head.setColorFilter(filter);
            // Each clickable view carries the adapter position as an Integer tag, which the
            // listener classes below cast back in onClick; a non-Integer tag would make that cast
            // fail.
            item_contacts_top.setOnClickListener(tListener);
            item_contacts_top.setTag(position);
            item_contacts_delete.setOnClickListener(dListener);
            item_contacts_delete.setTag(position);
            item_contacts_ll.setOnClickListener(itClickListener);
            item_contacts_ll.setTag(position);
            String content = datas.get(position).getLastMsg();
            // A null last message still goes through the emoji conversion, with an empty string,
            // so the preview is cleared rather than left over from a recycled row.
            if (content == null) {
                setText(img_contacts_message, convertNormalStringToSpannableString("", img_contacts_message));
            } else {
                try {
                    // escape stray '%' so the decoder does not reject them
                    content = content.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    // For example, "50% off" becomes "50%25 off" in the line above and decodes
                    // back to "50% off". URLDecoder also turns every '+' into a space.
                    content = URLDecoder.decode(content, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Each link match replaces the whole preview with that match, minus its "[::link{"
                // and "}::]" wrappers, so after the loop only the last link's inner text remains.
                Matcher matcher_link = RegularUtil.PATTERN_LINK.matcher(content);
                while (matcher_link.find()) {
                    String str = matcher_link.group();
                    content = str.replace("[::link{", "").replace("}::]", "");
                }
                Matcher matcher_img = RegularUtil.PATTERN_IMAGE.matcher(content);
                // Only the first image match is looked for, but String.replace swaps every
                // occurrence of that exact text for the picture label.
                if (matcher_img.find()) {
                    content = content.replace(matcher_img.group(), "【图片】");
                }
                Matcher matcher_http_img = RegularUtil.PATTERN_IMAGE_HTTP.matcher(content);
                if (matcher_http_img.find()) {
                    content = content.replace(matcher_http_img.group(), "【图片】");
                }
                // Types 2, 5 and 6 treat the decoded text as JSON for a house, a house-type card
                // or a business card. If Gson yields null, the unchanged text is passed to
                // Html.fromHtml.
                int msgtype = datas.get(position).getMsgtype();
                switch (msgtype) {
                    case 2:
                        Gson gson = new Gson();
                        HouseBean houseBean = gson.fromJson(content, HouseBean.class);
                        if (houseBean != null) {
                            content = "咨询楼盘<font color='#FF0000'>【" + houseBean.getTitle() + "】</font> ";
                        }
                        img_contacts_message.setText(Html.fromHtml(content, null, null));
                        break;
                    case 5:
                        Gson gson5 = new Gson();
                        HxCardBean hxCardBean = gson5.fromJson(content, HxCardBean.class);
                        if (hxCardBean != null) {
                            content = "咨询户型<font color='#FF0000'>【" + hxCardBean.getHousename() + hxCardBean.getName() + "】</font>";
                        }
                        img_contacts_message.setText(Html.fromHtml(content, null, null));

                        break;
                    case 6:
                        Gson gson6 = new Gson();
                        BusinessCardBean cardBean = gson6.fromJson(content, BusinessCardBean.class);
                        if (cardBean != null) {
                            content = "名片:<font color='#6069F4'>【" + cardBean.getName() + "】</font>";
                        }
                        img_contacts_message.setText(Html.fromHtml(content, null, null));
                        break;
                    default:
                        // All other types get emoji spans; the HTML branches above skip the emoji
                        // conversion.
                        setText(img_contacts_message, convertNormalStringToSpannableString(content, img_contacts_message));
                        break;
                }

            }
        }
    }

    /**
     * Turns a click into a position callback, using the Integer tag set on the pin view during
     * binding.
     */
    public abstract static class TopClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            topOnClick((Integer) v.getTag(), v);
        }

        public abstract void topOnClick(int position, View v);
    }

    /**
     * Same tag-to-position pattern as the pin listener, for the delete area.
     */
    public abstract static class DeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            deleteOnClick((Integer) v.getTag(), v);
        }

        public abstract void deleteOnClick(int position, View v);
    }

    /**
     * Same tag-to-position pattern, for a tap on the whole row.
     */
    public abstract static class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ItemOnClick((Integer) v.getTag(), v);
        }

        public abstract void ItemOnClick(int position, View v);
    }

    /**
     * Trims the text and scans it for PATTERN_EMOJI matches. A match shorter than 18 characters is
     * looked up in FaceManager, and a result other than -1 names a raw resource that is decoded as
     * an animated GIF. Each GIF frame update calls postInvalidate on the TextView so the span
     * redraws. Matches that are unknown or too long stay as plain text.
     */
    private SpannableString convertNormalStringToSpannableString(String facetext, final TextView tv) {
        String tempText = facetext;
        SpannableString spannableString = SpannableString.valueOf(tempText.trim());
        Matcher m = RegularUtil.PATTERN_EMOJI.matcher(spannableString);
        while (m.find()) {
            AnimatedImageSpan span = null;
            String tempText1 = m.group(0);
            int start = m.start();
            int end = m.end();

            // A match of 18 or more characters is skipped by the continue and keeps its original
            // text.
            if ((end - start) < 18) {
                int k = FaceManager.getInstance().getFaceId(tempText1);
                if (-1 != k) {
                    span = new AnimatedImageSpan(new AnimatedGifDrawable(context.getResources().openRawResource(k), new AnimatedGifDrawable.UpdateListener() {
                        @Override
                        public void update() {
                            tv.postInvalidate();
                        }
                    }));
                }
            } else {
                continue;
            }
            // get() on the fresh WeakReference returns the span at once, because the local
            // variable still holds it strongly; the span stored is the object itself.
            if (span != null)
                spannableString.setSpan(new WeakReference<AnimatedImageSpan>(span).get(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

}
