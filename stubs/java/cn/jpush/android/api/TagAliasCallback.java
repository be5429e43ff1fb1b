// Plain stand-in of the JPush push SDK's TagAliasCallback, for this app's runs under Robolectric.
package cn.jpush.android.api;

import java.util.Set;

/** Told the result of JPushInterface.setAliasAndTags; code 0 means the alias and tags were set. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
