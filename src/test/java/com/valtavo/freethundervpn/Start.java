/*
 * Runs the app the way a device would for one pass: the splash activity is built and resumed, the
 * test sleeps past its timer, and the activity recorded as started next is built from that same
 * intent. show() then prints every visible text of a screen, depth first, and renders the screen's
 * decor view at a fixed 480 by 800 pixels into a PNG named after the activity class.
 */
package com.valtavo.freethundervpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtavo.freethundervpn.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): plays the host's part. Robolectric creates MainApp from the manifest, the
 * launcher activity starts, its 3-second timer fires, and the activity it starts comes up. Each screen's texts are
 * printed and a PNG of it is written under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Host.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // The splash screen's timer runs on its own thread, 3 seconds after start.
        Thread.sleep(3500);
        // Idling runs whatever the main looper has queued, so a start the timer posted there is
        // carried out before the check.
        ShadowLooper.idleMainLooper();
        // Null when no activity start has been recorded.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            System.out.println("The splash screen started no activity.");
            return;
        }
        // The started class is loaded by name and built with the same intent, so its extras reach
        // the new activity; asSubclass throws if the class is not an Activity.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        show(main);
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + " ==");
        printTexts(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // EXACTLY forces the root to 480 by 800 whatever its content asks for, and layout must
        // follow measure so the draw below has sized views.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // ARGB_8888 takes 4 bytes a pixel, so the bitmap holds 480 × 800 × 4 = 1,536,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if target/ does not exist; a second run overwrites the file of
        // the same name.
        File png = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture: " + png.getPath() + ")");
    }

    private static void printTexts(View view) {
        // A hidden or gone view returns before recursing, so nothing inside it is printed either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
