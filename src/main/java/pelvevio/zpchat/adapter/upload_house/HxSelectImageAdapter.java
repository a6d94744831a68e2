/*
 * Binds each floor-plan entry of the upload dialog: a Glide-loaded image that opens a full-size
 * viewer, seven text fields, a three-way sales status choice, and two picker labels. Edits are
 * written straight into the bound UploadHxData, so the list given to the constructor also holds
 * the form's result. Text fields write to the item only while they have focus, which keeps setText
 * during binding from changing an item when views are recycled. The building picker, floor-plan
 * type picker and delete icon are only registered for clicks here, and those clicks go to the base
 * adapter's child click listener.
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

//上传楼盘-选择户型弹窗列表
public class HxSelectImageAdapter extends BaseQuickAdapter<UploadHxData, BaseViewHolder> {

    /**
     * Used to start Glide, with a cast to Activity so it must be one, and to launch the image
     * viewer.
     */
    private Context mContext;
    /**
     * Floor-plan type options; left null when the constructor gets null, which hides the type row
     * in every item.
     */
    private List<MinHuXingData.MtLisyBean> mtLisyBeans;

    public HxSelectImageAdapter(Context context, @Nullable List<UploadHxData> data, List<MinHuXingData.MtLisyBean> mtLisyBeans) {
        super(R.layout.item_upload_hx_full_dialog, data);

        this.mContext = context;
        if (mtLisyBeans != null)
            this.mtLisyBeans = mtLisyBeans;
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadHxData data) {
        ImageView imgIv = helper.getView(R.id.content_img);
        // An empty path still issues a Glide load into the view, replacing the request of the item
        // this view showed before.
        String img = "";
        if (StringUtil.isNotEmpty(data.getImgLocalPath()))
            img = data.getImgLocalPath();
        Glide.with((Activity) mContext).load(img).into(imgIv);

        //点击查看这张户型图的大图
        imgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items with a local path open the viewer, and the path is passed under the
                // "img_url" key.
                if (StringUtil.isNotEmpty(data.getImgLocalPath())) {
                    Intent intent = new Intent(mContext, ImageLookActivity.class);
                    intent.putExtra("img_url", data.getImgLocalPath());
                    mContext.startActivity(intent);
                }
            }
        });

        EditText hxTitleEdt = helper.getView(R.id.hx_title_edt);
        String mode_name = "";
        if (StringUtil.isNotEmpty(data.getModelName()))
            mode_name = data.getModelName();
        // The title watcher stored by an earlier bind is dropped before setText; otherwise setText
        // would write this item's title into that earlier item.
        if (hxTitleEdt.getTag(R.id.hx_title_edt) instanceof TextWatcher)
            hxTitleEdt.removeTextChangedListener((TextWatcher) hxTitleEdt.getTag(R.id.hx_title_edt));
        hxTitleEdt.setText(mode_name);
        //editText添加完文字监听
        TextWatcher titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole field text into the item after each edit, so clearing the field
                // stores an empty string.
                data.setModelName("" + s.toString());
            }
        };
        // The watcher is attached only while the field has focus. A recycled view drops the
        // watcher of the item it was bound with before it is refilled.
        hxTitleEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hxTitleEdt.addTextChangedListener(titleWatcher);
                    hxTitleEdt.setTag(R.id.hx_title_edt, titleWatcher);
                } else {
                    hxTitleEdt.removeTextChangedListener(titleWatcher);
                }
            }
        });
        // A view rebound while its title field keeps focus gets no focus change event, so the
        // watcher is attached here directly.
        if (hxTitleEdt.hasFocus()) {
            hxTitleEdt.addTextChangedListener(titleWatcher);
            hxTitleEdt.setTag(R.id.hx_title_edt, titleWatcher);
        }

        // The area watcher, like the next four, is attached on focus gain, removed on focus loss,
        // and not kept in a tag.
        EditText hxAreaEdt = helper.getView(R.id.hx_area_edt);
        String area = "";
        if (StringUtil.isNotEmpty(data.getArea()))
            area = data.getArea();
        hxAreaEdt.setText(area);
        //editText添加完文字监听
        TextWatcher areaWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setArea("" + s.toString());
            }
        };
        hxAreaEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hxAreaEdt.addTextChangedListener(areaWatcher);
                } else {
                    hxAreaEdt.removeTextChangedListener(areaWatcher);
                }
            }
        });

        // Bedroom, living room, toilet, kitchen and balcony counts are kept as strings on the
        // item, one setter per field.
        EditText bedroomNumEdt = helper.getView(R.id.bedroom_num_edt);
        String room = "";
        if (StringUtil.isNotEmpty(data.getRoom()))
            room = data.getRoom();
        bedroomNumEdt.setText(room);
        //editText添加完文字监听
        TextWatcher bedRoomWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setRoom("" + s.toString());
            }
        };
        bedroomNumEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    bedroomNumEdt.addTextChangedListener(bedRoomWatcher);
                } else {
                    bedroomNumEdt.removeTextChangedListener(bedRoomWatcher);
                }
            }
        });

        EditText livingRoomNumEdt = helper.getView(R.id.living_room_num_edt);
        String parlor = "";
        if (StringUtil.isNotEmpty(data.getParlor()))
            parlor = data.getParlor();
        livingRoomNumEdt.setText(parlor);
        //editText添加完文字监听
        TextWatcher livingRoomWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setParlor("" + s.toString());
            }
        };
        livingRoomNumEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    livingRoomNumEdt.addTextChangedListener(livingRoomWatcher);
                } else {
                    livingRoomNumEdt.removeTextChangedListener(livingRoomWatcher);
                }
            }
        });

        EditText toiletNumEdt = helper.getView(R.id.toilet_num_edt);
        String toilet = "";
        if (StringUtil.isNotEmpty(data.getToilet()))
            toilet = data.getToilet();
        // A missing value shows as an empty field, which also clears text left by a recycled view.
        toiletNumEdt.setText(toilet);
        //editText添加完文字监听
        TextWatcher toiletWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setToilet("" + s.toString());
            }
        };
        toiletNumEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    toiletNumEdt.addTextChangedListener(toiletWatcher);
                } else {
                    toiletNumEdt.removeTextChangedListener(toiletWatcher);
                }
            }
        });

        EditText kitchenNumEdt = helper.getView(R.id.kitchen_num_edt);
        String kitchen = "";
        if (StringUtil.isNotEmpty(data.getKitchen()))
            kitchen = data.getKitchen();
        kitchenNumEdt.setText(kitchen);
        //editText添加完文字监听
        TextWatcher kitchenWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setKitchen("" + s.toString());
            }
        };
        kitchenNumEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    kitchenNumEdt.addTextChangedListener(kitchenWatcher);
                } else {
                    kitchenNumEdt.removeTextChangedListener(kitchenWatcher);
                }
            }
        });

        EditText balconyNumEdt = helper.getView(R.id.balcony_num_edt);
        String balcony = "";
        if (StringUtil.isNotEmpty(data.getBalcony()))
            balcony = data.getBalcony();
        balconyNumEdt.setText(balcony);
        //editText添加完文字监听
        TextWatcher balconyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setBalcony("" + s.toString());
            }
        };
        balconyNumEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    balconyNumEdt.addTextChangedListener(balconyWatcher);
                } else {
                    balconyNumEdt.removeTextChangedListener(balconyWatcher);
                }
            }
        });

        //售卖状态
        RadioGroup radio = helper.getView(R.id.radgro_6);
        RadioButton rb1 = helper.getView(R.id.radbtn_1);
        RadioButton rb2 = helper.getView(R.id.radbtn_2);
        RadioButton rb3 = helper.getView(R.id.radbtn_3);

        // "newhouse" gets sale wording and "renthouse" rental wording; any other type keeps the
        // labels the buttons already had.
        if (data.getHouseType().equals("newhouse")) {
            rb1.setText("在售");
            rb2.setText("售罄");
            rb3.setText("待售");
        } else if (data.getHouseType().equals("renthouse")) {
            rb1.setText("在租");
            rb2.setText("待租");
            rb3.setText("租售");
        }
        //0/3 - 在售/在租，1/4 - 售罄/待租，2/5 - 待售/租售
        rb1.setOnCheckedChangeListener(null);
        rb2.setOnCheckedChangeListener(null);
        rb3.setOnCheckedChangeListener(null);
        radio.setOnCheckedChangeListener(null);
        radio.clearCheck();
        // Codes 0/1/2 are sale states and 3/4/5 rental states, paired onto buttons 1/2/3; for
        // example "4" checks button 2. An empty or other value leaves nothing checked.
        if (StringUtil.isNotEmpty(data.getSalesStatusNew())) {
            if (data.getSalesStatusNew().equals("0") || data.getSalesStatusNew().equals("3"))
                rb1.setChecked(true);
            else if (data.getSalesStatusNew().equals("1") || data.getSalesStatusNew().equals("4"))
                rb2.setChecked(true);
            else if (data.getSalesStatusNew().equals("2") || data.getSalesStatusNew().equals("5"))
                rb3.setChecked(true);
        }
        // Each button listener derives the code from its current label, so rb1 labelled "在租"
        // stores "3"; a label from neither wording stores nothing.
        rb1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (buttonView.getText().equals("在售"))
                    data.setSalesStatusNew("0");
                else if (buttonView.getText().equals("在租"))
                    data.setSalesStatusNew("3");
            }
        });
        rb2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (buttonView.getText().equals("售罄"))
                    data.setSalesStatusNew("1");
                else if (buttonView.getText().equals("待租"))
                    data.setSalesStatusNew("4");
            }
        });
        rb3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (buttonView.getText().equals("待售"))
                    data.setSalesStatusNew("2");
                else if (buttonView.getText().equals("租售"))
                    data.setSalesStatusNew("5");
            }
        });

        TextView localBuildTv = helper.getView(R.id.local_build_tv);
        // The chosen building names show only when both the ID list and the display string are
        // non-empty; otherwise the prompt is shown.
        if (StringUtil.isNotEmpty(data.getInBuildingList()) && StringUtil.isNotEmpty(data.getInBuildingListStr())) {
            localBuildTv.setText(data.getInBuildingListStr());
        } else {
            localBuildTv.setText("请选择>");
        }

        //添加点击事件
        helper.addOnClickListener(R.id.local_build_tv);
        //有户型类型列表时才显示
        TextView tvHouseRoom = helper.getView(R.id.house_room_tv);
        TextView tv8 = helper.getView(R.id.tv_8);
        // With no type options the label and its caption are hidden and no click is registered for
        // the picker.
        if (mtLisyBeans == null || mtLisyBeans.size() == 0) {
            tvHouseRoom.setVisibility(View.GONE);
            tv8.setVisibility(View.GONE);
        } else {
            tvHouseRoom.setVisibility(View.VISIBLE);
            tv8.setVisibility(View.VISIBLE);
            tvHouseRoom.setText("请选择>");
            if (StringUtil.isNotEmpty(data.getModeTypeID())) {
                // The item's ModeTypeID is compared as a string with each option's ID; if several
                // match the last name wins, and with no match the prompt stays.
                for (int i = 0; i < mtLisyBeans.size(); i++) {
                    if (data.getModeTypeID().equals("" + mtLisyBeans.get(i).getModeTypeID())) {
                        tvHouseRoom.setText(mtLisyBeans.get(i).getModeTypeName());
                    }
                }
            } else {
                tvHouseRoom.setText("请选择>");
            }
            //添加点击事件
            helper.addOnClickListener(R.id.house_room_tv);
        }

        //售卖状态切换监听
        radio.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radbtn_1:
                    //在售/在租
                    if (data.getHouseType().equals("newhouse")) {
                        data.setSalesStatusNew("0"); //在售
                    } else {
                        data.setSalesStatusNew("3");//在租
                    }
                    break;
                case R.id.radbtn_2:
                    //售罄/待租
                    if (data.getHouseType().equals("newhouse")) {
                        data.setSalesStatusNew("1"); //售罄
                    } else {
                        data.setSalesStatusNew("4");//待租
                    }
                    break;
                case R.id.radbtn_3:
                    //待售/租售
                    if (data.getHouseType().equals("newhouse")) {
                        data.setSalesStatusNew("2"); //待售
                    } else {
                        data.setSalesStatusNew("5");//租售
                    }
                    break;
            }
        });

        //添加点击事件(楼盘户型删除)
        helper.addOnClickListener(R.id.delete_img);

    }
}
