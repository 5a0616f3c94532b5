/*
 * Builds a fixed list of ten clean categories and starts one background FileScanTask for each.
 * loadCategories must run first: it fills the shared list that getCategories returns and startScan
 * walks. It leaves that list empty when FileSetupHelper.wechatDirs is null or empty, so a later
 * startScan launches nothing. Each category's type equals its index in the list, from 0 to 9.
 */
package com.solvalin.wechatclean;

import android.content.Context;
import android.os.AsyncTask;

import com.solvalin.wechatclean.file.FileSetupHelper;
import com.solvalin.wechatclean.model.CleanCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 清理管理类
 */
public class CleanManager {
    /**
     * One list instance is reused: loadCategories clears and refills it instead of replacing it,
     * so a list a caller already holds shows each reload.
     */
    private ArrayList<CleanCategory> categories = new ArrayList<>();

    private ScanCallback<CleanCategory> listener;

    // 分类加载
    public List<CleanCategory> loadCategories(Context context) {
        // Clearing first keeps repeated loads from adding a second set of categories.
        categories.clear();
        if (FileSetupHelper.wechatDirs == null || FileSetupHelper.wechatDirs.isEmpty()) {
            return categories;
        }

        // 0 垃圾文件
        CleanCategory garbageFiles = new CleanCategory();
        garbageFiles.type = 0;
        garbageFiles.name = "垃圾文件";
        categories.add(garbageFiles);

        // 1 头像缓存
        CleanCategory avatarCache = new CleanCategory();
        avatarCache.type = 1;
        avatarCache.name = "头像缓存";
        categories.add(avatarCache);

        // 2 朋友圈缓存
        CleanCategory snsCache = new CleanCategory();
        snsCache.type = 2;
        snsCache.name = "朋友圈缓存";
        categories.add(snsCache);

        // 3 小程序缓存
        CleanCategory wxaCache = new CleanCategory();
        wxaCache.type = 3;
        wxaCache.name = "小程序缓存";
        categories.add(wxaCache);

        // 4 缓存表情
        CleanCategory cacheEmoji = new CleanCategory();
        cacheEmoji.type = 4;
        cacheEmoji.name = "缓存表情";
        categories.add(cacheEmoji);

        // 5 图片
        CleanCategory image = new CleanCategory();
        image.type = 5;
        image.name = "图片";
        categories.add(image);

        // 6 视频
        CleanCategory video = new CleanCategory();
        video.type = 6;
        video.name = "视频";
        categories.add(video);

        // 7 语音
        CleanCategory voice = new CleanCategory();
        voice.type = 7;
        voice.name = "语音";
        categories.add(voice);

        // 8 表情
        CleanCategory emoji = new CleanCategory();
        emoji.type = 8;
        emoji.name = "表情";
        categories.add(emoji);

        // 9 文件
        CleanCategory file = new CleanCategory();
        file.type = 9;
        file.name = "文件";
        categories.add(file);

        return categories;
    }

    public List<CleanCategory> getCategories() {
        return categories;
    }

    public void setListener(ScanCallback listener) {
        this.listener = listener;
    }

    // 开始扫描
    public void startScan(Context context) {
        // Tasks run on AsyncTask.THREAD_POOL_EXECUTOR, so categories scan in parallel. Each task
        // writes only its own category, and all of them share the listener set before this call.
        for (CleanCategory category : categories) {
            FileScanTask task = new FileScanTask(category, listener);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
