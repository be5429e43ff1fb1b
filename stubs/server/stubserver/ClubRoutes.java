/*
 * Stand-in server routes for the rest of "my school": the school's clubs, the clubs the student has
 * joined with their activities, club sign-up, suggestions to a club, the medal lists, and the
 * principal's mailbox.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import static stubserver.StubServer.*;

class ClubRoutes {

    /** Rows a page of a list. */
    static final int PER_PAGE = 5;

    static void register() {
        route("/college_api", loggedIn((req, p) -> {
            return ok("", all(where("colleges", "school_id", p.getString("school_id"))));
        }));
        route("/college_api/mycollege", loggedIn((req, p) -> {
            JSONArray out = new JSONArray();
            for (Object o : where("college_members", "studentnum", p.getString("studentnum"))) {
                JSONObject c = find("colleges", "id", ((JSONObject) o).getString("college_id"));
                JSONObject college = new JSONObject(true);
                college.put("id", c.getString("id"));
                college.put("name", c.getString("name"));
                JSONArray acts = where("activities", "college_id", c.getString("id"));
                // oldest first: the app shows the last one as the latest
                acts.sort((a, b) -> ((JSONObject) a).getString("start_time").compareTo(((JSONObject) b).getString("start_time")));
                JSONObject row = new JSONObject(true);
                row.put("act", all(acts));
                row.put("college", college);
                out.add(row);
            }
            return ok("", all(out));
        }));
        route("/college_api/applyinfo", loggedIn((req, p) -> {
            JSONObject profile = find("club_profiles", "parent_id", p.getString("id"));
            JSONObject student = new JSONObject(true);
            student.put("name", p.getString("studentname"));
            student.put("age", profile == null ? "" : profile.getString("age"));
            student.put("mobile", p.getString("mobile"));
            StringBuilder joined = new StringBuilder();
            for (Object o : where("college_members", "studentnum", p.getString("studentnum"))) {
                JSONObject c = find("colleges", "id", ((JSONObject) o).getString("college_id"));
                joined.append(joined.length() == 0 ? "" : "、").append(c.getString("name"));
            }
            JSONObject o = ok("", null);
            o.put("student", student);
            o.put("specialty", profile == null ? "" : profile.getString("specialty"));
            o.put("apply", joined.toString());
            return o;
        }));
        routePrefix("/college_api/updateapply/", loggedIn((req, p) -> {
            JSONObject c = find("colleges", "id", req.path.substring("/college_api/updateapply/".length()));
            if (c == null) {
                return fail("社团不存在");
            }
            JSONObject apply = null;
            for (Object o : where("college_applies", "parent_id", p.getString("id"))) {
                if (c.getString("id").equals(((JSONObject) o).getString("college_id"))) {
                    apply = (JSONObject) o;
                }
            }
            if (apply == null) {
                apply = new JSONObject(true);
                apply.put("id", nextId("college_applies"));
                apply.put("parent_id", p.getString("id"));
                apply.put("college_id", c.getString("id"));
                table("college_applies").add(apply);
            }
            apply.put("pics", req.get("pics"));
            apply.put("created_at", now());
            return ok("报名成功", null);
        }));
        route("/suggestion_api", loggedIn((req, p) -> {
            if (find("colleges", "id", req.get("college_id")) == null) {
                return fail("社团不存在");
            }
            JSONObject s = new JSONObject(true);
            s.put("id", nextId("suggestions"));
            s.put("parent_id", p.getString("id"));
            s.put("college_id", req.get("college_id"));
            s.put("content", req.get("content"));
            s.put("response", "");
            s.put("created_at", now());
            table("suggestions").add(s);
            return ok("提交成功", null);
        }));
        route("/mysuggestion_api", req -> suggestions(req, false));
        route("/myresponsedsuggestion_api", req -> suggestions(req, true));
        route("/collegemedal_api", req -> medals(req, "college"));
        route("/studentmedal_api", req -> medals(req, "student"));
        route("/myschool_emails_api/useremail", loggedIn((req, p) -> {
            JSONArray mails = where("emails", "parent_id", p.getString("id"));
            int open = 0;
            for (Object o : mails) {
                open += "1".equals(((JSONObject) o).getString("is_response")) ? 0 : 1;
            }
            Collections.reverse(mails);
            JSONObject o = ok("", paged(mails, req.get("page")));
            o.put("notResponsed", String.valueOf(open));
            return o;
        }));
        route("/myschool_emails_api", loggedIn((req, p) -> {
            JSONObject m = new JSONObject(true);
            m.put("id", nextId("emails"));
            m.put("parent_id", p.getString("id"));
            m.put("title", req.get("title"));
            m.put("mail_content", req.get("mail_content"));
            m.put("created_at", now());
            m.put("updated_at", now());
            m.put("is_response", "0");
            m.put("response_content", "");
            table("emails").add(m);
            return ok("发送成功", null);
        }));
        // the app sends the answer without a token: the mail is found by its id
        routePrefix("/myschool_emails_api/updateemail/", req -> {
            JSONObject m = find("emails", "id", req.path.substring("/myschool_emails_api/updateemail/".length()));
            if (m == null) {
                return fail("邮件不存在");
            }
            m.put("response_content", req.get("response_content"));
            m.put("is_response", req.get("is_response"));
            m.put("updated_at", now());
            return ok("回复成功", null);
        });
    }

    /** This parent's suggestions, newest first, each with its sender; only the answered ones if asked. */
    private static Object suggestions(Req req, boolean answered) {
        JSONObject p = parent(req);
        if (p == null) {
            return fail("请先登录");
        }
        JSONObject user = new JSONObject(true);
        user.put("header_img", p.getString("protrait"));
        user.put("name", p.getString("name"));
        JSONArray out = new JSONArray();
        for (Object o : where("suggestions", "parent_id", p.getString("id"))) {
            JSONObject s = (JSONObject) o;
            if (!answered || !s.getString("response").isEmpty()) {
                JSONObject row = new JSONObject(true);
                row.putAll(s);
                row.put("user", user);
                out.add(0, row);
            }
        }
        return ok("", paged(out, req.get("page")));
    }

    /** A page of the school's club or student medals. */
    private static Object medals(Req req, String type) {
        JSONObject p = parent(req);
        if (p == null) {
            return fail("请先登录");
        }
        JSONArray out = new JSONArray();
        for (Object o : where("medals", "school_id", p.getString("school_id"))) {
            if (type.equals(((JSONObject) o).getString("type"))) {
                out.add(o);
            }
        }
        return ok("", paged(out, req.get("page")));
    }

    /** The lists that the app does not page: all the rows, in data. */
    private static JSONObject all(JSONArray rows) {
        JSONObject o = new JSONObject(true);
        o.put("data", rows);
        return o;
    }

    /** A paginator over the rows: the asked page (1 when none) in data, with its number and the total. */
    private static JSONObject paged(JSONArray rows, String page) {
        int n = page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
        JSONObject o = new JSONObject(true);
        o.put("current_page", n);
        o.put("per_page", PER_PAGE);
        o.put("total", rows.size());
        int from = Math.min((n - 1) * PER_PAGE, rows.size());
        o.put("data", new JSONArray(rows.subList(from, Math.min(from + PER_PAGE, rows.size()))));
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
