/*
 * Shows a screen for sharing a fixed title, image, link and a message built from the current
 * user's name to social platforms, plus an adapter for invitation rows. initView() fills the share
 * fields inherited from BaseActivity and then calls setShareContent(). A tap on a share row
 * reaches onClick, which maps the view id to a SHARE_MEDIA value and hands it to performShare(),
 * which posts through the inherited mController. MyAdapter reads its rows straight from mData,
 * which starts empty.
 */
package com.galdabex.homeandschool.activity.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdabex.homeandschool.R;
import com.galdabex.homeandschool.base.BaseActivity;
import com.galdabex.homeandschool.tool.UserUtil;
import com.galdabex.homeandschool.view.CustomListView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyInvitationActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.headTitleView)
    TextView headTitleView;
    @Bind(R.id.weiboBtn)
    LinearLayout weiboBtn;
    @Bind(R.id.qqBtn)
    LinearLayout qqBtn;
    @Bind(R.id.qqZoneBtn)
    LinearLayout qqZoneBtn;
    @Bind(R.id.wechatBtn)
    LinearLayout wechatBtn;
    @Bind(R.id.mListViews)
    CustomListView mListViews;

    /**
     * Set to this activity in initView(). MyAdapter's inflater is built from it when an adapter is
     * constructed, so an adapter must be created only after initView() has run.
     */
    private Context mContext;
    /**
     * One map per row. getCount and getItem read this list directly rather than a copy.
     */
    private List<HashMap<String, String>> mData = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invitation;
    }

    @Override
    public void initView() {
        mContext = this;
        headTitleView.setText("我的邀请");
        initUM();
        shareTitle = "家加校家长端";
        shareImage = new UMImage(this, R.mipmap.parent_ico);
        shareUrl = "http://homeschool.example/myschoolmobileview/download";
        // getName() is called on whatever UserUtil returns, so this line expects a stored user to
        // exist when the screen opens.
        String userName = UserUtil.getUser(this).getName();
        shareContent = userName + "正在使用家加校家长端，邀请您一起来使用";
        // Runs after all four share fields are assigned above, so it sees those values.
        setShareContent();

    }


    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * The back button closes the activity. Each share row whose id has a case is mapped to its
     * SHARE_MEDIA platform.
     */
    @OnClick({R.id.backBtn, R.id.weiboBtn, R.id.qqBtn, R.id.qqZoneBtn, R.id.wechatBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qqBtn:
                performShare(SHARE_MEDIA.QQ);
                break;
            case R.id.qqZoneBtn:
                performShare(SHARE_MEDIA.QZONE);
                break;
            case R.id.wechatBtn:
                performShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.backBtn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the share prepared in initView to one platform through mController. mController is
     * inherited from BaseActivity, since it is not declared in this class.
     */
    private void performShare(SHARE_MEDIA platform) {
        mController.postShare(this, platform, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {

            }
        });
    }

    /**
     * Adapter over mData for invitation rows inflated from item_invitation. Each row keeps its
     * ViewHolder in its tag, so a recycled convertView reuses the views found on first inflation.
     */
    class MyAdapter extends BaseAdapter {

        private LayoutInflater inflater = LayoutInflater.from(mContext);

        public MyAdapter() {
        }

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
            // The position doubles as the id, so ids stay stable only while mData keeps its order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder mViewHolder = null;

            // A recycled view already carries the holder stored in its tag when it was first
            // inflated.
            if (convertView != null) {
                mViewHolder = (ViewHolder) convertView.getTag();
            } else {
                // With a null parent, the root element's layout_ attributes in item_invitation are
                // not applied.
                convertView = inflater.inflate(R.layout.item_invitation, null);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            }

            return convertView;
        }

        class ViewHolder {

            @Bind(R.id.nameView)
            TextView nameView;
            @Bind(R.id.dateView)
            TextView dateView;
            @Bind(R.id.registerStatusImageView)
            ImageView registerStatusImageView;

            /**
             * ButterKnife fills the three annotated fields from this row view.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
