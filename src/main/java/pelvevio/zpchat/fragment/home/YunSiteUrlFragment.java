/*
 * Shows a web page in a WebView inside a pull-to-refresh layout. The URL comes from the fragment
 * arguments. A WebViewClient catches tel: links and turns them into a confirmation dialog that
 * places the call. Every other link loads inside the same WebView.
 */
package pelvevio.zpchat.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseFragment;
import pelvevio.zpchat.util.PhoneUtil;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.widget.dialog.SimpleDialog;

/**
 * 微云站点
 */
public class YunSiteUrlFragment extends BaseFragment {


    /**
     * Stays empty when the fragment is built through the empty constructor without arguments, so
     * the WebView then loads an empty URL.
     */
    private String webUrl = "";

    public YunSiteUrlFragment() {
        // Required empty public constructor
    }

    /**
     * The URL is also kept in the arguments, so an instance recreated by the system through the
     * empty constructor loads the same site.
     */
    public YunSiteUrlFragment(String webUrl) {
        this.webUrl = webUrl;
        Bundle args = new Bundle();
        args.putString("web_url", webUrl);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_webview, container, false);
        // The arguments win over the field. After the system recreates the fragment through the
        // empty constructor, the field is empty again and is refilled from here.
        if (getArguments() != null) webUrl = getArguments().getString("web_url", "");
        WebView webView = view.findViewById(R.id.web_view);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许 https 页面混合加载 http 图片等被动内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false); //解决图片不显示
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条风格

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                // Returning true for every tel: URL keeps the WebView from trying to load the
                // dialer link as a page.
                if (url.startsWith("tel:")) {
                    // For "tel:123,45", split[1] is "123,45". The dialog shows it with each comma
                    // replaced by the separator text, and the call is placed with "123;45".
                    final String[] split = url.split(":");
                    if (split.length > 1 && StringUtil.isNotEmpty(split[1])) {
                        if (!StringUtil.isEmpty(split[1])) {
                            SimpleDialog dialog = new SimpleDialog(getActivity(), "确认拨打", split[1].replace(",", "转"));
                            dialog.setOnclickListener(new SimpleDialog.DialogOnclickListener() {
                                @Override
                                public void onYesOnClick() {
                                    PhoneUtil.callPhone(getActivity(), split[1].replace(",", ";"));
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        // A tel: URL with nothing after the colon is handed to the system as a
                        // plain view intent instead of the dialog.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                    }
                    return true; //停止处理
                }

                // False lets the WebView load every non-tel link itself.
                return false;
            }
        });
        webView.loadUrl(webUrl);

        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The WebView is resumed and its timers restarted before reloading, in case it was
                // paused.
                webView.onResume();
                webView.resumeTimers();
                webView.reload();
                // The spinner is hidden right away, without waiting for the page to finish
                // loading.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return view;
    }
}
