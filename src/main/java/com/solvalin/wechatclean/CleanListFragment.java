/*
 * Shows one category of chat media files (pictures, videos, voice messages, stickers or received
 * files, chosen by a type code from 5 to 9) in a selectable grid or list, and lets the user filter
 * them by age, open them, export them to a picture folder or delete them. setupView copies the
 * category's items into fileItems and picks one of two adapters behind the SelectableAdapter
 * interface. The age filters cut new sublists from fileItems by binary search, so fileItems must
 * stay ordered newest first. The selection is kept as positions in the adapter's current list, so
 * every change of that list clears or replaces the selection. Deletion and export run on a plain
 * background thread, then post back to the UI thread to hide the loading indicator and show a
 * toast.
 */
package com.solvalin.wechatclean;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solvalin.wechatclean.file.MimeTypeUtils;
import com.solvalin.wechatclean.model.CleanCategory;
import com.solvalin.wechatclean.model.FileItem;
import com.solvalin.wechatclean.utils.FormatUtils;
import com.solvalin.wechatclean.utils.MediaUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.solvalin.oldphotorp.R;

public class CleanListFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code for CleanPhotoBrowseActivity; onActivityResult matches it to take back the
     * selection made while browsing.
     */
    private static final int REQUEST_CODE_BROWSE = 17;
    /**
     * Export target folder; it ends with a slash because copyFileToDir joins it to the file name
     * by plain string concatenation.
     */
    private static final String PICTURE_DIR = Environment.getExternalStorageDirectory() + "/picture/";

    private TextView tipText;
    private TextView filterButton;
    private TextView selectedCountText;
    private TextView selectAllButton;
    private TextView exportButton;
    private TextView cleanButton;
    private RecyclerView recyclerView;
    private RelativeLayout emptyView;

    /**
     * The category being shown: its type code (5 to 9) chooses layout, adapter, tip text and
     * labels, and its fileItems and totalSize are updated when files are deleted.
     */
    private CleanCategory cleanCategory;
    /**
     * Kept so the filter handlers can scroll back to the top after replacing the data.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Full list for the category, copied in setupView and expected ordered newest first; the age
     * filters cut sublists from it, while the adapter shows either this very list or a filtered
     * copy.
     */
    private ArrayList<FileItem> fileItems = new ArrayList<>();
    /**
     * One of the two inner adapters, reached only through SelectableAdapter so the fragment's code
     * works the same for grid and list.
     */
    private SelectableAdapter adapter;
    /**
     * Kept in a field so onDestroyView can unregister the same observer that setupView registered.
     */
    private RecyclerView.AdapterDataObserver dataObserver;

    // period: 1 all, 2 within a week, 3 one week to 30 days, 4 30 to 180 days, 5 older than 180 days
    private ArrayList<FileItem> filterByPeriod(int period) {
        // An empty list is answered early because both boundary searches read the middle item and
        // need at least one element.
        if (fileItems.size() == 0) {
            return new ArrayList<>();
        }
        long startTime;
        long end;
        long currentTime = System.currentTimeMillis();
        // One day in milliseconds; 86400*1000 is 86,400,000, which fits in an int before widening,
        // and since DAY is a long, products such as 30 * 6 * DAY are computed in long arithmetic.
        long DAY = 86400*1000;
        // startTime is the newer edge and end the older edge of the range; startTime equal to now
        // means no upper cut and end 0 means no lower cut, so period 1 and any unknown period keep
        // the whole list.
        switch (period) {
            case 1:
                startTime = currentTime;
                end = 0;
                break;
            case 2:
                startTime = currentTime;
                end = currentTime - 7 * DAY;
                break;
            case 3:
                startTime = currentTime - 7 * DAY;
                end = currentTime - 30 * DAY;
                break;
            case 4:
                startTime = currentTime - 30 * DAY;
                end = currentTime - 30 * 6 * DAY;
                break;
            case 5:
                startTime = currentTime - 30 * 6 * DAY;
                end = 0;
                break;
            default:
                startTime = currentTime;
                end = 0;
                break;
        }
        // With the list newest first, the range starts at the first item not later than startTime.
        // Example with items 1, 3, 10, 40 and 200 days old and period 3: the boundary is the
        // 10-day item, so startIndex is 2.
        int startIndex = -1;
        if (startTime == currentTime) {
            startIndex = 0;
        } else {
            // The search returns an item rather than an index because it recurses on sublists;
            // indexOf maps the item back to its position in fileItems.
            FileItem firstBoundary = findBoundaryBefore(fileItems, startTime);
            if (firstBoundary != null) {
                startIndex = fileItems.indexOf(firstBoundary);
            }
        }

        // The range ends just after the last item not earlier than end; in the same example the
        // last item at most 30 days old is the 10-day item at index 2, so endIndex is 3 and the
        // result holds only that item.
        int endIndex = -1;
        if (end == 0) {
            endIndex = fileItems.size();
        } else {
            FileItem endBoundary = findBoundaryAfter(fileItems, end);
            if (endBoundary != null) {
                endIndex = fileItems.indexOf(endBoundary) + 1;
            }
        }
        // A null boundary means no item falls on the needed side of a cut, for example period 5
        // when every file is newer than 180 days, and the result is then empty.
        if (startIndex == -1 || endIndex == -1) {
            return new ArrayList<>();
        }

        // subList is a view backed by fileItems, so it is copied; the adapter then gets its own
        // list that later edits of fileItems do not reach.
        return new ArrayList<>(fileItems.subList(startIndex, endIndex));
    }

    /**
     * Runs on the UI thread after deletion. The selection is cleared because its indexes were
     * positions in the list before items were removed and would now point at other items.
     */
    private void onCleanFinished() {
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        ((BaseActivity) getActivity()).setLoadingVisible(false);
        CommonUtils.showToast(getContext(), "清理成功！");
    }

    /**
     * Runs on the worker thread started by startCleanAsync. Each file's size, measured just before
     * deletion, is taken off the category total; items with an empty path touch no file but are
     * still removed from the lists below.
     */
    private void deleteFiles(ArrayList<FileItem> items) {
        try {
            for (FileItem item : items) {
                if (TextUtils.isEmpty(item.path)) {
                    continue;
                }
                cleanCategory.totalSize -= deleteFileAndGetSize(item.path);
            }
            // The items are removed from the shown list, the filter's list and the category list,
            // so a later filter or screen does not show deleted files.
            adapter.getData().removeAll(items);
            // When no filter has been applied, the adapter's data is fileItems itself, so this
            // second removal finds nothing more to remove.
            fileItems.removeAll(items);
            cleanCategory.fileItems.removeAll(items);
        } catch (Exception e) {
        }

        // View and toast updates must happen on the UI thread, because this method runs on a
        // background thread. A fragment detached meanwhile has nothing left to update.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> onCleanFinished());
    }

    /**
     * The count is the number of items handed to exportFiles, whether or not each copy produced a
     * file.
     */
    private void onExportFinished(ArrayList<FileItem> items) {
        CommonUtils.showToast(getContext(), "导出" + items.size() + "个文件,保存位置:内置存储/picture/");
        ((BaseActivity) getActivity()).setLoadingVisible(false);
    }

    /**
     * Runs on the worker thread from startExportAsync. The video category (type 6) is saved with
     * an .mp4 ending and every other one with .jpg; each copy that returns a path is then
     * registered with the gallery.
     */
    private void exportFiles(ArrayList<FileItem> items) {
        String newExtension;
        if (cleanCategory.type == 6) {
            newExtension = ".mp4";
        } else {
            newExtension = ".jpg";
        }
        for (FileItem item : items) {
            final String newPath = copyFileToDir(item.path, PICTURE_DIR, newExtension);
            // The activity is checked after every copy because the user can leave while copying
            // runs; a detached fragment stops here, before the gallery call or the final toast
            // would need the activity.
            if (getActivity() == null) {
                return;
            }
            if (!TextUtils.isEmpty(newPath)) {
                MediaUtils.addToGallery(getActivity(), newPath, 0L);
            }
        }

        getActivity().runOnUiThread(() -> onExportFinished(items));
    }

    /**
     * Selected indexes are positions in the adapter's current, possibly filtered, list, so they
     * are turned into items before that list can change.
     */
    private void exportSelected() {
        ArrayList<FileItem> items = new ArrayList<>();
        for (Integer index : adapter.getSelectedIndexes()) {
            items.add(adapter.getData().get(index));
        }
        // With nothing selected a toast is shown and no worker starts, so the loading indicator
        // never appears.
        if (items.size() == 0) {
            CommonUtils.showToast(getContext(), "请选择要导出的文件");
            return;
        }

        startExportAsync(items);
    }

    /**
     * Same index-to-item mapping as exportSelected, followed by deletion on a background thread.
     */
    private void cleanSelected() {
        ArrayList<FileItem> items = new ArrayList<>();
        for (Integer index : adapter.getSelectedIndexes()) {
            items.add(adapter.getData().get(index));
        }
        if (items.size() == 0) {
            CommonUtils.showToast(getContext(), "请选择要清理的文件");
            return;
        }

        startCleanAsync(items);
    }

    /**
     * The five filter handlers differ only in the period passed to filterByPeriod. Each shows the
     * chosen entry's text on the filter button, replaces the adapter's data, clears the selection
     * since old positions no longer match, scrolls to the top and closes the popup.
     */
    private void filterOverSixMonths(PopupWindow popupWindow, View view) {
        filterButton.setText(((TextView) view).getText().toString());
        adapter.setData(filterByPeriod(5));
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        layoutManager.smoothScrollToPosition(recyclerView, null, 0);
        popupWindow.dismiss();
    }

    /**
     * Period 1 gives an uncut copy of fileItems, so after any filter the adapter no longer shares
     * the fileItems list.
     */
    private void filterAll(PopupWindow popupWindow, View view) {
        filterButton.setText(((TextView) view).getText().toString());
        adapter.setData(filterByPeriod(1));
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        layoutManager.smoothScrollToPosition(recyclerView, null, 0);
        popupWindow.dismiss();
    }

    /**
     * Period 2: from the newest item down to the last one at most seven days old.
     */
    private void filterWithinWeek(PopupWindow popupWindow, View view) {
        filterButton.setText(((TextView) view).getText().toString());
        adapter.setData(filterByPeriod(2));
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        layoutManager.smoothScrollToPosition(recyclerView, null, 0);
        popupWindow.dismiss();
    }

    /**
     * Period 3: items from 7 to 30 days old, both edges included.
     */
    private void filterWeekToMonth(PopupWindow popupWindow, View view) {
        filterButton.setText(((TextView) view).getText().toString());
        adapter.setData(filterByPeriod(3));
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        layoutManager.smoothScrollToPosition(recyclerView, null, 0);
        popupWindow.dismiss();
    }

    /**
     * Period 4: items from 30 to 180 days old, both edges included.
     */
    private void filterMonthToHalfYear(PopupWindow popupWindow, View view) {
        filterButton.setText(((TextView) view).getText().toString());
        adapter.setData(filterByPeriod(4));
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        layoutManager.smoothScrollToPosition(recyclerView, null, 0);
        popupWindow.dismiss();
    }

    /**
     * The category is set straight on the field, and setupView reads it later in onCreateView. Its
     * type goes into the arguments, so a fragment the system recreates finds it in allItems.
     */
    public static CleanListFragment newInstance(CleanCategory cleanCategory) {
        CleanListFragment fragment = new CleanListFragment();
        fragment.cleanCategory = cleanCategory;
        Bundle args = new Bundle();
        args.putInt("type", cleanCategory.type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * From Android N a file Uri may not be handed to another app, so a content Uri is built
     * through a FileProvider registered under the package name plus ".fileProvider", and read
     * permission is granted to the receiving app; older versions pass the file Uri directly.
     */
    private void openFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // getUriForFile throws when the file lies outside the provider's configured paths;
                // the open is then dropped with no message to the user.
                uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProvider", file);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, MimeTypeUtils.getMimeType(file));
        try {
            // When no installed app handles the MIME type, startActivity throws and the user gets
            // a "this file cannot be opened" toast.
            getActivity().startActivity(intent);
        } catch (Exception e) {
            CommonUtils.showToast(getContext(), "该文件无法打开");
            e.printStackTrace();
        }
    }

    /**
     * Builds the "N selected" label with a unit word for the type: images (5), videos (6), voice
     * messages (7), stickers (8) or files (9). Any other type leaves the label unchanged. Every
     * selection method of both adapters calls this.
     */
    private void updateSelectedCount() {
        switch (cleanCategory.type) {
            case 5:
                selectedCountText.setText("已选" + adapter.getSelectedIndexes().size() + "张图片");
                break;
            case 6:
                selectedCountText.setText("已选" + adapter.getSelectedIndexes().size() + "个视频");
                break;
            case 7:
                selectedCountText.setText("已选" + adapter.getSelectedIndexes().size() + "个语音");
                break;
            case 8:
                selectedCountText.setText("已选" + adapter.getSelectedIndexes().size() + "个表情");
                break;
            case 9:
                selectedCountText.setText("已选" + adapter.getSelectedIndexes().size() + "个文件");
                break;
            default:
                break;
        }
    }

    /**
     * Must run after onCreateView has bound the views and set cleanCategory. Types 5, 6 and 8 get
     * a three-column grid with PhotoGridAdapter, types 7 and 9 a single-column list with
     * FileListAdapter, and export is offered only for types 5 and 6.
     */
    private void setupView() {
        // fileItems is cleared first because a recreated view calls this again on the same
        // fragment, and the list would otherwise hold each item twice.
        fileItems.clear();
        fileItems.addAll(cleanCategory.fileItems);
        switch (cleanCategory.type) {
            case 5:
                tipText.setText("聊天中产生的图片，建议谨慎清理");
                exportButton.setVisibility(View.VISIBLE);
                layoutManager = new GridLayoutManager(getActivity(), 3);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new PhotoGridAdapter();
                recyclerView.setAdapter((PhotoGridAdapter) adapter);
                break;
            case 6:
                tipText.setText("聊天中产生的视频，建议谨慎清理");
                exportButton.setVisibility(View.VISIBLE);
                layoutManager = new GridLayoutManager(getActivity(), 3);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new PhotoGridAdapter();
                recyclerView.setAdapter((PhotoGridAdapter) adapter);
                break;
            case 7:
                tipText.setText("聊天中产生的语音，建议谨慎清理");
                exportButton.setVisibility(View.GONE);
                layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                adapter = new FileListAdapter();
                recyclerView.setAdapter((FileListAdapter) adapter);
                break;
            case 8:
                tipText.setText("下载及收藏的表情，建议谨慎清理");
                exportButton.setVisibility(View.GONE);
                layoutManager = new GridLayoutManager(getActivity(), 3);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new PhotoGridAdapter();
                recyclerView.setAdapter((PhotoGridAdapter) adapter);
                break;
            case 9:
                tipText.setText("聊天中收到的文件，建议谨慎清理");
                exportButton.setVisibility(View.GONE);
                layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                adapter = new FileListAdapter();
                recyclerView.setAdapter((FileListAdapter) adapter);
                break;
        }

        // Keeps the empty-state view in step with the data whenever notifyDataSetChanged is
        // called, such as after a filter or a deletion.
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (adapter.getData().size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        };
        adapter.registerAdapterDataObserver(dataObserver);
        // The observer fires only on later notifications, so the state for the first data is set
        // here directly.
        if (adapter.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // Sets the starting "0 selected" label, since the new adapter has an empty selection.
        updateSelectedCount();
    }

    /**
     * Each popup entry maps to one period of filterByPeriod, and the popup is passed to the
     * handler so it can close itself. Being focusable and touchable outside, the popup closes when
     * the user taps elsewhere.
     */
    private void showFilterPopup() {
        PopupWindow popupWindow = new PopupWindow(getActivity());
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.layout_clean_filter_popup, null);

        content.findViewById(R.id.clean_filter_all).setOnClickListener(v -> filterAll(popupWindow, v));
        content.findViewById(R.id.clean_filter_1_7).setOnClickListener(v -> filterWithinWeek(popupWindow, v));
        content.findViewById(R.id.clean_filter_8_30).setOnClickListener(v -> filterWeekToMonth(popupWindow, v));
        content.findViewById(R.id.clean_filter_30_180).setOnClickListener(v -> filterMonthToHalfYear(popupWindow, v));
        content.findViewById(R.id.clean_filter_180_all).setOnClickListener(v -> filterOverSixMonths(popupWindow, v));

        popupWindow.setContentView(content);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(filterButton);
    }

    // Binary search over items ordered by time, newest first: the last item whose time is not earlier than the given time
    @Nullable
    private FileItem findBoundaryAfter(List<FileItem> items, long time) {
        // Needs a non-empty list. Each call looks at the middle item and its neighbour and either
        // returns or recurses into the half holding the answer; it returns null when every item is
        // older than time. Example with times 50, 40, 30, 20, 10 and time 25: the middle 30 is
        // newer and the next item 20 is older, so 30 is returned.
        int middleIndex = items.size() / 2;
        FileItem middleItem = items.get(middleIndex);
        if (middleItem.time == time) {
            return items.get(middleIndex);
        } else if (items.get(middleIndex).time > time) {
            // Only a one-item list has its middle at the last position; that item is newer than
            // time and so is the answer.
            if (items.size() == middleIndex + 1) {
                return items.get(items.size() - 1);
            }
            FileItem nextItem = items.get(middleIndex + 1);
            if (nextItem.time < time) {
                return items.get(middleIndex);
            }
            // The answer lies at or after the middle, so the search keeps that half, middle
            // included.
            return findBoundaryAfter(items.subList(middleIndex, items.size()), time);
        } else {
            if (middleIndex - 1 < 0) {
                return null;
            }
            FileItem previousItem = items.get(middleIndex - 1);
            if (previousItem.time > time) {
                return items.get(middleIndex - 1);
            }
            // The middle is older than time and its predecessor is not newer, so the answer, if
            // any, lies before the middle.
            return findBoundaryAfter(items.subList(0, middleIndex), time);
        }
    }

    // Binary search over items ordered by time, newest first: the first item whose time is not later than the given time
    @Nullable
    private FileItem findBoundaryBefore(List<FileItem> items, long time) {
        // Mirror of findBoundaryAfter: a newer middle whose next item is older yields that next
        // item, and an older middle whose previous item is newer yields the middle itself; null
        // comes back when every item is newer than time. With times 50, 40, 30, 20, 10 and time
        // 25, 30 is newer and 20 older, so 20 is returned.
        int middleIndex = items.size() / 2;
        FileItem middleItem = items.get(middleIndex);
        if (middleItem.time == time) {
            return items.get(middleIndex);
        } else if (items.get(middleIndex).time > time) {
            if (items.size() == middleIndex + 1) {
                // A one-item list whose only item is newer than time holds nothing old enough.
                return null;
            }
            FileItem nextItem = items.get(middleIndex + 1);
            if (nextItem.time < time) {
                return items.get(middleIndex + 1);
            }
            return findBoundaryBefore(items.subList(middleIndex, items.size()), time);
        } else {
            if (middleIndex - 1 < 0) {
                // A one-item list whose item is older than time: that item is the first one not
                // later than it.
                return items.get(0);
            }
            FileItem previousItem = items.get(middleIndex - 1);
            if (previousItem.time > time) {
                return items.get(middleIndex);
            }
            return findBoundaryBefore(items.subList(0, middleIndex), time);
        }
    }

    /**
     * Runs the callback at once on the calling thread; onClick passes the export and clean actions
     * to it as method references.
     */
    private void invokeCallback(WXCleanActivity.SuccessCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Nullable
    private String copyFileToDir(String sourcePath, String destDirPath, String newExtension) {
        File file = new File(sourcePath);
        if (!file.exists() || file.isDirectory()) {
            return null;
        }
        File destDir = new File(destDirPath);
        if (!destDir.exists()) {
            // mkdirs also creates missing parent folders; if it fails, opening the output stream
            // throws and the method returns null.
            destDir.mkdirs();
        }
        try {
            String newName;
            if (file.getName().toLowerCase().endsWith(newExtension.toLowerCase())) {
                newName = file.getName();
            } else {
                newName = file.getName() + newExtension;
            }
            InputStream inputStream = new FileInputStream(file);
            OutputStream outputStream = new FileOutputStream(destDirPath + newName);

            // Copies in 1 KB chunks until read returns -1 at end of file.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            inputStream.close();
            outputStream.close();
            return destDirPath + newName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the length before deleting, because a file that no longer exists reports a length of
     * 0. Empty paths, missing files and directories count as 0 bytes, so they leave the category
     * total unchanged.
     */
    private long deleteFileAndGetSize(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists() || file.isDirectory()) {
                return 0;
            }
            long size = file.length();
            file.delete();
            return size;
        }
        return 0;
    }

    /**
     * Shows the loading indicator on the UI thread, then deletes on a new plain thread;
     * deleteFiles hides the indicator again through runOnUiThread.
     */
    private void startCleanAsync(ArrayList<FileItem> items) {
        ((BaseActivity) getActivity()).setLoadingVisible(true);
        new Thread(() -> {
            deleteFiles(items);
        }).start();
    }

    /**
     * Same pattern as startCleanAsync; exportFiles posts onExportFinished back to the UI thread.
     */
    private void startExportAsync(ArrayList<FileItem> items) {
        ((BaseActivity) getActivity()).setLoadingVisible(true);
        new Thread(() -> {
            exportFiles(items);
        }).start();
    }

    /**
     * Holds the views of one row in the voice and file list, looked up once per created view.
     */
    class FileViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView checkBox;
        public ImageView icon;
        public TextView nameText;
        public TextView timeText;
        public TextView sizeText;

        FileViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            icon = itemView.findViewById(R.id.item_file_icon);
            checkBox = itemView.findViewById(R.id.item_file_check);
            nameText = itemView.findViewById(R.id.item_file_name);
            timeText = itemView.findViewById(R.id.item_file_time);
            sizeText = itemView.findViewById(R.id.item_file_size);
        }
    }

    /**
     * Holds the views of one grid cell: thumbnail, check mark, video badge, size and date.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView checkBox;
        public ImageView thumbnail;
        public ImageView videoIcon;
        public TextView timeText;
        public TextView sizeText;

        PhotoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            thumbnail = itemView.findViewById(R.id.item_photo_thumbnail);
            checkBox = itemView.findViewById(R.id.item_photo_check);
            videoIcon = itemView.findViewById(R.id.item_photo_video_icon);
            sizeText = itemView.findViewById(R.id.item_file_size);
            timeText = itemView.findViewById(R.id.item_file_time);
        }
    }

    /**
     * Grid adapter for pictures, videos and stickers. A tap on the check mark toggles that
     * position in the selection, and a tap on the thumbnail opens a preview.
     */
    class PhotoGridAdapter extends RecyclerView.Adapter<PhotoViewHolder> implements SelectableAdapter {

        /**
         * Starts as the fragment's fileItems list itself, not a copy, until a filter calls
         * setData.
         */
        private ArrayList<FileItem> data = fileItems;

        /**
         * Shared by every bind: a placeholder while loading, an error image when loading fails,
         * and center-crop to fill the cell.
         */
        private RequestOptions glideOptions = new RequestOptions()
                .error(R.drawable.ic_image_default)
                .placeholder(R.drawable.ic_image_placeholder)
                .centerCrop();

        /**
         * Positions in data, not items; replaced as a whole by setSelectedIndexes after browsing.
         */
        private ArrayList<Integer> selectedIndexes = new ArrayList<>();

        /**
         * Date only, formatted in the device's default time zone.
         */
        private String formatDate(long timeStamp) {
            Date date = new Date(timeStamp);
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        }

        /**
         * The cast makes remove take the Integer as a value; remove(int) would remove by index
         * instead. The select-all button turns on exactly when every position is selected, so it
         * follows single taps too.
         */
        private void toggleItem(int position, View view) {
            if (selectedIndexes.contains(position)) {
                selectedIndexes.remove((Integer) position);
                view.setSelected(false);
            } else {
                selectedIndexes.add(position);
                view.setSelected(true);
            }
            if (selectedIndexes.size() == getItemCount()) {
                selectAllButton.setSelected(true);
            } else {
                selectAllButton.setSelected(false);
            }
            updateSelectedCount();
        }

        /**
         * Pictures and stickers open in CleanPhotoBrowseActivity, which gets the current list
         * through its static browseFiles field and the selection and tapped position as extras;
         * its selection comes back in onActivityResult. Videos open in an outside app through
         * openFile; other types do nothing.
         */
        private void openPreview(int position, View view) {
            switch (cleanCategory.type) {
                case 5:
                case 8:
                    Intent intent = new Intent(getActivity(), CleanPhotoBrowseActivity.class);
                    intent.putExtra("selected", selectedIndexes);
                    intent.putExtra("index", position);
                    CleanPhotoBrowseActivity.browseFiles = data;
                    startActivityForResult(intent, REQUEST_CODE_BROWSE);
                    break;
                case 6:
                    File file = new File(data.get(position).path);
                    openFile(file);
                    break;
            }
        }

        @Override
        public void setSelectedIndexes(ArrayList<Integer> selectedIndexes) {
            this.selectedIndexes = selectedIndexes;
            if (selectedIndexes.size() == data.size()) {
                selectAllButton.setSelected(true);
            } else {
                selectAllButton.setSelected(false);
            }
            updateSelectedCount();
        }

        @Override
        public void selectAll() {
            selectedIndexes.clear();
            for (int i = 0; i < getItemCount(); i++) {
                selectedIndexes.add(i);
            }
            selectAllButton.setSelected(true);
            updateSelectedCount();
        }

        @Override
        public List<Integer> getSelectedIndexes() {
            return selectedIndexes;
        }

        @Override
        public void clearSelection() {
            selectedIndexes.clear();
            selectAllButton.setSelected(false);
            updateSelectedCount();
        }

        @Override
        public void setData(ArrayList<FileItem> data) {
            this.data = data;
        }

        @Override
        public List<FileItem> getData() {
            return data;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            FileItem item = data.get(position);
            holder.sizeText.setText(FormatUtils.formatSize(item.size));
            // Only the video category shows the play badge over the thumbnail.
            if (cleanCategory.type == 6) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                holder.videoIcon.setVisibility(View.GONE);
            }
            // Glide needs a context, and getContext is null while the fragment is detached, so the
            // load is skipped then.
            if (!TextUtils.isEmpty(item.path) && getContext() != null) {
                Glide.with(getContext()).load(item.path).apply(glideOptions).into(holder.thumbnail);
            }
            holder.timeText.setText(formatDate(item.time));
            if (selectedIndexes.contains(position)) {
                holder.checkBox.setSelected(true);
            } else {
                holder.checkBox.setSelected(false);
            }

            holder.checkBox.setOnClickListener(view -> toggleItem(position, view));
            holder.thumbnail.setOnClickListener(view -> openPreview(position, view));
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_photo_cell, parent, false);
            // Cell height is a third of CommonUtils.screenWidth, matching the three grid columns.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.screenWidth / 3));
            return new PhotoViewHolder(itemView);
        }
    }

    /**
     * Single-column adapter for voice messages and received files, with the same selection rules
     * as PhotoGridAdapter but a row tap that opens the item.
     */
    class FileListAdapter extends RecyclerView.Adapter<FileViewHolder> implements SelectableAdapter {

        private List<FileItem> data = fileItems;
        private List<Integer> selectedIndexes = new ArrayList<>();

        /**
         * Unlike the grid, the list shows hours and minutes as well.
         */
        private String formatDateTime(long timeStamp) {
            Date date = new Date(timeStamp);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        }

        private void toggleItem(int position, View view) {
            if (selectedIndexes.contains(position)) {
                selectedIndexes.remove((Integer) position);
                view.setSelected(false);
            } else {
                selectedIndexes.add(position);
                view.setSelected(true);
            }
            if (selectedIndexes.size() == getItemCount()) {
                selectAllButton.setSelected(true);
            } else {
                selectAllButton.setSelected(false);
            }
            updateSelectedCount();
        }

        /**
         * Only received files (type 9) open on tap; voice rows ignore it.
         */
        private void openItem(int position, View view) {
            switch (cleanCategory.type) {
                case 9:
                    File file = new File(data.get(position).path);
                    openFile(file);
                    break;
            }
        }

        @Override
        public void setSelectedIndexes(ArrayList<Integer> selectedIndexes) {
            this.selectedIndexes = selectedIndexes;
            if (selectedIndexes.size() == data.size()) {
                selectAllButton.setSelected(true);
            } else {
                selectAllButton.setSelected(false);
            }
            updateSelectedCount();
        }

        @Override
        public void selectAll() {
            selectedIndexes.clear();
            for (int i = 0; i < getItemCount(); i++) {
                selectedIndexes.add(i);
            }
            selectAllButton.setSelected(true);
            updateSelectedCount();
        }

        @Override
        public List<Integer> getSelectedIndexes() {
            return selectedIndexes;
        }

        @Override
        public void clearSelection() {
            selectedIndexes.clear();
            selectAllButton.setSelected(false);
            updateSelectedCount();
        }

        @Override
        public void setData(ArrayList<FileItem> data) {
            this.data = data;
        }

        @Override
        public List<FileItem> getData() {
            return data;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public void onBindViewHolder(FileViewHolder holder, int position) {
            FileItem item = data.get(position);
            holder.sizeText.setText(FormatUtils.formatSize(item.size));
            holder.nameText.setText(item.name);
            holder.timeText.setText(formatDateTime(item.time));
            // Voice and file rows get their own icon; any other type keeps the layout's icon.
            switch (cleanCategory.type) {
                case 7:
                    holder.icon.setImageResource(R.drawable.file_icon_voice);
                    break;
                case 9:
                    holder.icon.setImageResource(R.drawable.file_icon_doc);
                    break;
            }
            if (selectedIndexes.contains(position)) {
                holder.checkBox.setSelected(true);
            } else {
                holder.checkBox.setSelected(false);
            }

            holder.checkBox.setOnClickListener(view -> toggleItem(position, view));
            holder.rootView.setOnClickListener(view -> openItem(position, view));
        }

        @Override
        public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_file_cell, parent, false);
            return new FileViewHolder(itemView);
        }
    }

    /**
     * Common face of the two adapters, so the fragment can hold either one in one field.
     * notifyDataSetChanged and the observer methods need no code in the adapters, because
     * RecyclerView.Adapter already has public methods with these signatures.
     */
    interface SelectableAdapter {
        void setSelectedIndexes(ArrayList<Integer> selectedIndexes);
        void selectAll();
        List<Integer> getSelectedIndexes();
        void clearSelection();
        void setData(ArrayList<FileItem> data);
        List<FileItem> getData();
        void notifyDataSetChanged();
        void registerAdapterDataObserver(RecyclerView.AdapterDataObserver dataObserver);
        void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver dataObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BROWSE && resultCode == Activity.RESULT_OK) {
            ArrayList<Integer> selectedIndexes = data.getIntegerArrayListExtra("selected");
            adapter.setSelectedIndexes(selectedIndexes);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early whenever CommonUtils.isFastClick() is true.
        if (CommonUtils.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.clean_list_sort) {
            showFilterPopup();
        } else if (viewId == R.id.clean_select_all) {
            // An empty list has nothing to select, so the tap is ignored.
            if (adapter.getData().size() == 0) {
                return;
            }
            // The button's selected state, kept in step by the adapters, decides whether this tap
            // clears or selects everything.
            if (selectAllButton.isSelected()) {
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
            } else {
                adapter.selectAll();
                adapter.notifyDataSetChanged();
            }
        } else if (viewId == R.id.clean_list_export) {
            invokeCallback(this::exportSelected);
        } else if (viewId == R.id.clean_list_clean) {
            invokeCallback(this::cleanSelected);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_clean_list, container, false);

        tipText = contentView.findViewById(R.id.clean_tip);
        filterButton = contentView.findViewById(R.id.clean_list_sort);
        selectedCountText = contentView.findViewById(R.id.clean_selected_count);
        selectAllButton = contentView.findViewById(R.id.clean_select_all);
        exportButton = contentView.findViewById(R.id.clean_list_export);
        cleanButton = contentView.findViewById(R.id.clean_list_clean);
        recyclerView = contentView.findViewById(R.id.clean_list);
        emptyView = contentView.findViewById(R.id.clean_empty_tip);

        filterButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);

        if (cleanCategory == null) {
            cleanCategory = WXCleanActivity.allItems.get(getArguments().getInt("type"));
        }
        // setupView reads the views bound above, so it has to come after them.
        setupView();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // The observer holds this view's emptyView and recyclerView; setupView makes a new adapter
        // and observer if the view is created again.
        super.onDestroyView();
        adapter.unregisterAdapterDataObserver(dataObserver);
    }
}
