/*
 * Drives the home tab's bound houses and the mine tab's list of my bound houses. Results are read
 * from the screen, toasts and the test server's bind and application lists. Sorting and unbinding
 * act on adapter rows found by house name. Binding another house or changing a bound one goes
 * through the house picker and files an application that the server records. A house already under
 * review or already bound is refused with a toast.
 */
package pelvevio.zpchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.activity.personal.ChangeBindSuccessActivity;
import pelvevio.zpchat.activity.personal.MyBinHouseActivity;
import pelvevio.zpchat.activity.personal.SelectHouseListActivity;
import pelvevio.zpchat.activity.send.BindHouseActivity;
import pelvevio.zpchat.model.BinHouseData;

/** The bound houses, my bound houses (sort, unbind) and the application to bind another. */
@RunWith(RobolectricTestRunner.class)
public class BoundHouseTest extends HomeTest {

    /**
     * Opens the list from the mine tab and returns its adapter once more than one row has loaded,
     * so callers can look rows up by data.
     */
    private BaseQuickAdapter<?, ?> openMyBoundHouses() {
        host.click(R.id.main_bottom_mine_ll);
        host.click(R.id.mine_bin_house_ll);
        host.runUntil(() -> host.top() instanceof MyBinHouseActivity);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) host.view(R.id.my_bin_house_rv)).getAdapter();
        host.runUntil(() -> adapter.getData().size() > 1);
        return adapter;
    }

    @Test
    public void boundHousesAreListedAndSearchedThenSortedAndUnbound() {
        start();
        host.runUntil(() -> host.screen().contains("浏览人数"));
        host.click(R.id.bind_house_more_tv);
        host.runUntil(() -> host.top() instanceof BindHouseActivity && host.screen().contains("凤岭华府"));
        assertTrue(host.screen().contains("江南春晓"));
        // The search runs only on the IME search action fired next; typing just sets the text.
        host.type(R.id.search_et, "凤岭");
        ((EditText) host.view(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.runUntil(() -> !host.screen().contains("江南春晓"));
        assertTrue(host.screen().contains("16500元/㎡"));
        host.top().finish();
        host.runUntil(() -> host.top() instanceof MainActivityHome);

        BaseQuickAdapter<?, ?> adapter = openMyBoundHouses();
        RecyclerView list = (RecyclerView) host.view(R.id.my_bin_house_rv);
        // Submitting without a new order number asks for one.
        clickRow(list, "五象云府", R.id.item_submit_tv);
        assertEquals("请输入新的排序号", toast());
        int row = 0;
        // Finds the house's adapter row by its data rather than by screen order, since the steps
        // below address that row by index.
        while (!((BinHouseData.ContentBean.ModelListBean) adapter.getData().get(row)).getNewHouse02().equals("五象云府")) {
            row++;
        }
        EditText sort = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.order_num_edt);
        // 99999999999 is above Integer.MAX_VALUE (2147483647), and it gets the same prompt as an
        // empty field.
        sort.setText("99999999999");
        // Resetting toasts makes the next assertion see a new prompt and not the earlier one.
        ShadowToast.reset();
        clickRow(list, row, R.id.item_submit_tv);
        assertEquals("请输入新的排序号", toast());
        // Order 0 is accepted, and the house moves to position 0 once the list reloads.
        sort.setText("0");
        clickRow(list, row, R.id.item_submit_tv);
        host.runUntil(() -> toast().equals("排序已修改")
                && ((BinHouseData.ContentBean.ModelListBean) adapter.getData().get(0)).getNewHouse02().equals("五象云府"));

        // Row 0 now holds the resorted house, so the delete targets it.
        clickRow(list, 0, R.id.delete_tv);
        assertTrue(host.screen().contains("是否确定解除绑定楼盘“五象云府”？"));
        clickDialogButton("确定");
        host.runUntil(() -> toast().equals("已解除绑定"));
        assertFalse(host.screen().contains("五象云府"));
        // No bind left on the server may have the unbound house's id, 3103.
        for (JsonObject b : server.home.binds) {
            assertTrue(b.get("houseId").getAsInt() != 3103);
        }
    }

    @Test
    public void bindingAnotherHouseIsAnApplicationForReviewOnceAHouse() {
        start();
        openMyBoundHouses();
        host.click(R.id.my_bin_house_add_tv);
        host.runUntil(() -> host.top() instanceof SelectHouseListActivity && host.screen().contains("江南春晓"));
        host.type(R.id.search_et, "明秀");
        host.click(R.id.action_search_tv);
        host.runUntil(() -> !host.screen().contains("江南春晓"));
        JsonObject application = apply("明秀新城", "确认添加楼盘");
        assertTrue(host.screen().contains("您已提交申请增加绑定楼盘“明秀新城”，待工作人员审核通过后即可完成绑定"));
        // The application records the picked house's id and the type add.
        assertEquals(3110, application.get("HouseId").getAsInt());
        assertEquals("add", application.get("type").getAsString());

        host.top().finish();
        host.runUntil(() -> host.top() instanceof MyBinHouseActivity);
        host.click(R.id.my_bin_house_add_tv);
        host.runUntil(() -> host.top() instanceof SelectHouseListActivity && host.screen().contains("江南春晓"));
        RecyclerView houses = (RecyclerView) host.view(R.id.content_rv);
        // The house just applied for is refused while under review, and an already bound one is
        // refused as bound; both leave the picker open.
        clickRow(houses, "明秀新城", 0);
        clickDialogButton("确定");
        host.runUntil(() -> toast().equals("该楼盘的绑定申请正在审核中"));
        clickRow(houses, "江南春晓", 0);
        clickDialogButton("确定");
        host.runUntil(() -> toast().equals("该楼盘已绑定"));
        assertTrue(host.top() instanceof SelectHouseListActivity);
    }

    @Test
    public void tappingABoundHouseAppliesToChangeIt() {
        start();
        openMyBoundHouses();
        // Tapping a bound row opens the picker to change that binding.
        clickRow((RecyclerView) host.view(R.id.my_bin_house_rv), "凤岭华府", 0);
        host.runUntil(() -> host.top() instanceof SelectHouseListActivity && host.screen().contains("江南春晓"));
        JsonObject application = apply("青山雅苑", "确认更换绑定");
        assertTrue(host.screen().contains("您申请从“凤岭华府”更换绑定为“青山雅苑”已提交"));
        assertEquals("change", application.get("type").getAsString());
        // A change application carries the old house's id and type along with the new house's id.
        assertEquals(3102, application.get("oldHouseId").getAsInt());
        assertEquals("newhouse", application.get("oldHouseType").getAsString());
        assertEquals(3105, application.get("HouseId").getAsInt());
    }

    /** Picks that house in the list, confirms the dialog that asks it and returns the application the server then holds. */
    JsonObject apply(String house, String question) {
        clickRow((RecyclerView) host.view(R.id.content_rv), house, 0);
        assertTrue(host.screen().contains(question));
        clickDialogButton("确定");
        host.runUntil(() -> host.top() instanceof ChangeBindSuccessActivity);
        // The newest application is last in the server's list, so this returns the one the
        // confirmation just filed.
        return server.home.bindApplications.get(server.home.bindApplications.size() - 1);
    }
}
