/*
 * Deletes the files listed in each given category's fileItems on a background thread and reports
 * freed bytes to a listener in batches. deleteFiles publishes progress as strings, and
 * onProgressUpdate turns it into listener calls on the main thread. Normal completion and
 * cancellation both end in onFinished(null), and the listener's shouldStop is checked before every
 * file.
 */
package com.solvalin.wechatclean;

import android.os.AsyncTask;

import com.solvalin.wechatclean.model.CleanCategory;
import com.solvalin.wechatclean.model.FileItem;
import com.solvalin.wechatclean.utils.StopException;

import java.io.File;
import java.util.List;

/**
 * 文件删除任务
 */
public class FileDeleteTask extends AsyncTask<Void, String, Void> {
    private static final String SIZE = "size";

    private static final String BOTH = "both";

    private static final String PATH = "path";

    private List<CleanCategory> categories;

    private ScanCallback<CleanCategory> listener;

    public FileDeleteTask(List<CleanCategory> categories, ScanCallback<CleanCategory> listener) {
        this.categories = categories;
        this.listener = listener;
    }


    // 执行删除操作
    private Void deleteFiles() {
        try {
            for (int i = 0; i < categories.size(); i++) {
                final CleanCategory category = categories.get(i);
                // Both counters reset for each category, so a batch never spans two categories.
                int scannedCount = 0;
                long size = 0;
                // Sizes are read before deleting, because a deleted file reports length 0; only
                // files actually deleted count.
                for (FileItem f : category.fileItems) {
                    checkCancelled();
                    File file = new File(f.path);
                    long length = file.length();
                    if (file.delete()) {
                        size += length;
                    }
                    scannedCount++;

                    // Every tenth processed file, deleted or not, flushes a batch with that file's
                    // path. For example, 23 files of 1024 bytes, all deleted, give onItemScanned
                    // with 10240 twice, then onSizeUpdated with 3072 after the loop.
                    if (scannedCount == 10) {
                        publishProgress(BOTH, Integer.toString(category.type), f.path, Long.toString(size));
                        scannedCount = 0;
                        size = 0;
                    }
                }

                // Bytes left after the last full batch are sent without a type or path. If nothing
                // is left over, including when no file in the remainder was deleted, nothing is
                // published.
                if (size > 0) {
                    publishProgress(SIZE, Long.toString(size));
                }
            }
        } catch (StopException e) {
            return null;
        }

        return null;
    }

    // 检查是否需要中断任务
    private void checkCancelled() throws StopException {
        // Canceling makes AsyncTask skip onPostExecute; onCancelled then calls onFinished.
        if (listener != null && listener.shouldStop()) {
            cancel(true);
            throw new StopException("Stop delete");
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return deleteFiles();
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyFinished(result);
    }

    @Override
    protected void onCancelled(Void result) {
        notifyFinished(result);
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        if (listener == null) {
            return;
        }

        // Numbers travel as strings because the progress type is String, so each tag must be
        // published with as many elements as its case reads.
        String operation = progress[0];
        switch (operation) {
            case PATH:
                listener.onPathScanned(progress[1]);
                break;
            case SIZE:
                listener.onSizeUpdated(Long.parseLong(progress[1]));
                break;
            case BOTH:
                listener.onItemScanned(Integer.parseInt(progress[1]), progress[2], Long.parseLong(progress[3]));
                break;
            default:
                break;
        }
    }

    protected void notifyFinished(Void result) {
        if (listener != null) {
            listener.onFinished(null);
        }
    }
}
