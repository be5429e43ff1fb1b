/*
 * Stand-in server routes for leave requests: the parent's list of leave requests and a new request,
 * stored as not yet approved.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import static stubserver.StubServer.*;

class LeaveRoutes {

    static void register() {
        route("/parentapi/askoffs", loggedIn((req, p) -> {
            JSONArray list = where("askoffs", "parent_id", p.getString("id"));
            Collections.reverse(list);
            return ok("", list);
        }));
        route("/parentapi/addaskoff", loggedIn((req, p) -> {
            if (req.get("reason").isEmpty() || req.get("start_time").isEmpty() || req.get("end_time").isEmpty()) {
                return fail("请填写请假原因和时间");
            }
            JSONObject row = new JSONObject(true);
            row.put("id", nextId("askoffs"));
            row.put("parent_id", p.getString("id"));
            row.put("name", p.getString("studentname"));
            row.put("reason", req.get("reason"));
            row.put("start_time", req.get("start_time"));
            row.put("end_time", req.get("end_time"));
            row.put("uploadpic", req.get("uploadpic"));
            row.put("is_agree", "0");
            row.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            table("askoffs").add(row);
            return ok("请假申请已提交，请等待老师审批", null);
        }));
    }
}
