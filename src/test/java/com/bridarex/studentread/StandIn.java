package com.bridarex.studentread;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bridarex.studentread.model.utils.RetrofitUtils;
import com.bridarex.studentread.standin.Backend;

import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Test helpers: a fresh backend stand-in on a free port, and waiting for replies. */
public final class StandIn {
    private static Backend current;
    private static volatile Throwable unhandled;

    private StandIn() {
    }

    /**
     * Starts a new stand-in with its seed data and points the app at it. An error that reaches
     * RxJava's global handler ends the app on a device, so here the next wait fails the test.
     */
    public static Backend start() {
        unhandled = null;
        RxJavaPlugins.setErrorHandler(e -> unhandled = e);
        try {
            if (current != null) current.stop();
            current = new Backend(new File("stubs/backend/data"));
            current.start(0);
            System.setProperty(RetrofitUtils.BASE_URL_PROPERTY, current.baseUrl());
            return current;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Points the app at a port where nothing listens, as with no network; start() points it back. */
    public static void offline() {
        System.setProperty(RetrofitUtils.BASE_URL_PROPERTY, "http://127.0.0.1:9/");
    }

    /** Runs the action with no network and waits for the one toast that tells of the failure. */
    public static void failsOffline(Runnable action) {
        ShadowToast.reset();
        offline();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        online();
    }

    /** Points the app at the running stand-in again. */
    public static void online() {
        System.setProperty(RetrofitUtils.BASE_URL_PROPERTY, current.baseUrl());
    }

    /** Signs a pupil in as the app keeps it: the phone in the "test" preferences. */
    public static void signIn(String phone) {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("test", Context.MODE_PRIVATE).edit().putString("student_phone", phone).commit();
    }

    /** Idles the main looper until the condition holds (replies arrive from the IO thread). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting");
    }

    /** Idles the main looper for a while, for replies whose arrival shows nothing. */
    public static void settle() {
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] > 25);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (unhandled != null) throw new AssertionError("unhandled request error", unhandled);
    }

    /** Waits for the next activity that the given one starts. */
    public static Intent nextStarted(Activity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
