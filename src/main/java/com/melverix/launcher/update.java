/*
 * Checks a server for a newer build of this app. getUpdateInfo downloads a URL and returns its
 * body as one string. updateThread builds that URL from updateURL plus the app's package name,
 * then parses the JSON reply for "verCode" and "verName". It compares the code with currentVersion
 * and calls mListener.onNewVersion when the server's code is higher. The callback runs from run(),
 * so it happens on the worker thread when the thread is started with start().
 */
package com.melverix.launcher;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class update {
    private String updateURL;
    private Context context;
    private int currentVersion;
    private Listener mListener;

    public interface Listener
    {
        public void onNewVersion(String versionName);
    }

    /**
     * Uses 8-second connect and read timeouts and joins the lines without line breaks, so a
     * multi-line JSON reply becomes one string. Any I/O failure is thrown to the caller.
     */
    public static String getUpdateInfo(String surl) throws Exception
    {
        String s;
        StringBuilder total = new StringBuilder();
        URL url = new URL(surl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        //设置连接超时时间
        conn.setConnectTimeout(8 * 1000);
        //设置读取超时时间
        conn.setReadTimeout(8 * 1000);
        //连接
        conn.connect();
        InputStream inputStream = conn.getInputStream();
        BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        try {
            while ((s = rd.readLine()) != null) {
                total.append(s);
            }
            return total.toString();
        } finally {
            rd.close();
            conn.disconnect();
        }
    }

    class updateThread extends Thread
    {
        String newVersion;
        @Override
        public void run() {
            try {
                String verjson = update.getUpdateInfo(updateURL + context.getPackageName());
                JSONObject obj = new JSONObject(verjson);
                newVersion = obj.get("verCode").toString();
                String vname = obj.get("verName").toString();
                // A non-numeric "verCode" throws NumberFormatException here, and a missing key
                // throws a JSONException. Both are caught below, and no callback is made.
                int newVersionCode = Integer.parseInt(newVersion);
                // Only a strictly higher server code triggers the callback. For example,
                // currentVersion 5 with a "verCode" of "7" calls onNewVersion with "verName",
                // while a code of 5 or 4 does nothing.
                if(currentVersion < newVersionCode){
                    mListener.onNewVersion(vname);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
