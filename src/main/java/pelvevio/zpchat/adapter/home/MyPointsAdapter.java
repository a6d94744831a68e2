/*
 * Binds each task entry from the find-screen data into one item_home_points row, showing its
 * title, its icon loaded through GlideUtil.loadImageGray, and its points description text.
 */
package pelvevio.zpchat.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.find_fm.FindFmData;
import pelvevio.zpchat.util.GlideUtil;

public class MyPointsAdapter extends BaseQuickAdapter<FindFmData.ReTaskBean, BaseViewHolder> {

    private Context mContext;

    public MyPointsAdapter(Context context, @Nullable List<FindFmData.ReTaskBean> data) {
        // The list may be null and goes straight to the base adapter, which holds it as the row
        // source; every row uses this one layout.
        super(R.layout.item_home_points, data);

        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindFmData.ReTaskBean item) {
        // The base adapter calls this for each row it binds, so all three fields are set again
        // even on a reused row.
        helper.setText(R.id.title_tv,item.getTitle());

        GlideUtil.loadImageGray((ImageView) helper.getView(R.id.content_img),item.getIcon());

        helper.setText(R.id.jf_dec_tv,item.getJfDescribe());
    }
}
