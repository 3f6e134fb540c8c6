package com.lorvevel.heyni;

import static org.junit.Assert.assertEquals;

import com.lorvevel.heyni.activity.WelcomeActivity;
import com.lorvevel.heyni.main.login.FirstActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1/J2: the launcher start without a stored token. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
    }

    @Test
    public void newInstallShowsGuideThenEntryScreenAndLaterLaunchGoesStraightToEntryScreen() {
        assertEquals(WelcomeActivity.class, AppHost.launch().getClass());
        assertEquals(FirstActivity.class, AppHost.click(R.id.skip).getClass());
        assertEquals(FirstActivity.class, AppHost.launch().getClass());
    }
}
