/*
 * Stand-in server routes for "my school": the school home, its teaching staff and teaching groups,
 * moral education (honours and practice activities), the allied schools with their news and activities,
 * the school news, and the /myschoolmobileview/... pages that the WebViews load, built from the same state.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;
import static stubserver.StubServer.*;

class SchoolRoutes {

    /** Rows a page of a paged list. */
    static final int PER_PAGE = 3;

    static void register() {
        route("/myschool_api", req -> withSchool(req, school -> {
            JSONObject data = new JSONObject(true);
            data.put("schoolpic", find("schools", "id", school).getString("picture"));
            data.put("schoolinfo", profile(school).getString("info"));
            return ok("", data);
        }));
        route("/myschool_teacher_api", req -> withSchool(req, school -> {
            JSONObject data = new JSONObject(true);
            JSONArray little = new JSONArray();
            JSONArray outstanding = new JSONArray();
            for (Object o : where("teacher_profiles", "school_id", school)) {
                JSONObject t = (JSONObject) o;
                JSONObject row = pick(t, "id", "honor", "introduction", "protrait", "name");
                String role = t.getString("role");
                if ("校长".equals(role)) {
                    data.put("schoolHeader", row);
                } else if ("副校长".equals(role)) {
                    little.add(row);
                } else {
                    outstanding.add(row);
                }
            }
            data.put("schoolLittleHeader", little);
            data.put("teacherOutstanding", paginator(outstanding, ""));
            return ok("", data);
        }));
        route("/myschool_teacher_api/teachergroup", req -> withSchool(req, school ->
                ok("", paginator(rows(where("teaching_groups", "school_id", school), "id", "info", "pic", "name"), ""))));
        route("/myschool_honor_api/honor", req -> withSchool(req, school -> {
            JSONObject data = new JSONObject(true);
            data.put("honor", profile(school).getString("honor"));
            return ok("", data);
        }));
        route("/myschool_honor_api", req -> withSchool(req, school -> ok("", paginator(rows(where("school_activities", "school_id", school),
                "id", "name", "summary", "content", "activity_pic"), req.get("page")))));
        route("/myschool_api/news", req -> withSchool(req, school -> ok("", paginator(rows(where("school_news", "school_id", school),
                "id", "newpic", "title", "publisher", "summary", "content", "date"), req.get("page")))));
        route("/myschool_elite_api", req -> withSchool(req, school -> ok("", paginator(table("elite_schools"), req.get("page")))));
        routePrefix("/myschool_elite_api/schoolnews/", req -> withSchool(req, school -> ok("", paginator(rows(
                where("school_news", "elite_id", rest(req, "/myschool_elite_api/schoolnews/")),
                "id", "newpic", "title", "publisher", "summary", "content", "date"), req.get("page")))));
        routePrefix("/myschool_elite_api/schoolact/", req -> withSchool(req, school -> ok("", paginator(rows(
                where("school_activities", "elite_id", rest(req, "/myschool_elite_api/schoolact/")),
                "id", "name", "activity_pic", "content", "start_time", "end_time"), req.get("page")))));

        // the web pages
        route("/myschoolmobileview/fengcai", req -> page(req, "fengcai", school -> html(
                find("schools", "id", school).getString("name"), profile(school).getString("info"))));
        route("/myschoolmobileview/huanjing", req -> page(req, "huanjing", school -> html(
                find("schools", "id", school).getString("name") + "校园环境", profile(school).getString("environment"))));
        routePrefix("/myschoolmobileview/jiaoshi/", req -> page(req, "jiaoshi/", id -> {
            JSONObject t = find("teacher_profiles", "id", id);
            if (t != null) {
                return html(t.getString("name") + " " + t.getString("role"),
                        "<p>" + t.getString("honor") + "</p><p>" + t.getString("introduction") + "</p>");
            }
            t = find("teachers", "id", id);
            return t == null ? null : html(t.getString("name"), "<p>" + t.getString("course") + "</p>");
        }));
        routePrefix("/myschoolmobileview/jiaoyanshi/", req -> page(req, "jiaoyanshi/", id -> {
            JSONObject g = find("teaching_groups", "id", id);
            return g == null ? null : html(g.getString("name"), g.getString("info"));
        }));
        routePrefix("/myschoolmobileview/shijian/", req -> page(req, "shijian/", id -> {
            JSONObject a = find("school_activities", "id", id);
            return a == null ? null : html(a.getString("name"),
                    "<p>" + a.getString("start_time") + " - " + a.getString("end_time") + "</p>" + a.getString("content"));
        }));
        routePrefix("/myschoolmobileview/zixun/", req -> page(req, "zixun/", id -> {
            JSONObject n = find("school_news", "id", id);
            return n == null ? null : html(n.getString("title"),
                    "<p>" + n.getString("publisher") + " " + n.getString("date") + "</p>" + n.getString("content"));
        }));
        routePrefix("/myschoolmobileview/mingxiaofengcai/", req -> page(req, "mingxiaofengcai/", id -> {
            JSONObject e = find("elite_schools", "id", id);
            return e == null ? null : html(e.getString("schoolname"),
                    e.getString("schoolinfo") + e.getString("schoolenvironmentinfo") + e.getString("honor"));
        }));
    }

    interface BySchool {
        Object answer(String key);
    }

    /** Answers for the school of the request's parent, or asks to log in. */
    private static Object withSchool(StubServer.Req req, BySchool answer) {
        JSONObject p = parent(req);
        return p == null ? fail("请先登录") : answer.answer(p.getString("school_id"));
    }

    /** A page for a logged-in parent: the key is the id after the page's name, or the parent's school. */
    private static Object page(StubServer.Req req, String name, BySchool build) {
        JSONObject p = parent(req);
        if (p == null) {
            return html("请先登录", "");
        }
        String key = name.endsWith("/") ? rest(req, "/myschoolmobileview/" + name) : p.getString("school_id");
        Object page = build.answer(key);
        return page != null ? page : new Raw(404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(UTF_8));
    }

    private static Raw html(String title, String body) {
        return Raw.html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>");
    }

    private static String rest(StubServer.Req req, String prefix) {
        return req.path.substring(prefix.length());
    }

    private static JSONObject profile(String school) {
        JSONObject p = find("school_profiles", "school_id", school);
        return p == null ? new JSONObject() : p;
    }

    private static JSONObject pick(JSONObject row, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, row.getString(k));
        }
        return o;
    }

    private static JSONArray rows(JSONArray table, String... keys) {
        JSONArray out = new JSONArray();
        for (Object o : table) {
            out.add(pick((JSONObject) o, keys));
        }
        return out;
    }

    /** A paginator object: the given page of the rows (PER_PAGE a page), or all rows when no page is asked for. */
    private static JSONObject paginator(JSONArray all, String page) {
        int current = page.isEmpty() ? 1 : Integer.parseInt(page);
        int per = page.isEmpty() ? Math.max(all.size(), 1) : PER_PAGE;
        JSONObject o = new JSONObject(true);
        o.put("total", all.size());
        o.put("per_page", per);
        o.put("current_page", current);
        o.put("data", new JSONArray(new java.util.ArrayList<>(all.subList(Math.min(all.size(), (current - 1) * per), Math.min(all.size(), current * per)))));
        return o;
    }
}
