/*
 * Stand-in server routes for the "my class" screens: the class members, the class life feed
 * (search, likes, comments, new posts), the class notices (search, confirm) and the class recipes.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static stubserver.StubServer.*;

class ClassRoutes {

    /** Rows a page of the paged lists. */
    static final int PER_PAGE = 5;

    static void register() {
        route("/parentapi/myclass", loggedIn((req, p) -> {
            JSONObject c = find("classes", "id", p.getString("class_id"));
            JSONArray members = new JSONArray();
            for (Object o : where("teachers", "class_id", p.getString("class_id"))) {
                JSONObject t = (JSONObject) o;
                members.add(member(t.getString("name"), t.getString("course") + "老师", "教师", t.getString("header_img"), t.getString("mobile")));
            }
            for (Object o : where("parents", "class_id", p.getString("class_id"))) {
                JSONObject m = (JSONObject) o;
                if (m.getIntValue("audit") == 1) {
                    members.add(member(m.getString("name"), "家长", m.getString("studentname") + m.getString("relationname"),
                            m.getString("protrait"), m.getString("mobile")));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("classname", c == null ? "" : c.getString("name"));
            data.put("data", members);
            return ok("", data);
        }));
        route("/parentapi/lessonlist", loggedIn((req, p) -> {
            JSONArray rows = newestFirst(where("class_lives", "class_id", p.getString("class_id")));
            JSONArray out = new JSONArray();
            for (Object o : "POST".equals(req.method) ? matching(rows, req.get("content"), "content") : page(rows, req)) {
                out.add(life((JSONObject) o));
            }
            return ok("", out);
        }));
        route("/parentapi/dianzans", loggedIn((req, p) -> {
            JSONObject life = ownClass(p, find("class_lives", "id", req.get("id")));
            if (life == null) {
                return fail("该内容不存在");
            }
            for (Object o : where("class_life_likes", "life_id", life.getString("id"))) {
                if (p.getString("id").equals(((JSONObject) o).getString("parent_id"))) {
                    return fail("您已经赞过了");
                }
            }
            JSONObject like = new JSONObject(true);
            like.put("life_id", life.getString("id"));
            like.put("parent_id", p.getString("id"));
            table("class_life_likes").add(like);
            return ok("点赞成功", null);
        }));
        route("/parentapi/addconmment", loggedIn((req, p) -> {
            JSONObject life = ownClass(p, find("class_lives", "id", req.get("kjsh_id")));
            if (life == null) {
                return fail("该内容不存在");
            }
            if (req.get("content").trim().isEmpty()) {
                return fail("请输入评论内容");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("id", nextId("class_life_comments"));
            comment.put("life_id", life.getString("id"));
            comment.put("parent_id", p.getString("id"));
            comment.put("content", req.get("content"));
            table("class_life_comments").add(comment);
            return ok("评论成功", null);
        }));
        route("/parentapi/addmylife", loggedIn((req, p) -> {
            if (req.get("content").trim().isEmpty()) {
                return fail("请输入发布内容");
            }
            JSONObject life = new JSONObject(true);
            life.put("id", nextId("class_lives"));
            life.put("class_id", p.getString("class_id"));
            life.put("name", p.getString("name"));
            life.put("zhiwu", "家长");
            life.put("header_img", p.getString("protrait"));
            life.put("content", req.get("content"));
            life.put("pic", req.get("pic"));
            life.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            table("class_lives").add(life);
            return ok("发布成功", null);
        }));
        route("/parentapi/classnotice", loggedIn((req, p) -> {
            JSONArray rows = newestFirst(where("class_notices", "class_id", p.getString("class_id")));
            JSONArray out = new JSONArray();
            for (Object o : "POST".equals(req.method) ? matching(rows, req.get("content"), "title", "content") : page(rows, req)) {
                JSONObject n = (JSONObject) ((JSONObject) o).clone();
                n.put("confirm", confirmed(n.getString("id"), p) ? "1" : "0");
                out.add(n);
            }
            return ok("", out);
        }));
        route("/parentapi/confirmnotice", loggedIn((req, p) -> {
            JSONObject n = ownClass(p, find("class_notices", "id", req.get("id")));
            if (n == null) {
                return fail("该通知不存在");
            }
            if (confirmed(n.getString("id"), p)) {
                return fail("您已经确认过了");
            }
            JSONObject confirm = new JSONObject(true);
            confirm.put("notice_id", n.getString("id"));
            confirm.put("parent_id", p.getString("id"));
            table("class_notice_confirms").add(confirm);
            return ok("确认成功", null);
        }));
        route("/parentapi/recipes", loggedIn((req, p) -> {
            return ok("", page(where("class_recipes", "class_id", p.getString("class_id")), req));
        }));
    }

    private static JSONObject member(String name, String zhiwu, String relationname, String headImg, String mobile) {
        JSONObject m = new JSONObject(true);
        m.put("name", name);
        m.put("zhiwu", zhiwu);
        m.put("relationname", relationname);
        m.put("header_img", headImg == null ? "" : headImg);
        m.put("mobile", mobile);
        return m;
    }

    /** A class life post with its comments and the names of the parents who liked it. */
    private static JSONObject life(JSONObject row) {
        JSONObject l = (JSONObject) row.clone();
        JSONArray comments = new JSONArray();
        for (Object o : where("class_life_comments", "life_id", row.getString("id"))) {
            JSONObject c = new JSONObject(true);
            c.put("content", ((JSONObject) o).getString("content"));
            comments.add(c);
        }
        JSONArray people = new JSONArray();
        for (Object o : where("class_life_likes", "life_id", row.getString("id"))) {
            JSONObject n = new JSONObject(true);
            n.put("name", find("parents", "id", ((JSONObject) o).getString("parent_id")).getString("name"));
            people.add(n);
        }
        l.put("conmments", comments);
        l.put("people", people);
        return l;
    }

    private static boolean confirmed(String noticeId, JSONObject p) {
        for (Object o : where("class_notice_confirms", "notice_id", noticeId)) {
            if (p.getString("id").equals(((JSONObject) o).getString("parent_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The row when it belongs to the parent's class, else null. */
    private static JSONObject ownClass(JSONObject p, JSONObject row) {
        return row != null && row.getString("class_id").equals(p.getString("class_id")) ? row : null;
    }

    private static JSONArray newestFirst(JSONArray rows) {
        rows.sort((a, b) -> ((JSONObject) b).getIntValue("id") - ((JSONObject) a).getIntValue("id"));
        return rows;
    }

    /** The rows of the request's page (from 1). */
    private static JSONArray page(JSONArray rows, Req req) {
        int page = req.get("page").matches("\\d+") ? Math.max(1, Integer.parseInt(req.get("page"))) : 1;
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PER_PAGE; i < rows.size() && i < page * PER_PAGE; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** The rows whose fields contain the text. */
    private static JSONArray matching(JSONArray rows, String text, String... fields) {
        JSONArray out = new JSONArray();
        for (Object o : rows) {
            for (String f : fields) {
                String v = ((JSONObject) o).getString(f);
                if (v != null && v.contains(text)) {
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }
}
