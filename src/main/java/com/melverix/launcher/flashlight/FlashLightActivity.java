/*
 * Torch screen. onCreate themes the views, routes the lamp and back buttons to onClick, and picks
 * the first camera that reports a flash unit. Every tap goes through setTorch, which calls
 * CameraManager.setTorchMode and then showState. showState repaints the lamp's selected state and
 * the status text from mTorchOn and mCameraId. onDestroy turns the torch off before the activity
 * goes away.
 */
package com.melverix.launcher.flashlight;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;

/**
 * The flashlight widget's screen: a tap on the lamp turns the torch on or off, and the torch goes
 * off when the screen closes.
 */
@TargetApi(23)
public class FlashLightActivity extends Activity implements View.OnClickListener {
    private CameraManager mCameraManager;
    /**
     * Null when no camera reports a flash or the camera list could not be read; setTorch then
     * returns at once and the status shows flashlight_none.
     */
    private String mCameraId;
    /**
     * Changed only after setTorchMode returns without an exception, so it holds the last torch
     * state this screen actually set.
     */
    private boolean mTorchOn = false;
    private ImageButton mLampBtn;
    private TextView mStateTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flashlight);
        CommonUtils.setViewBackgroundColorRes(this, findViewById(R.id.ll_flashlight), "common_bg_color");
        CommonUtils.setViewBackgroundRes(this, findViewById(R.id.bottom_area), "flashlight_back_btn_bg.9");
        View backBtn = findViewById(R.id.go_back_btn);
        CommonUtils.setViewSelectorRes(this, backBtn, "bottom_btn_bg");
        backBtn.setOnClickListener(this);
        mLampBtn = (ImageButton) findViewById(R.id.flashlight_btn);
        mLampBtn.setOnClickListener(this);
        mStateTv = (TextView) findViewById(R.id.tv_flashlight_state);

        mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : mCameraManager.getCameraIdList()) {
                Boolean flash = mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // FLASH_INFO_AVAILABLE may come back null, hence the null check before unboxing;
                // the loop stops at the first camera whose value is true.
                if (flash != null && flash) {
                    mCameraId = id;
                    break;
                }
            }
        } catch (Exception e) {
            Contants.LogI("no camera: " + e);
        }
        showState();
    }

    @Override
    public void onClick(View v) {
        if (v == mLampBtn) {
            // Any other click comes from the back button, the only other view given this listener.
            setTorch(!mTorchOn);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Turning the torch off here keeps it from staying lit once this screen is gone.
        setTorch(false);
        super.onDestroy();
    }

    private void setTorch(boolean on) {
        // The SDK check guards setTorchMode, which the platform provides from API 23 (M) on.
        if (mCameraId == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Contants.LogI("no torch on this device");
            return;
        }
        try {
            mCameraManager.setTorchMode(mCameraId, on);
            mTorchOn = on;
        } catch (Exception e) {
            Contants.LogI("setTorchMode failed: " + e);
        }
        // Runs even when setTorchMode threw, so the view is repainted with the unchanged state.
        showState();
    }

    private void showState() {
        mLampBtn.setSelected(mTorchOn);
        mStateTv.setText(mCameraId == null ? R.string.flashlight_none
                : mTorchOn ? R.string.flashlight_on : R.string.flashlight_off);
    }
}
