/*
 * Lists price plans as selectable rows for HCVipDataActivity. On construction it flips the first
 * plan's select flag and, under that activity, reports the first plan to it. After that, a row tap
 * only calls the activity's selectType; the adapter changes a highlight only through toggleSelect.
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
import com.solvalin.oldphotorp.util.AppUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PriceAdapter extends RecyclerView.Adapter {
    /**
     * Stored by setType and returned by getType; binding does not read it.
     */
    private int selectedType;

    private Context context;

    private List<ShowPriceTypes> priceTypes;

    private List<RelativeLayout> layouts = new ArrayList();

    public PriceAdapter(Context context, List<ShowPriceTypes> priceTypes) {
        this.context = context;
        this.priceTypes = priceTypes;
        // The list must be non-empty, since get(0) throws on an empty list. toggleSelect flips
        // rather than sets, so a first plan that already has isSelect true ends up unselected.
        toggleSelect(priceTypes.get(0));
        if (context instanceof HCVipDataActivity) {
            ((HCVipDataActivity) context).selectType(priceTypes.get(0));
        }
    }

    /**
     * Casts without a check, so taps assume the context is HCVipDataActivity.
     */
    private void onPriceClick(ShowPriceTypes priceTypes, View view) {
        ((HCVipDataActivity) this.context).selectType(priceTypes);
    }

    /**
     * Inverts one plan's flag and rebinds every row; other plans keep their flags.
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
        // The "##.##" pattern keeps at most two decimals and drops trailing zeros: 19.90 gives
        // "19.9" and 20.0 gives "20".
        String yj = new DecimalFormat("##.##").format(types.wechatPrice);
        PriceViewHolder.getMoney(priceHolder).setText(yj);
        PriceViewHolder.getRecoverNum(priceHolder).setText(types.displayName);
        // An exact match on one plan name shows the unlimited icon.
        if (types.displayName.equals("包月")) {
            PriceViewHolder.getUnlimitedIcon(priceHolder).setVisibility(View.VISIBLE);
        } else {
            PriceViewHolder.getUnlimitedIcon(priceHolder).setVisibility(View.GONE);
        }
        // A month count of 0 gets a fixed promotional label instead of a per-unit price, which
        // also keeps the division below from running with a zero divisor.
        int month = AppUtils2.parseMonthCount(types.displayName);
        if (month == 0) {
            PriceViewHolder.getSinglePrice(priceHolder).setText("限时特惠");
        } else {
            // The per-unit figure divides aliPrice, while the headline shows wechatPrice. For
            // example, aliPrice 30 with a count of 3 gives "10" plus the per-unit suffix.
            double monthPrice = types.aliPrice / month;
            String price = new DecimalFormat("##.##").format(monthPrice);
            PriceViewHolder.getSinglePrice(priceHolder).setText(price + "元/张");
        }
        // setSelected drives the row's selected-state drawables.
        PriceViewHolder.getLayout(priceHolder).setSelected(types.isSelect);
        PriceViewHolder.getLayout(priceHolder).setOnClickListener(v -> onPriceClick(types, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PriceViewHolder(LayoutInflater.from(context).inflate(R.layout.price_adapter, viewGroup, false));
    }

    /**
     * Holds the row's views, found once per inflated layout; the static getters read its fields.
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
