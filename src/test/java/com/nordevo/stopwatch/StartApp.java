/*
 * Resolves the launcher activity through the package manager, builds it with Robolectric, prints
 * the texts it shows and renders its decor view into a PNG. The 360x640 dp xhdpi qualifiers fix
 * the window size. The native graphics mode makes draw() produce real pixels.
 */
package com.nordevo.stopwatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way its host does (README): Robolectric makes the Application named in the
 * manifest, then the launcher activity is started; the texts of the visible views are printed and
 * the window is saved as a PNG in the build directory. Run it with `mvn test -Dtest=StartApp`; its
 * name keeps it out of the plain `mvn test` run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The launch intent is also passed to the built activity, so it starts with the same
        // action and categories a launcher start would give it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = launch.getComponent().getClassName();
        Class<? extends Activity> launcher;
        // If the class named in the manifest cannot be loaded, a note is printed and the method
        // returns, so the test passes instead of failing.
        try {
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("Launcher activity " + name + " is not in the build yet.");
            return;
        }
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        View window = activity.getWindow().getDecorView();
        System.out.println("Visible texts of " + name + ":");
        printTexts(window);
        // The bitmap takes the decor view's laid-out size. Bitmap.createBitmap throws if either
        // side is zero, so this relies on the setup and idle above having laid the window out.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The folder comes from the buildDir system property and defaults to "target" under the
        // working directory. The fixed file name means each run overwrites the last image. PNG
        // ignores the quality argument of 100.
        File png = new File(System.getProperty("buildDir", "target"), "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved as " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, printing a view's own text before its children's. A view that
     * fails the visibility check is skipped together with its whole subtree. Empty texts are not
     * printed.
     */
    private static void printTexts(View view) {
        // Only what is on the screen: pages kept beside the current one are laid out off it.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
