/*
 * Binds the views of the news fragment's layout to its fields and wires its two news-tab labels to
 * its click handler. bind looks up each id in the given source, casts the found view to the
 * field's declared type and stores it on the target, so a missing id fails inside the finder at
 * bind time. unbind sets the same sixteen fields back to null so the fragment keeps no views once
 * they are released.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdabex.homeandschool.R;

public class NewsFragment$$ViewBinder<T extends com.galdabex.homeandschool.fragment.myscholl.NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view by id and then casts
    // it into the matching field, and the quoted text names that field in any error the finder
    // raises.
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.headTitleView, "field 'headTitleView'");
    target.headTitleView = finder.castView(view, R.id.headTitleView, "field 'headTitleView'");
    view = finder.findRequiredView(source, R.id.title_edit_btn, "field 'titleEditBtn'");
    target.titleEditBtn = finder.castView(view, R.id.title_edit_btn, "field 'titleEditBtn'");
    view = finder.findRequiredView(source, R.id.newsListView, "field 'newsListView'");
    target.newsListView = finder.castView(view, R.id.newsListView, "field 'newsListView'");
    view = finder.findRequiredView(source, R.id.activityListView, "field 'activityListView'");
    target.activityListView = finder.castView(view, R.id.activityListView, "field 'activityListView'");
    view = finder.findRequiredView(source, R.id.fragmentPTRVEnvironment, "field 'fragmentPTRVEnvironment'");
    target.fragmentPTRVEnvironment = finder.castView(view, R.id.fragmentPTRVEnvironment, "field 'fragmentPTRVEnvironment'");
    view = finder.findRequiredView(source, R.id.mySchollViewpager1, "field 'mySchollViewpager1'");
    target.mySchollViewpager1 = finder.castView(view, R.id.mySchollViewpager1, "field 'mySchollViewpager1'");
    view = finder.findRequiredView(source, R.id.searchEdit1, "field 'searchEdit1'");
    target.searchEdit1 = finder.castView(view, R.id.searchEdit1, "field 'searchEdit1'");
    // This description also names the method, because the same view receives a click listener just
    // below.
    view = finder.findRequiredView(source, R.id.schollNews1, "field 'schollNews1' and method 'onClick'");
    target.schollNews1 = finder.castView(view, R.id.schollNews1, "field 'schollNews1'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then forwards the view to target.onClick, which picks the tab by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.schollActivity1, "field 'schollActivity1'");
    target.schollActivity1 = finder.castView(view, R.id.schollActivity1, "field 'schollActivity1'");
    view = finder.findRequiredView(source, R.id.mySchollViewpager2, "field 'mySchollViewpager2'");
    target.mySchollViewpager2 = finder.castView(view, R.id.mySchollViewpager2, "field 'mySchollViewpager2'");
    view = finder.findRequiredView(source, R.id.searchEdit2, "field 'searchEdit2'");
    target.searchEdit2 = finder.castView(view, R.id.searchEdit2, "field 'searchEdit2'");
    // The second copy of the news label gets the same forwarding listener, so both copies end in
    // one handler.
    view = finder.findRequiredView(source, R.id.schollNews2, "field 'schollNews2' and method 'onClick'");
    target.schollNews2 = finder.castView(view, R.id.schollNews2, "field 'schollNews2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.schollActivity2, "field 'schollActivity2'");
    target.schollActivity2 = finder.castView(view, R.id.schollActivity2, "field 'schollActivity2'");
    view = finder.findRequiredView(source, R.id.newsScrollView, "field 'newsScrollView'");
    target.newsScrollView = finder.castView(view, R.id.newsScrollView, "field 'newsScrollView'");
    view = finder.findRequiredView(source, R.id.activityScrollView, "field 'activityScrollView'");
    target.activityScrollView = finder.castView(view, R.id.activityScrollView, "field 'activityScrollView'");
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
