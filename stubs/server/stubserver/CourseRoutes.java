/*
 * Stand-in server routes for the course jobs: the class timetable (single and double week),
 * courseware, exam notices, the student's attendance, and adding a reminder from an exam notice.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static stubserver.StubServer.*;

class CourseRoutes {

    static void register() {
        route("/parentapi/timetables", req -> {
            JSONObject p = parent(req);
            if (p == null) {
                return fail("请先登录");
            }
            JSONObject data = new JSONObject(true);
            for (String week : new String[]{"single", "two"}) {
                JSONObject days = new JSONObject(true);
                for (int day = 1; day <= 5; day++) {
                    days.put(String.valueOf(day), new JSONArray());
                }
                data.put(week, days);
            }
            for (Object o : where("timetables", "class_id", p.getString("class_id"))) {
                JSONObject row = (JSONObject) o;
                JSONArray periods = data.getJSONObject(row.getString("week")).getJSONArray(row.getString("day"));
                for (Object name : row.getJSONArray("courses")) {
                    JSONObject period = new JSONObject(true);
                    period.put("name", name);
                    periods.add(period);
                }
            }
            return ok("", data);
        });
        route("/parentapi/lessonlists", req -> {
            JSONObject p = parent(req);
            if (p == null) {
                return fail("请先登录");
            }
            return ok("", withTeacher(where("lessons", "class_id", p.getString("class_id"))));
        });
        route("/parentapi/examnotice", req -> {
            JSONObject p = parent(req);
            if (p == null) {
                return fail("请先登录");
            }
            return ok("", withTeacher(where("examnotices", "class_id", p.getString("class_id"))));
        });
        route("/parentapi/myattendance", req -> {
            JSONObject p = parent(req);
            if (p == null) {
                return fail("请先登录");
            }
            return ok("", where("attendances", "studentnum", p.getString("studentnum")));
        });
        route("/parentapi/addremind", req -> {
            JSONObject p = parent(req);
            if (p == null) {
                return fail("请先登录");
            }
            if (req.get("content").isEmpty() || req.get("remind_time").isEmpty()) {
                return fail("请填写提醒时间和内容");
            }
            JSONObject r = new JSONObject(true);
            r.put("id", nextId("reminds"));
            r.put("user_id", p.getString("id"));
            r.put("content", req.get("content"));
            r.put("remind_time", req.get("remind_time"));
            r.put("is_remind", "0");
            table("reminds").add(r);
            return ok("添加提醒成功", null);
        });
    }

    /** The rows with their publishing teacher's name and avatar. */
    private static JSONArray withTeacher(JSONArray rows) {
        JSONArray out = new JSONArray();
        for (Object o : rows) {
            JSONObject row = new JSONObject(true);
            row.putAll((JSONObject) o);
            JSONObject t = find("teachers", "id", row.getString("teacher_id"));
            row.put("name", t == null ? "" : t.getString("name"));
            row.put("header_img", t == null ? "" : t.getString("header_img"));
            out.add(row);
        }
        return out;
    }
}
