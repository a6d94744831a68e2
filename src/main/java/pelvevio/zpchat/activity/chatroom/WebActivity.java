/*
 * Hosts a WebView page given by the "url" extra, with an optional "title" extra for the bar until
 * the page's own title replaces it. The WebViewClient keeps http(s) URLs inside the WebView, hands
 * WeChat pay and tel: links to native handling, and consumes other schemes. The WebChromeClient
 * drives the progress bar. Page script reaches JSHook as window.android to jump into chat, place a
 * call or open a share sheet. That share popup is built once and reused. Back navigation walks the
 * page history before finishing.
 */
package pelvevio.zpchat.activity.chatroom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.event.MainTabEvent;
import pelvevio.zpchat.util.IsLoginUtil;
import pelvevio.zpchat.util.PhoneUtil;
import pelvevio.zpchat.util.ShareUtil;
import pelvevio.zpchat.util.SimpleTextDialog;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.util.ToastUtil;
import pelvevio.zpchat.widget.dialog.SimpleDialog;

public class WebActivity extends BaseActivity {

    @BindView(R.id.action_bar_title_tv)
    TextView actionBarTitleTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web_wv)
    WebView webView;

    /**
     * Latest share arguments. The popup's listeners are created once and read these fields at
     * click time, so each share call only has to update them.
     */
    private PopupWindow sharePopupWindow;
    private String popupShareTitle;
    private String popupShareUrl;
    private String popupShareText;
    private String popupShareImageUrl;

    private String webUrl;
    /**
     * Share results are only logged under tag TG; nothing is shown to the user.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.e("TG","分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.e("TG","分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.e("TG","分享取消");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // The extra title is set only when non-empty; onPageFinished may overwrite it.
        if (!StringUtil.isEmpty(this.getIntent().getStringExtra("title"))) {
            actionBarTitleTv.setText(this.getIntent().getStringExtra("title"));
        }
        webUrl = this.getIntent().getStringExtra("url");
        //是否需要加webview参数。
        if(!this.getIntent().getBooleanExtra("none_web_view", false)){
            // Unless "none_web_view" is true, the flag is added once. For example, "page" becomes
            // "page?webview=1", "page?id=3" becomes "page?id=3&webview=1", and a URL already
            // containing webview=1 is left as is.
            if(!StringUtil.isEmpty(webUrl)){
                if(!webUrl.contains("webview=1")){
                    if(webUrl.contains("?")) webUrl += "&webview=1";
                    else webUrl += "?webview=1";
                }
            }
        }
        WebSettings settings = webView.getSettings();
        // 支持JS
        settings.setJavaScriptEnabled(true);
        // 开启DOM storage
        settings.setDomStorageEnabled(true);

        // setMixedContentMode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setBlockNetworkImage(false);
        settings.setAppCacheEnabled(true);
        //给webview注册一个java对象，js通过这个name调用这个java对象，js端就是window.android
        webView.addJavascriptInterface(new JSHook(), "android");
        //js可以打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //滚动条样式，不占用屏幕的空间
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://wap/pay?")) {
                    // WeChat pay links go to whatever app handles ACTION_VIEW. If startActivity
                    // throws, the WebView steps back instead of loading the link.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        view.goBack();
                        return true;
                    }
                } else if (url.startsWith("tel:")) {
                    // Commas in the number become "转" in the dialog and ";" when dialing. For
                    // example, "tel:123,456" shows "123转456" and dials "123;456".
                    final String[] split = url.split(":");
                    if (split.length > 1 && StringUtil.isNotEmpty(split[1])) {
                        if(!StringUtil.isEmpty(split[1])){
                            SimpleDialog simpleDialog = new SimpleDialog(WebActivity.this, "确认拨打", split[1].replace(",", "转"));
                            simpleDialog.setOnclickListener(new SimpleDialog.DialogOnclickListener() {
                                @Override
                                public void onYesOnClick() {
                                    PhoneUtil.callPhone(WebActivity.this, split[1].replace(",", ";"));
                                }
                            });
                            simpleDialog.show();
                        }
                    } else {
                        // A bare "tel:" leaves nothing after the colon, so split yields one
                        // element and the raw URL is sent to ACTION_VIEW.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    if (StringUtil.isEmpty(url)) {
                        return true;
                    }else {
                        return false;
                    }
                }
                // Any other scheme is consumed here and nothing loads.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every SSL error cancels the load, so such a page is not shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the part before the first "_" becomes the bar title. For example,
                // "Orders_Shop" shows "Orders", and a title without "_" is shown whole.
                if (!StringUtil.isEmpty(view.getTitle())) {
                    String[] s = view.getTitle().split("_");
                    if(s.length > 0)
                        actionBarTitleTv.setText(s[0]);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden once progress reaches 100 and shown again when a new load
                // reports less.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        webView.loadUrl(webUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!webView.canGoBack()) {
                finish();
            } else {
                webView.goBack();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cache, form data, history and matches are cleared before destroy, since the WebView
        // cannot be used after destroy; super.onDestroy runs last.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        webView.clearMatches();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * The bar's back button behaves like the hardware back key, while close always finishes
     * regardless of history.
     */
    @OnClick({R.id.action_bar_back_rl, R.id.action_bar_close_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back_rl:
                if (!webView.canGoBack()) {
                    finish();
                } else {
                    webView.goBack();
                }
                break;
            case R.id.action_bar_close_rl:
                finish();
                break;
        }
    }

    private void showSharePopupWindow(final String shareTitle, final String shareUrl, final String shareText, final String shareImageUrl) {
        popupShareTitle = shareTitle;
        popupShareUrl = shareUrl;
        popupShareText = shareText;
        popupShareImageUrl = shareImageUrl;
        // Built lazily on the first share and kept for later calls. The final true makes it
        // focusable so it takes touches, and it covers the whole window.
        if (sharePopupWindow == null) {
            View sharePopupView = LayoutInflater.from(this).inflate(R.layout.popup_share, null, false);
            sharePopupWindow = new PopupWindow(
                    sharePopupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    true
            );
            sharePopupWindow.setContentView(sharePopupView);

            sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopupWindow.setOutsideTouchable(true);
            sharePopupWindow.setTouchable(true);

            LinearLayout shareWechatLl = (LinearLayout) sharePopupView.findViewById(R.id.share_weixin_ll);
            LinearLayout sharePYQWechatLl = (LinearLayout) sharePopupView.findViewById(R.id.share_pyq_ll);
            LinearLayout shareWeiboLl = (LinearLayout) sharePopupView.findViewById(R.id.share_weibo_ll);
            LinearLayout shareLinkLl = (LinearLayout) sharePopupView.findViewById(R.id.share_link_ll);
            TextView shareCancelTv = (TextView) sharePopupView.findViewById(R.id.share_cancel_tv);

            shareWechatLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharePopupWindow.dismiss();
                    //微信分享
                    ShareUtil.shareWechat(popupShareTitle, popupShareUrl, popupShareText,
                            popupShareImageUrl, platformActionListener);
                }
            });
            sharePYQWechatLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharePopupWindow.dismiss();
                    //微信分享
                    ShareUtil.sharepyq(popupShareTitle, popupShareUrl, popupShareText,
                            popupShareImageUrl, platformActionListener);
                }
            });
            shareWeiboLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharePopupWindow.dismiss();
                    //微博分享
                    ShareUtil.shareWeibo(popupShareTitle, popupShareUrl, popupShareText,
                            popupShareImageUrl, platformActionListener);
                }
            });
            // Only the share URL is copied, not the title or text.
            shareLinkLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharePopupWindow.dismiss();
                    //链接复制
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("text", popupShareUrl);
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtil.showLong(WebActivity.this, "已经将链接内容复制到系统剪贴板");
                }
            });
            shareCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharePopupWindow.dismiss();
                }
            });
        }
        // Shown anchored to the bottom of the window over the WebView.
        sharePopupWindow.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
    }

    public class JSHook {

        @JavascriptInterface
        public void jumpToChat(String userId, String userName, String userPhoto){
            // With no stored "key_pass_uid" the login screen opens. An empty userId posts
            // MainTabEvent(1) and opens the main screen. Otherwise IsLoginUtil decides between the
            // chat screen with the contact's id, name and photo, and the login screen.
            if(StringUtil.isEmpty(SPHelper.getString(WebActivity.this, "key_pass_uid"))){
                startActivity(new Intent(WebActivity.this, LoginActivity.class));
            }else {
                if(StringUtil.isEmpty(userId)){
                    HermesEventBus.getDefault().post(new MainTabEvent(1));
                    startActivity(new Intent(WebActivity.this, MainActivityHome.class));
                }else {
                    if (IsLoginUtil.isLogin(WebActivity.this)) {
                        startActivity(new Intent(WebActivity.this, ChatActivityHome.class)
                                .putExtra("contactsId", userId)
                                .putExtra("contactsName", userName)
                                .putExtra("contactsPhoto", userPhoto)
                        );
                    } else startActivity(new Intent(WebActivity.this, LoginActivity.class));
                }
            }
            // Finishes in every branch, so the web page closes once the next screen is started.
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public void call(final String phone){
            // the page calls in on the WebView's own thread; the dialog needs the main thread
            runOnUiThread(() -> {
            if(!StringUtil.isEmpty(phone)){
                // Same comma handling as tel: links: "123,456" is shown as "123转456" and dialed as
                // "123;456". An empty phone does nothing.
                SimpleTextDialog simpleDialog = new SimpleTextDialog(WebActivity.this, "确认拨打", phone.replace(",", "转"));
                simpleDialog.setOnClickListener(new SimpleTextDialog.DialogOnClickListener() {
                    @Override
                    public void onYesClick() {
                        PhoneUtil.callPhone(WebActivity.this, phone.replace(",", ";"));
                    }
                });
                simpleDialog.show();
            }
            });
        }

        @JavascriptInterface
        public void share(String shareTitle, String shareUrl, String shareText, String shareImageUrl){
            // Posted to the main thread because the popup is built and shown from here.
            runOnUiThread(() -> showSharePopupWindow(shareTitle, shareUrl, shareText, shareImageUrl));
        }
    }
}
