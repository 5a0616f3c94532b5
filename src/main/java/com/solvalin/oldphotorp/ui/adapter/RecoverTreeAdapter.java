/*
 * Shows recovery results as a flat list of folder-title rows, each followed by its image rows, in
 * two view types. The adapter keeps only display logic. Group counts, group selection, folding and
 * per-image selection changes are handed to a `RecoverListPresenter`. That presenter is built with
 * this adapter and the same `recoverList` the adapter reads positions from. Payload rebinds
 * refresh only checkboxes and masks, while full binds also set titles, load thumbnails and wire
 * the clicks.
 */
package com.solvalin.oldphotorp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.model.HCImgModel;
import com.solvalin.oldphotorp.model.HCRecoverImgModel;
import com.solvalin.oldphotorp.presenter.RecoverListPresenter;
import com.solvalin.oldphotorp.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class RecoverTreeAdapter extends RecyclerView.Adapter {

    /**
     * Two distinct view-type ids; `getItemViewType` returns them and `onCreateViewHolder` picks
     * the layout by them.
     */
    private static final int TYPE_TITLE = 11;
    private static final int TYPE_CHILD = 12;

    /**
     * Static, so each new instance overwrites it; child holders read it for their height.
     */
    private static int itemWidth; //每个图片的尺寸，动态计算

    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.pic_loading)
            .error(R.mipmap.pic_load_error)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    private DrawableCrossFadeFactory transitionOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(
            true).build();
    private Context context;
    /**
     * The same list object given to the presenter, so the adapter's counts and positions read
     * whatever the presenter leaves in it.
     */
    private ArrayList<HCRecoverImgModel> recoverList;
    private RecoverListPresenter presenter;

    public RecoverTreeAdapter(Context context, ArrayList<HCImgModel> imgList, ArrayList<HCRecoverImgModel> recoverList) {
        this.context = context;
        presenter = new RecoverListPresenter(this, imgList, recoverList);
        this.recoverList = recoverList;
        itemWidth = AppUtils2.getGridItemWidth();
    }

    public ArrayList<HCRecoverImgModel> getSelectedModels() {
        return presenter.getSelectedModels();
    }

    @Override
    public int getItemCount() {
        if (recoverList == null) {
            return 0;
        }
        return recoverList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // `isTitle` alone decides the row type, and so which holder class the row later receives.
        if (recoverList.get(position).isTitle()) {
            return TYPE_TITLE;
        }
        return TYPE_CHILD;
    }

    /**
     * Releases the presenter, clears the shared list and drops the Glide options. After this
     * `getItemCount` returns 0, and no bind may run because `requestOptions` is null.
     */
    public void release() {
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
        if (recoverList != null) {
            recoverList.clear();
            recoverList = null;
        }
        if (requestOptions != null) {
            requestOptions = null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        HCRecoverImgModel recoverImgModel = recoverList.get(position);
        // Payload bind: a title row's checkbox follows `isAllSelect`, and an image row's mask and
        // checkbox follow its image's `isSelect`; no thumbnail is reloaded.
        if (holder instanceof RecoverParentHolder) {
            RecoverParentHolder parentHolder = ((RecoverParentHolder) holder);
            RecoverParentHolder.getCheckBox(parentHolder).setChecked(recoverImgModel.isAllSelect());
        } else {
            RecoverChildHolder childHolder = (RecoverChildHolder) holder;
            HCImgModel imgModel = recoverImgModel.getImgModel();
            RecoverChildHolder.getMask(childHolder).setVisibility(imgModel.isSelect() ? View.VISIBLE : View.GONE);
            RecoverChildHolder.getCheckBox(childHolder).setChecked(imgModel.isSelect());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new RecoverParentHolder(LayoutInflater.from(context).inflate(R.layout.item_recover_parent, parent, false));
        }
        return new RecoverChildHolder(LayoutInflater.from(context).inflate(R.layout.item_recover_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        HCRecoverImgModel recoverImgModel = recoverList.get(position);
        // Read for both row types; image rows carry their group title, which the child click
        // passes to the presenter.
        String title = recoverImgModel.getTitle();
        if (holder instanceof RecoverParentHolder) {
            RecoverParentHolder parentHolder = (RecoverParentHolder) holder;
            //获取子项的个数
            int groupCount = presenter.getGroupCount(title);
            // For example, a title "Screenshots" with 5 images reads "Screenshots(5)".
            String titleText = title + "(" + groupCount + ")";
            RecoverParentHolder.getTitleView(parentHolder).setText(titleText);
            RecoverParentHolder.getCheckBox(parentHolder).setChecked(recoverImgModel.isAllSelect());

            // Tapping the row body folds or unfolds the group, while the checkbox selects or
            // clears the whole group.
            RecoverParentHolder.getRootLayout(parentHolder).setOnClickListener((view) -> onFoldClick(title, recoverImgModel, view));
            RecoverParentHolder.getCheckBox(parentHolder).setOnClickListener((view) -> onParentCheckClick(title, parentHolder, view));

        } else {
            RecoverChildHolder childHolder = (RecoverChildHolder) holder;
            HCImgModel imgModel = recoverImgModel.getImgModel();
            RecoverChildHolder.getMask(childHolder).setVisibility(imgModel.isSelect() ? View.VISIBLE : View.GONE);
            RecoverChildHolder.getCheckBox(childHolder).setChecked(imgModel.isSelect());
            // Only `getImg()` is loaded here, decoded at `itemWidth`, with no caching.
            Glide
                    .with(context)
                    .load(imgModel.getImg())
                    .apply(requestOptions.override(itemWidth))
                    .transition(DrawableTransitionOptions.withCrossFade(transitionOptions))
                    .into(RecoverChildHolder.getImage(childHolder));

            // The bind-time position is captured and handed to the presenter along with the group
            // title.
            childHolder.itemView.setOnClickListener((view) -> onChildClick(imgModel, recoverImgModel, title, position, view));
        }
    }

    /**
     * The CheckBox has already toggled when this runs. For an empty group it is forced back to
     * unchecked after the toast. Otherwise its new state becomes the select-all value for the
     * group.
     */
    private void onParentCheckClick(String title, RecoverParentHolder parentHolder, View view) {
        int groupCount = presenter.getGroupCount(title);
        if (groupCount == 0) {
            AppUtils2.showToast(context, "该目录暂无数据");
            RecoverParentHolder.getCheckBox(parentHolder).setChecked(false);
            return;
        }
        boolean checked = RecoverParentHolder.getCheckBox(parentHolder).isChecked();
        presenter.setGroupAllSelect(checked, title);
    }

    /**
     * An empty group keeps its fold flag and only shows the toast. Otherwise the flag flips and
     * the presenter receives the new value with the title.
     */
    private void onFoldClick(String title, HCRecoverImgModel recoverImgModel, View view) {
        int groupCount = presenter.getGroupCount(title);

        if (groupCount == 0) {
            AppUtils2.showToast(context, "该目录暂无数据");
            return;
        }
        recoverImgModel.setFold(!recoverImgModel.isFold());
        presenter.updateGroupVisibility(recoverImgModel.isFold(), title);
    }

    /**
     * The flag is flipped before the presenter is called, so the presenter sees the new selection
     * state.
     */
    private void onChildClick(HCImgModel imgModel, HCRecoverImgModel recoverImgModel, String title, int position, View view) {

        imgModel.setSelect(!imgModel.isSelect());
        presenter.onItemSelectChanged(recoverImgModel, title, position);
    }

    private static class RecoverChildHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private View mask;
        private CheckBox checkBox;

        RecoverChildHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            mask = itemView.findViewById(R.id.view);
            checkBox = itemView.findViewById(R.id.checkbox);
            // The row height is the static `itemWidth`.
            itemView.setLayoutParams(new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RecoverTreeAdapter.getItemWidth()));//设置宽高相等
        }

        static ImageView getImage(RecoverChildHolder recoverChildHolder) {
            return recoverChildHolder.image;
        }

        static View getMask(RecoverChildHolder recoverChildHolder) {
            return recoverChildHolder.mask;
        }

        static CheckBox getCheckBox(RecoverChildHolder recoverChildHolder) {
            return recoverChildHolder.checkBox;
        }
    }

    /**
     * Title rows set no layout params, so they keep the height from their own layout.
     */
    private static class RecoverParentHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootLayout;
        private TextView titleView;
        private CheckBox checkBox;

        RecoverParentHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_item);
            titleView = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.checkbox);
        }

        static RelativeLayout getRootLayout(RecoverParentHolder recoverParentHolder) {
            return recoverParentHolder.rootLayout;
        }

        static TextView getTitleView(RecoverParentHolder recoverParentHolder) {
            return recoverParentHolder.titleView;
        }

        static CheckBox getCheckBox(RecoverParentHolder recoverParentHolder) {
            return recoverParentHolder.checkBox;
        }
    }

    static int getItemWidth() {
        return itemWidth;
    }
}
