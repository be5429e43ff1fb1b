/*
 * Turns the Uri of an image picked from the gallery into a file path. file: Uris give their path
 * directly, and other Uris are looked up through the content resolver.
 */
package com.galdabex.homeandschool.tool;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class PhotoSelectUtil {

    /**
     * 相册返回的Uri转成图片文件路径
     */
    public static String getPath(Activity activity, Intent data) {
        Uri uri = data.getData();
        // A file: Uri already holds the path, so no content query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        // Asks only for the DATA column, which holds the file path of a media store image.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        // Returns null when the query gives no cursor or an empty one, so callers need to check
        // it.
        return path;
    }
}
