// Plain stand-in of the RongCloud chat SDK's RongIMClient types, for this app's runs under Robolectric.
package io.rong.imlib;

public class RongIMClient {

    private RongIMClient() {
    }

    /** Told how RongIM.connect ended. */
    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Why a connection failed; this stand-in makes no network connection, so it reports none. */
    public enum ErrorCode {
    }
}
