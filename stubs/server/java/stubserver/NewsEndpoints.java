/* Stand-in server for tests (not the product's back-end): industry news and ad endpoints. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * News types, news by site, type, house and keyword
 * (newest first) with the list ads of the first page, banner ads by place and site, and banner hits
 * (counted per ad and shown as Hits in the ad list). From news.json.
 */
final class NewsEndpoints {

    private final JsonObject data;
    private final Map<Integer, Integer> hits = new HashMap<>();

    private NewsEndpoints(Store store) {
        data = store.data("news");
    }

    static void register(StubServer server) {
        NewsEndpoints n = new NewsEndpoints(server.store());
        server.on("api/wap_News/getNewsType", n::types);
        server.on("api/wap_News/getNewsList", n::newsList);
        server.on("api/Common/getHomeIndexData", n::ads);
        server.on("api/Common/setAdHit", n::adHit);
    }

    // GET api/wap_News/getNewsType
    Object types(StubRequest req) {
        JsonObject o = new JsonObject();
        o.add("TypeList", data.get("types"));
        return Reply.ok(o);
    }

    // GET api/wap_News/getNewsList?PageIndex,PageSize,WebSiteId,TypeId,HouseID,kw,HouseType
    Object newsList(StubRequest req) {
        int site = req.intParam("WebSiteId", 0);
        int type = req.intParam("TypeId", 0);
        int house = req.intParam("HouseID", 0);
        String kw = req.param("kw", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject n : FindEndpoints.copy(data.getAsJsonArray("news"))) {
            if (onSite(n.get("WebSiteId"), site) && (type == 0 || n.get("TypeID").getAsInt() == type)
                    && (house == 0 || n.get("HouseID").getAsInt() == house) && n.get("Title").getAsString().contains(kw)) {
                found.add(n);
            }
        }
        found.sort(Comparator.comparing((JsonObject n) -> n.get("CreateDate").getAsString()).reversed());
        int pageIndex = req.intParam("PageIndex", 1);
        JsonArray page = FindEndpoints.page(found, pageIndex, req.intParam("PageSize", 10));
        // The app puts list ads among the rows of the first page and counts them with the rows.
        JsonArray ads = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("listAds")) {
            JsonObject ad = e.getAsJsonObject();
            if (onSite(ad.get("WebsiteID"), site) && (type == 0 || ad.get("TypeID").getAsInt() == type)
                    && ad.get("PositionNumber").getAsInt() <= page.size()) {
                ads.add(ad);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", found.size() + ads.size());
        o.add("dataList", page);
        o.add("AdList", pageIndex == 1 ? ads : new JsonArray());
        return Reply.ok(o);
    }

    // GET api/Common/getHomeIndexData?webSiteId,adNo
    Object ads(StubRequest req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            if (onSite(ad.get("WebsiteID"), req.intParam("webSiteId", 0)) && ad.get("adNo").getAsString().equals(req.param("adNo"))) {
                ad.addProperty("Hits", hits.getOrDefault(ad.get("Id").getAsInt(), 0));
                out.add(ad);
            }
        }
        return Reply.ok(out);
    }

    // POST api/Common/setAdHit: the body is the ad's id
    Object adHit(StubRequest req) {
        int id = req.json().getAsInt();
        for (JsonElement e : data.getAsJsonArray("ads")) {
            if (e.getAsJsonObject().get("Id").getAsInt() == id) {
                hits.merge(id, 1, Integer::sum);
                return Reply.ok(null);
            }
        }
        return Reply.fail("广告不存在");
    }

    private static boolean onSite(JsonElement itemSite, int site) {
        return itemSite.getAsInt() == 0 || itemSite.getAsInt() == site;
    }
}
