/*
 * Shows the parent's profile and lets the parent edit it. initData fetches the profile with a GET
 * and fills the name, age, phone, portrait and notification views along with the matching fields.
 * Row clicks then change those fields through edit dialogs, and the portrait row picks an image
 * from the camera or the gallery, recording its local file path. Save asks for confirmation. It
 * then either uploads the compressed image to obtain a CDN URL before posting the profile, or
 * posts the profile directly, and a successful post also updates the locally cached User.
 */
package com.galdabex.homeandschool.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;
import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.config.Constants;
import com.galdabex.homeandschool.entity.User;
import com.galdabex.homeandschool.tool.CustomDialog;
import com.galdabex.homeandschool.tool.ImageCompress;
import com.galdabex.homeandschool.tool.PhotoSelectUtil;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.TipsDialog;
import com.galdabex.homeandschool.view.portrait.CircularImage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改家长个人信息
 */
public class MyInfoActivity extends BaseActivity {
    // 头部控件
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.arrow_right_view)
    ImageView arrowRightView;
    // 头像
    @Bind(R.id.portraitView)
    CircularImage portraitView;
    @Bind(R.id.portraitBtn)
    RelativeLayout portraitBtn;
    // 姓名
    @Bind(R.id.nameView)
    TextView nameView;
    @Bind(R.id.nameBtn)
    RelativeLayout nameBtn;
    // 年龄
    @Bind(R.id.ageView)
    TextView ageView;
    @Bind(R.id.ageBtn)
    RelativeLayout ageBtn;
    // 电话号码
    @Bind(R.id.phoneView)
    TextView phoneView;
    @Bind(R.id.phoneBtn)
    RelativeLayout phoneBtn;
    // 消息提醒
    @Bind(R.id.is_prompt_on)
    ToggleButton isPromptOn;
    @Bind(R.id.messageNotifyBtn)
    RelativeLayout messageNotifyBtn;
    // 修改密码
    @Bind(R.id.modifyPwdView)
    TextView modifyPwdView;
    @Bind(R.id.modifyPwdBtn)
    RelativeLayout modifyPwdBtn;
    // 保存
    @Bind(R.id.saveBtn)
    Button saveBtn;

    /**
     * Set to this in initView; every request, toast and dialog below uses it, so those paths
     * depend on initView having run first.
     */
    private Activity mContext;
    private String name;            // 姓名
    private String age;             // 年龄
    private String phone;           // 电话
    private String portrait;        // 图片
    /**
     * After loading, this holds exactly "0" or "1", and every change to isPromptOn also updates
     * it.
     */
    private String isMessage;       // 是否接收消息(0 不接收，1 接收)
    private String mMsg;            // 提示信息

    private TipsDialog tipsDialog;
    /**
     * Screen width in pixels, passed to TipsDialog as the width of the portrait chooser.
     */
    private int width;
    /**
     * Local file of the newly chosen portrait; it stays null until a camera or gallery result
     * arrives, and only a non-empty value makes save upload an image first.
     */
    private String path;
    /**
     * The name returned by startCamera, kept so that the camera result can rebuild path.
     */
    private String fileName;
    public static final File FILE_SDCARD = Environment.getExternalStorageDirectory(); // 获取当前目录
    public static final String IMAGE_PATH = "school";
    /**
     * The "school" directory under the external storage root, computed once when the class loads.
     */
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initView() {
        mContext = this;
        headTitleView.setText("我的资料");
        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 获取状态栏高度
        Rect rect = new Rect();
        View views = getWindow().getDecorView();
        views.getWindowVisibleDisplayFrame(rect);
        // The visible-frame Rect above is filled but not read; only the width is kept.
        width = dm.widthPixels;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getMemberInfoFromServer();
    }

    /**
     * 从后台获取成员信息
     */
    private void getMemberInfoFromServer() {
        // GET request with the token passed as a parameter in the map.
        String url = "https://api.school.example/parentapi/profile";
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {

            @Override
            public void executeResult(String result) {
                JSONObject mResult;
                int status;
                try {
                    mResult = new JSONObject(result);
                    status = mResult.optInt("status");
                    // Status 1 marks success; any other status shows the server's msg as a toast.
                    if (status == 1) {
                        JSONObject mDataObject = mResult.optJSONObject("data");
                        JSONArray mArray = mDataObject.optJSONArray("data");
                        // The profile is the first element of the array at data.data.
                        JSONObject mInfoObject = (JSONObject) mArray.get(0);
                        name = mInfoObject.optString("name");
                        // getString throws JSONException when a key is missing; the catch below
                        // then skips the toggle and every view update, leaving earlier fields set
                        // but not shown.
                        age = mInfoObject.getString("age");
                        phone = mInfoObject.getString("mobile");
                        portrait = mInfoObject.getString("header_img");
                        isMessage = mInfoObject.getString("is_message");
                        // Any value other than "0" turns notifications on: "1" or "" become "1"
                        // and check the toggle, while only "0" unchecks it.
                        if (isMessage == null || isMessage.equals("") || !isMessage.equals("0")) {
                            isPromptOn.setChecked(true);
                            isMessage = "1";
                        } else {
                            isPromptOn.setChecked(false);
                            isMessage = "0";
                        }
                        // 显示用户信息
                        nameView.setText(name);
                        ageView.setText(age);
                        phoneView.setText(phone);
                        // Picasso runs only for a non-empty URL, so the layout's default image
                        // stays when the profile has no portrait.
                        if (portrait != null && !portrait.equals("")) {
                            Picasso.with(mContext).load(portrait).into(portraitView);
                        }
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交成员资料到服务端
     */
    private void submitMemberInfoToServer() {
        // The token goes in the query string while the profile fields go in the POST body.
        String url = "https://api.school.example/parentapi/setprofile" + "?token=" + UserUtil.getToken(mContext);
        HashMap<String, String> map = new HashMap<>();
        // portrait is either the URL loaded from the server or the CDN URL set by submitImage; the
        // phone number is not sent.
        map.put("header_img", portrait);
        map.put("name", nameView.getText().toString());
        map.put("age", ageView.getText().toString());
        map.put("is_message", isMessage);

        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {

            @Override
            public void executeResult(String result) {
                JSONObject mResult;
                int status;

                try {
                    mResult = new JSONObject(result);
                    status = mResult.optInt("status");
                    if (status == 1) {
                        // 数据更新至本地
                        User mUser = UserUtil.getUser(mContext);
                        mUser.setPortrait(portrait);
                        mUser.setName(nameView.getText().toString());
                        UserUtil.saveUser(mContext, mUser);

                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交头像到服务端
     */
    private void submitImage() {
        // First step of the upload: fetch an upload token, sending no parameters.
        String url = "http://api.school.example/" + "qiniu_token";
        HashMap<String, String> map = new HashMap<>();
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {

            @Override
            public void executeResult(String result) {
                com.alibaba.fastjson.JSONObject resultObject = JSON.parseObject(result);
                String token = resultObject.getString("token");

                UploadManager uploadManager = new UploadManager();
                // Compresses the image at path, passing 100.0F for both size arguments, and
                // uploads the resulting bytes.
                byte[] data = ImageCompress.getCompressImageArray(path, 100.0F, 100.0F);
                // A null key lets the storage service choose the object key, which comes back in
                // response under "key".
                uploadManager.put(data, null, token, new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                        // 上传失败时没有响应，不保存资料
                        if (response == null) {
                            Toast.makeText(mContext, "头像上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            // portrait must be assigned before submitMemberInfoToServer runs,
                            // because that method reads this field into the POST body.
                            portrait = "http://cdn.school.example/" + response.getString("key");
                            submitMemberInfoToServer();
                        } catch (JSONException e) {
                        }
                    }
                }, null);
            }

        });
    }

    /**
     * 选择图片对话框
     */
    private void setSelectDialog(int grivate, Button btnSelectImage, Button btnPhotograph, Button btnCancle, int width, int layout, int anim) {
        // The dialog is built from the given layout, width, gravity and animation, and its three
        // buttons are looked up by id inside it.
        tipsDialog = TipsDialog.creatTipsDialog(mContext, width, layout, grivate, anim);
        Button btnSelectImage1 = (Button) tipsDialog.findViewById(R.id.gl_choose_img);
        Button btnPhotograph1 = (Button) tipsDialog.findViewById(R.id.gl_choose_phone);
        Button btnCancle1 = (Button) tipsDialog.findViewById(R.id.gl_choose_cancel);

        btnSelectImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                startPhotoSelect();
            }
        });

        btnPhotograph1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                // The camera opens only when external storage is mounted; otherwise the dialog
                // just closes and fileName keeps its earlier value.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    fileName = startCamera();
                }
            }
        });

        btnCancle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });

        tipsDialog.show();
    }

    /**
     * 打开系统相机进行拍照
     *
     * @return 图片存储名称
     */
    public String startCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        // The name has one-second resolution, for example 2020-01-02_03-04-05.jpg, so two shots
        // taken within the same second would share one file.
        String fileName = format.format(new Date()) + ".jpg";
        // 设置文件存放目录
        File out = new File(Constants.cachedir);
        if (!out.exists()) {
            out.mkdirs();
        }
        out = new File(Constants.cachedir, fileName);
        Uri uri = Uri.fromFile(out);
        // 指定存储路径，这样就可以保存原图了
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // 图像质量
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 设置activity请求码为1000
        startActivityForResult(intent, 1000);
        // The caller stores this name in the fileName field so that request code 1000 can locate
        // the photo.
        return fileName;
    }

    /**
     * 从相册中选择图片
     */
    public void startPhotoSelect() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // 设置activity请求码为1001
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result changes nothing, so an earlier selection in path is still the one
        // uploaded on save.
        if (resultCode == mContext.RESULT_OK) {

            // 打开程序摄像界面并取景拍照后，程序自动保存图片到指定路径下，请求码为1000
            if (requestCode == 1000) {
                // Rebuilds the file location from Constants.cachedir and the fileName saved when
                // the camera was launched.
                path = Constants.cachedir + fileName;
                // 采用ImageLoader加载图片显示
                File file = new File(path);
                Uri fileUri = Uri.fromFile(file);
                // Only a preview; the image is uploaded when save is confirmed.
                ImageLoader.getInstance().displayImage(fileUri.toString(), portraitView);
            }
            // 打开程序相册界面并选择图片后，请求码为1001
            else if (requestCode == 1001) {
                // PhotoSelectUtil turns the returned content reference into a file path.
                path = PhotoSelectUtil.getPath(mContext, data);
                File file = new File(path);
                Uri fileUri = Uri.fromFile(file);
                ImageLoader.getInstance().displayImage(fileUri.toString(), portraitView);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({
            R.id.saveBtn, R.id.portraitBtn, R.id.nameBtn, R.id.ageBtn, R.id.modifyPwdBtn, R.id.messageNotifyBtn, R.id
            .backBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveBtn:
                CustomDialog.showConfirmDialog(mContext, "您确定保存修改吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        // A non-empty path means a new portrait was chosen, so the image is
                        // uploaded first and submitImage posts the profile afterwards; otherwise
                        // the profile is posted with the current portrait URL.
                        if (path != null && !path.equals("")) {
                            submitImage();
                        } else {
                            submitMemberInfoToServer();
                        }
                    }
                });
                break;
            case R.id.portraitBtn:
                // The three Button arguments are passed as null; setSelectDialog finds the buttons
                // in the dialog itself.
                setSelectDialog(
                        Gravity.BOTTOM, null, null, null, width, R.layout.dialog_modify_image, R.style.tipsAnimation);
                break;
            case R.id.nameBtn:
                // The dialog is prefilled with the current name, and its result updates both the
                // view and the field; save reads the name from the view.
                CustomDialog.showEditDialog(mContext, "修改姓名", name, new CustomDialog.ExecuteResult() {

                    @Override
                    public void executeResult(String editContent) {
                        nameView.setText(editContent);
                        name = editContent;
                    }

                });
                break;
            case R.id.ageBtn:
                CustomDialog.showEditDialog(mContext, "修改年龄", age, new CustomDialog.ExecuteResult() {

                    @Override
                    public void executeResult(String editContent) {
                        ageView.setText(editContent);
                        age = editContent;
                    }
                });
                break;
            case R.id.messageNotifyBtn:
                // Flips the toggle and isMessage together so that the value sent on save matches
                // what is shown.
                if (isPromptOn.isChecked()) {
                    isPromptOn.setChecked(false);
                    isMessage = "0";
                } else {
                    isPromptOn.setChecked(true);
                    isMessage = "1";
                }
                break;
            case R.id.modifyPwdBtn:
                // 进入修改密码页
                Intent intent = new Intent(mContext, ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }

}
