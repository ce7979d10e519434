/*
 * Turns a date string in either the "EEE, d MMM yyyy HH:mm:ss Z" form or ISO-8601 with an offset
 * into "yyyy-MM-dd HH:mm" text. friendly_AllTime tries the first parser, falls back to the second,
 * and passes the resulting Date to formatDate. Parse failures are printed and become null rather
 * than being thrown, so the caller only ever gets a string, empty when neither form matched.
 */
package com.melverix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class DateUtils {

  static final SimpleDateFormat sdf =
      new SimpleDateFormat("yyyy-MM-dd HH:mm");

  public static String friendly_AllTime(String time) {
    String ftime = "";
    Date times = parseUTCDate(Locale.ENGLISH, time);
    if (times != null) {
      ftime = formatDate(times);
    } else {
      times = parseISO8601Date(Locale.ENGLISH, time);
      if (times != null) {
        ftime = formatDate(times);
      } else {
        // Both parsers returned null here, so formatDate gets null and the result is an empty
        // string.
        ftime = formatDate(times);
      }
    }
    return ftime;
  }

  static String formatDate(Date date) {
    String formatStr = "";
    try {

      if (date != null) {
        formatStr = sdf.format(date);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return formatStr;
  }

  static Date parseUTCDate(Locale locale, String dateString){
    Date d = null;
    SimpleDateFormat sf =
        new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", locale);
    try {
      d = sf.parse(dateString);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return d;
  }

   static Date parseISO8601Date(Locale locale, String date) {
    Date d = null;
    try {
      DateTimeFormatter sf = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX", locale);
      // ZonedDateTime.from needs an offset in the parsed text (XXX accepts "Z" or "+hh:mm"); text
      // without one throws and is caught below.
      ZonedDateTime zonedDateTime = ZonedDateTime.from(sf.parse(date));
      d = new Date(zonedDateTime.toInstant().toEpochMilli());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return d;
  }

}
