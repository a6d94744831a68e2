/*
 * Shows one page of auto-reply settings for a single house inside a pager, fetched page by page
 * from the presenter and listed with a running keyword label on each entry. onCreateView creates
 * the presenter and binds views, then initData requests page 1 and initView builds the adapter.
 * The first request starts before the adapter exists, so its callbacks rely on arriving after
 * initView has run. pageIndex, isLoading, indexZ and dataList are shared between the load-more
 * listener and the success and error callbacks. Each switch toggle posts the new state, and the
 * callbacks then update the item or put the switch back.
 */
package pelvevio.zpchat.activity.personal.mine;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.BaseDialogActivity;
import pelvevio.zpchat.adapter.AutoReplyRvAdapter;
import pelvevio.zpchat.adapter.mine.AddAutoReplyAdapter;
import pelvevio.zpchat.model.mine.AddFragmentData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.mine.AddFragmentPresenter;
import pelvevio.zpchat.network.view.mine.AddFragmentView;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.widget.AutofitHeightViewPager;

/**
 * Takes state through a constructor and also keeps it in the arguments, so that when the system
 * recreates it through the empty constructor the house id, name, type and page index come back
 * from the Bundle and the pager is the container that the page is added to.
 */
@SuppressLint("ValidFragment")
public class AddAutoReplyFragment extends Fragment implements AddFragmentView {

