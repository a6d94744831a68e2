/*
 * Publishes dynamics from the Home tab's release button and checks them on the test server and in
 * the feed. The helpers open the chosen editor from the release popup, choose a house by name, and
 * add pictures through the device media picker. firstInFeed reads the feed adapter's first entry.
 * The picture test sets tag, class, house, picture and text, and checks what the server stored,
 * including the uploaded picture's width; it then edits the same dynamic from the feed. The second
 * test walks the editor's checks up to a picture that fails to upload. The video test runs select,
 * trim and upload and ends on the review notice.
 */
package pelvevio.zpchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.EditPersonalNewsDialogActivity;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.activity.news.EditVideoNewsActivity;
import pelvevio.zpchat.activity.news.news.android.features.select.VideoSelectActivity;
import pelvevio.zpchat.activity.news.news.android.features.trim.VideoTrimmerActivity;
import pelvevio.zpchat.model.PersonalNewsData;

/** Publishing a picture/text dynamic (and editing it from the feed) and a video dynamic. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest extends HomeTest {

    /**
     * Waits for the card so the release popup belongs to a loaded screen. option is the popup
     * entry's id, and screen is the editor class expected on top.
     */
    private void openEditor(int option, Class<?> screen) {
        host.runUntil(() -> host.screen().contains("浏览人数"));
        host.click(R.id.release_dt_iv);
        clickPopup(option);
        host.runUntil(() -> screen.isInstance(host.top()));
    }

    /**
     * The house list must hold more than one item before the prefix search. clickRow then scrolls
     * row by row until one shows the name.
     */
    private void chooseHouse(String name) {
        host.click(R.id.house_tv);
        RecyclerView houses = (RecyclerView) host.view(R.id.recycler_content);
        host.runUntil(() -> houses.getAdapter().getItemCount() > 1);
        clickRow(houses, name, 0);
    }

    /**
     * The add cell is the grid's last item, after any picture already chosen. Confirming in the
     * picker returns to the editor.
     */
    private void addPictures(int... positions) {
        RecyclerView images = (RecyclerView) host.view(R.id.image_rv);
        clickRow(images, images.getAdapter().getItemCount() - 1, 0);
        pick(positions);
        host.runUntil(() -> host.top() instanceof EditPersonalNewsDialogActivity);
    }

    /**
     * Callable only while the main screen with its feed is on top.
     */
    private PersonalNewsData.DataListBean firstInFeed() {
        return (PersonalNewsData.DataListBean) ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.view(R.id.dt_rv)).getAdapter()).getData().get(0);
    }

    @Test
    public void pictureDynamicGoesUpWithItsPictureAndShowsFirstInTheFeedThenIsEdited() throws Exception {
        media.addImage("house.png", 640, 480);
        start();
        openEditor(R.id.pic_txt_dynamic_tv, EditPersonalNewsDialogActivity.class);
        host.click(R.id.tag_tv);
        // The tag and class lists show in popups, so their rows are found through popupView rather
        // than the top screen.
        clickRow((RecyclerView) popupView(R.id.content_rv), "热销", 0);
        host.click(R.id.class_tv);
        clickRow((RecyclerView) popupView(R.id.content_rv), "购房知识", 0);
        chooseHouse("凤岭华府");
        addPictures(0);
        host.type(R.id.edit_text, "凤岭华府样板间实拍，欢迎预约");
        host.click(R.id.submit_tv);
        // Waiting on both conditions means the post finished and the feed reloaded with the new
        // dynamic first.
        host.runUntil(() -> host.top() instanceof MainActivityHome && "凤岭华府样板间实拍，欢迎预约".equals(firstInFeed().getNewsTitle()));

        JsonObject posted = news("凤岭华府样板间实拍，欢迎预约");
        assertEquals("热销", posted.get("NewsTag").getAsString());
        // These are the ids the server stored for the chosen class and house.
        assertEquals(12, posted.get("ClassId").getAsInt());
        assertEquals(3102, posted.get("HouseId").getAsInt());
        String url = posted.get("NewsImgs").getAsString();
        // The file key follows f= in the link. The bytes the server kept under it read back as an
        // image 640 wide, so the picture went up at its full width.
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(server.home.files.get(url.substring(url.indexOf("f=") + 2))));
        assertEquals(640, stored.getWidth());

        // The more button of the row at position 1 leads to the edit entry. The same NewsId shows
        // the edit changed the existing dynamic, and the picture link stays as first uploaded.
        clickRow((RecyclerView) host.view(R.id.dt_rv), 1, R.id.more_iv);
        clickPopup(R.id.edit_tv);
        host.runUntil(() -> host.top() instanceof EditPersonalNewsDialogActivity);
        host.type(R.id.edit_text, "凤岭华府样板间实拍，周末开放");
        host.click(R.id.submit_tv);
        host.runUntil(() -> host.top() instanceof MainActivityHome && "凤岭华府样板间实拍，周末开放".equals(firstInFeed().getNewsTitle()));
        assertEquals(posted.get("NewsId"), news("凤岭华府样板间实拍，周末开放").get("NewsId"));
        assertEquals(url, posted.get("NewsImgs").getAsString());
    }

    @Test
    public void pictureDynamicNeedsHousePictureAndTextAndStopsWhenNoPictureGoesUp() throws Exception {
        // Listed as a picture but holding text; with invalid image data disallowed it decodes to
        // null, so its upload fails.
        media.addFile("notes.png", "not a picture".getBytes());
        start();
        openEditor(R.id.pic_txt_dynamic_tv, EditPersonalNewsDialogActivity.class);
        // The checks run in order: house, then picture, then at least five characters of text.
        // Each is a toast read without waiting.
        host.type(R.id.edit_text, "江南春晓加推");
        host.click(R.id.submit_tv);
        assertEquals("请选择所属房源", toast());
        chooseHouse("江南春晓");
        host.click(R.id.submit_tv);
        assertEquals("请选择图片", toast());
        addPictures(0);
        host.type(R.id.edit_text, "加推");
        host.click(R.id.submit_tv);
        assertEquals("请输入不少于5个字的动态内容", toast());

        // Taken before the only submit that passes the checks. After the failed upload, the editor
        // stays on top and the server count is unchanged.
        int count = server.home.news.size();
        host.type(R.id.edit_text, "江南春晓临江楼栋加推");
        host.click(R.id.submit_tv);
        host.runUntil(() -> toast().equals("图片上传失败"));
        assertTrue(host.top() instanceof EditPersonalNewsDialogActivity);
        assertEquals(count, server.home.news.size());
    }

    @Test
    public void videoDynamicGoesThroughSelectAndTrimUploadsVideoAndCoverThenWaitsForReview() throws Exception {
        // Granted up front so the select screen lists videos and no permission request interrupts
        // the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        // Seeded random bytes give a repeatable video whose exact bytes the server must hold after
        // upload.
        byte[] video = new byte[50000];
        new java.util.Random(7).nextBytes(video);
        media.addVideo("tour.mp4", video);
        start();
        openEditor(R.id.video_dynamic_tv, EditVideoNewsActivity.class);
        host.type(R.id.edit_text, "带您看江南春晓的江景");
        host.click(R.id.submit_tv);
        assertEquals("请选择要上传的视频", toast());

        host.click(R.id.add_video_img);
        // The grid must hold exactly one item, the video added above. Clicking it opens the
        // trimmer, whose finish button returns to the editor.
        host.runUntil(() -> host.top() instanceof VideoSelectActivity && find(android.widget.GridView.class).getCount() == 1);
        android.widget.GridView grid = find(android.widget.GridView.class);
        grid.performItemClick(null, 0, 0);
        host.run(100);
        host.runUntil(() -> host.top() instanceof VideoTrimmerActivity);
        host.click(R.id.trimmer_finish_tv);
        host.runUntil(() -> host.top() instanceof EditVideoNewsActivity);

        host.click(R.id.submit_tv);
        // With a video chosen, the house check comes next.
        assertEquals("请选择所属房源", toast());
        chooseHouse("江南春晓");
        host.click(R.id.submit_tv);
        host.runUntil(() -> host.screen().contains("提交成功"));
        JsonObject posted = news("带您看江南春晓的江景");
        String mediaUrl = posted.get("MediaUrl").getAsString();
        assertTrue(posted.get("MediaId").getAsString().startsWith("vod"));
        // The bytes kept under the file key after f= must equal the original video, and the cover
        // link must read as an image.
        assertTrue(java.util.Arrays.equals(video, server.home.files.get(mediaUrl.substring(mediaUrl.indexOf("f=") + 2))));
        assertNotNull(ImageIO.read(new java.net.URL(posted.get("CoverUrl").getAsString())));

        // Dismissing the success dialog returns to the feed. The feed then shows the video first,
        // with its pending-review audit text.
        clickDialogButton("我知道了");
        host.runUntil(() -> host.top() instanceof MainActivityHome && "带您看江南春晓的江景".equals(firstInFeed().getNewsTitle()));
        assertEquals("视频审核中，审核通过后对外展示", firstInFeed().getAuditStr());
    }
}
