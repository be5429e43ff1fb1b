/*
 * Shows a club sign-up form, prefills it from the server, collects up to five photos and submits
 * them. initView sets up a horizontal photo strip and reads the club entity from the arguments;
 * initData fetches the applicant's details into the edit texts. Photo paths land in fileNames
 * through onActivityResult, and index counts them. On sign-up the fragment fetches an upload
 * token, uploads the photos one after another in nested callbacks, swaps each local path for its
 * remote URL, then posts the list in uploadContent. The camera, the picker and fragment switching
 * all go through the host MySchollDetailActivity.
 */
package com.galdabex.homeandschool.fragment.myscholl;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.adapter.PhotoSelectIMGAdapter;
import com.galdabex.homeandschool.base.BaseFragment;
import com.galdabex.homeandschool.config.Constants;
import com.galdabex.homeandschool.entity.myscholl.CommunityEntity;
import com.galdabex.homeandschool.tool.ImageCompress;
import com.galdabex.homeandschool.tool.PhotoSelectUtil;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.MyRecyclerView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class CommunityRegisterFragment extends BaseFragment{

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.nameContent)
    EditText nameContent;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.ageContent)
    EditText ageContent;
    @Bind(R.id.classify)
    TextView classify;
    @Bind(R.id.classifyContent)
    EditText classifyContent;
    @Bind(R.id.telephone)
    TextView telephone;
    @Bind(R.id.telephoneContent)
    EditText telephoneContent;
    @Bind(R.id.specialty)
    TextView specialty;
    @Bind(R.id.specialtyContent)
    EditText specialtyContent;
    @Bind(R.id.haveOther)
    TextView haveOther;
    @Bind(R.id.haveOtherContent)
    EditText haveOtherContent;
    @Bind(R.id.coa)
    TextView coa;
    @Bind(R.id.upPhotoImageView)
    ImageView upPhotoImageView;
    @Bind(R.id.addPhotoImageView)
    ImageView addPhotoImageView;
    @Bind(R.id.photoSelectGallery)
    MyRecyclerView photoSelectGallery;
    @Bind(R.id.signUpBtn)
    ImageButton signUpBtn;

    /**
     * Host activity, cast once in initView. The fragment must be attached to
     * MySchollDetailActivity or the cast fails.
     */
    MySchollDetailActivity activity;

    PhotoSelectIMGAdapter adapter;

    /**
     * Name of the camera output file returned by startCamera. onActivityResult joins it to the
     * cache directory when request 1000 comes back.
     */
    String fileName;
    /**
     * Holds up to five photos in pick order: local paths first, each replaced by its remote URL
     * once its upload answers. The first null slot marks the end of the list for both the upload
     * chain and uploadContent.
     */
    String[] fileNames = new String[5];
    /**
     * Count of photos picked so far, and so the next free slot in fileNames. The click handlers
     * refuse new picks once it reaches 5.
     */
    int index = 0;
    /**
     * The club being joined. Its id forms the submit URL in uploadContent.
     */
    CommunityEntity communityEntity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myscholl_community_register;
    }

    @Override
    public void initView() {
        activity = (MySchollDetailActivity) getActivity();
        headTitleView.setText("社团报名");
        // A horizontal layout manager lays the picked photos out as a sideways strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoSelectGallery.setLayoutManager(linearLayoutManager);
        adapter= new PhotoSelectIMGAdapter(activity);
        photoSelectGallery.setAdapter(adapter);
        // The arguments must hold the entity under "object", because uploadContent reads its id.
        communityEntity = getArguments().getParcelable("object");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        Map<String,String> parameter = new HashMap<>();
        parameter.put("token", UserUtil.getToken(activity));
        // The callback fills the form on success. Empty bodies and non-"1" statuses leave the
        // fields as they are.
        RequestUtil.getIntance().executeFromGet(activity, "https://api.school-app.example/college_api/applyinfo", parameter, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                if(!"".equals(result)){
                    JSONObject jsonObject = JSON.parseObject(result);
                    // A status of "1" is the success case. Anything else skips the student fields.
                    if(jsonObject!=null&&"1".equals(jsonObject.getString("status"))){
                        // The student record arrives as a nested JSON string and has to be parsed
                        // a second time.
                        JSONObject student = JSON.parseObject(jsonObject.getString("student"));
                        nameContent.setText(student.getString("name"));
                        ageContent.setText(student.getString("age"));
                        telephoneContent.setText(student.getString("mobile"));
                        // The specialty comes from the top-level object, not from the student
                        // record.
                        specialtyContent.setText(jsonObject.getString("specialty"));
                    }
                    // This line sits outside the status check, so it runs for any non-empty body.
                    haveOtherContent.setText(jsonObject.getString("apply"));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops the view references, so the hidden or destroyed fragment
        // keeps no views.
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all four views and branches on the clicked view's id.
     */
    @OnClick({R.id.backBtn, R.id.upPhotoImageView, R.id.addPhotoImageView, R.id.signUpBtn})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backBtn: //返回上一级
                // Swaps fragments with hide and show instead of popping a back stack. This
                // fragment stays alive and keeps its fileNames and index.
                activity.getSupportFragmentManager().beginTransaction().hide(activity.nextnextFragment).show(activity.nextFragment).commit(); //显示出后者，隐藏当前对象
                break;
            case R.id.upPhotoImageView:  //调用拍照功能
                // index above 4 means all five slots are used. With index 5, the user sees the
                // toast and the camera is not started.
                if(index>4)
                    Toast.makeText(activity, "最多上传五张哦!", Toast.LENGTH_SHORT).show();
                else
                    fileName = activity.startCamera();
                break;
            case R.id.addPhotoImageView:  //从相册选择
                if(index>4)
                    Toast.makeText(activity, "最多上传五张哦!", Toast.LENGTH_SHORT).show();
                else
                    activity.startPhotoSelect();
                break;
            case R.id.signUpBtn:   //提交报名

                // A null first slot means no photo was picked, so the form is submitted at once
                // with an empty pics value.
                if(fileNames[0]!=null){
                    // The dialog stays up until the last upload in the chain answers.
                    final ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.show();
                    RequestUtil.getIntance().executeFromGet(activity, "http://api.school-app.example/qiniu_token",new HashMap<String,String>(),
                            new RequestUtil.CallBack() {
                                @Override
                                public void executeResult(String result) {
                                    JSONObject object = JSON.parseObject(result);
                                    // The same token and UploadManager are reused for every upload
                                    // in the chain.
                                    final String token = object.getString("token");
                                    final UploadManager uploadManager = new UploadManager();
                                    // Compressed bytes are uploaded with a null key. The stored
                                    // key is read back from the response.
                                    uploadManager.put(ImageCompress.getCompressImageArray(fileNames[0]), null, token, new UpCompletionHandler() {
                                        @Override
                                        public void complete(String s, ResponseInfo responseInfo, org.json.JSONObject jsonObject) {
                                            try {
                                                // If the response carries no JSON, the slot keeps
                                                // its local path, and uploadContent's "http" check
                                                // leaves it out.
                                                if (jsonObject != null)
                                                    fileNames[0] = "http://cdn.school-app.example/"+jsonObject.getString("key");
                                            } catch (JSONException e) {
                                            }
                                            // The chain stops at the first empty slot. With two
                                            // photos it uploads slot 0, then slot 1, finds slot 2
                                            // null, dismisses the dialog and submits.
                                            if(fileNames[1]==null){
                                                dialog.dismiss();
                                                uploadContent();
                                            }else{
                                                // Each nested step repeats the same pattern for the
                                                // next slot, because an upload can only start after
                                                // the previous callback runs.
                                                uploadManager.put(ImageCompress.getCompressImageArray(fileNames[1]), null, token, new UpCompletionHandler() {
                                                    @Override
                                                    public void complete(String s, ResponseInfo responseInfo, org.json.JSONObject jsonObject) {
                                                        try {
                                                            if (jsonObject != null)
                                                                fileNames[1] = "http://cdn.school-app.example/"+jsonObject.getString("key");
                                                        } catch (JSONException e) {
                                                        }
                                                        if(fileNames[2]==null){
                                                            dialog.dismiss();
                                                            uploadContent();
                                                        }else{
                                                            uploadManager.put(ImageCompress.getCompressImageArray(fileNames[2]), null, token, new UpCompletionHandler() {
                                                                @Override
                                                                public void complete(String s, ResponseInfo responseInfo, org.json.JSONObject jsonObject) {
                                                                    try {
                                                                        if (jsonObject != null)
                                                                            fileNames[2] = "http://cdn.school-app.example/"+jsonObject.getString("key");
                                                                    } catch (JSONException e) {
                                                                    }
                                                                    if(fileNames[3]==null){
                                                                        dialog.dismiss();
                                                                        uploadContent();
                                                                    }else{
                                                                        uploadManager.put(ImageCompress.getCompressImageArray(fileNames[3]), null, token, new UpCompletionHandler() {
                                                                            @Override
                                                                            public void complete(String s, ResponseInfo responseInfo, org.json.JSONObject jsonObject) {
                                                                                try {
                                                                                    if (jsonObject != null)
                                                                                        fileNames[3] = "http://cdn.school-app.example/"+jsonObject.getString("key");
                                                                                } catch (JSONException e) {
                                                                                }
                                                                                if(fileNames[4]==null){
                                                                                    dialog.dismiss();
                                                                                    uploadContent();
                                                                                }else{
                                                                                    // Slot 4 is the last one, so after it the chain
                                                                                    // always dismisses the dialog and submits.
                                                                                    uploadManager.put(ImageCompress.getCompressImageArray(fileNames[4]), null, token, new UpCompletionHandler() {
                                                                                        @Override
                                                                                        public void complete(String s, ResponseInfo responseInfo, org.json.JSONObject jsonObject) {
                                                                                            try {
                                                                                                if (jsonObject != null)
                                                                                                    fileNames[4] = "http://cdn.school-app.example/"+jsonObject.getString("key");
                                                                                            } catch (JSONException e) {
                                                                                            }
                                                                                            dialog.dismiss();
                                                                                            uploadContent();
                                                                                        }
                                                                                    }, null);
                                                                                }

                                                                            }
                                                                        }, null);
                                                                    }
                                                                }
                                                            }, null);
                                                        }
                                                    }
                                                }, null);
                                            }
                                        }
                                    }, null);

                                }
                            });
                }else{
                    // Without photos there is nothing to upload, so the form posts straight away.
                    uploadContent();
                }
                break;
        }
    }

    /**
     * Posts the uploaded photo URLs as one comma-separated "pics" value to the club's apply
     * endpoint.
     */
    private void uploadContent () {
        Map<String,String> parameter = new HashMap<>();
        String pics="";
        // The loop stops at the first null. For example, [url1, /local/b.jpg, url3, null, null]
        // gives ",url1,url3".
        for (int i = 0; i < fileNames.length; i++) {
            // a picture whose upload failed is left out
            if(fileNames[i] != null && fileNames[i].startsWith("http"))
                pics = pics +","+fileNames[i];
            else if(fileNames[i] == null)
                break;
        }
        // The leading comma is cut off, so ",url1,url3" becomes "url1,url3". The empty case is
        // skipped because substring(1) on "" would throw.
        if(!"".equals(pics)){
            pics = pics.substring(1);
        }
        parameter.put("pics", pics);
        // The club id and the token go in the URL; only pics is sent as a POST field.
        RequestUtil.getIntance().executeFromPost(activity, "https://api.school-app.example/college_api/updateapply/"+communityEntity.getId()+"?token="+UserUtil.getToken(activity), parameter, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                JSONObject jsonObject = JSON.parseObject(result);
                // The server's msg is shown whatever the outcome, so the user sees success or
                // error text alike.
                Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. A cancelled camera or picker leaves index and
        // fileNames unchanged.
        if(resultCode == activity.RESULT_OK){
            // Request 1000 is the camera. Its file is the cache directory plus the name saved when
            // the camera was started.
            if(requestCode == 1000){
                fileNames[index] = Constants.cachedir + fileName;
                File file = new File(fileNames[index]);
                Uri uri = Uri.fromFile(file);
                // The strip shows the photo through a file URI built from the stored path.
                adapter.addOneEntry(uri.toString());
                // index advances only after the slot is filled, so it always points at the next
                // free slot.
                index++;
            }else if(requestCode == 1001){
                // Request 1001 is the gallery. Its path is resolved from the returned intent.
                fileNames[index] = PhotoSelectUtil.getPath(activity, data);
                File file = new File(fileNames[index]);
                Uri uri= Uri.fromFile(file);
                adapter.addOneEntry(uri.toString());
                index++;
            }
            // super is called only for successful results.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
