package com.bridarex.studentread;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bridarex.studentread.view.activity.Guidance;
import com.bridarex.studentread.view.activity.LoginStu;
import com.bridarex.studentread.view.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host here (Robolectric) with the backend stand-in: the splash, the guide
 * and the login chooser, each printed as a view tree and saved as target/screens/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Runs the test through JUnitCore outside a build tool, prints each failure's trace, and exits
     * with 0 on success or 1 otherwise.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(StartApp.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println(r.wasSuccessful() ? "app started" : "start FAILED");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + StandIn.start().baseUrl());
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        show(splash, "1-splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The guide is built from the intent the splash started, so it opens as it would after the
        // splash.
        Activity guide = Robolectric.buildActivity(Guidance.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpage_id);
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            // Idling after each jump lets the page lay out before it is drawn. The files come out
            // as 2-guide-1 to 2-guide-3.
            shadowOf(Looper.getMainLooper()).idle();
            show(guide, "2-guide-" + (page + 1));
        }
        guide.findViewById(R.id.fragmentc_button_id).performClick();
        Activity chooser = Robolectric.buildActivity(LoginStu.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        show(chooser, "3-login-chooser");
    }

    private static void show(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("== " + a.getClass().getSimpleName());
        dump(root, "");
        // The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws if the width
        // or height is zero.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored, so a directory that already exists is fine.
        dir.mkdirs();
        try (FileOutputStream os = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("wrote target/screens/" + name + ".png");
    }

    /**
     * Walks the tree depth first, indenting two spaces per level. Each line shows the class, the
     * id as its resource entry name (omitted for NO_ID), and the text of any TextView, which also
     * covers its subclasses such as buttons.
     */
    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
