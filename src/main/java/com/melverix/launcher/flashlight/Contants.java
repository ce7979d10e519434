/*
 * Writes informational log messages under the fixed tag "flash".
 */
package com.melverix.launcher.flashlight;

import android.util.Log;

public class Contants {
    public static void LogI(String s){
        Log.i("flash", s);
    }
}
