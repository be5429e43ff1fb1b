/*
 * Shows the list of excellent homework. initView sets the title and attaches an adapter that is
 * empty at first. initData then sends a GET request with the user's token. The callback parses the
 * "data" array into mData, one string map per item, and refreshes the list; if no items came back,
 * it shows the empty layout instead. The adapter reads mData by position to fill each row, loads
 * the homework image with Picasso, and handles three actions: liking (through goodAtHomework,
 * which sends a second request), opening the image URL, and a forward button that only shows a
 * toast.
 */
package com.galdabex.homeandschool.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.squareup.picasso.Picasso;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优秀作业
 *
 */
public class ExcellentHomeworkActivity extends BaseActivity{
	/**
	 * These fields are not private because the generated ViewBinder assigns them directly.
	 */
	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.headTitleView)
	TextView headTitleView;
	@Bind(R.id.mListViews)
	ListView mListViews;
	@Bind(R.id.emptyLayout)
	LinearLayout emptyLayout;
	
	//Fields
	private Context mContext;
	/**
	 * Holds one map per homework item, with keys named after the JSON fields. The request callback
	 * appends to it and the adapter reads it by position. It is never cleared, so a second
	 * getDataFromServer call would add every item again.
	 */
	private List<HashMap<String, String>> mData = new ArrayList<HashMap<String,String>>();
	private MyAdapter mAdapter;  //适配器
	
	//网络请求返回信息
	private String mMsg;
	
	
	
	@Override
	public int getLayoutId() {
		// The generated binder requires this layout to contain backBtn, headTitleView, mListViews
		// and emptyLayout.
		return R.layout.activity_common_list;
	}

	@Override
	public void initView() {
		// This must be set before MyAdapter is built, because the adapter's inflater is created
		// from mContext when the adapter is constructed.
		mContext = ExcellentHomeworkActivity.this;
		
		//设置Title
		headTitleView.setText("优秀作业");
		
		//先设置一个空的适配器,待请求到数据后再更新
		mAdapter = new MyAdapter();
		// getCount is 0 at this point, so the list shows no rows until the callback fills mData
		// and calls notifyDataSetChanged.
		mListViews.setAdapter(mAdapter);
	}

	@Override
	public void initEvent() {
		
	}

	@Override
	public void initData() {
		getDataFromServer();
	}
	
	/**
	 * 访问网络,获取数据
	 */
	private void getDataFromServer() {
		// The token goes in the query string, so the parameter map passed below stays empty.
		String url = "https://api.school.example/parentapi/outstandingtask?token=" + UserUtil.getToken(mContext);
		HashMap<String, String> map = new HashMap<String, String>();
		RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack(){

			@Override
			public void executeResult(String result) {
				try {
					JSONObject mResult = new JSONObject(result);
					// optInt returns 0 when "status" is missing, so a reply without that key takes
					// the error branch. optString then gives "" for a missing "msg", which shows
					// an empty toast.
					if(mResult.optInt("status") == 1){
						//获取数组
						JSONArray mArray = mResult.optJSONArray("data");
						// If "data" is missing or not an array, optJSONArray returns null, the
						// loop runs zero times, and the empty-view branch below is taken.
						for(int i = 0; mArray != null && i < mArray.length(); i++){
							HashMap<String, String> map = new HashMap<String, String>();
							JSONObject mObject = (JSONObject) mArray.get(i);
							// optString returns "" for a missing key, so every map holds all
							// twelve keys with non-null values. getView depends on this when it
							// calls get("status").equals.
							map.put("id", mObject.optString("id"));
							map.put("teacher_id", mObject.optString("teacher_id"));
							map.put("title", mObject.optString("title"));
							map.put("content", mObject.optString("content"));
							map.put("oa_pic", mObject.optString("oa_pic"));
							map.put("aupports", mObject.optString("aupports"));
							map.put("created_at", mObject.optString("created_at"));
							map.put("remark", mObject.optString("remark"));
							map.put("class_id", mObject.optString("class_id"));
							map.put("studentnum", mObject.optString("studentnum"));
							map.put("name", mObject.optString("name"));
							map.put("status", mObject.optString("status"));
							mData.add(map);
						}
						
						//更新适配器
						if(mData.size() > 0){
							mAdapter.notifyDataSetChanged();
						}else{
							// The empty view is only set when nothing was parsed. When rows exist,
							// emptyLayout's visibility is left as it is.
							mListViews.setEmptyView(emptyLayout);
						}
					}else{
						//信息获取错误
						mMsg = mResult.optString("msg");
						Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					// A reply that is not valid JSON is only logged, and the list keeps whatever
					// it showed before.
					e.printStackTrace();
				}
			}
		});
	}
	
	
	
	/**
	 * 自定义适配器
	 */
	class MyAdapter extends BaseAdapter{
		/**
		 * Created once per adapter from mContext, which is why the adapter has to be built after
		 * initView assigns mContext.
		 */
		private LayoutInflater inflater = LayoutInflater.from(mContext);
		
		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just the position, so ids are stable only while mData keeps its order.
			return position;
		}
		
		

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// A recycled row arrives with its holder stored as the tag, so the findViewById work
			// in ButterKnife.bind runs only for newly inflated rows.
			if(convertView == null){
				convertView = inflater.inflate(R.layout.item_excellent_homework, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			
			/**
			 * 设置控件内容
			 */
			if(null != mData.get(position).get("oa_pic") && !mData.get(position).get("oa_pic").equals("")){
				//图片
				holder.homeworkImageView.setVisibility(View.VISIBLE);
				//加载图片
				Picasso.with(mContext).load(mData.get(position).get("oa_pic")).into(holder.homeworkImageView);
			}else{
				// Hiding the image matters for recycled rows: a row that had a picture, reused for
				// an item without oa_pic, would otherwise still show the old image.
				holder.homeworkImageView.setVisibility(View.GONE);
			}
			//老师名称
			holder.teacherNameView.setText(mData.get(position).get("name"));
			//评论时间
			holder.commentTimeView.setText(mData.get(position).get("created_at"));
			//评论内容
			holder.homeworkCommentView.setText(mData.get(position).get("remark"));
			//是否点赞
			if(mData.get(position).get("status").equals("0")){
				//未点赞
				holder.goodView.setText("点赞");
				// goodView's clickable flag is toggled, but the like action itself hangs off
				// goodBtn's listener.
				holder.goodView.setClickable(true);
				//点赞按钮
				holder.goodBtn.setOnClickListener(new View.OnClickListener() {
					// The like is sent, and the item is marked "1" in mData at once, before the
					// server answers. Re-rendering the row therefore shows it as liked even if the
					// request fails.
					@Override
					public void onClick(View v) {
						//点击事件
						goodAtHomework(mData.get(position).get("id"));
						
						//设置显示，记下已点赞，不再发送
						mData.get(position).put("status", "1");
						holder.goodView.setText("已点赞");
						holder.goodView.setClickable(false);
						// Removing the listener makes a second tap on the same row do nothing. The
						// stored status "1" then keeps later renders in the else branch.
						holder.goodBtn.setOnClickListener(null);
						
					}
				});
			}else{
				//已点赞，复用的行去掉上一条的点赞监听
				holder.goodView.setText("已点赞");
				holder.goodView.setClickable(false);
				// Example: a row view last used for unliked position 7, now reused for liked
				// position 2, would otherwise keep a listener that likes item 7's id.
				holder.goodBtn.setOnClickListener(null);
			}
			
			//下载按钮
			holder.downloadBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// oa_pic is checked again at tap time, using the final position captured when
					// the row was rendered.
					if(null != mData.get(position).get("oa_pic") && !mData.get(position).get("oa_pic").equals("")){
						//图片
						Uri uri = Uri.parse(mData.get(position).get("oa_pic"));
						// ACTION_VIEW with the image URL lets the system choose an app to open it;
						// nothing is downloaded by this code.
						Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
						mContext.startActivity(downloadIntent);
					}else{
						Toast.makeText(mContext, "没有可以下载的作业", Toast.LENGTH_SHORT).show();
					}
				}
			});
			
			//转发，暂不做
			holder.forwardBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The forward button only shows a placeholder toast.
					Toast.makeText(mContext, "敬请期待", Toast.LENGTH_SHORT).show();
				}
			});
			
			return convertView;
		}
		
		
		
		
		/**
		 * Caches the eight row views so getView does not look them up on every render.
		 */
		class ViewHolder{
			@Bind(R.id.teacherNameView)
			TextView teacherNameView;   //老师姓名
			@Bind(R.id.commentTimeView)
			TextView commentTimeView;   //老师评论时间
			@Bind(R.id.homeworkImageView)
			ImageView homeworkImageView;   //作业图片
			@Bind(R.id.homeworkCommentView)
			TextView homeworkCommentView;   // 老师评论
			@Bind(R.id.downloadBtn)
			LinearLayout downloadBtn;   //下载提交的作业
			@Bind(R.id.goodBtn)
			LinearLayout goodBtn;  //点赞
			@Bind(R.id.forwardBtn)
			LinearLayout forwardBtn;  //转发
			@Bind(R.id.goodView)
			TextView goodView;  //点赞还是已点赞
			
			ViewHolder(View view){
				// Uses the generated ExcellentHomeworkActivity$MyAdapter$ViewHolder$$ViewBinder to
				// fill the fields from the row view.
				ButterKnife.bind(this, view);
			}
		}
	}
	
	/**
	 * 点赞
	 */
	public void goodAtHomework(String id){
		// The token and item id go in the parameter map, unlike the list request, which puts the
		// token in the URL.
		String url = "https://api.school.example/parentapi/dianzan";
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("token", UserUtil.getToken(mContext));
		map.put("id", id);
		RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack(){

			@Override
			public void executeResult(String result) {
				try {
					JSONObject mResult = new JSONObject(result);
					// Only status 1 counts as success. Either way, the row was already marked
					// liked locally in getView.
					if(mResult.optInt("status") == 1){
						//点赞成功
						Toast.makeText(mContext, "已点赞", Toast.LENGTH_SHORT).show();
					}else{
						//点赞失败
						mMsg = mResult.optString("msg");
						// mMsg is shared with the list request's error branch and simply holds the
						// last server message.
						Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
	//Button监听事件
	@OnClick({R.id.backBtn})
	public void onClick() {
		// Called through the debouncing listener that the generated binder sets on backBtn.
		finish();
	}
	
	
	
	
	
	//----------------------------------极光推送，进入和停留的时候--------------------------//
	@Override
	protected void onResume() {
		super.onResume();
		// JPush is given the activity on every resume and pause, always after the superclass call,
		// so its statistics follow the screen's lifecycle.
		JPushInterface.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

}
