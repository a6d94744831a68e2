/* Stand-in server for tests (not the product's back-end): Home-tab endpoints (card, dynamics, bound houses, review, poster, uploads, video service). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * The Home tab, catalogue from stubserver/home.json. The account is the
 * request token's; cards are public (looked up by PersonalID, or PassID when PersonalID is 0). Uploaded
 * files are kept in memory and served at /upload/file?f=name; the video service (TXUGCPublish's
 * /v1/upload) checks the upload signature against vodKeys.
 */
public final class HomeEndpoints {

    private interface AccountEndpoint {
        Object handle(StubRequest req, Account account) throws Exception;
    }

    private static final int POSTER_WIDTH = 360;
    private static final int POSTER_HEIGHT = 640;

    private final StubServer server;
    private final JsonObject data;
    /** Bound houses {id, PassID, houseId, SortID}. */
    public final List<JsonObject> binds = new ArrayList<>();
    /** Dynamics as the app reads them (PersonalNewsData.DataListBean keys). */
    public final List<JsonObject> news = new ArrayList<>();
    /** Applications to bind or change a house, waiting for the staff's review. */
    public final List<JsonObject> bindApplications = new ArrayList<>();
    /** House reviews as posted, with the author's PassID. */
    public final List<JsonObject> comments = new ArrayList<>();
    /** Posters made: the request with the author's PassID. */
    public final List<JsonObject> posters = new ArrayList<>();
    /** Uploaded files (pictures, thumbnails, covers, videos) by name. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, String> signatures = new HashMap<>();
    private int nextId = 1000;

    private HomeEndpoints(StubServer server, Store store) {
        this.server = server;
        data = store.data("home");
        for (JsonElement e : data.getAsJsonArray("binds")) {
            binds.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("NewsContent", n.get("NewsTitle").getAsString());
            n.addProperty("UpdateTime", n.get("AddTime").getAsString());
            JsonObject house = house(n.get("HouseId").getAsInt());
            n.addProperty("HouseName", house.get("houseName").getAsString());
            n.addProperty("HouseType", house.get("houseType").getAsString());
            n.addProperty("IsShow", true);
            n.addProperty("IsAudit", true);
            n.addProperty("AuditStr", "");
            news.add(n);
        }
    }

    static HomeEndpoints register(StubServer server) {
        HomeEndpoints h = new HomeEndpoints(server, server.store());
        server.on("api/ZYGW/BusinessCard/getPersonalInfo", h::personalInfo);
        server.on("api/ZYGW/BusinessCard/PersionalAnnouncementUpdate", h.authed(h::signature));
        server.on("api/IMApp/getImAppTopNotice", req -> Reply.ok(h.data.get("notice")));
        server.on("api/imapp/getImFindViewPageData", h.authed(h::findPageData));
        server.on("api/User/UserNews/getUserNews", h::userNews);
        server.on("api/User/UserNews/DelUserNews", h.authed(h::deleteNews));
        server.on("api/User/UserNews/saveUserNews", h.authed(h::saveNews));
        server.on("api/User/UserNews/getUserNewsClass", h::newsClasses);
        server.on("api/ZYGW/BusinessCard/getPersonalNewsTag", req -> Reply.ok(h.data.get("newsTags")));
        server.on("api/ZYGW/BusinessCard/GetBindHouses", h.authed(h::bindHouses));
        server.on("api/im/GetZygwBinHouses", h.authed(h::binHouses));
        server.on("api/imapp/ImdelBindHouse", h.authed(h::unbind));
        server.on("api/imapp/ImUpdateBindHouseSort", h.authed(h::sort));
        server.on("api/imapp/getImSelectBindHouseList", h::searchHouses);
        server.on("api/imapp/ImBindHouse", h.authed(h::applyBind));
        server.on("api/imapp/ImChangeBindHouse", h.authed(h::applyChange));
        server.on("api/HouseComment/AddHouseComment", h.authed(h::addComment));
        server.on("api/ZYGW/BusinessCard/getZygwPosterList", h::posterList);
        server.on("api/ZYGW/BusinessCard/CreatePosterImage", h.authed(h::createPoster));
        server.on("api/ZYGW/BusinessCard/GetYunSiteUrl", h.authed(h::yunSiteUrl));
        server.on("h5/site", h::sitePage);
        server.on("api/UploadFile/PostImgFileToFormData", h.authed(h::uploadImages));
        server.on("api/UploadFile/PostImgFileToBase64", h.authed(h::uploadBase64));
        server.on("v1/upload", h::uploadVideo);
        server.on("upload/file", req -> h.files.containsKey(req.param("f", "")) ? h.files.get(req.param("f")) : Reply.fail("文件不存在"));
        return h;
    }

    private Endpoint authed(AccountEndpoint endpoint) {
        return req -> {
            Account account = req.account();
            return account == null ? Reply.fail("请先登录") : endpoint.handle(req, account);
        };
    }

    // ---- card, notice, points ----

    // GET getPersonalInfo?PersonalID=&PassID=
    private Object personalInfo(StubRequest req) {
        Account a = cardOwner(req);
        if (a == null) {
            return Reply.fail("顾问不存在");
        }
        JsonObject content = new JsonObject();
        content.add("Personal", personal(a));
        content.add("House", cardHouses(a));
        return Reply.ok(content);
    }

    private Account cardOwner(StubRequest req) {
        int personalId = req.intParam("PersonalID", 0);
        int passId = req.intParam("PassID", 0);
        for (Account a : req.store().accountsByPhone.values()) {
            if (personalId != 0 ? a.PersonalID == personalId : a.PassUID2 == passId) {
                return a;
            }
        }
        return null;
    }

    private JsonObject card(Account a) {
        JsonObject c = data.getAsJsonObject("cards").getAsJsonObject("" + a.PersonalID);
        return c == null ? new JsonObject() : c;
    }

    private JsonObject personal(Account a) {
        JsonObject c = card(a);
        JsonObject p = new JsonObject();
        p.addProperty("PassID", a.PassUID2);
        p.addProperty("PersonalID", a.PersonalID);
        p.addProperty("PersonalName", a.NetName);
        p.addProperty("PersonalLogo", a.Photo == null ? "" : a.Photo);
        p.addProperty("PersonalMobile", a.Phone);
        p.addProperty("PersonalView", c.has("PersonalView") ? c.get("PersonalView").getAsInt() : 0);
        p.addProperty("PersonalGoodView", c.has("PersonalGoodView") ? c.get("PersonalGoodView").getAsInt() : 0);
        p.addProperty("PersonalStarLevel", c.has("PersonalStarLevel") ? c.get("PersonalStarLevel").getAsString() : "1");
        p.addProperty("PersonalStarLevelImg", c.has("PersonalStarLevelImg") ? c.get("PersonalStarLevelImg").getAsString() : "");
        String intro = signatures.get(a.PersonalID);
        p.addProperty("PersonalIntroduction", intro != null ? intro
                : c.has("PersonalIntroduction") ? c.get("PersonalIntroduction").getAsString() : "");
        p.addProperty("BinHouseCount", bound(a).size());
        return p;
    }

    private JsonArray cardHouses(Account a) {
        JsonArray list = new JsonArray();
        for (JsonObject b : bound(a)) {
            JsonObject house = house(b.get("houseId").getAsInt());
            JsonObject o = new JsonObject();
            o.addProperty("id", b.get("id").getAsInt());
            o.addProperty("PersonalID", a.PersonalID);
            o.addProperty("NewHouse01", house.get("houseId").getAsInt());
            o.addProperty("HouseTypeFlag", house.get("houseType").getAsString());
            o.addProperty("NewHouse02", house.get("houseName").getAsString());
            o.addProperty("NewHouse03", house.get("logo").getAsString());
            o.addProperty("NewHouse04", house.get("houseAddress").getAsString());
            o.addProperty("priceInfo", house.get("priceInfo").getAsString());
            o.addProperty("WebsiteID", house.get("SiteID").getAsInt());
            o.addProperty("SortID", b.get("SortID").getAsInt());
            list.add(o);
        }
        return list;
    }

    // GET PersionalAnnouncementUpdate?announcement=
    private Object signature(StubRequest req, Account a) {
        String text = req.param("announcement", "").trim();
        if (text.isEmpty()) {
            return Reply.fail("请输入个性签名");
        }
        if (text.length() > 30) {
            return Reply.fail("个性签名不能超过30个字");
        }
        signatures.put(a.PersonalID, text);
        return Reply.ok("个性签名已修改", null);
    }

    // GET getImFindViewPageData?WebsiteID= : the points and today's tasks (dynamics and reviews counted from what was posted today)
    private Object findPageData(StubRequest req, Account a) {
        String today = now().substring(0, 10);
        JsonArray tasks = new JsonArray();
        int done = 0;
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            List<JsonObject> source = t.get("TaskKey").getAsString().equals("ReleaseDynamicZygw") ? news
                    : t.get("TaskKey").getAsString().equals("CommentHouseZygw") ? comments : new ArrayList<>();
            int count = 0;
            for (JsonObject o : source) {
                if (o.get("PassId").getAsInt() == a.PassUID2 && o.get("AddTime").getAsString().startsWith(today)) {
                    count++;
                }
            }
            int total = t.get("TaskTotal").getAsInt();
            t.addProperty("CompletedTask", Math.min(count, total));
            t.addProperty("IsCompleted", count >= total);
            done += count >= total ? 1 : 0;
            tasks.add(t);
        }
        JsonObject content = new JsonObject();
        JsonObject rule = data.getAsJsonObject("integralRule").deepCopy();
        rule.addProperty("H5Url", rule.get("H5Url").getAsString().replace("{WebsiteID}", req.param("WebsiteID", "")));
        content.add("IntegralRule", rule);
        content.addProperty("IntegralTotal", server.mine.balance(server.mine.of(a)));
        content.addProperty("TaskRanking", "今日已完成" + done + "/" + tasks.size() + "项任务");
        content.add("ReTask", tasks);
        return Reply.ok(content);
    }

    // ---- dynamics ----

    // GET getUserNews?PageIndex=&PageSize=&PassId= (newest first)
    private Object userNews(StubRequest req) {
        int passId = req.intParam("PassId", 0);
        List<JsonObject> mine = filter(news, n -> n.get("PassId").getAsInt() == passId);
        mine.sort(Comparator.comparingInt((JsonObject n) -> n.get("NewsId").getAsInt()).reversed());
        JsonObject content = new JsonObject();
        content.addProperty("totalCount", mine.size());
        content.add("dataList", StubServer.GSON.toJsonTree(page(mine, req.intParam("PageIndex", 1), req.intParam("PageSize", 10))));
        return Reply.ok(content);
    }

    // POST DelUserNews {"id"}
    private Object deleteNews(StubRequest req, Account a) {
        JsonObject n = ownNews(a, req.intParam("id", 0));
        if (n == null) {
            return Reply.fail("动态不存在");
        }
        news.remove(n);
        return Reply.ok("删除成功", null);
    }

    private JsonObject ownNews(Account a, int newsId) {
        for (JsonObject n : news) {
            if (n.get("NewsId").getAsInt() == newsId && n.get("PassId").getAsInt() == a.PassUID2) {
                return n;
            }
        }
        return null;
    }

    // POST saveUserNews {PassId, WebSiteId, NewsTitle, NewsContent, IsShow, SourceType, NewsImgs, NewsId (edit), ClassId, NewsTag,
    // HouseId, HouseName, HouseType, MediaId, MediaUrl, CoverUrl}; a video dynamic waits for the staff's review
    private Object saveNews(StubRequest req, Account a) {
        if (req.param("NewsContent", "").trim().isEmpty()) {
            return Reply.fail("请输入动态内容");
        }
        int houseId = req.intParam("HouseId", 0);
        if (filter(bound(a), b -> b.get("houseId").getAsInt() == houseId).isEmpty()) {
            return Reply.fail("请选择所属房源");
        }
        int newsId = req.intParam("NewsId", 0);
        JsonObject n = newsId > 0 ? ownNews(a, newsId) : new JsonObject();
        if (n == null) {
            return Reply.fail("动态不存在");
        }
        if (newsId == 0) {
            n.addProperty("NewsId", nextId++);
            n.addProperty("PassId", a.PassUID2);
            n.addProperty("AddTime", now());
            news.add(n);
        }
        for (String key : new String[]{"NewsTitle", "NewsContent", "NewsImgs", "NewsTag", "HouseName", "HouseType", "MediaId", "MediaUrl", "CoverUrl"}) {
            n.addProperty(key, req.param(key, ""));
        }
        n.addProperty("HouseId", houseId);
        n.addProperty("ClassId", req.intParam("ClassId", n.has("ClassId") ? n.get("ClassId").getAsInt() : 0));
        n.addProperty("WebSiteId", req.intParam("WebSiteId", 0));
        n.addProperty("IsShow", req.intParam("IsShow", 1) == 1);
        n.addProperty("SourceType", req.intParam("SourceType", 1));
        n.addProperty("UpdateTime", now());
        boolean video = !req.param("MediaUrl", "").isEmpty();
        n.addProperty("IsAudit", !video);
        n.addProperty("AuditStr", video ? "视频审核中，审核通过后对外展示" : "");
        return Reply.ok(video ? "提交成功，等待审核" : "发布成功", null);
    }

    // GET getUserNewsClass?ParentId=&WebSiteId=&Depth=&IsGetOne=
    private Object newsClasses(StubRequest req) {
        int parent = req.intParam("ParentId", 0);
        int depth = req.intParam("Depth", 1);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("newsClasses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("ParentId").getAsInt() == parent && c.get("Depth").getAsInt() == depth) {
                list.add(c);
            }
        }
        return Reply.ok(list);
    }

    // ---- bound houses ----

    private JsonObject house(int houseId) {
        for (JsonElement e : data.getAsJsonArray("houses")) {
            if (e.getAsJsonObject().get("houseId").getAsInt() == houseId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account's bound houses by sort number. */
    private List<JsonObject> bound(Account a) {
        List<JsonObject> list = filter(binds, b -> b.get("PassID").getAsInt() == a.PassUID2);
        list.sort(Comparator.comparingInt((JsonObject b) -> b.get("SortID").getAsInt()).thenComparingInt(b -> b.get("id").getAsInt()));
        return list;
    }

