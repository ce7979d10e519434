/*
 * Provides the platform version as a number and three helpers that color a view from the current
 * theme. Each helper reads the current_theme preference. For "default" it resolves the color name
 * as a packaged color resource. For a value starting with "assets/" it reads color.xml from that
 * asset folder through ColorXmlPullHandler and parses the string it finds. For any other value it
 * leaves the view unchanged. The helpers differ only in whether they set the text color or the
 * background color.
 */
package com.melverix.sms.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class CommonUtils {
    private static String TAG = "CommonUtils";
    /**
     * Parses the string field Build.VERSION.SDK; a non-numeric value leaves the result at 0.
     */
    public static int getAndroidSDKVersion() {
        int version = 0;
        try {
            version = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {}
        return version;
    }

    public static void setEditTextColorRes(Context context, EditText tv, String colorName) {
        String currentThreme = context.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE)
                                    .getString("current_theme", "default");

        if ("default".equals(currentThreme)) {
            // getIdentifier returns 0 when no color of that name exists, and getColor then throws
            // Resources.NotFoundException, which is not caught here.
            int resID = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
            tv.setTextColor(context.getResources().getColor(resID));
        } else if (currentThreme.startsWith("assets/")) {
            ColorXmlPullHandler pullHandler = new ColorXmlPullHandler();
            AssetManager assetManager = context.getAssets();
            // The prefix is joined to color.xml without adding a separator: "assets/dark/" gives
            // "dark/color.xml", while "assets/dark" gives "darkcolor.xml".
            String pathPrefix = currentThreme.substring("assets/".length());

            try {
                String path = pathPrefix + "color.xml";
                Log.d(TAG, "color file path = "+path);
                InputStream reader = assetManager.open(path);
                String colorValue = pullHandler.parse(reader, colorName);
                // Only IOException is caught, so a string Color.parseColor rejects, such as one
                // with no leading '#' and no known color name, throws IllegalArgumentException to
                // the caller.
                tv.setTextColor(Color.parseColor(colorValue));
            } catch (IOException exp) {
                // A missing color.xml ends up here and leaves the text color as it was.
                exp.printStackTrace();
            }
        }
    }

    /**
     * Same theme lookup as setEditTextColorRes, setting the text color of any TextView.
     */
    public static void setTextViewColorRes(Context context, TextView tv, String colorName) {
        String currentThreme = context.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE)
                                    .getString("current_theme", "default");

        if ("default".equals(currentThreme)) {
            int resID = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
            tv.setTextColor(context.getResources().getColor(resID));
        } else if (currentThreme.startsWith("assets/")) {
            ColorXmlPullHandler pullHandler = new ColorXmlPullHandler();
            AssetManager assetManager = context.getAssets();
            String pathPrefix = currentThreme.substring("assets/".length());

            try {
                String path = pathPrefix + "color.xml";
                Log.d(TAG, "color file path = "+path);
                InputStream reader = assetManager.open(path);
                String colorValue = pullHandler.parse(reader, colorName);
                tv.setTextColor(Color.parseColor(colorValue));
            } catch (IOException exp) {
                exp.printStackTrace();
            }
        }
    }

    /**
     * Same theme lookup, applied as the background color; an unparsable value from an asset theme
     * still throws to the caller.
     */
    public static void setViewBackgroundColorRes(Context context, View view, String colorName) {
        String currentThreme = context.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE)
                                    .getString("current_theme", "default");

        if ("default".equals(currentThreme)) {
            int resID = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
            view.setBackgroundColor(context.getResources().getColor(resID));
        } else if (currentThreme.startsWith("assets/")) {
            ColorXmlPullHandler pullHandler = new ColorXmlPullHandler();
            AssetManager assetManager = context.getAssets();
            String pathPrefix = currentThreme.substring("assets/".length());

            try {
                String path = pathPrefix + "color.xml";
                Log.d(TAG, "color file path = "+path);
                InputStream reader = assetManager.open(path);
                String colorValue = pullHandler.parse(reader, colorName);
                view.setBackgroundColor(Color.parseColor(colorValue));
            } catch (IOException exp) {
                exp.printStackTrace();
            }
        }
    }
}
