/*
 * Lists the document files found by RecoverManager.scanDocDirs in a vertical list, in reverse scan
 * order, with a count and an empty placeholder. The scan runs from onResume, so the list is
 * rebuilt on each resume. fileList is the instance given to FileAdapter and is emptied before each
 * refill, so repeated scans do not duplicate entries.
 */
package com.solvalin.oldphotorp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.ad.AdManager;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.base.BaseFragment;
import com.solvalin.oldphotorp.model.HCFileModel;
import com.solvalin.oldphotorp.recover.RecoverManager;
import com.solvalin.oldphotorp.ui.HCHelpActivity;
import com.solvalin.oldphotorp.ui.LYMainActivity;
import com.solvalin.oldphotorp.ui.adapter.FileAdapter;
import com.solvalin.oldphotorp.util.AppUtils2;

import java.util.ArrayList;

/**
 * 文件恢复
 */

public class RecoverFileFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView recoverNumText;
    private TextView msgText;
    private TextView checkText;
    private ImageView emptyImage;

    private FileAdapter adapter;
    /**
     * The same instance FileAdapter receives, so it is cleared and refilled in place.
     */
    private ArrayList<HCFileModel> fileList = new ArrayList<>();

    private FrameLayout adContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file;
    }

    /**
     * showFiles needs the adapter and views from initViews, so this must not run before initViews.
     */
    private void loadFiles() {
        RecoverManager.getInstance().scanDocDirs(list -> showFiles(list));
    }

    private void showFiles(ArrayList<HCFileModel> list) {
        fileList.clear();
        // The empty placeholder shows whenever a scan returns nothing.
        emptyImage.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        msgText.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

        // Inserting at index 0 reverses the scan order: [x, y] is shown as y, x.
        for (HCFileModel model : list) {
            fileList.add(0, model);
        }
        // The label uses the scan size; for example, 3 files give 共3个文件.
        recoverNumText.setText("共" + list.size() + "个文件");
        this.adapter.notifyDataSetChanged();

        // The file count reaches the host only when it is an LYMainActivity.
        FragmentActivity activity = getActivity();
        if (activity instanceof LYMainActivity) {
            ((BaseActivity) activity).setFileCount(list.size());
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.initLoadingDialog();
        this.recoverNumText = (TextView)this.findViewById(R.id.tv_recover_num);
        this.adContainer = (FrameLayout) this.findViewById(R.id.ad_content);

        this.msgText = (TextView)this.findViewById(R.id.tv_msg);
        this.checkText = (TextView)this.findViewById(R.id.tv_check);
        this.emptyImage = (ImageView)this.findViewById(R.id.iv_empty);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.recycler_view);

        this.adapter = new FileAdapter(this.getActivity(), this.fileList);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));

        // The banner ad uses the same flag-2 check as the recovered-image list.
        if (!AppUtils2.isFunctionHidden(getActivity(), 2)) {
            AdManager.showBanner(adContainer).loadAD();
        }
    }

    @Override
    public void initData() {
        // Only checkText gets this listener, which is why onClick ignores the view and opens the
        // help screen.
        this.checkText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppUtils2.startActivity(getActivity(), HCHelpActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadFiles();
    }
}
