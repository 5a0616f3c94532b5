/*
 * Runs storage scans, copies of recovered items, deletes and a saved image list as tasks on a
 * three-thread pool, and reports back through one static Handler whose listener calls run on the
 * thread that first loaded the class. Each public start method stores its input list and listener
 * in fields and then submits a fixed Runnable; the task reads those fields when it runs and posts
 * messages whose what code picks the listener. A recursive walk from the external storage root
 * filters files by scanType: in image mode it pulls JPEG data out of cache files, and in document
 * and video modes it matches extensions. The walk keeps shared counters and a cancel flag to track
 * progress and stopping. Other tasks list the app's output folders, copy chosen items into them,
 * delete files, or read and write a serialized image list in private app storage.
 */
package com.solvalin.oldphotorp.recover;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.solvalin.oldphotorp.YWRecoverApp;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.model.HCFileModel;
import com.solvalin.oldphotorp.model.HCHistoryImgModel;
import com.solvalin.oldphotorp.model.HCImgModel;
import com.solvalin.oldphotorp.model.HCRecoverImgModel;
import com.solvalin.oldphotorp.model.HCVideoModel;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.solvalin.oldphotorp.util.img.FileBytesReader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Single shared manager reached through getInstance(); its instance fields hold the inputs,
 * results and counters that every task on the pool reads and writes.
 */
public class RecoverManager {
    /**
     * Values of msg.what that the handler routes, one per kind of listener call.
     */
    private static final int MSG_UPDATE = 1;
    private static final int MSG_END = 2;
    private static final int MSG_RECOVER_PROGRESS = 3;
    private static final int MSG_RECOVER_COMPLETE = 4;
    private static final int MSG_HISTORY_LIST = 5;
    private static final int MSG_DOC_LIST = 10;
    private static final int MSG_VIDEO_DIR_LIST = 11;//历史扫码回调
    private static final int MSG_DELETE_PROGRESS = 6;
    private static final int MSG_DELETE_COMPLETE = 7;
    private static final int MSG_IMG_LIST = 8;
    private static final int MSG_PATH = 9;
    /**
     * Set only by scanImages, scanDocs and scanVideos; scanPath uses it to pick the file filter,
     * and recoverFiles and copyFile read it to choose the video or document branch and folder, so
     * the last scan started decides where later recoveries go.
     */
    private int scanType; //扫描类别   1 图片  2 文件  3 视频

    /**
     * Streaming listener for the storage walks: onPath hears every visited path, onItem hears each
     * match with the scanned and found counts as of sending, and onCount hears the final found
     * count once, after which the listener is dropped.
     */
    public interface ResultCallback<T> {
        void onItem(int scannedCount, int foundCount, T item);

        void onList(int scannedCount, int foundCount, List<T> itemList);

        void onPath(String path);

        void onCount(int count);
    }

    /**
     * Listener for the recover and backup tasks: onProgress gets the running count of handled
     * items starting at 1, and complete arrives no sooner than DELAY_MS after the task began.
     */
    public interface RecoverProgressCallback {
        void onProgress(int count);

        void complete();
    }

    /**
     * Used by both delete tasks: onProgress gets how many existing files delete() was called on so
     * far, and complete follows the loop.
     */
    public interface HistoryProgressCallback {
        void onProgress(int count);

        void complete();
    }

    /**
     * Receives the historyModels field itself, so a later history or recovered-folder scan clears
     * the very list the listener holds.
     */
    public interface HistoryListCallback {
        void onHistory(ArrayList<HCHistoryImgModel> list);
    }

    /**
     * Receives the docModels field itself; the next scanDocDir clears that same list.
     */
    public interface FileListCallback {
        void onFiles(ArrayList<HCFileModel> list);
    }

    /**
     * Receives the videoModels field itself; the next scanVideoDir clears that same list.
     */
    public interface VideoListCallback {
        void onVideos(ArrayList<HCVideoModel> list);
    }

    /**
     * Receives the list read back from the cache file, or null when reading or deserializing
     * failed.
     */
    public interface ImgListCallback {
        void onImages(ArrayList<HCImgModel> list);
    }

    /**
     * Listeners are static, so there is one per kind for the whole process; a new start call
     * replaces the previous listener even while its task still runs, and later messages from the
     * older task reach the new one.
     */
    private static RecoverProgressCallback recoverProgressCallback;
    private static HistoryProgressCallback historyProgressCallback;
    private static ResultCallback resultCallback;
    private static HistoryListCallback historyCallback;
    private static FileListCallback fileCallback;
    private static ImgListCallback imgCallback;
    private static VideoListCallback videoCallback;
    /**
     * Images found by the cache-file walk; resetState empties it, or recreates it after
     * releaseImgModels set it to null, and scanAllStorage writes it to IMG_CACHE_FILE.
     */
    private ArrayList<HCImgModel> imgModels = new ArrayList<>();
    /**
     * Input of recoverImages with no initial list, so startRecoverImages has to run before
     * recoverImgTask does.
     */
    private ArrayList<HCRecoverImgModel> selectedRecoverImgs;
    /**
     * Inputs of backupImages and of the two branches of recoverFiles; each start method swaps the
     * whole list in.
     */
    private ArrayList<HCImgModel> selectedImgs = new ArrayList<>();
    private ArrayList<HCFileModel> selectedFiles = new ArrayList<>();
    private ArrayList<HCVideoModel> videosToRecover = new ArrayList<>();
    /**
     * Inputs of the two delete tasks; a null or empty list makes them report complete at once.
     */
    private List<HCVideoModel> selectedVideos;
    private ArrayList<HCHistoryImgModel> selectedHistory;
    /**
     * Results of the folder listings, posted whole to their list listeners.
     */
    private ArrayList<HCFileModel> docModels = new ArrayList<>(); //历史文档
    private ArrayList<HCHistoryImgModel> historyModels = new ArrayList<>(); //历史
    /**
     * Results of the document and video walks; scanDocs and scanVideos clear them before starting,
     * and the end message carries them.
     */
    private ArrayList<HCFileModel> docResults = new ArrayList<>(); //文件
    private ArrayList<HCVideoModel> videoResults = new ArrayList<>(); //视频
    private ArrayList<HCVideoModel> videoModels = new ArrayList<>(); //历史视频
    /**
     * Files visited and matches found in the current walk; zeroed by each scan start and copied
     * into every update message.
     */
    private int scannedCount = 0;
    private int foundCount = 0;
    /**
     * Volatile so a cancel() from another thread is seen by the worker at its next checkCancelled;
     * only the three scan start methods set it back to false.
     */
    private volatile boolean cancelled = false;
    /**
     * Three worker threads, so up to three submitted tasks can run at the same time over the same
     * fields and counters.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Minimum run time in milliseconds of the recover, backup and file-recover tasks; a faster run
     * sleeps for the remainder before sending complete.
     */
    private static final long DELAY_MS = 1500;
    /**
     * Name of the private app file holding the serialized image list, written by writeImgList and
     * saveImgCache and read by readImgCacheFile.
     */
    private static final String IMG_CACHE_FILE = "img_cache.txt";
    /**
     * Suffixes tested with endsWith in scanPath in this order: a path ending in cache.0 or cache.1
     * goes to parseCacheFile, while any other path ending in .0, such as thumb.0, gets a single
     * extractJpeg pass.
     */
    private static final String CACHE_FILE_0 = "cache.0";
    private static final String CACHE_FILE_1 = "cache.1";
    private static final String CACHE_SUFFIX_0 = ".0";
    /**
     * JPEG byte arrays collected by parseCacheFile for one cache file; scanPath reads them right
     * after, and scanAllStorage drops the list when a walk ends.
     */
    private ArrayList<byte[]> jpegData = new ArrayList<>();
    private static RecoverManager instance;

