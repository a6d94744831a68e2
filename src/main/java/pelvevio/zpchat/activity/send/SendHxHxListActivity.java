/*
 * Second step of sending floor plans for the house named in the intent. It first loads the model
 * types with their two status counts and shows them as a horizontal tab row, then loads floor
 * plans page by page for the selected type and status. The user may tick at most three plans. The
 * send button posts one H5Event per ticked plan through HermesEventBus, carrying the contact id
 * and key, the plan's toString() text and the current time, and then closes the screen. Control
 * runs from getHouseModelCountList to getHouseModelCountListSuccess, which starts the first
 * getHouseModel. numIndex, modelTypeId, soldOut and pageIndex together define the current query,
 * and every tab, status or load-more change reuses them.
 */
package pelvevio.zpchat.activity.send;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.send.SendHxHxListRvAdapter;
import pelvevio.zpchat.adapter.send.SendHxNumRvAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.evnt.H5Event;
import pelvevio.zpchat.model.HouseModelCountBean;
import pelvevio.zpchat.model.HouseModelData;
import pelvevio.zpchat.model.SendMsgInfo;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.SendHxHxListPresenter;
import pelvevio.zpchat.network.view.SendHxHxListView;
import pelvevio.zpchat.util.DateUtil;
import pelvevio.zpchat.util.ToastUtil;

