package com.galdabex.homeandschool.adapter;

import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;

/**
 * Rows of the suggestion lists: the writer's avatar and name and the suggestion, in the medal list's row.
 */
public class SchollSugessionAdapter extends SchollModalAdapter {
    public SchollSugessionAdapter(MySchollDetailActivity activity){
        super(activity);
    }
}
