/*
 * Runs one LaunchApp method through JUnitCore, prints the trace of every failure and exits with 0
 * on success or 1 otherwise, so a shell script can check the result.
 */
package com.dornelia.script.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** `main` that starts the app under Robolectric (see LaunchApp); the argument "launchGame" starts the game module. */
public final class StartApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // With no argument the launch method runs.
        Result r = new JUnitCore().run(Request.method(LaunchApp.class, args.length > 0 ? args[0] : "launch"));
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(r.wasSuccessful() ? "StartApp: app started" : "StartApp: FAILED");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
