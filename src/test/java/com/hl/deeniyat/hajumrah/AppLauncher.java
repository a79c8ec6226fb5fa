/*
 * Starts the app from the launcher activity the package manager reports, with a local video server
 * running, and saves what it shows as a PNG. launch() wraps the launch so the server stops even if
 * it throws. The screen is drawn onto a 720 by 1280 bitmap; a dialog still showing is drawn over a
 * dimmed copy at an offset. draw measures and lays out a view root at the given width before
 * drawing it.
 */
package com.hl.deeniyat.hajumrah;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

import videoserver.VideoServer;


/**
 * Starts the app as Android does on a fresh install, with the video server stand-in running: the
 * manifest's launcher activity, then writes the screen it shows to target/screen.png.
 * Run with: mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Started before the activity so its startup requests find the server listening.
        HttpServer server = VideoServer.start(8089, Paths.get("stubs/videoserver/data"));
        try {
            launchApp();
        } finally {
            server.stop(0);
        }
    }

    private static void launchApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity, which would throw on getComponent
        // below.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);
        controller.setup();
        // Runs work posted during start, such as a dialog shown afterwards.
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(controller.get().getWindow().getDecorView(), canvas, 720, 1280);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // Alpha 120 of 255 in black dims the screen behind the dialog.
            canvas.drawARGB(120, 0, 0, 0);
            canvas.save();
            // 40 + 640 + 40 = 720, so a 640-wide dialog sits centred across the width.
            canvas.translate(40, 320);
            draw(dialog.getWindow().getDecorView(), canvas, 640, 640);
            canvas.restore();
        }
        // The target folder is relative to the working directory and must already exist.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void draw(View root, Canvas canvas, int width, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, width, root.getMeasuredHeight());
        root.draw(canvas);
    }
}
