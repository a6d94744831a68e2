/*
 * Edits per-building details for a house. The presenter loads the building list and sale-status
 * options for the house_id and house_type extras, and the reply fills a five-column grid of
 * buildings plus a form for the selected one. Selecting a building copies its bean into the form.
 * Before the selection moves away, or on confirm, checkDataChange compares the form with the bean,
 * and saveUpdateData writes the form back into that bean and records it in saveData. Confirm
 * returns saveData as "perfect_data" with result code TAG_RESULT; back asks before discarding when
 * saveData holds edits.
 */
package pelvevio.zpchat.activity.upload_house;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.adapter.upload_house.PerfectHouseTopBuildAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.upload_house.MinLouDongData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.upload_house.PerfectHouseDataPresenter;
import pelvevio.zpchat.network.view.upload_house.PerfectHouseDataView;
import pelvevio.zpchat.util.StringUtil;

/**
 * @Classname PerfectHouseDataActivity
 * @Description 完善楼栋信息页面
 */
public class PerfectHouseDataActivity extends BaseActivity implements PerfectHouseDataView, View.OnClickListener {
    private NestedScrollView nestedScrollView;
    private PerfectHouseDataPresenter mPresenter;
    private String houseId;
    private String houseType;
    private TextView tvLocalBuild;
    private TextView tvSellUp;
    private EditText edtUnit;
    private EditText edtFloor;
    private EditText edtUnitFloorHouse;
    private EditText edtLift;
    private EditText edtPerSale;
    private TextView tvOpenTime;
    private TextView tvDeliveryTime;
    private RecyclerView rvTopBuilds;
    /**
     * Buildings shown in the grid. The selected bean is also the object the form writes back into,
     * so edits land in these objects directly.
     */
    private List<MinLouDongData.LdListBean> topData = new ArrayList<>();
    /**
     * Sale-status options offered by the sell-up dialog, filled from the load reply.
     */
    private List<String> sellUpData = new ArrayList<>();
    private PerfectHouseTopBuildAdapter topBuildAdapter;
    /**
     * Edited buildings to return. It stays null until the first save, and an earlier entry with
     * the same name is removed before a bean is added again. A null or empty list means nothing
     * was recorded, which skips the back prompt and the result on confirm.
     */
    private ArrayList<MinLouDongData.LdListBean> saveData;
    /**
     * Index in topData of the building currently shown in the form. It is static, so it is shared
     * by all instances of this activity; a loaded building list resets it to the first building.
     */
    private static int INDEX_SELECT = 0;
    private LinearLayout loadingLl;
    private LinearLayout loadErrorLl;
    private LinearLayout initAllLl;
    /**
     * Result code passed to setResult, which the caller must compare against instead of RESULT_OK.
     */
    private final int TAG_RESULT = 4009;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_house_data);
        setTitleStr("完善楼栋信息");
        mPresenter = new PerfectHouseDataPresenter(this);
        initView();
        houseId = getIntent().getStringExtra("house_id");
        houseType = getIntent().getStringExtra("house_type");
        //加载数据
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);
        mPresenter.getMinLouDongData(houseId, houseType);
    }

    private void initView() {
        loadingLl = findViewById(R.id.loading_ll);
        loadErrorLl = findViewById(R.id.load_error_ll);
        initAllLl = findViewById(R.id.init_all_ll);
        nestedScrollView = findViewById(R.id.nested_scroll);
        tvLocalBuild = findViewById(R.id.local_build_tv);
        tvSellUp = findViewById(R.id.sell_up_tv);
        tvSellUp.setOnClickListener(this);
        findViewById(R.id.sand_table_tv).setOnClickListener(this);
        findViewById(R.id.confirm_btn).setOnClickListener(this);
        edtUnit = findViewById(R.id.unit_edt);
        edtFloor = findViewById(R.id.floor_edt);
        edtUnitFloorHouse = findViewById(R.id.unit_floor_house_edt);
        edtLift = findViewById(R.id.lift_edt);
        edtPerSale = findViewById(R.id.per_sale_edt);
        tvOpenTime = findViewById(R.id.open_time_tv);
        tvDeliveryTime = findViewById(R.id.delivery_time_tv);
        tvOpenTime.setOnClickListener(this);
        tvDeliveryTime.setOnClickListener(this);
        rvTopBuilds = findViewById(R.id.top_build_rv);
        topBuildAdapter = new PerfectHouseTopBuildAdapter(topData);
        topBuildAdapter.setOnItemClickListener((adapter, view, position) -> {
            //查找 当前选择的子item是否状态改变
            int index = checkDataChange(INDEX_SELECT);
            if (index != -1) {
                saveUpdateData(INDEX_SELECT);
            }
            // Tapping the already-selected building only saves; the form is not reloaded.
            if (!topData.get(position).isSelect()) {
                //设置item选中状态
                for (MinLouDongData.LdListBean ldListBean : topData) {
                    ldListBean.setSelect(false);
                }
                INDEX_SELECT = position;
                topData.get(position).setSelect(true);
                topBuildAdapter.notifyDataSetChanged();
                //获取对应子数据，进行子页面填充
                selectTopItem(position);
            }
        });
        rvTopBuilds.setLayoutManager(new GridLayoutManager(this, 5));
        topBuildAdapter.bindToRecyclerView(rvTopBuilds);
        findViewById(R.id.load_again_tv).setOnClickListener(this);
    }

    private void selectTopItem(int position) {
        // Returns without touching the form when there are no buildings.
        if (topData.size() == 0 || null == topData.get(position)) {
            return;
        }
        MinLouDongData.LdListBean ldListBean = topData.get(position);
        //具体赋值
        String sellUp = ldListBean.getHouseInfoSellUp();
        tvSellUp.setText(sellUp);
        tvLocalBuild.setText("当前选择楼栋: " + ldListBean.getName());
        edtUnit.setText(ldListBean.getUnitNum());
        edtFloor.setText(ldListBean.getFloorNum());
        edtUnitFloorHouse.setText(ldListBean.getUnitFloorUserNum());
        edtLift.setText(ldListBean.getLiftNum());
        edtPerSale.setText(ldListBean.getHouseInfoSellCard());
        // When the bean has no open time, the widget is cleared; the same holds for the delivery
        // time below.
        if (StringUtil.isNotEmpty(ldListBean.getOpenTime())) {
            String openTime = ldListBean.getOpenTime();
            // Times longer than ten characters are cut to their first ten, so a 19-character
            // date-time string shows only its leading 10 characters.
            if (ldListBean.getOpenTime().length() > 10) {
                openTime = ldListBean.getOpenTime().substring(0, 10);
            }
            tvOpenTime.setText(openTime);
        } else {
            tvOpenTime.setText("");
        }
        if (StringUtil.isNotEmpty(ldListBean.getRoomTime())) {
            String roomTime = ldListBean.getRoomTime();
            if (ldListBean.getRoomTime().length() > 10) {
                roomTime = ldListBean.getRoomTime().substring(0, 10);
            }
            tvDeliveryTime.setText(roomTime);
        } else {
            tvDeliveryTime.setText("");
        }
    }

    @Override
    public void getMinLouDongDataSuccess(Response<MinLouDongData> data) {
        // A reply with null content shows the error panel and keeps the form hidden.
        if (data != null && data.getContent() != null) {
            MinLouDongData minLouDongData = data.getContent();
            // The options and the building list are replaced only when the reply has entries; an
            // empty list leaves the earlier values in place.
            if (minLouDongData.getHouseInfoSellUp() != null && minLouDongData.getHouseInfoSellUp().size() > 0) {
                sellUpData.clear();
                sellUpData.addAll(minLouDongData.getHouseInfoSellUp());
            }
            if (minLouDongData.getLdList() != null && minLouDongData.getLdList().size() > 0) {
                topData.clear();
                topData.addAll(minLouDongData.getLdList());
                // The first building is marked selected and loaded into the form.
                topData.get(0).setSelect(true);
                INDEX_SELECT = 0;
                topBuildAdapter.notifyDataSetChanged();
                selectTopItem(0);
            }
        } else {
            initAllLl.setVisibility(View.VISIBLE);
            loadingLl.setVisibility(View.GONE);
            loadErrorLl.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
            return;
        }
        // Reached for any non-null content, including one with empty lists, and makes the form
        // visible.
        initAllLl.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void getMinLouDongDataError(String error) {
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.GONE);
        loadErrorLl.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {//返回
            case R.id.action_bar_back_iv:
                // Only recorded edits trigger the discard prompt. Changes still sitting in the
                // form, never saved by switching buildings, do not.
                if (saveData != null && saveData.size() > 0) {
                    new AlertDialog.Builder(PerfectHouseDataActivity.this)
                            .setTitle("操作提示")
                            .setMessage("是否放弃已修改的数据？")
                            .setPositiveButton("放弃修改", (dialog, which) -> finish())
                            .setNegativeButton("取消操作", null)
                            .create()
                            .show();
                } else {
                    finish();
                }
                break;
            case R.id.confirm_btn:
                //先更新top当前选中条目的数据
                if (!topData.isEmpty() && checkDataChange(INDEX_SELECT) != -1) {
                    saveUpdateData(INDEX_SELECT);
                }
                //返回修改之后的数据到上一页面
                if (saveData != null && saveData.size() > 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("perfect_data", saveData);
                    setResult(TAG_RESULT, intent);
                }
                finish();
                break;
            case R.id.load_again_tv:
                // Retry restores the loading state and repeats the same request.
                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                mPresenter.getMinLouDongData(houseId, houseType);
                break;
            case R.id.open_time_tv:
                // The picker opens on today's date; the picked date replaces the open-time text
                // only, and the bean is updated later by saveUpdateData.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog openDatePickerDialog = new DatePickerDialog(PerfectHouseDataActivity.this,
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        (view1, year, month, dayOfMonth) -> {
                            // DatePickerDialog months start at 0, hence the +1. Parts are not
                            // zero-padded, so month index 2 and day 5 produce "year-3-5".
                            tvOpenTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                openDatePickerDialog.show();
                break;
            case R.id.delivery_time_tv:
                Calendar calendar2 = Calendar.getInstance();
                DatePickerDialog deliveryDatePickerDialog = new DatePickerDialog(PerfectHouseDataActivity.this,
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        (view1, year, month, dayOfMonth) -> {
                            tvDeliveryTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        }, calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
                deliveryDatePickerDialog.show();
                break;
            case R.id.sand_table_tv:
                //专属跳转
                if (StringUtil.isNotEmpty(houseId)) {
                    Intent intent = new Intent(PerfectHouseDataActivity.this, WebActivity.class);
                    intent.putExtra("url", "http://wap.house-portal.example/nn/BuildingUnitInfo/Index/" + houseId + "?t=" + houseType);
                    startActivity(intent);
                }
                break;
            case R.id.sell_up_tv:
                // With no options loaded, the tap does nothing.
                if (sellUpData != null && sellUpData.size() > 0) {
                    String[] arrays = sellUpData.toArray(new String[sellUpData.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("选择楼栋销售状态")
                            .setItems(arrays, (dialog, which) -> {
                                // Only the text view changes here; the bean picks up the value
                                // later through saveUpdateData.
                                tvSellUp.setText(arrays[which]);
                                dialog.dismiss();
                            });
                    builder.create().show();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up. Returning true while the prompt is shown stops the default
        // back handling, so the activity stays open until the user chooses to discard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (saveData != null && saveData.size() > 0) {
                new AlertDialog.Builder(PerfectHouseDataActivity.this)
                        .setTitle("操作提示")
                        .setMessage("是否放弃已修改的数据？")
                        .setPositiveButton("放弃修改", (dialog, which) -> finish())
                        .setNegativeButton("取消操作", null)
                        .create()
                        .show();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 检查当前选中条目状态是否改变
     */
    private int checkDataChange(int position) {
        // Expects topData to hold an item at position.
        MinLouDongData.LdListBean ldListBean = topData.get(position);
        // A field is checked only when the bean already has a non-empty value, so a blank bean
        // field counts as unchanged whatever the widget holds. The method returns position at the
        // first mismatch and -1 when none is found.
        if (StringUtil.isNotEmpty(ldListBean.getHouseInfoSellUp()) && !tvSellUp.getText().toString().equals(ldListBean.getHouseInfoSellUp())) {
            return position;
        }
        if (StringUtil.isNotEmpty(ldListBean.getUnitNum()) && !edtUnit.getText().toString().equals(ldListBean.getUnitNum())) {
            return position;
        }
        if (StringUtil.isNotEmpty(ldListBean.getFloorNum()) && !edtFloor.getText().toString().equals(ldListBean.getFloorNum())) {
            return position;
        }
        if (StringUtil.isNotEmpty(ldListBean.getUnitFloorUserNum()) && !edtUnitFloorHouse.getText().toString().equals(ldListBean.getUnitFloorUserNum())) {
            return position;
        }
        if (StringUtil.isNotEmpty(ldListBean.getLiftNum()) && !edtLift.getText().toString().equals(ldListBean.getLiftNum())) {
            return position;
        }
        if (StringUtil.isNotEmpty(ldListBean.getHouseInfoSellCard()) && !edtPerSale.getText().toString().equals(ldListBean.getHouseInfoSellCard())) {
            return position;
        }
        // Dates are compared with the bean's value as shown, cut to its first ten characters.
        if (StringUtil.isNotEmpty(ldListBean.getOpenTime()) && !tvOpenTime.getText().toString().equals(shortTime(ldListBean.getOpenTime()))) {
            return position;
        }
        if (StringUtil.isNotEmpty(ldListBean.getRoomTime()) && !tvDeliveryTime.getText().toString().equals(shortTime(ldListBean.getRoomTime()))) {
            return position;
        }
        return -1;
    }

    private String shortTime(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }


    /**
     * 保存修改过的数据
     */
    private void saveUpdateData(int position) {
        // saveData is created on first use.
        if (saveData == null) {
            saveData = new ArrayList<>();
        }
        MinLouDongData.LdListBean ldListBean = topData.get(position);
        if (saveData.size() > 0) {
            //先检查有无当先修改的position数据
            for (int i = 0; i < saveData.size(); i++) {
                // An earlier copy of this building, matched by name, is dropped so the bean is not
                // listed twice.
                if (saveData.get(i).getName().equals(ldListBean.getName())) {
                    //删除当前数据
                    saveData.remove(i);
                }
            }
        }
        // Every field follows the same rule. If the bean has a value, it is overwritten when the
        // widget text differs from it (the sale status when the text does not contain it, dates
        // against their shown form). If the bean has none, it is set only when the widget
        // text is non-empty, so a field left blank stays null.
        if (ldListBean.getHouseInfoSellUp() != null) {
            if (!tvSellUp.getText().toString().contains(ldListBean.getHouseInfoSellUp())) {
                ldListBean.setHouseInfoSellUp(tvSellUp.getText().toString());
            }
        } else {
            if (tvSellUp.getText().toString().length() > 0) {
                ldListBean.setHouseInfoSellUp(tvSellUp.getText().toString());
            }
        }

        if (ldListBean.getUnitNum() != null) {
            if (!edtUnit.getText().toString().equals(ldListBean.getUnitNum())) {
                ldListBean.setUnitNum(edtUnit.getText().toString());
            }
        } else {
            if (edtUnit.getText().toString().length() > 0) {
                ldListBean.setUnitNum(edtUnit.getText().toString());
            }
        }

        if (ldListBean.getFloorNum() != null) {
            if (!edtFloor.getText().toString().equals(ldListBean.getFloorNum())) {
                ldListBean.setFloorNum(edtFloor.getText().toString());
            }
        } else {
            if (edtFloor.getText().toString().length() > 0) {
                ldListBean.setFloorNum(edtFloor.getText().toString());
            }
        }

        if (ldListBean.getUnitFloorUserNum() != null) {
            if (!edtUnitFloorHouse.getText().toString().equals(ldListBean.getUnitFloorUserNum())) {
                ldListBean.setUnitFloorUserNum(edtUnitFloorHouse.getText().toString());
            }
        } else {
            if (edtUnitFloorHouse.getText().toString().length() > 0) {
                ldListBean.setUnitFloorUserNum(edtUnitFloorHouse.getText().toString());
            }
        }
        if (ldListBean.getLiftNum() != null) {
            if (!edtLift.getText().toString().equals(ldListBean.getLiftNum())) {
                ldListBean.setLiftNum(edtLift.getText().toString());
            }
        } else {
            if (edtLift.getText().toString().length() > 0) {
                ldListBean.setLiftNum(edtLift.getText().toString());
            }
        }
        // The sale-card field is compared with equals, like the other number fields.
        if (ldListBean.getHouseInfoSellCard() != null) {
            if (!edtPerSale.getText().toString().equals(ldListBean.getHouseInfoSellCard())) {
                ldListBean.setHouseInfoSellCard(edtPerSale.getText().toString());
            }
        } else {
            if (edtPerSale.getText().toString().length() > 0) {
                ldListBean.setHouseInfoSellCard(edtPerSale.getText().toString());
            }
        }

        if (ldListBean.getOpenTime() != null) {
            if (!tvOpenTime.getText().toString().equals(shortTime(ldListBean.getOpenTime()))) {
                ldListBean.setOpenTime(tvOpenTime.getText().toString());
            }
        } else {
            if (tvOpenTime.getText().toString().length() > 0) {
                ldListBean.setOpenTime(tvOpenTime.getText().toString());
            }
        }
        if (ldListBean.getRoomTime() != null) {
            if (!tvDeliveryTime.getText().toString().equals(shortTime(ldListBean.getRoomTime()))) {
                ldListBean.setRoomTime(tvDeliveryTime.getText().toString());
            }
        } else {
            if (tvDeliveryTime.getText().toString().length() > 0) {
                ldListBean.setRoomTime(tvDeliveryTime.getText().toString());
            }
        }
        // The bean added here is the same object held in topData, so both lists see the new
        // values. It is added even when no field changed.
        saveData.add(ldListBean);
    }
}
