/*
 * Repair-center screen whose contentRepair container swaps fragments through the shared
 * FragmentNavigator. An optional "type" extra picks the starting tab (4 file, 5 video, 6 picture);
 * with no extras the picture HistoryFragment is shown. The top radio group switches between the
 * recovery section, which shows the picture/video/file filter row and edit icon, and the
 * repair-record section, which hides them. The filter listener set in initData2 maps each radio to
 * a fragment. The open-camera text launches the system picker once storage permission is granted,
 * and both back paths finish and reset the navigator.
 */
package com.solvalin.oldphotorp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioGroup;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.manager.FragmentNavigator;
import com.solvalin.oldphotorp.ui.fragment.HistoryFragment;
import com.solvalin.oldphotorp.ui.fragment.RecoverFileFragment;
import com.solvalin.oldphotorp.ui.fragment.RecoverVideoFragment;
import com.solvalin.oldphotorp.ui.fragment.RepairRecordFragment;
import com.solvalin.oldphotorp.util.AppUtils2;

public class HCRepairRecordActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_record;
    }

    @Override
    protected void initView() {
        findViewById(R.id.repair_back).setOnClickListener(v -> onBackClick(v));
        setSwitchRadioVisible(true);

         Bundle extras = getIntent().getExtras();
         if (extras != null) {
             // getInt returns 0 when "type" is missing, so extras without 4, 5 or 6 switch no
             // fragment and the container stays empty.
             int type = extras.getInt("type");
             switch (type) {
                 case 4:
                     showFileTab();
                     break;
                 case 5:
                     showVideoTab();
                     break;
                 case 6:
                     showPictureTab();
                     break;
             }
         } else {
             FragmentNavigator.getInstance().switchFragment(R.id.contentRepair, HistoryFragment.class, null);
         }
        setTypeRadioListener((group, checkedId) -> onRepairTypeChanged(group, checkedId));
        // openCameraText comes from BaseActivity; here it opens the gallery picker, not a camera.
        openCameraText.setOnClickListener(v -> onPickClick(v));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        FragmentNavigator.getInstance().reset();
    }

    @Override
    protected void initData2() {
        setTitleBarGreen();
        setStatusBarMode(1);
        setVideoRadioListener((group, checkedId) -> onFilterChanged(group, checkedId));
        setTitleBarVisible(true);
        setBackVisible(true);
        setBackFinishListener(this);
        setTitleText("修复中心");
        setRightTextVisible(false);


    }
    private void onBackClick(View v) {
        finish();
        FragmentNavigator.getInstance().reset();
    }
    private void onRepairTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_base_recovery) {
            videoRadioGroup.setVisibility(View.VISIBLE);
            editIcon.setVisibility(View.VISIBLE);
            // Returning to recovery always resets the filter to pictures and shows
            // HistoryFragment, whatever filter was chosen before.
            pictureRadio.setChecked(true);
            FragmentNavigator.getInstance().switchFragment(R.id.contentRepair,   HistoryFragment.class, null);
        } else if (checkedId == R.id.radio_base_repair) {
            videoRadioGroup.setVisibility(View.GONE);
            editIcon.setVisibility(View.GONE);
            FragmentNavigator.getInstance().switchFragment(R.id.contentRepair,   RepairRecordFragment.class, null);
        }
    }
    private void onPickClick(View v) {
        // The picker opens only when permission is granted; a refusal does nothing.
        AppUtils2.requestStoragePermission(this, isGranted -> {
            if (isGranted) {
                openSystemPicker();
            }

        });

    }
    private void openSystemPicker() {
        Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");
        startActivity(getAlbum);
    }

    private void onFilterChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_picture:
               showPictureTab();
                break;
            case R.id.radio_video:
                showVideoTab();
                break;
            case R.id.radio_file:
                showFileTab();
                break;
        }
    }

    private void showPictureTab() {
        // The radio is checked first so that the filter row matches the fragment when the tab
        // comes from the intent extra.
        pictureRadio.setChecked(true);
        FragmentNavigator.getInstance().switchFragment(R.id.contentRepair,   HistoryFragment.class,   null);
    }

    private void showVideoTab() {
        videoRadio.setChecked(true);
        FragmentNavigator.getInstance().switchFragment(R.id.contentRepair,   RecoverVideoFragment.class, null);
    }

    private void showFileTab() {
        fileRadio.setChecked(true);
        FragmentNavigator.getInstance().switchFragment(R.id.contentRepair,   RecoverFileFragment.class, null);
    }

}