    // GET GetBindHouses?index=&size=&kw=
    private Object bindHouses(StubRequest req, Account a) {
        String kw = req.param("kw", "").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bound(a)) {
            JsonObject house = house(b.get("houseId").getAsInt());
            if (house.get("houseName").getAsString().contains(kw)) {
                JsonObject o = new JsonObject();
                o.addProperty("houseid", house.get("houseId").getAsInt());
                o.addProperty("housename", house.get("houseName").getAsString());
                o.addProperty("housetype", house.get("houseType").getAsString());
                o.addProperty("imgurl", house.get("logo").getAsString());
                o.addProperty("price", house.get("priceInfo").getAsString());
                o.addProperty("linkurl", "http://m.homesite.example/" + house.get("SiteID").getAsInt() + "/Newhouse/Info/" + house.get("houseId").getAsInt());
                list.add(o);
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("totalCount", list.size());
        content.add("modelList", StubServer.GSON.toJsonTree(page(list, req.intParam("index", 1), req.intParam("size", 10))));
        return Reply.ok(content);
    }

    // GET GetZygwBinHouses?id=&index=&size= (the bindings, for unbinding, sorting and changing)
    private Object binHouses(StubRequest req, Account a) {
        JsonArray list = new JsonArray();
        for (JsonObject b : page(bound(a), req.intParam("index", 1), req.intParam("size", 10))) {
            JsonObject o = new JsonObject();
            JsonObject house = house(b.get("houseId").getAsInt());
            o.addProperty("id", b.get("id").getAsInt());
            o.addProperty("houseId", house.get("houseId").getAsInt());
            o.addProperty("houseType", house.get("houseType").getAsString());
            o.addProperty("NewHouse02", house.get("houseName").getAsString());
            o.addProperty("SortID", b.get("SortID").getAsInt());
            list.add(o);
        }
        JsonObject content = new JsonObject();
        content.add("modelList", list);
        return Reply.ok(content);
    }

    private JsonObject ownBind(Account a, int id) {
        List<JsonObject> found = filter(bound(a), b -> b.get("id").getAsInt() == id);
        return found.isEmpty() ? null : found.get(0);
    }

    // POST ImdelBindHouse {"id"}
    private Object unbind(StubRequest req, Account a) {
        JsonObject b = ownBind(a, req.intParam("id", 0));
        if (b == null) {
            return Reply.fail("绑定记录不存在");
        }
        binds.remove(b);
        return Reply.ok("已解除绑定", true);
    }

    // POST ImUpdateBindHouseSort {"id","SortID"}
    private Object sort(StubRequest req, Account a) {
        JsonObject b = ownBind(a, req.intParam("id", 0));
        if (b == null) {
            return Reply.fail("绑定记录不存在");
        }
        int sortId = req.intParam("SortID", 0);
        if (sortId < 0) {
            return Reply.fail("排序号不能小于0");
        }
        b.addProperty("SortID", sortId);
        return Reply.ok("排序已修改", true);
    }

    // GET getImSelectBindHouseList?pageindex=&pagesize=&kw= (by name or address)
    private Object searchHouses(StubRequest req) {
        String kw = req.param("kw", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("houseName").getAsString().contains(kw) || h.get("houseAddress").getAsString().contains(kw)) {
                found.add(h);
            }
        }
        int size = req.intParam("pagesize", 10);
        int index = req.intParam("pageindex", 1);
        JsonObject content = new JsonObject();
        content.addProperty("CurrentPageIndex", index);
        content.addProperty("PageSize", size);
        content.addProperty("TotalPage", (found.size() + size - 1) / size);
        content.addProperty("TotalItemCount", found.size());
        content.add("Data", StubServer.GSON.toJsonTree(page(found, index, size)));
        return Reply.ok(content);
    }

