/*
 * Scans the directories for one CleanCategory on a background thread and fills that category's
 * fileItems and totalSize. scanByType picks root folders by type under FileSetupHelper.wechatDirs,
 * FileSetupHelper.junkDir and FileIndexHelper.userDirs. It passes each root to scanDirectory,
 * which walks the tree and filters files by type. onProgressUpdate turns the published string
 * arrays into listener calls on the main thread. A stop request cancels the task, and both
 * completion and cancellation end in onFinished with the category.
 */
package com.solvalin.wechatclean;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.solvalin.wechatclean.file.FileIndexHelper;
import com.solvalin.wechatclean.file.FileSetupHelper;
import com.solvalin.wechatclean.model.CleanCategory;
import com.solvalin.wechatclean.model.FileItem;
import com.solvalin.wechatclean.utils.StopException;

import java.io.File;
import java.util.Stack;

public class FileScanTask extends AsyncTask<Void, String, Void> {

    private static final String BOTH = "both";

    private static final String SIZE = "size";


    private static final String PATH = "path";

    /**
     * Written from the background thread while the task runs; after a stop, fileItems and
     * totalSize hold only what was found before it.
     */
    private CleanCategory category;

    private ScanCallback<CleanCategory> listener;

    public FileScanTask(CleanCategory category, ScanCallback<CleanCategory> listener) {
        this.category = category;
        this.listener = listener;
    }

