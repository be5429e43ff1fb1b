/*
 * Stand-in server routes for the "mine" pages: the parent's profile, reminders, payments, the
 * student's consumption records and the help page that the help screen's WebView loads.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import static stubserver.StubServer.*;

class MineRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register() {
        route("/parentapi/profile", loggedIn((req, p) -> {
            JSONObject info = new JSONObject(true);
            info.put("name", p.getString("name"));
            info.put("age", p.getString("age"));
            info.put("mobile", p.getString("mobile"));
            info.put("header_img", p.getString("protrait"));
            info.put("is_message", p.getString("is_message"));
            JSONArray rows = new JSONArray();
            rows.add(info);
            JSONObject data = new JSONObject(true);
            data.put("data", rows);
            return ok("", data);
        }));
        route("/parentapi/setprofile", loggedIn((req, p) -> {
            p.put("name", req.get("name"));
            p.put("age", req.get("age"));
            p.put("protrait", req.get("header_img"));
            p.put("is_message", "0".equals(req.get("is_message")) ? "0" : "1");
            return ok("保存成功", null);
        }));
        route("/parentapi/remindlist", loggedIn((req, p) -> {
            JSONArray out = new JSONArray();
            for (Object o : where("reminders", "user_id", p.getString("id"))) {
                if (req.get("is_remind").equals(((JSONObject) o).getString("status"))) {
                    out.add(o);
                }
            }
            return ok("", out);
        }));
        route("/parentapi/updateremind", loggedIn((req, p) -> {
            JSONObject r = find("reminders", "id", req.get("id"));
            if (r == null || !p.getString("id").equals(r.getString("user_id"))) {
                return fail("提醒不存在");
            }
            r.put("status", "1");
            r.put("updated_at", new SimpleDateFormat(TIME).format(new Date()));
            return ok("已确认收到提醒", null);
        }));
        route("/parentapi/addremind", loggedIn((req, p) -> {
            if (req.get("content").isEmpty()) {
                return fail("请填写提醒内容");
            }
            SimpleDateFormat format = new SimpleDateFormat(TIME);
            format.setLenient(false);
            try {
                format.parse(req.get("remind_time"));
            } catch (ParseException e) {
                return fail("提醒时间格式不正确");
            }
            JSONObject r = new JSONObject(true);
            r.put("id", nextId("reminders"));
            r.put("notification_id", "");
            r.put("activity_id", "");
            r.put("user_id", p.getString("id"));
            r.put("info", "");
            r.put("content", req.get("content"));
            r.put("remind_time", req.get("remind_time"));
            r.put("status", "0");
            r.put("updated_at", format.format(new Date()));
            table("reminders").add(r);
            return ok("添加成功", null);
        }));
        route("/parentapi/paymentlist", loggedIn((req, p) -> {
            String text = req.get("introduction");
            JSONArray out = new JSONArray();
            for (Object o : where("payments", "user_id", p.getString("id"))) {
                JSONObject row = (JSONObject) o;
                if (row.getString("name").contains(text) || row.getString("introduction").contains(text)) {
                    out.add(row);
                }
            }
            return ok("", out);
        }));
        route("/parentapi/consumerecords", loggedIn((req, p) -> {
            return ok("", where("consumerecords", "studentnum", p.getString("studentnum")));
        }));
        route("/myschoolmobileview/parent/help", req -> {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>使用帮助</title></head><body><h1>使用帮助</h1>");
            for (Object o : table("help")) {
                JSONObject row = (JSONObject) o;
                html.append("<h3>").append(row.getString("question")).append("</h3><p>")
                        .append(row.getString("answer")).append("</p>");
            }
            return Raw.html(html.append("</body></html>").toString());
        });
    }
}
