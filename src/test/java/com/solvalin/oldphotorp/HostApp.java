package com.solvalin.oldphotorp;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.solvalin.oldphotorp.manager.FragmentNavigator;

import org.robolectric.Robolectric;

/**
 * The app under the Robolectric host: YWRecoverApp without its crash guards, since a nested main
 * loop would block the host's main thread for good, and a crash must fail the test instead of
 * ending the JVM. Each test gets a new application, and, as a new process would, no navigator
 * left from the activities of an earlier test.
 */
public class HostApp extends YWRecoverApp {
    @Override
    public void onCreate() {
        FragmentNavigator.INSTANCE = null;
        super.onCreate();
        // The system creates the manifest's providers at start; the host does it for okdownload's.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.solvalin.oldphotorp.com.liulishuo.okdownload");
    }

    @Override
    protected void installCrashGuards() {
    }
}
