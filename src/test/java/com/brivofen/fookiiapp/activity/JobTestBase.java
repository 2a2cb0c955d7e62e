/*
 * Base of the Robolectric job tests. JUnit runs this @Before ahead of a subclass's and this @After
 * after it. That order gives each test a freshly seeded backend and closes its screens.
 */
package com.brivofen.fookiiapp.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;

import stubs.backend.BackendServer;

/**
 * For the job tests: a second of wall time since the app's last accepted tap (its guard against
 * double taps), then the backend started from the seed before each test (before the test's own
 * setup), and after it, once the test's own teardown ran and what the app posted ran, the screens
 * it opened closed and the backend stopped.
 */
public abstract class JobTestBase {
    /**
     * Started anew before each test; tests read and change its seed tables directly.
     */
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // statics outlive a test within its class: the app's tap guard may still hold the last test's tap
        HomeSteps.waitOutTapGuard();
        server = HomeSteps.startServer();
    }

    @After
    public void stopBackend() {
        // what the app posted runs: ButterKnife re-enables its clicks, CustomToast drops its shown toast
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        HomeSteps.closeScreens();
        server.stop();
    }
}
