/*
 * Drives the home screen from a logged-in start to check the guide tab's web page, the in-app web
 * screen's JavaScript interface, and the feed's video and picture viewers. Each test calls
 * start(), waits with host.runUntil until the data it needs is on screen, and only then clicks.
 * fromPage runs one interface method on its own thread and then lets the host run, so whatever
 * that method shows has appeared before the test asserts. The test server also serves the page the
 * guide tab loads, so the test can fetch that address itself and check its content.
 */
package pelvevio.zpchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.activity.chatroom.ShowImageActivity;
import pelvevio.zpchat.activity.chatroom.WebActivity;
import pelvevio.zpchat.activity.util.ImageLookActivity;
import pelvevio.zpchat.activity.video.VideoPlayerActivity;
import pelvevio.zpchat.model.PersonalNewsData;

/** The H5 guide tab, WebActivity's page bridge, and the video and picture viewers. */
@RunWith(RobolectricTestRunner.class)
public class WebAndMediaTest extends HomeTest {

    /** The page calls the bridge on the WebView's own thread; a failure there fails the test. */
    private void fromPage(Runnable call) throws Exception {
        // Wrapping the Runnable in a FutureTask makes task.get() rethrow anything it threw,
        // wrapped in an ExecutionException, so a failure on the side thread fails the test instead
        // of ending only that thread.
        FutureTask<Void> task = new FutureTask<>(call, null);
        // A thread of its own lets the interface method run off the main thread, as a page's
        // script call would.
        new Thread(task, "JavaBridge").start();
        // Blocks until the call has returned, so the host is only driven once the call's own work
        // is done.
        task.get();
        // Lets the host run so that dialogs, popups or screens the call asked for are showing
        // before the caller checks the screen.
        host.run(200);
    }

