/*
 * Sorts scanned images into five age groups and builds a flat list for a tree adapter, with each
 * group's header model followed by its items. Grouping runs on a background thread in the
 * constructor and fills the per-group lists and groupedList; handler message 0 then appends
 * groupedList to the caller's resultList and refreshes the adapter. Each group keeps a list of its
 * selected items, which the selection and visibility calls keep in step with the header's
 * all-select flag and turn into ranged adapter notifications. release() empties and nulls every
 * list, after which the presenter cannot be used again.
 */
package com.solvalin.oldphotorp.presenter;

import android.os.Handler;
import android.os.Message;

import com.solvalin.oldphotorp.model.HCImgModel;
import com.solvalin.oldphotorp.model.HCRecoverImgModel;
import com.solvalin.oldphotorp.ui.adapter.RecoverTreeAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片恢复结果数据处理
 */

public class RecoverListPresenter {

    // 分组标题
    private static final String LABEL_WEEK = "一周内";
    /**
     * The labels are both the header titles and the keys of every switch here, so a label must
     * match exactly to reach its group.
     */
    private static final String LABEL_MONTH = "一个月内";
    private static final String LABEL_THREE_MONTHS = "三个月内";
    private static final String LABEL_YEAR = "一年内";
    private static final String LABEL_OVER_YEAR = "一年以上";
    /**
     * Holds only header models: five after grouping, one per label, including headers for empty
     * groups.
     */
    private ArrayList<HCRecoverImgModel> allModels = new ArrayList<>();
    /**
     * Item models per group, filled once by fillGroup.
     */
    private ArrayList<HCRecoverImgModel> weekModels = new ArrayList<>();
    private ArrayList<HCRecoverImgModel> monthModels = new ArrayList<>();
    private ArrayList<HCRecoverImgModel> threeMonthModels = new ArrayList<>();
    private ArrayList<HCRecoverImgModel> yearModels = new ArrayList<>();
    private ArrayList<HCRecoverImgModel> overYearModels = new ArrayList<>();
    /**
     * Selected subset of each group; getSelectedModels concatenates them.
     */
    private ArrayList<HCRecoverImgModel> selectedWeekModels = new ArrayList<>();
    private ArrayList<HCRecoverImgModel> selectedMonthModels = new ArrayList<>();
    private ArrayList<HCRecoverImgModel> selectedThreeMonthModels = new ArrayList<>();
    private ArrayList<HCRecoverImgModel> selectedYearModels = new ArrayList<>();
    private ArrayList<HCRecoverImgModel> selectedOverYearModels = new ArrayList<>();
    private ArrayList<HCRecoverImgModel> selectedModels = new ArrayList<>();

    /**
     * The caller's list. Positions sent to the adapter are indexes into this list.
     */
    private ArrayList<HCRecoverImgModel> resultList;
    // Filled by the grouping thread and moved into resultList on the main thread.
    private final ArrayList<HCRecoverImgModel> groupedList = new ArrayList<>();
    private RecoverTreeAdapter adapter;

    /**
     * A Handler built with a callback, bound to the looper of the thread that constructs the
     * presenter.
     */
    private Handler handler = new Handler(this::handleMessage);


    /**
     * Grouping runs on a new single-thread executor, which ends after it. Results are collected
     * in groupedList on that thread and added to resultList on the main thread through handler
     * message 0, which also tells the adapter.
     */
    public RecoverListPresenter(RecoverTreeAdapter adapter, ArrayList<HCImgModel> modelList,
                                ArrayList<HCRecoverImgModel> resultList) {
        this.adapter = adapter;
        this.resultList = resultList;
        // 数据分组
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(() -> runGrouping(modelList));
        executorService.shutdown();
    }

