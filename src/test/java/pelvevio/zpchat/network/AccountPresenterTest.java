/*
 * Drives LoginPresenter and LoginCodePresenter against the test server through views that only
 * record what they receive: loggedIn keeps the content of a successful login, error keeps the last
 * error message and codeSent marks a sent SMS code. Each test calls waitFor on the field it
 * expects, so these fields also signal that an asynchronous answer has arrived. JUnit creates a
 * fresh instance for each test, so each test starts with the fields null and false.
 */
package pelvevio.zpchat.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelvevio.zpchat.ServerTest;
import pelvevio.zpchat.model.LoginData;
import pelvevio.zpchat.network.presenter.LoginCodePresenter;
import pelvevio.zpchat.network.presenter.LoginPresenter;
import pelvevio.zpchat.network.view.LoginCodeView;
import pelvevio.zpchat.network.view.LoginView;

/**
 * The account presenters against the stand-in server: their requests, and their view callbacks on a good
 * and on a failing answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPresenterTest extends ServerTest {

    /**
     * Set only by loginSuccess, so it stays null while no login has succeeded. The first test
     * checks this after the wrong password.
     */
    private LoginData loggedIn;
    private String error;
    private boolean codeSent;

    /**
     * Both tests share this view. Its callbacks only store their argument, and the test body does
     * all the checking.
     */
    private final LoginView loginView = new LoginView() {
        @Override
        public void loginSuccess(Response<LoginData> response) {
            loggedIn = response.getContent();
        }

        @Override
        public void loginError(String e) {
            error = e;
        }
    };

    @Test
    public void passwordLoginGivesTokenAndWrongPasswordGivesServerMessage() {
        LoginPresenter presenter = new LoginPresenter(loginView);
        // The wrong password goes first, so error is set while loggedIn is still null. The correct
        // login below can then be detected by loggedIn alone.
        presenter.login("{\"Phone\":\"13800138000\",\"Pwd\":\"wrong\"}");
        waitFor(() -> error != null);
        assertEquals("密码错误", error);
        assertNull(loggedIn);

        presenter.login("{\"Phone\":\"13800138000\",\"Pwd\":\"zp123456\"}");
        waitFor(() -> loggedIn != null);
        assertNotNull(loggedIn.getLoginToken());
        assertEquals(20001, loggedIn.getPersonalID());
    }

    @Test
    public void smsCodeFromAppGetCodeLogsInOnce() {
        String phone = "13800138000";
        new LoginCodePresenter(new LoginCodeView() {
            @Override
            public void getCodeSuccess(Response response) {
                codeSent = true;
            }

            @Override
            public void getCodeError(String e) {
                error = e;
            }
        }).getCode(phone);
        waitFor(() -> codeSent);

        LoginPresenter presenter = new LoginPresenter(loginView);
        // The code is read back from the server's record for this phone only after getCode has
        // succeeded, so the body carries the code that was actually sent.
        String body = "{\"Phone\":\"" + phone + "\",\"vCode\":\"" + server.lastCode(phone) + "\"}";
        presenter.login(body);
        waitFor(() -> loggedIn != null);

        // The same body is sent again. error is still null at this point, because neither earlier
        // answer set it, so the wait sees only this second answer: the server refuses a code it
        // has already used.
        presenter.login(body);
        waitFor(() -> error != null);
        assertEquals("验证码错误", error);
    }
}
