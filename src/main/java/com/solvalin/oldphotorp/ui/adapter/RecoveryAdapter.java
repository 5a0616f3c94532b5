/*
 * Shows price plans as rows for HCVipDataActivity, where a tap only reports the plan to that
 * activity through selectType. Highlighting comes from each plan's isSelect flag. toggleSelect
 * flips one flag with a full rebind, and clearSelection resets them all without one. Each row
 * shows wechatPrice as the headline and aliPrice spread over a month count.
 */
package com.solvalin.oldphotorp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.model.ShowPriceTypes;
import com.solvalin.oldphotorp.ui.HCVipDataActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same row layout as PriceAdapter, but nothing is selected on construction and the
 * per-month price comes from the plan's name.
 */
public class RecoveryAdapter extends RecyclerView.Adapter {
    /**
     * Kept only for getType and setType; binding ignores it.
     */
    private int selectedType;

    private Context context;

    private List<ShowPriceTypes> priceTypes;

    private List<RelativeLayout> layouts = new ArrayList();

    public RecoveryAdapter(Context context, List<ShowPriceTypes> priceTypes) {
        this.context = context;
        this.priceTypes = priceTypes;
    }

    /**
     * Unchecked cast: taps require the context to be HCVipDataActivity.
     */
    private void onPriceClick(ShowPriceTypes priceTypes, View view) {
        ((HCVipDataActivity) this.context).selectType(priceTypes);
    }

    /**
     * Flips one plan's flag and rebinds every row.
     */
    public void toggleSelect(ShowPriceTypes priceTypes) {
        priceTypes.isSelect = !priceTypes.isSelect;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return priceTypes.size();
    }

    public int getType() {
        return selectedType;
    }

    /**
     * Resets every flag but does not notify, so a notify call must follow for rows to lose their
     * highlight.
     */
    public void clearSelection() {
        for (ShowPriceTypes priceType : priceTypes) {
            priceType.isSelect = false;
        }
    }

    public void setLayouts(RelativeLayout... layoutsArray) {
        layouts.clear();
        for (RelativeLayout layout : layoutsArray) {
            layouts.add(layout);
        }
    }

    public void setType(int type) {
        this.selectedType = type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShowPriceTypes types = priceTypes.get(position);
        PriceViewHolder priceHolder = (PriceViewHolder) holder;
        // At most two decimals, with trailing zeros dropped, so 19.90 shows as "19.9".
        String yj = new DecimalFormat("##.##").format(types.wechatPrice);
        PriceViewHolder.getMoney(priceHolder).setText(yj);
        // The price text's pressed state follows the selection, alongside the row's selected state
        // below.
        PriceViewHolder.getMoney(priceHolder).setPressed(types.isSelect);
        PriceViewHolder.getRecoverNum(priceHolder).setText(types.displayName);
        // Uses the same marker test as the 12-month case below, so the icon and the yearly
        // division go together.
        if (types.displayName.contains("年")) {
            PriceViewHolder.getUnlimitedIcon(priceHolder).setVisibility(View.VISIBLE);
        } else {
            PriceViewHolder.getUnlimitedIcon(priceHolder).setVisibility(View.GONE);
        }
         // The first marker found wins: a name with both markers counts as 12 months, and a name
         // with neither counts as 1, leaving aliPrice unchanged.
         int month;
        if (types.displayName.contains("年")) {
            month = 12;
        } else if (types.displayName.contains("季")) {
            month = 3;
        } else {
            month =  1;
        }
        // For example, aliPrice 30 with a name holding only the second marker gives 30 / 3 = 10,
        // shown as "10" plus the per-month suffix.
        double monthPrice = types.aliPrice / month;
        String price = new DecimalFormat("##.##").format(monthPrice);
        PriceViewHolder.getSinglePrice(priceHolder).setText(price + "/月");
        PriceViewHolder.getLayout(priceHolder).setSelected(types.isSelect);
        PriceViewHolder.getLayout(priceHolder).setOnClickListener(v -> onPriceClick(types, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PriceViewHolder(LayoutInflater.from(context).inflate(R.layout.price_adapter, viewGroup, false));
    }

    /**
     * Same holder as PriceAdapter's, bound to the same price_adapter layout.
     */
    private static class PriceViewHolder extends RecyclerView.ViewHolder {
        private TextView preMoney;
        private TextView recoverNum;
        private TextView money;
        private LinearLayout layout;
        private ImageView unlimitedIcon;
        private TextView singlePrice;

        PriceViewHolder(View itemView) {
            super(itemView);
            this.preMoney = itemView.findViewById(R.id.tv_money_pre);
            this.recoverNum = itemView.findViewById(R.id.tv_recover_num);
            this.money = itemView.findViewById(R.id.tv_money);
            this.layout = itemView.findViewById(R.id.linearLayout);
            this.unlimitedIcon = itemView.findViewById(R.id.iv_unlimited);
            this.singlePrice = itemView.findViewById(R.id.tv_single_price);
        }

        static ImageView getUnlimitedIcon(PriceViewHolder priceViewHolder) {
            return priceViewHolder.unlimitedIcon;
        }

        static LinearLayout getLayout(PriceViewHolder priceViewHolder) {
            LinearLayout linearLayout = priceViewHolder.layout;
            return linearLayout;
        }


        static TextView getMoney(PriceViewHolder priceViewHolder) {
            TextView textView = priceViewHolder.money;
            return textView;
        }

        static TextView getRecoverNum(PriceViewHolder priceViewHolder) {
            TextView textView = priceViewHolder.recoverNum;
            return textView;
        }

        static TextView getSinglePrice(PriceViewHolder priceViewHolder) {
            TextView textView = priceViewHolder.singlePrice;
            return textView;
        }


    }
}
