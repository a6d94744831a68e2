/*
 * Fills the find screen's top grid from FindFmTopData entries, each holding a key, a Drawable, a
 * title and a count. convert loads the Drawable through Glide, sets the title and shows the count
 * badge only for positive counts. The key is carried on the entry but is not read while binding.
 */
package pelvevio.zpchat.adapter.find_fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;

public class TopGridAdapter extends BaseQuickAdapter<TopGridAdapter.FindFmTopData, BaseViewHolder> {

    /**
     * Key strings of the same type as FindFmTopData's key field; none of them is read in this
     * file.
     */
    public static final String KEY_SIGN = "key_sign";
    public static final String KEY_ANSWER = "key_answer";
    public static final String KEY_MAP_FIND = "key_map_find";
    public static final String KEY_NEWS = "key_news";
    public static final String KEY_PRICE_TREND = "key_price_trend";
    public static final String KEY_DP = "key_dp";
    public static final String KEY_WD = "key_wd";
    public static final String KEY_CALCULATOR = "key_calculator";


    private Context mContext;

    public TopGridAdapter(Context context, @Nullable List<FindFmTopData> data) {
        super(R.layout.item_find_fm_top, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindFmTopData item) {
        ImageView contentImg = helper.getView(R.id.content_img);
        Glide.with(mContext).load(item.getImageRes()).into(contentImg);
        TextView textView = helper.getView(R.id.content_title);
        textView.setText(item.getTitle());
        TextView column = helper.getView(R.id.column_tv);
        // Zero or negative counts hide the badge. For example, setColume(3) shows "3", while an
        // entry never given a count keeps 0 and shows none. Both branches set visibility because
        // rows are recycled.
        if (item.getColume() > 0) {
            column.setVisibility(View.VISIBLE);
            column.setText(item.getColume() + "");
        } else {
            column.setVisibility(View.GONE);
        }
    }


    /**
     * Plain holder for one grid cell. colume is not a constructor argument and starts at 0, so the
     * badge stays hidden until setColume gives it a positive value.
     */
    public static class FindFmTopData {
        private String key;
        private Drawable imageRes;
        private String title;
        private int colume;

        public FindFmTopData(String key, Drawable imageRes, String title) {
            this.key = key;
            this.imageRes = imageRes;
            this.title = title;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public Drawable getImageRes() {
            return imageRes;
        }

        public void setImageRes(Drawable imageRes) {
            this.imageRes = imageRes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getColume() {
            return colume;
        }

        public void setColume(int colume) {
            this.colume = colume;
        }
    }

}
