/* Stand-in server for tests (not the product's back-end): the map house search endpoints. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * New houses inside the map's bounds with the status, type and price filters; the
 * second-hand (type 1) and rent (type 3) communities and listings inside the bounds with the area,
 * price, room, floor-area and house-type filters; districts with their average price or listing
 * count; the filter options; hot lists and searches. Catalogue only, from map.json.
 */
final class MapEndpoints {

    private final JsonObject data;

    private MapEndpoints(Store store) {
        data = store.data("map");
    }

    static void register(StubServer server) {
        MapEndpoints m = new MapEndpoints(server.store());
        server.on("api/map/GetWebSiteLocate", m::siteLocation);
        server.on("api/map/GetScreenForMap", m::newHouseOptions);
        server.on("api/map/house_search", m::newHouses);
        server.on("api/map/SearchHouse", m::searchNewHouses);
        server.on("api/map/GetAreas", m::areas);
        server.on("api/map/GetSetings", m::settings);
        server.on("api/map/GetHouseType", m::houseTypes);
        server.on("api/map/GetCommunities", m::communities);
        server.on("api/map/GetSales", m::sales);
        server.on("api/map/GetHotList", m::hotCommunities);
        server.on("api/map/CommunitySearch", m::searchCommunities);
    }

    // GET api/map/GetWebSiteLocate?webid
    Object siteLocation(StubRequest req) {
        JsonObject site = data.getAsJsonObject("sites").getAsJsonObject(req.param("webid", ""));
        return site == null ? Reply.fail("站点不存在") : Reply.ok(site);
    }

    // GET api/map/GetScreenForMap?webid: districts with their new-house count, prices, types, city centre
    Object newHouseOptions(StubRequest req) {
        int site = req.intParam("webid", 0);
        JsonArray areas = new JsonArray();
        for (JsonObject a : list("areas")) {
            if (a.get("WebsiteID").getAsInt() == site) {
                int num = 0;
                for (JsonObject h : list("newHouses")) {
                    if (h.get("webid").getAsInt() == site && h.get("area").equals(a.get("AreaName"))) {
                        num++;
                    }
                }
                JsonObject o = new JsonObject();
                o.add("Name", a.get("AreaName"));
                o.add("Lat", a.get("bd_lat"));
                o.add("Lng", a.get("bd_lng"));
                o.addProperty("Num", num);
                areas.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Areas", areas);
        o.add("Prices", data.get("prices"));
        o.add("HouseTypes", data.get("newHouseTypes"));
        o.add("Location", data.getAsJsonObject("sites").get(String.valueOf(site)));
        return Reply.ok(o);
    }

    // GET api/map/house_search?ex,ey,sx,sy (NE lng/lat, SW lng/lat),kw,states,house_type,price,area,webid
    Object newHouses(StubRequest req) {
        List<String> states = Arrays.asList(req.param("states", "").split(","));
        JsonArray out = new JsonArray();
        for (JsonObject h : list("newHouses")) {
            double lat = h.get("lat").getAsDouble();
            double lng = h.get("lng").getAsDouble();
            if (h.get("webid").getAsInt() == req.intParam("webid", 0)
                    && lat >= Double.parseDouble(req.param("sy")) && lat <= Double.parseDouble(req.param("ey"))
                    && lng >= Double.parseDouble(req.param("sx")) && lng <= Double.parseDouble(req.param("ex"))
                    && h.get("house_name").getAsString().contains(req.param("kw", ""))
                    && (req.param("states", "").isEmpty() || states.contains(h.get("state").getAsString()))
                    && matches(h, "house_type", req.param("house_type", ""))
                    && matches(h, "area", req.param("area", ""))
                    && between(h.get("price").getAsDouble(), req.param("price", ""))) {
                out.add(h);
            }
        }
        return Reply.ok(out);
    }

    // GET api/map/SearchHouse?index,size,kw: new houses of every site by name or address
    Object searchNewHouses(StubRequest req) {
        String kw = req.param("kw", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : list("newHouses")) {
            if (h.get("house_name").getAsString().contains(kw) || h.get("house_address").getAsString().contains(kw)) {
                found.add(h);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", found.size());
        o.add("modelList", FindEndpoints.page(found, req.intParam("index", 1), req.intParam("size", 20)));
        return Reply.ok(o);
    }

    // GET api/map/GetAreas?id,type,webid: SaleCount = average price in 10k yuan/㎡ (type 1) or listings (type 3)
    Object areas(StubRequest req) {
        int type = req.intParam("type", 1);
        JsonArray out = new JsonArray();
        for (JsonObject a : list("areas")) {
            if (a.get("WebsiteID").getAsInt() == req.intParam("webid", 0)) {
                List<JsonObject> sales = new ArrayList<>();
                for (JsonObject c : list("communities")) {
                    if (c.get("CM_AreaID").equals(a.get("AreaID"))) {
                        sales.addAll(sales(c, type, new JsonObject()));
                    }
                }
                a.addProperty("SaleCount", type == 3 ? sales.size() : unitPrice(sales));
                a.add("Subregion", new JsonArray());
                out.add(a);
            }
        }
        return Reply.ok(out);
    }

    // GET api/map/GetSetings?webid
    Object settings(StubRequest req) {
        JsonArray out = new JsonArray();
        for (JsonObject s : list("settings")) {
            if (s.get("WebID").getAsInt() == req.intParam("webid", 0)) {
                out.add(s);
            }
        }
        return Reply.ok(out);
    }

    // GET api/map/GetHouseType
    Object houseTypes(StubRequest req) {
        return Reply.ok(data.get("houseTypes"));
    }

    // POST api/map/GetCommunities {startLat,startLng,endLat,endLng,type,HouseType,websiteId,num, AreaID?, filters}:
    // communities with a matching listing; count = average price (10k yuan/㎡) or average rent (10k yuan a month)
    Object communities(StubRequest req) {
        JsonObject q = req.jsonObject();
        int type = q.get("type").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject c : inBounds(q)) {
            List<JsonObject> sales = sales(c, type, q);
            if (!sales.isEmpty() && out.size() < q.get("num").getAsInt()
                    && (!q.has("AreaID") || c.get("CM_AreaID").equals(q.get("AreaID")))) {
                double rent = 0;
                for (JsonObject s : sales) {
                    rent += s.get("Price").getAsDouble() / sales.size() / 10000;
                }
                c.addProperty("count", type == 3 ? rent : unitPrice(sales));
                out.add(c);
            }
        }
        JsonObject o = new JsonObject();
        o.add("Communities", out);
        return Reply.ok(o);
    }

    // POST api/map/GetSales {the bounds, type, Communityid, filters, pageIndex, pageSize}: newest first
    Object sales(StubRequest req) {
        JsonObject q = req.jsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : inBounds(q)) {
            if (q.get("Communityid").getAsInt() == 0 || c.get("CommunityID").equals(q.get("Communityid"))) {
                for (JsonObject s : sales(c, q.get("type").getAsInt(), q)) {
                    s.add("CM_Name", c.get("CM_Name"));
                    s.add("CommunityAddress", c.get("CM_Address"));
                    s.add("AreaID", c.get("CM_AreaID"));
                    found.add(s);
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject s) -> s.get("CurrentRefreshDate").getAsString()).reversed());
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", found.size());
        o.add("sales", FindEndpoints.page(found, q.get("pageIndex").getAsInt(), q.get("pageSize").getAsInt()));
        return Reply.ok(o);
    }

    // GET api/map/GetHotList?webid,type: the site's communities with the most listings of the type
    Object hotCommunities(StubRequest req) {
        return Reply.ok(searchCommunities(req.intParam("webid", 0), req.intParam("type", 1), "", 10));
    }

    // GET api/map/CommunitySearch?webid,type,kw: by name or address, among those with listings of the type
    Object searchCommunities(StubRequest req) {
        return Reply.ok(searchCommunities(req.intParam("webid", 0), req.intParam("type", 1), req.param("kw", "").trim(), 20));
    }

    private JsonArray searchCommunities(int site, int type, String kw, int max) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : list("communities")) {
            int count = sales(c, type, new JsonObject()).size();
            if (c.get("WebsiteID").getAsInt() == site && count > 0
                    && (c.get("CM_Name").getAsString().contains(kw) || c.get("CM_Address").getAsString().contains(kw))) {
                c.addProperty("count", count);
                found.add(c);
            }
        }
        found.sort(Comparator.comparingDouble(c -> -c.get("count").getAsDouble()));
        return FindEndpoints.page(found, 1, max);
    }

