/*
 * Starts StartActivity on a fresh AppHost with no saved login and checks that the terms and
 * privacy dialog shows and that accepting it opens LoginActivity.
 */
package pelvevio.zpchat.activity;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import pelvevio.zpchat.AppHost;
import pelvevio.zpchat.ServerTest;
import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.activity.start.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {

    @Test
    public void firstStartShowsTermsThenAgreeingWithoutTokenOpensLogin() {
        AppHost host = new AppHost();
        host.launch(StartActivity.class);
        // Runs the host briefly so the start screen can open its dialog before the dialog is read.
        host.run(200);
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(terms.isShowing());
        assertTrue(host.screen().contains("住朋聊服务条款与隐私政策"));

        // With no token saved, the positive button leads to the login screen.
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil(() -> host.top() instanceof LoginActivity);
    }
}
