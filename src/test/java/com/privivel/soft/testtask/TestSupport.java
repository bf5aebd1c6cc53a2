package com.privivel.soft.testtask;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privivel.soft.testtask.activity.MainActivity;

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
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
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
}
