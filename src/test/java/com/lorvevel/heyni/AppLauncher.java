package com.lorvevel.heyni;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: launches the app as a phone's launcher does, prints the screen that
 * shows with its texts and writes a picture of it to target/screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        AppHost.startBackend();
        Activity screen = AppHost.launch();
        System.out.println(AppHost.describe(screen));
        AppHost.png(screen, new File("target/screen.png"));
        System.out.println("picture: target/screen.png");
    }

    @After
    public void stop() {
        AppHost.stopBackend();
    }
}
