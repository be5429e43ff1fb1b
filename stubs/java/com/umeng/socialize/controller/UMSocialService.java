// Plain stand-in of the Umeng social SDK's UMSocialService, for this app's runs under Robolectric:
// it takes the share content and reports each share to the listener without a network, keeping
// the last posted share.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

public class UMSocialService {

    /** The status code of a share that was posted. */
    private static final int POSTED = 200;

    private String shareContent;
    private String shareTitle;
    private String shareUrl;
    private UMImage shareMedia;
    private SHARE_MEDIA postedPlatform;
    private SocializeEntity postedEntity;

    UMSocialService() {
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareTitle(String title) {
        shareTitle = title;
    }

    public void setShareUrl(String url) {
        shareUrl = url;
    }

    public void setShareMedia(UMImage media) {
        shareMedia = media;
    }

    /** Posts the current share content to the platform and tells the listener. */
    public void postShare(Activity activity, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        SocializeEntity entity = new SocializeEntity(shareContent, shareTitle, shareUrl, shareMedia);
        if (listener != null) {
            listener.onStart();
        }
        postedPlatform = platform;
        postedEntity = entity;
        if (listener != null) {
            listener.onComplete(platform, POSTED, entity);
        }
    }

    public SHARE_MEDIA getPostedPlatform() {
        return postedPlatform;
    }

    public SocializeEntity getPostedEntity() {
        return postedEntity;
    }
}
