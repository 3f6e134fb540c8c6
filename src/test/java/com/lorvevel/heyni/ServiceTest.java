/*
 * Robolectric tests for push messages handled by GTPushIntentService and for the self-update path
 * through UpdateService. setUp builds a fresh push service before each test, and receive() wraps a
 * JSON payload in a GTTransmitMessage the way the push SDK delivers it. background() makes
 * ActivityManager report the app's process as cached, and the tests show this switches messages
 * from in-app dialogs to notifications. Notifications are read back through Robolectric's
 * ShadowNotificationManager, and started services are built and run by hand from the intents
 * Robolectric records.
 */
package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorvevel.heyni.activity.MainActivity;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.constant.Constant;
import com.lorvevel.heyni.data.SharedPreferencesUtil;
import com.lorvevel.heyni.entity.PushTypeData;
import com.lorvevel.heyni.main.login.FirstActivity;
import com.lorvevel.heyni.service.GTPushIntentService;
import com.lorvevel.heyni.service.UpdateService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** J43 push messages and J44 self-update, driven through the services as the push SDK and the app start them. */
public class ServiceTest extends AppTest {
    /**
     * The push service under test; it is created before each test and also passed as the Context
     * argument of its own callbacks.
     */
    private GTPushIntentService push;

    @Before
    public void setUp() throws Exception {
        push = Robolectric.buildService(GTPushIntentService.class).create().get();
    }

    @Test
    public void pushStoresTheClientIdAndNotifiesInTheBackgroundAndTheNotificationOpensTheApp() throws Exception {
        AppHost.launchSignedIn();
        // The client id the SDK reports is stored in the app's shared preferences.
        push.onReceiveClientId(push, "cid-42");
        assertEquals("cid-42", GApplication.getInstance().getSharedPreferencesUtil().getClientId());
        background();
        // Type 1001 arriving while the app is in the background becomes a notification carrying
        // the message text.
        receive("{\"type\":\"1001\",\"content\":\"Your lesson starts soon\"}");
        Notification notification = notifications().getAllNotifications().get(0);
        assertEquals("Your lesson starts soon", notification.extras.getString(Notification.EXTRA_TEXT));
        // the app's process ends, and with it the user it had loaded
        GApplication.getInstance().setUserBean(null);
        GApplication.getInstance().setUserInfo(null);
        // Sending the notification's content intent restarts the app's flow; the user is loaded
        // again, as the balance of 100 read back below shows.
        notification.contentIntent.send();
        Activity main = AppHost.settle();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(100f, GApplication.getInstance().getUserInfo().account.balance, 0);
        // The push data reaches MainActivity as the serializable "pushTypeData" extra.
        assertEquals("Your lesson starts soon", ((PushTypeData) main.getIntent().getSerializableExtra("pushTypeData")).content);
    }

    @Test
    public void pushTypesInTheForegroundInTheBackgroundAndWithoutLogin() {
        AppHost.launchSignedIn();
        // in the foreground: 1001 shows on the running screen, 1000 logs out
        receive("{\"type\":\"1001\",\"content\":\"Your lesson moved\"}");
        AppHost.settle();
        // In the foreground, type 1001 is shown as a dialog's message on the running screen
        // instead of as a notification.
        assertEquals("Your lesson moved", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        receive("{\"type\":\"1000\",\"content\":\"Signed in elsewhere\"}");
        // Type 1000 logs out: FirstActivity comes to the front, the access token is emptied and no
        // notification is posted.
        assertEquals(FirstActivity.class, AppHost.settle().getClass());
        assertEquals("", SharedPreferencesUtil.getInstance(AppHost.app()).getAccessToken());
        assertTrue(notifications().getAllNotifications().isEmpty());
        // logged out, nothing is shown
        background();
        receive("{\"type\":\"1001\",\"content\":\"Your lesson starts soon\"}");
        // With an empty access token, a background 1001 message posts nothing.
        assertTrue(notifications().getAllNotifications().isEmpty());
        // in the background 1000 notifies and logs out
        SharedPreferencesUtil.getInstance(AppHost.app()).setAccessToken("token");
        receive("{\"type\":\"1000\",\"content\":\"Signed in elsewhere\"}");
        // In the background, type 1000 both notifies with its text and empties the token.
        assertEquals("Signed in elsewhere", notifications().getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("", SharedPreferencesUtil.getInstance(AppHost.app()).getAccessToken());
    }

    @Test
    public void aNewerVersionIsOfferedAtStartAndItsUpgradeDownloadsThePackageAndOpensTheInstaller() throws Exception {
        // Raising the seed's upgrade version to 1.1 makes the start-up check offer the upgrade,
        // whose dialog shows its notes.
        AppHost.<JsonObject>backendState("seed").getAsJsonObject("upgrade").addProperty("version", "1.1");
        AppHost.launch();
        assertEquals("Bug fixes", LessonsTest.dialogText());
        LessonsTest.confirm();
        Intent update = shadowOf(AppHost.app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
        // Confirming only records the start of UpdateService; the test builds and runs it from
        // that intent.
        Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1);
        // The download completes asynchronously, so the test waits until the service has started
        // an activity.
        AppHost.waitFor(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        Intent install = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Only the read-permission bit of the flags is checked; other flags may also be set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File apk = new File(Constant.SDCARD_PATH, "heyni-update.apk");
        // The installer gets a content Uri from the FileProvider authority "<package>.provider"
        // for the file under Constant.SDCARD_PATH, not a plain file Uri.
        assertEquals(FileProvider.getUriForFile(AppHost.app(), AppHost.app().getPackageName() + ".provider", apk), install.getData());
        // The downloaded file holds exactly the bytes the backend served.
        assertEquals("Stand-in update package for heyni", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // No notification remains once the download has handed off to the installer.
        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void theUpdateServiceRunsWhileThePackageDownloads() throws Exception {
        // Port 0 picks a free local port; the socket never accepts, so a connection can be queued
        // but no HTTP answer ever comes.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Intent update = new Intent(AppHost.app(), UpdateService.class)
                    .putExtra("url", "http://127.0.0.1:" + slow.getLocalPort() + "/heyni-update.apk");
            UpdateService service = Robolectric.buildService(UpdateService.class, update).create().startCommand(0, 1).get();
            // a server slow to answer: the download is still under way a second later
            Thread.sleep(1000);
            // After a second without an answer the service has not stopped itself; the socket
            // closes when the try block ends.
            assertFalse(shadowOf(service).isStoppedBySelf());
        }
    }

    private void receive(String payload) {
        // The payload is sent as UTF-8 bytes under the app's package name and the same client id
        // "cid-42".
        push.onReceiveMessageData(push, new GTTransmitMessage("app", "task", "message",
                payload.getBytes(StandardCharsets.UTF_8), AppHost.app().getPackageName(), "cid-42"));
    }

    /** The app's process as the system reports it once the user has left the app. */
    private static void background() {
        // A process entry named after the app's package, with pid 1 and no package list.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(AppHost.app().getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // setProcesses replaces the whole list ActivityManager reports, so the app sees only this
        // cached process.
        shadowOf((ActivityManager) AppHost.app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    private static ShadowNotificationManager notifications() {
        // The shadow lists every notification posted through the app's NotificationManager.
        return shadowOf((NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
