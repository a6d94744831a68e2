/*
 * WeChat push, opened (MyselfFragment starts this screen while CheckIsBindWeChat says the account
 * is bound): tells the user that new messages are pushed to the bound WeChat.
 */
package pelvevio.zpchat.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseActivity;

public class WxPushBindActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_push_bind);
        setTitleStr("微信推送");
    }
}
