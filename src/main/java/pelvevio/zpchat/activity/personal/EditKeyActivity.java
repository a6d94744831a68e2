/*
 * Edits one keyword auto-reply rule, made of a list of keywords plus the answer text, and sends it
 * through EditKeyPresenter. The intent extras "id", "key" (keywords joined by commas) and
 * "content" fill keyList and the answer field. Keywords are added, replaced or removed through
 * dialogs that change keyList and refresh the adapter. The count label is updated by hand each
 * time, so the two stay in step. Submit joins keyList back with commas, validates it, posts a JSON
 * body and shows a PostingDialog until postKeySuccess or postKeyError dismisses it.
 */
package pelvevio.zpchat.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pelvevio.zpchat.R;
import pelvevio.zpchat.adapter.EditKeyRvAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.EditKeyPresenter;
import pelvevio.zpchat.network.view.EditKeyView;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.widget.dialog.DeleteDialog;
import pelvevio.zpchat.widget.dialog.EditOneEtDialog;
import pelvevio.zpchat.widget.dialog.PostingDialog;

/**
 * @Description: 编辑关键词回复
 */
public class EditKeyActivity extends BaseActivity implements EditKeyView {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.edit_key_num_tv)
    TextView numTv;
    @BindView(R.id.edit_key_rv)
    RecyclerView recyclerView;
    @BindView(R.id.edit_key_et)
    EditText cueEt;

    private EditKeyPresenter presenter;

    private EditKeyRvAdapter adapter;
    /**
     * The adapter is built on this same list, and the count label reads keyList.size() right after
     * adapter.remove. Adds, replacements and removals must therefore all act on this one list.
     */
    private List<String> keyList;
    /**
     * This is the input of the most recently opened keyword dialog; it is replaced each time a
     * dialog opens.
     */
    private EditText keyEt;
    private EditOneEtDialog editKeyDialog;

    /**
     * The rule id comes from the intent and is 0 when the extra is absent. It is sent unchanged in
     * the submit body.
     */
    private int id;
    /**
     * Holds the incoming comma-joined keywords at start, and is rebuilt from keyList on every
     * submit.
     */
    private String key;
    private String content;

    private PostingDialog postingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_key);
        ButterKnife.bind(this);
        presenter = new EditKeyPresenter(this);
        // initData must run first, because initViews builds the adapter and count label from
        // keyList.
        initData();
        initViews();
    }

    private void initData() {
        keyList = new ArrayList<>();

        id = getIntent().getIntExtra("id", 0);
        key = getIntent().getStringExtra("key");
        content = getIntent().getStringExtra("content");

        // When id is 0, the key extra is not parsed and the list starts empty.
        if (id != 0 && !StringUtil.isEmpty(key)) {
            // For example, "a,b,c" gives three entries. String.split drops trailing empty strings,
            // so "a,b," gives two.
            String[] keys = key.split(",");
            for (int i = 0; i < keys.length; i++) {
                keyList.add(keys[i]);
            }
        }
    }

    private void initViews() {
        actionBarTitleTv.setText("编辑关键词回复");

        recyclerView.setNestedScrollingEnabled(false);
        adapter = new EditKeyRvAdapter(keyList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_edit_iv:
                        showEditKeyDialog(position);
                        break;
                    case R.id.item_delete_iv:
                        showDeleteDialog(position);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The count is shown in parentheses, for example "(3)" for three keywords.
        numTv.setText("(" + keyList.size() + ")");
        if (!StringUtil.isEmpty(content)) {
            cueEt.setText(content);
        }
    }

    @OnClick({R.id.action_bar_back_iv, R.id.edit_key_add_tv, R.id.edit_key_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.edit_key_add_tv:
                // Position -1 tells the dialog to append a new keyword instead of replacing one.
                showEditKeyDialog(-1);
                break;
            case R.id.edit_key_submit_tv:
                //提交
                //关键词数组拼接成字符串
                key = "";
                if (keyList.size() > 0) {
                    for (int i = 0; i < keyList.size(); i++) {
                        if (i == 0) {
                            key = keyList.get(i);
                        } else {
                            key = key + "," + keyList.get(i);
                        }
                    }
                }

                if (StringUtil.isEmpty(key)) {
                    ToastUtil.showShort(this, "请添加关键词");
                } else {
                    if (StringUtil.isEmpty(cueEt.getText().toString())) {
                        ToastUtil.showShort(this, "请编辑关键词对应的答案");
                    } else if (cueEt.getText().toString().trim().length() < 4) {
                        ToastUtil.showShort(this, "关键词对应的答案不低于4个字");
                    } else {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("id", id);
                            object.put("zppassid", SPHelper.getString(this, "key_pass_uid"));
                            object.put("content", cueEt.getText().toString().trim());
                            object.put("keyword", key);

                            presenter.postAutoReplyKeys(object.toString());
                            showPostDialog();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }

    /**
     * A new dialog is created each time. When editing, the existing keyword is shown only as a
     * hint, so the field starts empty.
     */
    private void showEditKeyDialog(int position) {
        editKeyDialog = new EditOneEtDialog(this, "添加关键词", "不少于2个字，不多于10个字");
        editKeyDialog.show();

        keyEt = editKeyDialog.getEt();

        if (position != -1) {
            keyEt.setHint(keyList.get(position));
        }

        editKeyDialog.setOnclickListener(new EditOneEtDialog.DialogOnclickListener() {
            @Override
            public void onYesOnClick(String string) {
                if (StringUtil.isEmpty(keyEt.getText().toString())) {
                    ToastUtil.showShort(EditKeyActivity.this, "请输入关键词");
                } else if (keyEt.getText().toString().trim().length() < 2) {
                    ToastUtil.showShort(EditKeyActivity.this, "不能少于2个字");
                } else {
                    // -1 appends; any other position replaces the keyword at that index.
                    if (position == -1) {
                        keyList.add(keyEt.getText().toString().trim());
                    } else {
                        keyList.set(position, keyEt.getText().toString().trim());
                    }
                    numTv.setText("(" + keyList.size() + ")");
                    adapter.notifyDataSetChanged();
                    // The dialog closes only on valid input, so after a validation toast the user
                    // can correct the text in place.
                    editKeyDialog.dismiss();
                }
            }
        });
    }

    private void showDeleteDialog(final int position) {
        DeleteDialog dialog = new DeleteDialog(this);
        dialog.setOnclickListener(new DeleteDialog.DialogOnclickListener() {
            @Override
            public void onYesOnClick() {
                // Removing through the adapter also notifies the RecyclerView. The shared keyList
                // shrinks too, so the count that follows is current.
                adapter.remove(position);
                numTv.setText("(" + keyList.size() + ")");
            }
        });
        dialog.show();
    }

    /**
     * The dialog is created on first use and reused afterwards.
     */
    private void showPostDialog() {
        if (postingDialog == null) {
            postingDialog = new PostingDialog(this);
        }
        postingDialog.show();
    }

    private void dismissPostDialog() {
        if (postingDialog != null && postingDialog.isShowing()) {
            postingDialog.dismiss();
        }
    }

    @Override
    public void postKeySuccess(Response response) {
        dismissPostDialog();
        // The dialog is dismissed before finishing so that it does not outlive the activity
        // window.
        finish();

        ToastUtil.showShort(this, response.getResult());
    }

    @Override
    public void postKeyError(String e) {
        // On error, the screen, the keyword list and the answer text stay as they were, so the
        // user can submit again.
        dismissPostDialog();

        ToastUtil.showShort(this, e);
    }
}
