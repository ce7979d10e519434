/*
 * An activity that adds no behavior of its own to AppCompatActivity.
 */
package com.melverix.launcher;

import android.support.v7.app.AppCompatActivity;

public class FakeHome extends AppCompatActivity {
}
