// Plain stand-in of the RongCloud chat SDK's RongIM, for this app's runs under Robolectric: no chat
// server is reached; connect answers from the token, and a private chat opens the app's
// ConversationActivity through rong://<package>/conversation/private?targetId=..&title=..
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    /** Gives the name and portrait of a chat user by id. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static RongIM instance;
    private static UserInfoProvider userInfoProvider;

    private final Context context;

    private RongIM(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new RongIM(context.getApplicationContext());
    }

    /** The client made by init, or null before init. */
    public static RongIM getInstance() {
        return instance;
    }

    /**
     * Connects with a chat token of the form "...:userId" (or the bare user id). An empty token is
     * incorrect. The callback is told on the main looper.
     */
    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        final String userId = token == null ? "" : token.substring(token.lastIndexOf(':') + 1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (userId.isEmpty()) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(userId);
                }
            }
        });
    }

    /** Keeps the provider that the chat screens ask for a user's name and portrait. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    /** Asks the kept provider about a user; null when no provider is set. */
    public static UserInfo getUserInfo(String userId) {
        UserInfoProvider provider = userInfoProvider;
        return provider == null ? null : provider.getUserInfo(userId);
    }

    /** Opens the one-to-one conversation with targetId under the given title. */
    public void startPrivateChat(Context from, String targetId, String title) {
        Uri uri = new Uri.Builder().scheme("rong").authority(from.getPackageName())
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
