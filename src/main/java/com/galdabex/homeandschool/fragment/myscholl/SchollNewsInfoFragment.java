/*
 * Displays one school news item as HTML in a WebView, with its title and date, on a screen that
 * MySchollDetailActivity shows and hides. The item arrives as a Parcelable under the "object"
 * argument key. initData reads it and fills the views, and onHiddenChanged calls initData again
 * each time the fragment becomes visible. Back either swaps the activity's nextnextFragment for
 * nextFragment or asks the activity to go up a level.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.entity.myscholl.SchoolNewsEntity;

public class SchollNewsInfoFragment extends BaseFragment {

    /**
     * Cast in initView; the back listener reads its nextFragment and nextnextFragment fields.
     */
    MySchollDetailActivity activity;
    Bundle bundle;

    @Bind(R.id.headTitleView)                   //标题
            TextView headTitleView;
    @Bind(R.id.title_edit_btn)                  //编辑按钮
            TextView titleEditBtn;
    @Bind(R.id.newsInfoWebView)             //新闻内容
            WebView newsInfoWebView;
    @Bind(R.id.newsTitle)
    TextView newsTitle;
    @Bind(R.id.newsTime)
    TextView newsTime;
    @Bind(R.id.backBtn)
    ImageButton backBtn;

    @Override
    public void initView() {
        activity = (MySchollDetailActivity) getActivity();
        // Starts with the activity's shared title; initData replaces it with the fixed news
        // heading once an item is present.
        headTitleView.setText(activity.fragmentTitle);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_news_info;
    }

    @Override
    public void initData() {
        bundle = getArguments();
        // Arguments must be set before this runs. If the "object" entry is missing, all views keep
        // what they showed before.
        Parcelable parcelable=bundle.getParcelable("object");
        if (parcelable != null) {
            SchoolNewsEntity schoolNewsEntity=(SchoolNewsEntity)parcelable;
            // With a null base URL the HTML is loaded as UTF-8 text, and relative links in it
            // resolve against about:blank.
            newsInfoWebView.loadDataWithBaseURL(null,schoolNewsEntity.getContent(),"text/html","utf-8",null);
            headTitleView.setText("新闻内容");
            newsTitle.setText(schoolNewsEntity.getTitle());
            newsTime.setText(schoolNewsEntity.getDate());

        }
    }

    @Override
    public void initEvent() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击返回上一页
                if(activity.nextnextFragment!=null){
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .hide(activity.nextnextFragment)
                            .show(activity.nextFragment)
                            .commit();
                }else if(activity.nextFragment!=null){
                    activity.returnUpFragment();
                }


            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the six fields through the ViewBinder once the base class has inflated the view;
        // they stay set until onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }


}