    // POST ImBindHouse {"HouseId","HouseType"}: an application for the staff's review
    private Object applyBind(StubRequest req, Account a) {
        String error = bindable(req, a);
        return error != null ? Reply.fail(error) : application(req, a, "add");
    }

    // POST ImChangeBindHouse {"oldHouseId","oldHouseType","HouseId","HouseType"}
    private Object applyChange(StubRequest req, Account a) {
        int old = req.intParam("oldHouseId", 0);
        if (filter(bound(a), b -> b.get("houseId").getAsInt() == old).isEmpty()) {
            return Reply.fail("原楼盘未绑定");
        }
        String error = bindable(req, a);
        return error != null ? Reply.fail(error) : application(req, a, "change");
    }

    private String bindable(StubRequest req, Account a) {
        int houseId = req.intParam("HouseId", 0);
        JsonObject house = house(houseId);
        if (house == null || !house.get("houseType").getAsString().equals(req.param("HouseType"))) {
            return "楼盘不存在";
        }
        if (!filter(bound(a), b -> b.get("houseId").getAsInt() == houseId).isEmpty()) {
            return "该楼盘已绑定";
        }
        if (!filter(bindApplications, p -> p.get("PassID").getAsInt() == a.PassUID2 && p.get("HouseId").getAsInt() == houseId).isEmpty()) {
            return "该楼盘的绑定申请正在审核中";
        }
        return null;
    }