public class SendHxHxListActivity extends BaseActivity implements SendHxHxListView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.num_rv)
    RecyclerView numRv;
    @BindView(R.id.status_ing_tv)
    TextView statusIngTv;
    @BindView(R.id.status_over_tv)
    TextView statusOverTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.choose_num_tv)
    TextView chooseNumTv;
    @BindView(R.id.init_all_ll)
    LinearLayout initAllLl;
    @BindView(R.id.loading_ll)
    LinearLayout loadingLl;
    @BindView(R.id.load_error_ll)
    LinearLayout loadErrorLl;

    private SendHxHxListPresenter presenter;

    /**
     * Falls back to 0 when the intent has no house_id extra.
     */
    private int houseId;
    private String houseType;
    private int modelTypeId;
    /**
     * 0 selects the status_ing_tv tab and 1 the status_over_tv tab. The value is sent as-is with
     * every plan request.
     */
    private int soldOut;
    private int pageIndex = 1;
    private int pageSize = 10;
    private int totalCount;
    /**
     * Position in numList of the checked type tab. It starts at 0 and survives reloads, so a
     * retried count request re-checks the same position.
     */
    private int numIndex;
    private List<HouseModelCountBean> numList;
    private SendHxNumRvAdapter numRvAdapter;

    private SendHxHxListRvAdapter hxRvAdapter;
    private List<HouseModelData.ModelListBean> hxList;
    /**
     * Ticked plans, at most three, all taken from hxList. It is emptied whenever page 1 of a new
     * query arrives.
     */
    private List<HouseModelData.ModelListBean> chooseList;

    private String contactsId;
    private String contactsKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_hx_hx_list);
        ButterKnife.bind(this);
        presenter = new SendHxHxListPresenter(this);

        // Must run before the adapters are built, since the lists they wrap are created here.
        initData();
        actionBarTitleTv.setText("发送户型");

        numRvAdapter = new SendHxNumRvAdapter(numList);
        numRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        numRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already-checked tab does nothing. Otherwise the check mark moves,
                // modelTypeId switches, paging restarts at 1 and the status tabs get this type's
                // counts.
                if (position != numIndex) {
                    numList.get(numIndex).setCheck(false);
                    numList.get(position).setCheck(true);
                    numIndex = position;
                    numRvAdapter.notifyDataSetChanged();
                    modelTypeId  = numList.get(position).getModeTypeID();
                    pageIndex = 1;
                    presenter.getHouseModel(pageIndex, pageSize, houseId, houseType, modelTypeId, soldOut);
                    initStatusLayout();
                }
            }
        });
        numRv.setAdapter(numRvAdapter);

        hxRvAdapter = new SendHxHxListRvAdapter(hxList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        hxRvAdapter.setEmptyView(R.layout.empty_view_null_tv, contentRv);
        hxRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped plan. Example: with three already ticked, tapping a fourth
                // only shows the toast and the count stays at 3; unticking one then lets the
                // fourth be added.
                if (hxList.get(position).isCheck()) {
                    hxList.get(position).setCheck(false);
                    chooseList.remove(hxList.get(position));
                } else {
                    if (chooseList.size() >= 3){
                        ToastUtil.showShort(view.getContext(),"单次发送不得超过3个户型");
                    }else {
                        hxList.get(position).setCheck(true);
                        chooseList.add(hxList.get(position));
                    }
                }
                hxRvAdapter.notifyDataSetChanged();
                // Refreshed after every tap, including refused ones.
                chooseNumTv.setText(chooseList.size() + "");
            }
        });
        hxRvAdapter.setEnableLoadMore(true);
        hxRvAdapter.setOnLoadMoreListener(this, contentRv);
        contentRv.setAdapter(hxRvAdapter);

        // Only the type counts are requested at first; plans are requested once that call
        // succeeds.
        presenter.getHouseModelCountList(houseId, houseType);
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.VISIBLE);
        loadErrorLl.setVisibility(View.GONE);

    }

    private void initData() {
        houseId = getIntent().getIntExtra("house_id",0);
        houseType = getIntent().getStringExtra("house_type");
        contactsId = getIntent().getStringExtra("contacts_id");
        contactsKey = getIntent().getStringExtra("contacts_key");
        numList = new ArrayList<>();
        hxList = new ArrayList<>();
        chooseList = new ArrayList<>();
    }


    @OnClick({R.id.action_bar_back_iv, R.id.load_again_tv, R.id.status_ing_tv, R.id.status_over_tv, R.id.send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.load_again_tv:
                // Retry repeats the count request, whose success in turn reloads the plans.
                presenter.getHouseModelCountList(houseId, houseType);
                initAllLl.setVisibility(View.VISIBLE);
                loadingLl.setVisibility(View.VISIBLE);
                loadErrorLl.setVisibility(View.GONE);
                break;
            case R.id.status_ing_tv:
                // Each status tab acts only when it changes soldOut. It then restarts at page 1,
                // which also clears the current selection.
                if (soldOut != 0) {
                    soldOut = 0;
                    pageIndex = 1;
                    presenter.getHouseModel(pageIndex, pageSize, houseId, houseType, modelTypeId, soldOut);
                    initStatusLayout();
                }
                break;
            case R.id.status_over_tv:
                if (soldOut != 1) {
                    soldOut = 1;
                    pageIndex = 1;
                    presenter.getHouseModel(pageIndex, pageSize, houseId, houseType, modelTypeId, soldOut);
                    initStatusLayout();
                }
                break;
            case R.id.send_tv:
                // Runs before finish so every event is posted while the screen is still open. With
                // nothing ticked, no event is posted but the screen still closes.
                sendHx();
                finish();
                break;

        }
    }

    private void sendHx(){
        for (int i = 0; i < chooseList.size(); i ++){
            // Taken per message, so each event carries its own timestamp.
            String time = DateUtil.getCurrentTime();
            // The message body is whatever ModelListBean.toString() produces for that plan.
            String msg = chooseList.get(i).toString();
            H5Event h5Event = new H5Event(8);
            SendMsgInfo sendMsgInfo = new SendMsgInfo(contactsId, contactsKey, msg, time);
            // Set on each message before it is attached to the event.
            sendMsgInfo.setMsgType(5);
            h5Event.setSendMsgInfo(sendMsgInfo);
            HermesEventBus.getDefault().post(h5Event);
        }
    }

    /**
     * Colours the chosen status tab against the other one. soldOut values other than 0 or 1 leave
     * the colours unchanged.
     */
    private void initStatusLayout() {
        if (soldOut == 0) {
            statusIngTv.setTextColor(Color.parseColor("#488AF4"));
            statusIngTv.setBackgroundColor(Color.parseColor("#ffffff"));
            statusOverTv.setTextColor(Color.parseColor("#394043"));
            statusOverTv.setBackgroundColor(Color.parseColor("#E5E4E9"));
        } else if (soldOut == 1) {
            statusIngTv.setTextColor(Color.parseColor("#394043"));
            statusIngTv.setBackgroundColor(Color.parseColor("#E5E4E9"));
            statusOverTv.setTextColor(Color.parseColor("#488AF4"));
            statusOverTv.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The counts are only known once the model types have been loaded
        if (numIndex < numList.size()) {
            statusIngTv.setText("在售(" + numList.get(numIndex).getNotoutCount() + ")");
            statusOverTv.setText("售罄(" + numList.get(numIndex).getOutCount() + ")");
        }
    }

    @Override
    public void getHouseModelCountListSuccess(Response<List<HouseModelCountBean>> response) {
        initAllLl.setVisibility(View.GONE);
        // A null or empty list leaves numList as it was and requests no plans, but the overlay is
        // still hidden.
        if (response.getContent() != null && response.getContent().size() > 0) {
            numList.clear();
            numList.addAll(response.getContent());
            // Re-checks the tab at the kept numIndex and takes its type id for the first plan
            // request.
            numList.get(numIndex).setCheck(true);
            numRvAdapter.notifyDataSetChanged();
            modelTypeId = numList.get(numIndex).getModeTypeID();
            pageIndex = 1;
            presenter.getHouseModel(pageIndex, pageSize, houseId, houseType, modelTypeId, soldOut);
            initStatusLayout();
        }
    }

    @Override
    public void getHouseModelCountListError(String errorMessage) {
        initAllLl.setVisibility(View.VISIBLE);
        loadingLl.setVisibility(View.GONE);
        loadErrorLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void getHouseModelSuccess(Response<HouseModelData> response) {
        // Page 1 belongs to a new query, so old rows and ticks are dropped and the counter is
        // reset to 0.
        if (pageIndex == 1) {
            hxList.clear();
            chooseList.clear();
            chooseNumTv.setText("" + chooseList.size());
        }
        if (response.getContent() != null && response.getContent().getModelList() != null && response.getContent().getModelList().size() > 0) {
            totalCount = response.getContent().getTotalCount();
            hxList.addAll(response.getContent().getModelList());
        }
        hxRvAdapter.notifyDataSetChanged();
        // Same rule as the house list: with a total of 12 and page size 10, page 1 keeps loading
        // enabled and page 2 (12 rows) ends it.
        if (totalCount > 0) {
            if (totalCount > hxList.size()) {
                hxRvAdapter.loadMoreComplete();
            } else {
                hxRvAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getHouseModelError(String errorMessage) {
        // Plan failures are shown only in the load-more footer, and only once a total has been
        // received.
        if (totalCount > 0) {
            if (totalCount > hxList.size()) {
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                hxRvAdapter.loadMoreFail();
            } else {
                hxRvAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so the success callback appends rather than replaces.
        pageIndex += 1;
        presenter.getHouseModel(pageIndex, pageSize, houseId, houseType, modelTypeId, soldOut);
    }
}
