/*
 * Wraps an AMap location client so several listeners can receive the same fixes. The constructor
 * builds the client with a high-accuracy, no-address option and an internal callback.
 * startLocation pushes the option to the client and starts it. Results with error code 0 are
 * fanned out to the registered listeners. isLocationing is true from a start until the first
 * result, successful or not, or until stopLocation, which also destroys the client. Register
 * listeners before starting, or the first fix may reach nobody.
 */
package com.melverix.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

public class GetLocationGaode {

  public interface Listener {

    public void onLocationChanged(AMapLocation location);
  }

  private boolean isLocationing;
  private Context mContext;
  private List<Listener> mListener = null;
  // 声明AMapLocationClient类对象
  public AMapLocationClient mLocationClient = null;
  // 声明AMapLocationClientOption对象
  public AMapLocationClientOption mLocationOption = null;
  // 定义返回监听
  private AMapLocationListener mLocationListener = new AMapLocationListener() {

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
      Log.d("GetLocationGaode", "amapLocation = " + amapLocation);
      if (amapLocation != null) {
        // Error code 0 means a usable fix; only then are listeners called.
        if (amapLocation.getErrorCode() == 0) {
          // 解析定位结果
          isLocationing = false;
          // Iterates over a copy, so a listener may unregister itself during the callback without
          // breaking the loop.
          for (Listener l : new ArrayList<Listener>(mListener)) {
            l.onLocationChanged(amapLocation);
          }
        } else {
          Log.e("AmapError",
              "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:"
                  + amapLocation.getErrorInfo());
          // Failed fixes clear the flag but notify no listener, so callers learn of errors only
          // through isLocationing.
          isLocationing = false;
        }
      }
    }
  };

  public GetLocationGaode(Context c) {
    this.mContext = c;
    mListener = new ArrayList<Listener>();
    mLocationClient = new AMapLocationClient(c);
    mLocationClient.setLocationListener(mLocationListener);
    mLocationOption = new AMapLocationClientOption();
    // 设置定位模式为高精度模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    mLocationOption.setNeedAddress(false);
  }

  /**
   * The once flags change only the stored option; they take effect because startLocation applies
   * the option to the client before starting.
   */
  public void setOnceLocation() {
    mLocationOption.setOnceLocation(true);
    // 单次定位，取最新的定位结果
    mLocationOption.setOnceLocationLatest(true);
    startLocation();
  }

  public void registerLisener(Listener l) {
    // Duplicate registrations are ignored, so each listener is called once per fix.
    if (!mListener.contains(l)) {
      mListener.add(l);
    }
  }

  public void unRegisterListener(Listener l) {
    mListener.remove(l);
  }

  public void startLocation() {
    isLocationing = true;
    mLocationClient.setLocationOption(mLocationOption);
    mLocationClient.startLocation();
  }

  public void stopLocation() {
    isLocationing = false;
    // 停止定位
    mLocationClient.stopLocation();
    // onDestroy releases the client; this instance keeps the destroyed client afterwards.
    mLocationClient.onDestroy();
  }

  public boolean isLocationing() {
    return isLocationing;
  }
}
