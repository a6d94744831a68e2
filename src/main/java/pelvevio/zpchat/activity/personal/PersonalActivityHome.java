/*
 * Shows the logged-in user's profile (avatar, name, phone, wx, QQ, signature) and lets each text
 * field be edited. Tapping a row opens a single-input dialog. A non-empty answer is stored in
 * etStr, written to the label at once, and sent through ModifyPresenter, which calls back getUrl,
 * getParams, showLoadingUI, hideLoadingUI and onSuccessModifyUser. etStr is the state shared
 * between the dialog callbacks and getParams, so each request carries the value entered last. A
 * successful reply refreshes the label from the returned user and saves that user, while EventBus
 * events update the avatar or close the screen.
 */
package pelvevio.zpchat.activity.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.base.HomeBaseActivity;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.dialog.LockUiDialog;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.evnt.UserHeadImageEvent;
import pelvevio.zpchat.model.User;
import pelvevio.zpchat.network.presenter.ModifyPresenter;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.widget.dialog.EditOneEtDialog;

/**
 * 个人资料
 */
public class PersonalActivityHome extends HomeBaseActivity implements ModifyPresenter.ModifyUserView {
    /**
     * Set by the generated PersonalActivityHome_ViewBinding during ButterKnife.bind; every other
     * view here is looked up by hand in initView.
     */
    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    private LinearLayout ll_personal_head;
    private LinearLayout ll_personal_name;
    private LinearLayout ll_personal_phone;
    private LinearLayout ll_personal_wx;
    private LinearLayout ll_personal_qq;
    private LinearLayout ll_personal_sign;
    private TextView tv_personl_name;
    private TextView tv_personl_phone;
    private TextView tv_personl_wx;
    private TextView tv_personl_qq;
    private TextView tv_personl_sign;
    private ImageView img_personl_head;
    private Dialog dialog_uname;
    private EditText dialog_et_uname;
    private TextView dialog_tv_uname_confirm;
    private User user;
    private ModifyPresenter modifyPresenter;
    private LockUiDialog dialog;
    /**
     * Value last confirmed in an edit dialog. getParams sends it as "str", so it must be assigned
     * before ModifyUser is called.
     */
    private String etStr = "";//修改的字段

    /**
     * Local edit-type codes that travel through the presenter and back into the callbacks.
     * getParams maps them onto the request's type values, so 2 becomes "1" and 6 becomes "5".
     */
    private static final int EDIT_USER_NAME = 2;
    private static final int EDIT_USER_PHONE = 3;
    private static final int EDIT_USER_WX = 4;
    private static final int EDIT_USER_QQ = 5;
    private static final int EDIT_USER_SIGN = 6;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // Binding must come before initView, which sets text on actionBarTitleTv.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        actionBarTitleTv.setText("我的资料");
        ll_personal_head = fv(R.id.ll_personal_head);
        ll_personal_name = fv(R.id.ll_personal_name);
        ll_personal_phone = fv(R.id.ll_personal_phone);
        ll_personal_wx = fv(R.id.ll_personal_wx);
        ll_personal_qq = fv(R.id.ll_personal_qq);
        ll_personal_sign = fv(R.id.ll_personal_sign);
        img_personl_head = fv(R.id.img_personl_head);
        tv_personl_name = fv(R.id.tv_personl_name);
        tv_personl_phone = fv(R.id.tv_personl_phone);
        tv_personl_wx = fv(R.id.tv_personl_wx);
        tv_personl_qq = fv(R.id.tv_personl_qq);
        tv_personl_sign = fv(R.id.tv_personl_sign);
        // Name dialog built up front. Only its cancel button is wired here, and it just dismisses
        // the dialog.
        dialog_uname = createDialog(R.layout.dialog_uname, R.style.LoadingDialog, true);
        dialog_et_uname = (EditText) dialog_uname.findViewById(R.id.dialog_et_uname);
        dialog_tv_uname_confirm = (TextView) dialog_uname.findViewById(R.id.dialog_tv_uname_confirm);
        dialog_uname.findViewById(R.id.dialog_cancel_tv).setOnClickListener(v -> dialog_uname.dismiss());

