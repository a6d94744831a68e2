/*
 * Shows an activity card per entry with its house name and its title wrapped onto two lines when
 * long. A title of eleven or more characters is split after the tenth.
 */
package pelvevio.zpchat.adapter.chat;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.chat.HouseActivityCardData;

public class HouseActivityCardAdapter extends BaseQuickAdapter<HouseActivityCardData.ModelListBean, BaseViewHolder> {

    private Context mContext;

    public HouseActivityCardAdapter(Context context, @Nullable List<HouseActivityCardData.ModelListBean> data) {
        super(R.layout.item_house_activity_card, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseActivityCardData.ModelListBean item) {
        String activityTitle = "";
        // A 14-character title becomes its first 10 characters, a newline, then the last 4; a
        // title of exactly 10 stays on one line.
        if (item.getTitle().length() >= 11) {
            activityTitle = activityTitle + item.getTitle().substring(0, 10);
            activityTitle = activityTitle + "\n" + item.getTitle().substring(10);
        } else {
            activityTitle = item.getTitle();
        }
        helper.setText(R.id.activity_title_tv, activityTitle);

        helper.setText(R.id.house_name_tv, item.getHouseName());
    }


}
