/*
 * Lets the user pick a photo for one repair mode and sends it off for repair. The picked image is
 * copied into the cache and previewed. The repair button then checks the stored VIP info: a VIP
 * repairs at once, a user with uses left confirms first, and anyone else gets a recharge prompt.
 * The repair runs through ImageUtils.enhanceAsync with this activity as its TaskCallback. Its
 * onComplete or onError closes the progress dialog, and a completed repair reports one use.
 */
package com.solvalin.oldphotorp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solvalin.network.base.TaskCallback;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.dialog.RepairProgressDialog;
import com.solvalin.oldphotorp.network.Response.HCVipInfoResponse;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.solvalin.oldphotorp.util.ImageUtils;

import h0.VipStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The old-photo repair screen for one mode ("recoverType" 1 blur, 2 colouring, 3 lossless upscale,
 * 4 stretch): pick a photo from the album, then repair it within the user's quota.
 */
public class DealDetailActivity extends BaseActivity implements TaskCallback {

	/**
	 * Request code that onActivityResult matches to the album pick.
	 */
	private static final int PICK_PHOTO = 1;
	/**
	 * Indexed by recoverType minus one; the last entry also serves as the fallback title.
	 */
	private static final String[] TITLES = {"模糊修复", "黑白上色", "无损放大", "拉伸修复"};

