// Plain stand-in of the Umeng social SDK's UMImage, for this app's runs under Robolectric:
// the picture of a share, as a resource id or as an image URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;
    private final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }

    /** The drawable resource, or 0 for an image given by URL. */
    public int getResId() {
        return resId;
    }

    /** The image URL, or null for an image given by resource. */
    public String getUrl() {
        return url;
    }
}
