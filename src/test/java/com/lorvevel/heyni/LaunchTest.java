/*
 * Checks the launcher start when no access token is stored. A first launch shows the guide, whose
 * skip leads to the entry screen, and a later launch goes straight there. The guide's texts follow
 * the device locale, and denying every permission the splash screen asks for still leads on to the
 * guide.
 */
package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.lorvevel.heyni.activity.SplashActivity;
import com.lorvevel.heyni.activity.WelcomeActivity;
import com.lorvevel.heyni.grantor.PermissionActivity;
import com.lorvevel.heyni.main.login.FirstActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** J1/J2: the launcher start without a stored token. */
public class LaunchTest extends AppTest {
    @Test
    public void newInstallShowsGuideThenEntryScreenAndLaterLaunchGoesStraightToEntryScreen() {
        assertEquals(WelcomeActivity.class, AppHost.launch().getClass());
        assertEquals(FirstActivity.class, AppHost.click(R.id.skip).getClass());
        // The second launch skips the guide, so skipping it once must be remembered across
        // launches.
        assertEquals(FirstActivity.class, AppHost.launch().getClass());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void startOnADeviceSetToChineseShowsTheGuideInChinese() {
        // The zh-rCN qualifier selects the Chinese resources; the skip view must show its Chinese
        // string.
        assertEquals("跳过", ((TextView) AppHost.launch().findViewById(R.id.skip)).getText().toString());
    }

    @Test
    public void startWhosePermissionsAreDeniedStillGoesOnToTheGuide() {
        // setup runs create, start and resume; the splash screen then starts PermissionActivity
        // with the permissions it wants in a "permissions" string array.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent ask = shadowOf(AppHost.app()).getNextStartedActivity();
        String[] asked = ask.getStringArrayExtra("permissions");
        // One DENIED result for each asked permission, so the arrays match in length as
        // onRequestPermissionsResult expects.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        Robolectric.buildActivity(PermissionActivity.class, ask).setup().get().onRequestPermissionsResult(1, asked, denied);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The splash screen must finish after the negative answer, and the guide must then be in
        // front.
        AppHost.waitFor(splash::isFinishing);
        assertEquals(WelcomeActivity.class, AppHost.settle().getClass());
    }
}
