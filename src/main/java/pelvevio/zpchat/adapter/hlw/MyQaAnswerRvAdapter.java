/*
 * Shows each answer entry of MyAnswerListData as a row: the answer text, its tag, and the asker's
 * avatar, name and answer date. The avatar goes to Glide as given, with the default gray avatar as
 * placeholder and error image, and circleCrop makes it round.
 */
package pelvevio.zpchat.adapter.hlw;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.hlw.MyAnswerListData;

public class MyQaAnswerRvAdapter extends BaseQuickAdapter<MyAnswerListData.ModelListBean, BaseViewHolder> {
    public MyQaAnswerRvAdapter(@Nullable List<MyAnswerListData.ModelListBean> data) {
        super(R.layout.item_my_qa_answer_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswerListData.ModelListBean item) {

        helper.setText(R.id.item_content_tv, item.getA_content());
        helper.setText(R.id.item_tag_tv, item.getTabMsg());


        ImageView iv = (ImageView) helper.getView(R.id.item_iv);
        // Unlike the detail-answer adapter, this adapter does not check or prefix the photo path.
        Glide.with(iv.getContext())
                .load(item.getQuestionerPhoto())
                .apply(RequestOptions.placeholderOf(R.drawable.default_avatar_gray)
                        .error(R.drawable.default_avatar_gray)
                        .circleCrop())
                .into(iv);

        helper.setText(R.id.item_name_tv,item.getQuestionerName());
        helper.setText(R.id.item_time_tv,item.getA_Create_dateStr());

    }
}
