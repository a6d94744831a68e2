/*
 * Checks the signed-up customers dialog opened from the Find tab. Entries are listed newest first
 * and one seeded customer is not shown. Deleting an entry after confirming removes it and lowers
 * the count on the Find tab.
 */
package pelvevio.zpchat.find;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.MainActivityHome;
import pelvevio.zpchat.activity.SignUpCustomerDialogActivity;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends FindTest {

    @Test
    public void signedUpCustomersListNewestFirstAndADeletedOneGoes() {
        openFindTab();
        clickText("报名客户");
        host.runUntil(() -> host.top() instanceof SignUpCustomerDialogActivity && host.screen().contains("没有更多数据了"));
        assertTrue(host.screen(), host.screen().contains("赵先生   13700003333\n  周末有空   青秀山壹号看房团\n  删除\n"
                + "  王先生   13700002222\n  80万      团购报名\n  删除\n  李女士   13700001111\n"));
        assertFalse(host.screen().contains("陈女士"));

        // The delete button is looked up inside that customer's row, so the other rows' buttons
        // with the same id are not hit.
        row("王先生   13700002222").findViewById(R.id.delete_tv).performClick();
        host.run(100);
        assertTrue(host.screen().contains("确定删除报名客户“王先生”？"));
        // button1 is the dialog's positive button.
        host.click(android.R.id.button1);
        host.runUntil(() -> host.screen().contains("toast: 删除成功") && !host.screen().contains("王先生"));
        assertTrue(host.screen().contains("赵先生   13700003333"));

        back();
        assertTrue(host.top() instanceof MainActivityHome);
        // Back on the home screen, the Find tab's count drops to 2 after the deletion.
        host.runUntil(() -> host.screen().contains("报名客户\n  2\n  抢答客户"));
    }
}
