// Plain stand-in of the Umeng social SDK's SocializeEntity, for this app's runs under Robolectric:
// the content of one share as it was posted.
package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMImage;

public class SocializeEntity {

    private final String shareContent;
    private final String shareTitle;
    private final String shareUrl;
    private final UMImage shareMedia;

    public SocializeEntity(String shareContent, String shareTitle, String shareUrl, UMImage shareMedia) {
        this.shareContent = shareContent;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shareMedia = shareMedia;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public UMImage getShareMedia() {
        return shareMedia;
    }
}
