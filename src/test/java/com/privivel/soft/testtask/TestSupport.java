/*
 * Shared test helpers. startServer brings up one ApiServer per JVM on the port of the api.port
 * property, and launch starts MainActivity through its whole start-up. The other helpers drive the
 * main looper by hand, so work the app posts runs only when idle or waitFor is called. Tests call
 * startServer before launch because the app's first requests go out during start-up.
 */
package com.privivel.soft.testtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.privivel.soft.testtask.activity.MainActivity;
import com.privivel.soft.testtask.custom.SlideToast;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.ApiServer;

/**
 * Starts the API stand-in server of stubs/ on the port the pom gives, once, and the app as its
 * launcher does.
 */
public final class TestSupport {
    /**
     * Static, so it outlives a single test; once set, later calls return at once.
     */
    private static ApiServer sServer;

    private TestSupport() {
    }

    public static void startServer() throws IOException {
        if (sServer != null) {
            return;
        }
        try {
            sServer = new ApiServer(Integer.getInteger("api.port"), 100, Paths.get("stubs/server/standin"));
            sServer.start();
        } catch (BindException e) {
            // Already serving: started for the README's start command, or by another sandbox.
        }
    }

    public static ActivityController<MainActivity> launch() {
        // setup() runs the activity through create, start, resume and visible; idle then runs what
        // those steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /**
     * Clicks as a user does: ButterKnife takes no second click until the main looper has run.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked after every idle and before the deadline test, so a condition
        // that turns true on the last poll still passes. Polling about every 20 ms gives roughly
        // 500 tries, and an exception from the condition ends the wait at once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /**
     * The slide toast is sliding with the text (any, when null) on the colour given.
     */
    public static void assertToast(Activity activity, String text, int colorId) {
        SlideToast toast = activity.findViewById(R.id.st_slide_toast);
        assertNotNull("the toast slides", toast.getAnimation());
        String shown = ((TextView) toast.getChildAt(0)).getText().toString();
        assertEquals(text == null ? shown : text, shown);
        // The toast's background must be a plain ColorDrawable, or the cast fails the test.
        assertEquals(ContextCompat.getColor(activity, colorId), ((ColorDrawable) toast.getBackground()).getColor());
    }
}
