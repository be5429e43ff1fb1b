// Plain stand-in of the Umeng social SDK's SHARE_MEDIA, for this app's runs under Robolectric.
package com.umeng.socialize.bean;

/** The platforms that the app shares to. */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN
}
