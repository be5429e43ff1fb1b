/*
 * Screen for posting a class-life entry with text and an optional picture, hosted by
 * MyClassDetailActivity. The picture buttons ask the activity to open the camera or a gallery
 * picker, and onActivityResult turns the returned file into a URI for the horizontal preview list
 * and keeps its path. Submitting with a path first fetches an upload token and sends the
 * compressed image with UploadManager. It then builds the picture URL from the returned key and
 * calls uploadContent, which posts the text and URL; without a path it posts the text directly. On
 * success the fragment removes itself and shows the activity's upFragment after one second.
 */
package com.galdabex.homeandschool.fragment.myclass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.activities.MyClassDetailActivity;
import com.galdabex.homeandschool.adapter.PhotoSelectIMGAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.config.Constants;
import com.galdabex.homeandschool.tool.ImageCompress;
import com.galdabex.homeandschool.tool.PhotoSelectUtil;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.MyRecyclerView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class ClassLifeSubmitFragment extends BaseFragment {

	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.headTitleView)
	TextView headTitleView;
	@Bind(R.id.title_edit_btn)
	TextView titleEditBtn;
	@Bind(R.id.upPhotoImageView)
	ImageView upPhotoImageView;
	@Bind(R.id.addPhotoImageView)
	ImageView addPhotoImageView;
	@Bind(R.id.photoSelectGallery)
	MyRecyclerView photoSelectGallery;
	@Bind(R.id.lifeSubmitBtn)
	Button lifeSubmitBtn;
	@Bind(R.id.content)
	EditText content;

	MyClassDetailActivity activity;
	/**
	 * Name returned by activity.startCamera, read again when the camera result arrives.
	 */
	String fileName;
	/**
	 * Path of the most recently returned picture; only this one is uploaded, and null means the
	 * submit posts text only.
	 */
	String path;
	/**
	 * Image URL built from the upload key; while it stays null no pic parameter is sent.
	 */
	String pic;

	PhotoSelectIMGAdapter adapter;
	/**
	 * Bound to the looper of the thread that constructs the fragment; used to delay closing the
	 * screen after a successful post.
	 */
	Handler handler = new Handler();

	public ClassLifeSubmitFragment() {

	}

	@Override
	public void initView() {
		// The cast requires the host to be MyClassDetailActivity, whose fragments and picture
		// helpers are used throughout.
		activity = (MyClassDetailActivity) getActivity();
		headTitleView.setText("发布课间生活");
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		photoSelectGallery.setLayoutManager(linearLayoutManager);
		adapter = new PhotoSelectIMGAdapter(activity);
		photoSelectGallery.setAdapter(adapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_class_life_submit_main;
	}

	@Override
	public void initEvent() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@OnClick({R.id.backBtn, R.id.upPhotoImageView, R.id.addPhotoImageView})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.backBtn:
				// Closes this screen by removing the activity's lifeSubmitFragment and revealing
				// upFragment.
				activity.getSupportFragmentManager().beginTransaction().remove(activity.lifeSubmitFragment)
						.show(activity.upFragment).commit();
				break;
			case R.id.upPhotoImageView:
				fileName = activity.startCamera();
				break;
			case R.id.addPhotoImageView:
				activity.startPhotoSelect();
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == activity.RESULT_OK) {
			// Code 1000 is handled as the camera result, found by the saved fileName under
			// Constants.cachedir; 1001 is the picker result, whose path PhotoSelectUtil resolves
			// from data.
			if (requestCode == 1000) {
				path = Constants.cachedir + fileName;
				File file = new File(path);
				Uri uri = Uri.fromFile(file);
				adapter.setOneEntry(uri.toString());
			} else if (requestCode == 1001) {
				path = PhotoSelectUtil.getPath(activity, data);
				File file = new File(path);
				Uri uri = Uri.fromFile(file);
				adapter.setOneEntry(uri.toString());
			}
			// super runs only for RESULT_OK; cancelled results are dropped without touching path.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Attaches the @Bind fields and @OnClick handlers to the view the base class created;
		// onDestroyView undoes this.
		ButterKnife.bind(this, view);
		return view;
	}

	@OnClick(R.id.lifeSubmitBtn)
	public void onClick() {
		if (path != null) {
			RequestUtil.getIntance().executeFromGet(activity, "https://api.example/qiniu_token", new HashMap<String
					, String>(), new
					RequestUtil.CallBack() {
				@Override
				public void executeResult(String response) {
					// The token response must carry a token field, which authorizes the single put
					// below.
					String token = JSON.parseObject(response).getString("token");
					UploadManager uploadManager = new UploadManager();
					// A null key leaves the object name to the storage service; it is read back
					// from the completion response.
					uploadManager.put(ImageCompress.getCompressImageArray(path), null, token, new UpCompletionHandler
							() {
						@Override
						public void complete(String key, ResponseInfo info, org.json.JSONObject
								response) {
							// a failed upload gives no response; the content is then sent without a picture
							if (response != null) {
								try {
									pic = "http://images.example/" + response.getString("key");
								} catch (JSONException e) {

								}
							}
							// Called after every completion, successful or not, so the text is
							// posted even when the picture failed.
							uploadContent();
						}
					}, null);
				}
			});
		} else {
			uploadContent();
		}
	}

	private void uploadContent() {
		String con = content.getText().toString().trim();
		// Trimmed empty text stops the post with a prompt, even if a picture was already uploaded.
		if ("".equals(con)) {
			Toast.makeText(activity, "请输入发布内容", Toast.LENGTH_SHORT).show();
		} else {
			Map<String, String> map = new HashMap<String, String>();
			map.put("content", con);
			if (pic != null) {
				map.put("pic", pic);
			}
			RequestUtil.getIntance().executeFromPost(activity, "https://api.example/parentapi/addmylife?token=" + UserUtil.getToken
					(activity), map, new RequestUtil.CallBack() {
				@Override
				public void executeResult(String response) {
					// Only status "1" counts as success; any other or missing value shows the
					// failure toast.
					String status = JSON.parseObject(response).getString("status");
					if ("1".equals(status)) {
						Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
						// Waits 1000 ms, then removes this screen the same way the back button
						// does.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								activity.getSupportFragmentManager().beginTransaction()
										.remove(activity.lifeSubmitFragment).
										show(activity.upFragment).commit();
							}
						}, 1000);
					} else {
						Toast.makeText(activity, "发布失败", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}
}
