package com.melverix.launcher.flashlight;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlashLightTest {
    @Test
    public void tapsTurnTheTorchOnAndOffAndLeavingTurnsItOff() {
        Context app = Host.install();
        CameraManager cm = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cm).addCamera("0", front);
        shadowOf(cm).addCamera("1", back);

        ActivityController<FlashLightActivity> c = Robolectric.buildActivity(FlashLightActivity.class).setup();
        TextView state = (TextView) c.get().findViewById(R.id.tv_flashlight_state);
        assertEquals(app.getString(R.string.flashlight_off), state.getText().toString());
        c.get().findViewById(R.id.flashlight_btn).performClick();
        assertTrue(shadowOf(cm).getTorchMode("1"));
        assertEquals(app.getString(R.string.flashlight_on), state.getText().toString());
        c.get().findViewById(R.id.flashlight_btn).performClick();
        assertFalse(shadowOf(cm).getTorchMode("1"));

        c.get().findViewById(R.id.flashlight_btn).performClick();
        c.get().findViewById(R.id.go_back_btn).performClick();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        assertFalse(shadowOf(cm).getTorchMode("1"));
    }
}