    /**
     * Built during class loading with the looper of the loading thread, so each listener below
     * runs on that thread whichever worker posted the message.
     */
    private static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Listeners for scan end, recover complete, history list and delete complete are
            // cleared after their call, so each start must register again; the image, document and
            // video list listeners stay set.
            switch (msg.what) {
                case MSG_UPDATE:
                    if (getResultCallback() != null) {
                        // obj is a single model from addImgModel, addDocModel and addVideoModel,
                        // but the whole imgModels list from addImgFromFile.
                        getResultCallback().onItem(msg.arg1, msg.arg2, msg.obj);
                    }
                    break;
                case MSG_END:
                    if (getResultCallback() != null) {
                        // Only arg1, the found count, is passed on; the result list in obj does
                        // not reach the listener.
                        getResultCallback().onCount(msg.arg1);
                        setResultCallback(null);
                    }
                    break;
                case MSG_RECOVER_PROGRESS:
                    if (getRecoverProgressCallback() != null) {
                        getRecoverProgressCallback().onProgress(msg.arg1);
                    }
                    break;
                case MSG_RECOVER_COMPLETE:
                    if (getRecoverProgressCallback() != null) {
                        getRecoverProgressCallback().complete();
                        setRecoverProgressCallback(null);
                    }
                    break;
                case MSG_HISTORY_LIST:
                    if (getHistoryCallback() != null) {
                        getHistoryCallback().onHistory((ArrayList<HCHistoryImgModel>) msg.obj);
                        setHistoryCallback(null);
                    }
                    break;
                case MSG_DELETE_PROGRESS:
                    if (getHistoryProgressCallback() != null) {
                        getHistoryProgressCallback().onProgress(msg.arg1);
                    }
                    break;
                case MSG_DELETE_COMPLETE:
                    if (getHistoryProgressCallback() != null) {
                        getHistoryProgressCallback().complete();
                        setHistoryProgressCallback(null);
                    }
                    break;
                case MSG_IMG_LIST:
                    if (getImgCallback() != null) {
                        getImgCallback().onImages((ArrayList<HCImgModel>) msg.obj);
                    }
                    break;
                case MSG_PATH:
                    if (getResultCallback() != null) {
                        // Sent for every folder and file the walk visits, so this fires far more
                        // often than onItem.
                        getResultCallback().onPath((String) msg.obj);
                    }
                    break;
                case MSG_DOC_LIST:
                    if (getFileCallback() != null) {
                        getFileCallback().onFiles((ArrayList<HCFileModel>) msg.obj);
                    }
                    break;
                case MSG_VIDEO_DIR_LIST:
                    if (getVideoCallback() != null) {
                        getVideoCallback().onVideos((ArrayList<HCVideoModel>) msg.obj);
                    }
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing because
            // this Handler is not subclassed.
            return false;
        }
    });

    /**
     * Throws to unwind the recursive walk; the nearest catch takes it, which is the task's own
     * catch or, inside a cache file, the catch around parseCacheFile in scanPath, after which the
     * walk stops at the next check in its folder loop.
     */
    private void checkCancelled() {
        if (cancelled) {
            throw new RuntimeException();
        }
    }

    /**
     * Posts the historyModels reference, so the listener sees whatever the list holds when the
     * message is handled.
     */
    private void sendHistoryResult() {
        Message msg = handler.obtainMessage(MSG_HISTORY_LIST);
        msg.obj = historyModels;
        handler.sendMessage(msg);
    }

    /**
     * Each Runnable wraps one task method and exists once per manager, so the same instance is
     * submitted on every start call.
     */
    private Runnable recoverImgTask = new Runnable() {
        public void run() {
            recoverImages();
        }
    };

    private Runnable copyImgTask = new Runnable() {
        public void run() {
            backupImages();
        }
    };

    /**
     * Shared by startRecoverFiles and startRecoverVideos; recoverFiles picks its branch from
     * scanType, not from which method submitted it.
     */
    private Runnable recoverFileTask = new Runnable() {
        public void run() {
            recoverFiles();
        }
    };

    private Runnable scanAllTask = new Runnable() {
        public void run() {
            scanAllStorage();
        }
    };

    private Runnable scanDocsTask = new Runnable() {
        public void run() {
            scanDocs();
        }
    };

    private Runnable scanVideosTask = new Runnable() {
        public void run() {
            scanVideos();
        }
    };

    private Runnable saveCacheTask = new Runnable() {
        public void run() {
            saveImgCache();
        }
    };

    private Runnable loadCacheTask = new Runnable() {
        public void run() {
            readImgCacheFile();
        }
    };

    private Runnable scanVideoDirTask = new Runnable() {
        public void run() {
            scanVideoDir();
        }
    };

    private Runnable scanDocDirTask = new Runnable() {
        public void run() {
            scanDocDir();
        }
    };

    private Runnable scanHistoryTask = new Runnable() {
        public void run() {
            scanHistoryDir();
        }
    };

    private Runnable scanRecoveredTask = new Runnable() {
        public void run() {
            scanRecoveredDir();
        }
    };

    private Runnable deleteHistoryTask = new Runnable() {
        public void run() {
            deleteHistoryFiles();
        }
    };

    private Runnable deleteVideosTask = new Runnable() {
        public void run() {
            deleteVideoFiles();
        }
    };

    private RecoverManager() {
    }

    /**
     * Joins four bytes with b1 most significant; masking each with 255 stops a negative byte from
     * filling the upper bits. Bytes 0x00, 0x00, 0x01, 0x02 give 258, and since parseCacheFile
     * passes header bytes from the highest offset down, the stored field reads as little-endian.
     */
    private int bytesToInt(byte b1, byte b2, byte b3, byte b4) {
        return (255 & b1) << 24 | (255 & b2) << 16 | (255 & b3) << 8 | (b4 & 255);
    }

    /**
     * Starts an image scan from zero: counters and cancel flag reset, and imgModels recreated if
     * releaseImgModels nulled it.
     */
    private void resetState() {
        scannedCount = 0;
        foundCount = 0;
        cancelled = false;
        if (imgModels == null) {
            imgModels = new ArrayList<>();
        }
        imgModels.clear();
    }

    private void sendDocResult() {
        Message msg = handler.obtainMessage(MSG_DOC_LIST);
        msg.obj = docModels;
        handler.sendMessage(msg);
    }

    private void sendVideoDirResult() {
        Message msg = handler.obtainMessage(MSG_VIDEO_DIR_LIST);
        msg.obj = videoModels;
        handler.sendMessage(msg);
    }

    private void sendCompleteMessage() {
        handler.sendEmptyMessage(MSG_RECOVER_COMPLETE);
    }

    private void sendRecoverProgress(int count) {
        Message msg = handler.obtainMessage(MSG_RECOVER_PROGRESS);
        msg.arg1 = count;
        handler.sendMessage(msg);
    }

    /**
     * Posts a path for ResultCallback.onPath; scanPath calls it for each entry before handling it.
     */
    private void sendPathMessage(String path) {
        Message msg = handler.obtainMessage(MSG_PATH);
        msg.obj = path;
        handler.sendMessage(msg);
    }

    // Finds the JPEG start marker 0xFF 0xD8 and returns the data from there if it decodes as a bitmap
    private byte[] extractJpeg(byte[] data) {
        // remaining counts positions passed without a marker. With no marker both exits give null:
        // for a 500-byte array the loop reaches i = 498 with remaining 501, so startIndex becomes
        // 499 and a length of 1 fails the 1000-byte floor; past about 1000 positions remaining
        // turns negative and the loop runs off the end instead.
        int remaining = 1000;
        int startIndex = 0;
        int i = 0;
        while (true) {
            checkCancelled();
            if (i + 1 >= data.length) {
                return null;
            }
            // Java bytes are signed, so 0xFF reads as -1 and 0xD8 as -40; the first match wins,
            // even if a later one would start a decodable image.
            if (data[i] == -1 && data[i + 1] == -40) {
                startIndex = i;
                break;
            }
            remaining--;
            if (i + 2 >= data.length && remaining >= 0) {
                startIndex = i + 1;
                break;
            }
            i++;
        }
        int length = data.length - startIndex;
        // Candidates under 1000 bytes are rejected; a longer one is copied from the marker to the
        // end of the input, trailing bytes included, and kept only if BitmapFactory decodes it.
        // The bitmap is recycled at once because only the bytes are kept.
        if (length >= 1000) {
            byte[] jpegBytes = new byte[length];
            System.arraycopy(data, startIndex, jpegBytes, 0, length);
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, length);
            if (bitmap != null) {
                bitmap.recycle();
                return jpegBytes;
            }
        }
        return null;
    }

    // Walks the records of a cache file (20-byte headers holding start index and length) and collects the JPEGs in them
    private void parseCacheFile(String path) {
        // Reads the first chunk of at most 50 MB; the first record header starts 4 bytes in, and a
        // missing or empty file gives null, so the outer loop never runs.
        byte[] data = readFileBytes(path, 0);
        int offset = 4;
        if (jpegData == null) {
            jpegData = new ArrayList<>();
        }
        // Cleared per file so scanPath sees only this file's images; every early return below
        // keeps the images found so far, and scanPath still adds them.
        jpegData.clear();
        while (data != null) {
            checkCancelled();
            // A header is read only while all 20 of its bytes lie inside the chunk.
            while (offset + 20 < data.length) {
                checkCancelled();
                // Bytes 12 to 15 of the header give the record's start and 16 to 19 its payload
                // length; the record spans 20 header bytes plus payload, so startIndex 4 with
                // totalLength 3000 puts the next header at 3024.
                int startIndex = bytesToInt(data[offset + 15], data[offset + 14], data[offset + 13], data[offset + 12]);
                int totalLength = bytesToInt(data[offset + 19], data[offset + 18], data[offset + 17], data[offset + 16]);
                long nextOffset = (long) startIndex + 20 + totalLength;
                // Computed as long so a huge length cannot wrap; a negative start, a next offset
                // that does not move forward, or one beyond int range ends the whole parse, which
                // also rules out an endless loop.
                if (startIndex < 0 || nextOffset <= offset || nextOffset > Integer.MAX_VALUE) {
                    return;
                }
                offset = (int) nextOffset;
                // Payloads of 0 bytes or of 500000 and up are skipped, though offset has already
                // moved past them; rawData takes totalLength + 20 bytes from startIndex, and
                // extractJpeg then searches it for the marker.
                if (totalLength > 0 && totalLength < 500000) {
                    int length = totalLength + 20;
                    byte[] rawData = new byte[length];
                    // The record fits when the next header offset is still within the chunk.
                    if (offset <= data.length) {
                        System.arraycopy(data, startIndex, rawData, 0, length);
                        byte[] jpegBytes = extractJpeg(rawData);
                        if (jpegBytes != null) {
                            jpegData.add(jpegBytes);
                        }
                    } else {
                        // The record runs past the chunk: offset is rebased by the chunk length,
                        // the chunk's tail goes into rawData, and the next chunk is read from file
                        // position data.length; a null read or a chunk too short for the rest
                        // stops the inner loop.
                        offset -= data.length;
                        System.arraycopy(data, startIndex, rawData, 0, data.length - startIndex);
                        data = readFileBytes(path, data.length);
                        if (data == null || length - (data.length - startIndex) > data.length) {
                            break;
                        }
                        System.arraycopy(data, 0, rawData, data.length - startIndex, length);
                        byte[] jpegBytes = extractJpeg(rawData);
                        if (jpegBytes != null) {
                            jpegData.add(jpegBytes);
                        }
                    }
                }
            }
            // Reached once no full header fits past offset or after a break; a null chunk ends the
            // parse here.
            if (data == null) {
                return;
            }
            byte[] header = new byte[20];
            System.arraycopy(data, offset, header, 0, data.length - offset);
            // For a file no larger than one 50 MB chunk, data.length equals the file length, so
            // this read starts at the end, reads nothing and returns null, ending the parse.
            data = readFileBytes(path, data.length);
            if (data == null) {
                return;
            }
            System.arraycopy(data, 0, header, data.length - offset, 20);
            // The fields here come from bytes 12 to 19 of the newly read chunk; a negative or
            // out-of-chunk start, or a length outside 0 to 499999, ends the parse.
            int startIndex = bytesToInt(data[15], data[14], data[13], data[12]);
            int totalLength = bytesToInt(data[19], data[18], data[17], data[16]);
            if (startIndex < 0 || startIndex > data.length || totalLength < 0 || totalLength >= 500000) {
                return;
            }
            offset += 20;
            offset -= data.length;
            int length = totalLength + 20;
            byte[] rawData = new byte[length];
            System.arraycopy(data, startIndex, rawData, 0, data.length - startIndex);
            if (length - (data.length - startIndex) > data.length) {
                return;
            }
            System.arraycopy(data, 0, rawData, data.length - startIndex, length);
            byte[] jpegBytes = extractJpeg(rawData);
            if (jpegBytes != null) {
                jpegData.add(jpegBytes);
            }
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building a manager.
     */
    public static RecoverManager getInstance() {
        if (instance == null) {
            synchronized (RecoverManager.class) {
                if (instance == null) {
                    instance = new RecoverManager();
                }
            }
        }
        return instance;
    }

    // 文件 -> 字节数组（底层实现）
    private byte[] readFileBytes(String filePath, int offset) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        if (!file.isFile()) {
            return null;
        }
        long fileLength = file.length();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The buffer holds the rest of the file from offset, capped at 50 MB: a 120 MB file
            // read from 0 gives a 50 MB buffer. An offset past the end makes the size negative, so
            // the allocation throws and the catch returns null.
            long remaining = fileLength - offset;
            long maxBuffer = 50 * 1024 * 1024;
            byte[] buffer = remaining > maxBuffer ? new byte[(int) maxBuffer] : new byte[(int) remaining];
            checkCancelled();
            fis.skip(offset);
            int readed = fis.read(buffer, 0, buffer.length);
            // A read of one or more bytes returns the whole buffer, so any part not filled stays
            // zero. Nothing left to read, missing files, non-files, I/O errors and cancellation all
            // give null, since the cancel exception is caught here.
            if (readed > 0) {
                return buffer;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 保存图片
     */
    private void recoverImages() {
        // Names use numeric addition before the string join: count 2 with startTime 1000 gives
        // 1002recover.jpg, and count rises on each non-null return from saveJpeg, so names differ
        // within one run.
        long startTime = System.currentTimeMillis();
        int count = 0;
        for (HCRecoverImgModel model : selectedRecoverImgs) {
            HCImgModel imgModel = model.getImgModel();
            String fileName = count + startTime + "recover.jpg";
            // saveJpeg returns the path even when the write failed, so progress counts every item
            // that has image bytes while the folder is usable.
            if (!TextUtils.isEmpty(saveJpeg(imgModel.getImg(), fileName))) {
                count++;
                sendRecoverProgress(count);
            }
        }
        // Pads the run to DELAY_MS: a 400 ms loop sleeps 1100 ms more. An interrupt cuts the sleep
        // short and complete is still sent.
        long duration = System.currentTimeMillis() - startTime;
        if (duration < DELAY_MS) {
            try {
                Thread.sleep(DELAY_MS - duration);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        sendCompleteMessage();
    }

    private void backupImages() {
        long startTime = System.currentTimeMillis();
        ArrayList<HCImgModel> list = selectedImgs;
        int count = 0;
        for (HCImgModel imgModel : list) {
            String newPath = imgModel.getPath();
            int index = newPath.lastIndexOf("/");
            String name = imgModel.getPath().substring(index + 1, newPath.length());
            // Same numeric prefix as recoverImages, keeping the original name after it: count 1,
            // startTime 5000 and a.jpg give 5001a.jpg.
            String fileName = count + startTime + name;
            File from = new File(newPath);
            File to = new File(AppConstants.imageDir + File.separator + fileName);
            // Copies into imageDir and then hands the copy to FileBytesReader.saveToGallery;
            // progress rises once per entry in the loop.
            FileUtils.copy(from, to);
            FileBytesReader.saveToGallery(to, fileName);
            count++;
            sendRecoverProgress(count);
        }
        // Same DELAY_MS padding as recoverImages before the complete message.
        long duration = System.currentTimeMillis() - startTime;
        if (duration < DELAY_MS) {
            try {
                Thread.sleep(DELAY_MS - duration);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        sendCompleteMessage();
    }

    /**
     * Lists repairDir one level deep: top-level files over 1 byte are taken, and for each
     * subfolder every direct entry is taken with no size check. The list is posted in finally, so
     * the listener is called, perhaps with an empty or partial list, even on early return or
     * error.
     */
    private void scanHistoryDir() {
        try {
            if (historyModels == null) {
                historyModels = new ArrayList<>();
            }
            historyModels.clear();
            String path = AppConstants.repairDir;
            File dir = new File(path);
            if (!dir.exists()) {
                return;
            }
            if (!dir.isDirectory()) {
                return;
            }
            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                return;
            }
            for (File file : files) {
                if (TextUtils.isEmpty(file.getName())) {
                    continue;
                }
                if (file.isDirectory()) {
                    File dirFile = new File(file.getAbsolutePath());
                    File[] dirFiles = dirFile.listFiles();
                    // listFiles gives null for an unreadable folder; the exception that follows is
                    // caught and the entries gathered so far are still posted.
                    for (File dFile : dirFiles) {
                        String destPath = dFile.getAbsolutePath();
                        HCHistoryImgModel imgModel = new HCHistoryImgModel();
                        imgModel.setPath(destPath);
                        imgModel.setCheck(false);
                        imgModel.setTime(dFile.lastModified());
                        imgModel.setSize(dFile.length());
                        historyModels.add(imgModel);
                    }
                } else {
                    long length = file.length();
                    if (length > 1) {
                        String destPath = file.getAbsolutePath();
                        HCHistoryImgModel imgModel = new HCHistoryImgModel();
                        imgModel.setPath(destPath);
                        imgModel.setCheck(false);
                        imgModel.setTime(file.lastModified());
                        imgModel.setSize(length);
                        historyModels.add(imgModel);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.sendHistoryResult();
        }
    }

    /**
     * Lists imageDir, where recoverImages and backupImages write, without recursion; any entry
     * whose length is over 1 byte is listed. It fills the same historyModels list and answers the
     * same historyCallback as scanHistoryDir, and each of the two clears the list first.
     */
    private void scanRecoveredDir() {
        try {
            if (historyModels == null) {
                historyModels = new ArrayList<>();
            }
            historyModels.clear();
            String path = AppConstants.imageDir;
            File dir = new File(path);
            if (!dir.exists()) {
                return;
            }
            if (!dir.isDirectory()) {
                return;
            }
            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                return;
            }
            for (File file : files) {
                if (TextUtils.isEmpty(file.getName())) {
                    continue;
                }
                long length = file.length();
                if (length > 1) {
                    String destPath = file.getAbsolutePath();
                    HCHistoryImgModel imgModel = new HCHistoryImgModel();
                    imgModel.setPath(destPath);
                    imgModel.setCheck(false);
                    imgModel.setTime(file.lastModified());
                    imgModel.setSize(length);
                    historyModels.add(imgModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.sendHistoryResult();
        }
    }

    /**
     * A null or empty selection sends complete here and again from finally; the handler drops the
     * listener on the first, so it hears complete once. Entries with no path or no file are
     * skipped uncounted, and count rises whatever delete() returns.
     */
    private void deleteHistoryFiles() {
        try {
            if (selectedHistory == null || selectedHistory.isEmpty()) {
                this.sendDeleteComplete();
                return;
            }
            int count = 0;
            for (HCHistoryImgModel model : selectedHistory) {
                String imgPath = model.getPath();
                if (TextUtils.isEmpty(imgPath)) {
                    continue;
                }
                File file = new File(imgPath);
                if (!file.exists()) {
                    continue;
                }
                file.delete();
                ++count;
                this.sendDeleteProgress(count);
            }
        } catch (Exception ex) {
        } finally {
            this.sendDeleteComplete();
        }
    }

    /**
     * Same flow as deleteHistoryFiles over selectedVideos, reading each model's path field; errors
     * are dropped silently and complete is always sent.
     */
    private void deleteVideoFiles() {
        try {
            if (selectedVideos == null || selectedVideos.isEmpty()) {
                sendDeleteComplete();
                return;
            }
            int count = 0;
            for (HCVideoModel videoModel : selectedVideos) {
                String videoPath = videoModel.path;
                if (TextUtils.isEmpty(videoPath)) {
                    continue;
                }
                File file = new File(videoPath);
                if (!file.exists()) {
                    continue;
                }
                file.delete();
                count++;
                sendDeleteProgress(count);
            }
        } catch (Exception e) {
        } finally {
            sendDeleteComplete();
        }
    }

    /**
     * The branch and copyFile's target folder follow scanType as left by the last scan start,
     * since neither startRecoverFiles nor startRecoverVideos sets it.
     */
    private void recoverFiles() {
        long startTime = System.currentTimeMillis();
        int count = 0;
        if (scanType == 3) {
            for (HCVideoModel videoModel : videosToRecover) {
                // Video copies are named by the current time in milliseconds plus .mp4; document
                // copies keep the text after the last slash.
                String fileName = System.currentTimeMillis() + ".mp4";
                copyFile(videoModel.path, fileName);
                ++count;
                sendRecoverProgress(count);
            }
        } else {
            for (HCFileModel fileModel : selectedFiles) {
                int index = fileModel.path.lastIndexOf("/");
                String fileName = fileModel.path.substring(index + 1, fileModel.path.length());
                copyFile(fileModel.path, fileName);
                ++count;
                sendRecoverProgress(count);
            }
        }
        // Same DELAY_MS padding as the image tasks; copyFile handles its own errors, so progress
        // counts every entry.
        long duration = System.currentTimeMillis() - startTime;
        if (duration < DELAY_MS) {
            try {
                Thread.sleep(DELAY_MS - duration);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        sendCompleteMessage();
    }

    /**
     * Walks everything under the external storage root. On success and on error, cancellation
     * included, the images found so far are written to IMG_CACHE_FILE, and the end message follows
     * in finally.
     */
    private void scanAllStorage() {
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            scanPath(path);
            // Drops the last cache file's JPEG buffers; parseCacheFile recreates the list on the
            // next walk.
            jpegData = null;
            writeImgList(imgModels);
        } catch (Exception e) {
            e.printStackTrace();
            writeImgList(imgModels);
        } finally {
            sendEndMessage(imgModels);
        }
    }

    /**
     * Runs the same walk with the scanType the caller chose. On an exception MSG_END is posted
     * from both catch and finally; the first clears the listener, so the second reaches none
     * unless a new scan has registered one.
     */
    private void scanDocs() {
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            scanPath(path);
        } catch (Exception e) {
            sendEndMessage(docResults);
        } finally {
            sendEndMessage(docResults);
        }
    }

    /**
     * Same structure as scanDocs, reporting videoResults.
     */
    private void scanVideos() {
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            scanPath(path);
        } catch (Exception e) {
            sendEndMessage(videoResults);
        } finally {
            sendEndMessage(videoResults);
        }
    }

    /**
     * Serializes imgModels to IMG_CACHE_FILE in private app storage, replacing the old content; a
     * null list writes nothing and failures are only logged.
     */
    private void saveImgCache() {
        if (imgModels == null) {
            return;
        }
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            Context context = YWRecoverApp.getContext();
            fos = context.openFileOutput(IMG_CACHE_FILE, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(imgModels);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != oos) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads back the list written by writeImgList or saveImgCache; a missing file or any read or
     * deserialization error leaves list null, and the listener gets null from finally.
     */
    private void readImgCacheFile() {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        ArrayList<HCImgModel> list = null;
        try {
            Context context = YWRecoverApp.getContext();
            fis = context.openFileInput(IMG_CACHE_FILE);
            ois = new ObjectInputStream(fis);
            list = (ArrayList<HCImgModel>) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != ois) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            sendImgListResult(list);
        }
    }

    private void sendImgListResult(ArrayList<HCImgModel> list) {
        Message msg = handler.obtainMessage(MSG_IMG_LIST);
        msg.obj = list;
        handler.sendMessage(msg);
    }

    /**
     * Drops the history list; scanHistoryDir and scanRecoveredDir make a new one when it is null.
     */
    public void clearHistory() {
        if(historyModels !=null){
            historyModels = null;
        }
    }

    /**
     * Lists videoDir without recursion, keeping files over 1 byte with a thumbnail from
     * AppUtils2.getVideoFrame. The field list is cleared first and posted in finally, so the
     * listener is called even when the folder is missing.
     */
    private void scanVideoDir() {
        try {
            videoModels.clear();
            String path = AppConstants.videoDir;
            File dir = new File(path);
            if (!dir.exists()) {
                return;
            }
            if (!dir.isDirectory()) {
                return;
            }
            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                return;
            }
            for (File file : files) {
                if (TextUtils.isEmpty(file.getName())) {
                    continue;
                }
                long length = file.length();
                if (length > 1) {
                    String destPath = file.getAbsolutePath();
                    HCVideoModel videoModel = new HCVideoModel();
                    videoModel.thumbnail = AppUtils2.getVideoFrame(destPath, videoModel);
                    videoModel.checked = false;
                    videoModel.size = length;
                    videoModel.path = destPath;
                    videoModels.add(videoModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.sendVideoDirResult();
        }
    }

    /**
     * Same listing over fileDir; the modified time becomes a yyyy-MM-dd string in the default time
     * zone.
     */
    private void scanDocDir() {
        try {
            docModels.clear();
            String path = AppConstants.fileDir;
            File dir = new File(path);
            if (!dir.exists()) {
                return;
            }
            if (!dir.isDirectory()) {
                return;
            }
            File[] files = dir.listFiles();
            if (files == null || files.length == 0) {
                return;
            }

            for (File file : files) {
                if (TextUtils.isEmpty(file.getName())) {
                    continue;
                }
                long length = file.length();
                if (length > 1) {
                    String destPath = file.getAbsolutePath();
                    HCFileModel docModel = new HCFileModel();
                    docModel.path = destPath;
                    docModel.name = file.getName();
                    docModel.size = length;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String time = sdf.format(new Date(file.lastModified()));
                    docModel.time = time;
                    docModels.add(docModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.sendDocResult();
        }
    }

    /**
     * Depth-first walk: every existing path, folder or file, is posted to onPath before it is
     * handled, and scannedCount counts every file visited, matched or not. Suffix tests are
     * case-sensitive, so .PDF or .MP4 does not match.
     */
    private void scanPath(String path) {
        checkCancelled();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        sendPathMessage(file.getPath().toString());
        if (file.isFile()) {
            long modifiedTime = 0;
            scannedCount++;
            if (scanType == 1) {
                // Images from one cache file all carry that file's modified time and path.
                if (path.endsWith(CACHE_FILE_0) || path.endsWith(CACHE_FILE_1)) {
                    try {
                        modifiedTime = file.lastModified();
                        parseCacheFile(path);
                        if (!jpegData.isEmpty()) {
                            // Reversed so records are added from the last in the file to the
                            // first: records A, B, C are sent as C, B, A.
                            Collections.reverse(jpegData);
                            for (byte[] jpeg : jpegData) {
                                addImgModel(jpeg, modifiedTime, file.getAbsolutePath());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (path.endsWith(CACHE_SUFFIX_0)) {
                    try {
                        modifiedTime = file.lastModified();
                        // Only the first marker in the first 50 MB is tried, so such a file yields
                        // at most one image.
                        byte[] data = readFileBytes(path, 0);
                        if (data != null) {
                            byte[] jpeg = extractJpeg(data);
                            if (jpeg != null) {
                                addImgModel(jpeg, modifiedTime, file.getAbsolutePath());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (scanType == 2) {
                if (path.endsWith(".ppt") || path.endsWith(".pptx") || path.endsWith(".doc")
                        || path.endsWith(".docx") || path.endsWith(".xls") || path.endsWith(".pdf")) {
                    addDocModel(file);
                }
            } else if (scanType == 3) {
                if (path.endsWith(".mp4") || path.endsWith(".3gp")) {
                    addVideoModel(file);
                }
            }
        } else {
            // listFiles gives null for an unreadable folder; such folders and empty ones are
            // passed over.
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    checkCancelled();
                    scanPath(f.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Same walk as scanPath, except that image mode matches .png, .jpg and .jpeg files and hands
     * them to addImgFromFile instead of parsing cache files.
     */
    private void scanPathForImages(String path) {
        checkCancelled();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        sendPathMessage(file.getPath().toString());
        if (file.isFile()) {
            scannedCount++;
            if (scanType == 1) {
                if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                    try {
                        addImgFromFile(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (scanType == 2) {
                if (path.endsWith(".ppt") || path.endsWith(".pptx") || path.endsWith(".doc") || path.endsWith(".docx") || path.endsWith(".xls") || path.endsWith(".pdf")) {
                    addDocModel(file);
                }
            } else if (scanType == 3) {
                if (path.endsWith(".mp4") || path.endsWith(".3gp")) {
                    addVideoModel(file);
                }
            }
        } else {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    checkCancelled();
                    scanPathForImages(f.getAbsolutePath());
                }
            }
        }
    }

    /**
     * 从文件读取图片
     */
    private void addImgFromFile(File file) {
        // When no decodable JPEG is found or the read fails, a null reaches a length lookup, which
        // throws; the catch skips the model and still posts an update. Unlike addImgModel, the
        // update carries the whole imgModels list.
        try {
            byte[] fileData = readFileBytes(file.getAbsolutePath(), 0);
            byte[] data = extractJpeg(fileData);
            HCImgModel model = new HCImgModel();
            model.setSize(data.length);
            model.setImg(data);
            model.setPath(file.getPath());
            model.setSelect(false);
            imgModels.add(model);
            foundCount++;
            sendUpdate(imgModels);
        } catch (Exception e) {
            e.printStackTrace();
            sendUpdate(imgModels);
        }
    }

    /**
     * Returns the destination path even when the write failed, because savedPath is set before the
     * stream is opened. Null comes back only for null data or a folder that cannot be created.
     */
    private String saveJpeg(byte[] imgData, String fileName) {
        if (imgData == null) {
            return null;
        }
        // Writes into imageDir, creating it on first use; an existing file of the same name is
        // overwritten.
        String path = AppConstants.imageDir;
        File dir = new File(path);
        if (!dir.exists()) {
            boolean result = dir.mkdirs();
            if (!result) {
                return null;
            }
        }
        FileOutputStream fos = null;
        String savedPath = null;
        BufferedOutputStream bufos = null;
        try {
            String destPath = path + File.separator + fileName;
            savedPath = destPath;
            fos = new FileOutputStream(destPath);
            bufos = new BufferedOutputStream(fos);
            bufos.write(imgData);
            bufos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufos != null) {
                try {
                    bufos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return savedPath;
    }

    /**
     * Appends a found image with the cache file's time and path, bumps foundCount, then posts this
     * one model as an update.
     */
    private void addImgModel(byte[] data, long modifiedTime, String path) {
        HCImgModel model = new HCImgModel();
        model.setImg(data);
        model.setSize(data.length);
        model.setSelect(false);
        model.setPath(path);
        model.setTime(modifiedTime);
        imgModels.add(model);
        foundCount++;
        sendUpdate(model);
    }

    /**
     * Size comes from available() on a freshly opened stream rather than File.length(); a file
     * that cannot be opened throws before any counter or list changes, so it is skipped.
     */
    private void addDocModel(File file) {
        try {
            FileInputStream in = new FileInputStream(file);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String time = sdf.format(new Date(file.lastModified()));
            HCFileModel model = new HCFileModel();
            model.name = file.getName();
            model.size = Long.valueOf(in.available());
            in.close();
            model.time = time;
            model.isCheck = false;
            foundCount++;
            model.path = file.getAbsolutePath();
            docResults.add(model);
            sendUpdate(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like addDocModel, but the thumbnail is fetched before the size and the result goes to
     * videoResults.
     */
    private void addVideoModel(File file) {
        try {
            FileInputStream in = new FileInputStream(file);
            HCVideoModel model = new HCVideoModel();
            model.path = file.getAbsolutePath();
            model.thumbnail = AppUtils2.getVideoFrame(file.getAbsolutePath(), model);
            model.size = Long.valueOf(in.available());
            in.close();
            model.checked = false;
            foundCount++;
            videoResults.add(model);
            sendUpdate(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendDeleteProgress(int count) {
        Message msg = handler.obtainMessage(MSG_DELETE_PROGRESS);
        msg.arg1 = count;
        handler.sendMessage(msg);
    }

    private void sendDeleteComplete() {
        Message msg = handler.obtainMessage(MSG_DELETE_COMPLETE);
        handler.sendMessage(msg);
    }

    /**
     * arg1 carries foundCount at send time; obj carries the result list, which the handler does
     * not pass on.
     */
    private <T> void sendEndMessage(T item) {
        Message msg = handler.obtainMessage(MSG_END);
        msg.arg1 = foundCount;
        msg.obj = item;
        handler.sendMessage(msg);
    }

    /**
     * Counters are copied into arg1 and arg2 now, so a late delivery still shows the values from
     * this moment.
     */
    private <T> void sendUpdate(T item) {
        Message msg = handler.obtainMessage(MSG_UPDATE);
        msg.arg1 = scannedCount;
        msg.arg2 = foundCount;
        msg.obj = item;
        handler.sendMessage(msg);
    }

    /**
     * Target folder follows scanType, videoDir for 3 and fileDir otherwise, created on first use.
     * Copying is skipped when the source is missing or resolves to the target itself, which
     * opening for writing would truncate.
     */
    public void copyFile(String origin, String fileName) {
        String path = scanType == 3 ? AppConstants.videoDir : AppConstants.fileDir;
        File dir = new File(path);
        if (!dir.exists()) {
            boolean result = dir.mkdirs();
            if (!result) {
                return;
            }
        }
        String target = path + File.separator + fileName;
        try {
            File sourceFile = new File(origin);
            if (sourceFile.exists() && !sourceFile.getCanonicalPath().equals(new File(target).getCanonicalPath())) {
                FileInputStream input = new FileInputStream(origin);
                FileOutputStream output = new FileOutputStream(target);
                byte[] buffer = new byte[1024];
                // Copies in 1 KB blocks until read reports end of stream.
                while (true) {
                    int len = input.read(buffer);
                    if (len <= 0) {
                        break;
                    }
                    output.write(buffer, 0, len);
                }
                output.flush();
                output.close();
                input.close();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        } finally {
            // For videos the media scan of the target runs even when the copy was skipped or
            // threw.
            if (scanType == 3) {
                Context context = YWRecoverApp.getContext();
                File file = new File(target);
                AppUtils2.scanVideoFile(context, file);
            }
        }
    }

    /**
     * Serializes the given list to IMG_CACHE_FILE, replacing the old content; a null list writes
     * nothing and failures are only logged.
     */
    private void writeImgList(ArrayList<HCImgModel> list) {
        if (list == null) {
            return;
        }
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            Context context = YWRecoverApp.getContext();
            fos = context.openFileOutput(IMG_CACHE_FILE, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(list);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != oos) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Frees the found images; the next scanImages recreates the list through resetState.
     */
    public void releaseImgModels() {
        if (imgModels != null) {
            imgModels.clear();
            imgModels = null;
        }
    }

    /**
     * Only the storage walks and the methods they call check this flag; recover, backup, delete
     * and listing tasks run to the end.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Creates DCIM/Camera under the external storage root if it is missing.
     */
    public void createCameraDir() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Input travels through a field the task reads when it runs, so a second call before the first
     * task starts makes both tasks see the second list.
     */
    public void startDeleteHistory(ArrayList<HCHistoryImgModel> list, HistoryProgressCallback callback) {
        selectedHistory = list;
        historyProgressCallback = callback;
        executor.execute(deleteHistoryTask);
    }

    public void startDeleteVideos(List<HCVideoModel> list, HistoryProgressCallback callback) {
        selectedVideos = list;
        historyProgressCallback = callback;
        executor.execute(deleteVideosTask);
    }

    /**
     * The image, document and video list listeners stay registered after their list arrives.
     */
    public void startLoadImgCache(ImgListCallback callback) {
        imgCallback = callback;
        executor.execute(loadCacheTask);
    }

    public void scanDocDirs(FileListCallback callback) {
        fileCallback = callback;
        executor.execute(scanDocDirTask);
    }

    /**
     * scanRecovered and scanHistory share historyCallback and historyModels, and the listener is
     * dropped after one list.
     */
    public void scanRecovered(HistoryListCallback callback) {
        historyCallback = callback;
        executor.execute(scanRecoveredTask);
    }

    public void scanHistory(HistoryListCallback callback) {
        historyCallback = callback;
        executor.execute(scanHistoryTask);
    }

    public void scanVideoDirs(VideoListCallback callback) {
        videoCallback = callback;
        executor.execute(scanVideoDirTask);
    }

    /**
     * Sets only the list and listener; the folder and branch follow scanType from the last scan.
     */
    public void startRecoverFiles(ArrayList<HCFileModel> list, RecoverProgressCallback callback) {
        selectedFiles = list;
        recoverProgressCallback = callback;
        executor.execute(recoverFileTask);
    }

    public void startRecoverImages(ArrayList<HCRecoverImgModel> list, RecoverProgressCallback callback) {
        selectedRecoverImgs = list;
        recoverProgressCallback = callback;
        executor.execute(recoverImgTask);
    }

    public void startBackupImages(ArrayList<HCImgModel> list, RecoverProgressCallback callback) {
        selectedImgs = list;
        recoverProgressCallback = callback;
        executor.execute(copyImgTask);
    }

    /**
     * Feeds videosToRecover, but recoverFiles copies it only when scanType is 3 and copies
     * selectedFiles otherwise.
     */
    public void startRecoverVideos(ArrayList<HCVideoModel> list, RecoverProgressCallback callback) {
        videosToRecover = list;
        recoverProgressCallback = callback;
        executor.execute(recoverFileTask);
    }

    /**
     * Resets counters, cancel flag and docResults before submitting, so the listener's counts
     * start at zero.
     */
    public void scanDocs(ResultCallback<HCFileModel> callback, int scanType) {
        this.scanType = scanType;
        resultCallback = callback;
        scannedCount = 0;
        foundCount = 0;
        cancelled = false;
        if (docResults == null) {
            docResults = new ArrayList<>();
        }
        docResults.clear();
        executor.execute(scanDocsTask);
    }

    /**
     * Fixes scanType to 1 so the walk parses cache files into imgModels.
     */
    public void scanImages(ResultCallback<HCImgModel> callback) {
        scanType = 1;
        resultCallback = callback;
        resetState();
        executor.execute(scanAllTask);
    }

    /**
     * Same reset as scanDocs, for videoResults.
     */
    public void scanVideos(ResultCallback<HCVideoModel> callback, int scanType) {
        this.scanType = scanType;
        resultCallback = callback;
        scannedCount = 0;
        foundCount = 0;
        cancelled = false;
        if (videoResults == null) {
            videoResults = new ArrayList<>();
        }
        videoResults.clear();
        executor.execute(scanVideosTask);
    }

    /**
     * Package-level accessors read by the static handler.
     */
    static ResultCallback getResultCallback() {
        return resultCallback;
    }

    static HistoryProgressCallback getHistoryProgressCallback() {
        return historyProgressCallback;
    }

    static HistoryListCallback getHistoryCallback() {
        return historyCallback;
    }

    static FileListCallback getFileCallback() {
        return fileCallback;
    }

    static ImgListCallback getImgCallback() {
        return imgCallback;
    }

    static VideoListCallback getVideoCallback() {
        return videoCallback;
    }

    static RecoverProgressCallback getRecoverProgressCallback() {
        return recoverProgressCallback;
    }

    /**
     * Setters the handler uses to drop one-shot listeners after their final call.
     */
    static void setResultCallback(ResultCallback callback) {
        resultCallback = callback;
    }

    static void setHistoryProgressCallback(HistoryProgressCallback callback) {
        historyProgressCallback = callback;
    }

    static void setHistoryCallback(HistoryListCallback callback) {
        historyCallback = callback;
    }

    static void setRecoverProgressCallback(RecoverProgressCallback callback) {
        recoverProgressCallback = callback;
    }
}
