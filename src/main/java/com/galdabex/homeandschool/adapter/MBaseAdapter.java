package com.galdabex.homeandschool.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base of the list adapters: holds the rows in allList and lets callers replace or extend them.
 * The given lists are copied, so a caller may clear and refill its own list afterwards.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {
    protected ArrayList<T> allList = new ArrayList<T>();

    @Override
    public int getCount() {
        return allList.size();
    }

    @Override
    public Object getItem(int position) {
        return allList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public T getEntity(int position) {
        return allList.get(position);
    }

    // reset
    public void setArrayList(ArrayList<T> alst) {
        if (alst != null) {
            allList = new ArrayList<T>(alst);
            notifyDataSetChanged();
        }
    }

    // index -1 appends at the end
    public void addArrayList(int index, ArrayList<T> alst) {
        if (alst != null) {
            if (index > -1) {
                allList.addAll(index, alst);
            } else {
                allList.addAll(alst);
            }
            notifyDataSetChanged();
        }
    }

    public void addEntity(T entity) {
        allList.add(entity);
        notifyDataSetChanged();
    }
}
