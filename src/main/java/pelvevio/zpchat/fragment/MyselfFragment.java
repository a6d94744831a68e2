/*
 * Shows the signed-in user's profile page: avatar, name, phone, points, level badge, WeChat push
 * status and an authentication entry. Taps on its rows open other screens. Data comes from four
 * sources, and each one updates shared fields: the user request through GetUserPresenter, the
 * WeChat binding check through MyselfPresenter, stored preference values read on resume and on
 * unhide, and bus events for points and logout. The fields id, integral and isBindWx start as 0,
 * empty and false, and only those callbacks fill them. onClick reads these fields, so a tap made
 * before the matching response uses the defaults.
 */
package pelvevio.zpchat.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.WxPushBindActivity;
import pelvevio.zpchat.activity.WxPushUnbindActivity;
import pelvevio.zpchat.activity.hlw.MyQaActivity;
import pelvevio.zpchat.activity.login.AuthenticationActivity;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.activity.myself.CustomerSignCardListActivity;
import pelvevio.zpchat.activity.myself.MyLevelActivity;
import pelvevio.zpchat.activity.personal.AutoReplyActivity;
import pelvevio.zpchat.activity.personal.MyBinHouseActivity;
import pelvevio.zpchat.activity.personal.PersonalActivityHome;
import pelvevio.zpchat.activity.personal.TaskCenterActivity;
import pelvevio.zpchat.activity.setting.SettingActivityHome;
import pelvevio.zpchat.adapter.mine.IntegralActivity;
import pelvevio.zpchat.base.BaseFragment;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.evnt.MyIntegralEvent;
import pelvevio.zpchat.model.User;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.GetUserPresenter;
import pelvevio.zpchat.network.presenter.MyselfPresenter;
import pelvevio.zpchat.network.view.MyselfView;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.GlideUtil;
import pelvevio.zpchat.util.StringUtil;

public class MyselfFragment extends BaseFragment implements GetUserPresenter.GetUserView, MyselfView {

    private ImageView my_head_img, img_seting, imgPersonalLevel;
    private TextView my_nickname_tv, my_phone_tv, isBindWxTv;
    private LinearLayout my_wd_ll, my_setting_ll, bindHouseLl, autoReplyLL, wx_push_ll;
    /**
     * User id from the last accepted user response. It is passed to the bound-house screen and
     * stays 0 until a user with a nonzero id arrives.
     */
    private int id;
    /**
     * Points total from the latest MyIntegralEvent with a non-empty value. It stays empty until
     * then and is passed to the points and task screens.
     */
    private String integral = "";

