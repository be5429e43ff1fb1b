/*
 * Shows a class's notices as list rows, drawing on the entries in the inherited allList. A parent
 * can confirm a notice from its row. getView recycles rows through a ViewHolder, fills the text
 * fields and shows a confirm button only for unconfirmed notices. Pressing the button sends a GET
 * request with the user's token and the notice id. On a success status, the entry is marked
 * confirmed in allList and the list is refreshed, which redraws the row with the button hidden.
 */
package com.galdabex.homeandschool.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.activities.MyClassDetailActivity;
import com.galdabex.homeandschool.entity.myclass.ClassNoticeEntity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class ClassNoticeAdapter extends MBaseAdapter<ClassNoticeEntity> {

    /**
     * Supplies the inflater context, the token lookup and the request context, and is where toasts
     * are shown.
     */
    MyClassDetailActivity activity;

	public ClassNoticeAdapter(MyClassDetailActivity activity) {
	    this.activity = activity;
	}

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
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	    ViewHolder holder;
		// A new row is inflated and its holder is stored as the view's tag. A recycled row reuses
		// the holder from its tag, so every field below must be reset for the current notice.
		if(convertView == null){
			convertView = LayoutInflater.from(activity).inflate(R.layout.listview_class_notice_item, parent,false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder =  (ViewHolder) convertView.getTag();
		}
		final ClassNoticeEntity see = allList.get(position);
		
		holder.noticeTitle.setText(see.getNoticeTitle());
		holder.noticeTime.setText(see.getNoticeTime());
		holder.noticeContent.setText(see.getNoticeContent());
		holder.noticeName.setText(see.getName());
		
		// The button shows only when the confirm flag is exactly the string "0". Any other value,
		// null included, hides it. The hide branch is needed because a recycled row may still show
		// the button from an earlier notice.
		if("0".equals(see.getConfirm())){
			holder.noticeEnsure.setVisibility(View.VISIBLE);
			holder.noticeEnsure.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("token", UserUtil.getToken(activity));
					map.put("id", see.getNoticeID());
					
					RequestUtil.getIntance().executeFromGet(activity, "https://homeschool.example/parentapi/confirmnotice", map, new RequestUtil.CallBack() {
						
						@Override
						public void executeResult(String result) {
							// An empty response is ignored. A parsed object that is null is also
							// skipped before its fields are read.
							if(!"".equals(result)){
								JSONObject object = JSON.parseObject(result);
								if(object != null){
									// Only a status of "1" marks the entry confirmed.
									// notifyDataSetChanged then redraws the row, and on that pass
									// the flag is "1", so the button is hidden.
									if("1".equals(object.getString("status"))){
										ClassNoticeEntity see = allList.get(position);
										see.setConfirm("1");
										allList.set(position,see);
										ClassNoticeAdapter.this.notifyDataSetChanged();
									}
									// The server's msg is shown whether or not the status was "1".
									Toast.makeText(activity, object.getString("msg"), Toast.LENGTH_SHORT).show();
								}
							}
						}
					});
					
				}
			});
		}else{
			holder.noticeEnsure.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	/**
	 * The fields are filled by the generated ViewBinder when ButterKnife.bind runs in the
	 * constructor.
	 */
	static class ViewHolder {
		 @Bind(R.id.noticeTitle) TextView noticeTitle;
		 @Bind(R.id.noticeTime) TextView noticeTime;
		 @Bind(R.id.noticeName) TextView noticeName;
		 @Bind(R.id.noticeContent) TextView noticeContent;
		 @Bind(R.id.noticeEnsure) Button noticeEnsure;
		
		    ViewHolder(View view) {
		        ButterKnife.bind(this, view);
		    }
	}
}