	/**
	 * Repair mode from the "recoverType" extra, default 1; it is passed to enhanceAsync and
	 * reported as the function id.
	 */
	private int type;
	/**
	 * Path of the cached copy; null until a photo has been picked and copied.
	 */
	private String imagePath;
	private ImageView photoView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_deal_detail;
	}

	@Override
	protected void initView() {
		photoView = findViewById(R.id.iv_photo);
		findViewById(R.id.btn_pick).setOnClickListener(v -> {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, PICK_PHOTO);
		});
		findViewById(R.id.btn_repair).setOnClickListener(v -> {
			if (imagePath == null) {
				AppUtils2.showToast(this, "请先选择照片");
				return;
			}
			checkQuotaAndRepair(type, imagePath);
		});
	}

	@Override
	protected void initData2() {
		type = getIntent().getIntExtra("recoverType", 1);
		setTitleBarVisible(true);
		setBackVisible(true);
		setBackClickListener(this);
		// An out-of-range type, e.g. 0 or 7, picks index 3 and shows the stretch title; type 2
		// shows TITLES[1].
		setTitleText(TITLES[type >= 1 && type <= 4 ? type - 1 : 3]);
	}

	/**
	 * The picked photo is copied into the cache, so the repair can upload it as a file.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		// The millisecond timestamp gives each pick its own file name.
		File copy = new File(getCacheDir(), "repair_" + System.currentTimeMillis() + ".jpg");
		try (InputStream in = getContentResolver().openInputStream(data.getData());
			 OutputStream out = new FileOutputStream(copy)) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			// Set only after the whole copy succeeds, so a failed read leaves the previous path in
			// place.
			imagePath = copy.getAbsolutePath();
			Glide.with(this).load(copy).into(photoView);
		} catch (Exception e) {
			AppUtils2.showToast(this, "照片读取失败");
		}
	}

	private boolean repairInProgress = false;
	int pendingRepairs = 0;
	/**
	 * Progress dialog of the latest repair, kept so hideLoading can dismiss it when the task ends.
	 */
	RepairProgressDialog loadingDialog3;
	private void openVipPage(View view) {
		resetState();
		AppUtils2.startActivity(DealDetailActivity.this, HCVipDataActivity.class);
	}

	/**
	 * Results come back through this activity's onComplete or onError.
	 */
	private void startRepairWithDialog(String imagePath, int type, View view) {
		RepairProgressDialog addFileDialog =new RepairProgressDialog(DealDetailActivity.this);
		loadingDialog3=addFileDialog;
		addFileDialog.show();
		addFileDialog.scheduleProgress(0);
		ImageUtils.enhanceAsync(DealDetailActivity.this, imagePath, type,DealDetailActivity.this);
	}

	private void checkQuotaAndRepair(int type, String imagePath) {
		HCVipInfoResponse hcVipInfoResponse= VipStore.getVipInfo(DealDetailActivity.this);
		// A VIP skips the confirmation and starts the repair directly, with the same steps as
		// startRepairWithDialog.
		if (hcVipInfoResponse.getIsvip() == 1) {
			RepairProgressDialog addFileDialog =new RepairProgressDialog(DealDetailActivity.this);
			loadingDialog3=addFileDialog;
			addFileDialog.show();
			addFileDialog.scheduleProgress(0);
			ImageUtils.enhanceAsync(DealDetailActivity.this, imagePath, type,DealDetailActivity.this);
		} else {

			// A user who is not VIP needs at least one use left: RemainCount 1 asks for
			// confirmation, and 0 shows the recharge prompt.
			if (hcVipInfoResponse.RemainCount > 0) {
				showRepairConfirmDialog( type, imagePath);
			} else {
				showNoQuotaDialog();
			}
		}

	}

	/**
	 * Called when a dialog is cancelled, the VIP page is opened, or a repair ends.
	 */
	private void resetState() {
		pendingRepairs = 0;
		repairInProgress = false;

	}

	private void showNoQuotaDialog() {
		MessageDialog tipDialog = new MessageDialog(DealDetailActivity.this);
		tipDialog.setTitleText("剩余次数不足");
		tipDialog.setContent("本次修复需要消耗1个使用次数,当前剩余次数不足");
		tipDialog.setCancelButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tipDialog.dismiss();
				resetState();
			}
		});
		// Recharge opens HCVipDataActivity through openVipPage.
		tipDialog.setSureButton("立即充值", view -> openVipPage(view));
		tipDialog.show();
	}

	private void showRepairConfirmDialog( int type, String imagePath) {
		String title;
		if (type == 1) {
			title = "是否进行模糊修复";
		} else if (type == 2) {
			title = "是否进行黑白上色";
		}
		else if (type == 3) {
			title = "是否进行无损放大";
		} else {//默认拉伸
			title = "是否进行拉伸修复";
		}
		SpannableString content = new SpannableString("确定进行照片修复后，将会消耗一次使用次数");
		content.setSpan(new ForegroundColorSpan(Color.RED), 15, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		MessageDialog tipDialog = new MessageDialog(DealDetailActivity.this);
		tipDialog.setTitleText(title);
		tipDialog.setContent(content.toString());
		tipDialog.setCancelButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tipDialog.dismiss();
				resetState();
			}
		});
		tipDialog.setSureButton("确定", view -> startRepairWithDialog(imagePath, type, view));
		tipDialog.show();
	}

	private void showRepairDoneDialog() {
		MessageDialog dialog = new MessageDialog(DealDetailActivity.this);
		dialog.setTitleText("已完成");
		dialog.setContent("恭喜你已经完成修复照片,请在相册中查看");
		dialog.setSureButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		// The cancel button gets an empty label and, like the sure button, only dismisses the
		// dialog.
		dialog.setCancelButton("", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * The repair or the download of its result failed.
	 */
	@Override
	public void onError(String message) {
		hideLoading();
		resetState();
		// An empty or null message falls back to 修复失败.
		Toast.makeText(DealDetailActivity.this, TextUtils.isEmpty(message) ? "修复失败" : message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The result is downloaded; ImageDownloader shows it in the preview.
	 */
	@Override
	public void onComplete() {
		hideLoading();
		resetState();
		// One use is reported, with the repair type as the function id; e.g. type 2 reports a
		// colouring use.
		AppUtils2.reportUsedCount(this, 1, type);
		showRepairDoneDialog();
	}

	private void hideLoading() {
		// Null when no repair has been started yet.
		if (loadingDialog3 != null) {
			loadingDialog3.dismiss();
		}
	}
}
