/*
 * Wraps a list in a vertical LinearLayout and detects an upward drag once its content can scroll
 * no further down, then calls OnFooterRefreshListener. onInterceptTouchEvent and onTouchEvent both
 * use checkPullUp, which compares the finger's movement since ACTION_DOWN with the touch slop.
 * canScrollDown checks the visible view tree to see whether anything can still scroll. After one
 * callback, mFooterRefreshing blocks further calls until the caller runs onFooterRefreshComplete.
 */
package com.galdabex.homeandschool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * 上拉加载更多：包住列表，列表已到底部时再向上拖动，回调OnFooterRefreshListener。
 * 回调后直到onFooterRefreshComplete()不再触发。
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private OnFooterRefreshListener mOnFooterRefreshListener;
    // 下拉刷新开关（本应用只用上拉加载，只记录状态）
    private boolean mEnablePullRefresh = true;
    // 上拉加载更多开关
    private boolean mEnableLoadMore = true;
    // 正在加载
    private boolean mFooterRefreshing;
    /**
     * The y position at ACTION_DOWN; moves are measured against this point and it is not updated
     * during the drag.
     */
    private float mLastY;
    /**
     * The platform's minimum drag distance in pixels, so small finger jitter does not start a
     * load.
     */
    private int mTouchSlop;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public void setEnablePullTorefresh(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setEnablePullLoadMoreDataStatus(boolean enable) {
        mEnableLoadMore = enable;
    }

    /**
     * Must be called when loading ends, whether it succeeded or failed, to allow the next pull.
     */
    public void onFooterRefreshComplete() {
        mFooterRefreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true after a load starts takes the rest of the gesture from the child list.
        return checkPullUp(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returns true so the layout keeps getting events after it has intercepted the gesture.
        checkPullUp(e);
        return true;
    }

    /**
     * 到底部后向上拖动超过touchSlop时开始加载，返回true拦截本次手势
     */
    private boolean checkPullUp(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Fires when the finger has moved up more than the touch slop since ACTION_DOWN,
                // loading is enabled and idle, a listener is set, and nothing inside can scroll
                // further down.
                if (mLastY - e.getY() > mTouchSlop && mEnableLoadMore && !mFooterRefreshing
                        && mOnFooterRefreshListener != null && !canScrollDown(this)) {
                    mFooterRefreshing = true;
                    mOnFooterRefreshListener.onFooterRefresh(this);
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 可见的列表或滚动视图是否还没到底部
     */
    private static boolean canScrollDown(View v) {
        // Hidden or gone views never count as scrollable, so a hidden list does not block loading.
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v instanceof AbsListView) {
            AbsListView list = (AbsListView) v;
            int count = list.getCount();
            // An empty list counts as already at the bottom, so pulling up on it starts a load.
            if (count == 0) {
                return false;
            }
            View last = list.getChildAt(list.getChildCount() - 1);
            // The list can still scroll if its last item is not visible yet, or if the last
            // child's bottom lies below the inner bottom edge; in a 1000 px list with no padding,
            // a last row ending at 1040 px is still scrollable.
            return list.getLastVisiblePosition() < count - 1 || last == null
                    || last.getBottom() > list.getHeight() - list.getPaddingBottom();
        }
        // For other views, such as a ScrollView, the platform check for downward scrolling is
        // used.
        if (v.canScrollVertically(1)) {
            return true;
        }
        // Checks children depth first; if any visible descendant can still scroll down, the pull
        // is left to it.
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
