package com.melverix.lockscreen;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.melverix.Host;
import com.melverix.launcher.R;
import com.melverix.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = Host.install();
    }

    private Intent screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffShowsTheLockScreenOnlyWhenOn() {
        assertNull(screenOff());

        PreferenceUtils.putBoolean(app, "show_lock", true);
        Intent started = screenOff();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<LockScreenActivity> lock = Robolectric.buildActivity(LockScreenActivity.class, started).setup();
        LockScreenActivity a = lock.get();
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        assertEquals(time, ((TextView) a.findViewById(R.id.lock_time)).getText().toString());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), ((TextView) a.findViewById(R.id.lock_date)).getText().toString());
        String[] week = app.getResources().getStringArray(R.array.week_en);
        assertEquals(week[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1], ((TextView) a.findViewById(R.id.lock_week)).getText().toString());

        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(!a.isFinishing());
        a.findViewById(R.id.unlock_btn).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void medicalCardEditedShowsTheValues() {
        ActivityController<MedicalCardActivity> card = Robolectric.buildActivity(MedicalCardActivity.class).setup();
        card.get().findViewById(R.id.medical_card_edit_btn).performClick();
        Intent edit = shadowOf(card.get()).getNextStartedActivity();
        EditMedicalCardActivity e = Robolectric.buildActivity(EditMedicalCardActivity.class, edit).setup().get();

        e.findViewById(R.id.iv_edit_medial_card_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1950, Calendar.MARCH, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        e.findViewById(R.id.iv_edit_medial_card_blood_type).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(6);
        ShadowLooper.idleMainLooper();
        ((EditText) e.findViewById(R.id.et_medical_card_weight)).setText("70");
        ((EditText) e.findViewById(R.id.et_medical_card_name)).setText("Ann");
        e.findViewById(R.id.medical_card_save_btn).performClick();
        assertTrue(e.isFinishing());

        card.pause().resume();
        MedicalCardActivity c = card.get();
        assertEquals("Ann", ((TextView) c.findViewById(R.id.tv_medical_name)).getText().toString());
        assertEquals("05/03/1950", ((TextView) c.findViewById(R.id.tv_medical_birthday_data)).getText().toString());
        assertEquals("O+", ((TextView) c.findViewById(R.id.tv_medical_blood_type_data)).getText().toString());
        assertEquals("70kg", ((TextView) c.findViewById(R.id.tv_medical_weight_data)).getText().toString());

        // Both screens close when the screen turns off.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertTrue(c.isFinishing());
    }
}
