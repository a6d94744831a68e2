/* Stand-in server for tests (not the product's back-end): account endpoints (login, register, password). */
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * API.md 2.1: SMS code, register, password/code login, token login, reset password.
 * IMLoginNew takes the keys of the register request: {"Phone","Pwd"} for a password login,
 * {"Phone","vCode"} for a code login (a non-empty vCode selects the code login).
 * LoginByAccessToken takes {"AccessToken"}, or else the Authorization header's token.
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        server.on("api/Code/AppGetCode", AccountEndpoints::getCode);
        server.on("api/Login/ZplRegisterData", AccountEndpoints::registerAccount);
        server.on("api/Login/IMLoginNew", AccountEndpoints::login);
        server.on("api/Login/LoginByAccessToken", AccountEndpoints::loginByAccessToken);
        server.on("api/Login/ChangePasswordForForget", AccountEndpoints::changePasswordForForget);
    }

    // GET api/Code/AppGetCode?Phone=
    static Object getCode(StubRequest req) {
        String phone = req.param("Phone", "").trim();
        if (phone.isEmpty()) {
            return Reply.fail("请输入手机号");
        }
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("手机号格式不正确");
        }
        req.store().sendCode(phone);
        return Reply.ok("验证码已发送", null);
    }

    // POST api/Login/ZplRegisterData {"tokenid","apptype","Phone","Pwd","vCode"}
    static Object registerAccount(StubRequest req) {
        Store store = req.store();
        String phone = req.param("Phone", "").trim();
        String pwd = req.param("Pwd", "");
        if (phone.isEmpty()) {
            return Reply.fail("请输入手机号");
        }
        if (pwd.isEmpty()) {
            return Reply.fail("请输入密码");
        }
        if (store.accountByPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!store.useCode(phone, req.param("vCode", "").trim())) {
            return Reply.fail("验证码错误");
        }
        store.addAccount(phone, pwd);
        return Reply.ok("注册成功", null);
    }

    // POST api/Login/IMLoginNew {"Phone","Pwd"} or {"Phone","vCode"}
    static Object login(StubRequest req) {
        Store store = req.store();
        String phone = req.param("Phone", "").trim();
        String code = req.param("vCode", "").trim();
        if (phone.isEmpty()) {
            return Reply.fail("请输入手机号");
        }
        Account account = store.accountByPhone(phone);
        if (!code.isEmpty()) {
            if (account == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!store.useCode(phone, code)) {
                return Reply.fail("验证码错误");
            }
        } else {
            String pwd = req.param("Pwd", "");
            if (pwd.isEmpty()) {
                return Reply.fail("请输入密码");
            }
            if (account == null) {
                return Reply.fail("账号不存在");
            }
            if (!account.Pwd.equals(pwd)) {
                return Reply.fail("密码错误");
            }
        }
        return Reply.ok("登录成功", loginData(store, account));
    }

    // POST api/Login/LoginByAccessToken {"AccessToken"} (or the Authorization header)
    static Object loginByAccessToken(StubRequest req) {
        Store store = req.store();
        String token = req.param("AccessToken", "").trim();
        Account account = token.isEmpty() ? req.account() : store.accountByToken(token);
        if (account == null) {
            return Reply.fail("登录已失效，请重新登录");
        }
        return Reply.ok("登录成功", loginData(store, account));
    }

    // POST api/Login/ChangePasswordForForget {"phone","code","newPw"}
    static Object changePasswordForForget(StubRequest req) {
        Store store = req.store();
        String phone = req.param("phone", "").trim();
        String newPw = req.param("newPw", "");
        if (phone.isEmpty()) {
            return Reply.fail("请输入手机号");
        }
        if (newPw.isEmpty()) {
            return Reply.fail("请输入新密码");
        }
        Account account = store.accountByPhone(phone);
        if (account == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!store.useCode(phone, req.param("code", "").trim())) {
            return Reply.fail("验证码错误");
        }
        account.Pwd = newPw;
        return Reply.ok("密码修改成功", null);
    }

    /** The app's LoginData for the account, with a new token. */
    static JsonObject loginData(Store store, Account a) {
        a.LastLoginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject o = new JsonObject();
        o.addProperty("PassUID", a.PassUID);
        o.addProperty("PassUID2", a.PassUID2);
        o.addProperty("PersonalID", a.PersonalID);
        o.addProperty("phone", a.Phone);
        o.addProperty("NetName", a.NetName);
        o.addProperty("Photo", a.Photo);
        o.addProperty("Sex", a.Sex);
        o.addProperty("LastLoginTime", a.LastLoginTime);
        o.addProperty("ZygwAuProgress", a.ZygwAuProgress);
        o.addProperty("AuditResult", a.AuditResult);
        o.addProperty("LoginToken", store.newToken(a));
        return o;
    }
}