    private Object application(StubRequest req, Account a, String type) {
        JsonObject p = req.jsonObject().deepCopy();
        p.addProperty("type", type);
        p.addProperty("PassID", a.PassUID2);
        p.addProperty("AddTime", now());
        bindApplications.add(p);
        return Reply.ok("申请已提交，等待审核", null);
    }

    // ---- review, poster, site ----

    // POST AddHouseComment {ReplyID, state, plContent, hId, type, pltype, ImgURL, SmallImgUrl}
    private Object addComment(StubRequest req, Account a) {
        if (req.param("plContent", "").trim().length() < 15) {
            return Reply.fail("点评内容不得少于15个字");
        }
        if (house(req.intParam("hId", 0)) == null) {
            return Reply.fail("楼盘不存在");
        }
        JsonObject c = req.jsonObject().deepCopy();
        c.addProperty("PassId", a.PassUID2);
        c.addProperty("AddTime", now());
        comments.add(c);
        return Reply.ok("点评成功", null);
    }

    // GET getZygwPosterList?PersonalID=&PassID=
    private Object posterList(StubRequest req) {
        Account a = cardOwner(req);
        if (a == null) {
            return Reply.fail("顾问不存在");
        }
        JsonObject zygw = new JsonObject();
        zygw.add("Personal", personal(a));
        zygw.add("House", cardHouses(a));
        JsonObject content = new JsonObject();
        content.add("PosterList", data.get("posters"));
        content.add("ZygwData", zygw);
        return Reply.ok(content);
    }

