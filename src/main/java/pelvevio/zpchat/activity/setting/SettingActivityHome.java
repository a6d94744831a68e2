/*
 * Settings screen that shows the app version and cache size and opens the terms, privacy, about
 * and change-password screens. It also clears the cache and signs the user out. ButterKnife fills
 * the annotated fields in onCreate, and initView then reads them. Sign-out clears the stored login
 * data and the in-memory user, posts LoginOutEvent through HermesEventBus so subscribers such as
 * AboutUsActivityHome close, then opens the login screen and finishes.
 */
package pelvevio.zpchat.activity.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.activity.login.ChangePasswordActivity;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.base.HomeBaseActionbarActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.dao.SharePreferenceUtil;
import pelvevio.zpchat.evnt.LoginOutEvent;
import pelvevio.zpchat.util.DataCleanManager;

public class SettingActivityHome extends HomeBaseActionbarActivity {


    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.version_tv)
    TextView tvVersion;
    @BindView(R.id.red_point)
    View redPoint;
    @BindView(R.id.cache_size_tv)
    TextView cacheSizeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initView; until then the annotated fields are null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        actionBarTitleTv.setText("设置");
        try {
            // If computing the size throws, the label keeps its layout text.
            cacheSizeTv.setText(DataCleanManager.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVersion.setText(getVersion());
    }

    @OnClick({2131230768, 2131231078, 2131231023, 2131230730, 2131231828, 2131231812, 2131231811, 2131231813})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_terms_service:
                Intent intent1 = new Intent(this, WebActivity.class);
                // The page address is passed to WebActivity under the key "url".
                intent1.putExtra("url", "http://m.vendor.example/nn/Home/Agreement");
                startActivity(intent1);
                break;
            case R.id.setting_privacy_statement:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://www.vendor.example/Home/AboutUs/61");
                startActivity(intent);
                break;
            case R.id.action_bar_back_iv:
                finish();
                break;
            case R.id.about_us_ll: {
                startActivity(AboutUsActivityHome.class);
                break;
            }
            case R.id.change_password_ll: {
                startActivity(ChangePasswordActivity.class);
                break;
            }

            case R.id.clear_cache_ll:
                // The size is recomputed after clearing, so the label shows what remains and not
                // zero by assumption.
                DataCleanManager.clearAllCache(context);
                try {
                    cacheSizeTv.setText(DataCleanManager.getTotalCacheSize(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.sign_out_tv:
                // The stored key is blanked and the saved login data and in-memory user are
                // cleared before the event is posted and the login screen opens. Other subscribers
                // therefore never see a half-cleared session.
                SharePreferenceUtil.setSPString(this, "LoginKey", "");
                SPHelper.clearLoginData(this);
                ZPApplication.getInstance().clearUser();
                HermesEventBus.getDefault().post(new LoginOutEvent());
                startActivity(LoginActivity.class);
                finish();
                break;
        }
    }

    /**
     * Returns null on failure; TextView.setText then shows an empty label.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
