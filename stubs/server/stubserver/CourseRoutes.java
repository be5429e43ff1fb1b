/*
 * Stand-in server routes for the course jobs: the class timetable (single and double week),
 * courseware, exam notices and the student's attendance (a reminder from an exam notice is added through MineRoutes).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static stubserver.StubServer.*;

class CourseRoutes {

    static void register() {
        route("/parentapi/timetables", loggedIn((req, p) -> {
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
        }));
        route("/parentapi/lessonlists", loggedIn((req, p) -> {
            return ok("", withTeacher(where("lessons", "class_id", p.getString("class_id"))));
        }));
        route("/parentapi/examnotice", loggedIn((req, p) -> {
            return ok("", withTeacher(where("examnotices", "class_id", p.getString("class_id"))));
        }));
        route("/parentapi/myattendance", loggedIn((req, p) -> {
            return ok("", where("attendances", "studentnum", p.getString("studentnum")));
        }));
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
