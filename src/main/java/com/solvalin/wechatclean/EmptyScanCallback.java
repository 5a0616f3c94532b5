/*
 * No-op ScanCallback: every event is ignored and shouldStop always returns false, so a task using
 * it is never stopped; a subclass can override just the events it needs.
 */
package com.solvalin.wechatclean;

public class EmptyScanCallback<T> implements ScanCallback<T> {
    @Override
    public void onPathScanned(String path) {

    }

    @Override
    public void onFinished(T category) {

    }

    @Override
    public void onItemScanned(int type, String path, long size) {

    }

    @Override
    public void onSizeUpdated(long size) {

    }

    @Override
    public boolean shouldStop() {
        return false;
    }
}
