/* Stand-in server for tests (not the product's back-end): the Q&A ("hlw") endpoints. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Question types per site, questions by site, type, house and keyword (newest first),
 * a question's detail (each view counts a hit) with its answers, asking and answering (the asker or
 * answerer is the account whose PassUID the app sends as UID), and a user's own questions and answers.
 * Seeded from hlw.json; what is posted is kept.
 */
final class HlwEndpoints {

    private final Store store;
    private final List<JsonObject> types;
    private final List<JsonObject> questions;
    private final List<JsonObject> answers;

    private HlwEndpoints(Store store) {
        this.store = store;
        JsonObject data = store.data("hlw");
        types = FindEndpoints.copy(data.getAsJsonArray("types"));
        questions = FindEndpoints.copy(data.getAsJsonArray("questions"));
        answers = FindEndpoints.copy(data.getAsJsonArray("answers"));
    }

    static void register(StubServer server) {
        HlwEndpoints h = new HlwEndpoints(server.store());
        server.on("api/haolaiwu/GetzpQuestionType", h::types);
        server.on("api/haolaiwu/GetzpQuestionList", h::questionList);
        server.on("api/haolaiwu/GetzpQuestionDetails", h::detail);
        server.on("api/haolaiwu/GetAnswerListByQid", h::answerList);
        server.on("api/haolaiwu/SetzpQuestion", h::ask);
        server.on("api/haolaiwu/SetzpAnswer", h::answer);
        server.on("api/haolaiwu/GetMyQuestionList", h::myQuestions);
        server.on("api/haolaiwu/GetMyAnswerList", h::myAnswers);
    }

    // GET GetzpQuestionType?webID&depth
    Object types(StubRequest req) {
        JsonArray out = new JsonArray();
        for (JsonObject t : types) {
            if (t.get("WebsiteID").getAsInt() == req.intParam("webID", 0)) {
                out.add(t);
            }
        }
        return Reply.ok(out);
    }

    // GET GetzpQuestionList?kw,webID,typeID (0 = all),depth,newHouseID (0 = all),pageIndex,pageSize
    Object questionList(StubRequest req) {
        int typeId = req.intParam("typeID", 0);
        int houseId = req.intParam("newHouseID", 0);
        String kw = req.param("kw", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : questions) {
            if (q.get("WebsiteID").getAsInt() == req.intParam("webID", 0)
                    && (typeId == 0 || q.get("typeID").getAsInt() == typeId)
                    && (houseId == 0 || q.get("newHouseID").getAsInt() == houseId)
                    && q.get("Q_title").getAsString().contains(kw)) {
                found.add(listItem(q));
            }
        }
        return Reply.ok(pageOf(found, req));
    }

    // GET GetzpQuestionDetails?qid,webID,answerPageSize
    Object detail(StubRequest req) {
        JsonObject q = question(req.intParam("qid", 0));
        if (q == null) {
            return Reply.fail("问题不存在");
        }
        q.addProperty("Q_hit", q.get("Q_hit").getAsInt() + 1);
        List<JsonObject> qAnswers = answersOf(q);
        JsonObject page = new JsonObject();
        int size = req.intParam("answerPageSize", 10);
        page.addProperty("totalCount", qAnswers.size());
        page.addProperty("totalPage", (qAnswers.size() + size - 1) / size);
        page.add("modelList", FindEndpoints.page(qAnswers, 1, size));
        JsonArray relevant = new JsonArray();
        for (JsonObject other : questions) {
            if (other != q && other.get("WebsiteID").equals(q.get("WebsiteID"))
                    && other.get("typeID").equals(q.get("typeID")) && relevant.size() < 5) {
                JsonObject r = new JsonObject();
                r.add("QuestionID", other.get("QuestionID"));
                r.add("Q_title", other.get("Q_title"));
                r.add("Create_date", other.get("Create_date"));
                r.addProperty("answerNumber", answersOf(other).size());
                relevant.add(r);
            }
        }
        JsonObject o = new JsonObject();
        for (String key : new String[]{"QuestionID", "Q_title", "Q_content", "Q_hit", "Create_date"}) {
            o.add(key, q.get(key));
        }
        o.add("QuestionerName", q.get("questionerName"));
        o.add("QuestionerPhoto", q.get("questionerPhoto"));
        o.addProperty("tabMsg", typeName(q));
        o.addProperty("answerNumber", qAnswers.size());
        o.add("answerListDTO", page);
        o.add("relevantQuestionList", relevant);
        return Reply.ok(o);
    }

    // GET GetAnswerListByQid?qid,pageIndex,pageSize
    Object answerList(StubRequest req) {
        JsonObject q = question(req.intParam("qid", 0));
        if (q == null) {
            return Reply.fail("问题不存在");
        }
        return Reply.ok(pageOf(answersOf(q), req));
    }

    // POST SetzpQuestion {"webID","UID","title","content"}
    Object ask(StubRequest req) {
        Account a = store.accountByLoginKey(req.param("UID"));
        if (a == null) {
            return Reply.fail("请先登录");
        }
        String title = req.param("title", "").trim();
        if (title.length() < 8) {
            return Reply.fail("问题标题不能少于8个字");
        }
        int id = 0;
        for (JsonObject q : questions) {
            id = Math.max(id, q.get("QuestionID").getAsInt());
        }
        JsonObject q = new JsonObject();
        q.addProperty("QuestionID", id + 1);
        q.addProperty("WebsiteID", req.intParam("webID", 0));
        q.addProperty("typeID", 0);
        q.addProperty("newHouseID", 0);
        q.addProperty("Q_title", title);
        q.addProperty("Q_content", req.param("content", ""));
        q.addProperty("Q_hit", 0);
        q.addProperty("status", 0);
        q.addProperty("Create_date", now());
        q.addProperty("UID", a.PassUID);
        q.addProperty("questionerName", a.NetName);
        q.addProperty("questionerPhoto", a.Photo);
        questions.add(0, q);
        return Reply.ok("提问成功", null);
    }

