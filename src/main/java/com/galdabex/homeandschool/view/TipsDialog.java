/*
 * Builds a dialog with no title from a layout resource. Its window is placed by gravity, with the
 * given width, a height that wraps the content, a white background and the given window animation
 * style. The private constructor leaves creatTipsDialog as the only way to get one.
 */
package com.galdabex.homeandschool.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * 显示指定布局的对话框，可设置位置、宽度和进出动画
 */
public class TipsDialog extends Dialog {

    private TipsDialog(Context context) {
        super(context);
    }

    public static TipsDialog creatTipsDialog(Activity context, int width, int layout, int gravity, int animStyle) {
        TipsDialog dialog = new TipsDialog(context);
        // requestWindowFeature has to come before setContentView, because Android throws once the
        // window's content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = animStyle;
        window.setAttributes(lp);
        return dialog;
    }
}
