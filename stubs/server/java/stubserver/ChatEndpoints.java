/* Stand-in server for tests (not the product's back-end): the chat side. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat hub that assets/ChatHubs.html talks to (POST api/chathub/{sendMsg,friendApply,handleApply,
 * rushAnswer} with form "id" = the page's user and "args" = the JS call's arguments as a JSON array;
 * GET api/chathub/poll?id=), answering with the window.android calls to make, e.g.
 * [["sendCallback",500002,"","hi","2024-01-01 10:00:00",true,1]]; and the IM paths of the chat tab.
 * A user is an account (IM id = PassUID2, also found by its LoginKey) or a user of chat.json; a guest
 * has id 0 and a key. Catalogue and first conversations come from stubserver/chat.json.
 */
public final class ChatEndpoints {

    private static final Map<Store, ChatEndpoints> BY_STORE = new java.util.IdentityHashMap<>();

    static final class Party {
        int id;
        String key = "";
        String name;
        String photo;
    }

    static final class Msg {
        String from;
        String to;
        String content;
        int msgtype;
        String sendtime;
    }

    /** One side's view of a conversation. */
    static final class Conv {
        boolean totop;
        boolean hidden;
        int unread;
        int last;
    }

    /** A friend in one of the owner's groups (owner and id are read from chat.json only). */
    static final class Friend {
        int classid;
        String friendname = "";
        String owner;
        String id;
    }

    static final class Cls {
        int classid;
        String owner;
        String classname;
    }

    static final class Apply {
        int msgid;
        String from;
        String to;
        String msg;
        String applyTime;
        int state;
    }

    static final class Rush {
        int msgid;
        String customer;
        String content;
        String housename;
        int msgtype;
        String sendtime;
        String takenBy;
    }

    private final Store store;
    private final JsonObject data;
    private final Map<String, Party> users = new HashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private final Map<String, Conv> convs = new HashMap<>();
    private final Map<String, Map<String, Friend>> friends = new HashMap<>();
    private final List<Cls> classes = new ArrayList<>();
    private final List<Apply> applies = new ArrayList<>();
    private final List<Rush> rushes = new ArrayList<>();
    private final Map<String, List<List<Object>>> queues = new HashMap<>();
    private final Map<String, Long> polled = new HashMap<>();
    /** The reports received (for tests). */
    public final List<JsonObject> feedback = new ArrayList<>();

    private StubServer server;

    private ChatEndpoints(Store store) {
        this.store = store;
        data = store.data("chat");
        for (Party p : list("users", Party.class)) {
            users.put(ref(p), p);
        }
        classes.addAll(list("classes", Cls.class));
        for (Friend f : list("friends", Friend.class)) {
            befriend(f.owner, f.id);
            friendsOf(f.owner).put(f.id, f);
        }
        for (Msg m : list("messages", Msg.class)) {
            add(m, false);
        }
        applies.addAll(list("applies", Apply.class));
        rushes.addAll(list("rushAnswers", Rush.class));
    }

