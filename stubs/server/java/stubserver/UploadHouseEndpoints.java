/* Stand-in server for tests (not the product's back-end): upload-house-data endpoints and the task center's task list. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Houses, buildings, floor plans and photo types come from stubserver/uploadhouse.json. Photos and floor
 * plans are kept (the fields the app reads back) under new ids; UpLoadHouseData takes the ids of its sender's
 * unused uploads and keeps a record of the submission, pending review, that the sender's history lists and
 * may delete. Uploads and submissions need a logged-in account whose review has passed (ZygwAuProgress 0).
 */
final class UploadHouseEndpoints {

    /** An upload (photo or floor plan) or a submission: the fields the app reads back, and its sender. */
    private static final class Kept {
        final Account owner;
        final JsonObject fields;
        boolean used;

        Kept(Account owner, JsonObject fields) {
            this.owner = owner;
            this.fields = fields;
        }
    }

    private final JsonObject data;
    private final Map<Integer, Kept> uploads = new HashMap<>();
    /** Submissions, newest first, as the history's Data items. */
    private final List<Kept> records = new ArrayList<>();
    private int nextId = 1;
    /** The uploaded pictures, served at the paths the answers give. */
    private final Map<String, byte[]> files;

    UploadHouseEndpoints(StubServer server) {
        data = server.store().data("uploadhouse");
        files = server.files;
        server.on("api/imapp/getHouseNewsBelongHouseList", this::houseList);
        server.on("api/imapp/getZygwNewsImgTypeList", r -> Reply.ok(object("ImgTypes", data.get("imgTypes"))));
        server.on("api/GxhHouseNewHouse/GetHouseModelCountList", this::modelCountList);
        server.on("api/GxhHouseNewHouse/getTypeHouseModelList", this::typeModelList);
        server.on("api/imapp/getMinHuXinViewModel", this::minHuXin);
        server.on("api/imapp/getMinLouDongViewModel", this::minLouDong);
        server.on("api/imapp/upLoadZygwNewsImg", this::uploadImage);
        server.on("api/imapp/upLoadZygwHuXin", this::uploadHuXin);
        server.on("api/imapp/UpLoadHouseData", this::submit);
        server.on("api/imapp/getHouseZygwNewsRecord", this::history);
        server.on("api/imapp/delHouseZygwNews", this::delete);
    }

