/* Stand-in server for tests (not the product's back-end): the Find tab's endpoints. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Customer numbers, city sites by
 * first letter, city price trend, sign-up customers (listed and deleted per consultant). Seeded from
 * find.json; registers the Q&A, map and news groups of the Find tab too.
 */
final class FindEndpoints {

    private final JsonObject data;
    private final List<JsonObject> signUps;

    private FindEndpoints(Store store) {
        data = store.data("find");
        signUps = copy(data.getAsJsonArray("signUps"));
    }

    static void register(StubServer server) {
        HlwEndpoints.register(server);
        MapEndpoints.register(server);
        NewsEndpoints.register(server);
        FindEndpoints f = new FindEndpoints(server.store());
        server.on("api/ZYGW/BusinessCard/GetCustomerNum", f::customerNum);
        server.on("api/wap_WebSite/getListByFirstLetter", f::sitesByLetter);
        server.on("api/HouseHistoryPrice/APPFirstGetGjzsDataByWebId", f::priceTrend);
        server.on("api/ZYGW/BusinessCard/getPersonalSignUpData", f::signUpList);
        server.on("api/ZYGW/BusinessCard/PersonalSignUpDataDel", f::deleteSignUp);
    }

    private static final String NOT_LOGGED_IN = "登录已失效，请重新登录";

    // GET api/ZYGW/BusinessCard/GetCustomerNum: the consultant's sign-ups and the open rush answers
    Object customerNum(StubRequest req) {
        Account a = req.account();
        if (a == null) {
            return Reply.fail(NOT_LOGGED_IN);
        }
        int customers = 0;
        for (JsonObject s : signUps) {
            if (s.get("PersonalID").getAsInt() == a.PersonalID) {
                customers++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("CustomerNum", String.valueOf(customers));
        o.addProperty("RushAnswerCount", String.valueOf(ChatEndpoints.of(req.store()).openRushes()));
        return Reply.ok(o);
    }

    // GET api/wap_WebSite/getListByFirstLetter: [{Letter, SiteList:[{SiteID, SiteName}]}] by letter
    Object sitesByLetter(StubRequest req) {
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject s : copy(data.getAsJsonArray("sites"))) {
            groups.computeIfAbsent(s.get("Letter").getAsString(), k -> new JsonArray()).add(s);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("Letter", g.getKey());
            o.add("SiteList", g.getValue());
            out.add(o);
        }
        return Reply.ok(out);
    }

    // GET api/HouseHistoryPrice/APPFirstGetGjzsDataByWebId?WebsiteID: the index, areas, top risers and fallers
    Object priceTrend(StubRequest req) {
        JsonObject city = data.getAsJsonObject("priceTrend").getAsJsonObject(req.param("WebsiteID", ""));
        if (city == null) {
            return Reply.fail("该城市暂无房价数据");
        }
        JsonArray prices = city.getAsJsonArray("AvgPrice");
        int now = prices.get(prices.size() - 1).getAsInt();
        int before = prices.size() > 1 ? prices.get(prices.size() - 2).getAsInt() : now;
        double change = before == 0 ? 0 : (now - before) * 100.0 / before;
        JsonObject describe = new JsonObject();
        describe.addProperty("AreaName", city.get("AreaName").getAsString());
        describe.addProperty("AreaCode", city.get("AreaCode").getAsString());
        describe.addProperty("PriceText", now + "元/㎡");
        describe.addProperty("Text", String.format(Locale.ROOT, "%s新房均价%d元/㎡，环比%s%.1f%%", city.get("AreaName").getAsString(),
                now, change < 0 ? "下跌" : change > 0 ? "上涨" : "持平", Math.abs(change)));
        JsonObject jgzs = new JsonObject();
        jgzs.add("Describe", describe);
        jgzs.add("AvgPrice", prices);
        jgzs.add("AvgDate", city.getAsJsonArray("AvgDate"));
        JsonObject area = new JsonObject();
        area.add("AreaName", city.get("AreaName"));
        area.add("AreaCode", city.get("AreaCode"));
        List<JsonObject> houses = copy(city.getAsJsonArray("Houses"));
        houses.sort(Comparator.comparingDouble(h -> -h.get("rate").getAsDouble()));
        JsonArray up = new JsonArray();
        JsonArray down = new JsonArray();
        for (JsonObject h : houses) {
            if (h.get("rate").getAsDouble() > 0 && up.size() < 10) {
                up.add(h);
            }
        }
        for (int i = houses.size() - 1; i >= 0; i--) {
            if (houses.get(i).get("rate").getAsDouble() < 0 && down.size() < 10) {
                down.add(houses.get(i));
            }
        }
        JsonObject o = new JsonObject();
        o.add("WebAreaData", area);
        o.add("Jgzs", jgzs);
        o.add("HouseZSList", city.getAsJsonArray("Areas"));
        o.add("UpTop10", up);
        o.add("DowmTop10", down);
        return Reply.ok(o);
    }

    // GET api/ZYGW/BusinessCard/getPersonalSignUpData?PageIndex,PageSize,PersonalID,HouseId,GroupID,getType,kw
    Object signUpList(StubRequest req) {
        int personalId = req.intParam("PersonalID", 0);
        int houseId = req.intParam("HouseId", 0);
        int groupId = req.intParam("GroupID", 0);
        int type = req.intParam("getType", 0);
        String kw = req.param("kw", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : signUps) {
            if (s.get("PersonalID").getAsInt() == personalId
                    && (houseId == 0 || s.get("NewHouse01").getAsInt() == houseId)
                    && (groupId == 0 || s.get("GroupID").getAsInt() == groupId)
                    && (type == 0 || s.get("Type_ID").getAsInt() == type)
                    && (s.get("UserName").getAsString().contains(kw) || s.get("CellPhone").getAsString().contains(kw))) {
                found.add(s);
            }
        }
        found.sort(Comparator.comparing((JsonObject s) -> s.get("CreationDate").getAsString()).reversed());
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", found.size());
        o.add("dataList", page(found, req.intParam("PageIndex", 1), req.intParam("PageSize", 10)));
        return Reply.ok(o);
    }

    // POST api/ZYGW/BusinessCard/PersonalSignUpDataDel {"SID"}: only the consultant's own sign-ups
    Object deleteSignUp(StubRequest req) {
        Account a = req.account();
        if (a == null) {
            return Reply.fail(NOT_LOGGED_IN);
        }
        int sid = req.intParam("SID", 0);
        for (JsonObject s : signUps) {
            if (s.get("SID").getAsInt() == sid && s.get("PersonalID").getAsInt() == a.PersonalID) {
                signUps.remove(s);
                return Reply.ok("删除成功", null);
            }
        }
        return Reply.fail("报名信息不存在");
    }

    /** Deep copies of the array's objects, to be changed without touching the data file's tree. */
    static List<JsonObject> copy(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
    }

    /** Page pageIndex (from 1) of pageSize items. */
    static JsonArray page(List<? extends JsonElement> items, int pageIndex, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (pageIndex - 1) * pageSize); i < items.size() && i < pageIndex * pageSize; i++) {
            out.add(items.get(i));
        }
        return out;
    }
}
