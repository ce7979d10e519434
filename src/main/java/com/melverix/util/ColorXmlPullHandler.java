/*
 * Scans an XML stream with a pull parser and returns the text of the color element whose name
 * attribute matches the requested name. CommonUtils opens a theme's color.xml asset and passes the
 * stream here. The stream is closed once parsing ends.
 */
package com.melverix.util;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ColorXmlPullHandler {

	private static String TAG = "ColorXmlPullHandler";
	
	private String subItem = "color";
	private String attName = "name";
	/**
	 * Starts null and holds the value parse returns; it is set only when a matching element is
	 * found.
	 */
	private String colorValue = null;

	public ColorXmlPullHandler() {
	}

	/**
	 * parse the color.xml file
	 * @param inStream
	 * color.xml stream
	 * @param colorName
	 * we want to get color attribute name
	 * @return
	 * colorName color value
	 */
	public String parse(InputStream inStream,String colorName) {
		try {
			XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = pullFactory.newPullParser();
			xmlPullParser.setInput(inStream,"UTF-8");
			int eventType = xmlPullParser.getEventType();
			boolean isDone = false;
			while(eventType != XmlPullParser.END_DOCUMENT && !isDone) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					String localName = xmlPullParser.getName();
					// The tag name is matched ignoring case, but the name attribute below must
					// match exactly.
					if(localName.equalsIgnoreCase(subItem)) {
						// The attribute is looked up with an empty namespace, so a plain
						// name="..." attribute matches.
						String att = xmlPullParser.getAttributeValue("", attName);
						if(colorName.equals(att)) {
							// nextText reads the element's text and stops on its end tag. Scanning
							// then goes on, so a later element with the same name overwrites this
							// value.
							colorValue = xmlPullParser.nextText();
							Log.d(TAG, "colorName = "+colorName+" : colorValue = "+colorValue);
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
		}finally {
			// The stream is closed here, even when parsing failed, so callers cannot reuse it
			// after parse returns.
			try {
				Log.d(TAG, "instream close =============== ");
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Stays null when no element matched or the parser failed before a match.
		return colorValue;
	}

}
