package com.lorvelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The start program, not a test (its name matches none of Surefire's patterns): starts the stand-in
 * server, launches the manifest's launcher activity in the real application, follows the screens it
 * opens, prints the texts of the screen it reaches and writes target/start.png of it (native
 * graphics, on x86_64). Run it with
 *   mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        // Setting the package limits resolution to this app's own launcher; if the manifest
        // declares none, resolveActivity gives null and the next line fails with a
        // NullPointerException.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        // The resolved class name is copied onto the intent because launch() loads the activity
        // class from the intent's explicit component.
        intent.setClassName(app, launcher.activityInfo.name);
        System.out.println("application: " + app.getClass().getName());
        Activity activity = launch(intent);
        // follow the screens the app opens until one stays for two quiet seconds (replies included)
        long quietSince = System.currentTimeMillis();
        // Each new screen restarts the two-second window: a screen opened at 1.5 s keeps the loop
        // running until about 3.5 s.
        while (System.currentTimeMillis() - quietSince < 2000) {
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the intent removes it from the recorded starts, so the same screen is not
            // launched twice.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
                quietSince = System.currentTimeMillis();
            }
            // Real time has to pass so that replies handled on other threads can arrive and post
            // their work to the main looper.
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("texts of " + activity.getClass().getSimpleName() + ":");
        printTexts(root);
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // The bitmap is sized from the laid-out decor view. For a decor view filling the
            // configured 411x891dp screen at xxhdpi (factor 3), that is 1233x2673 pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            AtomicInteger result = new AtomicInteger(-1);
            PixelCopy.request(activity.getWindow(), bitmap, result::set, new Handler(Looper.getMainLooper()));
            // Idling runs the completion the copy posts to the main handler before the bitmap is
            // written out.
            shadowOf(Looper.getMainLooper()).idle();
            // The relative path resolves against the working directory, and the target folder must
            // already exist or the stream fails to open.
            File png = new File("target/start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views are laid out before it is returned. A component that is not an Activity fails in
        // asSubclass with a ClassCastException.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        System.out.println("screen: " + activity.getClass().getName());
        return activity;
    }

    /**
     * Walks the tree depth-first in child order, so texts print top to bottom as the layout
     * declares them. Any view that is not VISIBLE cuts off its whole subtree, and an empty text
     * falls back to the hint, which covers input fields.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
