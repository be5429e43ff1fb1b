// Plain stand-in of the Qiniu upload SDK's UpCompletionHandler, for this app's runs under Robolectric.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/** Told on the main looper how an upload ended; key and response are null when it failed. */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
