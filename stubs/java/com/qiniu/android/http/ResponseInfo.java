// Plain stand-in of the Qiniu upload SDK's ResponseInfo, for this app's runs under Robolectric.
package com.qiniu.android.http;

/** How an upload ended: the HTTP status (-1 when no answer came) and the error, if any. */
public class ResponseInfo {

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