    /** The communities of the query's site inside its bounds (start = south-west, end = north-east). */
    private List<JsonObject> inBounds(JsonObject q) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : list("communities")) {
            double lat = c.get("Lat_baidu").getAsDouble();
            double lng = c.get("Lng_baidu").getAsDouble();
            if (c.get("WebsiteID").getAsInt() == q.get("websiteId").getAsInt()
                    && lat >= q.get("startLat").getAsDouble() && lat <= q.get("endLat").getAsDouble()
                    && lng >= q.get("startLng").getAsDouble() && lng <= q.get("endLng").getAsDouble()) {
                found.add(c);
            }
        }
        return found;
    }

    /** The community's listings of the type passing the query's price, room, floor-area and house-type filters. */
    private List<JsonObject> sales(JsonObject community, int type, JsonObject q) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : list("sales")) {
            if (s.get("CommunityID").equals(community.get("CommunityID")) && s.get("types").getAsInt() == type
                    && between(s.get("Price").getAsDouble(), text(q, "StartPrice"), text(q, "EndPrice"))
                    && between(s.get("Area").getAsDouble(), text(q, "StartArea"), text(q, "EndStartAres"))
                    && (text(q, "Room").isEmpty() || s.get("Room").getAsString().equals(text(q, "Room")))
                    && (!q.has("HouseType") || q.get("HouseType").getAsInt() == -1 || s.get("HouseType").equals(q.get("HouseType")))) {
                found.add(s);
            }
        }
        return found;
    }

    /** Average price per ㎡ in 10k yuan of second-hand listings (Price in 10k yuan). */
    private static double unitPrice(List<JsonObject> sales) {
        double sum = 0;
        for (JsonObject s : sales) {
            sum += s.get("Price").getAsDouble() / s.get("Area").getAsDouble();
        }
        return sales.isEmpty() ? 0 : sum / sales.size();
    }

    /** Whether the value lies in "from-to", or at or above "from"; an empty range holds everything. */
    private static boolean between(double value, String range) {
        String[] ends = range.split("-", 2);
        return between(value, ends[0], ends.length > 1 ? ends[1] : "");
    }

    private static boolean between(double value, String from, String to) {
        return (from.isEmpty() || value >= Double.parseDouble(from)) && (to.isEmpty() || value <= Double.parseDouble(to));
    }

    private static boolean matches(JsonObject item, String key, String wanted) {
        return wanted.isEmpty() || item.get(key).getAsString().equals(wanted);
    }

    private static String text(JsonObject q, String key) {
        JsonElement e = q.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private List<JsonObject> list(String name) {
        return FindEndpoints.copy(data.getAsJsonArray(name));
    }
}
