/*
 * Binds each answer on a detail page to a row with a round avatar, the answerer's name, a
 * member-type label, the answer text and its date. An avatar path that lacks an address gets a
 * host prefix before loading.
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
import pelvevio.zpchat.model.hlw.HlwDetailData;
import pelvevio.zpchat.util.StringUtil;

public class HlwDetailAnswerRvAdapter extends BaseQuickAdapter<HlwDetailData.AnswerListDTOBean.ModelListBean, BaseViewHolder> {
    public HlwDetailAnswerRvAdapter(@Nullable List<HlwDetailData.AnswerListDTOBean.ModelListBean> data) {
        super(R.layout.item_hlw_detail_answer_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HlwDetailData.AnswerListDTOBean.ModelListBean item) {

        ImageView iv = (ImageView) helper.getView(R.id.item_iv);

        String imgUrl = item.getPhoto();
        if (!StringUtil.isEmpty(imgUrl)) {
            // A path with no "http" anywhere in it is treated as relative and gets the fixed image
            // host prefix: "a/1.jpg" gains the prefix, while an "https" address is left as is.
            // Null or empty paths skip this step and reach Glide unchanged, where the default
            // avatar stands in.
            if (!imgUrl.contains("http")) {
                imgUrl = "http://images.example/" + imgUrl;
            }
        }
        Glide.with(iv.getContext())
                .load(imgUrl)
                .apply(RequestOptions.placeholderOf(R.drawable.default_avatar_gray)
                        .error(R.drawable.default_avatar_gray)
                        .circleCrop())
                .into(iv);

        helper.setText(R.id.item_name_tv, item.getNetName());
        // An a_type of 0 shows the ordinary-member label, 1 shows the expert label, and any other
        // value clears the text.
        helper.setText(R.id.item_type_tv, item.getA_type() == 0 ? "普通会员" : item.getA_type() == 1 ? "专家" : "");
        helper.setText(R.id.item_content_tv, item.getA_content());
        helper.setText(R.id.item_time_tv, item.getCreate_date());

    }
}
