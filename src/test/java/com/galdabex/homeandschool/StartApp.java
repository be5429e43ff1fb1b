/*
 * Launches the app as the home screen would, then reports what its first screen shows. The
 * launcher activity comes from a package manager query, Robolectric builds and resumes it, and its
 * window's view tree is walked depth-first for visible text and drawn to a PNG.
 */
package com.galdabex.homeandschool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the stand-in server, launches the manifest's launcher activity under Robolectric,
 * prints the texts on its screen and writes a picture of it to target/start.png.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(TestSupport.context().getPackageName());
        // The query is limited to this app's package, and get(0) takes the first match, throwing
        // IndexOutOfBoundsException if no launcher activity is declared.
        ResolveInfo info = TestSupport.context().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().visible().get();
        // With a condition that is already true, this idles the main looper exactly once, so only
        // work queued by now runs and later server replies are not awaited.
        TestSupport.waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + cls.getSimpleName());
        print(root);
        // Bitmap.createBitmap throws IllegalArgumentException if the decor view was laid out with
        // a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // INVISIBLE and GONE both stop the walk here, so nothing inside a hidden layout is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field with the hint "Name" prints "(Name)", and an empty field with no hint
            // gives "", which prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
