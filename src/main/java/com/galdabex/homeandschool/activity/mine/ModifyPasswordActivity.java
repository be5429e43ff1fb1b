/*
 * Lets a signed-in user change their password, using fields for the old password, the new one and
 * a repeat, plus submit and back buttons. A submit tap runs validate, which checks the fields in a
 * fixed order and stops at the first failure. Only when every check passes is submitModifyPasswork
 * called, which posts the trimmed values to the server with the user's token. Either way the
 * server's msg is toasted, but the screen closes only when the JSON reply has status 1.
 */
package com.galdabex.homeandschool.activity.mine;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.CommonUtil;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.StringUtils;
import com.galdabex.homeandschool.tool.UserUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.title_edit_btn)
    TextView titleEditBtn;
    @Bind(R.id.passwordView)
    TextView passwordView;
    @Bind(R.id.newPasswordView)
    TextView newPasswordView;
    @Bind(R.id.againPasswordView)
    TextView againPasswordView;
    @Bind(R.id.submitBtn)
    Button submitBtn;

    /**
     * Set in initView; validate and the request callback use it, so it is null until initView has
     * run.
     */
    private Context mContext;
    /**
     * Holds the last msg from the server; only the request callback writes it.
     */
    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initView() {
        mContext = this;
        headTitleView.setText("修改密码");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    // 修改密码
    private void submitModifyPasswork(){
        // The token travels in the query string, while the passwords go in the POST form map.
        String url = "https://school-api.example/teacherapi/editpd1?token=" + UserUtil.getToken(mContext);
        HashMap<String,String> map = new HashMap<>();

        map.put("password", passwordView.getText().toString().trim());
        map.put("newpassword", newPasswordView.getText().toString().trim());
        // The repeated entry is sent as well, although validate has already checked that it equals
        // the new one.
        map.put("newPassword1", againPasswordView.getText().toString().trim());

        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // optInt returns 0 when status is missing or not a number, so such a reply
                    // takes the else branch.
                    if(mResult.optInt("status")==1){
                        mMsg= mResult.optString("msg");
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                        // Closing only on success keeps the typed values on screen so the user can
                        // retry after a rejected change.
                        finish();
                    }else{
                        mMsg= mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks run in this order: old empty, new empty, new format, repeat empty, repeat match. Only
     * the first failing check is reported. Example: old filled and new "abc" rejected by
     * isPasswordValid gives the six-character toast, and the repeat field is never checked.
     */
    private boolean validate(){
        boolean isValide = false;
        // Every value is trimmed before it is tested, so a field holding only spaces counts as
        // empty.
        if(passwordView.getText().toString().trim().equals("")){
            CommonUtil.startShakeAnim(mContext,passwordView);
            Toast.makeText(mContext,"请填写原密码",Toast.LENGTH_SHORT).show();
        }else if(newPasswordView.getText().toString().trim().equals("")){
            CommonUtil.startShakeAnim(mContext,newPasswordView);
            Toast.makeText(mContext,"请填写新密码",Toast.LENGTH_SHORT).show();
        }else if(!StringUtils.isPasswordValid(newPasswordView.getText().toString().trim())){
            CommonUtil.startShakeAnim(mContext,newPasswordView);
            Toast.makeText(mContext, "请填写至少6位密码", Toast.LENGTH_SHORT).show();
        }else if(againPasswordView.getText().toString().trim().equals("")){
            CommonUtil.startShakeAnim(mContext,againPasswordView);
            Toast.makeText(mContext, "请再次填写新密码", Toast.LENGTH_SHORT).show();
        }else if(!againPasswordView.getText().toString().trim().equals(newPasswordView.getText().toString().trim())){
            // On a mismatch both new-password fields are passed to startShakeAnim, not just the
            // repeat.
            CommonUtil.startShakeAnim(mContext,newPasswordView);
            CommonUtil.startShakeAnim(mContext,againPasswordView);
            Toast.makeText(mContext, "两次新密码输入不同", Toast.LENGTH_SHORT).show();
        }else{
            isValide=true;
        }
        return isValide;
    }

    @OnClick({R.id.submitBtn, R.id.backBtn})
    public void onClick(View view) {
        // One handler serves both buttons, chosen by view id; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.submitBtn:
                if(validate()){
                    submitModifyPasswork();
                }
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }
}
