/*
 * Shows VIP prices, lets one be chosen and pays for it. Prices come from the VipStore cache when
 * it has data, otherwise from getStartConfig, whose successful reply is cached before it is shown.
 * selectType keeps selectedType and the items' isSelect flags in step through
 * PriceAdapter.toggleSelect. pay then wraps selectedType's priceNo and the checked pay method in a
 * PayOrder for PayManager, closing the screen on success.
 */
package com.solvalin.oldphotorp.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.model.ShowPriceTypes;
import com.solvalin.oldphotorp.network.HttpRequests;
import com.solvalin.oldphotorp.network.WWPriceRes;
import com.solvalin.oldphotorp.pay.PayManager;
import com.solvalin.oldphotorp.pay.PayOrder;
import com.solvalin.oldphotorp.ui.adapter.PriceAdapter;
import com.solvalin.oldphotorp.util.AppUtils2;

import h0.VipStore;

/**
 * The VIP page: the stored price list, the pay method and a buy button to PayManager.
 */
public class HCVipDataActivity extends BaseActivity {

    private RecyclerView priceList;
    private RadioGroup payMethodGroup;
    private PriceAdapter priceAdapter;
    /**
     * The chosen price; it stays null until selectType runs, and pay refuses to start while it is
     * null.
     */
    private ShowPriceTypes selectedType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        priceList = findViewById(R.id.rv_price);
        priceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        payMethodGroup = findViewById(R.id.rg_pay_method);
        findViewById(R.id.btn_pay).setOnClickListener(v -> pay());
        // A cache with data is shown as it is and not refreshed here; only a missing cache or one
        // without data triggers a request.
        WWPriceRes priceInfo = VipStore.getPriceInfo(this);
        if (priceInfo != null && priceInfo.data != null) {
            showPrices(priceInfo);
        } else {
            fetchPrices();
        }
    }

    @Override
    protected void initData2() {
        setTitleBarVisible(true);
        setBackVisible(true);
        setBackClickListener(this);
        setTitleText("开通会员");
    }

    private void fetchPrices() {
        ApiService.getStartConfig(this, new HttpRequests.ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                WWPriceRes res = new Gson().fromJson(body.toString(), WWPriceRes.class);
                if (res.isSucceed && res.data != null) {
                    VipStore.savePriceInfo(HCVipDataActivity.this, res);
                    showPrices(res);
                } else {
                    AppUtils2.showToast(HCVipDataActivity.this, res.message);
                }
            }

            @Override
            public void onFail(String message) {
                AppUtils2.showToast(HCVipDataActivity.this, message);
            }
        });
    }

    /**
     * The service tip is set before the emptiness check, so it shows even when there are no
     * prices.
     */
    private void showPrices(WWPriceRes priceInfo) {
        ((TextView) findViewById(R.id.tv_service_tip)).setText(priceInfo.data.serviceTip);
        if (priceInfo.data.showPriceTypes == null || priceInfo.data.showPriceTypes.isEmpty()) {
            return;
        }
        // Every item starts unselected so the list agrees with selectedType, which is null on a
        // fresh screen.
        for (ShowPriceTypes type : priceInfo.data.showPriceTypes) {
            type.isSelect = false;
        }
        priceAdapter = new PriceAdapter(this, priceInfo.data.showPriceTypes);
        priceList.setAdapter(priceAdapter);
    }

    /**
     * One price is selected at a time: the one chosen before is turned off.
     */
    public void selectType(ShowPriceTypes types) {
        // Example: A is selected and B is tapped, so A is toggled off, then B on. Tapping A while
        // it is selected passes neither test, so a tap never clears the choice.
        if (priceAdapter != null && selectedType != null && selectedType != types && selectedType.isSelect) {
            priceAdapter.toggleSelect(selectedType);
        }
        if (priceAdapter != null && !types.isSelect) {
            priceAdapter.toggleSelect(types);
        }
        selectedType = types;
    }

    private void pay() {
        if (selectedType == null) {
            AppUtils2.showToast(this, "请选择套餐");
            return;
        }
        // Any checked id other than rb_wechat pays with ALIPAY, including -1, which RadioGroup
        // returns when nothing is checked.
        int method = payMethodGroup.getCheckedRadioButtonId() == R.id.rb_wechat ? PayManager.WECHAT : PayManager.ALIPAY;
        PayManager.pay(this, new PayOrder(selectedType.priceNo, method), new PayManager.PayCallback() {
            @Override
            public void onPaySuccess(String message) {
                AppUtils2.showToast(HCVipDataActivity.this, message);
                finish();
            }

            @Override
            public void onError(String error) {
                AppUtils2.showToast(HCVipDataActivity.this, error);
            }
        });
    }
}
