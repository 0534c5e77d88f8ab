package com.duowan.zoe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.fw.kvo.KvoBinder;
import com.duowan.fw.util.JConfig;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.app.AppInterface;
import com.duowan.zoe.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start of the app for a person (README: mvn -B test-compile exec:exec@run-app). The stand-in
 * servers run in a process of their own, with one simulated user waiting on the default tag; the
 * app runs under Robolectric from its launcher intent. At the system's permission prompts the user
 * allows; where a screen stops at a hidden value (StartShell.E/F) the run goes on behind it the way
 * the app itself goes on. It prints what each screen shows and leaves screenshots, up to a match
 * accepted and the talk screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class RunApp {
    private Process mServers;
    private static ShadowActivity.PermissionsRequest sAnswered;

    @After
    public void stopServers() {
        if (mServers != null) {
            mServers.destroy();
        }
    }

    @Test
    public void run() throws Exception {
        startServers();
        Application app = RuntimeEnvironment.getApplication();

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        android.content.pm.ActivityInfo launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        launch.setComponent(new android.content.ComponentName(launcher.packageName, launcher.name));
        Activity startup = open(launch);
        idle();
        Activity permission = open(next(startup));
        allowAskedPermissions(permission);
        if (peekNext(startup) == null) {
            behind(startup, "both start-up permissions are hidden names; it starts up as its startup() does");
            call(startup, "startup");
        }

        Activity splash = open(next(startup));
        if (peekNext(splash) == null) {
            behind(splash, "the screen it routes to is the app module's splashing()");
            Class<? extends Activity> to = DModule.ModuleApp.cast(AppInterface.class).splashing(splash).blockingFirst();
            splash.startActivity(new Intent(splash, to));
        }

        Activity login = open(next(splash));
        behind(login, "its login button signs in with QQ (loginWithQQ); its observers, which update views with hidden ids, are set aside");
        ((KvoBinder) field(login, "mBinder")).detach();
        call(login, "loginWithQQ");
        waitFor(() -> peekNext(login) != null, 15);

        Activity screen = open(next(login));
        while (!(screen instanceof MainActivity)) {
            // the registration screens look their views up by hidden ids; their last step opens the next screen
            behind(screen, "its confirm goes on to the next registration step or the main screen");
            if (peekNext(screen) == null) {
                call(screen, "goToActivity");
            }
            screen = open(next(screen));
        }
        final MainActivity main = (MainActivity) screen;

        // the main screen asks for the camera and the microphone in its permission dialog
        waitFor(() -> permissionDialog() != null || main.inPreview(), 10);
        Dialog ask = permissionDialog();
        if (ask != null) {
            print("permission dialog", ask.getWindow().getDecorView());
            ask.findViewById(R.id.vrp_perm_camera).performClick();
            allowAskedPermissions(main);
            ask.findViewById(R.id.vrp_perm_microphone).performClick();
            allowAskedPermissions(main);
        }
        waitFor(main::inPreview, 10);
        idle(1500);
        show(main, "main-matching");

        // the simulated user on the same tag is offered; the user accepts
        waitFor(() -> main.findViewById(R.id.vmmed_accept) != null && main.findViewById(R.id.vmmed_accept).isShown()
                && main.findViewById(R.id.vmmed_action).getAlpha() >= 0.9f, 20);
        show(main, "main-matched");
        main.findViewById(R.id.vmmed_accept).performClick();
        waitFor(() -> peekNext(main) != null, 15);
        Activity talk = open(next(main));
        idle(1500);
        show(talk, "talk");
        System.out.println("run: done");
    }

    private static Dialog permissionDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.vrp_perm_camera) != null) {
                return d;
            }
        }
        return null;
    }

    /** The stand-in servers (app server, web hosts, storage, QZone) in a process of their own. */
    private void startServers() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        mServers = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "standin.AppServer", "0", "1")
                .redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(mServers.getInputStream(), "UTF-8"));
        Pattern ports = Pattern.compile("AppServer on 127.0.0.1:(\\d+), HTTP stand-in \\(proxy\\) on 127.0.0.1:(\\d+)");
        for (String line = out.readLine(); ; line = out.readLine()) {
            if (line == null) {
                throw new IllegalStateException("the stand-in servers did not start");
            }
            Matcher m = ports.matcher(line);
            if (m.find()) {
                System.out.println("servers: " + line);
                JConfig.setString("__last_valid_server_address", "127.0.0.1:" + m.group(1));
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", m.group(2));
                break;
            }
        }
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) {
                    // the servers' own log is not shown
                }
            } catch (Exception ignored) {
            }
        });
        drain.setDaemon(true);
        drain.start();
    }

    /** Starts the activity of intent as the system would, and prints what it shows. */
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        try {
            c.setup();
            idle();
        } catch (RuntimeException e) {
            System.out.println("== " + type.getSimpleName() + " stops: " + e);
            return c.get();
        }
        show(c.get(), type.getSimpleName());
        return c.get();
    }

    private static void behind(Activity a, String how) {
        System.out.println("   " + a.getClass().getSimpleName() + " needs hidden values; the run goes on as the app does: " + how);
    }

    /** What the user answers at the system's prompt: allow each permission asked. */
    private static void allowAskedPermissions(Activity activity) {
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked == null || asked == sAnswered) {
            return;
        }
        sAnswered = asked;
        System.out.println("   system prompt " + Arrays.toString(asked.requestedPermissions) + ": the user allows");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle();
    }

    private static Object call(Object target, String method) throws Exception {
        Method m = target.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        Object r = m.invoke(target);
        idle();
        return r;
    }

    /** The next screen that a started, past the system's permission prompts (answered apart). */
    private static Object field(Object target, String name) throws Exception {
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static Intent peekNext(Activity a) {
        Intent i = shadowOf(a).peekNextStartedActivity();
        while (i != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
            shadowOf(a).getNextStartedActivity();
            i = shadowOf(a).peekNextStartedActivity();
        }
        return i;
    }

    private static Intent next(Activity a) {
        Intent i = peekNext(a) != null ? shadowOf(a).getNextStartedActivity() : null;
        if (i == null) {
            throw new IllegalStateException(a.getClass().getSimpleName() + " opened no next screen");
        }
        return i;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass: the main looper's clock with the real one. */
    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static void waitFor(Callable<Boolean> condition, int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the app did not get there in " + seconds + " s");
            }
            idle(50);
        }
    }

    /** Prints the texts that the screen shows, and writes it to a PNG. */
    private static void show(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        print(a.getClass().getSimpleName(), root);
        String dir = System.getProperty("screenshot.dir", "target/run-shots");
        new File(dir).mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File png = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + png.getPath());
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + " shows:");
        printTexts(root);
    }

    private static void printTexts(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = "";
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException noName) {
                // a view without an id
            }
            System.out.println("   [" + id + "] " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
