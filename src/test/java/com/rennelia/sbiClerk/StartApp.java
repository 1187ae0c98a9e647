package com.rennelia.sbiClerk;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start (see README): launches MainActivity in Robolectric, then taps the texts given in
 * -Dtaps, split by ">" ("Back" presses Back). After each step it prints what the screen shows and
 * writes it as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        // The class runs in native graphics mode, so the PNGs hold the real drawing.
        AppDriver app = new AppDriver(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        int step = 0;
        show(app, step, "Start");
        // Spaces around ">" are dropped, e.g. "Quiz > More > Back" gives three steps. An empty
        // property yields one empty entry, which is skipped.
        for (String tap : System.getProperty("taps", "").split("\\s*>\\s*")) {
            if (tap.equals("Back")) {
                app.back();
            } else if (!tap.isEmpty()) {
                Intent started = app.tap(tap);
                // Links and other Intents without a component are reported, not opened.
                if (started != null && started.getComponent() == null) {
                    System.out.println("Opens outside the app: " + started.getAction() + " " + started.getData());
                }
            } else {
                continue;
            }
            // Skipped entries add no step, so screen-N is the screen after the Nth action;
            // screen-0 is the start.
            show(app, ++step, tap);
        }
    }

    private static void show(AppDriver app, int step, String title) throws IOException {
        // The path is relative to the working directory; without a target folder, FileOutputStream
        // throws.
        String png = "target/screen-" + step + ".png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            app.draw().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + title + ": " + app.activity().getClass().getSimpleName() + " (" + png + ")\n"
                + app.screen());
    }
}
