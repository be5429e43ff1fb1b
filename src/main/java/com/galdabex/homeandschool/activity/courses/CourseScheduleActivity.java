/*
 * Fetches the timetable from the server and draws it as five day columns, Monday to Friday, each
 * filled with one inflated row per lesson or per pair of identical consecutive lessons. initData
 * starts the first request; its callback clears the columns, redraws them from either the
 * single-week or the double-week section of the reply, and rebuilds mData, the per-day lists of
 * lesson names. The title button flips isSingleWeek and requests again, and the download button
 * writes whatever mData holds at that moment to an .xls file, so it exports the most recently
 * loaded week.
 */
package com.galdabex.homeandschool.activity.courses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.CommonUtil;
import com.galdabex.homeandschool.tool.ExcelUtils;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseScheduleActivity extends BaseActivity {

    /**
     * Filled by the companion view binder; backBtn and titleEditBtn also get debouncing click
     * listeners there that call onClick below.
     */
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.mCursorView)
    View mCursorView;
    @Bind(R.id.oneLayout)
    LinearLayout oneLayout;
    @Bind(R.id.twoLayout)
    LinearLayout twoLayout;
    @Bind(R.id.threeLayout)
    LinearLayout threeLayout;
    @Bind(R.id.fourLayout)
    LinearLayout fourLayout;
    @Bind(R.id.fiveLayout)
    LinearLayout fiveLayout;
    @Bind(R.id.downloadBtn)
    TextView downloadBtn;

    /**
     * getScheduleFromServer and the export both take their Context from this field, so it has to
     * be assigned before either runs.
     */
    private Context mContext;
    /**
     * Holds the msg text of the last reply whose status was not 1.
     */
    private String mMsg;

    /**
     * The export folder, built again on every download click.
     */
    private File file;

    /**
     * One list of lesson names per weekday, Monday to Friday, in the same order as title. It is
     * rebuilt only when a reply with status 1 is parsed, so after a failed reply it still holds
     * the previous week.
     */
    private ArrayList<ArrayList<String>> mData = new ArrayList<ArrayList<String>>();

    /**
     * Chooses which section of the reply's data object is drawn: "single" when true, "two" when
     * false. It starts true to agree with the label that initView sets.
     */
    private boolean isSingleWeek = true;

    /**
     * Header row handed to ExcelUtils.initExcel, one column per weekday, matching the order of the
     * lists in mData.
     */
    private String[] title = {"周一", "周二", "周三", "周四", "周五"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_schedule;
    }

    @Override
    public void initView() {
        mContext = this;
        headTitleView.setText("课程表");

        // The label starts at single week, agreeing with the initial isSingleWeek; onClick keeps
        // the flag and the label in step.
        titleEditBtn.setText("单周");
        titleEditBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void initEvent() {
        // This listener is set here rather than by the binder, so download clicks are not
        // debounced.
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The workbook goes into a jjx folder under the path from CommonUtil.getSDPath, as
                // jjx/course.xls.
                file = new File(CommonUtil.getSDPath() + "/jjx");
                makeDir(file);
                // initExcel writes the header row first and writeObjListToExcel then adds the
                // mData rows to the same file, so the two calls must stay in this order and point
                // at the same path.
                ExcelUtils.initExcel(file.toString() + "/course.xls", title);
                ExcelUtils.writeObjListToExcel(mData, CommonUtil.getSDPath() + "/jjx/course.xls", mContext);
            }
        });
    }

    /**
     * Creates dir together with any missing ancestors: it climbs until it reaches a parent that
     * exists, then calls mkdir on each level while unwinding. For example, with only /sdcard
     * present, makeDir on /sdcard/a/b first creates /sdcard/a and then /sdcard/a/b. The result of
     * mkdir is ignored, so a folder that already exists raises no error.
     */
    public static void makeDir(File dir) {
        if (!dir.getParentFile().exists()) {
            makeDir(dir.getParentFile());
        }
        dir.mkdir();
    }

    @Override
    public void initData() {
        // The schedule is loaded once here; after that it is reloaded only when the week is
        // switched.
        getScheduleFromServer();
    }

    /**
     * Empties the five day columns so that each reply replaces, rather than adds to, the rows
     * drawn from the previous one.
     */
    private void reInitView() {
        oneLayout.removeAllViews();
        twoLayout.removeAllViews();
        threeLayout.removeAllViews();
        fourLayout.removeAllViews();
        fiveLayout.removeAllViews();
    }

    private void getScheduleFromServer() {
        String url = "https://api.example/parentapi/timetables";

        HashMap<String, String> map = new HashMap<>();
        // The user's token from UserUtil is the only query parameter.
        map.put("token", UserUtil.getToken(mContext));

        // The callback receives the raw response body as a string; all parsing and drawing happen
        // inside it.
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    // A status of 1 means success. Any other value, including a missing status,
                    // which optInt reads as 0, shows the server's msg instead and leaves the
                    // columns and mData as they were.
                    if (status == 1) {
                        // The columns are cleared before the data is read, so a JSONException
                        // thrown part-way leaves them only partly drawn.
                        reInitView();

                        JSONObject mObject = mResult.optJSONObject("data");

                        JSONObject mWeekObject;

                        // The week flag picks the section; each section maps the keys "1" to "5"
                        // to the lesson arrays of Monday to Friday.
                        if (isSingleWeek) {
                            mWeekObject = mObject.optJSONObject("single");
                        } else {
                            mWeekObject = mObject.optJSONObject("two");
                        }

                        JSONArray one = mWeekObject.optJSONArray("1");
                        JSONArray two = mWeekObject.optJSONArray("2");
                        JSONArray three = mWeekObject.optJSONArray("3");
                        JSONArray four = mWeekObject.optJSONArray("4");
                        JSONArray five = mWeekObject.optJSONArray("5");

                        // mData is emptied here and receives the five day lists only after all
                        // five loops have finished.
                        mData.clear();

                        // arr1 gets one entry per lesson slot, so a merged pair adds its name
                        // twice and the list length equals the number of lessons in Monday's
                        // array.
                        ArrayList<String> arr1 = new ArrayList<String>();
                        //动态填充课程表，五个大的布局中每一个表示一天的课程，
                        //每个大的布局又是由多个比较小的布局（每一节课）组成，这里就是动态的加每一节课
                        for (int i = 0; i < one.length(); i++) {
                            JSONObject courseObject = (JSONObject) one.get(i);
                            String courseName = courseObject.optString("name");
                            LayoutInflater inflater = LayoutInflater.from(mContext);
                            arr1.add(courseName);
                            //判断相邻的两节课是不是同样的课程，如果相同就用schedule_two这个布局显示，不同就一节一节的排
                            if (i != 3 && i < one.length() - 2 && courseName.equals(((JSONObject) one.get(i + 1)).optString("name"))) {
                                // The pair branch skips index 3 and stops before the last two
                                // lessons, which the next branch covers. Example with six lessons
                                // Math, Math, Art, Music, PE, PE: at i=0 the two Math lessons draw
                                // one schedule_two and i moves to 1; Art and Music each draw
                                // schedule_normal and the separator follows index 3; at i=4, which
                                // equals length-2, the two PE lessons draw schedule_last_two. The
                                // extra i++ together with the loop's own increment steps over the
                                // second lesson of each pair.
                                View view = inflater.inflate(R.layout.schedule_two, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                oneLayout.addView(view);
                                i++;
                                arr1.add(courseName);

                            } else if (i == one.length() - 2 && courseName.equals(((JSONObject) one.get(i + 1)).optString("name"))) {
                                // This branch has no i != 3 guard, so on a five-lesson day lessons
                                // four and five can still merge here; i then becomes 4 and no
                                // separator is added.
                                View view = inflater.inflate(R.layout.schedule_last_two, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                oneLayout.addView(view);
                                i++;
                                arr1.add(courseName);

                            } else if (i == one.length() - 1) {
                                // A single final lesson gets the schedule_last row instead of
                                // schedule_normal.
                                View view = inflater.inflate(R.layout.schedule_last, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                oneLayout.addView(view);

                            } else {
                                View view = inflater.inflate(R.layout.schedule_normal, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                oneLayout.addView(view);
                            }

                            //第四节课之后加一条分隔线
                            if (i == 3) {
                                // i has already moved past a merged pair, so a pair covering
                                // indexes 2 and 3 still gets the separator right after it.
                                View view = inflater.inflate(R.layout.schedule_line, null);
                                oneLayout.addView(view);
                            }
                        }

                        ArrayList<String> arr2 = new ArrayList<String>();
                        // Tuesday to Friday repeat Monday's loop with their own list and column,
                        // so any change to the merging or separator rules has to be made in all
                        // five loops.
                        for (int i = 0; i < two.length(); i++) {
                            JSONObject courseObject = (JSONObject) two.get(i);
                            String courseName = courseObject.optString("name");
                            arr2.add(courseName);
                            LayoutInflater inflater = LayoutInflater.from(mContext);

                            if (i != 3 && i < two.length() - 2 && courseName.equals(((JSONObject) two.get(i + 1)).optString("name"))) {
                                View view = inflater.inflate(R.layout.schedule_two, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                twoLayout.addView(view);
                                i++;
                                arr2.add(courseName);

                            } else if (i == two.length() - 2 && courseName.equals(((JSONObject) two.get(i + 1)).optString("name"))) {
                                View view = inflater.inflate(R.layout.schedule_last_two, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                twoLayout.addView(view);
                                i++;
                                arr2.add(courseName);

                            } else if (i == two.length() - 1) {
                                View view = inflater.inflate(R.layout.schedule_last, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                twoLayout.addView(view);

                            } else {
                                View view = inflater.inflate(R.layout.schedule_normal, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                twoLayout.addView(view);
                            }

                            if (i == 3) {
                                View view = inflater.inflate(R.layout.schedule_line, null);
                                twoLayout.addView(view);
                            }
                        }

                        ArrayList<String> arr3 = new ArrayList<String>();
                        for (int i = 0; i < three.length(); i++) {
                            JSONObject courseObject = (JSONObject) three.get(i);
                            String courseName = courseObject.optString("name");
                            arr3.add(courseName);
                            LayoutInflater inflater = LayoutInflater.from(mContext);

                            if (i != 3 && i < three.length() - 2 && courseName.equals(((JSONObject) three.get(i + 1)).optString("name"))) {
                                View view = inflater.inflate(R.layout.schedule_two, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                threeLayout.addView(view);
                                i++;
                                arr3.add(courseName);

                            } else if (i == three.length() - 2 && courseName.equals(((JSONObject) three.get(i + 1)).optString("name"))) {
                                View view = inflater.inflate(R.layout.schedule_last_two, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                threeLayout.addView(view);
                                i++;
                                arr3.add(courseName);

                            } else if (i == three.length() - 1) {
                                View view = inflater.inflate(R.layout.schedule_last, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                threeLayout.addView(view);

                            } else {
                                View view = inflater.inflate(R.layout.schedule_normal, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                threeLayout.addView(view);
                            }

                            if (i == 3) {
                                View view = inflater.inflate(R.layout.schedule_line, null);
                                threeLayout.addView(view);
                            }
                        }

                        ArrayList<String> arr4 = new ArrayList<String>();
                        for (int i = 0; i < four.length(); i++) {
                            JSONObject courseObject = (JSONObject) four.get(i);
                            String courseName = courseObject.optString("name");
                            arr4.add(courseName);
                            LayoutInflater inflater = LayoutInflater.from(mContext);

                            if (i != 3 && i < four.length() - 2 && courseName.equals(((JSONObject) four.get(i + 1)).optString("name"))) {
                                View view = inflater.inflate(R.layout.schedule_two, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                fourLayout.addView(view);
                                i++;
                                arr4.add(courseName);

                            } else if (i == four.length() - 2 && courseName.equals(((JSONObject) four.get(i + 1)).optString("name"))) {
                                View view = inflater.inflate(R.layout.schedule_last_two, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                fourLayout.addView(view);
                                i++;
                                arr4.add(courseName);

                            } else if (i == four.length() - 1) {
                                View view = inflater.inflate(R.layout.schedule_last, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                fourLayout.addView(view);

                            } else {
                                View view = inflater.inflate(R.layout.schedule_normal, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                fourLayout.addView(view);
                            }

                            if (i == 3) {
                                View view = inflater.inflate(R.layout.schedule_line, null);
                                fourLayout.addView(view);
                            }
                        }

                        // Friday's loop is the last; its list becomes the fifth entry of mData.
                        ArrayList<String> arr5 = new ArrayList<String>();
                        for (int i = 0; i < five.length(); i++) {
                            JSONObject courseObject = (JSONObject) five.get(i);
                            String courseName = courseObject.optString("name");
                            arr5.add(courseName);
                            LayoutInflater inflater = LayoutInflater.from(mContext);

                            if (i != 3 && i < five.length() - 2 && courseName.equals(((JSONObject) five.get(i + 1)).optString("name"))) {
                                View view = inflater.inflate(R.layout.schedule_two, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                fiveLayout.addView(view);
                                i++;
                                arr5.add(courseName);

                            } else if (i == five.length() - 2 && courseName.equals(((JSONObject) five.get(i + 1)).optString("name"))) {
                                View view = inflater.inflate(R.layout.schedule_last_two, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                fiveLayout.addView(view);
                                i++;
                                arr5.add(courseName);

                            } else if (i == five.length() - 1) {
                                View view = inflater.inflate(R.layout.schedule_last, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                fiveLayout.addView(view);

                            } else {
                                View view = inflater.inflate(R.layout.schedule_normal, null);
                                TextView nameView = (TextView) view.findViewById(R.id.nameView);
                                nameView.setText(courseName);
                                fiveLayout.addView(view);
                            }

                            if (i == 3) {
                                View view = inflater.inflate(R.layout.schedule_line, null);
                                fiveLayout.addView(view);
                            }
                        }

                        // The lists are added in weekday order so that each index in mData lines
                        // up with the matching column of title in the export.
                        mData.add(arr1);
                        mData.add(arr2);
                        mData.add(arr3);
                        mData.add(arr4);
                        mData.add(arr5);

                    } else {
                        // The server's message is kept in mMsg and shown as a short toast.
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; the user sees no message.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both ids reach this method through the binder's debouncing listeners.
     */
    @OnClick({R.id.backBtn, R.id.title_edit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.title_edit_btn:
                // Flips the flag and its label together, then requests again, because each reply
                // is drawn for one week only; mData switches to the new week once that reply
                // arrives.
                if (isSingleWeek) {
                    isSingleWeek = false;
                    titleEditBtn.setText("双周");
                    Toast.makeText(mContext, "已切换为双周课表", Toast.LENGTH_SHORT).show();
                } else {
                    isSingleWeek = true;
                    titleEditBtn.setText("单周");
                    Toast.makeText(mContext, "已切换为单周课表", Toast.LENGTH_SHORT).show();
                }
                getScheduleFromServer();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the JPush SDK that the activity is in the foreground; onPause below reports that
        // it has left, so the two calls stay paired.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
