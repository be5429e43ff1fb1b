package com.galdabex.homeandschool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.entity.myscholl.EmailEntity;

import java.util.ArrayList;

/**
 * Rows of the headmaster mailbox, each showing the mail's title, when it was sent and whether the
 * headmaster has replied.
 */
public class PrincipalMailAdapter extends MBaseAdapter<EmailEntity> {
    MySchollDetailActivity activity;
    public PrincipalMailAdapter(MySchollDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CurrentHolder holder = null;
        if (convertView == null){
            holder = new CurrentHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.listview_myscholl_email_item, parent, false);
            holder.titleTV = (TextView)convertView.findViewById(R.id.emailItemTitleTV);
            holder.timeTV = (TextView)convertView.findViewById(R.id.emailItemTimeTV);
            holder.stateTV = (TextView)convertView.findViewById(R.id.emailItemStateTV);
            convertView.setTag(holder);
        }else{
            holder = (CurrentHolder)convertView.getTag();
        }
        EmailEntity see = allList.get(position);
        // Same as the detail view: a mail without a title shows "无主题".
        String title = see.getTitle();
        if (title == null || "".equals(title)) {
            title = "无主题";
        }
        holder.titleTV.setText(title);
        holder.timeTV.setText(see.getCreated_at());
        holder.stateTV.setText("1".equals(see.getIs_response()) ? "已回复" : "未回复");
        return convertView;
    }
    // reset, with a copy of the given list
    public void setAllList(ArrayList<EmailEntity> alst) {
        setArrayList(alst);
    }
    public class CurrentHolder {
        public TextView titleTV;
        public TextView timeTV;
        public TextView stateTV;
    }
}
