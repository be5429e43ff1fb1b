/*
 * Stand-in server routes for the account jobs: login, audit check, verification codes, register,
 * complete registration, forgotten and changed password.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

import static stubserver.StubServer.*;

class AccountRoutes {

    private static final SecureRandom random = new SecureRandom();

    static void register() {
        route("/teacherapi/login", req -> {
            JSONObject p = find("parents", "mobile", req.get("mobile"));
            if (p == null || !p.getString("password").equals(req.get("password"))) {
                return fail("手机号或密码错误");
            }
            JSONObject o = ok("登录成功", userData(p));
            o.put("token", login(p));
            o.put("rong_token", newToken() + ":" + p.getString("id"));
            return o;
        });
        route("/checkaudit", loggedIn((req, p) -> {
            int audit = p.getIntValue("audit");
            JSONObject o = new JSONObject(true);
            o.put("status", audit);
            o.put("msg", audit == 1 ? "审核通过" : audit == 0 ? "正在审核，请等待" : "请完善您的信息");
            return o;
        }));
        route("/get_verify_code", req -> {
            String mobile = req.get("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return fail("手机号不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("[sms] verification code for " + mobile + ": " + code);
            return ok("短信发送成功", null);
        });
        route("/mregister", req -> {
            String mobile = req.get("mobile");
            if (find("parents", "mobile", mobile) != null) {
                return fail("该手机号已注册");
            }
            if (!checkCode(req)) {
                return fail("验证码错误");
            }
            JSONObject p = new JSONObject(true);
            p.put("id", nextId("parents"));
            p.put("mobile", mobile);
            p.put("password", req.get("password"));
            p.put("audit", 2);
            table("parents").add(p);
            JSONObject o = ok("注册成功", null);
            o.put("token", login(p));
            return o;
        });
        route("/mgetschool", req -> ok("", names(table("schools"))));
        route("/mgetgrade", req -> ok("", names(where("grades", "school_id", req.get("school_id")))));
        route("/mgetclass", req -> ok("", names(where("classes", "grade_id", req.get("grade_id")))));
        route("/musercomplete", loggedIn((req, p) -> {
            JSONObject c = find("classes", "id", req.get("class_id"));
            if (c == null) {
                return fail("请选择班级");
            }
            for (String k : new String[]{"name", "studentnum", "relationname", "email"}) {
                p.put(k, req.get(k));
            }
            p.put("class_id", c.getString("id"));
            p.put("grade_id", c.getString("grade_id"));
            p.put("school_id", find("grades", "id", c.getString("grade_id")).getString("school_id"));
            p.put("audit", 0);
            return ok("提交成功，请等待审核", null);
        }));
        route("/teacherapi/editpd", req -> {
            JSONObject p = find("parents", "mobile", req.get("mobile"));
            if (p == null) {
                return fail("该手机号未注册");
            }
            if (!checkCode(req)) {
                return fail("验证码错误");
            }
            p.put("password", req.get("password"));
            return ok("修改成功", null);
        });
        route("/teacherapi/editpd1", loggedIn((req, p) -> {
            if (!p.getString("password").equals(req.get("password"))) {
                return fail("原密码错误");
            }
            if (!req.get("newpassword").equals(req.get("newPassword1"))) {
                return fail("两次输入的新密码不一致");
            }
            p.put("password", req.get("newpassword"));
            return ok("修改成功", null);
        }));
    }

    /** The user fields that login hands the app. */
    static JSONObject userData(JSONObject p) {
        JSONObject d = new JSONObject(true);
        d.put("id", p.getString("id"));
        d.put("user_id", p.getString("id"));
        for (String k : new String[]{"name", "studentnum", "studentname", "school_id", "grade_id", "class_id", "protrait"}) {
            d.put(k, p.getString(k));
        }
        return d;
    }

    private static boolean checkCode(Req req) {
        String code = codes.get(req.get("mobile"));
        if (code == null || !code.equals(req.get("verify_code"))) {
            return false;
        }
        codes.remove(req.get("mobile"));
        return true;
    }

    private static JSONArray names(JSONArray rows) {
        JSONArray out = new JSONArray();
        for (Object o : rows) {
            JSONObject r = new JSONObject(true);
            r.put("id", ((JSONObject) o).getString("id"));
            r.put("name", ((JSONObject) o).getString("name"));
            out.add(r);
        }
        return out;
    }
}
