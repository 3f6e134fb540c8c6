package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lorvevel.heyni.activity.WelcomeActivity;
import com.lorvevel.heyni.main.login.FirstActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J1/J2: the launcher start without a stored token. */
public class LaunchTest extends AppTest {
    @Test
    public void newInstallShowsGuideThenEntryScreenAndLaterLaunchGoesStraightToEntryScreen() {
        assertEquals(WelcomeActivity.class, AppHost.launch().getClass());
        assertEquals(FirstActivity.class, AppHost.click(R.id.skip).getClass());
        assertEquals(FirstActivity.class, AppHost.launch().getClass());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void startOnADeviceSetToChineseShowsTheGuideInChinese() {
        assertEquals("跳过", ((TextView) AppHost.launch().findViewById(R.id.skip)).getText().toString());
    }
}
