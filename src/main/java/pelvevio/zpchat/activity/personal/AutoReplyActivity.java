/*
 * Shows and edits auto-reply settings for the user whose id is stored in SPHelper under
 * "key_pass_uid". The settings are a greeting with its own switch, a paged list of keyword replies
 * with per-row and overall switches, and a general-reply switch. All network work goes through
 * AutoReplyPresenter: the activity builds JSON bodies, shows one shared posting dialog, and gets
 * results back through the AutoReplyView callbacks, which hide that dialog. onResume reloads the
 * list from page 1, so changes made in the edit screens appear when the user comes back. The
 * loading, error and content layouts are toggled so that only one of them is visible at a time.
 */
package pelvevio.zpchat.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.AutoReplyRvAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.model.AutoReplyGreetingsData;
import pelvevio.zpchat.model.AutoReplyListData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.AutoReplyPresenter;
import pelvevio.zpchat.network.view.AutoReplyView;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.widget.dialog.CueBottomOneDialog;
import pelvevio.zpchat.widget.dialog.DeleteDialog;
import pelvevio.zpchat.widget.dialog.PostingDialog;

public class AutoReplyActivity extends BaseActivity implements AutoReplyView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.init_layout)
    LinearLayout initLayout;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.content_ll)
    LinearLayout contentLayout;
    @BindView(R.id.auto_reply_key_rv)
    RecyclerView keyRv;
    @BindView(R.id.auto_reply_key_switch)
    Switch keySwitch;
    @BindView(R.id.auto_reply_content_switch)
    Switch contentSwitch;
    @BindView(R.id.auto_reply_content_tv)
    TextView contentTv;
    @BindView(R.id.switch_general_reply)
    Switch switchGeneralReply;

    private AutoReplyPresenter presenter;
    /**
     * Rows of the keyword list. The adapter is built on this list, and every row callback reads
     * its row from here by adapter position, so the list must stay in display order.
     */
    private List<AutoReplyListData.ContentBean.ListBean> beanList;
    private AutoReplyRvAdapter adapter;
    private PostingDialog postingDialog;
    /**
     * Last greeting text received, passed to the greeting editor. It stays null until
     * getAutoReplyGreetingsSuccess sees non-null text.
     */
    private String greetingStr;
    /**
     * 1-based page number sent with every list request. It is reset to 1 for a full reload and
     * advanced by onLoadMoreRequested.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Read once in initData and passed as the first argument of the list and greeting requests.
     * The JSON bodies read the same preference again instead of using this field.
     */
    private String id;
    /**
     * Server total of list rows. It is taken only from page-1 responses and decides when paging
     * has reached the end.
     */
    private int totalCount;
    /**
     * True while postAllAutoReplyError flips the general-reply switch back.
     */
    private boolean revertingGeneralReply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reply);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        presenter = new AutoReplyPresenter(this);
        // initData must run before initViews because the adapter is built with beanList, which
        // would otherwise still be null.
        initData();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so it performs the first load as well. Returning
        // from EditKeyActivity or the greeting editor lands here and replaces the list from page
        // 1.
        pageIndex = 1;
        presenter.getAutoReplyList(id, pageIndex, pageSize);
        presenter.getAutoReplyGreetings(id);
    }

    private void initData() {
        beanList = new ArrayList<>();
        id = SPHelper.getString(this, "key_pass_uid");
    }

    private void initViews() {
        actionBarTitleTv.setText("自动回复");
        keyRv.setNestedScrollingEnabled(false);
        adapter = new AutoReplyRvAdapter(beanList);
        // Per-row switch: on sends type 1 and off sends type 2 for the row at that position.
        adapter.setSwitchStatus(new AutoReplyRvAdapter.SwitchStatus() {
            @Override
            public void yes(int position) {
                postKeyItemStatus(1, position);
                showPostDialog();

            }

            @Override
            public void no(int position) {
                postKeyItemStatus(2, position);
                showPostDialog();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_delete_tv:
                        showDeleteDialog(position);
                        break;
                    case R.id.item_modify_tv:
                        // The row's id, keyword and content go to the editor. The list is
                        // refreshed by onResume on return, not by a result callback.
                        Intent intent = new Intent(AutoReplyActivity.this, EditKeyActivity.class);
                        intent.putExtra("id", beanList.get(position).getId());
                        intent.putExtra("key", beanList.get(position).getKeyword());
                        intent.putExtra("content", beanList.get(position).getContent());
                        startActivity(intent);
                        break;
                    case R.id.item_choose_iv:
                        // Only a row that is not already the default sends a request. Whether the
                        // server answers with success or error, the list is then reloaded from
                        // page 1 to show the real default.
                        if (!beanList.get(position).isIsdefault()) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("id", beanList.get(position).getId());
                                jsonObject.put("zppassid", SPHelper.getString(view.getContext(), "key_pass_uid"));
                                presenter.postAutoReplyDefault(jsonObject.toString());
                                showPostDialog();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                }

            }
        });
        // The load-more trigger is tied to keyRv. Scrolling to the end calls onLoadMoreRequested,
        // and the list callbacks end each load with loadMoreComplete, loadMoreEnd or loadMoreFail.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, keyRv);
        keyRv.setLayoutManager(new LinearLayoutManager(this));
        // Shown by the adapter while beanList has no rows.
        adapter.setEmptyView(R.layout.empty_view_tv, keyRv);
        keyRv.setAdapter(adapter);
    }


    /**
     * Sends the greeting switch state (type 1 on, 2 off) with the user id from preferences. The
     * answer arrives in postGreetingsSwitchSuccess or postGreetingsSwitchError.
     */
    private void postGreetingsStatus(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("zppassid", SPHelper.getString(this, "key_pass_uid"));
            jsonObject.put("type", type);
            presenter.postGreetingsSwitch(jsonObject.toString());
            showPostDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same body shape for the overall keyword switch, but no dialog is opened here. The keySwitch
     * listener opens it after calling this.
     */
    private void postKeyTotalStatus(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("zppassid", SPHelper.getString(this, "key_pass_uid"));
            jsonObject.put("type", type);
            presenter.postKeyTotalSwitch(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Body for one row: its id, type 1 or 2, and the user id. position indexes beanList, so it
     * must come from the current adapter state.
     */
    private void postKeyItemStatus(int type, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", beanList.get(position).getId());
            jsonObject.put("type", type);
            jsonObject.put("zppassid", SPHelper.getString(this, "key_pass_uid"));
            presenter.postKeyItemSwitch(jsonObject.toString());
            showPostDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The confirm callback captures position and reads the row only when the user confirms. The id
     * sent is therefore whatever row sits at that index at that moment.
     */
    private void showDeleteDialog(int position) {
        final DeleteDialog dialog = new DeleteDialog(AutoReplyActivity.this);
        dialog.setOnclickListener(new DeleteDialog.DialogOnclickListener() {
            @Override
            public void onYesOnClick() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", beanList.get(position).getId());
                    jsonObject.put("zppassid", SPHelper.getString(AutoReplyActivity.this, "key_pass_uid"));
                    presenter.postDeleteAutoReply(jsonObject.toString());
                    showPostDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * The body carries only the IsEnable flag and no user id.
     */
    private void postAllAutoReply(boolean isEnable) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("IsEnable", isEnable);
            presenter.postAllAutoReply(jsonObject.toString());
            showPostDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * One PostingDialog is created lazily and reused for every request.
     */
    private void showPostDialog() {
        if (postingDialog == null) {
            postingDialog = new PostingDialog(this);
        }
        postingDialog.show();
    }

    /**
     * Because of the isShowing check, extra dismiss calls do nothing once the dialog is hidden.
     */
    private void dismissPostDialog() {
        if (postingDialog != null && postingDialog.isShowing()) {
            postingDialog.dismiss();
        }
    }

    @OnClick({R.id.action_bar_back_iv, R.id.error_again_tv, R.id.auto_reply_content_help_iv,
            R.id.auto_reply_content_modify_tv, R.id.auto_reply_key_help_iv, R.id.auto_reply_add_key_tv,
            R.id.tv_add_general_key})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            // Retries with the current pageIndex. After a failed load-more, that is the page that
            // failed. The loading layout is shown until a list callback swaps it out.
            case R.id.error_again_tv:
                presenter.getAutoReplyList(id, pageIndex, pageSize);
                initLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                break;
            case R.id.auto_reply_content_help_iv:
                CueBottomOneDialog dialog = new CueBottomOneDialog(this, "自动问候语", getString(R.string.cue_greeting));
                dialog.show();
                break;
            case R.id.auto_reply_content_modify_tv:
                Intent intent = new Intent(this, EditAutoReplyGreetingsActivity.class);
                intent.putExtra("greeting", greetingStr);
                startActivity(intent);
                break;
            case R.id.auto_reply_key_help_iv:
                CueBottomOneDialog cueBottomOneDialog = new CueBottomOneDialog(this, "关键词回复", getString(R.string.cue_key));
                cueBottomOneDialog.show();
                break;
            case R.id.auto_reply_add_key_tv:
                // Opens the key editor with no extras, which is how it differs from the modify
                // action on a row.
                startActivity(new Intent(this, EditKeyActivity.class));
                break;
            case R.id.tv_add_general_key:
                startActivity(new Intent(this, AddAutoReplyDialogActivity.class));
                break;
        }
    }


    @Override
    public void getAutoReplyListSuccess(AutoReplyListData data) {
        initLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // CompoundButton calls its listener only when the checked state actually changes, and on
        // the first response no listener is attached yet. The listener below is replaced on every
        // response.
        if (data.getContent().isIsenable()) {
            keySwitch.setChecked(true);
        } else {
            keySwitch.setChecked(false);
        }
        keySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    postKeyTotalStatus(1);
                } else {
                    postKeyTotalStatus(2);
                }
                showPostDialog();
            }
        });

        // Page 1 replaces all rows and refreshes totalCount; later pages only append to them.
        if (pageIndex == 1) {
            beanList.clear();
            totalCount = data.getPage().getTotal();

        }
        // A null or empty page adds nothing but still reaches the paging check below.
        if (data.getContent().getList() != null && data.getContent().getList().size() > 0) {
            beanList.addAll(data.getContent().getList());
        }
        if (data.getContent().isSys_isenable()) {
            switchGeneralReply.setChecked(true);
        } else {
            switchGeneralReply.setChecked(false);
        }
        // Turning this switch on or off sends postAllAutoReply with the new state.
        switchGeneralReply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (revertingGeneralReply) {
                    return;
                }
                if (isChecked) {
                    postAllAutoReply(true);
                } else {
                    postAllAutoReply(false);
                }
                showPostDialog();
            }
        });

        // Worked example with totalCount 23 and pageSize 10: list sizes 10 and 20 call
        // loadMoreComplete, and page 3 brings the size to 23, which calls loadMoreEnd. If
        // totalCount is 0, paging never ends.
        adapter.notifyDataSetChanged();
        if (totalCount > 0 && totalCount <= beanList.size()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }


    }

    @Override
    public void getAutoReplyListError(String error) {
        initLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        // If every row is already loaded, the failure ends paging instead of leaving a retry
        // footer.
        if (totalCount > 0 && totalCount <= beanList.size()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void getAutoReplyGreetingsSuccess(AutoReplyGreetingsData data) {
        // Nothing changes, and contentSwitch gets no listener, unless both the content object and
        // its text are non-null.
        if (data.getContent() != null) {
            if (data.getContent().getContent() != null) {
                greetingStr = data.getContent().getContent();
                contentTv.setText(greetingStr);
                if (data.getContent().isIsenable()) {
                    contentSwitch.setChecked(true);
                } else {
                    contentSwitch.setChecked(false);
                }
                contentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            postGreetingsStatus(1);
                        } else {
                            postGreetingsStatus(2);
                        }
                        showPostDialog();
                    }
                });
            }
        }

    }

    @Override
    public void getAutoReplyGreetingsError(String error) {

    }

    @Override
    public void postKeyTotalSwitchSuccess(Response response) {
        dismissPostDialog();

    }

    @Override
    public void postKeyTotalSwitchError(String error) {
        dismissPostDialog();
        ToastUtil.showShort(this, error);

    }

    @Override
    public void postKeyItemSwitchSuccess(Response response) {
        dismissPostDialog();

    }

    @Override
    public void postKeyItemSwitchError(String error) {
        dismissPostDialog();
        ToastUtil.showShort(this, error);
    }

    @Override
    public void postGreetingsSwitchSuccess(Response response) {
        dismissPostDialog();
        ToastUtil.showShort(this, response.getResult());
    }

    @Override
    public void postGreetingsSwitchError(String error) {
        dismissPostDialog();
        ToastUtil.showShort(this, error);
    }

    @Override
    public void postDeleteAutoReplySuccess(Response response) {
        dismissPostDialog();
        pageIndex = 1;
        presenter.getAutoReplyList(id, pageIndex, pageSize);
    }

    @Override
    public void postDeleteAutoReplyError(String error) {
        dismissPostDialog();
        ToastUtil.showShort(this, error);
    }

    @Override
    public void postAutoReplyDefaultSuccess(Response response) {
        dismissPostDialog();

        // Reloading page 1 makes the rows show the server's current default.
        pageIndex = 1;
        presenter.getAutoReplyList(id, pageIndex, pageSize);
    }

    @Override
    public void postAutoReplyDefaultError(String error) {
        dismissPostDialog();
        // The error path reloads too, so a failed change is not left looking applied.
        pageIndex = 1;
        presenter.getAutoReplyList(id, pageIndex, pageSize);
    }

    @Override
    public void postAllAutoReplySuccess(Response<String> response) {
        dismissPostDialog();
        response.isSuccess();
    }

    @Override
    public void postAllAutoReplyError(String error) {
        dismissPostDialog();
        ToastUtil.show(this, error);
        // After 140 ms, the general-reply switch is flipped back to undo the user's change. The
        // listener attached in getAutoReplyListSuccess ignores this setChecked, so no request is
        // sent for the restored state.
        ZPApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                revertingGeneralReply = true;
                switchGeneralReply.setChecked(!switchGeneralReply.isChecked());
                revertingGeneralReply = false;
            }
        }, 140);

    }

    @Override
    public void onRefresh() {
        // Full reload. beanList is cleared only when the page-1 response arrives.
        pageIndex = 1;
        presenter.getAutoReplyList(id, pageIndex, pageSize);

    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex is advanced before the request and is not rolled back if the request fails.
        pageIndex++;
        presenter.getAutoReplyList(id, pageIndex, pageSize);

    }
}
