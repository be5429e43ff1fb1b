/*
 * A screen for completing registration: the user picks school, grade and class from server-fed
 * lists in a cascade, fills in student number, parent name, relationship and email, then posts
 * everything. initData loads the schools. Picking a school requests its grades, picking a grade
 * requests its classes, and each pick resets every level below it. The chosen ids live in
 * schoolId, gradeId and classId, with the empty string meaning not chosen, while the three map
 * lists back the chooser dialogs built in onClick. Submission validates in a fixed order, asks for
 * confirmation, and on success opens the main screen and closes this one.
 */
package com.galdabex.homeandschool.activity.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.MainActivity;
import com.galdabex.homeandschool.adapter.BaseAdapterHelper;
import com.galdabex.homeandschool.adapter.QuickAdapter;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.CustomDialog;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:完善注册
 */
public class CompleteRegisterActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.schoolView)
    TextView schoolView;
    @Bind(R.id.gradeView)
    TextView gradeView;
    @Bind(R.id.classView)
    TextView classView;
    @Bind(R.id.studentCodeView)
    EditText studentCodeView;
    @Bind(R.id.parentNameView)
    EditText parentNameView;
    @Bind(R.id.relationshipView)
    EditText relationshipView;
    @Bind(R.id.submitBtn)
    TextView submitBtn;
    /**
     * These rows open the pickers. The TextViews above only display the chosen name; the id that
     * is actually sent is kept in the fields further down.
     */
    @Bind(R.id.schoolBtn)
    LinearLayout schoolBtn;
    @Bind(R.id.gradeBtn)
    LinearLayout gradeBtn;
    @Bind(R.id.classBtn)
    LinearLayout classBtn;
    @Bind(R.id.mailView)
    EditText mailView;
    /**
     * Set to the activity itself in initView and used by every request, toast and dialog.
     */
    private Context mContext;
    private String mMsg;
    /**
     * Each entry maps "id" and "name" copied from one server record. The same list object is
     * handed to the chooser adapter, so a dialog lists whatever its list holds at the moment it is
     * opened.
     */
    private List<HashMap<String, String>> schoolMapList = new ArrayList<>();
    private List<HashMap<String, String>> gradeMapList = new ArrayList<>();
    private List<HashMap<String, String>> classMapList = new ArrayList<>();
    /**
     * The empty string means nothing has been chosen. The grade chooser and the submit checks test
     * for exactly "", and choosing a higher level resets the lower ids back to it.
     */
    private String schoolId = "";
    private String gradeId = "";
    private String classId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_register;
    }

    @Override
    public void initView() {
        // Requests, toasts and dialogs all take mContext, so it has to be set before
        // getSchoolsFromServer runs.
        mContext = this;
        headTitleView.setText("完善注册");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Only schools load up front; grades and classes load on demand after a pick. The school
        // chooser can therefore be opened at once, showing whatever has arrived so far.
        getSchoolsFromServer();
    }

    /**
     * 联网获取学校
     */
    private void getSchoolsFromServer() {
        String url = "http://school-api.example/mgetschool";
        HashMap<String, String> map = new HashMap<>();
        // The reply comes through the callback. A status of 1 means success, and data holds an
        // array whose objects' id and name are copied as strings; any other status shows the
        // server's msg in a toast.
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    if (mResult.optInt("status") == 1) {
                        JSONArray mArray = mResult.optJSONArray("data");
                        // Entries are appended without clearing first. The only caller shown is
                        // initData, which runs this once.
                        for (int i = 0; i < mArray.length(); i++) {
                            JSONObject mObject = (JSONObject) mArray.get(i);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("id", mObject.optString("id"));
                            map.put("name", mObject.optString("name"));
                            schoolMapList.add(map);
                        }
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged. The list stays as it was, and the user sees
                    // no message.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 联网获取年级
     *
     * @param school_id 学校ID
     */
    private void getGradesFromServer(String school_id) {
        String url = "http://school-api.example/mgetgrade";
        HashMap<String, String> map = new HashMap<>();
        // The callback compares this school id with the current schoolId to tell whether the reply
        // still matches the user's selection.
        map.put("school_id", school_id);
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                // 已改选其他学校时丢弃旧的回复
                if (!school_id.equals(schoolId)) {
                    // Example: the user picks school "3", then "7" before the reply for "3"
                    // arrives. That reply sees "3" is not "7" and returns, so it cannot fill in
                    // grades for school "7".
                    return;
                }
                try {
                    JSONObject mResult = new JSONObject(result);
                    if (mResult.optInt("status") == 1) {
                        JSONArray mArray = mResult.optJSONArray("data");
                        // Cleared again on success, so if the same school is picked twice, the
                        // later reply replaces the earlier one rather than doubling the entries.
                        gradeMapList.clear();
                        for (int i = 0; i < mArray.length(); i++) {
                            JSONObject mObject = (JSONObject) mArray.get(i);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("id", mObject.optString("id"));
                            map.put("name", mObject.optString("name"));
                            gradeMapList.add(map);
                        }
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 联网获取班级
     *
     * @param grade_id 年级ID
     */
    private void getClassesFromServer(String grade_id) {
        String url = "http://school-api.example/mgetclass";
        HashMap<String, String> map = new HashMap<>();
        map.put("grade_id", grade_id);
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                // 已改选其他年级时丢弃旧的回复
                if (!grade_id.equals(gradeId)) {
                    // Same stale-reply guard as for grades, keyed on gradeId. Picking a new school
                    // resets gradeId to "", so class replies for a grade of the old school are
                    // dropped unless a grade with that same id is picked again.
                    return;
                }
                try {
                    JSONObject mResult = new JSONObject(result);
                    if (mResult.optInt("status") == 1) {
                        JSONArray mArray = mResult.optJSONArray("data");
                        // Clearing before filling keeps repeated replies for the same grade from
                        // duplicating entries.
                        classMapList.clear();
                        for (int i = 0; i < mArray.length(); i++) {
                            JSONObject mObject = (JSONObject) mArray.get(i);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("id", mObject.optString("id"));
                            map.put("name", mObject.optString("name"));
                            classMapList.add(map);
                        }
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交信息到服务器
     */
    private void submitToServer() {
        // The token travels in the query string, while the form fields go in the POST map. Every
        // text field is trimmed, matching the trimmed emptiness checks in onClick.
        String url = "https://school-api.example/musercomplete?token=" + UserUtil.getToken(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("name", parentNameView.getText().toString().trim());
        map.put("school_id", schoolId);
        map.put("grade_id", gradeId);
        map.put("class_id", classId);
        map.put("studentnum", studentCodeView.getText().toString().trim());
        map.put("relationname", relationshipView.getText().toString().trim());
        // Email is not among the checked fields, so it may be sent empty.
        map.put("email", mailView.getText().toString().trim());
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    if (mResult.optInt("status") == 1) {
                        mMsg = mResult.optString("msg");
                        UserUtil.saveToken(mContext, UserUtil.getToken(mContext));//更新token
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                        Intent mIntent = new Intent(mContext, MainActivity.class);
                        startActivity(mIntent);
                        // finish removes this form from the back stack, so pressing back on the
                        // main screen does not return here.
                        finish();
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the form stays open with its values
                    // intact.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One handler serves all five bound buttons. A fresh dialog with a titled list is inflated on
     * every click, but only the three chooser cases fill and show it.
     */
    @OnClick({R.id.backBtn, R.id.schoolBtn, R.id.gradeBtn, R.id.classBtn, R.id.submitBtn})
    public void onClick(View view) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();//用于自定义dialog
        View mWindow = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_radio, null);
        final TextView titleView = (TextView) mWindow.findViewById(R.id.titleView);
        final ListView mListView = (ListView) mWindow.findViewById(R.id.mListView);
        switch (view.getId()) {
            case R.id.backBtn:
                // Back simply closes the screen; nothing entered is kept.
                finish();
                break;
            case R.id.schoolBtn:
                titleView.setText("请选择学校");
                mListView.setAdapter(new QuickAdapter<HashMap<String, String>>(mContext, R.layout.item_name, schoolMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        schoolView.setText(schoolMapList.get(position).get("name"));
                        // Stores the id rather than the displayed name, because the id is what the
                        // grade request and the submission send.
                        schoolId = schoolMapList.get(position).get("id");
                        // A new school invalidates grade and class, so their lists, labels and ids
                        // are all reset before the new grade request starts.
                        gradeMapList.clear();//联动
                        classMapList.clear();//联动
                        gradeView.setText("");
                        classView.setText("");
                        gradeId = "";
                        classId = "";
                        getGradesFromServer(schoolId);
                        // cancel closes the dialog once a pick is made; the next click builds a
                        // new one.
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.gradeBtn:
                //年级联动学校
                if (!schoolId.equals("")) {
                    titleView.setText("请选择年级");
                    mListView.setAdapter(new QuickAdapter<HashMap<String, String>>(mContext, R.layout.item_name, gradeMapList) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                            helper.setText(R.id.nameView, map.get("name"));
                        }
                    });
                    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            gradeView.setText(gradeMapList.get(position).get("name"));
                            gradeId = gradeMapList.get(position).get("id");
                            // A new grade resets only the class level; the chosen school stays.
                            classMapList.clear();//联动
                            classView.setText("");
                            classId = "";
                            getClassesFromServer(gradeId);
                            dialog.cancel();
                        }
                    });
                    dialog.setView(mWindow, 0, 0, 0, 0);
                    dialog.show();
                } else {
                    Toast.makeText(mContext, "请先选择学校", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.classBtn:
                // This case checks nothing first. With no grade chosen the list shows empty,
                // because every reset clears classMapList and late replies are dropped while
                // gradeId is "".
                titleView.setText("请选择班级");
                mListView.setAdapter(new QuickAdapter<HashMap<String, String>>(mContext, R.layout.item_name, classMapList) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, HashMap<String, String> map) {
                        helper.setText(R.id.nameView, map.get("name"));
                    }
                });
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        classView.setText(classMapList.get(position).get("name"));
                        // classId is the last id the submit checks need; no further request
                        // follows this pick.
                        classId = classMapList.get(position).get("id");
                        dialog.cancel();
                    }
                });
                dialog.setView(mWindow, 0, 0, 0, 0);
                dialog.show();
                break;
            case R.id.submitBtn:
                //对填写信息进行进一步判断
                if (schoolId.equals("")) {
                    Toast.makeText(mContext, "请选择学校", Toast.LENGTH_SHORT).show();
                } else if (gradeId.equals("")) {
                    Toast.makeText(mContext, "请选择年级", Toast.LENGTH_SHORT).show();
                } else if (classId.equals("")) {
                    Toast.makeText(mContext, "请选择班级", Toast.LENGTH_SHORT).show();
                } else if (studentCodeView.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, "请填写学生学号", Toast.LENGTH_SHORT).show();
                } else if (parentNameView.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, "请填写家长姓名", Toast.LENGTH_SHORT).show();
                } else if (relationshipView.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, "请写出您和学生的关系", Toast.LENGTH_SHORT).show();
                } else {
                    // The post starts only after the user confirms in the custom dialog; declining
                    // leaves every field as entered.
                    CustomDialog.showConfirmDialog(mContext, "您确定要提交信息吗？", new CustomDialog.Execute() {
                        @Override
                        public void executeResult() {
                            submitToServer();
                        }
                    });
                }
                break;
        }
    }
}
