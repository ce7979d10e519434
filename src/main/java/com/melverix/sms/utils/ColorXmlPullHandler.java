/*
 * Looks up the text of a color element by its name attribute in an XML stream. parse pulls through
 * the whole document, stores the text of each match in an instance field, closes the stream, and
 * returns that field.
 */
package com.melverix.sms.utils;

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
     * Not reset by parse, so a reused handler returns an earlier call's value when the new lookup
     * finds nothing; a new handler returns null in that case.
     */
    private String colorValue = null;

    public String parse(InputStream instream, String colorName) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(instream, "UTF-8");

            int eventType = xmlPullParser.getEventType();
            boolean done = false;

            // done is never set, so the loop reads to the end of the document and the last
            // matching element wins.
            while (eventType != XmlPullParser.END_DOCUMENT && !done) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String localName = xmlPullParser.getName();

                        if (localName.equalsIgnoreCase(subItem)) {
                            String att = xmlPullParser.getAttributeValue("", attName);
                            if (colorName.equals(att)) {
                                // nextText leaves the parser on the element's end tag, so the
                                // next() below moves past it.
                                colorValue = xmlPullParser.nextText();
                                Log.d(TAG, "colorName = " + colorName + " : colorValue = " + colorValue);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException exp) {
            exp.printStackTrace();
        } catch (IOException exp) {
            exp.printStackTrace();
        } finally {
            try {
                Log.d(TAG, "instream close =============== ");
                // Closed even after parse errors, so the caller must not reuse the stream.
                instream.close();
            } catch (IOException exp) {
                exp.printStackTrace();
            }
        }
        return colorValue;
    }
}
