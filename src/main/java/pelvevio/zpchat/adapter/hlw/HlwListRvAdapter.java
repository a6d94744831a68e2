/*
 * Binds each question in the question list to an item_hlw_list_rv row. The indented title, date,
 * tag and answer count are always written, while an answer preview block appears only when the
 * question has an answer with content. Inside that block, the answerer row with avatar and name is
 * hidden when both of them are empty.
 */
package pelvevio.zpchat.adapter.hlw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.hlw.HlwListData;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;

public class HlwListRvAdapter extends BaseQuickAdapter<HlwListData.ModelListBean, BaseViewHolder> {
    public HlwListRvAdapter(@Nullable List<HlwListData.ModelListBean> data) {
        super(R.layout.item_hlw_list_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HlwListData.ModelListBean item) {
        // Two full-width spaces indent the first line of the title.
        helper.setText(R.id.item_ask_tv, "　　" + item.getQ_title());
        helper.setText(R.id.date_tv, item.getCreate_date());

        LinearLayout llAnswer = (LinearLayout) helper.getView(R.id.item_answer_all_ll);

        // Only a null answer or null content hides the block; an empty content string still shows
        // it.
        if (item.getAnswer() != null && item.getAnswer().getA_content() != null) {
            llAnswer.setVisibility(View.VISIBLE);
            LinearLayout llAnswerUserInfo = (LinearLayout) helper.getView(R.id.item_answer_info_ll);
            // If only one of the photo or the name is present, the row still shows, and the
            // missing value is passed through as is.
            if (StringUtil.isEmpty(item.getAnswer().getPhoto()) && StringUtil.isEmpty(item.getAnswer().getNetName())) {
                llAnswerUserInfo.setVisibility(View.GONE);
            } else {
                llAnswerUserInfo.setVisibility(View.VISIBLE);
                ImageView iv = (ImageView) helper.getView(R.id.item_answer_iv);
                GlideUtil.loadOfAvatar(iv,item.getAnswer().getPhoto());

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
