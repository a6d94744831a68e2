/*
 * Renders a task ranking list in which a row's rank comes from its adapter position, not from the
 * bean. The first three rows show a fixed drawable in index_img, and later rows show a 1-based
 * number in index_tv. Avatar, name, main house and integral come from the bean.
 */
package pelvevio.zpchat.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.mine.TaskCenterData;
import pelvevio.zpchat.util.GlideUtil;

public class TaskCenterBottomAdapter extends BaseQuickAdapter<TaskCenterData.TaskRankingBean, BaseViewHolder> {

    /**
     * Used only to look up the rank drawables, so it must be non-null before any row at position 0
     * to 2 binds.
     */
    private Context mContext;

    public TaskCenterBottomAdapter(Context ctx, @Nullable List<TaskCenterData.TaskRankingBean> data) {
        super(R.layout.item_task_center_bottom, data);
        this.mContext=ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterData.TaskRankingBean item) {
        ImageView indexImg=helper.getView(R.id.index_img);
        TextView indexTv=helper.getView(R.id.index_tv);
        // Each branch sets the visibility of both views because rows are recycled: a row that once
        // showed an image may be reused for position 5 and must hide it.
        if(helper.getAdapterPosition()==0){
            indexTv.setVisibility(View.INVISIBLE);
            indexImg.setVisibility(View.VISIBLE);
            indexImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.task_slice_one));
        }
        else if(helper.getAdapterPosition()==1){
            indexTv.setVisibility(View.INVISIBLE);
            indexImg.setVisibility(View.VISIBLE);
            indexImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.task_slice_two));
        }
        else if(helper.getAdapterPosition()==2){
            indexTv.setVisibility(View.INVISIBLE);
            indexImg.setVisibility(View.VISIBLE);
            indexImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.task_slice_three));
        }
        else if(helper.getAdapterPosition()>2){
            indexTv.setVisibility(View.VISIBLE);
            indexImg.setVisibility(View.INVISIBLE);
            // Position 3 shows "4", because one is added to turn the 0-based position into a rank.
            indexTv.setText((helper.getAdapterPosition()+1)+"");
        }

        GlideUtil.loadAvatarOfPig((ImageView) helper.getView(R.id.my_head_img), item.getPersonalLogo());
        helper.setText(R.id.agent_name_tv, item.getPersonalName());
        helper.setText(R.id.house_tv, "主营楼盘："+item.getMainHouse());
        // An integral of 120 shows as "120分".
        helper.setText(R.id.integral_tv, item.getIntegral()+"分");
    }
}
