/*
 * Stand-in server routes for the activity zone: the school's activities that are still to start, the
 * ones this parent signed up for and the ones that have ended, and signing up for an activity.
 * Activities are rows of "activities" (a club's activity is one more row); sign-ups are rows of
 * "activity_signups".
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.*;

class ActivityRoutes {

    static void register() {
        route("/myschool_elite_api/actwillstart", loggedIn((req, p) -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object o : where("activities", "school_id", p.getString("school_id"))) {
                JSONObject a = (JSONObject) o;
                if (a.getString("start_time").compareTo(now()) > 0) {
                    list.add(a);
                }
            }
            list.sort((a, b) -> a.getString("start_time").compareTo(b.getString("start_time")));
            return ok("", page(list));
        }));
        route("/myschool_elite_api/joinedact", loggedIn((req, p) -> {
            JSONArray out = new JSONArray();
            for (Object o : where("activity_signups", "parent_id", p.getString("id"))) {
                JSONObject a = find("activities", "id", ((JSONObject) o).getString("activity_id"));
                if (a != null) {
                    out.add(item(a));
                }
            }
            return ok("", out);
        }));
        route("/myschool_elite_api/acthasended", loggedIn((req, p) -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object o : where("activities", "school_id", p.getString("school_id"))) {
                JSONObject a = (JSONObject) o;
                if (a.getString("end_time").compareTo(now()) < 0) {
                    list.add(a);
                }
            }
            list.sort((a, b) -> b.getString("start_time").compareTo(a.getString("start_time")));
            return ok("", page(list));
        }));
        routePrefix("/active_api/storeapply/", loggedIn((req, p) -> {
            JSONObject a = find("activities", "id", req.path.substring("/active_api/storeapply/".length()));
            if (a == null) {
                return fail("活动不存在");
            }
            for (Object o : where("activity_signups", "parent_id", p.getString("id"))) {
                if (a.getString("id").equals(((JSONObject) o).getString("activity_id"))) {
                    return ok("您已报名该活动，无需重复报名", null);
                }
            }
            JSONObject s = new JSONObject(true);
            s.put("id", nextId("activity_signups"));
            s.put("activity_id", a.getString("id"));
            s.put("parent_id", p.getString("id"));
            s.put("created_at", now());
            table("activity_signups").add(s);
            return ok("报名成功", null);
        }));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The fields of an activity that the app reads. */
    static JSONObject item(JSONObject a) {
        JSONObject row = new JSONObject(true);
        for (String k : new String[]{"id", "name", "summary", "content", "start_time", "end_time", "activity_pic"}) {
            row.put(k, a.getString(k));
        }
        return row;
    }

    /** A list in the paginator shape: {"data": [...]} */
    static JSONObject page(List<JSONObject> list) {
        JSONArray out = new JSONArray();
        for (JSONObject a : list) {
            out.add(item(a));
        }
        JSONObject o = new JSONObject(true);
        o.put("total", out.size());
        o.put("data", out);
        return o;
    }
}
