/*
 * Runs the app once as Android would start it and records what it shows. The API server is started
 * first, so requests made while the first screen builds get answers, and it is stopped in a
 * finally block, even if the test fails. The launcher activity is found through the package
 * manager rather than named. After a fixed wait, print walks the view tree for its text, and the
 * same tree is then laid out at a fixed pixel size and drawn into a PNG.
 */
package com.melnelio.conseil_prono;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnelio.apistub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the API stand-in on the sample data, then the manifest's launcher
 * activity as Android starts it; prints what the first screen shows and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The data folder path is relative to the working directory.
        ApiServer.start(new File("stubs/api-data"));
        try {
            // The launcher intent is resolved from the manifest, so whatever activity is marked as
            // launcher is started, with the same intent Android would pass.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // asSubclass lets buildActivity accept a class known only by name; the decor view is
            // the window's whole tree, not just the content layout.
            View root = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(android.app.Activity.class), launch).setup().get().getWindow().getDecorView();
            // Each round calls waitFor with a condition that is already true and then sleeps 100
            // ms, so the wait lasts at least 50 × 100 ms = 5 s for answers from background work.
            for (int i = 0; i < 50; i++) {
                AppTestBase.waitFor(() -> true);
                Thread.sleep(100);
            }
            print(root);
            // EXACTLY specs force the tree to 1080 × 2106 px whatever the window size is; layout
            // must follow measure before draw.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2106, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2106);
            // The drawing has real pixels only because the class uses NATIVE graphics mode.
            Bitmap bitmap = Bitmap.createBitmap(1080, 2106, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/start.png");
        } finally {
            ApiServer.stop();
        }
    }

    /**
     * A depth-first walk; a view that is not VISIBLE is skipped together with all its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass with text, such as a button label, is printed with a two-space
        // indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
