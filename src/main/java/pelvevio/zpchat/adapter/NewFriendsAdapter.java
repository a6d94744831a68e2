/*
 * Fills the rows of the friend-request list: avatar with a default head image, time, name, a
 * direction label and an optional message. The request state decides whether the agree and refuse
 * buttons or a result label is shown. Button taps go to the two listener classes, which read the
 * row position from the Integer tag set on each bind.
 */
package pelvevio.zpchat.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseAdapter;
import pelvevio.zpchat.model.NewFriends;
import pelvevio.zpchat.util.CommonUtils;

public class NewFriendsAdapter extends BaseAdapter<NewFriends> {

    private AgreeClickListener agreeClickListener;
    private RefuseClickListener refuseClickListener;

    public NewFriendsAdapter(Activity context, List<NewFriends> datas, AgreeClickListener agreeClickListener, RefuseClickListener refuseClickListener) {
        super(context, datas);
        this.agreeClickListener=agreeClickListener;
        this.refuseClickListener=refuseClickListener;
    }

    @Override
    public BaseAdapter<NewFriends>.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataViewHoler(inflateView(R.layout.item_new_friends, parent));
    }

    class DataViewHoler extends BaseViewHolder {
        ImageView img_friends_head = (ImageView) fv(R.id.img_friends_head);
        TextView item_friends_name = (TextView) fv(R.id.item_friends_name);
        TextView item_friends_others = (TextView) fv(R.id.item_friends_others);
        TextView item_friends_message = (TextView) fv(R.id.item_friends_message);
        TextView item_friends_time = (TextView) fv(R.id.item_friends_time);
        TextView item_new_agree = (TextView) fv(R.id.item_new_agree);
        TextView item_new_refuse = (TextView) fv(R.id.item_new_refuse);
        TextView item_friends_result = (TextView) fv(R.id.item_friends_result);
        public DataViewHoler(View view) {
            super(view);
        }

        @Override
        public void onBindData(NewFriends data, int position) {
            loadImage(img_friends_head, data.getPhoto(),R.drawable.ico_headphoto);
            setText(item_friends_time, data.getApplyTime());
            setText(item_friends_name, data.getName());
            // Type 1 shows the waiting-for-the-other-side label; every other type shows the
            // request-to-add label.
            if (data.getType() == 1) {
                setText(item_friends_others, "等待对方同意");
            } else {
                setText(item_friends_others, "请求添加为好友");
            }
            // An empty message hides its view with GONE, so the message line takes no space in the
            // row.
            if (!CommonUtils.isEmpty(data.getMsg())) {
                setText(item_friends_message, data.getMsg());
            }else{
                item_friends_message.setVisibility(View.GONE);
            }
            // State 0 is pending and shows both buttons. State 1 shows an agreed label and state 2
            // a refused label. Any other state leaves the three views as they were from the
            // previous bind.
            if(data.getState()==0){
                item_new_agree.setVisibility(View.VISIBLE);
                item_new_refuse.setVisibility(View.VISIBLE);
                item_friends_result.setVisibility(View.GONE);
            }else if(data.getState()==1){
                item_new_agree.setVisibility(View.GONE);
                item_new_refuse.setVisibility(View.GONE);
                item_friends_result.setVisibility(View.VISIBLE);
                item_friends_result.setText("已同意");
            } else if(data.getState()==2){
                item_new_agree.setVisibility(View.GONE);
                item_new_refuse.setVisibility(View.GONE);
                item_friends_result.setVisibility(View.VISIBLE);
                item_friends_result.setText("已拒绝");
            }
            // The buttons are wired and tagged even when hidden; the tag must stay an Integer for
            // the cast in onClick.
            item_new_agree.setOnClickListener(agreeClickListener);
            item_new_agree.setTag(position);
            item_new_refuse.setOnClickListener(refuseClickListener);
            item_new_refuse.setTag(position);
        }
    }

    /**
     * Turns a click into refuseOnClick with the position taken from the view's Integer tag.
     */
    public static abstract class RefuseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            refuseOnClick((Integer) v.getTag(),v);
        }

        public abstract void refuseOnClick(int position, View v);
    }

    /**
     * Turns a click into agreeOnClick with the position taken from the view's Integer tag.
     */
    public static abstract class AgreeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            agreeOnClick((Integer) v.getTag(),v);
        }

        public abstract void agreeOnClick(int position, View v);
    }
}
