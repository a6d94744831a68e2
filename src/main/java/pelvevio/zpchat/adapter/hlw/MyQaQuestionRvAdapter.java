/*
 * Shows each question entry of MyQuestionListData using the same row layout as the general
 * question list. It binds the same views except the date: the indented title, tag, answer count,
 * and an answer preview that appears only when an answer with content exists. The answerer's
 * avatar is loaded inline through Glide with a round crop and the default gray avatar as
 * placeholder and error image.
 */
package pelvevio.zpchat.adapter.hlw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.hlw.MyQuestionListData;
import pelvevio.zpchat.util.StringUtil;

public class MyQaQuestionRvAdapter extends BaseQuickAdapter<MyQuestionListData.ModelListBean, BaseViewHolder> {
    public MyQaQuestionRvAdapter(@Nullable List<MyQuestionListData.ModelListBean> data) {
        // Shares item_hlw_list_rv with HlwListRvAdapter, so the view ids in that layout must stay
        // in step with both adapters.
        super(R.layout.item_hlw_list_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionListData.ModelListBean item) {
        helper.setText(R.id.item_ask_tv, "　　" + item.getQ_title());

        LinearLayout llAnswer = (LinearLayout) helper.getView(R.id.item_answer_all_ll);

        // As in the general list, a null answer or null content hides the block, while empty
        // content still shows it. Both branches set visibility because rows are recycled.
        if (item.getAnswer() != null && item.getAnswer().getA_content() != null) {
            llAnswer.setVisibility(View.VISIBLE);
            LinearLayout llAnswerUserInfo = (LinearLayout) helper.getView(R.id.item_answer_info_ll);
            if (StringUtil.isEmpty(item.getAnswer().getPhoto()) && StringUtil.isEmpty(item.getAnswer().getNetName())) {
                llAnswerUserInfo.setVisibility(View.GONE);
            } else {
                llAnswerUserInfo.setVisibility(View.VISIBLE);
                ImageView iv = (ImageView) helper.getView(R.id.item_answer_iv);
                Glide.with(iv.getContext())
                        .load(item.getAnswer().getPhoto())
                        .apply(RequestOptions.placeholderOf(R.drawable.default_avatar_gray)
                                .error(R.drawable.default_avatar_gray)
                                .circleCrop())
                        .into(iv);

                helper.setText(R.id.item_answer_name_tv, item.getAnswer().getNetName());
            }

            helper.setText(R.id.item_answer_content_tv, item.getAnswer().getA_content());
        } else {
            llAnswer.setVisibility(View.GONE);
        }

        helper.setText(R.id.item_tag_tv, item.getTabMsg());
        helper.setText(R.id.item_num_tv, item.getAnswerNumber() + "个回答");



    }
}
