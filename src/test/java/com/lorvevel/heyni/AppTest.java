package com.lorvevel.heyni;

import android.support.v4.content.FileProvider;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Base of the tests: each test gets a fresh backend replacement and closes the screens it opened. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startApp() throws Exception {
        AppHost.startBackend();
        // FileProvider keeps the roots it read in a static cache; each test has its own storage folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void stopApp() {
        AppHost.stopBackend();
    }
}
