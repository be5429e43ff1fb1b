package com.galdabex.homeandschool.config;

import android.os.Environment;

// 常量
public class Constants {

    // 拍照和压缩图片的缓存目录
    public static String cachedir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/homeandschool/cache/";
}
