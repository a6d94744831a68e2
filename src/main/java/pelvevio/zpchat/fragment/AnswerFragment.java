/*
 * Shows a paged list of RushAnswerListData entries that AnswerPresenter fetches for the LoginKey
 * string stored in shared preferences. Swipe refresh and onResume reset to page 1, and load-more
 * advances pageIndex. The success and error callbacks then update the list, the adapter and the
 * end-of-data footer. Tapping an item child opens AnswerToChatDialog, and confirming it posts an
 * H5Event built with 11 and the entry's msgid on HermesEventBus, then shows a PostingDialog. A
 * RushAnswerEvent handled on the main thread dismisses that dialog and toasts its code string;
 * when the code is 0 it also opens ChatActivityHome with the chosen entry's sender details.
 */
package pelvevio.zpchat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.chatroom.ChatActivityHome;
import pelvevio.zpchat.adapter.AnswerRvAdapter;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.evnt.H5Event;
import pelvevio.zpchat.evnt.RushAnswerEvent;
import pelvevio.zpchat.model.RushAnswerListData;
import pelvevio.zpchat.network.presenter.AnswerPresenter;
import pelvevio.zpchat.network.view.AnswerView;
import pelvevio.zpchat.widget.dialog.AnswerToChatDialog;
import pelvevio.zpchat.widget.dialog.PostingDialog;

public class AnswerFragment extends Fragment implements AnswerView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.answer_rv)
    RecyclerView recyclerView;

    private AnswerRvAdapter adapter;

    private List<RushAnswerListData.ContentBean> list;

    private AnswerPresenter presenter;

    private String id;

    @BindView(R.id.answer_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * pageIndex counts from 1. totalSize stays -1 until a response carries a page, and while it is
     * not positive the end-of-list check never fires. Example: total 25 with pageSize 10 gives 10,
     * 20 and then 25 rows, and 25 >= 25 ends loading.
     */
    private int pageIndex = 1, pageSize = 10, totalSize = -1;

    Unbinder unbinder;

    /**
     * Row chosen in showDialog. curData keeps its entry, so onMessageEvent reads the same entry
     * even if the list changes before the event arrives.
     */
    private int curPosition;

    private RushAnswerListData.ContentBean curData;

    /**
     * A new dialog is created on each confirm, and onMessageEvent dismisses only the latest one.
     */
    private PostingDialog postingDialog;

    public AnswerFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and id are read once per fragment instance, so a LoginKey stored later is
        // not seen until the fragment is recreated; a missing key gives "".
        presenter = new AnswerPresenter(this);
        id = SharePreferenceUtil.getSPString(getContext(), "LoginKey", "");
        // The list is created here rather than in onCreateView, so rows survive view recreation
        // and each new adapter wraps the same list object.
        list = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registers with each view and unregisters in onDestroyView, so a recreated view
        // registers again.
        HermesEventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        // The adapter keeps a reference to list; later changes to it become visible only through
        // notifyDataSetChanged.
        adapter = new AnswerRvAdapter(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                showDialog(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setEmptyView(R.layout.rv_empty_view, recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // onResume's onRefresh asks for the first page.

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1, and the reply replaces the rows already
        // shown.
        onRefresh();
    }

    @Override
    public void getRushAnswerListSuccess(RushAnswerListData rushAnswerListData) {
        // The view fields are null after onDestroyView unbinds them, so a late reply skips the
        // spinner.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        // A reply without a page keeps the previous totalSize.
        if (rushAnswerListData != null && rushAnswerListData.getPage() != null)
            totalSize = rushAnswerListData.getPage().getTotal();

        // Rows are cleared when page 1 arrives, not when it is requested, so old rows stay visible
        // during a refresh.
        if (pageIndex == 1)
            list.clear();
        // An empty or missing page adds nothing; the adapter is told either way, since page 1 may
        // have cleared the list.
        if (rushAnswerListData != null && rushAnswerListData.getContent() != null && rushAnswerListData.getContent().size() > 0) {
            list.addAll(rushAnswerListData.getContent());
        }
        adapter.notifyDataSetChanged();

        // The end check runs after this page is added, so it compares the total with every row
        // loaded so far.
        if (totalSize > 0 && list.size() >= totalSize) {
            adapter.loadMoreEnd();//显示没有更多数据布局
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void getRushAnswerListError(String s) {
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
        if (pageIndex > 1)
            pageIndex -= 1;
        // If every row is already loaded, the end footer is shown instead of the failure footer.
        if (totalSize > 0 && list.size() >= totalSize) {
            adapter.loadMoreEnd();//显示没有更多数据布局
        } else {
            adapter.loadMoreFail();
        }
        // getContext is null once detached, and then the toast is skipped.
        if (getContext() != null)
            Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerView and refreshLayout; a second unbind would throw.
        unbinder.unbind();
        HermesEventBus.getDefault().unregister(this);

    }

    /**
     * 聊TA
     *
     * @param position
     */
    private void showDialog(final int position) {

        AnswerToChatDialog dialog = new AnswerToChatDialog(getContext());
        // position comes from the adapter's click and indexes the same list the adapter displays.
        final RushAnswerListData.ContentBean data = list.get(position);
        curPosition = position;
        curData = data;
        dialog.setOnclickListener(new AnswerToChatDialog.DialogOnclickListener() {
            @Override
            public void onYesOnClick() {
                H5Event h5Event = new H5Event(11);
                h5Event.setMsgId(data.getMsgid());
                HermesEventBus.getDefault().post(h5Event);
                dialog.dismiss();
                showUploadDialog();
            }
        });
        dialog.show();
        dialog.setContentMsg(data.getUserinfo().getName());
    }

    private void showUploadDialog() {
        postingDialog = new PostingDialog(getContext());
        postingDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RushAnswerEvent rushAnswerEvent) {
        // Any other code, or no entry chosen yet in this instance, only dismisses the dialog and
        // shows the toast.
        if (rushAnswerEvent.getCode() == 0 && curData != null) {
            //抢到答案，开始聊天
            Intent intent = new Intent(getActivity(), ChatActivityHome.class);
            intent.putExtra("time", curData.getSendtime());
            intent.putExtra("contactsId", curData.getUserinfo().getId());
            intent.putExtra("contactsKey", curData.getUserinfo().getKey());
            intent.putExtra("contactsName", curData.getUserinfo().getName());
            intent.putExtra("contactsPhoto", curData.getUserinfo().getPhoto());
            intent.putExtra("isFriend", curData.getUserinfo().isIsfriend());
            Log.e("TG", "contactsId: " + curData.getUserinfo().getKey());
            Log.e("TG", "onMessageEvent: " + curData.getUserinfo().getKey());
            Log.e("TG", "contactsKey: " + curData.getUserinfo().getKey());
            startActivity(intent);
        }
        if (postingDialog != null && postingDialog.isShowing()) {
            postingDialog.dismiss();
        }
        Toast.makeText(getContext(), rushAnswerEvent.getCodeString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRefresh() {
        // Only the index is reset; totalSize is replaced when the reply arrives.
        pageIndex = 1;
        presenter.getRushAnswerList(id, pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // A failed load rolls the index back, so a retry asks for the same page again.
        pageIndex += 1;
        presenter.getRushAnswerList(id, pageIndex, pageSize);
    }
}
