/*
 * The launcher is looked up by package name, so if the manifest names a different launcher this
 * class follows it without edits. The main looper is idled before drawing, so work posted during
 * setup shows in the picture.
 */
package com.evvodex.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command, left out of the test run: starts the API stand-in, opens the manifest's
 * launcher activity in Robolectric and writes what it shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ApiServer.startOnce();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evvodex.android");
        // getLaunchIntentForPackage gives null when no launcher activity is declared, and this
        // line then fails with NullPointerException.
        Class<Activity> activityClass = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        View screen = Robolectric.buildActivity(activityClass, launcher).setup().get().getWindow().getDecorView();
        // Runs the main-thread tasks posted during setup, so their effects are on screen before it
        // is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        // setup() has measured and laid out the window, so the decor view has its real size; a
        // width or height of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect; the target directory must
            // already exist, or FileOutputStream throws FileNotFoundException.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
