package com.lorvevel.heyni;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the tests: each test gets a fresh backend replacement and closes the screens it opened. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startApp() throws Exception {
        AppHost.startBackend();
    }

    @After
    public void stopApp() {
        AppHost.stopBackend();
    }
}
