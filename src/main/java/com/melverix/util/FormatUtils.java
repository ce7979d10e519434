/*
 * Formats the clock and coordinates for display. getTimeText returns an AM or PM label only when
 * the system "time_12_24" setting is "12", otherwise an empty string. getCurrentTime uses that
 * emptiness to choose 24-hour "HH:mm" or 12-hour "hh:mm".
 */
package com.melverix.util;

import android.content.Context;
import android.provider.Settings;

import com.melverix.launcher.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FormatUtils {

  public static String getCurrentTime(Context context) {
    Calendar now = Calendar.getInstance();
    CharSequence timeFormat= getTimeText(context);
    SimpleDateFormat fmt ;
    // Empty means the setting is not "12", including when it is unset, so 24-hour time is used.
    if("".equals(timeFormat)){
      fmt = new SimpleDateFormat("HH:mm");
    }else{
      fmt = new SimpleDateFormat("hh:mm");
    }
    return fmt.format(now.getTime());
  }

  public static CharSequence getTimeText(Context context) {
    Calendar mCalendar = Calendar.getInstance();
    String strTimeFormat = Settings.System.getString(context.getContentResolver(),
        "time_12_24");
    if ("12".equals(strTimeFormat)) {
      if (mCalendar.get(Calendar.AM_PM) == Calendar.AM) {
        return context.getResources().getString(R.string.time_am);
      } else {
        return context.getResources().getString(R.string.time_pm);
      }
    }
    return "";
  }

  public static String get6decimalLocation(double data) {
    BigDecimal bg = BigDecimal.valueOf(data);
    // ROUND_DOWN truncates toward zero: 116.3974289 gives "116.397428" and -1.2345678 gives
    // "-1.234567".
    return bg.setScale(6, BigDecimal.ROUND_DOWN).toString();
  }

}
