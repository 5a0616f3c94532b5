/*
 * Shows a list of file rows, each with an icon picked from the file name's ending plus a name and
 * a time. It works in one of two modes, fixed by the context it was built with. Under
 * HCYRecScanActivity each row shows a check box, and a tap on it updates the model and reports the
 * choice to that activity. Under any other context each row shows a formatted size and opens the
 * file when tapped. The list is held by reference, so clearing it here also empties the caller's
 * list.
 */
package com.solvalin.oldphotorp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.model.HCFileModel;
import com.solvalin.oldphotorp.ui.HCYRecScanActivity;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.solvalin.oldphotorp.util.FileOpenUtils;

import java.util.List;

public class FileAdapter extends RecyclerView.Adapter {
    private List<HCFileModel> files;
    private Context context;

    public FileAdapter(Context context, List<HCFileModel> files) {
        this.context = context;
        this.files = files;
    }
    /**
     * On Android 11 (API 30) and above, if the app lacks all-files access, it first opens the
     * system settings screen for that permission and then still goes on to start the open intent
     * built by FileOpenUtils. An exception from either step, such as no app able to handle the
     * intent, is caught and shown as a toast with a fixed hint.
     */
    private void openFile(HCFileModel fileModel, View view) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    context.startActivity(intent);
                }
            }
            context.startActivity(FileOpenUtils.getOpenFileIntent(fileModel.path, context));
        } catch (Exception e) {
            AppUtils2.showToast(context, "请在手机根目录/com.lingapp.photorepair/file中打开");
        }
    }
    
    // Last state reported by the check box; read by the click handler that follows it
    boolean checked;
    /**
     * Tapping a CompoundButton toggles it, which runs this listener, before its click listener
     * runs. So by the time onItemCheck fires, the field holds the new state.
     */
    private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        checked = isChecked;
    }

    /**
     * The box this comes from is visible only when the context is HCYRecScanActivity, so the cast
     * holds for any tap. The model is updated first, then the activity records the choice and
     * refreshes its export button, and last the row is rebound so the box matches the model.
     */
    private void onItemCheck(HCFileModel fileModel, int position, View view) {
        boolean check = checked;
        fileModel.isCheck = check;
        HCYRecScanActivity activity = (HCYRecScanActivity) context;
        activity.setItemSelected(fileModel, check);
        activity.updateExportButton();
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Empties the shared list without notifying, so a notify call must follow for the view to
     * update.
     */
    public void clearData() {
        files.clear();
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HCFileModel fileModel = files.get(position);
        String fileName = fileModel.name;
        FileViewHolder viewHolder = (FileViewHolder) holder;
        // The ending picks the icon; any other name gets the row's default, the Word icon.
        if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
            viewHolder.icon.setImageResource(R.mipmap.word);
        } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
            viewHolder.icon.setImageResource(R.mipmap.excel);
        } else if (fileName.endsWith(".pdf")) {
            viewHolder.icon.setImageResource(R.mipmap.pdf);
        } else if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
            viewHolder.icon.setImageResource(R.mipmap.ppt);
        } else {
            viewHolder.icon.setImageResource(R.mipmap.word);
        }
        // context never changes after construction, so every row takes the same branch.
        if (context instanceof HCYRecScanActivity) {
            viewHolder.sizeText.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(fileModel.isCheck);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.sizeText.setVisibility(View.VISIBLE);
            viewHolder.sizeText.setText(AppUtils2.formatFileSizeLong(fileModel.size));
            viewHolder.itemLayout.setOnClickListener(v -> openFile(fileModel, v));
        }
        // Both listeners are set on every row; the click one only matters while the box is
        // visible.
        viewHolder.checkBox.setOnCheckedChangeListener((button, isChecked) -> onCheckChanged(button, isChecked));
        viewHolder.checkBox.setOnClickListener(v -> onItemCheck(fileModel, position, v));

        viewHolder.nameText.setText(fileName);
        viewHolder.timeText.setText(fileModel.time);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FileViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_file, viewGroup, false));
    }


    private static class FileViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        RelativeLayout itemLayout;

        TextView nameText;

        TextView timeText;

        TextView sizeText;

        CheckBox checkBox;


        public FileViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.iv_icon);
            this.itemLayout = view.findViewById(R.id.list_item);
            this.nameText = view.findViewById(R.id.fileName);
            this.timeText = view.findViewById(R.id.tv_time);
            this.sizeText = view.findViewById(R.id.tv_size);
            checkBox = view.findViewById(R.id.checkbox);
        }

    }
}
