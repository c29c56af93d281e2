package com.school365.csi.testing;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import server.Backend;

/**
 * Starts the backend stand-in (stubs/server) once per test JVM, outside Robolectric's sandbox, and resets its store
 * to the seed whenever a new test class starts, so each test class sees the seeded school and nothing that earlier
 * classes sent. Registered as a listener in surefire's configuration (pom.xml).
 */
public class BackendListener extends RunListener {
    private String currentClass;

    @Override
    public void testRunStarted(Description description) throws Exception {
        Backend.start();
    }

    @Override
    public void testStarted(Description description) throws Exception {
        Backend.start();
        if (!description.getClassName().equals(currentClass)) {
            currentClass = description.getClassName();
            Backend.reset();
        }
    }

    @Override
    public void testRunFinished(Result result) {
        Backend.stop();
    }
}
