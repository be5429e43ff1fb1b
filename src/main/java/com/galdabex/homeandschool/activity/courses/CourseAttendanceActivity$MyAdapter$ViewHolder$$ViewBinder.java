/*
 * Fills a CourseAttendanceActivity list row holder with its four attendance views when the
 * holder's constructor calls ButterKnife.bind. A missing id or a wrong view type fails during bind
 * with the field named in the message, and unbind clears the same four fields.
 */
package com.galdabex.homeandschool.activity.courses;

import android.view.View;

import butterknife.ButterKnife;

import com.galdabex.homeandschool.R;

public class CourseAttendanceActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.galdabex.homeandschool.activity.courses.CourseAttendanceActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dateView, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.dateView, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.arriveTimeView, "field 'arriveTimeView'");
    target.arriveTimeView = finder.castView(view, R.id.arriveTimeView, "field 'arriveTimeView'");
    view = finder.findRequiredView(source, R.id.leaveTimeView, "field 'leaveTimeView'");
    target.leaveTimeView = finder.castView(view, R.id.leaveTimeView, "field 'leaveTimeView'");
    view = finder.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.statusView, "field 'statusView'");
  }

  /**
   * Clears the holder's references so a holder kept beyond its row does not keep the views alive.
   */
  @Override public void unbind(T target) {
    target.dateView = null;
    target.arriveTimeView = null;
    target.leaveTimeView = null;
    target.statusView = null;
  }
}