    private <T> List<T> list(String section, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(section)) {
            list.add(StubServer.GSON.fromJson(e, type));
        }
        return list;
    }

    static void register(StubServer server) {
        ChatEndpoints c = new ChatEndpoints(server.store());
        c.server = server;
        BY_STORE.put(server.store(), c);
        server.on("api/chathub/sendMsg", c::sendMsg);
        server.on("api/chathub/friendApply", c::friendApply);
        server.on("api/chathub/handleApply", c::handleApply);
        server.on("api/chathub/rushAnswer", c::rushAnswer);
        server.on("api/chathub/poll", c::poll);
        server.on("api/im/GetContactHistory", c::contacts);
        server.on("api/im/SetTop", r -> c.setConv(r, 1));
        server.on("api/im/CancelSetTop", r -> c.setConv(r, 0));
        server.on("api/im/DelContactHistory", r -> c.setConv(r, 2));
        server.on("api/im/SetMsgRead", r -> c.setConv(r, 3));
        server.on("api/im/GetEmoticonList", r -> Reply.ok(c.data.get("emoticons")));
        server.on("api/im/GetChatHistory", c::history);
        server.on("api/im/ImgUpload", c::imgUpload);
        server.on("api/im/GetFriendsClass", c::groups);
        server.on("api/im/AddFriendClass", c::addClass);
        server.on("api/im/RenameFriendClass", c::renameClass);
        server.on("api/im/DelFriendClass", c::delClass);
        server.on("api/im/DelFriend", c::delFriend);
        server.on("api/im/RenameFriendName", c::renameFriend);
        server.on("api/im/MoveFriend", c::moveFriend);
        server.on("api/im/GetFriendApply", c::applyList);
        server.on("api/im/SearchContact", c::search);
        server.on("api/im/GetRushAnswerList", c::rushList);
        server.on("api/im/GetPersonalCard", c::personalCard);
        server.on("api/im/GetHouseCards", r -> c.catalogue(r, "houses", "title", "modelList", "totalCount"));
        server.on("api/im/GetHouseActivityCards", r -> c.catalogue(r, "activityCards", "HouseName", "ModelList", null));
        server.on("api/im/GetHouseRedCards", r -> c.catalogue(r, "redCards", "HouseName", "ModelList", null));
        server.on("api/im/GetHouseModels", c::houseModels);
        // one path for the floor plans of both catalogues: the upload-house houses answer from theirs
        Endpoint housePlans = server.route("api/GxhHouseNewHouse/GetHouseModelCountList");
        server.on("api/GxhHouseNewHouse/GetHouseModelCountList",
                r -> c.models(r.param("objId")).isEmpty() ? housePlans.handle(r) : c.modelCounts(r));
        server.on("api/Common/savefeedback", c::saveFeedback);
    }

    /** The chat side of the server with this store. */
    public static ChatEndpoints of(Store store) {
        return BY_STORE.get(store);
    }

    // ---- parties, conversations, friends

    private static String ref(Party p) {
        return p.id > 0 ? String.valueOf(p.id) : p.key;
    }

    /** The user or guest with this IM id, LoginKey or guest key, or null. */
    private Party party(String idOrKey) {
        if (idOrKey == null || idOrKey.trim().isEmpty()) {
            return null;
        }
        Party p = users.get(idOrKey);
        if (p != null) {
            return p;
        }
        Account a = store.accountByLoginKey(idOrKey);
        for (Account x : store.accountsByPhone.values()) {
            if (a == null && String.valueOf(x.PassUID2).equals(idOrKey)) {
                a = x;
            }
        }
        if (a == null) {
            return null;
        }
        p = new Party();
        p.id = a.PassUID2;
        p.name = a.NetName;
        p.photo = a.Photo;
        return p;
    }

    /** The other side of a request: toid, or for a guest tokey. */
    private Party partner(StubRequest req) {
        String id = req.param("toid", "");
        return party(id.isEmpty() ? req.param("tokey") : id);
    }

    private Conv conv(String owner, String partner) {
        return convs.computeIfAbsent(owner + "|" + partner, k -> new Conv());
    }

    private void add(Msg m, boolean unread) {
        messages.add(m);
        Conv mine = conv(m.from, m.to);
        Conv theirs = conv(m.to, m.from);
        mine.hidden = theirs.hidden = false;
        mine.last = theirs.last = messages.size() - 1;
        if (unread) {
            theirs.unread++;
        }
    }

    private Map<String, Friend> friendsOf(String owner) {
        return friends.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    private List<Cls> classesOf(String owner) {
        List<Cls> list = new ArrayList<>();
        for (Cls c : classes) {
            if (c.owner.equals(owner)) {
                list.add(c);
            }
        }
        if (list.isEmpty()) {
            list.add(newClass(owner, "我的好友"));
        }
        return list;
    }

    private Cls newClass(String owner, String name) {
        Cls c = new Cls();
        for (Cls x : classes) {
            c.classid = Math.max(c.classid, x.classid);
        }
        c.classid++;
        c.owner = owner;
        c.classname = name;
        classes.add(c);
        return c;
    }

    private Cls cls(String classid) {
        for (Cls c : classes) {
            if (String.valueOf(c.classid).equals(classid)) {
                return c;
            }
        }
        return null;
    }

    /** Makes the two friends of each other, each in the other's first group. */
    private void befriend(String a, String b) {
        Friend fa = new Friend();
        fa.classid = classesOf(a).get(0).classid;
        friendsOf(a).put(b, fa);
        Friend fb = new Friend();
        fb.classid = classesOf(b).get(0).classid;
        friendsOf(b).put(a, fb);
    }

    private JsonObject contact(String owner, Party p) {
        String partner = ref(p);
        Friend f = friendsOf(owner).get(partner);
        Conv c = convs.get(owner + "|" + partner);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id > 0 ? String.valueOf(p.id) : "");
        o.addProperty("key", p.key);
        o.addProperty("name", p.name);
        o.addProperty("friendname", f == null ? "" : f.friendname);
        o.addProperty("photo", p.photo);
        o.addProperty("isfriend", f != null);
        o.addProperty("online", System.currentTimeMillis() - polled.getOrDefault(partner, 0L) < 10000);
        if (c != null) {
            Msg last = messages.get(c.last);
            o.addProperty("totop", c.totop);
            o.addProperty("lastMsg", last.content);
            o.addProperty("msgtype", last.msgtype);
            o.addProperty("contactDate", last.sendtime);
            o.addProperty("unReadCount", c.unread);
        }
        return o;
    }

    /** The owner's visible conversations, pinned first, then the latest first. */
    private List<String> conversations(String owner) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Conv> e : convs.entrySet()) {
            if (e.getKey().startsWith(owner + "|") && !e.getValue().hidden) {
                list.add(e.getKey().substring(owner.length() + 1));
            }
        }
        list.sort((a, b) -> {
            Conv x = conv(owner, a);
            Conv y = conv(owner, b);
            return x.totop != y.totop ? (x.totop ? -1 : 1) : y.last - x.last;
        });
        return list;
    }

    private static <T> List<T> page(List<T> list, StubRequest req, String index, String size, int pageSize) {
        int i = Math.max(1, req.intParam(index, 1));
        int n = Math.max(1, req.intParam(size, pageSize));
        return list.subList(Math.min(list.size(), (i - 1) * n), Math.min(list.size(), i * n));
    }

    private static JsonObject withPage(JsonObject reply, String key, int value) {
        JsonObject page = new JsonObject();
        page.addProperty(key, value);
        reply.add("page", page);
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- the chat hub

    private List<List<Object>> calls(Object... call) {
        List<List<Object>> list = new ArrayList<>();
        list.add(new ArrayList<>(Arrays.asList(call)));
        return list;
    }

    private void push(String to, Object... call) {
        queues.computeIfAbsent(to, k -> new ArrayList<>()).add(Arrays.asList(call));
    }

    private static String[] args(StubRequest req) {
        return StubServer.GSON.fromJson(req.param("args", "[]"), String[].class);
    }

    // sendMsg(toId, toKey, fingerprint, content, time[, msgType])
    Object sendMsg(StubRequest req) {
        String[] a = args(req);
        Party from = party(req.param("id"));
        Party to = party(a[0].isEmpty() ? a[1] : a[0]);
        if (from == null) {
            return calls("sendError", 401, "未登录", a[3]);
        }
        if (to == null) {
            return calls("sendError", 404, "联系人不存在", a[3]);
        }
        if (a[3].trim().isEmpty()) {
            return calls("sendError", 400, "消息内容不能为空", a[3]);
        }
        Msg m = new Msg();
        m.from = ref(from);
        m.to = ref(to);
        m.content = a[3];
        m.sendtime = a[4];
        m.msgtype = a.length > 5 ? Integer.parseInt(a[5]) : 1;
        add(m, true);
        push(m.to, "receiveMessage", m.content, m.sendtime, false, from.id, from.key, m.msgtype);
        List<List<Object>> reply = calls("sendCallback", to.id, to.key, m.content, m.sendtime, true, m.msgtype);
        if (m.content.contains("[::image[")) {
            reply.add(Arrays.asList("postImageSuccess"));
        }
        return reply;
    }

    // friendApply(myId, toId, msg)
    Object friendApply(StubRequest req) {
        String[] a = args(req);
        Party from = party(a[0]);
        Party to = party(a[1]);
        if (from == null || to == null || to.id == 0) {
            return calls("sendError", 404, "用户不存在", "");
        }
        if (from.id == to.id) {
            return calls("sendError", 400, "不能添加自己为好友", "");
        }
        if (friendsOf(ref(from)).containsKey(ref(to))) {
            return calls("sendError", 409, "对方已是您的好友", "");
        }
        for (Apply x : applies) {
            if (x.from.equals(ref(from)) && x.to.equals(ref(to)) && x.state == 0) {
                return calls("sendError", 409, "已发送过好友申请，请等待对方验证", "");
            }
        }
        Apply x = new Apply();
        for (Apply y : applies) {
            x.msgid = Math.max(x.msgid, y.msgid);
        }
        x.msgid++;
        x.from = ref(from);
        x.to = ref(to);
        x.msg = a[2];
        x.applyTime = now();
        applies.add(x);
        push(x.to, "receiveApply");
        return calls("friendApplyResult");
    }

    // handleApply(myId, applicantId, msgId, agree): agree "1" accepts, "0" refuses
    Object handleApply(StubRequest req) {
        String[] a = args(req);
        Party me = party(a[0]);
        for (Apply x : applies) {
            if (me != null && x.to.equals(ref(me)) && x.from.equals(a[1]) && String.valueOf(x.msgid).equals(a[2])
                    && x.state == 0) {
                x.state = "1".equals(a[3]) ? 1 : 2;
                if (x.state == 1) {
                    befriend(x.to, x.from);
                    push(x.from, "applyResult", 0);
                }
                return calls("applyResult", 0);
            }
        }
        return calls("applyResult", 1);
    }

    // rushAnswer(msgId): the page's user takes the customer; the question opens the conversation
    Object rushAnswer(StubRequest req) {
        Party me = party(req.param("id"));
        String msgId = args(req)[0];
        for (Rush r : rushes) {
            if (String.valueOf(r.msgid).equals(msgId) && me != null) {
                if (r.takenBy != null) {
                    return calls("rushAnswerResult", 1, "该客户已被其他顾问抢答");
                }
                r.takenBy = ref(me);
                Msg m = new Msg();
                m.from = r.customer;
                m.to = r.takenBy;
                m.content = r.content;
                m.msgtype = r.msgtype;
                m.sendtime = r.sendtime;
                add(m, true);
                return calls("rushAnswerResult", 0, "抢答成功");
            }
        }
        return calls("rushAnswerResult", 2, "该咨询不存在");
    }

    Object poll(StubRequest req) {
        Party me = party(req.param("id"));
        if (me == null) {
            return calls("sendError", 401, "未登录", "");
        }
        polled.put(ref(me), System.currentTimeMillis());
        List<List<Object>> list = queues.remove(ref(me));
        return list == null ? new ArrayList<>() : list;
    }

    // ---- conversations and history

    // GetContactHistory id, index, size (NoHttp 10, Retrofit 20)
    Object contacts(StubRequest req) {
        Party me = party(req.param("id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray list = new JsonArray();
        for (String partner : page(conversations(ref(me)), req, "index", "size", 10)) {
            list.add(contact(ref(me), party(partner)));
        }
        return withPage(Reply.ok(list), "index", Math.max(1, req.intParam("index", 1)));
    }

    /** SetTop (1), CancelSetTop (0), DelContactHistory (2), SetMsgRead (3): fromid and toid/tokey. */
    Object setConv(StubRequest req, int action) {
        Party me = party(req.param("fromid"));
        Party other = partner(req);
        Conv c = me == null || other == null ? null : convs.get(ref(me) + "|" + ref(other));
        if (c == null || (c.hidden && action != 3)) {
            return Reply.fail("会话不存在");
        }
        if (action == 2) {
            c.hidden = true;
            c.totop = false;
        } else if (action == 3) {
            c.unread = 0;
        } else {
            c.totop = action == 1;
        }
        return Reply.ok(true);
    }

    // GetChatHistory fromid, toid/tokey, index, size: page 1 is the latest messages, oldest first
    Object history(StubRequest req) {
        Party me = party(req.param("fromid"));
        Party other = partner(req);
        if (me == null || other == null) {
            return Reply.fail("联系人不存在");
        }
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            Msg m = messages.get(i);
            if ((m.from.equals(ref(me)) && m.to.equals(ref(other))) || (m.from.equals(ref(other)) && m.to.equals(ref(me)))) {
                ids.add(i);
            }
        }
        int index = Math.max(1, req.intParam("index", 1));
        int size = Math.max(1, req.intParam("size", 10));
        JsonArray list = new JsonArray();
        for (int i : ids.subList(Math.max(0, ids.size() - index * size), Math.max(0, ids.size() - (index - 1) * size))) {
            Msg m = messages.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", other.id);
            o.addProperty("key", other.key);
            o.addProperty("msgID", i + 1);
            o.addProperty("msgtype", m.msgtype);
            o.addProperty("content", m.content);
            o.addProperty("isme", m.from.equals(ref(me)));
            o.addProperty("sendtime", m.sendtime);
            list.add(o);
        }
        return withPage(Reply.ok(list), "index", index);
    }

    // ImgUpload {"imagedata":"[{'MD5':'<md5>','data':'data:image/png;base64,<b64>'}]"}
    Object imgUpload(StubRequest req) {
        JsonArray out = new JsonArray();
        try {
            for (JsonElement e : JsonParser.parseString(req.param("imagedata", "")).getAsJsonArray()) {
                String md5 = e.getAsJsonObject().get("MD5").getAsString();
                String b64 = e.getAsJsonObject().get("data").getAsString();
                server.files.put("upload/ChatImImg/" + md5 + ".png", Base64.getDecoder().decode(b64.substring(b64.indexOf(',') + 1)));
                JsonObject o = new JsonObject();
                o.addProperty("MD5", md5);
                o.addProperty("filePath", "upload/ChatImImg/" + md5 + ".png");
                o.addProperty("upState", true);
                out.add(o);
            }
        } catch (RuntimeException e) {
            return Reply.fail("图片数据有误");
        }
        return out.size() == 0 ? Reply.fail("请选择图片") : Reply.ok("上传成功", out);
    }

    // ---- friends and groups

    // GetFriendsClass id
    Object groups(StubRequest req) {
        Party me = party(req.param("id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray list = new JsonArray();
        for (Cls c : classesOf(ref(me))) {
            JsonArray members = new JsonArray();
            for (Map.Entry<String, Friend> e : friendsOf(ref(me)).entrySet()) {
                if (e.getValue().classid == c.classid) {
                    JsonObject o = contact(ref(me), party(e.getKey()));
                    if (o.has("contactDate")) {
                        o.addProperty("contactTime", o.remove("contactDate").getAsString().replace('-', '/'));
                    }
                    members.add(o);
                }
            }
            JsonObject g = new JsonObject();
            g.addProperty("classid", c.classid);
            g.addProperty("classname", c.classname);
            g.addProperty("count", members.size());
            g.add("friends", members);
            list.add(g);
        }
        return Reply.ok(list);
    }

    // AddFriendClass id, name
    Object addClass(StubRequest req) {
        Party me = party(req.param("id"));
        String name = req.param("name", "").trim();
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        if (name.isEmpty()) {
            return Reply.fail("请输入分组名称");
        }
        for (Cls c : classesOf(ref(me))) {
            if (c.classname.equals(name)) {
                return Reply.fail("分组已存在");
            }
        }
        newClass(ref(me), name);
        return Reply.ok("添加成功", true);
    }

    // RenameFriendClass classid, name
    Object renameClass(StubRequest req) {
        Cls c = cls(req.param("classid"));
        String name = req.param("name", "").trim();
        if (c == null) {
            return Reply.fail("分组不存在");
        }
        if (name.isEmpty()) {
            return Reply.fail("请输入分组名称");
        }
        c.classname = name;
        return Reply.ok("修改成功", true);
    }

    // DelFriendClass {"id","classid"}: the first group stays; its friends take the others' place
    Object delClass(StubRequest req) {
        Party me = party(req.param("id"));
        Cls c = cls(req.param("classid"));
        if (me == null || c == null || !c.owner.equals(ref(me))) {
            return Reply.fail("分组不存在");
        }
        Cls first = classesOf(ref(me)).get(0);
        if (first == c) {
            return Reply.fail("默认分组不能删除");
        }
        for (Friend f : friendsOf(ref(me)).values()) {
            if (f.classid == c.classid) {
                f.classid = first.classid;
            }
        }
        classes.remove(c);
        return Reply.ok("删除成功", true);
    }

    // DelFriend {"myid","friendid"}
    Object delFriend(StubRequest req) {
        Party me = party(req.param("myid"));
        String friend = req.param("friendid", "");
        if (me == null || friendsOf(ref(me)).remove(friend) == null) {
            return Reply.fail("对方不是您的好友");
        }
        friendsOf(friend).remove(ref(me));
        return Reply.ok("删除成功", true);
    }

    // RenameFriendName name, myid, friendid
    Object renameFriend(StubRequest req) {
        Party me = party(req.param("myid"));
        Friend f = me == null ? null : friendsOf(ref(me)).get(req.param("friendid", ""));
        if (f == null) {
            return Reply.fail("对方不是您的好友");
        }
        f.friendname = req.param("name", "").trim();
        return Reply.ok("修改成功", true);
    }

    // MoveFriend classid, myid, friendid
    Object moveFriend(StubRequest req) {
        Party me = party(req.param("myid"));
        Friend f = me == null ? null : friendsOf(ref(me)).get(req.param("friendid", ""));
        Cls c = cls(req.param("classid"));
        if (f == null) {
            return Reply.fail("对方不是您的好友");
        }
        if (c == null || !c.owner.equals(ref(me))) {
            return Reply.fail("分组不存在");
        }
        f.classid = c.classid;
        return Reply.ok("移动成功", true);
    }

    // GetFriendApply id: requests to and from the user, the latest first (type 1 = sent by the user)
    Object applyList(StubRequest req) {
        Party me = party(req.param("id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray list = new JsonArray();
        for (int i = applies.size() - 1; i >= 0; i--) {
            Apply x = applies.get(i);
            boolean sent = x.from.equals(ref(me));
            if (sent || x.to.equals(ref(me))) {
                Party other = party(sent ? x.to : x.from);
                JsonObject o = new JsonObject();
                o.addProperty("id", other.id);
                o.addProperty("msgid", x.msgid);
                o.addProperty("name", other.name);
                o.addProperty("photo", other.photo);
                o.addProperty("msg", x.msg);
                o.addProperty("applyTime", x.applyTime);
                o.addProperty("state", x.state);
                o.addProperty("type", sent ? 1 : 0);
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    // SearchContact id, kw: the user's conversations and friends whose name, remark or key holds kw
    Object search(StubRequest req) {
        Party me = party(req.param("id"));
        String kw = req.param("kw", "").trim();
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        if (kw.isEmpty()) {
            return Reply.fail("请输入搜索内容");
        }
        List<String> refs = conversations(ref(me));
        for (String f : friendsOf(ref(me)).keySet()) {
            if (!refs.contains(f)) {
                refs.add(f);
            }
        }
        JsonArray list = new JsonArray();
        for (String r : refs) {
            JsonObject o = contact(ref(me), party(r));
            if ((o.get("name").getAsString() + "\n" + o.get("friendname").getAsString() + "\n" + o.get("key").getAsString()).contains(kw)) {
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    // ---- rush answers, cards, uploads, feedback

    /** The rush answers nobody has taken yet (what GetRushAnswerList lists). */
    public int openRushes() {
        int open = 0;
        for (Rush r : rushes) {
            open += r.takenBy == null ? 1 : 0;
        }
        return open;
    }

    // GetRushAnswerList id, index, size: the customers nobody has taken yet, the latest first
    Object rushList(StubRequest req) {
        Party me = party(req.param("id"));
        if (me == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> open = new ArrayList<>();
        for (int i = rushes.size() - 1; i >= 0; i--) {
            Rush r = rushes.get(i);
            if (r.takenBy == null) {
                Party c = party(r.customer);
                JsonObject o = new JsonObject();
                o.addProperty("msgid", r.msgid);
                o.addProperty("sendtime", r.sendtime);
                o.addProperty("content", r.content);
                o.addProperty("housename", r.housename);
                o.addProperty("msgtype", r.msgtype);
                o.add("userinfo", contact(ref(me), c));
                open.add(o);
            }
        }
        return withPage(Reply.ok(page(open, req, "index", "size", 10)), "total", open.size());
    }

    // GetPersonalCard: the logged-in agent's card (400 number and main house from chat.json)
    Object personalCard(StubRequest req) {
        Account a = req.account();
        if (a == null) {
            return Reply.fail("登录已失效，请重新登录");
        }
        String link = "http://" + req.header("Host") + "/m/card/" + a.PersonalID;
        JsonObject o = new JsonObject();
        o.addProperty("id", a.PersonalID);
        o.addProperty("zppassid", a.PassUID2);
        o.addProperty("name", a.NetName);
        o.addProperty("imgurl", a.Photo);
        o.addProperty("phone", a.Phone);
        JsonObject more = data.getAsJsonObject("personalCards").getAsJsonObject(String.valueOf(a.PassUID2));
        o.addProperty("phone400", more == null ? "" : more.get("phone400").getAsString());
        o.addProperty("house", more == null ? "" : more.get("house").getAsString());
        o.addProperty("linkurl_3g", link);
        o.addProperty("linkurl_pc", link);
        return Reply.ok(o);
    }

    /** A paged card list of chat.json: webid filters when > 0, kw searches the name field. */
    Object catalogue(StubRequest req, String section, String nameField, String listKey, String totalKey) {
        String kw = req.param("kw", "").trim();
        int webid = req.intParam("webid", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(section)) {
            JsonObject o = e.getAsJsonObject();
            if ((webid <= 0 || o.get("webid").getAsInt() == webid) && o.get(nameField).getAsString().contains(kw)) {
                found.add(o);
            }
        }
        JsonObject content = new JsonObject();
        if (totalKey != null) {
            content.addProperty(totalKey, found.size());
        }
        content.add(listKey, StubServer.GSON.toJsonTree(page(found, req, "pageindex", "pagesize", 10)));
        return Reply.ok(content);
    }

    private List<JsonObject> models(String houseid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("houseModels")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("houseid").getAsString().equals(houseid)) {
                list.add(o);
            }
        }
        return list;
    }

    // GetHouseModels pageindex, pagesize, houseid, housetype, modeltypeid, soldout
    Object houseModels(StubRequest req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : models(req.param("houseid"))) {
            if (o.get("modeltypeid").getAsInt() == req.intParam("modeltypeid", 0)
                    && o.get("soldout").getAsInt() == req.intParam("soldout", 0)) {
                found.add(o);
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("totalCount", found.size());
        content.add("modelList", StubServer.GSON.toJsonTree(page(found, req, "pageindex", "pagesize", 10)));
        return Reply.ok(content);
    }

    // GetHouseModelCountList objId, TypeFlag: the house's floor plans counted by model type
    Object modelCounts(StubRequest req) {
        Map<Integer, JsonObject> byType = new LinkedHashMap<>();
        for (JsonObject o : models(req.param("objId"))) {
            int type = o.get("modeltypeid").getAsInt();
            JsonObject c = byType.get(type);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("ModeTypeID", type);
                c.addProperty("ModeTypeName", data.getAsJsonObject("modelTypes").get(String.valueOf(type)).getAsString());
                c.addProperty("count", 0);
                c.addProperty("outCount", 0);
                c.addProperty("notoutCount", 0);
                byType.put(type, c);
            }
            String which = o.get("soldout").getAsInt() == 1 ? "outCount" : "notoutCount";
            c.addProperty("count", c.get("count").getAsInt() + 1);
            c.addProperty(which, c.get(which).getAsInt() + 1);
        }
        return Reply.ok(byType.values());
    }

    // savefeedback {"Phone","Content","ImgPath","Source"}
    Object saveFeedback(StubRequest req) {
        JsonObject o = req.jsonObject();
        if (o == null || req.param("Content", "").trim().isEmpty()) {
            return Reply.fail("请填写举报内容");
        }
        for (String url : req.param("ImgPath", "").split(",")) {
            if (!url.isEmpty() && !server.home.files.containsKey(url.substring(url.indexOf("f=") + 2))) {
                return Reply.fail("图片不存在：" + url);
            }
        }
        feedback.add(o);
        return Reply.ok("提交成功", null);
    }
}
