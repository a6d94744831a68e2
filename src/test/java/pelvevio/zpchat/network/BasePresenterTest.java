/*
 * Checks the order of view callbacks GetUserPresenter makes for one request whose URL the server
 * has no route for. The expected order is loading shown, then a failed result, then loading hidden
 * with false. The view records each callback as a string in one list, and the test waits for three
 * entries before checking them by position.
 */
package pelvevio.zpchat.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelvevio.zpchat.ServerTest;
import pelvevio.zpchat.model.User;
import pelvevio.zpchat.network.presenter.GetUserPresenter;

/**
 * The request cycle of the IM presenters: loading shown and hidden around the request, and a failing
 * answer reported to the view as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest extends ServerTest {

    @Test
    public void failingAnswerHidesLoadingAndReportsFailure() {
        List<String> calls = new ArrayList<>();
        GetUserPresenter presenter = new GetUserPresenter(new GetUserPresenter.GetUserView() {
            @Override
            public void onSuccessGetUser(int what, int page, User user, Boolean success, String result) {
                calls.add("user " + what + " " + success + " " + user);
            }

            @Override
            public String getUrl(int what) {
                // Points at a path the server does not serve, so the request fails and the
                // presenter takes its failure branch.
                return "http://api.example/api/im/NoSuchPath";
            }

            @Override
            public Map<String, String> getParams(int what, int mode, Bundle extData) {
                Map<String, String> params = new HashMap<>();
                params.put("id", "x");
                return params;
            }

            @Override
            public void showLoadingUI(int what, int mode) {
                calls.add("show");
            }

            @Override
            public void hideLoadingUI(int what, int mode, boolean isSuccess) {
                calls.add("hide " + isSuccess);
            }
        }, true);
        // The first argument, what = 3, comes back in onSuccessGetUser. The entry "user 3 false
        // null" therefore shows that the request id reaches the failure callback, with success
        // false and no user.
        presenter.reqData(3, 1, false);
        // Entries are checked by index, so the order show, result, hide is itself part of what is
        // tested.
        waitFor(() -> calls.size() == 3);
        assertEquals("show", calls.get(0));
        assertEquals("user 3 false null", calls.get(1));
        assertEquals("hide false", calls.get(2));
    }
}