    /**
     * Returns null for an unknown label; callers treat null as an empty group.
     */
    private ArrayList<HCRecoverImgModel> getGroupList(String label) {
        switch (label) {
            case LABEL_WEEK:
                return weekModels;
            case LABEL_MONTH:
                return monthModels;
            case LABEL_THREE_MONTHS:
                return threeMonthModels;
            case LABEL_YEAR:
                return yearModels;
            case LABEL_OVER_YEAR:
                return overYearModels;
        }
        return null;
    }

    private ArrayList<HCRecoverImgModel> getSelectedGroupList(String label) {
        switch (label) {
            case LABEL_WEEK:
                return selectedWeekModels;
            case LABEL_MONTH:
                return selectedMonthModels;
            case LABEL_THREE_MONTHS:
                return selectedThreeMonthModels;
            case LABEL_YEAR:
                return selectedYearModels;
            case LABEL_OVER_YEAR:
                return selectedOverYearModels;
        }
        return null;
    }

    /**
     * 查找分页标题model对象
     *
     * @param label 标题
     * @return model
     */
    private HCRecoverImgModel findGroupHeader(String label) {
        for (HCRecoverImgModel im : allModels) {
            if (im.getTitle().equals(label)) {
                return im;
            }
        }
        return null;
    }

    private void groupByAge(ArrayList<HCImgModel> modelList) {
        // 根据图片生成时间分组
        long time = System.currentTimeMillis();
        ArrayList<HCImgModel> oneWeekModels = new ArrayList<>();// 一周内
        ArrayList<HCImgModel> oneMonthModels = new ArrayList<>();// 一个月内
        ArrayList<HCImgModel> threeMonthModels = new ArrayList<>();// 三个月内
        ArrayList<HCImgModel> oneYearModels = new ArrayList<>();// 一年内
        ArrayList<HCImgModel> overOneYearModels = new ArrayList<>();// 一年以上
        for (HCImgModel it : modelList) {
            // Integer division truncates whole days. For example, 7.9 days gives 7 and goes into
            // the week group, while 8.0 days goes into the month group. A future timestamp gives a
            // negative day count and also lands in the week group.
            int day = (int) ((time - it.getTime()) / (1000 * 3600 * 24));
            if (day <= 7) // 一周内
                oneWeekModels.add(it);
            else if (day <= 30) // 一个月内
                oneMonthModels.add(it);
            else if (day <= 90)// 三个月内
                threeMonthModels.add(it);
            else if (day <= 365) // 一年内
                oneYearModels.add(it);
            else
                overOneYearModels.add(it);
        }

        // This call order sets the display order, newest group first. Each header is added just
        // before its items.
        addGroup(oneWeekModels, LABEL_WEEK);
        addGroup(oneMonthModels, LABEL_MONTH);
        addGroup(threeMonthModels, LABEL_THREE_MONTHS);
        addGroup(oneYearModels, LABEL_YEAR);
        addGroup(overOneYearModels, LABEL_OVER_YEAR);

        // Sent only after all five groups are appended, so the main thread adds the whole list in
        // one step.
        handler.sendEmptyMessage(0);
    }

    private void addGroup(ArrayList<HCImgModel> data, String title) {
        addHeaderModel(data, title);
        fillGroup(data, title);
    }

    /**
     * An empty group adds no items, but addGroup has already added its header, flagged empty.
     */
    private void fillGroup(ArrayList<HCImgModel> data, String label) {
        if (data.isEmpty()) {
            return;
        }
        ArrayList<HCRecoverImgModel> dataList = null;
        switch (label) {
            case LABEL_WEEK:
                dataList = weekModels;
                break;
            case LABEL_MONTH:
                dataList = monthModels;
                break;
            case LABEL_THREE_MONTHS:
                dataList = threeMonthModels;
                break;
            case LABEL_YEAR:
                dataList = yearModels;
                break;
            case LABEL_OVER_YEAR:
                dataList = overYearModels;
                break;
        }
        if (dataList == null) {
            return;
        }
        ArrayList<HCRecoverImgModel> selectedList;
        selectedList = getSelectedGroupList(label);
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        selectedList.clear();

        for (HCImgModel it : data) {
            // Each item is wrapped with its group label. Its selected state comes from the
            // underlying HCImgModel, which seeds the group's selected list.
            HCRecoverImgModel im = new HCRecoverImgModel(it, false, label);
            dataList.add(im);
            if (it.isSelect()) {
                selectedList.add(im);
            }
        }

        groupedList.addAll(dataList);
    }