        // Field edits only change the labels, the cache and the application copy, so this
        // reference is read again when a new photo is to be saved.
        user = ZPApplication.getLoginUser();
        String photo = user.getPhoto();
        String name = user.getName();
        String phone = user.getPhone();
        String wx = user.getWx();
        String qq = user.getQq();
        String sign = user.getSignature();

        // Avatar loaded from the stored photo URL through GlideUtil.
        GlideUtil.loadAvatarOfPig(img_personl_head, photo);
        // An empty value leaves the label's existing text untouched. The edit methods treat the
        // text "未填写" as meaning no value yet.
        if (!CommonUtils.isEmpty(name)) {
            tv_personl_name.setText(name);
        }
        if (!CommonUtils.isEmpty(phone)) {
            tv_personl_phone.setText(phone);
        }
        if (!CommonUtils.isEmpty(wx)) {
            tv_personl_wx.setText(wx);
        }
        if (!CommonUtils.isEmpty(qq)) {
            tv_personl_qq.setText(qq);
        }
        if (!CommonUtils.isEmpty(sign)) {
            tv_personl_sign.setText(sign);
        }
        setOnClickListener(ll_personal_head);
        setOnClickListener(ll_personal_name);
        setOnClickListener(ll_personal_phone);
        setOnClickListener(ll_personal_wx);
        setOnClickListener(ll_personal_qq);
        setOnClickListener(ll_personal_sign);


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Dispatch by row id. The head row opens UploadHeadImageActivityHome, and each text row
        // opens its own edit dialog.
        switch (view.getId()) {
            case R.id.ll_personal_head:
                startActivity(UploadHeadImageActivityHome.class);
                break;
            case R.id.ll_personal_name:
                edit_name();
                break;
            case R.id.ll_personal_phone:
                //提交手机号
                edit_phone();
                break;
            case R.id.ll_personal_qq:
                edit_qq();
                break;
            case R.id.ll_personal_sign:
                edit_sign();
                break;
            case R.id.ll_personal_wx:
                edit_wx();
                break;
            default:
                break;
        }
    }


    private void edit_name() {//修改昵称
        // Seeds the dialog. If the label still shows the "未填写" placeholder, a prompt string is
        // used instead; otherwise the current value, trimmed, is used so the user edits the
        // existing text.
        String defaultStr;
        if (tv_personl_name.getText().toString().equals("未填写")) {
            defaultStr = "请输入昵称";
        } else {
            defaultStr = tv_personl_name.getText().toString().trim();
        }
        EditOneEtDialog dialog = new EditOneEtDialog(this, "修改住朋聊昵称", defaultStr);
        dialog.setOnclickListener(new EditOneEtDialog.DialogOnclickListener() {
            @Override
            public void onYesOnClick(String str) {
                // Empty input is ignored, with no label change and no request. Otherwise the order
                // matters: etStr is set before ModifyUser so getParams reads this value, and the
                // label is updated before the server replies.
                if (!StringUtil.isEmpty(str)) {
                    etStr = str;
                    setText(tv_personl_name, str);
                    // Mode is always 1 from these editors. EDIT_USER_NAME (2) is sent as type "1".
                    ModifyUser(EDIT_USER_NAME, 1);
                }
            }
        });
        dialog.show();
    }

    private void edit_phone() {//修改手机号
        // Same placeholder check as edit_name, with a phone-number prompt.
        String defaultStr;
        if (tv_personl_phone.getText().toString().equals("未填写")) {
            defaultStr = "请输入手机号";
        } else {
            defaultStr = tv_personl_phone.getText().toString().trim();
        }
        EditOneEtDialog dialog = new EditOneEtDialog(this, "修改手机号", defaultStr);
        dialog.setOnclickListener(new EditOneEtDialog.DialogOnclickListener() {
            @Override
            public void onYesOnClick(String str) {
                if (!StringUtil.isEmpty(str)) {
                    etStr = str;
                    setText(tv_personl_phone, str);
                    // EDIT_USER_PHONE (3) is sent as type "2".
                    ModifyUser(EDIT_USER_PHONE, 1);
                }
            }
        });
        dialog.show();
    }

    private void edit_wx() {//修改微信号
        String defaultStr;
        if (tv_personl_wx.getText().toString().equals("未填写")) {
            defaultStr = "请输入微信号";
        } else {
            defaultStr = tv_personl_wx.getText().toString().trim();
        }
        EditOneEtDialog dialog = new EditOneEtDialog(this, "修改微信号", defaultStr);
        dialog.setOnclickListener(new EditOneEtDialog.DialogOnclickListener() {
            @Override
            public void onYesOnClick(String str) {
                // Logs the raw input before the empty check.
                Log.e("TG", "onYesOnClick: " + str);
                if (!StringUtil.isEmpty(str)) {
                    etStr = str;
                    setText(tv_personl_wx, str);
                    // EDIT_USER_WX (4) is sent as type "3".
                    ModifyUser(EDIT_USER_WX, 1);
                }
            }
        });
        dialog.show();
    }

    private void edit_qq() {//修改QQ号
        String defaultStr;
        if (tv_personl_qq.getText().toString().equals("未填写")) {
            defaultStr = "请输入QQ号";
        } else {
            defaultStr = tv_personl_qq.getText().toString().trim();
        }
        EditOneEtDialog dialog = new EditOneEtDialog(this, "修改QQ号", defaultStr);
        dialog.setOnclickListener(new EditOneEtDialog.DialogOnclickListener() {
            @Override
            public void onYesOnClick(String str) {
                if (!StringUtil.isEmpty(str)) {
                    etStr = str;
                    setText(tv_personl_qq, str);
                    // EDIT_USER_QQ (5) is sent as type "4".
                    ModifyUser(EDIT_USER_QQ, 1);
                }
            }
        });
        dialog.show();
    }

    private void edit_sign() {//修改签名
        String defaultStr;
        if (tv_personl_sign.getText().toString().equals("未填写")) {
            defaultStr = "请输入签名";
        } else {
            defaultStr = tv_personl_sign.getText().toString().trim();
        }
        EditOneEtDialog dialog = new EditOneEtDialog(this, "修改签名", defaultStr);
        dialog.setOnclickListener(new EditOneEtDialog.DialogOnclickListener() {
            @Override
            public void onYesOnClick(String str) {
                if (!StringUtil.isEmpty(str)) {
                    etStr = str;
                    setText(tv_personl_sign, str);
                    // EDIT_USER_SIGN (6) is sent as type "5".
                    ModifyUser(EDIT_USER_SIGN, 1);
                }
            }
        });
        dialog.show();
    }


    //-----------------------------------提交修改---------------------------
    @Override
    public String getUrl(int type) {//修改资料
        // One endpoint serves every field. The type argument is ignored here, and the field is
        // chosen by the "type" parameter that getParams builds.
        return "https://api.chatapp.example/api/im/ModifyInfo";
    }


    /**
     * Creates the presenter on first use and reuses it afterwards. Each call starts a request
     * whose URL, parameters and UI callbacks come back to this activity, keyed by type.
     */
    public void ModifyUser(int type, int mode) {
        if (modifyPresenter == null) {
            modifyPresenter = new ModifyPresenter(this, true);
        }
        modifyPresenter.reqData(type, mode, true);
    }

    @Override
    public void onSuccessModifyUser(int type, int mode, User user, Boolean IsSuccess, String message) {
        // Only a successful reply is acted on. On failure, the label keeps the text the dialog
        // callback already set.
        if (IsSuccess) {
            if (type == EDIT_USER_NAME) {
                // The label is replaced with the value from the returned user, not with etStr.
                tv_personl_name.setText(user.getName());
            } else if (type == EDIT_USER_PHONE) {
                tv_personl_phone.setText(user.getPhone());
            } else if (type == EDIT_USER_WX) {
                tv_personl_wx.setText(user.getWx());
            } else if (type == EDIT_USER_QQ) {
                tv_personl_qq.setText(user.getQq());
            } else if (type == EDIT_USER_SIGN) {
                tv_personl_sign.setText(user.getSignature());
            }
            // Saving here rather than in the dialog callback keeps the cached user unchanged when
            // a request fails.
            SharePreferenceUtil.saveCacheUser(context, user);
            ZPApplication.refreshUser();//通知刷新

        }
    }


    @Override
    public Map<String, String> getParams(int type, int mode, Bundle extra) {
        Map<String, String> uParams = new HashMap<>();
        // Builds the request from the login key as id, the pending value as str, and a type code.
        // For example, confirming "12345" in the QQ dialog gives type 5, so the map is id → key,
        // str → "12345", type → "4". A type outside 2–6 adds no "type" entry.
        uParams.put("id", SharePreferenceUtil.getLoginKey(context));
        uParams.put("str", etStr);
        if (type == EDIT_USER_NAME) {
            uParams.put("type", "1");
        } else if (type == EDIT_USER_PHONE) {
            uParams.put("type", "2");
        } else if (type == EDIT_USER_WX) {
            uParams.put("type", "3");
        } else if (type == EDIT_USER_QQ) {
            uParams.put("type", "4");
        } else if (type == EDIT_USER_SIGN) {
            uParams.put("type", "5");
        }
        return uParams;
    }

    @Override
    public void showLoadingUI(int operateType, int mode) {
        // One LockUiDialog is shared by all edit types. Its content text is assigned only when it
        // is first created, and later calls just show it again. Types outside 2–6 show nothing.
        if (operateType == EDIT_USER_NAME) {
            if (dialog == null) {
                dialog = new LockUiDialog(context, R.style.LoadingDialog);
                dialog.setContentText("修改姓名");
            }
            dialog.show();
        } else if (operateType == EDIT_USER_PHONE) {
            if (dialog == null) {
                dialog = new LockUiDialog(context, R.style.LoadingDialog);
                dialog.setContentText("修改电话");
            }
            dialog.show();
        } else if (operateType == EDIT_USER_WX) {
            if (dialog == null) {
                dialog = new LockUiDialog(context, R.style.LoadingDialog);
                dialog.setContentText("修改微信");
            }
            dialog.show();
        } else if (operateType == EDIT_USER_QQ) {
            if (dialog == null) {
                dialog = new LockUiDialog(context, R.style.LoadingDialog);
                dialog.setContentText("修改QQ");
            }
            dialog.show();
        } else if (operateType == EDIT_USER_SIGN) {
            if (dialog == null) {
                dialog = new LockUiDialog(context, R.style.LoadingDialog);
                dialog.setContentText("修改签名");
            }
            dialog.show();
        }
    }

    @Override
    public void hideLoadingUI(int operateType, int mode, boolean success) {
        // Dismisses whatever the type or outcome. It relies on showLoadingUI having already
        // created the dialog for this request.
        dialog.dismiss();
    }

    /**
     * Runs on the main thread because it updates an ImageView. Loads the new image URL, falls back
     * to ico_headphoto if loading fails, then stores the URL on the login user and in the
     * preference cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserHeadImageEvent userHeadImage) {
        Glide.with(this).load(userHeadImage.getImageUrl()).apply(new RequestOptions().error(R.drawable.ico_headphoto)).into(img_personl_head);
        // Re-read so the photo is written onto the object ZPApplication.getLoginUser returns now.
        user = ZPApplication.getLoginUser();
        user.setPhoto(userHeadImage.getImageUrl());
        SharePreferenceUtil.saveCacheUser(this, user);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent msg) {
        // A logout event closes this screen.
        finish();
    }
    /**
     * Back arrow in the action bar, bound through the ViewBinding; it only closes the screen.
     */
    @OnClick(R.id.action_bar_back_iv)
    public void onViewClicked() {
        finish();
    }
}
