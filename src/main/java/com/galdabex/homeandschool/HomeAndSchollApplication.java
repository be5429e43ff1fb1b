/*
 * Sets up process-wide services when the app process starts. It builds two display options that
 * cache in memory and on disk, initializes the shared ImageLoader with the first as its default,
 * and starts JPush. It starts RongIM only in the process whose name equals the package name, a
 * name that getCurProcessName finds by matching this process's pid among the running app
 * processes.
 */
package com.galdabex.homeandschool;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.rong.imkit.RongIM;

import java.util.List;

public class HomeAndSchollApplication extends Application {

    // 普通图片的显示配置
    public DisplayImageOptions options;
    // 头像等小图的显示配置
    public DisplayImageOptions imgoptions;

    @Override
    public void onCreate() {
        super.onCreate();
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        imgoptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        // The loader uses options as its default, so display calls that pass no options of their
        // own still cache in memory and on disk.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options).build());
        JPushInterface.init(this);
        // 融云只在主进程初始化
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            // When the name lookup returns null, equals gives false and RongIM is not initialized
            // in this process.
            RongIM.init(this);
        }
    }

    // 当前进程的名字
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
