/*
 * Stand-in server routes for homework and scores: the class's homework by day, its detail and the
 * parent's receipt; the showcased homework and its likes; the student's exams by day and each
 * course's score with its rank in the class and the teacher's remark.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static stubserver.StubServer.*;

class HomeworkRoutes {

    static void register() {
        route("/parentapi/mytask", loggedIn((req, p) -> {
            JSONArray out = new JSONArray();
            for (Object o : where("homework", "class_id", p.getString("class_id"))) {
                JSONObject h = (JSONObject) o;
                if (h.getString("created_at").startsWith(req.get("time"))) {
                    JSONObject row = task(h);
                    JSONObject t = find("teachers", "id", h.getString("teacher_id"));
                    row.put("name", t.getString("name"));
                    row.put("coursename", t.getString("course"));
                    row.put("status", h.getJSONArray("received").contains(p.getString("id")) ? "1" : "0");
                    out.add(0, row);
                }
            }
            return ok("", out);
        }));
        route("/parentapi/taskdetail", loggedIn((req, p) -> {
            JSONObject h = classRow("homework", req.get("id"), p);
            return h == null ? fail("作业不存在") : ok("", task(h));
        }));
        route("/parentapi/confirmtask", loggedIn((req, p) -> {
            JSONObject h = classRow("homework", req.get("id"), p);
            if (h == null) {
                return fail("作业不存在");
            }
            if (!h.getJSONArray("received").contains(p.getString("id"))) {
                h.getJSONArray("received").add(p.getString("id"));
            }
            return ok("确认成功", null);
        }));
        route("/parentapi/outstandingtask", loggedIn((req, p) -> {
            JSONArray out = new JSONArray();
            for (Object o : where("outstanding_tasks", "class_id", p.getString("class_id"))) {
                JSONObject h = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                row.putAll(h);
                row.remove("likes");
                row.put("aupports", String.valueOf(h.getJSONArray("likes").size()));
                row.put("name", find("teachers", "id", h.getString("teacher_id")).getString("name"));
                row.put("status", h.getJSONArray("likes").contains(p.getString("id")) ? "1" : "0");
                out.add(row);
            }
            return ok("", out);
        }));
        route("/parentapi/dianzan", loggedIn((req, p) -> {
            JSONObject h = classRow("outstanding_tasks", req.get("id"), p);
            if (h == null) {
                return fail("作业不存在");
            }
            if (h.getJSONArray("likes").contains(p.getString("id"))) {
                return fail("您已经点过赞了");
            }
            h.getJSONArray("likes").add(p.getString("id"));
            return ok("点赞成功", null);
        }));
        route("/parentapi/searchscores", loggedIn((req, p) -> {
            JSONArray out = new JSONArray();
            for (Object o : where("exams", "class_id", p.getString("class_id"))) {
                JSONObject e = (JSONObject) o;
                if (e.getString("exam_time").startsWith(req.get("exam_time")) && !scores(e, p.getString("studentnum")).isEmpty()) {
                    JSONObject row = new JSONObject(true);
                    row.putAll(e);
                    row.put("studentnum", p.getString("studentnum"));
                    out.add(0, row);
                }
            }
            return ok("", out);
        }));
        route("/parentapi/studentscore", loggedIn((req, p) -> {
            JSONObject e = classRow("exams", req.get("id"), p);
            if (e == null) {
                return fail("考试不存在");
            }
            JSONArray rows = new JSONArray();
            for (JSONObject s : scores(e, p.getString("studentnum"))) {
                int rank = 1;
                for (Object o : where("scores", "exam_id", e.getString("id"))) {
                    JSONObject other = (JSONObject) o;
                    if (other.getString("name").equals(s.getString("name")) && other.getDoubleValue("score") > s.getDoubleValue("score")) {
                        rank++;
                    }
                }
                JSONObject row = new JSONObject(true);
                row.put("name", s.getString("name"));
                row.put("score", s.getString("score"));
                row.put("paiming", String.valueOf(rank));
                rows.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("data", rows);
            for (Object o : where("score_remarks", "exam_id", e.getString("id"))) {
                if (p.getString("studentnum").equals(((JSONObject) o).getString("studentnum"))) {
                    data.put("pingyu", o);
                }
            }
            return ok("", data);
        }));
    }

    /** A homework row as the app reads it, without the server's own receipts. */
    private static JSONObject task(JSONObject h) {
        JSONObject row = new JSONObject(true);
        row.putAll(h);
        row.remove("received");
        return row;
    }

    /** The row of the table with this id, when it belongs to the parent's class. */
    private static JSONObject classRow(String table, String id, JSONObject p) {
        JSONObject row = find(table, "id", id);
        return row != null && row.getString("class_id").equals(p.getString("class_id")) ? row : null;
    }

    /** The student's scores in this exam. */
    private static java.util.List<JSONObject> scores(JSONObject exam, String studentnum) {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (Object o : where("scores", "exam_id", exam.getString("id"))) {
            if (((JSONObject) o).getString("studentnum").equals(studentnum)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }
}
