package com.melverix.sms.ui.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the message screens.
 */
public class QKActivity extends AppCompatActivity {
}
