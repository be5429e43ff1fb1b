/*
 * Stand-in server routes for "my teachers": the class's teacher introductions, the teacher contacts,
 * and the teachers' shares (paged). Each teacher's web page is served by SchoolRoutes.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.*;

class TeacherRoutes {

    static final int PER_PAGE = 5;

    static void register() {
        route("/parentapi/teacherintro", loggedIn((req, p) -> {
            String grade = find("grades", "id", p.getString("grade_id")).getString("name");
            String classname = find("classes", "id", p.getString("class_id")).getString("name");
            JSONArray teachers = new JSONArray();
            for (Object o : where("teachers", "class_id", p.getString("class_id"))) {
                JSONObject t = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                row.put("id", t.getString("id"));
                row.put("name", t.getString("name"));
                row.put("header_img", t.getString("header_img"));
                row.put("coursesname", t.getString("course"));
                teachers.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("grade", grade);
            // the class names hold their grade ("一年级一班"); the heading puts the grade first itself
            data.put("classname", classname.startsWith(grade) ? classname.substring(grade.length()) : classname);
            data.put("teacher", teachers);
            return ok("", data);
        }));
        route("/parentapi/myteacher", loggedIn((req, p) -> {
            JSONArray out = new JSONArray();
            for (Object o : where("teachers", "class_id", p.getString("class_id"))) {
                JSONObject t = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                row.put("name", t.getString("name"));
                row.put("coursesname", t.getString("course"));
                row.put("mobile", t.getString("mobile"));
                row.put("header_img", t.getString("header_img"));
                out.add(row);
            }
            return ok("", out);
        }));
        route("/parentapi/teachershare", loggedIn((req, p) -> {
            List<JSONObject> shares = new ArrayList<>();
            for (Object o : table("teacher_shares")) {
                JSONObject s = (JSONObject) o;
                JSONObject t = find("teachers", "id", s.getString("teacher_id"));
                if (t != null && p.getString("class_id").equals(t.getString("class_id"))) {
                    JSONObject row = new JSONObject(true);
                    row.put("header_img", t.getString("header_img"));
                    row.put("name", t.getString("name"));
                    row.put("title", s.getString("title"));
                    row.put("content", s.getString("content"));
                    row.put("pic", s.getString("pic"));
                    row.put("link", s.getString("link"));
                    row.put("created_at", s.getString("created_at"));
                    shares.add(row);
                }
            }
            shares.sort((a, b) -> b.getString("created_at").compareTo(a.getString("created_at")));
            int page = req.get("page").matches("\\d+") ? Math.max(1, Integer.parseInt(req.get("page"))) : 1;
            int from = Math.min(shares.size(), (page - 1) * PER_PAGE);
            return ok("", new JSONArray(new ArrayList<Object>(shares.subList(from, Math.min(shares.size(), from + PER_PAGE)))));
        }));
    }
}
