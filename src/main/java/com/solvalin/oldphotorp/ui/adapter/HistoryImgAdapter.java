/*
 * Shows saved history images in a grid of square tiles and tracks which ones the user has ticked.
 * The grid's owner hands over a list, which the adapter clears and refills in place, and switches
 * select mode. Each full bind loads the image through Glide without caching, sets the mask and
 * checkbox from the model, and wires a tap that opens the preview screen. Checkbox clicks write
 * the tick to the model and keep `selectedItems` in step. A non-empty payload from
 * `refreshWithKeyword` takes a lighter bind that touches only the mask and checkbox.
 */
package com.solvalin.oldphotorp.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.model.HCHistoryImgModel;
import com.solvalin.oldphotorp.ui.HCPreActivity;
import com.solvalin.oldphotorp.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class HistoryImgAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The constructor's list object itself; `setData` and `release` clear it, so the caller's list
     * changes too.
     */
    private ArrayList<HCHistoryImgModel> historyList;
    /**
     * Models whose check flag is true, in tick order; filled by `onItemCheckClick` and rebuilt
     * wholesale by `selectAll`.
     */
    private ArrayList<HCHistoryImgModel> selectedItems = new ArrayList<>();
    /**
     * Read once in the constructor; used both as the row height and as the Glide decode size.
     */
    private int itemWidth;

    /**
     * Both the memory cache and the disk cache are skipped, so every bind decodes the image from
     * its path again; the placeholder shows until then and the error image shows if loading fails.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.pic_loading)
            .error(R.mipmap.pic_load_error)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * 300 ms fade with cross-fading enabled, so the placeholder fades out while the image fades
     * in.
     */
    private DrawableCrossFadeFactory transitionOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(
            true).build();
    private boolean selectMode = false;


    public HistoryImgAdapter(Context context, ArrayList<HCHistoryImgModel> historyList) {
        this.context = context;
        this.historyList = historyList;
        itemWidth = AppUtils2.getGridItemWidth();
    }

    @Override
    public int getItemCount() {
        // `release` sets the list to null, so the count falls to 0 after it instead of throwing.
        return historyList == null ? 0 : historyList.size();
    }

    /**
     * Empties only the tracking list; the models' check flags and the shown rows stay as they are,
     * and nothing is notified.
     */
    public void clearSelection() {
        selectedItems.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    /**
     * Must not run after `release`, which leaves `historyList` null. A null argument leaves the
     * list empty.
     */
    public void setData(ArrayList<HCHistoryImgModel> list) {
        historyList.clear();
        selectedItems.clear();
        if (list != null) {
            historyList.addAll(list);
        }
        // A null keyword counts as empty, so this ends in a full `notifyDataSetChanged`.
        refreshWithKeyword(null);
    }

    public boolean isNormalMode() {
        return !selectMode;
    }

    public ArrayList<HCHistoryImgModel> getSelectedItems() {
        return selectedItems;
    }

    /**
     * With a keyword, every row is rebound with the keyword as payload, which routes to the
     * payload overload below. For example, "a" with 10 items gives `notifyItemRangeChanged(0, 10,
     * "a")`, so masks and checkboxes refresh without reloading any image.
     */
    public void refreshWithKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(0, historyList.size(), keyword);
        }

    }

    public void release() {
        if (historyList != null) {
            historyList.clear();
            historyList = null;
        }
        if (selectedItems != null) {
            selectedItems.clear();
            selectedItems = null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // No payload means a full rebind, including the Glide load and the click listeners.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        HCHistoryImgModel historyImgModel = historyList.get(position);
        HistoryHolder historyHolder = (HistoryHolder) holder;
        HistoryHolder.getMask(historyHolder).setVisibility(selectMode && historyImgModel.isCheck() ? View.VISIBLE : View.GONE);
        // On this path the checkbox is always hidden, whatever the model's `selected` flag says.
        HistoryHolder.getCheckBox(historyHolder).setVisibility(View.GONE);
        HistoryHolder.getCheckBox(historyHolder).setChecked(historyImgModel.isCheck());

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        HistoryHolder historyHolder = (HistoryHolder) holder;
        HCHistoryImgModel hcHistoryImgModel = historyList.get(position);

        HistoryHolder.getMask(historyHolder).setVisibility(selectMode && hcHistoryImgModel.isCheck() ? View.VISIBLE : View.GONE);
        // Visibility follows the model's public `selected` field, not `selectMode`; `selectAll`
        // sets that field on every item.
        HistoryHolder.getCheckBox(historyHolder).setVisibility(hcHistoryImgModel.selected ? View.VISIBLE : View.GONE);
        HistoryHolder.getCheckBox(historyHolder).setChecked(hcHistoryImgModel.isCheck());
        Glide
                .with(context)
                .load(hcHistoryImgModel.getPath())
                .apply(requestOptions.override(itemWidth))
                .transition(DrawableTransitionOptions.withCrossFade(transitionOptions))
                .into(HistoryHolder.getImage(historyHolder));

        // Listeners are set again on every bind so that a recycled view acts on the model it now
        // shows.
        historyHolder.itemView.setOnClickListener((View.OnClickListener) (view) -> onItemPreviewClick(hcHistoryImgModel, view));
        // `position` is captured at bind time and later used for `notifyItemChanged`.
        HistoryHolder.getCheckBox(historyHolder).setOnClickListener((view) -> onItemCheckClick(historyHolder, hcHistoryImgModel, position, view));
    }


    /**
     * Runs after the CheckBox has toggled itself, so `isChecked` is already the new state. The
     * model takes that state and the row is fully rebound. Then the model is added to or removed
     * from `selectedItems`; a `remove` of an absent model changes nothing.
     */
    private void onItemCheckClick(HistoryHolder historyHolder, HCHistoryImgModel hcHistoryImgModel, int position, View view) {
        boolean checked = HistoryHolder.getCheckBox(historyHolder).isChecked();
        hcHistoryImgModel.setCheck(checked);
        notifyItemChanged(position);

        if (checked) {
            selectedItems.add(hcHistoryImgModel);
        } else {
            selectedItems.remove(hcHistoryImgModel);
        }
    }

    private void onItemPreviewClick(HCHistoryImgModel hcHistoryImgModel, View view) {
        Bundle bundle = new Bundle();
        // The preview screen receives the path under "image1" and the value 3 under "from".
        bundle.putString("image1", hcHistoryImgModel.getPath());
        bundle.putInt("from", 3);
        AppUtils2.startActivityWithBundle(context, HCPreActivity.class, bundle);
    }

    /**
     * Sets `selected = true` on every item in both directions, so each checkbox becomes visible.
     * The tracking list is then emptied and, for `true`, refilled with every item in list order.
     */
    public void selectAll(boolean select) {
        for (HCHistoryImgModel item : historyList) {
            item.setCheck(select);
            item.selected = true;
        }
        selectedItems.clear();
        if (select) {
            selectedItems.addAll(historyList);
        }
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, because the constructor needs the enclosing adapter's `itemWidth`.
     */
    private class HistoryHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private View mask;
        private CheckBox checkBox;

        HistoryHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            mask = itemView.findViewById(R.id.view);
            checkBox = itemView.findViewById(R.id.checkbox);
            // The row height is fixed to `itemWidth` and the width follows the grid column.
            itemView.setLayoutParams(new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, HistoryImgAdapter.getItemWidth(HistoryImgAdapter.this)));//设置宽高相等
        }

        static ImageView getImage(HistoryHolder historyHolder) {
            return historyHolder.image;
        }

        static View getMask(HistoryHolder historyHolder) {
            return historyHolder.mask;
        }

        static CheckBox getCheckBox(HistoryHolder historyHolder) {
            return historyHolder.checkBox;
        }
    }

    static int getItemWidth(HistoryImgAdapter historyImgAdapter) {
        return historyImgAdapter.itemWidth;
    }


    /**
     * Turning the mode off goes through `selectAll(false)`, which unticks every model, empties the
     * selection and redraws the grid. Turning it on only sets the flag and redraws nothing.
     */
    public void setSelectMode(boolean mode) {
        this.selectMode = mode;
        if (!mode) {
            selectAll(false); // 重置所有选中状态
        }

    }

    public void setListener(HistorySelectionListener listener) {
        this.listener = listener;
    }

    public interface HistorySelectionListener {
        void onItemClicked(HCHistoryImgModel item);

        void onSelectModeChanged(boolean mode);
    }

    private HistorySelectionListener listener;
}
