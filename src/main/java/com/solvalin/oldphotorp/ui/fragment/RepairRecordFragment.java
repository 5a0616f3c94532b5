/*
 * Shows the repair history from RecoverManager.scanHistory in a four-column grid, with an empty
 * view when nothing comes back.
 */
package com.solvalin.oldphotorp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseFragment;
import com.solvalin.oldphotorp.model.HCHistoryImgModel;
import com.solvalin.oldphotorp.recover.RecoverManager;
import com.solvalin.oldphotorp.ui.adapter.HistoryImgAdapter;

import java.util.ArrayList;

/**
 * 修复记录
 */

public class RepairRecordFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private ArrayList<HCHistoryImgModel> imageList = new ArrayList<>();
    private HistoryImgAdapter adapter;
    private View emptyView;

    /**
     * Adds without clearing, in reverse order: each model goes to index 0, so [a, b] ends up as b,
     * a ahead of any existing items. initViews clears imageList before the scan, so a fresh view
     * starts empty. The empty view depends only on the size of the incoming list.
     */
    private void addImages(ArrayList<HCHistoryImgModel> list) {
        for (HCHistoryImgModel model : list) {
            this.imageList.add(0, model);
        }

        if (list.size() > 0) {
            emptyView.setVisibility(View.GONE);
        }
        else {
            emptyView.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.recyclerView   = (RecyclerView)this.findViewById(R.id.recycler_view);
        this.emptyView   = (View)this.findViewById(R.id.emptyView);

        this.imageList.clear();
        RecoverManager.getInstance().scanHistory(list -> addImages(list));

        // Four thumbnails per row, with a fixed-size RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 4);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setHasFixedSize(true);

        this.adapter = new HistoryImgAdapter(this.getActivity(), this.imageList);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.repair_fragment;
    }
}
