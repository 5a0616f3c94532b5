/*
 * Lets the user pick a screenshot from the gallery, previews it, and submits it to
 * submitGoodComment as a data URI built by ImageUtils.toBase64DataUri. The decoded Bitmap is held
 * in a field between onActivityResult and submit, so nothing is sent until a pick has decoded. The
 * reply is read as a WWAdReponse, and its data message, or the top-level message otherwise, is
 * shown as a toast.
 */
package com.solvalin.oldphotorp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.api.ApiService;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.network.HttpRequests;
import com.solvalin.oldphotorp.network.Response.WWAdReponse;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.solvalin.oldphotorp.util.ImageUtils;

import java.io.InputStream;

/**
 * Uploads a screenshot of the user's rating (submitGoodComment) for free uses.
 */
public class HCUpScoreScreenActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to tell this pick from other results.
     */
    private static final int PICK_SCREENSHOT = 1;

    private ImageView screenshotView;
    private Bitmap screenshot;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_score;
    }

    @Override
    protected void initView() {
        screenshotView = findViewById(R.id.iv_screenshot);
        findViewById(R.id.btn_pick).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_SCREENSHOT);
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData2() {
        setTitleBarVisible(true);
        setBackVisible(true);
        setBackClickListener(this);
        setTitleText("上传好评截图");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a content Uri return early and
        // leave any earlier screenshot in place.
        if (requestCode != PICK_SCREENSHOT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null for data it cannot decode. That null clears the preview
            // and makes submit ask for a pick again, while an I/O error lands in the catch and
            // keeps the previous bitmap.
            screenshot = BitmapFactory.decodeStream(in);
            screenshotView.setImageBitmap(screenshot);
        } catch (Exception e) {
            AppUtils2.showToast(this, "图片读取失败");
        }
    }

    private void submit() {
        if (screenshot == null) {
            AppUtils2.showToast(this, "请先选择好评截图");
            return;
        }
        ApiService.submitGoodComment(this, ImageUtils.toBase64DataUri(screenshot), new HttpRequests.ResultCallback() {
            @Override
            public void onSuccess(Object body) {
                WWAdReponse res = new Gson().fromJson(body.toString(), WWAdReponse.class);
                // Success with data shows data.message; a refusal, or a success without data,
                // falls back to the top-level message.
                AppUtils2.showToast(HCUpScoreScreenActivity.this,
                        res.isSucceed && res.data != null ? res.data.message : res.message);
            }

            @Override
            public void onFail(String message) {
                AppUtils2.showToast(HCUpScoreScreenActivity.this, message);
            }
        });
    }
}
