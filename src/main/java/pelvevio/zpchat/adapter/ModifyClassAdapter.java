/*
 * Lists groups by class name. Each row's delete area and edit icon post a ModifyClassEvent on
 * HermesEventBus with the row position, code 1 for the delete area and 12 for the edit icon. Any
 * subscriber to that event applies the change.
 */
package pelvevio.zpchat.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseAdapter;
import pelvevio.zpchat.evnt.ModifyClassEvent;
import pelvevio.zpchat.model.Group;

public class ModifyClassAdapter extends BaseAdapter<Group> {

    public ModifyClassAdapter(Activity context, List<Group> datas) {
        super(context, datas);
    }

    @Override
    public BaseAdapter<Group>.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataViewHoler(inflateView(R.layout.item_modify_class, parent));
    }

    class DataViewHoler extends BaseViewHolder {
        LinearLayout ll_modify_class = (LinearLayout) fv(R.id.ll_modify_class);
        TextView modify_class_name = (TextView) fv(R.id.modify_class_name);
        RelativeLayout deleteRLayout = (RelativeLayout) fv(R.id.delete_RLayout);
        ImageView modifyIv = (ImageView) fv(R.id.modify_iv);

        public DataViewHoler(View view) {
            super(view);
        }

        @Override
        public void onBindData(Group data, final int position) {
            setText(modify_class_name, data.getClassname());
            // position is captured when the row is bound, so a click posts the index from the last
            // bind even if the list has since changed without a rebind.
            deleteRLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code passed to the constructor is what lets a subscriber tell the delete
                    // action from the edit action.
                    ModifyClassEvent deleteClassEvent = new ModifyClassEvent(1);
                    deleteClassEvent.setPosition(position);
                    HermesEventBus.getDefault().post(deleteClassEvent);
                }
            });
            modifyIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ModifyClassEvent editClassEvent = new ModifyClassEvent(12);
                    editClassEvent.setPosition(position);
                    HermesEventBus.getDefault().post(editClassEvent);
                }
            });
        }
    }
}