    @Test
    public void guideTabShowsTheSiteAndTheWebPageBridgeCallsSharesAndGoesToChat() throws Exception {
        start();
        // Both texts must be present, so the tab bar and the home news have loaded before the
        // guide tab is clicked.
        host.runUntil(() -> host.screen().contains("指南") && host.screen().contains("住朋聊新版上线"));
        host.click(R.id.main_bottom_guide_ll);
        String site = shadowOf(find(WebView.class)).getLastLoadedUrl();
        // The site address is the server's base URL plus the site path, with the logged-in
        // account's PersonalID as a query value.
        assertEquals(server.url() + "/h5/site?PersonalID=20001", site);
        // the system recreates the main screen: the guide tab still shows the site
        host.recreate();
        // The tab is clicked again after recreation, and the result is compared with the address
        // captured before, so a restored screen must rebuild the same address.
        host.click(R.id.main_bottom_guide_ll);
        assertEquals(site, shadowOf(find(WebView.class)).getLastLoadedUrl());
        // Fetching the address from the test server checks that it points at a page the server
        // really serves, not just that some URL was loaded.
        try (InputStream in = new URL(site).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The page itself is the failure message, so a mismatch prints what was actually
            // served.
            assertTrue(page, page.contains("张明的微站") && page.contains("江南春晓 12800元/㎡"));
        }

        host.click(R.id.main_bottom_home_ll);
        // From the home tab, the top notice button opens the in-app web screen.
        host.click(R.id.tv_top_notice_btn);
        host.runUntil(() -> host.top() instanceof WebActivity);
        WebView web = (WebView) host.view(R.id.web_wv);
        assertEquals("http://m.homesite.example/1/Notice/20?webview=1", shadowOf(web).getLastLoadedUrl());
        // The interface is registered under the name android; casting it to JSHook lets the test
        // call its methods as the page's script would.
        WebActivity.JSHook page = (WebActivity.JSHook) shadowOf(web).getJavascriptInterface("android");

        // The number has a suffix after a comma; the confirmation dialog must show it with that
        // suffix rendered as an extension, not as the raw comma.
        fromPage(() -> page.call("0771-5551234,8"));
        assertTrue(host.screen().contains("确认拨打") && host.screen().contains("0771-5551234转8"));
        // The dialog is dismissed so it cannot stay on top of the share popups that follow.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // A tel: link must be taken over by the WebViewClient (true) instead of being loaded into
        // the WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:"));
        fromPage(() -> page.share("江南春晓开盘", "http://m.homesite.example/1/Newhouse/Info/3101", "点击查看", ""));
        clickPopup(R.id.share_link_ll);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.homesite.example/1/Newhouse/Info/3101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A second share with another link must replace the clipboard text, so the popup has to
        // use the latest call's arguments and not the first one's.
        fromPage(() -> page.share("凤岭华府开盘", "http://m.homesite.example/1/Newhouse/Info/3102", "点击查看", ""));
        clickPopup(R.id.share_link_ll);
        assertEquals("http://m.homesite.example/1/Newhouse/Info/3102", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // jumpToChat with all arguments empty must still lead back to the main screen.
        fromPage(() -> page.jumpToChat("", "", ""));
        host.runUntil(() -> host.top() instanceof MainActivityHome);
    }

    /** The first dynamic with a video (or with pictures). */
    private static int first(List<PersonalNewsData.DataListBean> items, boolean video) {
        // Scans from index 0 and stops at the first item whose media URL (video) or image list
        // (pictures) is non-null and non-empty; if no item matches, items.get throws
        // IndexOutOfBoundsException and the test fails.
        int i = 0;
        while (video ? items.get(i).getMediaUrl() == null || items.get(i).getMediaUrl().isEmpty()
                : items.get(i).getNewsImgs() == null || items.get(i).getNewsImgs().isEmpty()) {
            i++;
        }
        return i;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void feedVideoAndPictureOpenTheirViewersAndAPictureIsSavedOnceStorageIsAllowed() throws Exception {
        start();
        host.runUntil(() -> host.screen().contains("浏览人数"));
        RecyclerView feed = (RecyclerView) host.view(R.id.dt_rv);
        // The adapter's data list is read so that data indexes can be mapped to feed rows.
        List<PersonalNewsData.DataListBean> items = (List<PersonalNewsData.DataListBean>) ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData();
        int video = first(items, true);
        // The feed's adapter position is the data index plus one, because one row comes before the
        // data; for example, data index 2 is clicked at row 3.
        clickRow(feed, video + 1, R.id.rl_video);
        host.runUntil(() -> host.top() instanceof VideoPlayerActivity);
        // The player must play the item's own media URL.
        assertEquals(items.get(video).getMediaUrl(), shadowOf(find(VideoView.class)).getVideoURIString());
        host.top().finish();
        host.runUntil(() -> host.top() instanceof MainActivityHome);

        int withPictures = first(items, false);
        // A view holder exists only for a row that is laid out, so the test scrolls there first
        // and waits for the holder.
        feed.scrollToPosition(withPictures + 1);
        host.runUntil(() -> feed.findViewHolderForAdapterPosition(withPictures + 1) != null);
        // Each feed row holds its own picture list, and its first entry is clicked.
        RecyclerView pictures = feed.findViewHolderForAdapterPosition(withPictures + 1).itemView.findViewById(R.id.img_rv);
        clickRow(pictures, 0, 0);
        host.runUntil(() -> host.top() instanceof ShowImageActivity);
        String picture = host.top().getIntent().getStringExtra("image_url");
        // NewsImgs is a comma-separated list, so the first picture's URL is its first element; for
        // "a,b" the viewer must get "a".
        assertEquals(items.get(withPictures).getNewsImgs().split(",")[0], picture);
        host.click(R.id.show_image_close_iv);
        host.runUntil(() -> host.top() instanceof MainActivityHome);

        // The saving viewer is started directly with the same URL, as its intent extra.
        host.top().startActivity(new Intent(host.top(), ImageLookActivity.class).putExtra("img_url", picture));
        host.runUntil(() -> host.top() instanceof ImageLookActivity);
        Activity look = host.top();
        host.view(R.id.image_look_photo_view).performLongClick();
        // Storage permission is denied first: the denial toast must appear and nothing may be
        // saved.
        answerPermissions(look, false);
        assertEquals("没有相应的权限", toast());
        host.view(R.id.image_look_photo_view).performLongClick();
        // The second long press, with permission granted, offers the save dialog.
        answerPermissions(look, true);
        clickDialogButton("保存到本地");
        assertEquals("图片已保存到相册", toast());
        // Exactly one save is recorded, which also shows that the denied attempt saved nothing.
        assertEquals(1, media.saved.size());
    }
}
