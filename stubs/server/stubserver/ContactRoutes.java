/*
 * Stand-in server routes for the contacts tab: the teachers and the other parents of the logged-in
 * parent's class.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static stubserver.StubServer.*;

class ContactRoutes {

    static void register() {
        route("/parentapi/contacts", loggedIn((req, p) -> {
            String classId = p.getString("class_id");
            JSONArray teachers = new JSONArray();
            for (Object o : where("teachers", "class_id", classId)) {
                JSONObject t = (JSONObject) o;
                teachers.add(contact(t, t.getString("header_img")));
            }
            JSONArray parents = new JSONArray();
            for (Object o : where("parents", "class_id", classId)) {
                JSONObject other = (JSONObject) o;
                if (other.getIntValue("audit") == 1 && !other.getString("id").equals(p.getString("id"))) {
                    parents.add(contact(other, other.getString("protrait")));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("teacher", teachers);
            data.put("parent", parents);
            return ok("", data);
        }));
    }

    /** One contact row; user_id (the chat id) only where the person has one. */
    private static JSONObject contact(JSONObject row, String headerImg) {
        JSONObject c = new JSONObject(true);
        c.put("name", row.getString("name"));
        c.put("mobile", row.getString("mobile"));
        c.put("header_img", headerImg == null ? "" : headerImg);
        c.put("user_id", row.getString("user_id"));
        return c;
    }
}
