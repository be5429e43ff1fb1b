/*
 * Drives a list view from a private copy of the given items. For each row, getView asks
 * BaseAdapterHelper for a helper, which either reuses the helper stored on a recycled row or
 * inflates layoutResId anew. It then hands that helper and the item at the position to the
 * subclass's convert, which fills the row.
 */
package com.galdabex.homeandschool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a copy of the given items, each shown in a row inflated from one layout and
 * filled by convert.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutResId;
    private final List<T> data;

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // Because the items are copied, later changes to the caller's list never reach this
        // adapter; a null list throws here.
        this.data = new ArrayList<T>(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId);
        convert(helper, getItem(position));
        return helper.getView();
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);
}
