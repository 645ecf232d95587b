/*
 * Runs the app end to end on the JVM. The API server starts first, and its base URL goes into the
 * huabai.base_url property before any activity is built, so RetrofitManager sends every request
 * there. The main looper is then driven for about five seconds while the Rx callbacks post their
 * results, and the decor view is drawn to a PNG. The server is closed in finally, even if the
 * launch or the drawing fails.
 */
package com.jalretec.huabai;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalretec.huabai.stubserver.StandInServer;
import com.jalretec.huabai.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command: runs the stand-in API server on 127.0.0.1, points the app at it, launches
 * MainActivity under Robolectric (the app's host here), lets it load for a few seconds and saves
 * what the screen shows to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("huabai.base_url", server.baseUrl());
        System.out.println("stand-in API server on " + server.baseUrl());
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // 50 rounds of 100 ms: idleFor runs the main-looper tasks due in that time, and the
            // real sleep gives the io threads time to answer.
            for (int i = 0; i < 50; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            View root = controller.get().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File(System.getProperty("basedir", "."), "target/home.png");
            // Creates target if it is missing, so the stream can open.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screen saved to " + out);
        } finally {
            server.close();
        }
    }
}
