package com.brivofen.fookiiapp.activity;

import org.junit.After;
import org.junit.Before;

import stubs.backend.BackendServer;

/**
 * For the job tests: the backend started from the seed before each test (before the test's own
 * setup), and after it, once the test's own teardown ran, the screens it opened closed and the
 * backend stopped.
 */
public abstract class JobTestBase {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = HomeSteps.startServer();
    }

    @After
    public void stopBackend() {
        HomeSteps.closeScreens();
        server.stop();
    }
}
