/*
 * Binds each UploadHxData item of a floor-plan upload list into an editable row: a Glide-loaded
 * local image that opens ImageLookActivity when tapped, six text fields written back into the
 * item, a three-button sales-status group, and two picker labels. Data flows from item to view on
 * every bind and from view to item on user input. Rows are recycled, so each bind detaches the
 * previous bind's listeners before it sets text or checks. That way, restoring one item's values
 * never writes into another item. Taps on the building label, the house-type label and the delete
 * icon are only registered here and are delivered through the adapter's item-child click listener.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.util.ImageLookActivity;
import pelvevio.zpchat.model.upload_house.MinHuXingData;
import pelvevio.zpchat.model.upload_house.UploadHxData;
import pelvevio.zpchat.util.StringUtil;

public class HxFullDialogAdapter extends BaseQuickAdapter<UploadHxData, BaseViewHolder> {
    /**
     * Cast to Activity for Glide in convert, so the adapter must be built with an Activity context
     * or binding fails with ClassCastException.
     */
    private Context mContext;
    /**
     * Optional house-type choices. It stays null when the constructor receives null, and convert
     * treats null like an empty list by hiding the picker.
     */
    private List<MinHuXingData.MtLisyBean> mtLisyBeans;

    public HxFullDialogAdapter(Context context, @Nullable List<UploadHxData> data, List<MinHuXingData.MtLisyBean> analysisHuXingList) {
        super(R.layout.item_upload_hx_full_dialog, data);
        mContext = context;
        if (analysisHuXingList != null) {
            mtLisyBeans = analysisHuXingList;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UploadHxData item) {
        ImageView contentIv = (ImageView) helper.getView(R.id.content_img);
        // Falls back to an empty string when the item has no local path.
        String localPath = "";
        if (StringUtil.isNotEmpty(item.getImgLocalPath())) {
            localPath = item.getImgLocalPath();
        }
        Glide.with((Activity) mContext).load(localPath).into(contentIv);
        contentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the same emptiness test as the image load, so the viewer opens only when
                // a path was saved, and it reads the path at tap time rather than at bind time.
                if (StringUtil.isNotEmpty(item.getImgLocalPath())) {
                    Intent intent = new Intent(mContext, ImageLookActivity.class);
                    intent.putExtra("img_url", item.getImgLocalPath());
                    mContext.startActivity(intent);
                }
            }
        });
        //户型名称
        final EditText edtModelName = (EditText) helper.getView(R.id.hx_title_edt);
        // The previous bind's watcher must come off before setText. Otherwise, on a recycled row
        // that still holds focus, this item's text would be written into the earlier item.
        removeBoundWatcher(edtModelName);
        edtModelName.setText(StringUtil.isNotEmpty(item.getModelName()) ? item.getModelName() : "");

        // While attached, copies each change into the item's model name; the item is the only
        // store, and nothing reads the field back later.
        TextWatcher modelNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence already holds the whole new text here, so the item receives the
                // full field, e.g. typing a third character stores all three characters, not just
                // the new one.
                item.setModelName("" + charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // Records the watcher so the next bind can remove it. It also attaches the watcher at once
        // if the field already has focus, since no focus-change event would arrive to do it.
        keepBoundWatcher(edtModelName, modelNameWatcher);

        // The watcher is live only while the field has focus, so programmatic setText calls on an
        // unfocused field never reach the item. Losing focus detaches it again.
        edtModelName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    edtModelName.addTextChangedListener(modelNameWatcher);
                } else {
                    edtModelName.removeTextChangedListener(modelNameWatcher);
                }
            }
        });
        //户型面积
        final EditText hxAreaEdt = (EditText) helper.getView(R.id.hx_area_edt);
        // Area and the four room counts below repeat the model-name pattern in the same remove,
        // setText, keep order, each watcher writing to its own setter.
        removeBoundWatcher(hxAreaEdt);
        hxAreaEdt.setText(StringUtil.isNotEmpty(item.getArea()) ? item.getArea() : "");

        TextWatcher hxAreaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                item.setArea("" + charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        keepBoundWatcher(hxAreaEdt, hxAreaWatcher);

        hxAreaEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    hxAreaEdt.addTextChangedListener(hxAreaWatcher);
                } else {
                    hxAreaEdt.removeTextChangedListener(hxAreaWatcher);
                }
            }
        });
        //卧室
        final EditText bedroomNumEdt = (EditText) helper.getView(R.id.bedroom_num_edt);
        removeBoundWatcher(bedroomNumEdt);
        // Counts are stored as the raw typed text; nothing here parses or range-checks them.
        bedroomNumEdt.setText(StringUtil.isNotEmpty(item.getRoom()) ? item.getRoom() : "");
        TextWatcher bedRoomWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                item.setRoom("" + charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        keepBoundWatcher(bedroomNumEdt, bedRoomWatcher);
        bedroomNumEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    bedroomNumEdt.addTextChangedListener(bedRoomWatcher);
                } else {
                    bedroomNumEdt.removeTextChangedListener(bedRoomWatcher);
                }
            }
        });
        //客厅
        final EditText livingRoomNumEdt = (EditText) helper.getView(R.id.living_room_num_edt);
        removeBoundWatcher(livingRoomNumEdt);
        livingRoomNumEdt.setText(StringUtil.isNotEmpty(item.getParlor()) ? item.getParlor() : "");
        TextWatcher livingRoomWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                item.setParlor("" + charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        keepBoundWatcher(livingRoomNumEdt, livingRoomWatcher);
        livingRoomNumEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    livingRoomNumEdt.addTextChangedListener(livingRoomWatcher);
                } else {
                    livingRoomNumEdt.removeTextChangedListener(livingRoomWatcher);
                }
            }
        });
        //厕所
        final EditText toiletNumEdt = (EditText) helper.getView(R.id.toilet_num_edt);
        removeBoundWatcher(toiletNumEdt);
        toiletNumEdt.setText(StringUtil.isNotEmpty(item.getToilet()) ? item.getToilet() : "");
        TextWatcher toiletWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                item.setToilet("" + charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        keepBoundWatcher(toiletNumEdt, toiletWatcher);
        toiletNumEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    toiletNumEdt.addTextChangedListener(toiletWatcher);
                } else {
                    toiletNumEdt.removeTextChangedListener(toiletWatcher);
                }
            }
        });
        //厨房
        final EditText kitchenNumEdt = (EditText) helper.getView(R.id.kitchen_num_edt);
        removeBoundWatcher(kitchenNumEdt);
        kitchenNumEdt.setText(StringUtil.isNotEmpty(item.getKitchen()) ? item.getKitchen() : "");
        TextWatcher kitchenWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                item.setKitchen("" + charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        keepBoundWatcher(kitchenNumEdt, kitchenWatcher);
        kitchenNumEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    kitchenNumEdt.addTextChangedListener(kitchenWatcher);
                } else {
                    kitchenNumEdt.removeTextChangedListener(kitchenWatcher);
                }
            }
        });
        //阳台
        final EditText balconyNumEdt = (EditText) helper.getView(R.id.balcony_num_edt);
        removeBoundWatcher(balconyNumEdt);
        balconyNumEdt.setText(StringUtil.isNotEmpty(item.getBalcony()) ? item.getBalcony() : "");
        TextWatcher balconyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                item.setBalcony("" + charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        keepBoundWatcher(balconyNumEdt, balconyWatcher);
        balconyNumEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    balconyNumEdt.addTextChangedListener(balconyWatcher);
                } else {
                    balconyNumEdt.removeTextChangedListener(balconyWatcher);
                }
            }
        });
        //售卖状态
        RadioGroup radGro6 = (RadioGroup) helper.getView(R.id.radgro_6);
        RadioButton radBtn1 = (RadioButton) helper.getView(R.id.radbtn_1);
        RadioButton radBtn2 = (RadioButton) helper.getView(R.id.radbtn_2);
        RadioButton radBtn3 = (RadioButton) helper.getView(R.id.radbtn_3);

        // Only the labels depend on house type. The button listeners below derive the stored code
        // from the label text, so a newhouse row yields codes 0 to 2 and a renthouse row 3 to 5.
        // Any other house type keeps the layout's own labels.
        if (item.getHouseType().equals("newhouse")) {
            radBtn1.setText("在售");
            radBtn2.setText("售罄");
            radBtn3.setText("待售");
        } else if (item.getHouseType().equals("renthouse")) {
            radBtn1.setText("在租");
            radBtn2.setText("待租");
            radBtn3.setText("租售");
        }
        // Listeners from the previous bind still capture that bind's item. Clearing them first
        // keeps clearCheck and the restoring setChecked call from writing this item's status into
        // the old item.
        radGro6.setOnCheckedChangeListener(null);
        radBtn1.setOnCheckedChangeListener(null);
        radBtn2.setOnCheckedChangeListener(null);
        radBtn3.setOnCheckedChangeListener(null);
        // Emptying the group first means a status matching none of the six codes shows no choice
        // instead of the previous row's.
        radGro6.clearCheck();
        // Each button stands for two stored codes, one per house type: 0 or 3 checks the first, 1
        // or 4 the second, 2 or 5 the third. For example, a renthouse item with status "4" shows
        // the second button checked.
        if (StringUtil.isNotEmpty(item.getSalesStatusNew())) {
            if (item.getSalesStatusNew().equals("0") || item.getSalesStatusNew().equals("3")) {
                radBtn1.setChecked(true);
            } else if (item.getSalesStatusNew().equals("1") || item.getSalesStatusNew().equals("4")) {
                radBtn2.setChecked(true);
            } else if (item.getSalesStatusNew().equals("2") || item.getSalesStatusNew().equals("5")) {
                radBtn3.setChecked(true);
            }
        }

        // Chooses the code by the visible label, so this listener stores nothing when the label is
        // not one of the six texts set above.
        radBtn1.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                if (compoundButton.getText().equals("在售")) {
                    item.setSalesStatusNew("0");
                } else if (compoundButton.getText().equals("在租")) {
                    item.setSalesStatusNew("3");
                }
            }
        });
        radBtn2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                if (compoundButton.getText().equals("售罄")) {
                    item.setSalesStatusNew("1");
                } else if (compoundButton.getText().equals("待租")) {
                    item.setSalesStatusNew("4");
                }
            }
        });
        radBtn3.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                if (compoundButton.getText().equals("待售")) {
                    item.setSalesStatusNew("2");
                } else if (compoundButton.getText().equals("租售")) {
                    item.setSalesStatusNew("5");
                }
            }
        });
        //关联楼盘
        TextView localBuildTv = (TextView) helper.getView(R.id.local_build_tv);
        // The chosen building text shows only when both the list and its display string are
        // non-empty; otherwise the placeholder prompt appears. The tap is registered either way.
        if (StringUtil.isNotEmpty(item.getInBuildingList()) && StringUtil.isNotEmpty(item.getInBuildingListStr())) {
            localBuildTv.setText(item.getInBuildingListStr());
        } else {
            localBuildTv.setText("请选择>");
        }
        helper.addOnClickListener(R.id.local_build_tv);
        //户型类型
        TextView houseRoomTv = (TextView) helper.getView(R.id.house_room_tv);
        TextView tv8 = (TextView) helper.getView(R.id.tv_8);
        // With no house-type choices, both this label and tv_8 are hidden and no click is
        // registered for the label.
        if (mtLisyBeans != null && mtLisyBeans.size() != 0) {
            houseRoomTv.setVisibility(View.VISIBLE);
            tv8.setVisibility(View.VISIBLE);
            houseRoomTv.setText("请选择>");
            if (StringUtil.isNotEmpty(item.getModeTypeID())) {
                // There is no break, so if several entries share the ID the last one's name is
                // shown; with no match the prompt stays. The entry's ID is joined to an empty
                // string so it compares as text, e.g. ID 7 matches a stored "7".
                for (int i = 0; i < mtLisyBeans.size(); i++) {
                    if (item.getModeTypeID().equals("" + mtLisyBeans.get(i).getModeTypeID())) {
                        houseRoomTv.setText(mtLisyBeans.get(i).getModeTypeName());
                    }
                }
            } else {
                houseRoomTv.setText("请选择>");
            }
            helper.addOnClickListener(R.id.house_room_tv);

        } else {
            houseRoomTv.setVisibility(View.GONE);
            tv8.setVisibility(View.GONE);
        }
        // Set only after the checks above are restored, so restoring does not fire it. On a user
        // check it writes the same code as the button listeners, but it picks by house type
        // instead of label: any type other than newhouse gets 3 to 5.
        radGro6.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radbtn_1:
                    item.setSalesStatusNew(item.getHouseType().equals("newhouse") ? "0" : "3");
                    break;
                case R.id.radbtn_2:
                    item.setSalesStatusNew(item.getHouseType().equals("newhouse") ? "1" : "4");
                    break;
                case R.id.radbtn_3:
                    item.setSalesStatusNew(item.getHouseType().equals("newhouse") ? "2" : "5");
                    break;
            }
        });
        // Registers the delete icon with the adapter's item-child click handling; this adapter
        // itself does not remove anything.
        helper.addOnClickListener(R.id.delete_img);
    }

    /** Takes off the watcher that an earlier bind left on this recycled field, before setText runs. */
    private static void removeBoundWatcher(EditText edt) {
        // The watcher is kept in a tag keyed by the field's own id, so each of the six fields has
        // a separate slot. A field never bound before has no such tag and is left alone.
        Object oldWatcher = edt.getTag(edt.getId());
        if (oldWatcher instanceof TextWatcher) {
            edt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
    }

    /** Keeps this bind's watcher on the field, attached at once if the field already has focus. */
    private static void keepBoundWatcher(EditText edt, TextWatcher watcher) {
        // Overwriting the tag means only this bind's watcher is tracked for the next
        // removeBoundWatcher call.
        edt.setTag(edt.getId(), watcher);
        if (edt.hasFocus()) {
            edt.addTextChangedListener(watcher);
        }
    }
}
