/*
 * WeChat push, not yet opened (MyselfFragment starts this screen while CheckIsBindWeChat says the
 * account is not bound): shows the binding QR code from WxPushPresenter for the user to scan in
 * WeChat. When loading fails the error is shown, and tapping the code area loads it again.
 */
package pelvevio.zpchat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.BindWxChatCodeImageData;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.WxPushPresenter;
import pelvevio.zpchat.network.view.WxPushView;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;

public class WxPushUnbindActivity extends BaseActivity implements WxPushView {

    private WxPushPresenter presenter;
    private ImageView codeIv;
    private TextView hintTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_push_unbind);
        setTitleStr("微信推送");
        codeIv = findViewById(R.id.wx_code_iv);
        hintTv = findViewById(R.id.wx_code_hint_tv);
        codeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCode();
            }
        });
        presenter = new WxPushPresenter(this);
        loadCode();
    }

    private void loadCode() {
        hintTv.setText("二维码加载中…");
        presenter.getBindWxChatCodeImage();
    }

    @Override
    public void getBindWxChatCodeImageSuccess(Response<BindWxChatCodeImageData> response) {
        // The presenter passes on any successful answer, even one without content.
        if (response.getContent() == null || StringUtil.isEmpty(response.getContent().getQRCodeUrl())) {
            getBindWxChatCodeImageError("未获取到二维码");
            return;
        }
        Glide.with(this).load(response.getContent().getQRCodeUrl()).into(codeIv);
        hintTv.setText("请使用微信扫描二维码，关注后即可开通微信推送");
    }

    @Override
    public void getBindWxChatCodeImageError(String error) {
        String msg = StringUtil.isNotEmpty(error) ? error : "二维码加载失败";
        ToastUtil.showShort(this, msg);
        hintTv.setText(msg + "，点击上方区域重试");
    }
}
