/* Stand-in server for tests (not the product's back-end): account endpoints (login, register, password,
   authentication, account state, app release). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * SMS code, register, password/code login, token login, reset password.
 * IMLoginNew takes the keys of the register request: {"Phone","Pwd"} for a password login,
 * {"Phone","vCode"} for a code login (a non-empty vCode selects the code login).
 * LoginByAccessToken takes {"AccessToken"}, or else the Authorization header's token.
 * Authentication houses and application, the account state (worked out from
 * Disabled, ZygwAuProgress and ExpireDate; no period is ever extended here), the current release and its APK.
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
        server.on("api/Login/GetZplHouseList", AccountEndpoints::houseList);
        server.on("api/Login/ZygwIdentification", AccountEndpoints::identification);
        server.on("api/imapp/getIMUserIdenState", AccountEndpoints::idenState);
        server.on("api/imapp/ApplyDelay", AccountEndpoints::applyDelay);
        server.on("api/app/GetImAppVersion", AccountEndpoints::appVersion);
        server.on("zpim.apk", AccountEndpoints::apk);
    }

    // GET api/Login/GetZplHouseList?kw= : the houses whose name contains kw (all for an empty kw)
    static Object houseList(StubRequest req) {
        String kw = req.param("kw", "").trim();
        JsonArray found = new JsonArray();
        for (JsonElement e : req.store().data("account").getAsJsonArray("houses")) {
            if (e.getAsJsonObject().get("HouseName").getAsString().contains(kw)) {
                found.add(e);
            }
        }
        return Reply.ok(found);
    }

    // POST api/Login/ZygwIdentification, multipart HeadPortrait, IdentityCard, BusinessCard;
    // query PersonalCardID, PersonalNsme, HouseId, HouseType. The account goes under review.
    static Object identification(StubRequest req) {
        Account account = req.account();
        if (account == null) {
            return Reply.fail("登录已失效，请重新登录");
        }
        if ((account.ZygwAuProgress == 0 && !account.ReAuth) || account.ZygwAuProgress == 2) {
            return Reply.fail(account.ZygwAuProgress == 0 ? "您已通过认证" : "您的认证正在审核中，请耐心等待");
        }
        String[] photos = {"HeadPortrait", "IdentityCard", "BusinessCard"};
        String[] missing = {"请上传头像", "请上传身份证照片", "请上传名片照片"};
        for (int i = 0; i < photos.length; i++) {
            if (req.part(photos[i]) == null || req.part(photos[i]).bytes.length == 0) {
                return Reply.fail(missing[i]);
            }
        }
        String name = req.param("PersonalNsme", "").trim();
        String cardId = req.param("PersonalCardID", "").trim();
        if (name.isEmpty()) {
            return Reply.fail("请输入姓名");
        }
        if (!cardId.matches("\\d{17}[\\dXx]")) {
            return Reply.fail("身份证号格式不正确");
        }
        boolean known = false;
        for (JsonElement e : req.store().data("account").getAsJsonArray("houses")) {
            known |= e.getAsJsonObject().get("HouseId").getAsString().equals(req.param("HouseId"));
        }
        if (!known) {
            return Reply.fail("请选择楼盘");
        }
        Account.Identification a = new Account.Identification();
        a.Name = name;
        a.CardId = cardId;
        a.HouseId = req.param("HouseId");
        a.HouseType = req.param("HouseType");
        a.HeadPortrait = req.part("HeadPortrait").bytes;
        a.IdentityCard = req.part("IdentityCard").bytes;
        a.BusinessCard = req.part("BusinessCard").bytes;
        account.Identification = a;
        account.ZygwAuProgress = 2;
        account.ReAuth = false;
        account.AuditResult = "";
        return Reply.ok("提交成功，请等待审核", null);
    }

    // GET api/imapp/getIMUserIdenState: {State, Meg, ZygwAuProgress, IsOverdue, IsOverdueMsg};
    // State 2 disabled, 6/7/8 for ZygwAuProgress 1/2/3 (not submitted, under review, rejected),
    // 6 also for an approved account the back office asks to authenticate again (ReAuth), else 0
    static Object idenState(StubRequest req) {
        Account a = req.account();
        if (a == null) {
            return Reply.fail("登录已失效，请重新登录");
        }
        String[] megs = {"您的账号已通过认证", "您还未进行身份认证，请先认证", "您的身份认证正在审核中，请耐心等待",
                "您的身份认证未通过：" + a.AuditResult};
        JsonObject o = new JsonObject();
        boolean reAuth = a.ZygwAuProgress == 0 && a.ReAuth;
        o.addProperty("State", a.Disabled ? 2 : reAuth ? 6 : a.ZygwAuProgress == 0 ? 0 : 5 + a.ZygwAuProgress);
        o.addProperty("Meg", a.Disabled ? "您的住朋聊已被禁用" : reAuth ? "您的认证资料需要更新" : megs[a.ZygwAuProgress]);
        o.addProperty("ZygwAuProgress", a.ZygwAuProgress);
        o.addProperty("AuditResult", a.AuditResult);
        int overdue = overdue(a);
        o.addProperty("IsOverdue", overdue);
        o.addProperty("IsOverdueMsg", overdue == 0 ? "" : overdue == 1
                ? "您的住朋聊将于" + a.ExpireDate + "到期，请及时申请延期" : "您的住朋聊已于" + a.ExpireDate + "到期，请申请延期");
        return Reply.ok(o);
    }

    /** 0 in force, 1 ends within 30 days, 2 ended. */
    static int overdue(Account a) {
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(a.ExpireDate));
        return days < 0 ? 2 : days <= 30 ? 1 : 0;
    }

    // POST api/imapp/ApplyDelay: Content false with the reason; a period is extended only by the back office.
    static Object applyDelay(StubRequest req) {
        Account a = req.account();
        if (a == null) {
            return Reply.fail("登录已失效，请重新登录");
        }
        return Reply.envelope(true, 0, overdue(a) == 0 ? "您的住朋聊未到期，无需申请延期"
                : "延期申请未通过，请联系客服续费", false);
    }

    // GET api/app/GetImAppVersion: {"Root":{"Msg","Data":{"Item":{AppVersion, AppVersionNote}}}}
    static Object appVersion(StubRequest req) {
        JsonObject data = new JsonObject();
        data.add("Item", req.store().data("account").get("release"));
        JsonObject root = new JsonObject();
        root.addProperty("Msg", "成功");
        root.add("Data", data);
        JsonObject o = new JsonObject();
        o.add("Root", root);
        return o;
    }

    // GET zpim.apk: the current release's package (a zip naming its version; there is no real build here)
    static Object apk(StubRequest req) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write(req.store().data("account").get("release").toString().getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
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