    // POST CreatePosterImage {ID, Type, Pid, Hid, HouseType, HouseName, Base64 (Type 3)}: a PNG in the template's
    // colour with the user's picture (Type 3), answered as base64
    private Object createPoster(StubRequest req, Account a) throws IOException {
        int hid = req.intParam("Hid", 0);
        if (filter(bound(a), b -> b.get("houseId").getAsInt() == hid).isEmpty()) {
            return Reply.fail("请选择您绑定的楼盘");
        }
        int type = req.intParam("Type", 0);
        JsonObject template = null;
        for (JsonElement e : data.getAsJsonArray("posters")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type && (type == 3 || e.getAsJsonObject().get("id").getAsInt() == req.intParam("ID", 0))) {
                template = e.getAsJsonObject();
            }
        }
        if (template == null) {
            return Reply.fail("海报模板不存在");
        }
        BufferedImage picture = type == 3 ? image(decodeBase64(req.param("Base64", ""))) : null;
        if (type == 3 && picture == null) {
            return Reply.fail("请选择海报图片");
        }
        BufferedImage poster = new BufferedImage(POSTER_WIDTH, POSTER_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = poster.createGraphics();
        g.setColor(Color.decode(template.get("color").getAsString()));
        g.fillRect(0, 0, POSTER_WIDTH, POSTER_HEIGHT);
        if (picture != null) {
            g.drawImage(picture, 20, 20, POSTER_WIDTH - 40, 400, null);
        }
        g.setColor(Color.WHITE);
        g.fillRoundRect(20, 440, POSTER_WIDTH - 40, 180, 16, 16);
        g.dispose();
        JsonObject made = req.jsonObject().deepCopy();
        made.remove("Base64");
        made.addProperty("PassId", a.PassUID2);
        posters.add(made);
        return Reply.ok("海报已生成", Base64.getEncoder().encodeToString(StubServer.png(poster)));
    }

