/*
 * Binds recommended tasks into item_find_bottom rows, each with a title, a description, a points
 * description and an icon loaded through GlideUtil.loadImageGray. A hot badge image appears only
 * when the bean carries a non-empty hot icon.
 */
package pelvevio.zpchat.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.TaskCenterData;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;

public class TaskCenterTopAdapter extends BaseQuickAdapter<TaskCenterData.ReTaskBean, BaseViewHolder> {

    private Context mContext;

    public TaskCenterTopAdapter(Context ctx, @Nullable List<TaskCenterData.ReTaskBean> data) {
        super(R.layout.item_find_bottom, data);
        this.mContext=ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterData.ReTaskBean item) {
        helper.setText(R.id.title_1, item.getTitle())
                .setText(R.id.describe_tv, item.getDescribe());
        GlideUtil.loadImageGray((ImageView) helper.getView(R.id.content_img), item.getIcon());
        helper.setText(R.id.jf_dec_tv, item.getJfDescribe());
        //热点标签
        ImageView hotTipsImg=helper.getView(R.id.hot_tips_img);
        // Both branches set the badge's visibility, so a recycled row that showed a badge for an
        // earlier task hides it when the new task has none. GONE also removes the badge's space
        // from the layout.
        if(StringUtil.isNotEmpty(item.getHotIcon())){
            hotTipsImg.setVisibility(View.VISIBLE);
            GlideUtil.loadImageGray(hotTipsImg, item.getHotIcon());
        }
        else{
            hotTipsImg.setVisibility(View.GONE);
        }
    }
}
