/*
 * Reads a state-list style XML stream with a pull parser and maps each state attribute to the
 * drawable of the first "item" element that sets it to "true". An item with at most one attribute
 * is taken as the normal state and stored under STATENORMAL. Results accumulate in the instance
 * field attMap, so repeated parse calls on one handler add to and overwrite the same map. The
 * stream is always closed before returning, and parse errors leave the map partly filled.
 */
package com.melverix.util;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DrawableXmlPullHandler {

  private static String TAG = "DrawableXmlPullHandler";

  public static String STATEPRESSED = "android:state_pressed";
  public static String STATEFOCUSED = "android:state_focused";
  public static String STATENORMAL = "android:state_normal";

  private String subItem = "item";
  /**
   * Kept across calls and returned directly, so callers share this map with the handler.
   */
  private HashMap<String, String> attMap = new HashMap<String, String>();

  public HashMap<String, String> parse(InputStream inStream) {
    ArrayList<String> stateList = new ArrayList<String>();
    try {
      XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
      XmlPullParser xmlPullParser = pullFactory.newPullParser();
      xmlPullParser.setInput(inStream, "UTF-8");
      // 产生第一个事件
      int eventType = xmlPullParser.getEventType();
      boolean isDone = false;
      // 只要事件不是文档结束
      while (eventType != XmlPullParser.END_DOCUMENT && !isDone) {
        switch (eventType) {
          case XmlPullParser.START_TAG:
            String localName = xmlPullParser.getName();
            // Tag names are compared case-insensitively, so "Item" and "ITEM" also match.
            if (localName.equalsIgnoreCase(subItem)) {

              int attrCount = xmlPullParser.getAttributeCount();
              // With zero or one attribute the drawable is looked up by the literal name
              // "android:drawable"; this break leaves the switch, and the loop moves on to the
              // next event.
              if (attrCount <= 1) {
                String drawableValue =
                    xmlPullParser.getAttributeValue("", "android:drawable");
                attMap.put(STATENORMAL, drawableValue);
                break;
              }
              for (int i = 0; i < attrCount; i++) {
                String attName = xmlPullParser.getAttributeName(i);
                String attPrefix = xmlPullParser.getAttributePrefix(i);
                String nameSpace = xmlPullParser.getAttributeNamespace(i);
                String attValue = xmlPullParser.getAttributeValue(i);
                Log.d(TAG, "attName = " + attName + " attPrefix = " + attPrefix + " nameSpace = "
                    + nameSpace + " attValue = " + attValue);
                // Only attributes whose value is exactly "true" are recorded; "false" values are
                // skipped.
                if ("true".equals(attValue)) {
                  String drawableValue = attMap.get(attName);
                  // The first item to claim a state wins; a later item with the same state set to
                  // "true" does not replace it.
                  if (drawableValue == null) {
                    drawableValue =
                        xmlPullParser.getAttributeValue("", "android:drawable");
                    attMap.put(attName, drawableValue);
                  }
                }
                if (attName.contains("android:state")) {
                  stateList.add(attValue);
                }
              }
            }
            break;
        }
        eventType = xmlPullParser.next();
      }
    } catch (XmlPullParserException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // Runs on success and on parse or IO errors alike, so the caller's stream is closed either
      // way.
      try {
        Log.d(TAG, "instream close =============== ");
        inStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return attMap;
  }

}
