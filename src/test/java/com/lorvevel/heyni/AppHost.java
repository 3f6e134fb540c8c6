package com.lorvevel.heyni;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvevel.heyni.activity.SplashActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.main.login.LoginData;
import com.lorvevel.heyni.net.api.BaseObserver;
import com.lorvevel.heyni.net.httpdata.HttpData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs the app in its host, Robolectric, the way a phone's launcher does: the backend replacement on
 * this machine, the launcher intent, permissions granted as a user grants them, and each screen
 * that gets started opened in turn.
 */
public final class AppHost {
    /** The student that stubs/backend/seed.json holds. */
    public static final String DEMO_EMAIL = "demo@heyni.test";
    public static final String DEMO_PASSWORD = "demo1234";
    private static BackendServer backend;
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    private AppHost() {
    }

    /** Starts a fresh backend replacement and forgets what an earlier test left in the app's process. */
    public static BackendServer startBackend() throws IOException {
        stopBackend();
        // BaseObserver shows error toasts only on a thread named "main", as the UI thread is on a phone.
        Thread.currentThread().setName("main");
        // The application was made before this test began: hand it a preferences util of its own.
        ReflectionHelpers.setStaticField(SharedPreferencesUtil.class, "instance", null);
        ReflectionHelpers.setField(GApplication.getInstance(), "sharedPreferencesUtil",
                SharedPreferencesUtil.getInstance(app()));
        // ButterKnife ignores clicks until a click's re-enabling post has run, which a test that
        // ended before may have dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The app finds the backend through the setting R.string.api_base_url.
        backend = BackendServer.start(Uri.parse(app().getString(R.string.api_base_url)).getPort());
        return backend;
    }

    /** Stops the backend and closes the screens this test opened, so that none of them (EventBus
     * subscribers among them) outlives it. */
    public static void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        ReflectionHelpers.setStaticField(SharedPreferencesUtil.class, "instance", null);
    }

    /** A field of the running backend replacement's state (stubs/backend/Backend), for a test that changes its data. */
    public static <T> T backendState(String name) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(backend, "backend"), name);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts SplashActivity from the launcher and returns the screen that shows once it settles. */
    public static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), SplashActivity.class.getName());
        open(intent);
        return settle();
    }

    /** Logs the seeded demo student in through the app's own HttpData, stores the token as the
     * login screen does, and launches the app: the start of a user who logged in before. */
    public static Activity launchSignedIn() {
        final String[] token = new String[1];
        Map<String, String> params = new HashMap<>();
        params.put("email", DEMO_EMAIL);
        params.put("password", DEMO_PASSWORD);
        params.put("type", "email");
        params.put("default_lang", "en");
        params.put("local_time_zone", "UTC");
        HttpData.getInstance().postLogin(params, new BaseObserver<LoginData>(app()) {
            @Override
            public void onSuccess(LoginData data) {
                token[0] = data.token;
            }
        });
        waitFor(() -> token[0] != null);
        SharedPreferencesUtil.getInstance(app()).setShowWelcome(false);
        SharedPreferencesUtil.getInstance(app()).setAccessToken(token[0]);
        return launch();
    }

    /** Runs the main looper (past delays such as the splash's 3 s), waits for the backend's answers
     * and opens every activity that gets started, until nothing more happens; returns the front screen. */
    public static Activity settle() {
        int quiet = 0;
        long end = System.currentTimeMillis() + 20000;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                quiet = 0;
                continue;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            pause(40);
            quiet = requestRunning() ? 0 : quiet + 1;
        }
        return front();
    }

    /** Whether a request of the app is under way on RxJava's io threads (SwitchSchedulers). */
    private static boolean requestRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("RxCachedThreadScheduler") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Waits (running the main looper) until the condition holds, or fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pause(20);
        }
    }

    /** The screen on top: the last opened activity that is not finishing. */
    public static Activity front() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isFinishing()) {
                return screens.get(i).get();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void open(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        Activity activity = screen.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** Clicks the view with this id on the front screen, then lets the app settle. */
    public static Activity click(int id) {
        View view = front().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + app().getResources().getResourceEntryName(id));
        }
        view.performClick();
        return settle();
    }

    /** The screen's name and the texts a user sees on it. */
    public static String describe(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName()).append(":");
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
