/*
 * Drives the house upload flow end to end through AppHost. Each test logs in, opens the upload
 * screen from the task center, chooses a house, fills parts of the upload through their
 * sub-screens and dialogs, then checks the server's success message or the history screen. Helpers
 * wrap the repeated steps: row waits for a RecyclerView row to be bound, clickText clicks visible
 * text or its clickable ancestor, choose taps an item in the latest dialog list, and pick answers
 * the image picker with temporary JPEG files. Nearly every action is followed by host.run or
 * host.runUntil, so that asynchronous loads and screen changes finish before the next step.
 * setReview is static yet reaches server, so the server store is shared across tests, and the
 * review test restores it in a finally block.
 */
package pelvevio.zpchat.upload_house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pelvevio.zpchat.AppHost;
import pelvevio.zpchat.R;
import pelvevio.zpchat.ServerTest;
import pelvevio.zpchat.activity.personal.TaskCenterActivity;
import pelvevio.zpchat.activity.upload_house.ModelRoomImgSelectActivity;
import pelvevio.zpchat.activity.upload_house.PerfectHouseDataActivity;
import pelvevio.zpchat.activity.upload_house.SelectHxListActivity;
import pelvevio.zpchat.activity.upload_house.UploadHouseHistoryActivity;
import pelvevio.zpchat.activity.upload_house.UploadHouseImageActivity;
import pelvevio.zpchat.activity.upload_house.UploadHouseInfoActivity;
import pelvevio.zpchat.activity.util.ImageLookActivity;
import pelvevio.zpchat.dao.DbHelper;
import pelvevio.zpchat.dao.SPHelper;
import stubserver.Account;

/** Upload house data from the task center's "HouseData" task, and the upload history. */
@RunWith(RobolectricTestRunner.class)
public class UploadHouseTest extends ServerTest {

    /**
     * Each test instance gets its own host, and the tests drive every screen and dialog through
     * it.
     */
    private final AppHost host = new AppHost();

