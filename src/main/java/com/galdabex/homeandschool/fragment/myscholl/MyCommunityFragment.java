/*
 * Lists the user's communities as a horizontal tab strip, with a ViewPager holding one page per
 * community that shows its latest activity. onCreateView binds the views, shows a progress dialog
 * and starts initData. initData's callback fills allList and then calls initView, which sizes and
 * builds the tabs and creates the pager adapter. Tapping a tab moves the pager, and every page
 * change passes through onPageSelected, which highlights and scrolls the tab through
 * controlScroll. onPageSelected then fills that page with the activity image and text and wires
 * its sign-up and suggestion buttons. width and prePosition are shared between initView and
 * controlScroll.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.entity.myscholl.CommunityEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyCommunityFragment extends Fragment implements ViewPager.OnPageChangeListener {

    MySchollDetailActivity activity;
    /**
     * Shown in onCreateView and dismissed only in the mycollege callback, so it stays on screen
     * until that request answers.
     */
    ProgressDialog progressDialog;
    /**
     * Pixel width of each tab, set in initView. controlScroll also uses it as the step for
     * scrolling.
     */
    int width;
    /**
     * Kept from onCreateView so the pager adapter can inflate its pages later, inside the network
     * callback.
     */
    LayoutInflater inflater;

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.mycommunityListLayout)
    LinearLayout mycommunityListLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.hscrollview)
    HorizontalScrollView hscrollview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The layout is inflated without a parent and is returned as the fragment's root view.
        View rootView = inflater.inflate(R.layout.fragment_myscholl_mycommunity_main, null);
        ButterKnife.bind(this, rootView);
        activity = (MySchollDetailActivity) getActivity();
        progressDialog = new ProgressDialog(activity);
        headTitleView.setText("我的社团");
        viewPager.setOnPageChangeListener(this);
        // The dialog is shown before initData starts the request, so it covers the wait until the
        // callback dismisses it.
        progressDialog.show();
        initEvent();
        initData();
        return rootView;
    }

    public void initEvent() {
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.returnUpFragment();
            }

        });

    }


    /**
     * One entity per community, in server order. Its index is the tab index and also the pager
     * page index.
     */
    ArrayList<CommunityEntity> allList = new ArrayList<CommunityEntity>();

    private void initData() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("token", UserUtil.getToken(activity));

        RequestUtil.getIntance().executeFromGet(activity, "https://school.example/college_api/mycollege", map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String responseInfo) {
                // The dialog is dismissed at the start of the callback, before any parsing, so an
                // empty or failed response still closes it.
                progressDialog.dismiss();
                if (!"".equals(responseInfo)) {
                    JSONObject jsonObject = JSON.parseObject(responseInfo);
                    if (jsonObject != null) {
                        String status = jsonObject.getString("status");
                        if ("1".equals(status)) {
                            // The list sits two levels deep: the outer "data" is a JSON object
                            // whose own "data" field is the array of communities.
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));
                            String data = jsonObject.getString("data");
                            if (data != null) {
                                JSONArray array = JSON.parseArray(data);
                                if (array != null) {
                                    int len = array.size();
                                    for (int i = 0; i < len; i++) {
                                        CommunityEntity communityEntity = new CommunityEntity();
                                        JSONObject object = array.getJSONObject(i);
                                        // "act" holds a JSON object in string form, and its "data"
                                        // array lists the community's activities. The check for
                                        // "{" skips values that are not objects.
                                        String act = object.getString("act");
                                        if (act != null && act.contains("{")) {
                                            JSONArray jsonArray = JSON.parseArray(JSON.parseObject(act).getString("data"));
                                            int jsonArrayLen = jsonArray.size();
                                            // the last entry is taken as the latest activity
                                            if (jsonArrayLen > 0) {
                                                JSONObject object2 = jsonArray.getJSONObject(jsonArrayLen - 1);
                                                // The activity's id is stored as
                                                // college_category_id. The sign-up request later
                                                // uses it as the path suffix.
                                                communityEntity.setCollegepic(object2.getString("activity_pic"));
                                                communityEntity.setContent(object2.getString("content"));
                                                communityEntity.setCollege_category_id(object2.getString("id"));
                                            }
                                        }
                                        // "college" is also an object in string form and supplies
                                        // the tab name and the community id. If it is missing, the
                                        // name and id stay null.
                                        String college = object.getString("college");

                                        if (college != null && college.contains("{")) {
                                            JSONObject object2 = JSON.parseObject(college);
                                            communityEntity.setName(object2.getString("name"));
                                            communityEntity.setId(object2.getString("id"));
                                        }
                                        allList.add(communityEntity);
                                    }
                                    // The tabs and pages are built only once, after the whole
                                    // array has been parsed.
                                    initView();
                                }
                            }
                        }
                    }
                }
            }
        });


    }

    private void initView() {
        // Returning early on an empty list prevents the division by allList.size() below from
        // throwing ArithmeticException.
        if (allList.isEmpty()) {
            return;
        }
        // At most five tabs fit across the screen. On a 1080px display, eight communities give
        // tabs 216px wide, and three give tabs 360px wide that fill the width exactly.
        if (allList.size() > 5) {
            width = activity.display.widthPixels / 5;
        } else {
            width = activity.display.widthPixels / allList.size();
        }

        // The adapter inflates all pages up front, so it has to be created after allList is
        // complete.
        adapter = new MyCommunityPagerAdapter(inflater);
        viewPager.setAdapter(adapter);

        for (int i = 0; i < allList.size(); i++) {
            CommunityEntity communityEntity = allList.get(i);
            LinearLayout toolbarItem = new LinearLayout(activity);
            // The tab container and its TextView share this one params object, so both are exactly
            // width wide.
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.FILL_PARENT);
            lp1.gravity = Gravity.CENTER;
            // The first tab starts highlighted to match page 0. controlScroll later moves the
            // highlight.
            if (i == 0) {
                toolbarItem.setBackgroundResource(R.color.promptTextRedColor);
            } else {
                toolbarItem.setBackgroundResource(R.color.mainBg);
            }
            toolbarItem.setLayoutParams(lp1);
            // The 6px bottom padding leaves a strip of the container's colour visible under the
            // TextView, and this strip marks the selected tab.
            toolbarItem.setPadding(0, 0, 0, 6);

            TextView textView = new TextView(activity);
            textView.setLayoutParams(lp1);
            textView.setTextSize(14);
            textView.setBackgroundResource(R.drawable.news_selected_bg);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(activity.getResources().getColor(R.color.black));
            textView.setText(communityEntity.getName());

            // Each tab stores its own index. Tapping it only moves the pager, and the pager's
            // change callback does the rest.
            toolbarItem.setOnClickListener(new TextViewItemClickListener(i));
            toolbarItem.addView(textView);
            mycommunityListLayout.addView(toolbarItem);
        }
        viewPager.setCurrentItem(0);
        // ViewPager does not fire onPageSelected for the page it starts on, so it is called by
        // hand to fill and highlight page 0.
        onPageSelected(0);

    }

    MyCommunityPagerAdapter adapter;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Index of the highlighted tab. It starts at 0, which matches the first tab highlighted in
     * initView.
     */
    int prePosition;

    @Override
    public void onPageSelected(int position) {
        controlScroll(position);
        // Pages are inflated once and kept by index, so this fills the same view object each time
        // the page is selected. Its listeners are replaced each time.
        View view = adapter.getItemAtPosition(position);
        final CommunityEntity communityEntity = allList.get(position);

        TextView activityContentView = (TextView) view.findViewById(R.id.activityContent);
        ImageView activityImg =  (ImageView) view.findViewById(R.id.activityImg);
        // If the community has no activities, the image is hidden. Otherwise it is loaded with the
        // application's shared display options.
        if (communityEntity.getCollegepic() == null) {
            activityImg.setVisibility(View.GONE);
        } else {
            activityImg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(communityEntity.getCollegepic(), activityImg, activity.application.options);
        }

        Button baominBtn = (Button) view.findViewById(R.id.baomingBtn);

        if (communityEntity.getContent() != null) {
            activityContentView.setText(communityEntity.getContent());
            baominBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Map<String, String> map = new HashMap<String, String>();
                    map.put("token", UserUtil.getToken(activity));
                    // Sends a GET to storeapply with the latest activity's id, such as
                    // ".../storeapply/17". A toast with the server's msg appears only when status
                    // is "1".
                    RequestUtil.getIntance().executeFromGet(activity, "https://school.example/active_api/storeapply/" + communityEntity.getCollege_category_id(), map, new RequestUtil.CallBack() {
                        @Override
                        public void executeResult(String responseInfo) {
                            if (!"".equals(responseInfo)) {
                                JSONObject jsonObject = JSON.parseObject(responseInfo);
                                if (jsonObject != null) {
                                    String status = jsonObject.getString("status");
                                    if ("1".equals(status)) {
                                        Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    });
                }

            });
        } else {
            // A null content means the "act" data had no activity, so a fixed message is shown and
            // the sign-up button is hidden.
            activityContentView.setText("该社团无最新活动");
            baominBtn.setVisibility(View.GONE);
        }

        Button xiaojuzhang = (Button) view.findViewById(R.id.sugessionBtn);
        xiaojuzhang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The answer fragment is created and added to main_content once, then reused on
                // later taps.
                if (activity.nextnextFragment == null) {
                    activity.nextnextFragment = new CommunityAnswerFragment();
                    activity.getSupportFragmentManager().beginTransaction().add(R.id.main_content, activity.nextnextFragment).commit();
                }
                Bundle bundle = activity.nextnextFragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                    activity.nextnextFragment.setArguments(bundle);
                }
                // Only the "id" key is written, into a Bundle shared across taps, so a later tap
                // overwrites the earlier community id.
                bundle.putString("id", communityEntity.getId());
                // The activity's nextFragment is hidden and nextnextFragment is shown in one
                // transaction. Both stay added.
                activity.getSupportFragmentManager().beginTransaction().hide(activity.nextFragment).show(activity.nextnextFragment).commit();
            }

        });
    }

    /**
     * Clears the highlight from the tab at prePosition, highlights the new tab, then scrolls the
     * strip so that tab sits near the third slot.
     */
    private void controlScroll(int position) {
        mycommunityListLayout.getChildAt(prePosition).setBackgroundResource(R.color.mainBg);
        View view = mycommunityListLayout.getChildAt(position);
        view.setBackgroundResource(R.color.promptTextRedColor);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // For example, with width 216, position 5 scrolls to x = 3 × 216 = 648, so tab 5 appears
        // at 2 × width, the middle of five slots. Positions 0 to 2 keep the strip at x = 0.
        if (position < 3) {
            hscrollview.smoothScrollTo(0, location[1]);
        } else if (position > 7) {
            hscrollview.smoothScrollTo(width * 10, location[1]);
        } else {
            hscrollview.smoothScrollTo((position - 2) * width, location[1]);
        }
        // This is recorded last, so the next call clears this tab's highlight.
        prePosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class MyCommunityPagerAdapter extends PagerAdapter {

        /**
         * Pages are keyed by index and never removed from this map, so a page keeps its views and
         * text while the pager detaches it.
         */
        private HashMap<Integer, View> pagerViewList = new HashMap<Integer, View>();

        public MyCommunityPagerAdapter(LayoutInflater inflater) {
            // The page count is fixed when the adapter is built. Entities added to allList later
            // get no page.
            int len = allList.size();
            for (int i = 0; i < len; i++) {
                pagerViewList.put(i, inflater.inflate(R.layout.fragment_myscholl_community_viewpage, null));
            }

        }

        @Override
        public int getCount() {
            return pagerViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so a plain identity check matches page
            // to key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(pagerViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(pagerViewList.get(position));
            return pagerViewList.get(position);
        }

        /**
         * Returns the pre-inflated page for index i, even when the pager currently has it
         * detached.
         */
        public View getItemAtPosition(int i) {
            return pagerViewList.get(i);
        }

        public void addItem(View view) {
        }

    }

    /**
     * Links one tab to its page index. The index is fixed when the tab is built in initView.
     */
    class TextViewItemClickListener implements View.OnClickListener {

        private int position;

        public TextViewItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(final View v) {
            // Moving to a different page triggers onPageSelected, which updates the highlight and
            // the page content. Tapping the current tab does nothing more.
            viewPager.setCurrentItem(position);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are released here because the view hierarchy is being torn down.
        ButterKnife.unbind(this);
    }
}
