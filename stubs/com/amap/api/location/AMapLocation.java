// Stands in for AMap's location SDK (com.amap.api.location.AMapLocation): a fix with an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int mErrorCode = 0;
    private String mErrorInfo = "success";

    public AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    /** 0 for a fix, another code when no fix could be had. */
    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }
}
