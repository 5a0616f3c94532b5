package com.solvalin.oldphotorp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solvalin.network.base.TaskCallback;
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.dialog.LoadingDialog;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.example.commonutils.ToastUtils;
import com.solvalin.oldphotorp.model.HCImgModel;
import com.solvalin.oldphotorp.network.Response.HCVipInfoResponse;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.presenter.RecoverPresenter;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.solvalin.oldphotorp.util.ImageUtils;
import com.solvalin.oldphotorp.util.img.FileBytesReader;

import h0.VipStore;

import java.io.File;
import java.util.ArrayList;

public class HCPreActivity extends BaseActivity implements View.OnClickListener, TaskCallback {

	private ImageView previewImage, watermarkView;
	private TextView deleteTimeView;
	private TextView fileLengthView, fileSizeView;
	private Button btnRecovery;
	private RelativeLayout imageInfoLayout;
	/**
	 * Shared by every load on this screen; skipMemoryCache forces each preview to be decoded
	 * again, while DATA keeps only the source bytes on disk.
	 */
	private RequestOptions imageRequestOptions = new RequestOptions()
			.placeholder(R.mipmap.pic_loading)
			.error(R.mipmap.pic_load_error)
			.skipMemoryCache(true)
			.diskCacheStrategy(DiskCacheStrategy.DATA);
	/**
	 * Cross-fade of 300 ms from placeholder to image; crossFadeEnabled lets the placeholder fade
	 * out instead of staying under the image.
	 */
	private DrawableCrossFadeFactory imageTransitionOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

	/**
	 * Holds at most the one model added when opened with from == 1; that list is what
	 * recoverPhotos receives.
	 */
	private ArrayList<HCImgModel> imageList = new ArrayList<>();
	private boolean repairInProgress = false;
	/**
	 * Reset to 0 together with repairInProgress whenever a dialog is cancelled or the VIP page is
	 * opened.
	 */
	int pendingRepairs = 0;
	/**
	 * Holds the last loading dialog shown so a later callback can reach it; each repair start
	 * replaces it.
	 */
	LoadingDialog loadingDialog3;
	private void openVipPage(View view) {
		resetState();
		AppUtils2.startActivity(HCPreActivity.this, HCVipDataActivity.class);
	}

	/**
	 * Runs after the user accepts the confirm dialog; ImageUtils.enhanceAsync reports back through
	 * this activity as TaskCallback.
	 */
	private void startRepairWithDialog(String imagePath, int type, View view) {
		LoadingDialog addFileDialog =new LoadingDialog(HCPreActivity.this);
		loadingDialog3=addFileDialog;
		addFileDialog.show();
		ImageUtils.enhanceAsync(HCPreActivity.this, imagePath, type,HCPreActivity.this);
	}

	/**
	 * VIP users (isvip == 1) start right away without a prompt; others need RemainCount > 0 to see
	 * the confirm dialog, else the no-quota dialog is shown.
	 */
	private void checkQuotaAndRepair(int type, String imagePath) {
		HCVipInfoResponse hcVipInfoResponse= VipStore.getVipInfo(HCPreActivity.this);
		if (hcVipInfoResponse.getIsvip() == 1) {
			LoadingDialog addFileDialog =new LoadingDialog(HCPreActivity.this);
			loadingDialog3=addFileDialog;
			addFileDialog.show();
			ImageUtils.enhanceAsync(HCPreActivity.this, imagePath, type,HCPreActivity.this);
		} else {

			if (hcVipInfoResponse.RemainCount > 0) {
				showRepairConfirmDialog( type, imagePath);
			} else {
				showNoQuotaDialog();
			}
		}

	}

	private void resetState() {
		pendingRepairs = 0;
		repairInProgress = false;

	}