    private Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_top_noti)
    TextView tvTopNoti;

    /**
     * The defaults hold only until a constructor or the saved arguments replace them.
     */
    private String mHouseType = "";
    private String mHouseId = "0";
    private String mHouseName;
    private AutofitHeightViewPager mViewPager;
    private int indexForViewPage;
    private int pageIndex = 1;
    /**
     * Rows requested per page; the end-of-list check compares the server's total count with
     * dataList, not with this size.
     */
    private int pageSize = 10;
    private int totalPage;
    private int totalItemCount;

    private AddAutoReplyAdapter contentAdapter;
    private List<AddFragmentData.ModelListBean> dataList = new ArrayList<>();
    private AddFragmentPresenter mPresenter;

    /**
     * Per instance, so a request in flight on one page only blocks load-more on that page until
     * its success or error callback clears it.
     */
    private boolean isLoading = false;
    /**
     * Running number for the keyword labels; it is reset to 1 whenever page 1 arrives and advanced
     * once per added item, so labels keep counting across pages.
     */
    private int indexZ = 1;

    public AddAutoReplyFragment() {
    }

    /**
     * Takes the pager and the house data directly. Only newInstance also copies them into the
     * arguments that onCreateView reads back after recreation.
     */
    @SuppressLint("ValidFragment")
    public AddAutoReplyFragment(AutofitHeightViewPager mViewPager, int indexForViewPage, String mHouseId, String mName, String mType) {
        this.mViewPager = mViewPager;
        this.mHouseName = mName;
        this.mHouseType = mType;
        this.indexForViewPage = indexForViewPage;
        this.mHouseId = mHouseId;
    }

    public static AddAutoReplyFragment newInstance(AutofitHeightViewPager mViewPager, int indexForViewPage, String mHouseId, String mName, String mType) {
        Bundle args = new Bundle();
        // These four keys must match the ones read in onCreateView, or a recreated fragment gets
        // null name, id and type.
        args.putString("item", mName);
        args.putInt("index", indexForViewPage);
        args.putString("house_id", mHouseId);
        args.putString("type", mType);
        AddAutoReplyFragment fragment = new AddAutoReplyFragment(mViewPager, indexForViewPage, mHouseId, mName, mType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_auto_reply, container, false);
        mPresenter = new AddFragmentPresenter(this);
        unbinder = ButterKnife.bind(this, view);
        // A null pager means the fragment came back through the empty constructor. The host
        // container must then be an AutofitHeightViewPager, or the cast fails.
        if (mViewPager == null) {
            mViewPager = (AutofitHeightViewPager) container;
            indexForViewPage = getArguments().getInt("index");
            mHouseId = getArguments().getString("house_id");
            mHouseName = getArguments().getString("item");
            mHouseType = getArguments().getString("type");
        }
        // Registers this page's root view with the pager under its index before any data is
        // loaded.
        mViewPager.setViewPosition(view, indexForViewPage);
        initData();
        initView();
        return view;
    }

    private void initView() {

        // Names containing the fixed marker get a plain notice; all others get the name quoted and
        // colored.
        if (mHouseName.contains("通用")) {
            tvTopNoti.setText("说明："+mHouseName+ getActivity().getResources().getString(R.string.add_auto_top_noti_default));
        }else {
            SpannableString spannableString = new SpannableString("说明：只要客户从“"+mHouseName+"”"+ getActivity().getResources().getString(R.string.add_auto_top_noti_splice));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5BACFE"));
            // The prefix before the name is 9 characters, counting the opening quote, so the span
            // begins exactly at the name. For a 4-character name it covers characters 9 to 12. If
            // the prefix text changes, this offset must change with it.
            spannableString.setSpan(colorSpan,9,9+mHouseName.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTopNoti.setText(spannableString);
        }

        contentAdapter = new AddAutoReplyAdapter(getActivity(), dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(contentAdapter);
        contentAdapter.setEmptyView(R.layout.empty_view_content, recyclerView);
        contentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is advanced before the request is sent. getAutoReplySetError steps it
                // back on failure, so the next scroll retries the same page.
                if (!isLoading) {
                    isLoading = true;
                    pageIndex += 1;
                    mPresenter.getAutoReplySet(pageIndex, pageSize, mHouseId, mHouseType);
                }
            }
        }, recyclerView);

        contentAdapter.setSwitchStatus(new AutoReplyRvAdapter.SwitchStatus() {
            @Override
            public void yes(final int position) {
                // Sends the item's ID with the requested state. The position goes with the request
                // so the callbacks can find the same row. The model is not changed here; the
                // success callback does that.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("ID", dataList.get(position).getId());
                    jsonObject.put("IsEnable", true);
                    mPresenter.postSingleReplySetChange(jsonObject.toString(), position);
                    ((BaseDialogActivity) getActivity()).showPostingDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void no(final int position) {
                // Same request as yes, with IsEnable false.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("ID", dataList.get(position).getId());
                    jsonObject.put("IsEnable", false);
                    mPresenter.postSingleReplySetChange(jsonObject.toString(), position);
                    ((BaseDialogActivity) getActivity()).showPostingDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initData() {
        pageIndex = 1;
        // Always starts from page 1, which makes the success callback replace the list instead of
        // appending.
        mPresenter.getAutoReplySet(pageIndex, pageSize, mHouseId, mHouseType);

    }

    @Override
    public void getAutoReplySetSuccess(Response<AddFragmentData> response) {
        // Clears the guard before anything else so the next scroll can request again, even when
        // this response carries no content.
        isLoading = false;
        if (response.getContent() != null) {
            // Page 1 replaces the list and restarts the labels. With 10 items per page, page 1 is
            // labelled 1 to 10 and page 2 continues at 11 to 20.
            if (pageIndex == 1) {
                dataList.clear();
                indexZ = 1;
            }
            AddFragmentData content = response.getContent();
            totalItemCount = content.getTotalCount();
            totalPage = content.getTotalPage();
            if (content.getModelList().size() > 0) {
                for (AddFragmentData.ModelListBean itme : content.getModelList()) {
                    itme.setKeyTitle("关键词" + indexZ);
                    dataList.add(itme);
                    indexZ++;
                }
            }
            contentAdapter.notifyDataSetChanged();
            // A total of 0 ends paging.
            if (totalItemCount > 0) {
                // Paging ends once the list holds the server's total. With a total of 23, after
                // page 2 the list has 20, so more is allowed; after page 3 it has 23 and loading
                // ends.
                if (totalItemCount <= dataList.size()) {
                    contentAdapter.loadMoreEnd();
                } else {
                    contentAdapter.loadMoreComplete();
                }
            } else {
                contentAdapter.loadMoreEnd();
            }
        } else {
            // A response without content also stops load-more.
            contentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getAutoReplySetError(String msg) {
        isLoading = false;
        // A failed first page stays at 1; any later page is rolled back so the same page is
        // requested again.
        if (pageIndex == 1) {
            pageIndex = 1;
        } else {
            pageIndex -= 1;
        }
        ToastUtil.show(getActivity(), msg);
        // With no known total, for example when page 1 failed, the load-more state is left
        // unchanged.
        if (totalItemCount > 0) {
            if (totalItemCount <= dataList.size()) {
                contentAdapter.loadMoreEnd();
            } else {
                contentAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void postSingleReplySetChangeSuccess(Response<String> response, int position) {
        ((BaseDialogActivity) getActivity()).dismissPostingDialog();
        AddFragmentData.ModelListBean modelListBean = dataList.get(position);
        // Flips the stored flag rather than writing the requested value. This relies on the switch
        // having moved away from the model's previous state.
        modelListBean.setIsEnable(!modelListBean.isIsEnable());

    }

    @Override
    public void postSingleReplySetChangeError(String msg, int position) {
        ((BaseDialogActivity) getActivity()).dismissPostingDialog();
        try {
            // On failure the model was never changed, so the switch is reset from it. Any
            // exception while finding or casting the row's switch is caught and printed.
            Switch switchButtom = (Switch) contentAdapter.getViewByPosition(position, R.id.switch_item);
            if (dataList.get(position).isIsEnable()) {
                switchButtom.setChecked(true);
            } else {
                switchButtom.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the view fields bound in onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

}
