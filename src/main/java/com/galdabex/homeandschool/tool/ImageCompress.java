/*
 * Loads an image file at reduced size and returns it as JPEG bytes at quality 80. A first decode
 * reads only the dimensions, and those set a sample size that fits the image within the target
 * width and height.
 */
package com.galdabex.homeandschool.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ImageCompress {

    /**
     * 按默认尺寸（480x800）压缩图片
     */
    public static byte[] getCompressImageArray(String path) {
        return getCompressImageArray(path, 480f, 800f);
    }

    /**
     * 按宽高缩放后压缩成JPEG
     */
    public static byte[] getCompressImageArray(String path, float width, float height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 先只读取图片尺寸
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Float division and ceil on each side, taking the larger ratio: a 1920x1080 photo against
        // 480x800 gives max(4, 2) = 4.
        int sampleSize = (int) Math.max(Math.ceil(options.outWidth / width), Math.ceil(options.outHeight / height));
        // A zero or negative result, as when the dimensions could not be read, is raised to 1. The
        // decoder rounds the sample size down to a power of two, so 3 acts as 2.
        options.inSampleSize = sampleSize < 1 ? 1 : sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // The JPEG bytes are already in out, so the bitmap's pixel memory can be freed before
        // returning.
        bitmap.recycle();
        return out.toByteArray();
    }
}
