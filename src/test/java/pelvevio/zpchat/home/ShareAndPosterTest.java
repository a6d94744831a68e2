/*
 * Shares the business card and makes posters from the Home tab. The share test opens the first
 * share option's card page, where the share service fails. It then tries the second option, which
 * also fails, and copies the card link to the clipboard. makePoster opens the poster screen, picks
 * a template or the user's own picture, then a house, and waits until the save dialog shows the
 * poster bitmap. The poster test checks the bitmap's size, the server's poster record and the
 * image saved to DeviceMedia.
 */
package pelvevio.zpchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.activity.share.BusinessCardShareActivity;
import pelvevio.zpchat.activity.share.CreatePosterActivity;
import pelvevio.zpchat.activity.share.SelectHouseActivity;

/** Sharing the card (the share service answers an error here) and making posters. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndPosterTest extends HomeTest {

    @Test
    public void cardSharesReportTheShareServiceErrorAndTheLinkIsCopied() {
        start();
        host.runUntil(() -> host.screen().contains("浏览人数"));
        host.click(R.id.share_card_tv);
        clickPopup(R.id.share_weixin_ll);
        host.runUntil(() -> host.top() instanceof BusinessCardShareActivity && host.screen().contains("张明"));
        // The card page shows a link carrying the account's PassID, equal to PASS_ID, and
        // PersonalID=0.
        assertTrue(host.screen().contains("businessCard?PersonalID=0&PassID=100001"));
        host.click(R.id.business_card_share_tv);
        // The share service answers an error here, so the share ends on a failure toast. Finishing
        // the card page returns to the main screen.
        host.runUntil(() -> toast().equals("分享失败"));
        host.top().finish();
        host.runUntil(() -> host.top() instanceof MainActivityHome);

        host.click(R.id.share_card_tv);
        clickPopup(R.id.share_pyq_ll);
        // The second option fails straight from the popup without opening a page, so the main
        // screen stays on top.
        host.runUntil(() -> toast().equals("分享失败") && host.top() instanceof MainActivityHome);
        host.click(R.id.share_card_tv);
        clickPopup(R.id.share_link_ll);
        // The link option only copies. Its toast is read without waiting, and the clipboard's
        // first item holds the full card link.
        assertEquals("已经将链接内容复制到系统剪贴板", toast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.homesite.example/1/CustomerService/businessCard?PersonalID=0&PassID=100001",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * template is the adapter position of the template row and childId the view clicked in it. The
     * picture child opens the picker, where pick(0) takes the device picture. house names the row
     * whose use button is clicked.
     */
    private void makePoster(int template, int childId, String house) {
        host.click(R.id.tv_share_poster);
        host.runUntil(() -> host.top() instanceof CreatePosterActivity && ((RecyclerView) host.view(R.id.create_poster_rv)).getAdapter().getItemCount() == 3);
        clickRow((RecyclerView) host.view(R.id.create_poster_rv), template, childId);
        if (childId == R.id.img_content2) {
            pick(0);
        }
        host.runUntil(() -> host.top() instanceof SelectHouseActivity && ((RecyclerView) host.view(R.id.recycler_content)).getAdapter().getItemCount() > 1);
        clickRow((RecyclerView) host.view(R.id.recycler_content), house, R.id.tv_use_this);
        host.runUntil(() -> poster() != null);
    }

    /** The poster in the showing save dialog. */
    private static Bitmap poster() {
        // Null until a dialog is showing with a bitmap in its image view, so makePoster can wait
        // on it.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog != null && dialog.isShowing() ? dialog.findViewById(R.id.img_content) : null;
        return image != null && image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    @Test
    public void postersAreMadeForAChosenHouseFromATemplateOrTheUsersPictureAndSaved() throws Exception {
        // Added before start so the picker lists it at position 0 for the second poster.
        media.addImage("me.png", 300, 300);
        start();
        host.runUntil(() -> host.screen().contains("浏览人数"));
        makePoster(0, R.id.tv_use_this, "凤岭华府");
        // The first poster is 360 by 640 pixels. The server's last record names template ID 1 and
        // house 3102.
        assertEquals(360, poster().getWidth());
        assertEquals(640, poster().getHeight());
        JsonObject made = server.home.posters.get(server.home.posters.size() - 1);
        assertEquals(1, made.get("ID").getAsInt());
        assertEquals(3102, made.get("Hid").getAsInt());
        // The dialog's use button saves the poster. The bytes written through DeviceMedia's insert
        // read back as an image of the same 360-pixel width.
        host.click(R.id.tv_use_this);
        assertEquals("图片已保存到相册", toast());
        assertEquals(360, ImageIO.read(new ByteArrayInputStream(media.saved.get(0).toByteArray())).getWidth());

        // Two finishes close the house picker and the poster screen in turn, back to the main
        // screen before the second poster.
        host.top().finish();
        host.runUntil(() -> host.top() instanceof CreatePosterActivity);
        host.top().finish();
        host.runUntil(() -> host.top() instanceof MainActivityHome);
        makePoster(2, R.id.img_content2, "江南春晓");
        made = server.home.posters.get(server.home.posters.size() - 1);
        // A poster from the user's own picture is recorded with ID -1 and Type 3, for the second
        // house.
        assertEquals(-1, made.get("ID").getAsInt());
        assertEquals(3, made.get("Type").getAsInt());
        assertEquals(3101, made.get("Hid").getAsInt());
    }
}