    // GET pageindex, pagesize, kw: houses whose name or address holds kw
    private Object houseList(StubRequest req) {
        String kw = req.param("kw", "").trim();
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("houseName").getAsString().contains(kw) || h.get("houseAddress").getAsString().contains(kw)) {
                JsonObject item = h.deepCopy();
                item.remove("buildings");
                item.remove("models");
                found.add(item);
            }
        }
        return Reply.ok(page(found, req, "CurrentPageIndex", "PageSize", "TotalPage", "TotalItemCount", "Data"));
    }

    // GET objId, TypeFlag: the house's floor plans counted by type, with the sales statuses found in each
    private Object modelCountList(StubRequest req) {
        JsonObject house = house(req.param("objId"), req.param("TypeFlag"));
        if (house == null) {
            return Reply.fail("楼盘不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("modelTypes")) {
            int typeId = t.getAsJsonObject().get("ModeTypeID").getAsInt();
            int count = 0;
            int out = 0;
            JsonArray statuses = new JsonArray();
            for (JsonElement m : house.getAsJsonArray("models")) {
                JsonObject model = m.getAsJsonObject();
                if (model.get("ModeTypeID").getAsInt() != typeId) {
                    continue;
                }
                count++;
                int status = model.get("SalesStatusNew").getAsInt();
                String name = statusName(house, status);
                if ("售罄".equals(name)) {
                    out++;
                }
                JsonObject s = new JsonObject();
                s.addProperty("name", name);
                s.addProperty("value", "" + status);
                if (!statuses.contains(s)) {
                    statuses.add(s);
                }
            }
            if (count > 0) {
                JsonObject c = t.getAsJsonObject().deepCopy();
                c.addProperty("count", count);
                c.addProperty("outCount", out);
                c.addProperty("notoutCount", count - out);
                c.add("soldouts_New", statuses);
                list.add(c);
            }
        }
        return Reply.ok(list);
    }

    // GET pageindex, pagesize, objId, ModelTypeId, soldout, TypeFlag, LouDid (0 = any), Ismainforce (-1 = any)
    private Object typeModelList(StubRequest req) {
        JsonObject house = house(req.param("objId"), req.param("TypeFlag"));
        if (house == null) {
            return Reply.fail("楼盘不存在");
        }
        int louDid = req.intParam("LouDid", 0);
        int mainForce = req.intParam("Ismainforce", -1);
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement m : house.getAsJsonArray("models")) {
            JsonObject model = m.getAsJsonObject();
            if (model.get("ModeTypeID").getAsInt() == req.intParam("ModelTypeId", 0)
                    && model.get("SalesStatusNew").getAsInt() == req.intParam("soldout", 0)
                    && (louDid == 0 || model.get("LouDid").getAsInt() == louDid)
                    && (mainForce == -1 || model.get("Ismainforce").getAsInt() == mainForce)) {
                found.add(model);
            }
        }
        return Reply.ok(page(found, req, null, null, "totalPage", "totalCount", "modelList"));
    }

    // GET houseId, houseType: the house's buildings by name, every floor-plan type, the sales statuses of its kind
    private Object minHuXin(StubRequest req) {
        JsonObject house = house(req.param("houseId"), req.param("houseType"));
        if (house == null) {
            return Reply.fail("楼盘不存在");
        }
        JsonArray buildings = new JsonArray();
        for (JsonElement b : house.getAsJsonArray("buildings")) {
            JsonObject ld = new JsonObject();
            ld.add("id", b.getAsJsonObject().get("id"));
            ld.add("HouseInfoClassName", b.getAsJsonObject().get("Name"));
            buildings.add(ld);
        }
        JsonObject content = object("LdList", buildings);
        content.add("MtLisy", data.get("modelTypes"));
        content.add("StatusList", statuses(house));
        return Reply.ok(content);
    }

    // GET houseId, houseType: the house's buildings in full, and the sales statuses a building can take
    private Object minLouDong(StubRequest req) {
        JsonObject house = house(req.param("houseId"), req.param("houseType"));
        if (house == null) {
            return Reply.fail("楼盘不存在");
        }
        JsonArray buildings = new JsonArray();
        for (JsonElement b : house.getAsJsonArray("buildings")) {
            JsonObject ld = b.getAsJsonObject().deepCopy();
            ld.add("HouseId", house.get("houseId"));
            ld.add("HouseType", house.get("houseType"));
            buildings.add(ld);
        }
        JsonArray sellUp = new JsonArray();
        for (JsonElement s : statuses(house)) {
            sellUp.add(s.getAsJsonObject().get("Name"));
        }
        JsonObject content = object("ldList", buildings);
        content.add("HouseInfoSellUp", sellUp);
        // an unset date goes as null, as the server sends it; the default writer would leave it out
        return Reply.ok(content).toString().getBytes(StandardCharsets.UTF_8);
    }

    // POST multipart HeadPortrait (file), ImgTypeID, Title, ModelID ("-1" for a house photo, else a floor plan's ImgID)
    private Object uploadImage(StubRequest req) {
        Account account = req.account();
        String refused = refuse(account, req);
        if (refused != null) {
            return Reply.fail(refused);
        }
        String title = req.param("Title", "").trim();
        String modelId = req.param("ModelID", "-1");
        String typeId = req.param("ImgTypeID", "");
        if (title.isEmpty()) {
            return Reply.fail("图片名称不能为空");
        }
        if (modelId.equals("-1") ? find(data.getAsJsonArray("imgTypes"), "ImgTypeID", typeId) == null : model(modelId) == null) {
            return Reply.fail(modelId.equals("-1") ? "图片类型不存在" : "户型不存在");
        }
        int id = nextId++;
        JsonObject fields = new JsonObject();
        fields.addProperty("Id", id);
        fields.addProperty("ImgUrl", "upload/zygwnews/" + id + ".jpg");
        files.put("upload/zygwnews/" + id + ".jpg", req.part("HeadPortrait").bytes);
        fields.addProperty("Title", title);
        fields.addProperty("ModelId", modelId);
        fields.addProperty("ImgTypeID", typeId);
        uploads.put(id, new Kept(account, fields));
        JsonArray content = new JsonArray();
        content.add(fields);
        return Reply.ok(content);
    }

    // POST multipart HeadPortrait (file), ModelName, ModeTypeID, Room, Parlor, Toilet, Kitchen, Balcony, Area,
    // SalesStatusNew, InBuildingList
    private Object uploadHuXin(StubRequest req) {
        Account account = req.account();
        String refused = refuse(account, req);
        if (refused != null) {
            return Reply.fail(refused);
        }
        if (req.param("ModelName", "").trim().isEmpty()) {
            return Reply.fail("请输入户型名称");
        }
        if (find(data.getAsJsonArray("modelTypes"), "ModeTypeID", req.param("ModeTypeID", "")) == null) {
            return Reply.fail("户型类型不存在");
        }
        int id = nextId++;
        JsonObject fields = new JsonObject();
        fields.addProperty("Id", id);
        for (String key : new String[]{"ModelName", "ModeTypeID", "Room", "Parlor", "Toilet", "Kitchen", "Balcony", "Area",
                "SalesStatusNew", "InBuildingList"}) {
            fields.addProperty(key, req.param(key, ""));
        }
        fields.addProperty("ImgPath", "upload/zygwhx/" + id + ".jpg");
        files.put("upload/zygwhx/" + id + ".jpg", req.part("HeadPortrait").bytes);
        fields.addProperty("PassId", "" + account.PassUID2);
        uploads.put(id, new Kept(account, fields));
        return Reply.ok(fields);
    }

    // POST JSON {HouseId, HouseType, News, OpenTime, DeliveryTime, ImgList, HxXinList, HxImgList, LdList}
    private Object submit(StubRequest req) {
        Account account = req.account();
        String refused = refuse(account, null);
        if (refused != null) {
            return Reply.fail(refused);
        }
        JsonObject body = req.jsonObject();
        JsonObject house = house(req.param("HouseId"), req.param("HouseType"));
        if (house == null) {
            return Reply.fail("楼盘不存在");
        }
        List<Kept> photos = uploads(body, "ImgList", account, true);
        List<Kept> plans = uploads(body, "HxXinList", account, false);
        List<Kept> roomPhotos = uploads(body, "HxImgList", account, true);
        if (photos == null || plans == null || roomPhotos == null) {
            return Reply.fail("上传的图片不存在或已提交，请重新上传");
        }
        JsonObject record = new JsonObject();
        record.addProperty("Id", nextId++);
        record.add("HouseId", house.get("houseId"));
        record.add("HouseType", house.get("houseType"));
        record.add("HouseName", house.get("houseName"));
        record.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.addProperty("ShowDelIcon", 0);
        List<String> parts = new ArrayList<>();
        String news = req.param("News", "");
        if (!news.isEmpty()) {
            record.add("Dynamic", section("News", news));
            parts.add("楼盘动态");
        }
        String open = req.param("OpenTime", "");
        String delivery = req.param("DeliveryTime", "");
        if (!open.isEmpty() || !delivery.isEmpty()) {
            JsonObject time = section("OpenTime", open);
            time.addProperty("DeliveryTime", delivery);
            record.add("NewsTime", time);
            parts.add("开盘交房时间");
        }
        addImages(record, "Img", photos, "ImgUrl", parts, "楼盘图片%d张");
        addImages(record, "HuXin", plans, "ImgPath", parts, "户型图%d个");
        addImages(record, "HxImg", roomPhotos, "ImgUrl", parts, "户型关联图%d张");
        if (body.has("LdList") && body.getAsJsonArray("LdList").size() > 0) {
            StringBuilder text = new StringBuilder();
            List<String> ids = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("LdList")) {
                Map<String, String> b = new HashMap<>();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    b.put(f.getKey().toLowerCase(Locale.ROOT), f.getValue().isJsonNull() ? "" : f.getValue().getAsString());
                }
                ids.add(b.get("id"));
                text.append(text.length() == 0 ? "" : "；").append(String.format("%s：%s，%s个单元，%s层，每层%s户，%s部电梯，预售证%s，开盘%s，交房%s",
                        b.get("name"), b.get("houseinfosellup"), b.get("unitnum"), b.get("floornum"), b.get("unitfloorusernum"),
                        b.get("liftnum"), b.get("houseinfosellcard"), b.getOrDefault("opentime", ""), b.getOrDefault("roomtime", "")));
            }
            JsonObject building = section("News", text.toString());
            building.addProperty("bids", String.join(",", ids));
            record.add("NewsBuilding", building);
            parts.add("楼栋信息" + ids.size() + "栋");
        }
        if (parts.isEmpty()) {
            return Reply.fail("请输入要上传的信息");
        }
        for (List<Kept> used : List.of(photos, plans, roomPhotos)) {
            for (Kept u : used) {
                u.used = true;
            }
        }
        records.add(0, new Kept(account, record));
        return Reply.ok("提交成功，等待平台审核：" + String.join("、", parts), null);
    }

    // GET pageindex, pagesize: the account's submissions, newest first
    private Object history(StubRequest req) {
        Account account = req.account();
        if (account == null) {
            return Reply.fail("请先登录");
        }
        List<JsonElement> own = new ArrayList<>();
        for (Kept r : records) {
            if (r.owner == account) {
                own.add(r.fields);
            }
        }
        return Reply.ok(page(own, req, "CurrentPageIndex", "PageSize", "TotalPage", "TotalItemCount", "Data"));
    }

    // POST JSON {"Id"}: deletes one of the account's submissions
    private Object delete(StubRequest req) {
        Account account = req.account();
        int id = req.intParam("Id", 0);
        for (Kept r : records) {
            if (r.fields.get("Id").getAsInt() == id && r.owner == account) {
                records.remove(r);
                return Reply.ok("删除成功", null);
            }
        }
        return Reply.fail("记录不存在");
    }

    /** Why an upload or submission is refused (no account, review not passed, no file when one is due), or null. */
    private static String refuse(Account account, StubRequest upload) {
        if (account == null) {
            return "请先登录";
        }
        if (account.ZygwAuProgress != 0) {
            return "账号未通过审核，不能上传楼盘信息";
        }
        if (upload != null && upload.part("HeadPortrait") == null) {
            return "请上传图片";
        }
        return null;
    }

    /** The sender's unused uploads with the ids listed under key (photos or floor plans), or null if one is not. */
    private List<Kept> uploads(JsonObject body, String key, Account account, boolean photos) {
        List<Kept> list = new ArrayList<>();
        if (body.has(key)) {
            for (JsonElement id : body.getAsJsonArray(key)) {
                Kept u = uploads.get(id.getAsInt());
                if (u == null || u.owner != account || u.used || u.fields.has("ImgUrl") != photos
                        || (photos && key.equals("ImgList") != u.fields.get("ModelId").getAsString().equals("-1"))) {
                    return null;
                }
                list.add(u);
            }
        }
        return list;
    }

    private static void addImages(JsonObject record, String key, List<Kept> list, String urlKey, List<String> parts, String part) {
        if (list.isEmpty()) {
            return;
        }
        JsonArray urls = new JsonArray();
        for (Kept u : list) {
            urls.add(u.fields.get(urlKey));
        }
        JsonObject images = section("ImgList", urls);
        images.addProperty("ImgCount", list.size());
        record.add(key, images);
        parts.add(String.format(part, list.size()));
    }

    /** One part of a submission as the history shows it, awaiting review. */
    private static JsonObject section(String key, Object value) {
        JsonObject o = object(key, StubServer.GSON.toJsonTree(value));
        o.addProperty("IsAuditied", 0);
        o.addProperty("AuditiedDescribe", "待审核");
        o.addProperty("FailReason", "");
        return o;
    }

    private JsonObject house(String id, String type) {
        JsonObject h = find(data.getAsJsonArray("houses"), "houseId", id);
        return h != null && h.get("houseType").getAsString().equalsIgnoreCase(type) ? h : null;
    }

    private JsonObject model(String imgId) {
        for (JsonElement h : data.getAsJsonArray("houses")) {
            JsonObject m = find(h.getAsJsonObject().getAsJsonArray("models"), "ImgID", imgId);
            if (m != null) {
                return m;
            }
        }
        return null;
    }

    private JsonArray statuses(JsonObject house) {
        return data.getAsJsonObject("salesStatus").getAsJsonArray(house.get("houseType").getAsString());
    }

    private String statusName(JsonObject house, int status) {
        return find(statuses(house), "SalesStatusNew", "" + status).get("Name").getAsString();
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** Page pageindex (from 1) of pagesize items, with the count keys the caller's model reads (null: not sent). */
    private static JsonObject page(List<JsonElement> all, StubRequest req, String indexKey, String sizeKey, String pagesKey,
                                   String totalKey, String listKey) {
        int index = Math.max(req.intParam("pageindex", 1), 1);
        int size = Math.max(req.intParam("pagesize", 10), 1);
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(index * size, all.size()); i++) {
            items.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        if (indexKey != null) {
            o.addProperty(indexKey, index);
            o.addProperty(sizeKey, size);
        }
        o.addProperty(pagesKey, (all.size() + size - 1) / size);
        o.addProperty(totalKey, all.size());
        o.add(listKey, items);
        return o;
    }
}
