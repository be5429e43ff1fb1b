// Plain stand-in of the RongCloud chat SDK's UserInfo, for this app's runs under Robolectric.
package io.rong.imlib.model;

import android.net.Uri;

/** A chat user as the chat screens show them: id, name and portrait. */
public class UserInfo {

    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