    // 检查是否需要中断任务
    private void checkCancelled() throws StopException {
        if (listener != null && listener.shouldStop()) {
            // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so
            // onFinished still fires, and the exception unwinds the nested loops back to
            // scanByType.
            cancel(true);
            throw new StopException("Stop Scan");
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return scanByType(params);
    }

    @Override
    protected void onCancelled(Void result) {
        notifyFinished(result);
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyFinished(result);
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        if (listener == null) {
            return;
        }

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

    /**
     * Passes the category whether the scan finished or was stopped, so the listener cannot tell
     * the two apart from this call alone.
     */
    protected void notifyFinished(Void result) {
        if (listener != null) {
            listener.onFinished(category);
        }
    }

    protected void scanDirectory(String path, int type) throws StopException {
        // An empty, missing or non-directory root returns without publishing anything.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        File directory = new File(path);
        if (!directory.exists() || !directory.isDirectory()) {
            return;
        }

        // Depth-first walk with an explicit stack, so deep trees do not grow the call stack; the
        // last pushed folder is visited first.
        Stack<String> scanStack = new Stack<>();
        scanStack.push(path);
        long dirSize;
        while (!scanStack.isEmpty()) {
            checkCancelled();

            File[] children = null;
            String currentPath = scanStack.pop();
            if (!TextUtils.isEmpty(currentPath)) {
                File currentFile = new File(currentPath);
                if (currentFile.isDirectory()) {
                    children = currentFile.listFiles();
                }
            }

            // Empty directories, and those for which listFiles returns null on an I/O error, are
            // skipped without a progress report.
            if (children == null || children.length == 0) {
                continue;
            }

            // dirSize counts only accepted files that sit directly in this directory;
            // subdirectories are counted when they are popped.
            dirSize = 0L;
            for (File file : children) {
                checkCancelled();
                String name = file.getName();
                // Subdirectories are queued; among files, any named .nomedia (ignoring case) and
                // any of zero length are never collected.
                if (file.isDirectory() && !(TextUtils.equals(name, ".") || TextUtils.equals(name, ".."))) {
                    scanStack.push(file.getAbsolutePath());
                } else if (file.isFile() && !file.getName().equalsIgnoreCase(".nomedia") && file.length() != 0L) {
                    // 按分类过滤文件
                    boolean accepted;
                    // Types 4 and 8 both scan emoji folders and split them: a file whose parent is
                    // named emoji, or whose name ends in panel_enable, goes to 4, and every other
                    // file goes to 8. Types 5 and 6 both scan video folders. For example,
                    // video/a.jpg has parent video and ends in .jpg, so 5 takes it and 6 rejects
                    // it, while video/a.mp4 goes only to 6. Type 5 takes every file whose parent
                    // is not named video, and types without a case take every file.
                    switch (type) {
                        case 4:
                            accepted = TextUtils.equals(file.getParentFile().getName(), "emoji")
                                    || file.getName().endsWith("panel_enable");
                            break;
                        case 5:
                            accepted = !TextUtils.equals(file.getParentFile().getName(), "video")
                                    || file.getName().endsWith(".jpg");
                            break;
                        case 6:
                            accepted = file.getName().endsWith(".mp4");
                            break;
                        case 8:
                            accepted = !TextUtils.equals(file.getParentFile().getName(), "emoji")
                                    && !file.getName().endsWith("panel_enable");
                            break;
                        default:
                            accepted = true;
                            break;
                    }

                    if (accepted) {
                        dirSize += file.length();
                        category.totalSize += file.length();
                        category.fileItems.add(new FileItem(file.getAbsolutePath(), file.getName(), file.length(), file.lastModified()));
                    }
                }
            }

            // One report for each non-empty directory, even if none of its files were accepted. It
            // carries only that directory's accepted bytes, so a total comes from adding the
            // reports together.
            publishProgress(BOTH, type + "", currentPath, Long.toString(dirSize));
        }
    }


    protected Void scanByType(Void... params) {
        try {
            // Each type maps to fixed subfolders, built under each entry of
            // FileIndexHelper.userDirs or of FileSetupHelper.wechatDirs. Type 0 also scans junkDir
            // once, and type 9 adds download folders to attachment folders. Any other type scans
            // nothing.
            switch (category.type) {
                case 0:
                    for (String wechatDir : FileSetupHelper.wechatDirs) {
                        scanDirectory(wechatDir + "/xlog/", category.type);
                        scanDirectory(wechatDir + "/Handler/", category.type);
                        scanDirectory(wechatDir + "/CheckResUpdate/", category.type);
                        scanDirectory(wechatDir + "/SQLTrace/", category.type);
                        scanDirectory(wechatDir + "/crash/", category.type);
                        scanDirectory(wechatDir + "/diskcache/", category.type);
                    }
                    scanDirectory(FileSetupHelper.junkDir, category.type);
                    break;
                case 1:
                    for (String cacheDir : FileIndexHelper.userDirs) {
                        scanDirectory(cacheDir + "/avatar/", category.type);
                    }
                    break;
                case 2:
                    for (String cacheDir : FileIndexHelper.userDirs) {
                        scanDirectory(cacheDir + "/sfs/sns/", category.type);
                        scanDirectory(cacheDir + "/sns/", category.type);
                        scanDirectory(cacheDir + "/image/", category.type);
                        scanDirectory(cacheDir + "/brandicon/", category.type);
                        scanDirectory(cacheDir + "/openapi/", category.type);
                    }
                    break;
                case 3:
                    for (String wechatDir : FileSetupHelper.wechatDirs) {
                        scanDirectory(wechatDir + "/wxacache/", category.type);
                    }
                    break;
                case 4:
                    for (String cacheDir : FileIndexHelper.userDirs) {
                        scanDirectory(cacheDir + "/emoji/", category.type);
                    }
                    break;
                case 5:
                    for (String cacheDir : FileIndexHelper.userDirs) {
                        scanDirectory(cacheDir + "/image2/", category.type);
                        scanDirectory(cacheDir + "/video/", category.type);
                    }
                    break;
                case 6:
                    for (String cacheDir : FileIndexHelper.userDirs) {
                        scanDirectory(cacheDir + "/video/", category.type);
                    }
                    break;
                case 7:
                    for (String cacheDir : FileIndexHelper.userDirs) {
                        scanDirectory(cacheDir + "/voice2/", category.type);
                    }
                    break;
                case 8:
                    for (String cacheDir : FileIndexHelper.userDirs) {
                        scanDirectory(cacheDir + "/emoji/", category.type);
                    }
                    break;
                case 9:
                    for (String cacheDir : FileIndexHelper.userDirs) {
                        scanDirectory(cacheDir + "/attachment/", category.type);
                    }

                    for (String wechatDir : FileSetupHelper.wechatDirs) {
                        scanDirectory(wechatDir + "/download/", category.type);
                    }
                    break;
                default:
                    break;
            }
        } catch (StopException e) {
            Log.e("SPA", "Stop Scan: item=" + category);
            return null;
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground; totalSize is reset only when a listener
        // is set.
        if (listener != null) {
            category.totalSize = 0L;
        }
    }
}
