/*
 * Resolves the app's launcher activity through the package manager, loads that class by reflection
 * and takes it through create, start and resume with Robolectric. It then draws the whole decor
 * view into an off-screen bitmap and writes the pixels out as a PNG file.
 */
package com.fenrino.sugabtskeyboardtheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does: the launcher intent of this package, run through the activity
 * lifecycle, with what the window shows saved to target/start.png. Run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // launch is null when no activity is declared as the launcher, which fails here with a
        // NullPointerException; asSubclass throws ClassCastException if the named class is not an
        // Activity.
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        View window = Robolectric.buildActivity(activity, launch).setup().get().getWindow().getDecorView();
        // The size comes from the layout pass that setup() ran; at xhdpi, two pixels per dp, a 360
        // by 640 dp screen is 720 by 1280 pixels, and a zero width or height makes createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws; try-with-resources closes the file even when compress fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getName() + "; the screen is in target/start.png");
    }
}