    @Test
    public void uploadHouseDataWithEveryPartFromTheTaskCenter() throws IOException {
        openUploadScreen();
        host.click(R.id.select_house_tv);
        host.runUntil(() -> host.screen().contains("江南雅苑"));
        // The search is submitted through the keyboard's search action. Waiting for the unfiltered
        // first house to disappear shows that the list was reloaded with the result.
        host.type(R.id.search_et, "翠湖");
        ((EditText) host.view(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(() -> !host.screen().contains("江南雅苑"));
        // Searching also stores the term in the local search-history database.
        assertTrue(DbHelper.getInstance(host.top()).getSearchHistory().contains("翠湖"));
        clickText("翠湖花园");
        clickText("确定");
        host.runUntil(() -> host.top() instanceof UploadHouseInfoActivity);
        assertTrue(host.screen().contains("翠湖花园"));

        // Adds two photos of one type, which give the photo count of two in the final message.
        addPhotos("小区入口实景", "样板间客厅");
        // The first cell of huxing_rv opens the plan editor through the image picker, and the
        // picked image becomes row 0 of recycler_content.
        row(R.id.huxing_rv, 0).findViewById(R.id.item_iv).performClick();
        pick(image());
        View plan = row(R.id.recycler_content, 0);
        // Values pair with ids by index: plan title, area, then the counts of bedrooms, living
        // rooms, toilets, kitchens and balconies.
        String[] fields = {"A户型", "89", "3", "2", "2", "1", "1"};
        int[] ids = {R.id.hx_title_edt, R.id.hx_area_edt, R.id.bedroom_num_edt, R.id.living_room_num_edt,
                R.id.toilet_num_edt, R.id.kitchen_num_edt, R.id.balcony_num_edt};
        for (int i = 0; i < ids.length; i++) {
            edit(plan, ids[i], fields[i]);
        }
        plan.findViewById(R.id.radbtn_1).performClick();
        plan.findViewById(R.id.house_room_tv).performClick();
        choose("三室");
        // The row is fetched again after the dialog closes, so the click reaches the row as it is
        // currently bound.
        row(R.id.recycler_content, 0).findViewById(R.id.local_build_tv).performClick();
        choose("1号楼");
        clickText("确定");
        // the picker opens again with the chosen building ticked
        row(R.id.recycler_content, 0).findViewById(R.id.local_build_tv).performClick();
        host.run(50);
        // Finds the position of the chosen building in the multi-choice list and checks that it is
        // still ticked on reopening.
        ListView builds = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int first = 0;
        while (!"1号楼".equals(builds.getItemAtPosition(first).toString())) {
            first++;
        }
        assertTrue(builds.isItemChecked(first));
        clickText("确定");
        host.click(R.id.back_btn);
        // a plan added and then discarded leaves the saved one in the editor
        row(R.id.huxing_rv, 0).findViewById(R.id.item_iv).performClick();
        host.click(R.id.add_item_btn);
        pick(image());
        // The back key goes to the dialog shown last, which then asks about discarding; the next
        // click answers it.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        clickText("放弃数据");
        row(R.id.huxing_rv, 0).findViewById(R.id.item_iv).performClick();
        assertEquals(1, ((RecyclerView) host.view(R.id.recycler_content)).getAdapter().getItemCount());
        host.click(R.id.back_btn);

        // The building editor opens on the building picked for the plan above, and only the unit
        // count is typed before confirming.
        host.click(R.id.tv_perfect_info);
        host.runUntil(() -> host.screen().contains("当前选择楼栋: 1号楼"));
        host.type(R.id.unit_edt, "3");
        host.click(R.id.confirm_btn);
        host.runUntil(() -> host.screen().contains("你已完善楼栋信息"));

        host.click(R.id.tv_7_5);
        // This plan was not created in this test, so the plan list comes from the house's existing
        // data.
        host.runUntil(() -> host.top() instanceof SelectHxListActivity && host.screen().contains("B户型"));
        clickText("B户型");
        clickText("确定");
        host.runUntil(() -> host.screen().contains("B户型 二室两厅一卫 72㎡"));
        // The plan-linked image entry opens its own picker screen only after a plan has been
        // chosen.
        row(R.id.model_room_rv, 0).performClick();
        host.runUntil(() -> host.top() instanceof ModelRoomImgSelectActivity);
        row(R.id.image_rv, 0).findViewById(R.id.content_img).performClick();
        pick(image());
        edit(row(R.id.image_rv, 0), R.id.edt_content, "样板间卧室");
        host.click(R.id.select_confirm_tv);
        host.runUntil(() -> host.top() instanceof UploadHouseInfoActivity);

        host.type(R.id.edt_house_dynamic, "二期样板间开放");
        host.type(R.id.edt_opening_house, "2024-05-01");
        host.type(R.id.edt_deliver_house, "2026-06-30");
        host.click(R.id.sumbit_tv);
        host.runUntil(() -> host.screen().contains("提交成功"));
        // The message counts every filled part: the dynamic, the dates, two photos, one plan, one
        // linked image and one building. The screen text is the assertion message, so a mismatch
        // shows what was there.
        assertTrue(host.screen(), host.screen().contains("提交成功，等待平台审核：楼盘动态、开盘交房时间、楼盘图片2张、户型图1个、户型关联图1张、楼栋信息1栋"));
        clickText("确定");
        // Confirming the success dialog returns to the task center.
        host.runUntil(() -> host.top() instanceof TaskCenterActivity);
    }

    @Test
    public void historyShowsASubmissionUntilItIsDeleted() {
        openUploadScreen();
        chooseHouse("江南雅苑");
        // a house with no buildings: the building editor closes on confirm
        host.click(R.id.tv_perfect_info);
        // The wait also needs nested_scroll shown, so the editor has finished loading before
        // confirm is pressed.
        host.runUntil(() -> host.top() instanceof PerfectHouseDataActivity && host.view(R.id.nested_scroll).isShown());
        host.click(R.id.confirm_btn);
        host.runUntil(() -> host.top() instanceof UploadHouseInfoActivity);
        host.type(R.id.edt_house_dynamic, "B栋主体封顶");
        host.type(R.id.edt_opening_house, "2024-09-01");
        // Only the dynamic and the opening date were filled, so the message names just those two
        // parts.
        submitAndAddAgain("楼盘动态、开盘交房时间");
        openHistory("B栋主体封顶");
        // find locates the visible dynamic text and rowOf climbs to its list row, so the
        // assertions read only this record's texts.
        View record = rowOf(find(host.top().getWindow().getDecorView(), "B栋主体封顶"));
        String shown = texts(record);
        assertTrue(shown, shown.contains("江南雅苑") && shown.contains("状态: 待审核") && shown.contains("开盘: 2024-09-01"));

        record.findViewById(R.id.delete_img).performClick();
        host.run(100);
        // Deleting a record that awaits review first asks for confirmation with this warning.
        assertTrue(host.screen().contains("待审核的信息，删除后平台后台将同步删除，将导致无法通过审核，是否确定删除？"));
        clickText("删除");
        host.runUntil(() -> !host.screen().contains("B栋主体封顶"));
        // History is left and opened again, so it is reloaded from the server; the missing record
        // shows the deletion reached the server and not only the list.
        host.click(R.id.action_bar_back_iv);
        openHistory(null);
        assertFalse(host.screen().contains("B栋主体封顶"));
    }

    @Test
    public void submitNeedsAHouseAndOnePartAndEachPartItsFields() throws IOException {
        openUploadScreen();
        // All three entries give the same toast while no house is chosen.
        for (int id : new int[]{R.id.sumbit_tv, R.id.tv_7_5, R.id.tv_perfect_info}) {
            host.click(id);
            assertEquals("请选择楼盘", ShadowToast.getTextOfLatestToast());
        }
        // The plan-image entry words the same refusal differently.
        row(R.id.huxing_rv, 0).findViewById(R.id.item_iv).performClick();
        assertEquals("请先选择楼盘", ShadowToast.getTextOfLatestToast());

        chooseHouse("翠湖花园");
        host.click(R.id.sumbit_tv);
        host.run(200);
        // With a house chosen but nothing filled, submit is refused because there is no part to
        // upload.
        assertEquals("请输入要上传的信息", ShadowToast.getTextOfLatestToast());
        row(R.id.model_room_rv, 0).performClick();
        // The plan-linked image entry needs a plan chosen first.
        assertEquals("请选择户型", ShadowToast.getTextOfLatestToast());

        row(R.id.image_rv, 0).performClick();
        host.runUntil(() -> host.top() instanceof UploadHouseImageActivity);
        row(R.id.image_rv, 0).findViewById(R.id.content_img).performClick();
        pick(image());
        host.click(R.id.select_confirm_tv);
        // The photo screen checks the caption before the type. Each toast shows only once the
        // previous field is filled.
        assertEquals("图片名称不能为空", ShadowToast.getTextOfLatestToast());
        edit(row(R.id.image_rv, 0), R.id.edt_content, "外立面");
        host.click(R.id.select_confirm_tv);
        assertEquals("请选择图片类型", ShadowToast.getTextOfLatestToast());
        host.click(R.id.action_bar_back_iv);
        host.runUntil(() -> host.top() instanceof UploadHouseInfoActivity);

        row(R.id.huxing_rv, 0).findViewById(R.id.item_iv).performClick();
        pick(image());
        host.click(R.id.back_btn);
        // The plan editor checks the title before the area. After a failed check it stays open,
        // which the title text on screen confirms.
        assertEquals("请输入户型名称", ShadowToast.getTextOfLatestToast());
        edit(row(R.id.recycler_content, 0), R.id.hx_title_edt, "C户型");
        host.click(R.id.back_btn);
        assertEquals("请输入建筑面积", ShadowToast.getTextOfLatestToast());
        assertTrue(host.screen().contains("设置户型图信息"));
    }

    @Test
    public void buildingDataEditedAgainReplacesTheFirstEdit() {
        openBuildingEditor();
        // The first edit is on row 1, the second building, with four units typed. The second edit,
        // through the edit choice, lands on the first building and changes only its floors.
        row(R.id.top_build_rv, 1).performClick();
        host.type(R.id.unit_edt, "4");
        host.click(R.id.confirm_btn);
        host.runUntil(() -> host.screen().contains("你已完善楼栋信息"));

        host.click(R.id.tv_perfect_info);
        clickText("去修改");
        host.runUntil(() -> host.screen().contains("当前选择楼栋: 1号楼"));
        host.type(R.id.floor_edt, "20");
        host.click(R.id.confirm_btn);
        host.runUntil(() -> host.screen().contains("你已完善楼栋信息"));
        // One building is counted, and the history shows the first building with its own unit
        // count and the new floor count, so the first edit was replaced rather than kept
        // alongside.
        submitAndAddAgain("楼栋信息1栋");
        openHistory("1号楼：在售，2个单元，20层");
        assertTrue(host.screen().contains("1号楼：在售，2个单元，20层，每层4户，2部电梯，预售证南宁预售2024-001，开盘2024-05-01，交房2026-06-30"));
    }

    @Test
    public void anOpenDatePickedForABuildingWithoutOneReachesTheServer() {
        openBuildingEditor();
        row(R.id.top_build_rv, 1).performClick();
        host.runUntil(() -> host.screen().contains("当前选择楼栋: 2号楼"));
        // The second building has no open date, so the field starts empty.
        assertEquals("", ((TextView) host.view(R.id.open_time_tv)).getText().toString());
        host.type(R.id.unit_edt, "4");
        host.click(R.id.open_time_tv);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 shows as 3. The text is not zero-padded, as
        // the wait below expects.
        picker.updateDate(2027, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> host.screen().contains("2027-3-5"));
        host.click(R.id.confirm_btn);
        host.runUntil(() -> host.screen().contains("你已完善楼栋信息"));
        submitAndAddAgain("楼栋信息1栋");
        // The history line carries the picked date unpadded, showing it was sent as picked. The
        // other fields are the building's existing data plus the four typed units.
        openHistory("2号楼：待售，4个单元，26层，每层4户，3部电梯，预售证，开盘2027-3-5，交房2027-06-30");
    }

    @Test
    public void reviewGateStopsTheTaskAndTheServerRefusesUploadsUntilApproved() throws IOException {
        host.startLoggedIn("13800138000", "zp123456");
        host.click(R.id.task_center_tv);
        host.runUntil(() -> host.screen().contains("添加我的楼盘"));
        // Preference values read by the task center: state "1" blocks the task with the stored
        // message as a toast, while "0" lets the upload screen open.
        SPHelper.putString(host.top(), "key_zygw_state", "1");
        SPHelper.putString(host.top(), "key_zygw_au_msg", "账号审核中，请耐心等待");
        clickText("添加我的楼盘");
        assertEquals("账号审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof TaskCenterActivity);

        SPHelper.putString(host.top(), "key_zygw_state", "0");
        clickText("添加我的楼盘");
        host.runUntil(() -> host.top() instanceof UploadHouseInfoActivity);
        chooseHouse("江南雅苑");
        host.type(R.id.edt_house_dynamic, "审核期间的动态");
        // The account record is changed through setReview and put back to 0 in finally, so later
        // tests see an approved account even if an assertion fails.
        Account account = server.store().accountByPhone("13800138000");
        try {
            // With review progress 2 the server refuses uploads. A text-only submit gets the
            // refusal toast, and a submit with photos ends with the timeout toast and no lingering
            // upload-progress text.
            setReview(account, 2);
            host.click(R.id.sumbit_tv);
            host.runUntil(() -> "账号未通过审核，不能上传楼盘信息".equals(ShadowToast.getTextOfLatestToast()));
            addPhotos("售楼处");
            host.click(R.id.sumbit_tv);
            host.runUntil(() -> "网络连接超时".equals(ShadowToast.getTextOfLatestToast()));
            host.run(300);
            assertFalse(host.screen().contains("图片上传中"));
        } finally {
            setReview(account, 0);
        }
        // Nothing sent while the account was under review appears in the history.
        openHistory(null);
        assertFalse(host.screen().contains("审核期间的动态"));
    }

    /**
     * The field is written while holding the store's monitor, so code that synchronizes on the
     * store sees the change.
     */
    private static void setReview(Account account, int progress) {
        synchronized (server.store()) {
            account.ZygwAuProgress = progress;
        }
    }

    /**
     * The task center's entry text is awaited before clicking, since the task list loads
     * asynchronously.
     */
    private void openUploadScreen() {
        host.startLoggedIn("13800138000", "zp123456");
        host.click(R.id.task_center_tv);
        host.runUntil(() -> host.top() instanceof TaskCenterActivity && host.screen().contains("添加我的楼盘"));
        clickText("添加我的楼盘");
        host.runUntil(() -> host.top() instanceof UploadHouseInfoActivity);
    }

    /**
     * Waits for the name to appear because the house list loads asynchronously. Returns once back
     * on the upload screen.
     */
    private void chooseHouse(String name) {
        host.click(R.id.select_house_tv);
        host.runUntil(() -> host.screen().contains(name));
        clickText(name);
        clickText("确定");
        host.runUntil(() -> host.top() instanceof UploadHouseInfoActivity);
    }

    /** Adds captioned photos of the type 实景图 through the photo screen and the picker, viewing the first. */
    private void addPhotos(String... captions) throws IOException {
        row(R.id.image_rv, 0).performClick();
        host.runUntil(() -> host.top() instanceof UploadHouseImageActivity);
        row(R.id.image_rv, 0).findViewById(R.id.content_img).performClick();
        // One new file per caption, so photo rows map to captions by position.
        File[] files = new File[captions.length];
        for (int i = 0; i < files.length; i++) {
            files[i] = image();
        }
        pick(files);
        for (int i = 0; i < captions.length; i++) {
            View r = row(R.id.image_rv, i);
            edit(r, R.id.edt_content, captions[i]);
            r.findViewById(R.id.image_type_tv).performClick();
            choose("实景图");
        }
        // Opens the viewer on the first photo, returns with back_rl, and waits for the photo
        // screen before confirming.
        row(R.id.image_rv, 0).findViewById(R.id.content_img).performClick();
        host.runUntil(() -> host.top() instanceof ImageLookActivity);
        host.click(R.id.back_rl);
        host.runUntil(() -> host.top() instanceof UploadHouseImageActivity);
        host.click(R.id.select_confirm_tv);
        host.runUntil(() -> host.top() instanceof UploadHouseInfoActivity);
    }

    /** Submits and waits for the server's success message naming these parts. */
    private void submit(String parts) {
        host.click(R.id.sumbit_tv);
        // The check uses contains, so parts only needs to be the leading part of the listed parts.
        host.runUntil(() -> host.screen().contains("提交成功，等待平台审核：" + parts));
    }

    /** Submits, confirms the success dialog and opens the upload screen again from the task centre. */
    private void submitAndAddAgain(String parts) {
        submit(parts);
        clickText("确定");
        host.runUntil(() -> host.top() instanceof TaskCenterActivity);
        // Ends with the upload screen opening; callers such as openHistory wait for it before
        // going on.
        clickText("添加我的楼盘");
    }

    /** Opens the building editor of 翠湖花园 on its first building. */
    private void openBuildingEditor() {
        openUploadScreen();
        chooseHouse("翠湖花园");
        host.click(R.id.tv_perfect_info);
        host.runUntil(() -> host.screen().contains("当前选择楼栋: 1号楼"));
    }

    /**
     * With expected null it waits only for history loading to end, when init_all_ll is hidden;
     * otherwise it also waits for that text.
     */
    private void openHistory(String expected) {
        host.runUntil(() -> host.top() instanceof UploadHouseInfoActivity);
        host.click(R.id.upload_history_tv);
        host.runUntil(() -> host.top() instanceof UploadHouseHistoryActivity && !host.view(R.id.init_all_ll).isShown()
                && (expected == null || host.screen().contains(expected)));
    }

    /**
     * Writes a blank 64×48 RGB JPEG to the temp directory, deleted when the JVM exits, for screens
     * that need a real image file.
     */
    private static File image() throws IOException {
        File f = File.createTempFile("house", ".jpg");
        f.deleteOnExit();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** Answers the image picker as the user would, picking these files. */
    private void pick(File... files) {
        // Builds the result the picker returns: ImageItem paths under extra_result_items with
        // RESULT_OK. Finishing the picker delivers it to the calling screen during host.run.
        host.runUntil(() -> host.top() instanceof ImageGridActivity);
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File f : files) {
            ImageItem item = new ImageItem();
            item.path = f.getPath();
            items.add(item);
        }
        Activity picker = host.top();
        picker.setResult(Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
        picker.finish();
        host.run(100);
    }

    private View row(int listId, int position) {
        // Waits until the position has a bound view holder, which also requires the list to be
        // laid out. The holder is then looked up again because the lambda keeps no result.
        host.runUntil(() -> ((RecyclerView) host.view(listId)).findViewHolderForAdapterPosition(position) != null);
        return ((RecyclerView) host.view(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void edit(View row, int id, String text) {
        EditText e = row.findViewById(id);
        // Focus is taken before the text is set, so the edited field is the focused one, as when a
        // user types.
        e.requestFocus();
        e.setText(text);
    }

    /** Taps the item with this text in the list of the dialog shown last. */
    private void choose(String item) {
        // A short run lets the dialog show before its list is read.
        host.run(50);
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i).toString())) {
                // getChildAt(i) assumes position i is the i-th child, which holds while the list
                // is not scrolled.
                list.performItemClick(list.getChildAt(i), i, i);
                host.run(100);
                return;
            }
        }
        // Having no matching item fails the test and names the missing text.
        throw new AssertionError("no " + item + " in the dialog");
    }

    /** Clicks the shown text (a showing dialog's first, then the screen's), or the clickable view holding it. */
    private void clickText(String text) {
        View v = null;
        // Showing dialogs are searched before the screen, so a label that is also behind a dialog
        // hits the dialog's copy.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (v == null && d.isShowing()) {
                v = find(d.getWindow().getDecorView(), text);
            }
        }
        if (v == null) {
            v = find(host.top().getWindow().getDecorView(), text);
        }
        assertTrue("no " + text + " on\n" + host.screen(), v != null);
        // Climbs from the text view to its nearest clickable ancestor, for rows whose click
        // handler sits on the container.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.run(100);
    }

    /**
     * Depth-first search for an exact text match. A view that is not shown prunes its whole
     * subtree, so hidden copies of the text are never returned.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row holding this view. */
    private static View rowOf(View view) {
        // Climbs until the parent is a RecyclerView, so the returned view is the row item itself.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Gathers the view's texts through AppHost.texts into one string, used for contains checks and
     * as the assertion message.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        AppHost.texts(view, out);
        return out.toString();
    }
}
