package com.galdabex.homeandschool;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.galdabex.homeandschool.entity.User;
import com.galdabex.homeandschool.tool.RequestUtil;
import com.galdabex.homeandschool.tool.UserUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.picasso.Picasso;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the stand-in server, a saved login, and waiting for the server's replies. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in server once per JVM and loads its seed again. */
    public static void server() throws Exception {
        StubServer.start();
        StubServer.reset();
        // the app keeps one request queue (and its error handler) for the whole process, Picasso
        // one instance, with threads that an earlier test's environment ended, and the image loader
        // one configuration, whose caches an earlier test's unfinished loads may still fill
        RequestUtil.requestUtil = null;
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context())
                .defaultDisplayImageOptions(((HomeAndSchollApplication) context()).options).build());
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the seed parent with this mobile in on the server and saves the token and user as login does. */
    public static String loginAs(String mobile) {
        JSONObject p = StubServer.find("parents", "mobile", mobile);
        String token = StubServer.login(p);
        UserUtil.saveToken(context(), token);
        User user = new User();
        user.setUserId(p.getString("id"));
        user.setName(p.getString("name"));
        user.setStudentNum(p.getString("studentnum"));
        user.setStudentName(p.getString("studentname"));
        user.setSchoolId(p.getString("school_id"));
        user.setGradeId(p.getString("grade_id"));
        user.setClassId(p.getString("class_id"));
        user.setPortrait(p.getString("protrait"));
        UserUtil.saveUser(context(), user);
        return token;
    }

    /** Runs the main looper until the condition holds (the server's reply has arrived), for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until every request the app has sent is answered and its reply handled on the main looper. */
    public static void waitForReplies() {
        waitFor(() -> {
            try {
                java.lang.reflect.Field queueField = RequestUtil.class.getDeclaredField("requestQueue");
                queueField.setAccessible(true);
                Object queue = RequestUtil.requestUtil == null ? null : queueField.get(RequestUtil.requestUtil);
                if (queue == null) {
                    return true;
                }
                java.lang.reflect.Field current = queue.getClass().getDeclaredField("mCurrentRequests");
                current.setAccessible(true);
                java.util.Set<?> inFlight = (java.util.Set<?>) current.get(queue);
                synchronized (inFlight) {
                    return inFlight.isEmpty();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The stand-in's own route for the path, or null. */
    public static StubServer.Route route(String path) {
        java.util.Map<String, StubServer.Route> routes = ReflectionHelpers.getStaticField(StubServer.class, "routes");
        return routes.get(path);
    }

    /** Lets the route answer the path while the body runs, then puts the stand-in's own route back. */
    public static void withRoute(String path, StubServer.Route route, Runnable body) {
        StubServer.Route own = route(path);
        StubServer.route(path, route);
        try {
            body.run();
        } finally {
            StubServer.route(path, own);
        }
    }

    /** Clicks the view and runs what the click posted (ButterKnife lets the next click through only then). */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with this text shows. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