	private void showNoQuotaDialog() {
		MessageDialog tipDialog = new MessageDialog(HCPreActivity.this);
		tipDialog.setTitleText("剩余次数不足");
		tipDialog.setContent("本次修复需要消耗1个使用次数,当前剩余次数不足");
		tipDialog.setCancelButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tipDialog.dismiss();
				resetState();
			}
		});
		tipDialog.setSureButton("立即充值", view -> openVipPage(view));
		tipDialog.show();
	}

	/**
	 * Type 1 is blur repair, 2 is colouring black-and-white, 3 is lossless upscaling, and any
	 * other value falls back to stretch repair.
	 */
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
		// Characters 15 to 20 of the content string are coloured red, but the span is lost because
		// only toString() reaches the dialog.
		content.setSpan(new ForegroundColorSpan(Color.RED), 15, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		MessageDialog tipDialog = new MessageDialog(HCPreActivity.this);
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
		MessageDialog dialog = new MessageDialog(HCPreActivity.this);
		dialog.setTitleText("已完成");
		dialog.setContent("恭喜你已经完成修复照片,请在相册中查看");
		dialog.setSureButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		// An empty label is passed for the cancel button, and both buttons only dismiss.
		dialog.setCancelButton("", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	@Override
	public void onError(String s) {
		hideLoading();
		// Loads the string received by onError into the preview with the shared options.
		Glide.with(this).load(s).apply(imageRequestOptions.override(AppUtils2.screenWidth)).transition(DrawableTransitionOptions.with(imageTransitionOptions)).into(previewImage);

	}

	@Override
	public void onComplete() {
		// onComplete shows the "repair failed" toast, not a success message.
		setLoadingVisible(false);
		Toast.makeText(HCPreActivity.this,"修复失败",Toast.LENGTH_SHORT).show();
	}
	private void hideLoading() {
	}

	@Override
	protected void initView() {
		// findViewById runs before the extras are read, because every branch below changes these
		// views.
		AppUtils2.setTranslucentStatusBar(this, getResources().getColor(R.color.white));
		previewImage = (ImageView) findViewById(R.id.iv_preview);
		watermarkView = (ImageView) findViewById(R.id.water);
		btnRecovery = (Button) findViewById(R.id.btn_recovery);
		imageInfoLayout = (RelativeLayout) findViewById(R.id.image_info);
		deleteTimeView = (TextView) findViewById(R.id.deleteTime);
		fileLengthView = (TextView) findViewById(R.id.fileLength);
		fileSizeView = (TextView) findViewById(R.id.fileSize);
		btnRecovery.setOnClickListener(this);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// from picks the layout: 1 shows a recoverable image with info, 2 and 3 show only the
			// image, 4 shows a path with the button kept for saving. Other values leave the
			// defaults in place.
			int from = bundle.getInt("from");
			imageInfoLayout.setVisibility(2 == from ? View.GONE : View.VISIBLE);
			btnRecovery.setVisibility(2 == from ? View.GONE : View.VISIBLE);
			if (2 == from) {
				watermarkView.setVisibility(View.GONE);
				String imagePath = bundle.getString("image1");
				Glide.with(this).load(imagePath).apply(imageRequestOptions.override(AppUtils2.screenWidth)).transition(DrawableTransitionOptions.with(imageTransitionOptions)).into(previewImage);
			} else if (1 == from) {
				// When no serialized model is passed, one is built from "imagePath"; model is used
				// without a null check afterwards.
				HCImgModel model = (HCImgModel) bundle.getSerializable("image");
				if (model == null) {
					String path = bundle.getString("imagePath");
					model = ImageUtils.createImageModel(path);
				}
				// A separate bitmap load is done only to read the decoded size. Because of
				// override(screenWidth) it gives the resized size, not the size of the original
				// file.
				Glide.with(this).asBitmap().load(model.getPath()).apply(imageRequestOptions.override(AppUtils2.screenWidth)).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

						if (resource != null) {
							// 获取图片的宽度和高度
							int width = resource.getWidth();
							int height = resource.getHeight();
							// 更新 TextView 显示图片尺寸
							fileSizeView.setText("图片尺寸: " + width + "x" + height);
						} else {
							// 处理加载失败的情况
							fileSizeView.setText("未获取到图片信息");
						}
					}

				});

				Glide.with(this).load(model.getPath()).apply(imageRequestOptions.override(AppUtils2.screenWidth)).into(previewImage);
				String time = AppUtils2.formatTime(model.getTime(), "yyyy-MM-dd HH:mm:ss");

				deleteTimeView.setText("删除时间: " + time);
				// This entry becomes the only item that recoverPhotos receives.
				imageList.add(model);
				// File.length() returns 0 for a missing path, so the field then shows a size of
				// zero.
				long fileSize  = new File(model.getPath()).length();
				fileLengthView.setText("文件大小: " + AppUtils2.formatFileSizeLong(fileSize));
			}
			else if (from == 3) {
				imageInfoLayout.setVisibility(View.GONE);
				btnRecovery.setVisibility(View.GONE);
				watermarkView.setVisibility(View.GONE);
				String imagePath = bundle.getString("image1");
				Glide.with(this).load(imagePath).apply(imageRequestOptions.override(AppUtils2.screenWidth)).transition(DrawableTransitionOptions.with(imageTransitionOptions)).into(previewImage);
			}
			else if (4 == from) {
				watermarkView.setVisibility(View.GONE);
				imageInfoLayout.setVisibility(View.GONE);

				String imagePath = bundle.getString("path");
				Glide.with(this).load(imagePath)
						.apply(imageRequestOptions.override(AppUtils2.screenWidth))
						.transition(DrawableTransitionOptions.with(imageTransitionOptions))
						.into(previewImage);
			}

		}
	}

	@Override
	public void onClick(View v) {


		// Any click through this listener (back, right text, button) requires login first; without
		// an access token the user is sent to login.
		WWWXRes info = VipStore.getLoginInfo(this);

		WWWXRes.Response response = info.data;

		if (response == null || TextUtils.isEmpty(response.accessToken)) {
			AppUtils2.startActivity(HCPreActivity.this, HCLoginActivity.class);
			return;
		}
		Bundle msg = getIntent().getExtras();
		int i = v.getId();
		if (i == R.id.btn_recovery) {
			// from == 4 means save instead of recover. API 30+ writes through FileBytesReader;
			// older versions broadcast a media scan so the gallery picks up the file.
			if (msg != null && msg.getInt("from") == 4) {
				try {
					String path = msg.getString("path");
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						FileBytesReader.saveToAlbum(this, path);
					} else {
						//发送广播
						Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						Uri contentUri = Uri.fromFile(new File(path));
						mediaScanIntent.setData(contentUri);
						getInstance().sendBroadcast(mediaScanIntent);
					}
					ToastUtils.show("已倒入相册");
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
			// Blocked only when the user is not a VIP and has fewer than 1 free use left.
			if (VipStore.getRemainCount(HCPreActivity.this) < 1 && VipStore.getVipInfo(HCPreActivity.this).getIsvip()!=1) {
				AppUtils2.showToast(HCPreActivity.this, "已无免费次数");
				AppUtils2.startActivity(HCPreActivity.this, HCVipDataActivity.class);
				return;
			}
			// Closes the scan screen through its static handle before recovery begins.
			Activity activity = HCYRecScanActivity.instance2;
			if (activity != null) {
				activity.finish();
			}

			// Set to 1 while recovering; onDestroy sets it back to 0.
			AppConstants.scanState=1;
			new RecoverPresenter(HCPreActivity.this).recoverPhotos(imageList);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppConstants.scanState=0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_preview;
	}

	@Override
	protected void initData2() {

		imageList.clear();
		setStatusBarLight(true);
		if (getIntent().getExtras() != null) {
			// The right text is shown only for from == 1.
			if (getIntent().getExtras().getInt("from") == 1) {
				setRightTextVisible(true);
			} else {
				setRightTextVisible(false);
			}
		}
		setBackClickListener(this);
		setTitleBarVisible(true);
		setTitleText("图片预览");
		setBackVisible(true);
		setRightText("",this);
	}
}
