/*
 * Redeems a promotion code on a worker thread: run sends the URL-encoded code in one HTTP GET,
 * reads the first line of the reply and maps it to a result word. On "OK" it saves the code and
 * the redeem flag in the "launcher.preference" file before telling the listener. Register the
 * listener before start, because run reads the field once, at the very end.
 */
package com.melverix.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the promotion server, on its own thread, to redeem a code. The listener gets "OK",
 * "Failed", "Actived" (already redeemed) or "Exception" (network or server error) on this thread.
 * A redeemed code is kept as "promocode", and "LauncherRedeem" makes license skip its check.
 */
public class setpromocode extends Thread {
    private Context mContext;
    private String mCode;
    private Listener mListener = null;

    public interface Listener {
        void onPromodeCodeResult(String result);
    }

    public setpromocode(Context c, String code) {
        this.mContext = c;
        this.mCode = code;
    }

    public void registerListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void run() {
        String result;
        try {
            // URLEncoder escapes spaces and symbols so the code stays a single query value; a null
            // code throws here and ends as "Exception".
            URL url = new URL("http://launcher.example/setpromocode.php?code=" + URLEncoder.encode(mCode, "UTF-8"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Both limits are 8 seconds; when either runs out an exception is thrown and the
            // result becomes "Exception".
            conn.setConnectTimeout(8 * 1000);
            conn.setReadTimeout(8 * 1000);
            conn.connect();
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            // Only the first line of the reply is read; anything after it is ignored.
            String body = rd.readLine();
            rd.close();
            Log.i("setpromocode", "server says " + body);
            // A reply with no line at all becomes empty, and surrounding spaces are trimmed, so "
            // OK " still counts as OK.
            body = body == null ? "" : body.trim();
            // Any other reply, empty included, maps to "Failed"; "Actived" is passed on but,
            // unlike "OK", stores nothing.
            result = body.equals("OK") || body.equals("Actived") ? body : "Failed";
            if (result.equals("OK")) {
                SharedPreferences sPre = mContext.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE);
                // commit writes before returning, so the flag is already stored when the listener
                // hears "OK".
                sPre.edit().putString("promocode", mCode).putBoolean("LauncherRedeem", true).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "Exception";
        }
        // The callback runs on this worker thread, so a listener that touches views must post that
        // work to the main thread.
        if (mListener != null) {
            mListener.onPromodeCodeResult(result);
        }
    }
}
