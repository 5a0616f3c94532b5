package com.solvalin.wechatclean;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.solvalin.wechatclean.file.FileIndexHelper;
import com.solvalin.wechatclean.file.FileSetupHelper;
import com.solvalin.wechatclean.model.CleanCategory;
import com.solvalin.wechatclean.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The WeChat storage cleaner's main screen: scans WeChat's folders by category, shows the size
 * found in each, cleans the junk categories (0-4) in one tap and opens the deep-clean screen for
 * pictures, videos, voice, emoji and files.
 */
public class WXCleanActivity extends BaseActivity {

    /**
     * Run before an export or a delete in the deep-clean lists.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

    private static final int JUNK_TYPES = 5;

    /** Every category, index = type. */
    public static List<CleanCategory> allItems = new ArrayList<>();

    private final CleanManager cleanManager = new CleanManager();
    private final List<TextView> sizeViews = new ArrayList<>();
    private TextView totalText;
    private TextView statusText;
    private ProgressTextview cleanButton;
    private WaveView waveView;
    private int finishedCategories;
    private long junkToClean;
    private long junkCleaned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_clean);
        CommonUtils.screenWidth = getResources().getDisplayMetrics().widthPixels;
        totalText = findViewById(R.id.tv_total_size);
        statusText = findViewById(R.id.tv_scan_status);
        waveView = findViewById(R.id.wave_view);
        cleanButton = findViewById(R.id.btn_clean);
        cleanButton.setOnClickListener(v -> cleanJunk());
        AppUtils2.requestStoragePermission(this, granted -> showCategories());
    }

    private void showCategories() {
        FileSetupHelper.init();
        FileIndexHelper.init(FileSetupHelper.wechatDirs);
        allItems = cleanManager.loadCategories(this);
        LinearLayout list = findViewById(R.id.category_list);
        for (CleanCategory category : allItems) {
            View row = getLayoutInflater().inflate(R.layout.item_clean_category, list, false);
            ((TextView) row.findViewById(R.id.category_name)).setText(category.name);
            sizeViews.add(row.findViewById(R.id.category_size));
            if (category.type >= JUNK_TYPES) {
                row.setOnClickListener(v -> openDeepClean(category.type));
            }
            list.addView(row);
        }
        if (allItems.isEmpty()) {
            statusText.setText("未找到微信的文件夹");
        } else {
            scan();
        }
    }

    /**
     * A delete in the deep clean changes the sizes, so the rows shown are redrawn on the way back.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        for (int type = 0; type < sizeViews.size(); type++) {
            showSize(allItems.get(type));
        }
    }

    @Override
    public void onContentReady() {
        setTitle("微信清理");
    }

    private void scan() {
        finishedCategories = 0;
        statusText.setText("正在扫描…");
        waveView.startAnimation();
        cleanManager.setListener(new EmptyScanCallback<CleanCategory>() {
            @Override
            public void onItemScanned(int type, String path, long size) {
                showSize(allItems.get(type));
            }

            @Override
            public void onFinished(CleanCategory category) {
                // The age filter of the deep-clean lists needs each category newest first.
                category.fileItems.sort((a, b) -> Long.compare(b.time, a.time));
                showSize(category);
                if (++finishedCategories == allItems.size()) {
                    statusText.setText("扫描完成");
                }
            }
        });
        cleanManager.startScan(this);
    }

    private void showSize(CleanCategory category) {
        sizeViews.get(category.type).setText(FormatUtils.formatSize(category.totalSize));
        long junk = 0;
        for (CleanCategory item : allItems.subList(0, JUNK_TYPES)) {
            junk += item.totalSize;
        }
        totalText.setText(FormatUtils.formatSize(junk));
    }

    private void cleanJunk() {
        List<CleanCategory> junk = allItems.subList(0, Math.min(JUNK_TYPES, allItems.size()));
        junkToClean = 0;
        junkCleaned = 0;
        for (CleanCategory category : junk) {
            junkToClean += category.totalSize;
        }
        if (junkToClean == 0) {
            CommonUtils.showToast(this, "没有可清理的垃圾");
            return;
        }
        cleanButton.setEnabled(false);
        new FileDeleteTask(junk, new EmptyScanCallback<CleanCategory>() {
            @Override
            public void onItemScanned(int type, String path, long size) {
                onSizeUpdated(size);
            }

            @Override
            public void onSizeUpdated(long size) {
                junkCleaned += size;
                cleanButton.setProgress(junkCleaned * 100f / junkToClean);
            }

            @Override
            public void onFinished(CleanCategory category) {
                for (CleanCategory item : junk) {
                    item.totalSize = 0;
                    item.fileItems.clear();
                    showSize(item);
                }
                cleanButton.setEnabled(true);
                CommonUtils.showToast(WXCleanActivity.this, "已清理" + FormatUtils.formatSize(junkCleaned));
            }
        }).execute();
    }

    private void openDeepClean(int type) {
        Intent intent = new Intent(this, WXDeepCleanActivity.class);
        intent.putExtra("selectpage", type - JUNK_TYPES);
        startActivity(intent);
    }
}