    // POST SetzpAnswer {"qid","webID","UID","myReplay"}
    Object answer(StubRequest req) {
        Account a = store.accountByLoginKey(req.param("UID"));
        if (a == null) {
            return Reply.fail("请先登录");
        }
        String text = req.param("myReplay", "").trim();
        if (text.length() < 15) {
            return Reply.fail("回答不能少于15个字");
        }
        JsonObject q = question(req.intParam("qid", 0));
        if (q == null) {
            return Reply.fail("问题不存在");
        }
        int id = 0;
        for (JsonObject an : answers) {
            id = Math.max(id, an.get("AnswerID").getAsInt());
        }
        JsonObject an = new JsonObject();
        an.addProperty("AnswerID", id + 1);
        an.add("QuestionID", q.get("QuestionID"));
        an.addProperty("UID", a.PassUID);
        an.addProperty("UserID", a.PassUID2);
        an.addProperty("A_content", text);
        an.addProperty("A_type", 0);
        an.addProperty("Supportnum", 0);
        an.addProperty("opposnum", 0);
        an.addProperty("status", 0);
        an.addProperty("Answerstatus", 0);
        an.addProperty("Create_date", now());
        an.addProperty("netName", a.NetName);
        an.addProperty("photo", a.Photo);
        answers.add(0, an);
        return Reply.ok("回答成功", null);
    }

    // GET GetMyQuestionList?kw,webID,status (0 = all),UID,pageIndex,pageSize: the user's questions on every site
    Object myQuestions(StubRequest req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : questions) {
            if (mine(q, req) && q.get("Q_title").getAsString().contains(req.param("kw", ""))) {
                found.add(listItem(q));
            }
        }
        return Reply.ok(pageOf(found, req));
    }

    // GET GetMyAnswerList?kw,webID,status,UID,pageIndex,pageSize
    Object myAnswers(StubRequest req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject an : answers) {
            JsonObject q = question(an.get("QuestionID").getAsInt());
            if (mine(an, req) && an.get("A_content").getAsString().contains(req.param("kw", ""))) {
                JsonObject o = new JsonObject();
                o.add("AnswerID", an.get("AnswerID"));
                o.addProperty("QuestionID", an.get("QuestionID").getAsString());
                o.add("A_content", an.get("A_content"));
                o.add("a_status", an.get("status"));
                o.add("a_Answerstatus", an.get("Answerstatus"));
                o.add("a_Supportnum", an.get("Supportnum"));
                o.add("a_Create_date", an.get("Create_date"));
                o.addProperty("a_Create_dateStr", an.get("Create_date").getAsString().substring(0, 10));
                o.add("Q_title", q.get("Q_title"));
                o.addProperty("tabMsg", typeName(q));
                o.add("QuestionerName", q.get("questionerName"));
                o.add("QuestionerPhoto", q.get("questionerPhoto"));
                o.add("QuestionWebsiteID", q.get("WebsiteID"));
                o.addProperty("QuestionIsDeleted", false);
                found.add(o);
            }
        }
        return Reply.ok(pageOf(found, req));
    }

    private boolean mine(JsonObject post, StubRequest req) {
        int status = req.intParam("status", 0);
        return post.get("UID").getAsString().equals(req.param("UID")) && (status == 0 || post.get("status").getAsInt() == status);
    }

    /** A question as the lists show it, with its latest answer. */
    private JsonObject listItem(JsonObject q) {
        List<JsonObject> qAnswers = answersOf(q);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"QuestionID", "WebsiteID", "Q_title", "Q_hit", "status", "Create_date", "questionerName", "questionerPhoto"}) {
            o.add(key, q.get(key));
        }
        o.add("Q_classID", q.get("typeID"));
        o.addProperty("tabMsg", typeName(q));
        o.addProperty("answerNumber", qAnswers.size());
        o.addProperty("answerstatus", qAnswers.isEmpty() ? 0 : 1);
        if (!qAnswers.isEmpty()) {
            o.add("answer", qAnswers.get(0));
        }
        return o;
    }

    private JsonObject pageOf(List<JsonObject> items, StubRequest req) {
        int size = req.intParam("pageSize", 10);
        JsonObject o = new JsonObject();
        o.addProperty("totalCount", items.size());
        o.addProperty("totalPage", (items.size() + size - 1) / size);
        o.add("modelList", FindEndpoints.page(items, req.intParam("pageIndex", 1), size));
        return o;
    }

    private JsonObject question(int id) {
        for (JsonObject q : questions) {
            if (q.get("QuestionID").getAsInt() == id) {
                return q;
            }
        }
        return null;
    }

    private List<JsonObject> answersOf(JsonObject q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject an : answers) {
            if (an.get("QuestionID").equals(q.get("QuestionID"))) {
                list.add(an);
            }
        }
        return list;
    }

    private String typeName(JsonObject q) {
        for (JsonObject t : types) {
            if (t.get("ID").equals(q.get("typeID"))) {
                return t.get("strName").getAsString();
            }
        }
        return "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
