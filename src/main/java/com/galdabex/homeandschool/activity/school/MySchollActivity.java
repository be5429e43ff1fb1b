/*
 * Shows the "My School" screen: a header picture loaded from the server and an eight-cell grid of
 * sections, each of which opens a detail screen. initView builds the grid from two parallel arrays
 * and sends a GET request with the user's token. Its callback stores data.schoolpic in schoolpic
 * and loads it into the header ImageView. initEvent opens MySchollDetailActivity with the tapped
 * section's title. For the news section it also passes the stored picture URL, so that section
 * only gets a picture once the request has come back.
 */
package com.galdabex.homeandschool.activity.school;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.CustomGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：该类实现的功能 ： 学校图片展示以及我的学校栏目选择
 */
public class MySchollActivity extends BaseActivity {
    public DisplayMetrics display;
    /**
     * Header picture URL. It stays null until a response with status "1" arrives, and it is handed
     * to the news section as topPic.
     */
    String schoolpic;
    @Bind(R.id.mySchollViewpager) ImageView mySchollViewpager;
    @Bind(R.id.pointsLayout) LinearLayout pointsLayout;
    @Bind(R.id.mySchollGridView) CustomGridView mySchollGridView;
    @Bind(R.id.backBtn) ImageButton backBtn;
    @Bind(R.id.headTitleView) TextView headTitleView;
    @Bind(R.id.title_edit_btn) TextView titleEditBtn;

    List<Map<String, Object>> listItems;
    /**
     * Parallel to gridViewTitles: index i gives the icon and the title of grid cell i, so
     * reordering one array without the other mismatches cells and destinations.
     */
    int[] gridViewImages = {
            R.mipmap.myscholl_gridview_1, R.mipmap.myscholl_gridview_2, R.mipmap.myscholl_gridview_3,
            R.mipmap.myscholl_gridview_4, R.mipmap.myscholl_gridview_5, R.mipmap.myscholl_gridview_6,
            R.mipmap.myscholl_gridview_7, R.mipmap.myscholl_gridview_8
    };
    /**
     * These titles are also the keys MySchollDetailActivity switches on, so changing a text here
     * needs the same change there.
     */
    String[] gridViewTitles = {
            "学校介绍", "校园环境", "师资力量", "校园德育", "名校联盟", "学校社团", "校园新闻", "校长信箱"
    };
    // 圆点指针下标
    private int pointIndex = 0;
    // 是否停止
    private boolean isStop = false;

    @Override public int getLayoutId() {
        return R.layout.activity_myscholl_main;
    }

    @Override public void initView() {
        // 获取屏幕宽高
        display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);

        // 初始化GridView
        listItems = new ArrayList<Map<String, Object>>();
        //使用for循环保证数据的统一
        for (int i = 0; i < gridViewImages.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("image", gridViewImages[i]);
            item.put("title", gridViewTitles[i]);
            listItems.add(item);
        }
        //创建小适配器
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, listItems,
                R.layout.gridview_myscholl_item, new String[]{"title", "image"}, new int[]{
                R.id.mySchollGridViewItemTv, R.id.mySchollGridViewItemImg
        });
        //gridview填充数据
        mySchollGridView.setAdapter(simpleAdapter);

        Map<String, String> parm = new HashMap<>();
        // The token is the only request parameter and identifies the logged-in user to the server.
        parm.put("token", UserUtil.getToken(MySchollActivity.this));

        RequestUtil.getIntance()
                .executeFromGet(MySchollActivity.this, "https://school.example/myschool_api", parm, new RequestUtil.CallBack() {
                    @Override public void executeResult(String result) {
                        // Only a non-empty body that parses and has status "1" reaches the image
                        // loading. Any other reply leaves schoolpic null and the header empty.
                        if (!"".equals(result)) {
                            JSONObject jsonObject = JSON.parseObject(result);
                            if (jsonObject != null) {
                                if ("1".equals(jsonObject.getString("status"))) {
                                    // data comes back as a JSON string nested in the response, so
                                    // it is parsed a second time to reach schoolpic.
                                    JSONObject object = JSON.parseObject(jsonObject.getString("data"));

                                    schoolpic = object.getString("schoolpic");
                                    ImageLoader.getInstance().displayImage(schoolpic, mySchollViewpager, application.options);
                                }
                            }
                        }
                    }
                });

    }

    @Override public void initEvent() {
        mySchollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent starDetailIntent = new Intent(MySchollActivity.this, MySchollDetailActivity.class);
                starDetailIntent.putExtra("fragmentTitle", gridViewTitles[position]);
                if("校园新闻".equals(gridViewTitles[position])){
                    starDetailIntent.putExtra("topPic", schoolpic);
                }
                startActivity(starDetailIntent);
            }
        });

        headTitleView.setText("我的学校");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    @Override public void initData() {

    }

    @Override protected void onDestroy() {
        // isStop is raised before the base class's teardown runs.
        isStop = true;
        super.onDestroy();
    }
}
