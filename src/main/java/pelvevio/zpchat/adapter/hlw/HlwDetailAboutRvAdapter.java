/*
 * Lists the questions related to a detail page, writing each one's title, creation date and answer
 * count into an item_hlw_detail_about_rv row.
 */
package pelvevio.zpchat.adapter.hlw;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.hlw.HlwDetailData;

public class HlwDetailAboutRvAdapter extends BaseQuickAdapter<HlwDetailData.RelevantQuestionListBean, BaseViewHolder> {
    public HlwDetailAboutRvAdapter(@Nullable List<HlwDetailData.RelevantQuestionListBean> data) {
        super(R.layout.item_hlw_detail_about_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HlwDetailData.RelevantQuestionListBean item) {

        helper.setText(R.id.item_title_tv, item.getQ_title());
        helper.setText(R.id.item_time_tv, item.getCreate_date());
        // The count gets a Chinese "answers" suffix, so 5 reads as 5个回答.
        helper.setText(R.id.item_num_tv, item.getAnswerNumber() + "个回答");

    }
}
