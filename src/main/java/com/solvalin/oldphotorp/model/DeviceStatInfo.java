/*
 * Gathers the same fields, in the same way, as AppDeviceInfo: channel, model, device id, version
 * name and code, network type and OS release.
 */
package com.solvalin.oldphotorp.model;

import android.content.Context;
import android.os.Build;

import com.solvalin.network.base.NetworkUtils;
import com.solvalin.oldphotorp.util.AppUtils2;

public class DeviceStatInfo {

 public int channelId;
 public String model;
 public String deviceId;
 public String versionName;
 public int versionCode;
 public String network;
 public String osVersion;

 public DeviceStatInfo(Context context){
  // A missing or non-numeric channel value makes parseInt throw NumberFormatException here.
  this.channelId = Integer.parseInt(AppUtils2.getMetaData(context,"UMENG_CHANNEL"));
  this.model = Build.MODEL;
  this.deviceId = AppUtils2.getDeviceId(context);
  this.versionName = AppUtils2.getVersionName(context);
  this.versionCode = AppUtils2.getVersionCode(context);
  this.network = String.valueOf(NetworkUtils.getNetworkType());
  this.osVersion = Build.VERSION.RELEASE;
 }
}
