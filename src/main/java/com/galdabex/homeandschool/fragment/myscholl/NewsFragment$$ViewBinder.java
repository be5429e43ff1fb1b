package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.view.PullToRefreshView;

public class NewsFragment$$ViewBinder<T extends com.galdabex.homeandschool.fragment.myscholl.NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = (View) finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = (TextView) finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = (View) finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = (TextView) finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = (View) finder.findRequiredView(source, R.id.newsListView, "field 'newsListView'");
    target.newsListView = (ListView) finder.castView(view, R.id.newsListView, "field 'newsListView'");
    view = (View) finder.findRequiredView(source, R.id.activityListView, "field 'activityListView'");
    target.activityListView = (ListView) finder.castView(view, R.id.activityListView, "field 'activityListView'");
    view = (View) finder.findRequiredView(source, R.id.fragmentPTRVEnvironment, "field 'fragmentPTRVEnvironment'");
    target.fragmentPTRVEnvironment = (PullToRefreshView) finder.castView(view, R.id.fragmentPTRVEnvironment, "field 'fragmentPTRVEnvironment'");
    view = (View) finder.findRequiredView(source, R.id.mySchollViewpager1, "field 'mySchollViewpager1'");
    target.mySchollViewpager1 = (ImageView) finder.castView(view, R.id.mySchollViewpager1, "field 'mySchollViewpager1'");
    view = (View) finder.findRequiredView(source, R.id.searchEdit1, "field 'searchEdit1'");
    target.searchEdit1 = (EditText) finder.castView(view, R.id.searchEdit1, "field 'searchEdit1'");
    view = (View) finder.findRequiredView(source, R.id.schollNews1, "field 'schollNews1' and method 'onClick'");
    target.schollNews1 = (TextView) finder.castView(view, R.id.schollNews1, "field 'schollNews1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.schollActivity1, "field 'schollActivity1'");
    target.schollActivity1 = (TextView) finder.castView(view, R.id.schollActivity1, "field 'schollActivity1'");
    view = (View) finder.findRequiredView(source, R.id.mySchollViewpager2, "field 'mySchollViewpager2'");
    target.mySchollViewpager2 = (ImageView) finder.castView(view, R.id.mySchollViewpager2, "field 'mySchollViewpager2'");
    view = (View) finder.findRequiredView(source, R.id.searchEdit2, "field 'searchEdit2'");
    target.searchEdit2 = (EditText) finder.castView(view, R.id.searchEdit2, "field 'searchEdit2'");
    view = (View) finder.findRequiredView(source, R.id.schollNews2, "field 'schollNews2' and method 'onClick'");
    target.schollNews2 = (TextView) finder.castView(view, R.id.schollNews2, "field 'schollNews2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.schollActivity2, "field 'schollActivity2'");
    target.schollActivity2 = (TextView) finder.castView(view, R.id.schollActivity2, "field 'schollActivity2'");
    view = (View) finder.findRequiredView(source, R.id.newsScrollView, "field 'newsScrollView'");
    target.newsScrollView = (LinearLayout) finder.castView(view, R.id.newsScrollView, "field 'newsScrollView'");
    view = (View) finder.findRequiredView(source, R.id.activityScrollView, "field 'activityScrollView'");
    target.activityScrollView = (LinearLayout) finder.castView(view, R.id.activityScrollView, "field 'activityScrollView'");
  }

  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.headTitleView = null;
    target.titleEditBtn = null;
    target.newsListView = null;
    target.activityListView = null;
    target.fragmentPTRVEnvironment = null;
    target.mySchollViewpager1 = null;
    target.searchEdit1 = null;
    target.schollNews1 = null;
    target.schollActivity1 = null;
    target.mySchollViewpager2 = null;
    target.searchEdit2 = null;
    target.schollNews2 = null;
    target.schollActivity2 = null;
    target.newsScrollView = null;
    target.activityScrollView = null;
  }
}
