/*
 * Renders consultation rows: avatar, name, message, send time and house name, plus a click hook on
 * the submit view. The message is formatted according to msgtype. Types 2, 5 and 6 hold JSON that
 * Gson parses into house, floor-plan and business-card beans, shown as colored HTML summaries.
 * Every other type is plain text, and its emoji codes are replaced by animated GIF spans.
 */
package pelvevio.zpchat.adapter;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;

import pelvevio.zpchat.R;
import pelvevio.zpchat.em.AnimatedGifDrawable;
import pelvevio.zpchat.em.AnimatedImageSpan;
import pelvevio.zpchat.em.FaceManager;
import pelvevio.zpchat.model.BusinessCardBean;
import pelvevio.zpchat.model.HouseBean;
import pelvevio.zpchat.model.HxCardBean;
import pelvevio.zpchat.model.RushAnswerListData;
import pelvevio.zpchat.util.RegularUtil;

public class AnswerRvAdapter extends BaseQuickAdapter<RushAnswerListData.ContentBean, BaseViewHolder> {
    public AnswerRvAdapter(@Nullable List<RushAnswerListData.ContentBean> data) {
        super(R.layout.item_answer_rv, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, RushAnswerListData.ContentBean item) {
        CircleImageView item_photo_iv = helper.getView(R.id.item_photo_iv);
        Glide.with(item_photo_iv.getContext()).load(item.getUserinfo().getPhoto()).into(item_photo_iv);
        helper.setText(R.id.item_name_tv, item.getUserinfo().getName());
        // Sets the raw content first; the switch below always overwrites it with the formatted
        // version.
        helper.setText(R.id.item_content_tv, item.getContent());
        TextView item_content_tv = helper.getView(R.id.item_content_tv);
        String content = item.getContent();
        switch (item.getMsgtype()) {
            case 2: // 楼盘
                // Gson's fromJson returns null for null or empty content, and that case falls back
                // to rendering the raw content as HTML.
                HouseBean houseBean = new Gson().fromJson(content, HouseBean.class);
                if (houseBean != null) {
                    item_content_tv.setText(Html.fromHtml("咨询楼盘<font color='#FF0000'>【" + houseBean.getTitle() + "】</font> ", null, null));
                } else {
                    item_content_tv.setText(Html.fromHtml(content, null, null));
                }
                break;
            case 5: // 户型
                HxCardBean hxCardBean = new Gson().fromJson(content, HxCardBean.class);
                if (hxCardBean != null) {
                    // housename and name are joined with no separator; for example "Tower A" and
                    // "Type B" show as 【Tower AType B】.
                    item_content_tv.setText(Html.fromHtml("咨询户型<font color='#FF0000'>【" + hxCardBean.getHousename() + hxCardBean.getName() + "】</font>", null, null));
                } else {
                    item_content_tv.setText(Html.fromHtml(content, null, null));
                }
                break;
            case 6: // 名片
                BusinessCardBean businessCardBean = new Gson().fromJson(content, BusinessCardBean.class);
                if (businessCardBean != null) {
                    item_content_tv.setText(Html.fromHtml("名片:<font color='#6069F4'>【" + businessCardBean.getName() + "】</font>", null, null));
                } else {
                    item_content_tv.setText(Html.fromHtml(content, null, null));
                }
                break;
            default:
                // The default case covers plain text and any msgtype not listed above.
                item_content_tv.setText(convertNormalStringToSpannableString(content, item_content_tv));
                break;
        }
        helper.setText(R.id.item_time_tv, "咨询时间：" + item.getSendtime());
        helper.setText(R.id.house_name_tv, item.getHousename());
        // Taps on the submit view reach the adapter's child click listener along with this row's
        // position.
        helper.addOnClickListener(R.id.item_submit_tv);
    }

    /**
     * Scans the trimmed message for codes matched by RegularUtil.PATTERN_EMOJI. Each match that
     * FaceManager maps to a raw GIF resource is covered with an AnimatedImageSpan; matches without
     * a resource stay as text. Every GIF frame update invalidates the TextView so the animation
     * redraws.
     */
    private SpannableString convertNormalStringToSpannableString(String message, final TextView item_content_tv) {
        String hackTxt;
        // The text is trimmed before matching, so span offsets refer to the same string the
        // TextView receives.
        SpannableString value = SpannableString.valueOf(message.trim());
        Matcher localMatcher = RegularUtil.PATTERN_EMOJI.matcher(value);
        while (localMatcher.find()) {
            hackTxt = localMatcher.group(0);
            int k = localMatcher.start();
            int m = localMatcher.end();
            // Only matches shorter than 18 characters are looked up. A match from index 4 to 10
            // (length 6) qualifies; one covering 20 characters is left as plain text.
            if (m - k < 18) {
                int resId = FaceManager.getInstance().getFaceId(hackTxt);
                // getFaceId returns -1 when the code has no face resource, and such matches get no
                // span.
                if (-1 != resId) {
                    WeakReference<AnimatedImageSpan> drawableWeakReference = new WeakReference<>(new AnimatedImageSpan(new AnimatedGifDrawable(mContext.getResources().openRawResource(resId), new AnimatedGifDrawable.UpdateListener() {
                        @Override
                        public void update() {
                            // postInvalidate may be called from any thread, so GIF updates do not
                            // have to arrive on the UI thread.
                            item_content_tv.postInvalidate();
                        }
                    })));
                    value.setSpan(drawableWeakReference.get(), k, m, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return value;
    }

}