    /**
     * isAllSelect is true only for a non-empty group whose items are all selected. For example,
     * three items with one unselected gives false, and an empty group also gives false.
     */
    private void addHeaderModel(ArrayList<HCImgModel> list, String title) {
        // 判断全部是否选中
        boolean isAllSelect = true;
        boolean isEmpty = list == null || list.isEmpty();
        if (isEmpty) {
            isAllSelect = false;
        } else {
            for (HCImgModel it : list) {
                if (!it.isSelect()) {
                    isAllSelect = false;
                    break;
                }
            }
        }

        HCRecoverImgModel hcImgModel = new HCRecoverImgModel(title, isAllSelect, isEmpty, true);

        allModels.add(hcImgModel);
        groupedList.add(hcImgModel);
    }

    /**
     * Returning false lets the Handler's own handleMessage run as well.
     */
    private boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            resultList.addAll(groupedList);
            adapter.notifyDataSetChanged();
        }

        return false;
    }

    private void runGrouping(ArrayList list) {
        groupByAge(list);
    }

    /**
     * Every list is nulled, so any later call that touches the groups would fail; this runs only
     * from release().
     */
    private void clearLists() {
        if (allModels != null) {
            allModels.clear();
            allModels = null;
        }
        if (weekModels != null) {
            weekModels.clear();
            weekModels = null;
        }
        if (monthModels != null) {
            monthModels.clear();
            monthModels = null;
        }
        if (threeMonthModels != null) {
            threeMonthModels.clear();
            threeMonthModels = null;
        }
        if (yearModels != null) {
            yearModels.clear();
            yearModels = null;
        }
        if (overYearModels != null) {
            overYearModels.clear();
            overYearModels = null;
        }

        if (selectedWeekModels != null) {
            selectedWeekModels.clear();
            selectedWeekModels = null;
        }
        if (selectedMonthModels != null) {
            selectedMonthModels.clear();
            selectedMonthModels = null;
        }
        if (selectedThreeMonthModels != null) {
            selectedThreeMonthModels.clear();
            selectedThreeMonthModels = null;
        }
        if (selectedYearModels != null) {
            selectedYearModels.clear();
            selectedYearModels = null;
        }
        if (selectedOverYearModels != null) {
            selectedOverYearModels.clear();
            selectedOverYearModels = null;
        }
        if (selectedModels != null) {
            selectedModels.clear();
            selectedModels = null;
        }
    }

    /**
     * Rebuilds the shared internal list in group order, week first, and returns that same list. A
     * reference kept by the caller changes on the next call.
     */
    public ArrayList<HCRecoverImgModel> getSelectedModels() {
        selectedModels.clear();
        selectedModels.addAll(selectedWeekModels);
        selectedModels.addAll(selectedMonthModels);
        selectedModels.addAll(selectedThreeMonthModels);
        selectedModels.addAll(selectedYearModels);
        selectedModels.addAll(selectedOverYearModels);
        return selectedModels;
    }

    /**
     * Counts only the group's items, not its header; an unknown label gives 0.
     */
    public int getGroupCount(String label) {
        ArrayList<HCRecoverImgModel> models = getGroupList(label);
        if (models == null) {
            return 0;
        } else {
            return models.size();
        }
    }

    /**
     * Clears the caller's resultList too. Removing pending handler messages stops a queued message
     * 0 from refilling it.
     */
    public void release() {
        if (resultList != null) {
            resultList.clear();
            resultList = null;
        }

        clearLists();

        if (adapter != null) {
            adapter = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * setGroupAllSelect:(全选).
     *
     * @param isAllSelect 是否选中 ,false 表示取消不选，true表示全部选中
     * @param title       分组
     */
    public void setGroupAllSelect(boolean isAllSelect, String title) {

        ArrayList<HCRecoverImgModel> models = getGroupList(title);
        if (models == null || models.isEmpty()) {
            return;
        }

        HCRecoverImgModel headModel = findGroupHeader(title);

        if (headModel == null) {
            return;
        }

        for (HCRecoverImgModel im : models) {
            // The selected flag is set on each underlying HCImgModel, and the group's selected
            // list is rebuilt to hold all items or none.
            im.getImgModel().setSelect(isAllSelect);
        }

        headModel.setAllSelect(isAllSelect);

        ArrayList<HCRecoverImgModel> selectedModels = getSelectedGroupList(title);
        if (selectedModels == null) {
            return;
        }
        selectedModels.clear();
        if (isAllSelect) {
            selectedModels.addAll(models);
        }

        headModel = findGroupHeader(title);
        // The range starts at the header and covers the header plus its items. For example, a
        // header at 10 with 4 items updates positions 10 to 14. Any exception from the ranged
        // update falls back to a full refresh.
        int startPosition = resultList.indexOf(headModel);
        try {
            adapter.notifyItemRangeChanged(startPosition, models.size() + 1,
                    "updateAllCheck");
        } catch (Exception e) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * onItemSelectChanged:(点击item时进行数据处理).
     *
     * @param model    模型
     * @param title    分组
     * @param position 列表位置
     */
    public void onItemSelectChanged(HCRecoverImgModel model, String title, int position) {
        // Expects the caller to have already set the item's new select flag; this method reads
        // that flag to add or remove the item.
        ArrayList<HCRecoverImgModel> selectedModels = getSelectedGroupList(title);
        if (selectedModels == null) {
            return;
        }

        if (model.getImgModel().isSelect()) {
            selectedModels.add(model);
        } else {
            selectedModels.remove(model);
        }

        ArrayList<HCRecoverImgModel> models = getGroupList(title);
        if (models == null) {
            return;
        }
        HCRecoverImgModel headModel = findGroupHeader(title);
        if (headModel == null) {
            return;
        }
        // The header flips only when the count crosses the full size. For example, in a group of
        // 3, a third selection sets it true and any later deselection sets it false.
        boolean isGroupAllSelect = selectedModels.size() == models.size();
        if (isGroupAllSelect != headModel.isAllSelect()) {
            headModel.setAllSelect(isGroupAllSelect);
            int idx = resultList.indexOf(headModel);
            adapter.notifyItemChanged(idx, "child");

        }

        // The tapped row is always refreshed with the "child" payload, whether or not the header
        // changed.
        adapter.notifyItemChanged(position, "child");

    }

    /**
     * Hiding removes the group's items but keeps its header. Showing reinserts them right after
     * the header, so a header at 5 with 3 items fills positions 6 to 8. Calls must alternate,
     * because showing a visible group inserts its items a second time.
     */
    public void updateGroupVisibility(boolean hide, String title) {
        ArrayList<HCRecoverImgModel> models = getGroupList(title);
        if (models == null || models.isEmpty()) {
            return;
        }

        HCRecoverImgModel headModel = findGroupHeader(title);
        int startIdx = resultList.indexOf(headModel);
        if (hide) {
            resultList.removeAll(models);
            try {
                adapter.notifyItemRangeRemoved(startIdx + 1, models.size());
            } catch (Exception e) {
                adapter.notifyDataSetChanged();
            }
        } else {
            resultList.addAll(startIdx + 1, models);
            try {
                adapter.notifyItemRangeInserted(startIdx + 1, models.size());
            } catch (Exception e) {
                adapter.notifyDataSetChanged();
            }
        }

    }

}
