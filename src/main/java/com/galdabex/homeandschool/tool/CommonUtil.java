/*
 * Two small helpers: one shakes a view sideways to flag bad input, and one returns the external
 * storage root path.
 */
package com.galdabex.homeandschool.tool;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class CommonUtil {

    /**
     * 输入框左右抖动，提示用户输入有误
     */
    public static void startShakeAnim(Context context, View view) {
        // Six density-independent pixels converted to pixels; on a screen with density 3.0 this is
        // 18 px.
        float distance = 6 * context.getResources().getDisplayMetrics().density;
        TranslateAnimation anim = new TranslateAnimation(0, distance, 0, 0);
        // CycleInterpolator(4) runs the offset as four sine cycles, so the view swings to both
        // sides four times within the 500 ms and ends where it started.
        anim.setInterpolator(new CycleInterpolator(4));
        anim.setDuration(500);
        view.startAnimation(anim);
    }

    /**
     * SD卡根目录
     */
    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
