/*
 * Shows a full-screen preview of one image, chosen by the integer "from" extra, and for some
 * values lets the user recover or export it. initView reads the extras once: values 2 and 3 only
 * display the "image1" path; 1 loads an HCImgModel, shows its deletion time, pixel size and file
 * length, and keeps it in imageList; 4 displays the "path" image with the recovery button left
 * visible. onClick first requires a stored access token. It then either copies the mode-4 file
 * into the album or, after a free-count or VIP check, hands imageList to RecoverPresenter.
 * AppConstants.scanState is set to 1 when recovery starts and reset to 0 in onDestroy.
 */
package com.solvalin.oldphotorp.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.base.BaseActivity;
import com.solvalin.oldphotorp.constant.AppConstants;
import com.solvalin.oldphotorp.dialog.MessageDialog;
import com.solvalin.oldphotorp.example.commonutils.ToastUtils;
import com.solvalin.oldphotorp.model.HCImgModel;
import com.solvalin.oldphotorp.network.WWWXRes;
import com.solvalin.oldphotorp.presenter.RecoverPresenter;
import com.solvalin.oldphotorp.util.AppUtils2;
import com.solvalin.oldphotorp.util.ImageUtils;
import com.solvalin.oldphotorp.util.img.FileBytesReader;

import h0.VipStore;

import java.io.File;
import java.util.ArrayList;

public class HCPreActivity extends BaseActivity implements View.OnClickListener {

	private ImageView previewImage, watermarkView;
	private TextView deleteTimeView;
	private TextView fileLengthView, fileSizeView;
	private Button btnRecovery;
	private RelativeLayout imageInfoLayout;
	/**
	 * Shared by every load below: it shows placeholder and error drawables, skips the memory cache
	 * and keeps only source data on disk; each load applies override(screenWidth) to it.
	 */
	private RequestOptions imageRequestOptions = new RequestOptions()
			.placeholder(R.mipmap.pic_loading)
			.error(R.mipmap.pic_load_error)
			.skipMemoryCache(true)
			.diskCacheStrategy(DiskCacheStrategy.DATA);
	/**
	 * 300 ms cross-fade used by the loads for modes 2, 3 and 4; the two mode-1 loads don't apply
	 * it.
	 */
	private DrawableCrossFadeFactory imageTransitionOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

	/**
	 * Images handed to RecoverPresenter on recovery; only the mode-1 branch of initView adds a
	 * model, and initData2 clears the list.
	 */
	private ArrayList<HCImgModel> imageList = new ArrayList<>();

	@Override
	protected void initView() {
		AppUtils2.setTranslucentStatusBar(this, getResources().getColor(R.color.white));
		previewImage = findViewById(R.id.iv_preview);
		watermarkView = findViewById(R.id.water);
		btnRecovery = findViewById(R.id.btn_recovery);
		imageInfoLayout = findViewById(R.id.image_info);
		deleteTimeView = findViewById(R.id.deleteTime);
		fileLengthView = findViewById(R.id.fileLength);
		fileSizeView = findViewById(R.id.fileSize);
		btnRecovery.setOnClickListener(this);

		// With no extras nothing is loaded and every view keeps its layout default.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			int from = bundle.getInt("from");
			// Value 2 hides the info panel and the recovery button; any other value, including 3
			// and 4, shows them here, and later branches may hide them again.
			imageInfoLayout.setVisibility(2 == from ? View.GONE : View.VISIBLE);
			btnRecovery.setVisibility(2 == from ? View.GONE : View.VISIBLE);
			if (2 == from) {
				watermarkView.setVisibility(View.GONE);
				String imagePath = bundle.getString("image1");
				Glide.with(this).load(imagePath).apply(imageRequestOptions.override(AppUtils2.screenWidth)).transition(DrawableTransitionOptions.with(imageTransitionOptions)).into(previewImage);
			} else if (1 == from) {
				// The model may arrive serialized under "image"; if it is absent, one is built
				// from the "imagePath" string instead.
				HCImgModel model = (HCImgModel) bundle.getSerializable("image");
				if (model == null) {
					String path = bundle.getString("imagePath");
					model = ImageUtils.createImageModel(path);
				}
				// This bitmap-only load exists to read the decoded width and height; with
				// override(screenWidth) Glide may downsample, so the numbers shown can be smaller
				// than the file's own dimensions. The in-memory img is preferred over the path.
				Glide.with(this).asBitmap().load(model.getImg() != null ? model.getImg() : model.getPath()).apply(imageRequestOptions.override(AppUtils2.screenWidth)).into(new SimpleTarget<Bitmap>() {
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

				Glide.with(this).load(model.getImg() != null ? model.getImg() : model.getPath()).apply(imageRequestOptions.override(AppUtils2.screenWidth)).into(previewImage);
				String time = AppUtils2.formatTime(model.getTime(), "yyyy-MM-dd HH:mm:ss");

				deleteTimeView.setText("删除时间: " + time);
				imageList.add(model);
				// File.length() returns 0 for a path that doesn't exist, so a missing file shows a
				// zero size instead of failing.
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
				// The recovery button stays visible in mode 4; onClick treats a press as an export
				// of the "path" file to the album rather than a recovery.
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


		// Any view using this listener, not only the recovery button, goes through this login
		// check before its id is tested; without a token the login screen opens and nothing else
		// runs.
		WWWXRes info = VipStore.getLoginInfo(this);

		WWWXRes.Response response = info.data;

		if (response == null || TextUtils.isEmpty(response.accessToken)) {
			AppUtils2.startActivity(HCPreActivity.this, HCLoginActivity.class);
			return;
		}
		Bundle msg = getIntent().getExtras();
		int i = v.getId();
		if (i == R.id.btn_recovery) {
			if (msg != null && msg.getInt("from") == 4) {
				try {
					String path = msg.getString("path");
					// On Android 11 and newer the file is written through
					// FileBytesReader.saveToAlbum; older versions broadcast a media-scanner
					// request so the existing file appears in the gallery.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						FileBytesReader.saveToAlbum(this, path);
					} else {
						//发送广播
						Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						Uri contentUri = Uri.fromFile(new File(path));
						mediaScanIntent.setData(contentUri);
						getInstance().sendBroadcast(mediaScanIntent);
					}
					// Success shows a toast and closes the screen; any exception above keeps it
					// open with a failure toast.
					ToastUtils.show("已倒入相册");
					finish();
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show("导入相册失败");
				}
				return;
			}
			// Recovery needs a remaining free count of at least 1 or isvip equal to 1; for example
			// count 0 with isvip 0 shows a toast and opens the VIP screen.
			if (VipStore.getRemainCount(HCPreActivity.this) < 1 && VipStore.getVipInfo(HCPreActivity.this).getIsvip()!=1) {
				AppUtils2.showToast(HCPreActivity.this, "已无免费次数");
				AppUtils2.startActivity(HCPreActivity.this, HCVipDataActivity.class);
				return;
			}
			// Closes the scan screen held in HCYRecScanActivity.instance2, if one is still open,
			// before recovery starts.
			Activity activity = HCYRecScanActivity.instance2;
			if (activity != null) {
				activity.finish();
			}

			AppConstants.scanState=1;
			new RecoverPresenter(HCPreActivity.this).recoverPhotos(imageList);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the shared flag on every destroy, even when recovery was never started here.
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
			// Only mode 1 shows the right-side title text; its empty label and this listener are
			// set at the end of the method.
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
