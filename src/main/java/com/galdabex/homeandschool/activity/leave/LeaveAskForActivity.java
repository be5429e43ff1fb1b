/*
 * Collects a leave request made of a reason, a start time, an end time and optionally one picture,
 * and posts it to the server. initView sets the title, the default picker times and a horizontal
 * picture strip. initEvent opens date-time pickers that write into the time views. The camera and
 * gallery buttons start other activities, and onActivityResult records the chosen picture's path
 * and adds it to the strip. On submit, validate copies and checks the fields, the user confirms,
 * any picture is uploaded first, and only then does submitLeave send the form, so path, fileName
 * and pic carry state across these callbacks.
 */
package com.galdabex.homeandschool.activity.leave;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.adapter.PhotoSelectIMGAdapter;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.config.Constants;
import com.galdabex.homeandschool.tool.CommonUtil;
import com.galdabex.homeandschool.tool.CustomDialog;
import com.galdabex.homeandschool.tool.DateTimePickDialogUtil;
import com.galdabex.homeandschool.tool.ImageCompress;
import com.galdabex.homeandschool.tool.PhotoSelectUtil;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.MyRecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveAskForActivity extends BaseActivity {

	private LeaveAskForActivity mContext;
	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.headTitleView)
	TextView headTitleView;
	@Bind(R.id.leaveReasonView)
	EditText leaveReasonView;
	@Bind(R.id.leaveStartView)
	TextView leaveStartView;
	@Bind(R.id.leaveEndView)
	TextView leaveEndView;
	@Bind(R.id.submitBtn)
	TextView submitBtn;
	@Bind(R.id.startTimeBtn)
	LinearLayout startTimeBtn;
	@Bind(R.id.endTimeBtn)
	LinearLayout endTimeBtn;
	@Bind(R.id.cameraBtn)
	ImageView cameraBtn;
	@Bind(R.id.photoBtn)
	ImageView photoBtn;
	@Bind(R.id.photoSelectGallery)
	MyRecyclerView photoSelectGallery;
	/**
	 * Both picker defaults are the moment initView ran, formatted with the year, month and day
	 * markers. Nothing here updates them afterwards.
	 */
	private String initStartDateTime;
	private String initEndDateTime;
	// 请假原因
	private String leaveReason;
	// 请假开始时间
	private String leaveStart;
	private String leaveEnd;
	private String mMsg;
	/**
	 * Holds the path of the latest captured or picked picture and stays null until one arrives. A
	 * non-null value is what makes submit upload a picture first.
	 */
	private String path;
	/**
	 * Holds the name of the pending camera file; it is saved and restored with the instance state
	 * so onActivityResult can rebuild the path.
	 */
	private String fileName;
	/**
	 * Holds the uploaded picture's URL and stays empty when no upload gave a key. It is sent as
	 * uploadpic either way.
	 */
	private String pic="";
	private PhotoSelectIMGAdapter adapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_ask_for_leave;
	}

	@Override
	public void initView() {
		mContext = this;
		headTitleView.setText("我要请假");
		// 初始化原始时间
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		initStartDateTime = format.format(new Date());
		initEndDateTime = format.format(new Date());
		
		//设置RecyclerView横向滑动
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);  
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);  
		photoSelectGallery.setLayoutManager(linearLayoutManager);
		
		adapter = new PhotoSelectIMGAdapter(mContext);
		photoSelectGallery.setAdapter(adapter);
	}

	@Override
	public void initEvent() {
		// Returning false leaves the touch unconsumed. Checking ACTION_DOWN opens one picker per
		// press instead of one on every move event.
		startTimeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.e("test", "startTimeBtn");
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// 弹出日期，时间设置对话框
					DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(
							mContext, initStartDateTime);
					// The picker writes the chosen time into leaveStartView, where validate later
					// reads it back.
					dateTimePicKDialog.dateTimePicKDialog(leaveStartView, true);
				}
				return false;
			}
		});
		endTimeBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// 弹出日期，时间设置对话框
					DateTimePickDialogUtil endDateTimePicKDialog = new DateTimePickDialogUtil(
							mContext, initEndDateTime);
					endDateTimePicKDialog.dateTimePicKDialog(leaveEndView, true);
				}
				return false;
			}
		});
	}

	@Override
	public void initData() {

	}

	/**
	 * 提交数据
	 */
	private void submitLeave() {
		String url = "https://api.example/parentapi/addaskoff?token=" + UserUtil.getToken(mContext);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("reason", leaveReason);
		// This rewrites the displayed pattern "yyyy年MM月dd日 HH:mm" as "yyyy-MM-dd HH:mm": each year
		// and month marker becomes a dash and the day marker is dropped.
		map.put("start_time", leaveStart.replace("年", "-").replace("月", "-").replace("日", ""));
		map.put("end_time", leaveEnd.replace("年", "-").replace("月", "-").replace("日", ""));
		map.put("uploadpic", pic);
		RequestUtil.getIntance().executeFromPost(mContext, url, map,
				new RequestUtil.CallBack() {

					@Override
					public void executeResult(String result) {
						JSONObject mResult;
						try {
							mResult = new JSONObject(result);
							// Status 1 shows the server message and closes the screen. Any other
							// status shows the message and keeps the form open, and a body that is
							// not JSON is only printed.
							if (mResult.optInt("status") == 1) {
								mMsg = mResult
										.optString("msg");
								Toast.makeText(mContext, mMsg,
										Toast.LENGTH_SHORT).show();
								finish();
							} else {
								mMsg = mResult
										.optString("msg");
								Toast.makeText(mContext, mMsg,
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 数据校验
	 */
	private boolean validate() {
		// Copies all three fields into the members that submitLeave sends, then checks them in
		// order: reason, start, end. Only the first blank one gets a toast and a shake, and a
		// value that is empty after trimming counts as blank.
		boolean valid = false;
		leaveReason = leaveReasonView.getText().toString().trim();
		leaveStart = leaveStartView.getText().toString().trim();
		leaveEnd = leaveEndView.getText().toString().trim();
		if ("".equals(leaveReason)) {
			Toast.makeText(getApplication(), "请填写请假原因", Toast.LENGTH_SHORT).show();
			CommonUtil.startShakeAnim(mContext, leaveReasonView);
		} else if ("".equals(leaveStart)) {
			Toast.makeText(getApplication(), "请填写请假开始时间", Toast.LENGTH_SHORT)
					.show();
			CommonUtil.startShakeAnim(mContext, leaveStartView);
		} else if ("".equals(leaveEnd)) {
			Toast.makeText(getApplication(), "请填写请假结束时间", Toast.LENGTH_SHORT)
					.show();
			CommonUtil.startShakeAnim(mContext, leaveEndView);
		} else {
			valid = true;
		}
		return valid;
	}
	
	/**
	 * 拍照上传
	 */
	public String startCamera() {  
		 // 实例化Intent  
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
		 // 创建Date对象，获取当前时间  
		Date date = new Date();  
		 // 创建SimpleDateFormat对象，设置时间格式  
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");  
		 // 将当前时间转换为字符串  
		String time = format.format(date);  
		String fileName = time + ".jpg";
		File filePath = new File(Constants.cachedir);
		if(!filePath.exists()){
			filePath.mkdirs();
		}
		// With EXTRA_OUTPUT set, the camera app writes the full picture to this file under the
		// cache directory.
		File camerafile = new File(Constants.cachedir, fileName);
		Uri cameraUri = Uri.fromFile(camerafile);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);  
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		// Request code 1000 marks a camera result and 1001 marks a gallery result in
		// onActivityResult.
		startActivityForResult(intent, 1000);  
		 return fileName;
	} 
	
	/** 
	 * 相册上传
	 */  
	public void startPhotoSelect() {  
		// 实例化Intent  
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		// Accepts any image type; PhotoSelectUtil later resolves the returned data to a file path.
		intent.setType("image/*");
		// 启动Activity  
		startActivityForResult(intent, 1001);  
	}
	
	// 相机在前台时界面可能被系统重建，照片文件名要留下来
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("fileName", fileName);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Gets fileName back so that a camera result delivered after the activity was recreated
		// still finds its file.
		fileName = savedInstanceState.getString("fileName");
	}

	@Override 
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results leave path unchanged and skip the super call.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1000) {
				// Joins the directory and name without a separator, so this relies on
				// Constants.cachedir ending with one.
				path = Constants.cachedir + fileName;
				File file = new File(path);
				Uri uri = Uri.fromFile(file);
				// Each picture is added to the strip, but path keeps only the latest one, and that
				// is the only picture uploaded on submit.
				adapter.setOneEntry(uri.toString());
			} else if (requestCode == 1001) {
				path = PhotoSelectUtil.getPath(mContext, data);
				File file = new File(path);
				Uri uri = Uri.fromFile(file);
				adapter.setOneEntry(uri.toString());
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@OnClick({ R.id.cameraBtn, R.id.backBtn, R.id.photoBtn, R.id.submitBtn })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cameraBtn:
			// Keeps the returned name in the field, which onSaveInstanceState saves and
			// onActivityResult joins with the cache directory.
			fileName = startCamera();
			break;
		case R.id.photoBtn:
			startPhotoSelect();
			break;
		case R.id.submitBtn:
			if (validate()) {
				CustomDialog.showConfirmDialog(mContext, "您确定要提交请假吗？",
						new CustomDialog.Execute() {
							@Override
							public void executeResult() {
								// With a picture, this fetches an upload token, uploads the
								// compressed bytes and calls submitLeave from the completion
								// callback whatever the result. Without a picture it submits at
								// once.
								if (path != null) {
									//获取七牛token
									RequestUtil.getIntance().executeFromGet(mContext, "http://api.example/qiniu_token", new HashMap<String, String>(),
											new RequestUtil.CallBack() {
												
												@Override
												public void executeResult(String result) {
												    String token = JSON.parseObject(result).getString("token");
												    //执行图片上传
												    UploadManager uploadManager = new UploadManager();
												    // A null key lets the storage service choose the
												    // key, and the service returns it in the response.
												    uploadManager.put(ImageCompress.getCompressImageArray(path), null, token, new UpCompletionHandler() {
														
														@Override
														public void complete(String key, ResponseInfo info, JSONObject response) {
															try {
																// 上传失败时没有响应
																if (response != null) {
																	// The URL is the CDN base plus the returned key. If
																	// reading the key throws, pic keeps its earlier
																	// value and the leave is still submitted.
																	pic = "http://cdn.example/" + response.getString("key");
																}
															} catch (JSONException e) {}
															//执行请假信息提交
															submitLeave();
														}
													}, null);
												}
											});
								} else {
									//执行请假信息提交
									submitLeave();
								}


							}
						});
			}

			break;
		case R.id.backBtn:
			// Closes the screen without keeping anything entered.
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // This call and the one in onPause report each time the screen comes to the front or
	    // leaves it to the push SDK.
	    JPushInterface.onResume(this);
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    JPushInterface.onPause(this);
	}

}