    // GET GetYunSiteUrl: the account's micro-site, "" when it has none
    private Object yunSiteUrl(StubRequest req, Account a) {
        boolean open = card(a).has("YunSite") && card(a).get("YunSite").getAsBoolean();
        return Reply.ok(open ? "成功" : "未开通微站", open ? base(req) + "/h5/site?PersonalID=" + a.PersonalID : "");
    }

    // GET h5/site?PersonalID= : the micro-site page, the card and its houses
    private Object sitePage(StubRequest req) {
        Account a = cardOwner(req);
        if (a == null) {
            return Reply.fail("顾问不存在");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(a.NetName).append("的微站</title></head><body><h2>").append(a.NetName).append("</h2><p>")
                .append(personal(a).get("PersonalIntroduction").getAsString()).append("</p><p><a href=\"tel:")
                .append(a.Phone).append("\">").append(a.Phone).append("</a></p><ul>");
        for (JsonElement e : cardHouses(a)) {
            JsonObject h = e.getAsJsonObject();
            html.append("<li>").append(h.get("NewHouse02").getAsString()).append(" ").append(h.get("priceInfo").getAsString()).append("</li>");
        }
        return html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- uploads ----

    // POST PostImgFileToFormData (multipart, parts "File"): each picture with a thumbnail; State false for a non-image
    private Object uploadImages(StubRequest req, Account a) throws IOException {
        JsonArray list = new JsonArray();
        for (StubRequest.Part part : req.parts()) {
            if (!part.name.equals("File")) {
                continue;
            }
            JsonObject f = new JsonObject();
            BufferedImage image = image(part.bytes);
            f.addProperty("State", image != null);
            if (image != null) {
                f.addProperty("Url", save(req, part.bytes, "jpg"));
                int w = Math.min(200, image.getWidth());
                int h = Math.max(1, image.getHeight() * w / image.getWidth());
                BufferedImage small = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = small.createGraphics();
                g.drawImage(image, 0, 0, w, h, null);
                g.dispose();
                f.addProperty("Surl", save(req, StubServer.png(small), "png"));
            }
            list.add(f);
        }
        if (list.size() == 0) {
            return Reply.fail("请选择图片");
        }
        JsonObject content = new JsonObject();
        content.add("FileMesList", list);
        return Reply.ok(content);
    }

    // POST PostImgFileToBase64 {"base64Str" (may start "data:image/png;base64,"), "Savepath"}
    private Object uploadBase64(StubRequest req, Account a) throws IOException {
        String text = req.param("base64Str", "");
        byte[] bytes = decodeBase64(text.substring(text.indexOf(',') + 1));
        if (image(bytes) == null) {
            return Reply.fail("图片格式不正确");
        }
        JsonObject content = new JsonObject();
        content.addProperty("Url", save(req, bytes, "png"));
        return Reply.ok(content);
    }

    // POST v1/upload (TXUGCPublish; multipart signature, appId, file) -> {code, message, videoId, videoURL}
    private Object uploadVideo(StubRequest req) throws Exception {
        JsonObject answer = new JsonObject();
        StubRequest.Part file = req.part("file");
        String error = signatureError(req.param("signature", ""));
        if (error == null && (file == null || file.bytes.length == 0)) {
            error = "没有视频文件";
        }
        answer.addProperty("code", error == null ? 0 : 1);
        answer.addProperty("message", error == null ? "上传成功" : error);
        if (error == null) {
            String videoId = "vod" + nextId++;
            answer.addProperty("videoId", videoId);
            answer.addProperty("videoURL", save(req, file.bytes, "mp4"));
        }
        return answer;
    }

    /** TXSignature: base64 of HMAC-SHA1(query, key) then the query (secretId, currentTimeStamp, expireTime, ...). */
    private String signatureError(String signature) throws Exception {
        byte[] bytes = decodeBase64(signature);
        if (bytes.length <= 20) {
            return "签名无效";
        }
        String query = new String(bytes, 20, bytes.length - 20, StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(pair.substring(0, Math.max(eq, 0)), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        JsonElement key = data.getAsJsonObject("vodKeys").get(params.getOrDefault("secretId", ""));
        if (key == null) {
            return "签名无效";
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] expected = mac.doFinal(query.getBytes(StandardCharsets.UTF_8));
        byte[] given = new byte[20];
        System.arraycopy(bytes, 0, given, 0, 20);
        if (!MessageDigest.isEqual(expected, given)) {
            return "签名无效";
        }
        if (Long.parseLong(params.getOrDefault("expireTime", "0")) < System.currentTimeMillis() / 1000) {
            return "签名已过期";
        }
        return null;
    }

    // ---- helpers ----

    private String save(StubRequest req, byte[] bytes, String ext) {
        String name = (nextId++) + "." + ext;
        files.put(name, bytes);
        return base(req) + "/upload/file?f=" + name;
    }

    private static String base(StubRequest req) {
        return "http://" + req.header("Host");
    }

    private static BufferedImage image(byte[] bytes) throws IOException {
        return bytes.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(bytes));
    }

    private static byte[] decodeBase64(String text) {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (keep.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** Page index (1-based) of the list; past the end it is empty. */
    private static <T> List<T> page(List<T> list, int index, int size) {
        int from = Math.max(0, (index - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
