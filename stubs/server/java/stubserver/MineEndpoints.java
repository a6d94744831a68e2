/* Stand-in server for tests (not the product's back-end): the Mine tab's endpoints. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile, avatar, WeChat push, auto-reply, task center, level, customer sign cards with visit photos, and
 * the points mall. Each account's state is a copy of mine.json's template with the account's own entries
 * laid over it; the IM paths (no token) name the account by its LoginKey, the others by the token. The points
 * balance is the sum of the valid points records; an exchange adds a negative record and an order.
 */
public final class MineEndpoints {

    interface Handler {
        Object handle(StubRequest req, Account a, JsonObject mine) throws Exception;
    }

    private final JsonObject data;
    private final JsonArray gifts;
    private final Map<Account, JsonObject> states = new HashMap<>();
    /** The server's files (avatars, the bind codes), served at their paths. */
    private final Map<String, byte[]> files;
    private int nextId = 1000;

    MineEndpoints(StubServer server) {
        data = server.store().data("mine");
        files = server.files;
        gifts = data.getAsJsonArray("gifts");
        server.on("api/im/GetAppUserInfo", byId((req, a, m) -> Reply.ok(user(a, m))));
        server.on("api/im/ModifyInfo", byId(this::modifyInfo));
        server.on("api/im/HeadUpload", byId(this::headUpload));
        server.on("api/im/CheckIsBindWeChat", loggedIn((req, a, m) -> m.get("weChat").getAsBoolean()
                ? Reply.ok("已开通", null) : Reply.fail("未开通")));
        server.on("api/im/GetBindWeChatQRCode", loggedIn((req, a, m) -> {
            if (m.get("weChat").getAsBoolean()) {
                return Reply.fail("已开通微信推送");
            }
            String code = "upload/WeChatQRCode/" + a.PassUID + ".png";
            files.computeIfAbsent(code, StubServer::picture);
            return Reply.ok(object("QRCodeUrl", "http://img-host.example/" + code));
        }));
        server.on("api/im/GetOffLineAutoReplyList", loggedIn(this::autoReplyList));
        server.on("api/im/GetAutoReplyGreetings", loggedIn((req, a, m) -> Reply.ok(m.get("greeting"))));
        server.on("api/im/GreetingsSwitchChange", loggedIn((req, a, m) -> onOff(req, m.getAsJsonObject("greeting"), "isenable", "自动问候语")));
        server.on("api/im/AutoReplySwitchChange", loggedIn((req, a, m) -> onOff(req, m, "keyEnable", "关键词回复")));
        server.on("api/im/AutoReplyEnableChange", loggedIn((req, a, m) -> {
            JsonObject key = find(m.getAsJsonArray("keys"), "id", req.param("id"));
            return key == null ? Reply.fail("关键词回复不存在") : onOff(req, key, "isenable", "该关键词回复");
        }));
        server.on("api/im/SetAutoReplyDefault", loggedIn(this::setDefault));
        server.on("api/im/AutoReplyDelete", loggedIn((req, a, m) -> {
            JsonObject key = find(m.getAsJsonArray("keys"), "id", req.param("id"));
            if (key == null) {
                return Reply.fail("关键词回复不存在");
            }
            m.getAsJsonArray("keys").remove(key);
            return Reply.ok("删除成功", null);
        }));
        server.on("api/im/AutoReplySwitchChagne", loggedIn((req, a, m) -> {
            if (req.param("IsEnable") == null) {
                return Reply.fail("参数错误");
            }
            m.addProperty("sysEnable", Boolean.parseBoolean(req.param("IsEnable")));
            return Reply.ok("设置成功", "");
        }));
        server.on("api/im/AutoReplyUpdate", loggedIn(this::autoReplyUpdate));
        server.on("api/im/AutoReplyGreetingsUpdate", loggedIn((req, a, m) -> {
            String content = req.param("content", "").trim();
            if (content.isEmpty()) {
                return Reply.fail("请输入自动问候语");
            }
            m.getAsJsonObject("greeting").addProperty("content", content);
            return Reply.ok("保存成功", new JsonObject());
        }));
        server.on("api/im/GetAutoReplyHouseScreen", loggedIn((req, a, m) -> Reply.ok(data.get("replyHouses"))));
        server.on("api/im/GetMyAutoReplySet", loggedIn(this::houseReplies));
        server.on("api/im/MyAutoReplySetChange", loggedIn((req, a, m) -> {
            JsonObject set = find(m.getAsJsonArray("houseSets"), "Id", req.param("ID"));
            if (set == null || req.param("IsEnable") == null) {
                return Reply.fail("自动回复不存在");
            }
            set.addProperty("IsEnable", Boolean.parseBoolean(req.param("IsEnable")));
            return Reply.ok("设置成功", "");
        }));
        server.on("api/imapp/getImTaskCenterData", loggedIn(this::taskCenter));
        server.on("api/ZYGW/BusinessCard/getPersonalStarLevelCenter", loggedIn(this::levelCenter));
        server.on("api/ZYGW/BusinessCard/getPersonalLevelDynamicByPage", loggedIn((req, a, m) -> {
            JsonObject page = page(dynamics(m, req.param("DynamicType")), req.intParam("PageIndex", 1), req.intParam("PageSize", 15), "modelList");
            page.addProperty("PageIndex", req.intParam("PageIndex", 1));
            return Reply.ok(page);
        }));
        server.on("api/imapp/getSignUpFromCardMsgByPage", loggedIn((req, a, m) -> {
            JsonArray cards = m.getAsJsonObject("cards").getAsJsonArray(req.param("SignUpType", ""));
            return Reply.ok(page(cards == null ? new JsonArray() : cards, req.intParam("PageIndex", 1), req.intParam("PageSize", 10), "modelList"));
        }));
        server.on("api/imapp/ZygwAddVisitData", loggedIn(this::addVisitData));
        server.on("api/MyCenter/GetMyIntegralCount", loggedIn((req, a, m) -> {
            JsonObject count = object("sumIntegral", balance(m));
            count.addProperty("sumOverdue", sum(m, 2));
            return Reply.ok(count);
        }));
        server.on("api/MyCenter/GetPageMyIntegral", loggedIn((req, a, m) -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("points")) {
                if (e.getAsJsonObject().get("Reason").getAsString().contains(req.param("kw", ""))) {
                    found.add(e);
                }
            }
            return Reply.ok(page(found, req.intParam("pageindex", 1), req.intParam("pagesize", 10), "dataList"));
        }));
        server.on("api/MyCenter/GetAppHomeIntegralMall", this::mall);
        server.on("api/MyCenter/GetSearchCriteria", req -> Reply.ok(data.get("criteria")));
        server.on("api/MyCenter/GetAllPageGift", this::allGifts);
        server.on("api/MyCenter/GetAppGiftDetails", req -> {
            JsonObject gift = find(gifts, "GiftID", req.param("id"));
            if (gift == null) {
                return Reply.fail("礼品不存在");
            }
            JsonObject detail = object("Giftinfo", gift);
            detail.add("info", info(req.account()));
            return Reply.ok(detail);
        });
        server.on("api/MyCenter/ExchangeGift", loggedIn(this::exchange));
        server.on("api/MyCenter/GetMyGifts", loggedIn((req, a, m) -> Reply.ok(page(m.getAsJsonArray("gifts"),
                req.intParam("pageindex", 1), req.intParam("pagesize", 10), "dataList"))));
    }

    /** The account's Mine-tab state (made on first use). */
    public JsonObject of(Account a) {
        return states.computeIfAbsent(a, k -> {
            JsonObject state = data.getAsJsonObject("template").deepCopy();
            JsonObject own = data.getAsJsonObject("accounts").getAsJsonObject(k.Phone);
            if (own != null) {
                for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                    state.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            JsonObject profile = state.getAsJsonObject("profile");
            if (!profile.has("phone")) {
                profile.addProperty("phone", k.Phone);
            }
            return state;
        });
    }

    /** The points balance: the sum of the valid records. */
    public int balance(JsonObject mine) {
        return sum(mine, 1);
    }

    private Endpoint loggedIn(Handler h) {
        return req -> {
            Account a = req.account();
            return a == null ? Reply.fail("登录已失效，请重新登录") : h.handle(req, a, of(a));
        };
    }

    private Endpoint byId(Handler h) {
        return req -> {
            Account a = req.store().accountByLoginKey(req.param("id"));
            return a == null ? Reply.fail("用户不存在") : h.handle(req, a, of(a));
        };
    }

    // IM User: id, name, phone, photo, sex, qq, wx, signature, majorBusiness
    private static JsonObject user(Account a, JsonObject m) {
        JsonObject u = m.getAsJsonObject("profile").deepCopy();
        u.addProperty("id", a.PassUID2);
        u.addProperty("name", a.NetName);
        u.addProperty("photo", a.Photo);
        u.addProperty("sex", a.Sex);
        return u;
    }

    // ModifyInfo id, str, type: 1 name, 2 phone, 3 wx, 4 qq, 5 signature
    private Object modifyInfo(StubRequest req, Account a, JsonObject m) {
        String str = req.param("str", "").trim();
        JsonObject profile = m.getAsJsonObject("profile");
        if (str.isEmpty()) {
            return Reply.fail("内容不能为空");
        }
        switch (req.param("type", "")) {
            case "1":
                a.NetName = str;
                break;
            case "2":
                if (!str.matches("1\\d{10}")) {
                    return Reply.fail("手机号格式不正确");
                }
                profile.addProperty("phone", str);
                break;
            case "3":
                profile.addProperty("wx", str);
                break;
            case "4":
                if (!str.matches("\\d{5,11}")) {
                    return Reply.fail("QQ号格式不正确");
                }
                profile.addProperty("qq", str);
                break;
            case "5":
                profile.addProperty("signature", str);
                break;
            default:
                return Reply.fail("修改类型不正确");
        }
        return Reply.ok("修改成功", user(a, m));
    }

    // HeadUpload {"id","head": base64 image}: Content is the new photo's URL
    private Object headUpload(StubRequest req, Account a, JsonObject m) {
        String head = req.param("head", "");
        if (head.isEmpty()) {
            return Reply.fail("请选择头像");
        }
        String path = "upload/head/" + a.PassUID2 + "_" + nextId++ + ".png";
        files.put(path, Base64.getDecoder().decode(head));
        a.Photo = "http://img-host.example/" + path;
        return Reply.ok("上传成功", a.Photo);
    }

    // GetOffLineAutoReplyList index, size: AutoReplyListData with page.total
    private Object autoReplyList(StubRequest req, Account a, JsonObject m) {
        JsonArray keys = m.getAsJsonArray("keys");
        JsonObject content = page(keys, req.intParam("index", 1), req.intParam("size", 10), "list");
        content.add("isenable", m.get("keyEnable"));
        content.add("sys_isenable", m.get("sysEnable"));
        JsonObject reply = Reply.ok(content);
        reply.add("page", object("total", keys.size()));
        return reply;
    }

    // {"type": 1 on, 2 off}
    private static Object onOff(StubRequest req, JsonObject target, String key, String what) {
        int type = req.intParam("type", 0);
        if (type != 1 && type != 2) {
            return Reply.fail("参数错误");
        }
        target.addProperty(key, type == 1);
        return Reply.ok((type == 1 ? "已开启" : "已关闭") + what, null);
    }

    private Object setDefault(StubRequest req, Account a, JsonObject m) {
        JsonObject key = find(m.getAsJsonArray("keys"), "id", req.param("id"));
        if (key == null) {
            return Reply.fail("关键词回复不存在");
        }
        for (JsonElement e : m.getAsJsonArray("keys")) {
            e.getAsJsonObject().addProperty("isdefault", e == key);
        }
        return Reply.ok("设置成功", null);
    }

    // AutoReplyUpdate {"id" (0 adds),"keyword" (comma-separated),"content"}
    private Object autoReplyUpdate(StubRequest req, Account a, JsonObject m) {
        String keyword = req.param("keyword", "").trim();
        String content = req.param("content", "").trim();
        if (keyword.isEmpty()) {
            return Reply.fail("请添加关键词");
        }
        if (content.length() < 4) {
            return Reply.fail("关键词对应的答案不低于4个字");
        }
        JsonObject key = find(m.getAsJsonArray("keys"), "id", req.param("id", "0"));
        if (key == null) {
            if (req.intParam("id", 0) != 0) {
                return Reply.fail("关键词回复不存在");
            }
            key = object("id", nextId++);
            key.addProperty("isdefault", false);
            key.addProperty("isenable", true);
            m.getAsJsonArray("keys").add(key);
        }
        key.addProperty("keyword", keyword);
        key.addProperty("content", content);
        return Reply.ok("保存成功", null);
    }

    // GetMyAutoReplySet PageIndex, PageSize, HouseID, HouseType
    private Object houseReplies(StubRequest req, Account a, JsonObject m) {
        JsonArray found = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("houseSets")) {
            JsonObject set = e.getAsJsonObject().deepCopy();
            if (set.get("HouseID").getAsString().equals(req.param("HouseID", "0"))
                    && set.get("HouseType").getAsString().equals(req.param("HouseType", ""))) {
                JsonArray words = new JsonArray();
                for (String w : set.get("KeyWord").getAsString().split(",")) {
                    words.add(w);
                }
                set.add("KeyWords", words);
                found.add(set);
            }
        }
        return Reply.ok(page(found, req.intParam("PageIndex", 1), req.intParam("PageSize", 10), "modelList"));
    }

    // getImTaskCenterData WebsiteID: the balance, rule page, tasks and the ranking with this account in it
    private Object taskCenter(StubRequest req, Account a, JsonObject m) {
        JsonObject rule = data.getAsJsonObject("integralRule").deepCopy();
        rule.addProperty("H5Url", String.format(rule.get("H5Url").getAsString(), req.intParam("WebsiteID", 1)));
        List<JsonObject> ranking = objects(data.getAsJsonArray("ranking"));
        JsonObject me = object("PersonalID", a.PersonalID);
        me.addProperty("PersonalName", a.NetName);
        me.addProperty("PersonalLogo", a.Photo);
        me.add("MainHouse", m.getAsJsonObject("profile").get("majorBusiness"));
        me.addProperty("Integral", balance(m));
        ranking.add(me);
        ranking.sort(Comparator.comparingInt((JsonObject o) -> o.get("Integral").getAsInt()).reversed());
        JsonObject content = object("IntegralTotal", balance(m));
        content.add("IntegralRule", rule);
        content.add("ReTask", data.get("tasks"));
        content.add("TaskRanking", StubServer.GSON.toJsonTree(ranking));
        return Reply.ok(content);
    }

    // getPersonalStarLevelCenter: the card, the balance, the latest 3 level records (4) and rewards (3), rules
    private Object levelCenter(StubRequest req, Account a, JsonObject m) {
        JsonObject personal = m.getAsJsonObject("star").deepCopy();
        personal.addProperty("PersonalName", a.NetName);
        personal.addProperty("PersonalLogo", a.Photo);
        JsonObject content = object("IntegralTotal", balance(m));
        content.add("personal", personal);
        content.add("LevelLog", page(dynamics(m, "4"), 1, 3, "list").get("list"));
        content.add("RewardLog", page(dynamics(m, "3"), 1, 3, "list").get("list"));
        content.add("StarLevelRules", data.get("starRules"));
        return Reply.ok(content);
    }

    private static JsonArray dynamics(JsonObject m, String type) {
        JsonArray found = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("dynamics")) {
            if (e.getAsJsonObject().get("DynamicType").getAsString().equals(type)) {
                found.add(e);
            }
        }
        return found;
    }

    // ZygwAddVisitData {"Id", "Imgs1".."Imgs3"}: the card keeps the photos and waits for review; Content true
    private Object addVisitData(StubRequest req, Account a, JsonObject m) {
        JsonObject card = null;
        for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("cards").entrySet()) {
            if (card == null) {
                card = find(e.getValue().getAsJsonArray(), "Id", req.param("Id"));
            }
        }
        if (card == null) {
            return Reply.fail("报名信息不存在");
        }
        boolean any = false;
        for (int i = 1; i <= 3; i++) {
            String img = req.param("Imgs" + i, "");
            if (!img.isEmpty()) {
                card.addProperty("VisitImg" + i, img);
                any = true;
            }
        }
        if (!any) {
            return Reply.fail("请上传进场凭证");
        }
        card.addProperty("VisitTime", now());
        card.addProperty("State", 1);
        card.addProperty("StateNote", "待审核");
        return Reply.ok("提交成功", true);
    }

    // PostImgFileToFormData: one "File" part per image; an empty file is reported with State false
    private static int sum(JsonObject m, int state) {
        int total = 0;
        for (JsonElement e : m.getAsJsonArray("points")) {
            if (e.getAsJsonObject().get("State").getAsInt() == state) {
                total += e.getAsJsonObject().get("Integral").getAsInt();
            }
        }
        return total;
    }

    private JsonObject info(Account a) {
        JsonObject info = object("IsLogin", a != null);
        info.addProperty("Message", a == null ? "请先登录" : "");
        info.addProperty("sumIntegral", a == null ? 0 : balance(of(a)));
        info.addProperty("Photo", a == null ? "" : a.Photo);
        return info;
    }

    // GetAppHomeIntegralMall: hot (by popularity), new (by date) and benefit (cheapest) gifts, 4 each
    private Object mall(StubRequest req) {
        JsonObject content = object("info", info(req.account()));
        content.add("HotGift", top(Comparator.comparingInt((JsonObject g) -> -g.get("Popularity").getAsInt())));
        content.add("NewGift", top(Comparator.comparing((JsonObject g) -> g.get("CreatTime").getAsString()).reversed()));
        content.add("BenefitGift", top(Comparator.comparingInt((JsonObject g) -> g.get("Integral").getAsInt())));
        return Reply.ok(content);
    }

    private JsonElement top(Comparator<JsonObject> order) {
        List<JsonObject> list = objects(gifts);
        list.sort(order);
        return StubServer.GSON.toJsonTree(list.subList(0, Math.min(4, list.size())));
    }

    // GetAllPageGift pageindex, pagesize, integral ("min-max", either end open), KeyWord, TypeId (ClassID),
    // OrderBy (1 points up, 2 points down, 3 popularity, else the mall's order)
    private Object allGifts(StubRequest req) {
        String[] range = (req.param("integral", "") + "-").split("-");
        int min = range.length > 0 && !range[0].isEmpty() ? Integer.parseInt(range[0]) : 0;
        int max = range.length > 1 ? Integer.parseInt(range[1]) : Integer.MAX_VALUE;
        int type = req.intParam("TypeId", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : objects(gifts)) {
            int points = g.get("Integral").getAsInt();
            if ((type == 0 || g.get("ClassID").getAsInt() == type) && points >= min && points <= max
                    && g.get("GiftName").getAsString().contains(req.param("KeyWord", ""))) {
                found.add(g);
            }
        }
        String by = req.param("OrderBy", "");
        found.sort(Comparator.comparingInt((JsonObject g) -> by.equals("1") ? g.get("Integral").getAsInt()
                : by.equals("2") ? -g.get("Integral").getAsInt() : by.equals("3") ? -g.get("Popularity").getAsInt()
                : g.get("Orderby").getAsInt()));
        return Reply.ok(page(StubServer.GSON.toJsonTree(found).getAsJsonArray(),
                req.intParam("pageindex", 1), req.intParam("pagesize", 10), "modelList"));
    }

    // ExchangeGift {"GiftID"}: takes the points (refused when the balance can't cover them), adds the order
    private Object exchange(StubRequest req, Account a, JsonObject m) {
        JsonObject gift = find(gifts, "GiftID", req.param("GiftID"));
        if (gift == null) {
            return Reply.fail("礼品不存在");
        }
        int cost = gift.get("Integral").getAsInt();
        if (balance(m) < cost) {
            return Reply.fail("积分不足，当前积分" + balance(m) + "，兑换需要" + cost + "积分");
        }
        String now = now();
        int id = nextId++;
        JsonObject record = object("id", id);
        record.addProperty("Integral", -cost);
        record.addProperty("State", 1);
        record.addProperty("Reason", "兑换礼品：" + gift.get("GiftName").getAsString());
        record.addProperty("AddTime", now);
        prepend(m, "points", record);
        JsonObject order = object("OrderID", id);
        order.addProperty("SumIntergte", cost);
        order.add("GiftName", gift.get("GiftName"));
        order.add("PicUrl", gift.get("PicUrl"));
        order.addProperty("CreateTime", now);
        prepend(m, "gifts", order);
        gift.addProperty("Popularity", gift.get("Popularity").getAsInt() + 1);
        JsonObject success = data.getAsJsonObject("exchange").deepCopy();
        success.addProperty("Title", "成功兑换“" + gift.get("GiftName").getAsString() + "”");
        return Reply.ok("兑换成功", success);
    }

    /** Adds the element at the front (the lists are newest first). */
    private static void prepend(JsonObject m, String key, JsonElement e) {
        JsonArray list = new JsonArray();
        list.add(e);
        list.addAll(m.getAsJsonArray(key));
        m.add(key, list);
    }

    /** One page (1-based) of the list under listKey, with totalCount and totalPage. */
    private static JsonObject page(JsonArray all, int index, int size, String listKey) {
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i >= 0 && i < Math.min(all.size(), index * size); i++) {
            items.add(all.get(i));
        }
        JsonObject page = object("totalCount", all.size());
        page.addProperty("totalPage", (all.size() + size - 1) / size);
        page.add(listKey, items);
        return page;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> objects(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, StubServer.GSON.toJsonTree(value));
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
