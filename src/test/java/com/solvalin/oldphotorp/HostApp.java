package com.solvalin.oldphotorp;

/**
 * The app under the Robolectric host: YWRecoverApp without its crash guards, since a nested main
 * loop would block the host's main thread for good, and a crash must fail the test instead of
 * ending the JVM.
 */
public class HostApp extends YWRecoverApp {
    @Override
    protected void installCrashGuards() {
    }
}
