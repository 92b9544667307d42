package com.fenletec.hundredjumpschallenge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

public class GameTest {

    /** Waits for the splash's loading thread to start the next activity, as a launcher would see it. */
    static Intent awaitNextActivity() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 500 && shadowOf(app).peekNextStartedActivity() == null; i++) Thread.sleep(20);
        return shadowOf(app).getNextStartedActivity();
    }
}
