/*
 * Writes a house review, reached from the points task's row, and checks what the test server
 * receives. The first test adds a device picture, chooses a house in a paged, searchable picker,
 * and confirms it in a dialog. It then adds the picture and submits. The server's last comment
 * must carry the text, the house id and upload links. The second test checks the editor's two
 * submit checks in order, text length then house, and that no comment reaches the server.
 */
package pelvevio.zpchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.HouseDpEditActivity;
import pelvevio.zpchat.activity.HouseDpSelectActivity;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.widget.dialog.SubmittingDialog;

/** A house review from the points task, with the house picker and a picture. */
@RunWith(RobolectricTestRunner.class)
public class HouseReviewTest extends HomeTest {

    /**
     * Longer than the editor's 15-character minimum, so it passes the length check in both tests.
     */
    private static final String REVIEW = "南湖名都临湖而建，户型方正，采光很好，适合改善";

    @Test
    public void reviewOfAChosenHouseGoesUpWithItsPicture() throws Exception {
        // Added before start so the picker lists it at position 0.
        media.addImage("lake.png", 800, 600);
        start();
        // Waiting for the reward text means the points list has loaded before it is searched for
        // the house review row.
        host.runUntil(() -> host.screen().contains("+5积分"));
        clickRow((RecyclerView) host.view(R.id.points_rv), "楼盘点评", 0);
        host.runUntil(() -> host.top() instanceof HouseDpEditActivity);

        host.click(R.id.select_house_tv);
        host.runUntil(() -> host.top() instanceof HouseDpSelectActivity);
        RecyclerView houses = (RecyclerView) host.view(R.id.content_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) houses.getAdapter();
        // The picker loads ten houses at first. Scrolling to the end loads the last two, and a
        // second scroll shows the end-of-list footer.
        host.runUntil(() -> adapter.getData().size() == 10);
        houses.scrollToPosition(adapter.getItemCount() - 1);
        host.runUntil(() -> adapter.getData().size() == 12);
        houses.scrollToPosition(adapter.getItemCount() - 1);
        host.runUntil(() -> host.screen().contains("没有更多数据了"));
        // Searching leaves one house at position 0. Clicking it asks for confirmation in a dialog;
        // after that, the editor shows the house's address.
        host.type(R.id.search_et, "南湖");
        host.click(R.id.action_search_tv);
        host.runUntil(() -> adapter.getData().size() == 1);
        clickRow(houses, 0, 0);
        assertTrue(host.screen().contains("确定选择南湖名都这个楼盘"));
        clickDialogButton("确定");
        host.runUntil(() -> host.top() instanceof HouseDpEditActivity);
        assertTrue(host.screen().contains("青秀区南湖路20号"));

        RecyclerView images = (RecyclerView) host.view(R.id.dp_edit_img_rv);
        // The first cell of the picture grid opens the picker, where pick(0) ticks the picture
        // added above.
        clickRow(images, 0, 0);
        pick(0);
        host.runUntil(() -> host.top() instanceof HouseDpEditActivity);
        host.type(R.id.dp_edit_et, REVIEW);
        host.click(R.id.dp_edit_submit_tv);
        host.runUntil(() -> host.top() instanceof MainActivityHome);

        // The server appends comments, so the last one is this review. Its two picture fields
        // point at the server's upload endpoint, showing the picture went up with it.
        JsonObject review = server.home.comments.get(server.home.comments.size() - 1);
        assertEquals(REVIEW, review.get("plContent").getAsString());
        assertEquals("3109", review.get("hId").getAsString());
        assertEquals("楼盘", review.get("type").getAsString());
        assertTrue(review.get("ImgURL").getAsString().contains("/upload/file?f="));
        assertTrue(review.get("SmallImgUrl").getAsString().contains("/upload/file?f="));
    }

    @Test
    public void reviewNeedsFifteenCharactersAndAHouse() {
        start();
        host.runUntil(() -> host.screen().contains("+5积分"));
        clickRow((RecyclerView) host.view(R.id.points_rv), "楼盘点评", 0);
        host.runUntil(() -> host.top() instanceof HouseDpEditActivity);
        // Taken before the submits so the end can show no comment was added.
        int count = server.home.comments.size();

        host.type(R.id.dp_edit_et, "户型不错");
        host.click(R.id.dp_edit_submit_tv);
        // The short text is reported first; with enough text the missing house is reported next.
        // Both toasts are read without waiting.
        assertEquals("请输入您对楼盘的评价，不得少于15个字符", toast());
        host.type(R.id.dp_edit_et, REVIEW);
        host.click(R.id.dp_edit_submit_tv);
        assertEquals("请选择楼盘", toast());
        // The posting dialog was never created or is not showing, so the refused submits started
        // no upload.
        SubmittingDialog posting = ((HouseDpEditActivity) host.top()).postingDialog;
        assertTrue(posting == null || !posting.isShowing());
        assertEquals(count, server.home.comments.size());
    }
}