    /**
     * Set only by the WeChat binding callbacks. It is false until one of them arrives, so a
     * wx_push_ll tap before then opens WxPushUnbindActivity.
     */
    private boolean isBindWx;
    /**
     * Created lazily on the first getUser call and reused after that.
     */
    private GetUserPresenter getUserPresenter;
    private MyselfPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription lasts as long as the
        // fragment, not its view.
        HermesEventBus.getDefault().register(this);
        presenter = new MyselfPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // main_layout is kept when the view is recreated, so views are looked up and the user is
        // requested only the first time; later calls return the same layout.
        if (null == main_layout) {
            main_layout = this.inflateView(R.layout.fragment_my_self, container);
            initView();
            getUser(1, 1);
        }
        //获取微信绑定信息
        presenter.getIsBindWeChat();
        return main_layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the level badge when a hidden fragment is shown again. It reads the same
        // stored image key as onResume, and an empty value hides the badge.
        if (!hidden) {
            String personalStarImg = SPHelper.getString(getContext(), "key_personal_star_img");
            if (StringUtil.isNotEmpty(personalStarImg)) {
                imgPersonalLevel.setVisibility(View.VISIBLE);
                GlideUtil.loadImageH(getActivity(), imgPersonalLevel, personalStarImg, 1f);
            } else {
                imgPersonalLevel.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        my_head_img = (ImageView) fv(R.id.my_head_img);
        my_nickname_tv = (TextView) fv(R.id.my_nickname_tv);
        my_phone_tv = (TextView) fv(R.id.my_phone_tv);
        img_seting = (ImageView) fv(R.id.img_seting);
        isBindWxTv = (TextView) fv(R.id.is_bind_wx_tv);
        bindHouseLl = (LinearLayout) fv(R.id.mine_bin_house_ll);
        autoReplyLL = (LinearLayout) fv(R.id.mine_auto_reply_ll);
        my_wd_ll = (LinearLayout) fv(R.id.my_wd_ll);
        my_setting_ll = (LinearLayout) fv(R.id.my_setting_ll);
        wx_push_ll = (LinearLayout) fv(R.id.wx_push_ll);
        imgPersonalLevel = (ImageView) fv(R.id.personal_level_img);

        // 认证相关
        LinearLayout myAuthenticate = (LinearLayout) fv(R.id.my_authenticate_ll);
        // Read only once, while the view is built, so the entry keeps this visibility until the
        // layout is built again. Only the exact value "6" shows it; a null or empty value hides
        // it.
        String zygwState = SPHelper.getString(getContext(), "key_zygw_state");
        if ((StringUtil.isNotEmpty(zygwState) && zygwState.equals("6"))) {
            myAuthenticate.setVisibility(View.VISIBLE);
        } else {
            myAuthenticate.setVisibility(View.GONE);
        }

        // Each view looked up above gets the fragment as its click handler. R.id.my_point is not
        // in this list and gets a listener only from the points event.
        setOnClickListener(my_nickname_tv);
        setOnClickListener(my_phone_tv);
        setOnClickListener(my_head_img);
        setOnClickListener(img_seting);
        setOnClickListener(bindHouseLl);
        setOnClickListener(autoReplyLL);
        setOnClickListener(wx_push_ll);
        setOnClickListener(my_wd_ll);
        setOnClickListener(my_setting_ll);
        setOnClickListener(fv(R.id.points_mall_ll));
        setOnClickListener(fv(R.id.task_center_ll));
        setOnClickListener(fv(R.id.my_level_ll));
        setOnClickListener(fv(R.id.custom_sign_card_ll));
        setOnClickListener(myAuthenticate);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps are routed by view id. The points, points mall and sign card entries first check
        // the stored pass uid, and an empty one sends the user to LoginActivity instead.
        switch (v.getId()) {
            // This branch is reached only after a non-empty points event has made the points text
            // clickable. It passes the same total as the mall entry, plus index 2.
            case R.id.my_point:
                if (StringUtil.isEmpty(SPHelper.getString(getContext(), "key_pass_uid"))) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    Intent intent3 = new Intent(getContext(), IntegralActivity.class);
                    intent3.putExtra("total_integral", integral);
                    intent3.putExtra("index", 2);
                    startActivity(intent3);
                }
                break;
            case R.id.points_mall_ll:
                if (StringUtil.isEmpty(SPHelper.getString(getContext(), "key_pass_uid"))) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    Intent intent1 = new Intent(getContext(), IntegralActivity.class);
                    intent1.putExtra("total_integral", integral);
                    startActivity(intent1);
                }
                break;
            case R.id.task_center_ll:
                Intent intentTask = new Intent(getContext(), TaskCenterActivity.class);
                // Unlike the mall entry, this leaves the extra off while no points value has
                // arrived.
                if (StringUtil.isNotEmpty(integral)) {
                    intentTask.putExtra("total_integral", integral);
                }
                startActivity(intentTask);
                break;
            case R.id.my_level_ll:
                startActivity(new Intent(getContext(), MyLevelActivity.class));
                break;
            // All four header views open the same personal page.
            case R.id.img_seting:
            case R.id.my_phone_tv:
            case R.id.my_nickname_tv:
            case R.id.my_head_img:
                startActivity(PersonalActivityHome.class);
                break;
            case R.id.mine_bin_house_ll:
                Intent intent2 = new Intent(getContext(), MyBinHouseActivity.class);
                // Still 0 if no user has loaded yet.
                intent2.putExtra("id", id);
                startActivity(intent2);
                break;
            case R.id.mine_auto_reply_ll:
                startActivity(new Intent(getContext(), AutoReplyActivity.class));
                break;
            case R.id.wx_push_ll:
                // A bound account opens WxPushBindActivity. An unbound account, or one whose check
                // has not answered yet, opens WxPushUnbindActivity.
                if (isBindWx) {
                    startActivity(new Intent(getContext(), WxPushBindActivity.class));
                } else {
                    startActivity(new Intent(getContext(), WxPushUnbindActivity.class));
                }
                break;
            case R.id.my_wd_ll:
                startActivity(MyQaActivity.class);
                break;
            case R.id.my_setting_ll:
                startActivity(SettingActivityHome.class);
                break;
            case R.id.custom_sign_card_ll:
                if (StringUtil.isEmpty(SPHelper.getString(getContext(), "key_pass_uid"))) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), CustomerSignCardListActivity.class));
                }
                break;
            case R.id.my_authenticate_ll:
                showAuthenteDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 显示是否重新认证提示
     */
    private void showAuthenteDialog() {
        // Three stored values choose the message: state "0" with progress "0" gives the fixed
        // normal-status prompt. Any other pair uses the stored key_zygw_au_msg text followed by
        // the re-authenticate question.
        String zygwState = SPHelper.getString(getContext(), "key_zygw_state");
        String msg = SPHelper.getString(getContext(), "key_zygw_au_msg");
        String progress = SPHelper.getString(getContext(), "key_zygw_au_progress");
        String dialogMsg;
        if (zygwState.equals("0") && progress.equals("0")) {
            dialogMsg = "账号状态正常，是否重新认证住朋聊？";
        } else {
            dialogMsg = msg + "，是否重新认证？";
        }
        // Confirming opens AuthenticationActivity, and both buttons dismiss the dialog.
        new AlertDialog.Builder(getContext()).setMessage(dialogMsg).setPositiveButton("重新认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        }).setNegativeButton("取消操作", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same badge logic as onHiddenChanged, but through a different GlideUtil loader. Showing
        // or hiding a fragment through a transaction calls onHiddenChanged, not onResume, so the
        // badge is refreshed in both places.
        String personalStarImg = SPHelper.getString(getContext(), "key_personal_star_img");
        if (StringUtil.isNotEmpty(personalStarImg)) {
            imgPersonalLevel.setVisibility(View.VISIBLE);
            GlideUtil.loadOfZwt(imgPersonalLevel, personalStarImg);
        } else {
            imgPersonalLevel.setVisibility(View.GONE);
        }
        // Header values come from the application's login user. The photo is loaded even when it
        // is empty, while an empty name or phone leaves the text already shown.
        User cUser = ZPApplication.getLoginUser();
        if (!CommonUtils.isEmpty(cUser)) {
            String photo = cUser.getPhoto();
            String name = cUser.getName();
            String phone = cUser.getPhone();
            GlideUtil.loadAvatarOfPig(my_head_img, photo);
            if (!CommonUtils.isEmpty(name)) my_nickname_tv.setText(name);
            if (!CommonUtils.isEmpty(phone)) my_phone_tv.setText(phone);
        }
    }

    /**
     * what and mode are passed through to the presenter and come back in the callbacks and in
     * getParams. The third argument is always false here.
     */
    public void getUser(int what, int mode) {
        if (null == getUserPresenter) {
            getUserPresenter = new GetUserPresenter(this, true);
        }
        getUserPresenter.reqData(what, mode, false);
    }

    @Override
    public void onSuccessGetUser(int what, int mode, User u, Boolean success, String result) {
        // success is unboxed, so a null value throws here. A user with a missing id or id 0 is
        // ignored and leaves the header and the saved id unchanged.
        if (success) {
            if (u == null || u.getId() == 0) {
                return;
            }
            // Saved for the bound-house screen.
            id = u.getId();
            // The avatar comes from the stored key_photo value rather than from u, with
            // ico_headphoto as the placeholder.
            loadImage(my_head_img, SPHelper.getString(getActivity(), "key_photo"), R.drawable.ico_headphoto);
            my_nickname_tv.setText(u.getName());
            my_phone_tv.setText(u.getPhone());
            // Caches the user first, then asks the application to refresh its login user, which is
            // the same user onResume reads.
            SharePreferenceUtil.saveCacheUser(context, u);
            ZPApplication.refreshUser();
        } else {
            toast(result);
        }
    }

    @Override
    public String getUrl(int what) {
        // Returns the same address for every request id.
        return "http://api.example/api/im/GetAppUserInfo";
    }

    @Override
    public Map<String, String> getParams(int what, int mode, Bundle bundle) {
        Map<String, String> params = new HashMap<>();
        // The only parameter is the stored login key, sent as id whatever the values of what and
        // mode.
        params.put("id", SharePreferenceUtil.getLoginKey(context));
        return params;
    }

    @Override
    public void showLoadingUI(int what, int mode) {
    }

    @Override
    public void hideLoadingUI(int what, int mode, boolean success) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyIntegralEvent event) {
        TextView tvIntegral = (TextView) fv(R.id.my_point);
        // An event with null or empty points shows placeholder dashes and keeps the previous
        // integral value.
        if (event != null && StringUtil.isNotEmpty(event.getIntegral())) {
            integral = event.getIntegral();
            tvIntegral.setText("我的积分：" + integral + "        明细>");
            // This is the only place the points text becomes clickable, and it is how the my_point
            // branch of onClick is reached.
            setOnClickListener(tvIntegral);
        } else {
            tvIntegral.setText("我的积分：--         明细>");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HermesEventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent event) {
        // Resets the header to the default image and blank text. id, integral and isBindWx keep
        // their values.
        my_head_img.setImageResource(R.drawable.ico_headphoto);
        my_nickname_tv.setText("");
        my_phone_tv.setText("");
    }

    @Override
    public void getIsBindWeChatSuccess(Response response) {
        // Any success response counts as bound; its content is not read.
        isBindWxTv.setText("已开通");
        isBindWx = true;
    }

    @Override
    public void getIsBindWeChatError(String msg) {
        // Any error, including a failed request, shows "not enabled" and marks the account
        // unbound.
        isBindWxTv.setText("未开通");
        isBindWx = false;
    }

}
