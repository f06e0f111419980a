/*
 * Both tests end in show, which first lets a virtual second of main-looper time pass. It then
 * picks the front window, prints its tree through dump and renders it to a PNG. The qualifiers
 * give a 720x1280 px screen (360dp by 640dp at the xhdpi factor of 2). NATIVE graphics mode makes
 * draw produce real pixels.
 */
package com.dornelia.script.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornelia.script.AppTestRunner;
import com.plugin.game.ScriptApplication;
import com.plugin.game.activitys.JoinRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Not a test (surefire's includes skip it): starts the app as a launcher would, with the REST stand-in running
 * (AppTestRunner points the app at it) — the Application from the manifest, then the MAIN/LAUNCHER activity —
 * prints the front window's view tree (a dialog when one shows) and writes a PNG of it; launchGame does the same
 * for the game module's stand-alone start. Run by StartApp.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A package with no MAIN/LAUNCHER activity gives a null intent, and failing here names the
        // cause instead of a NullPointerException on getComponent.
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        System.out.println("Launcher activity: " + launch.getComponent().getClassName());
        // The class is loaded by name, so whatever the manifest declares is started; asSubclass
        // throws ClassCastException for a class that is not an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, with the
        // manifest's launch intent attached.
        show(Robolectric.buildActivity(cls, launch).setup().get());
    }

    /** The game module's own start: ScriptApplication, then its launcher JoinRoomActivity. */
    @Test
    @Config(application = ScriptApplication.class)
    public void launchGame() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher activity: " + JoinRoomActivity.class.getName());
        show(Robolectric.buildActivity(JoinRoomActivity.class).setup().get());
    }

    private static void show(Activity activity) throws Exception {
        Class<?> cls = activity.getClass();
        // Work posted with delays of up to a second runs here, so a dialog shown shortly after
        // start is caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts; a dismissed latest dialog falls back to the
        // activity's window.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("Front window: " + (root == activity.getWindow().getDecorView() ? cls.getName() : dialog.getClass().getName()));
        dump(root, "");
        File png = new File(System.getProperty("app.screenshot", "target/screenshots/launch.png"));
        png.getParentFile().mkdirs();
        // Bitmap.createBitmap rejects a width or height of zero, so a window not yet laid out
        // still gets a 1x1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // Views with no id (NO_ID is -1) print no name; the others print their entry name, such as
        // #content.
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Each line reads class, optional #id, size in pixels, " (hidden)" unless VISIBLE, then
        // any TextView's text, e.g. TextView #title 200x48 "Hi".
        System.out.println(indent + v.getClass().getSimpleName() + (name.isEmpty() ? "" : " #" + name)
                + " " + v.getWidth() + "x" + v.getHeight() + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)") + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level adds two spaces of indent, so the output mirrors the nesting.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
