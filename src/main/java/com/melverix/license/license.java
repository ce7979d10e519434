/*
 * Tracks a license state in the "launcher.preference" SharedPreferences: a first-run start time,
 * an expired flag and a pro flag. startCheckLicense asks a server about this device's status at
 * most once every 1800 seconds, on a new thread, and reports the answer through the registered
 * Listener. It skips the check entirely when "LauncherRedeem" is true or the READ_CALL_LOG
 * permission is denied. saveProToServer marks the install as pro locally first, then reports the
 * device to the server along with an MD5 check string. Callbacks use mListener directly, so
 * registerListener should be called before a check starts.
 */
package com.melverix.license;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.melverix.launcher.LauncherApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class license {
    private Context mContext;
    private SharedPreferences sPre;
    /**
     * Holds seconds since the epoch, kept only in memory. A value of 0 means this instance has not
     * checked yet.
     */
    private long lastCheckedTime = 0;
    private String ExpiredString = "expired_version";
    private String ProString = "LicenseOK";
    private String  StartString = "start_time";
    private long startTime = 0;
    private Listener mListener = null;

    public license( Context c) {
        this.mContext = c;
        sPre = mContext.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE);
        // Reads the first-run time in seconds. It is written only when absent, so later
        // constructions keep the original value.
        startTime = sPre.getLong(StartString, 0);
        if(startTime == 0)
        {
            startTime = System.currentTimeMillis() / 1000;
            sPre.edit().putLong(StartString, startTime).commit();
        }

    }

    public  interface  Listener
    {
        void expiredVersion();
        void willExpiredVersion();
        void checkOkVersion();
    }

    public  void registerListener(Listener listener)
    {
        mListener = listener;
    }

    public void startCheckLicense()
    {
        Boolean br = sPre.getBoolean("LauncherRedeem", false);
        if(br == false) {
            // The first call records the current time and goes on to check. Later calls return if
            // under 1800 seconds have passed. For example, a check at t=1000 blocks a call at
            // t=2500 (1500 < 1800) but allows one at t=2900.
            if (lastCheckedTime == 0) {
                lastCheckedTime = System.currentTimeMillis() / 1000;
            } else {
                if ((System.currentTimeMillis() / 1000 - lastCheckedTime) < 1800)
                    return;
            }


            final TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // The value -1 is PackageManager.PERMISSION_DENIED, so the check proceeds unless the
            // permission is explicitly denied.
            if (!(ContextCompat.checkSelfPermission((LauncherApplication.getApplication()),
                    Manifest.permission.READ_CALL_LOG) == -1)) {
                // The device id is read on the calling thread and captured by the worker below.
                final String imei = tm.getDeviceId();
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        final String request = "http://launcher.example/getproinfo.php?factory=187fdc&imei=" + imei;
                        try {
                            String s;
                            StringBuilder total = new StringBuilder();
                            URL url = new URL(request);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            //设置连接超时时间
                            conn.setConnectTimeout(8 * 1000);
                            //设置读取超时时间
                            conn.setReadTimeout(8 * 1000);
                            //连接
                            conn.connect();
                            InputStream inputStream = conn.getInputStream();
                            BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                            while ((s = rd.readLine()) != null) {
                                total.append(s);
                            }

                            Log.i("read license", total.toString());
                            String sget = total.toString();
                            JSONObject obj = new JSONObject(sget);
                            // getString throws if any of the three keys is missing. The catch then
                            // swallows it, so no callback is made.
                            String smust = obj.getString("must");
                            String spro = obj.getString("pro");
                            String showexpired = obj.getString("showexpired");
                            lastCheckedTime = System.currentTimeMillis() / 1000;
                            // Maps the reply as follows. "setok" reports OK and clears the expired
                            // flag. "setfailed" with "showexpired" = "yes" reports will-expire
                            // when "must" is "no"; otherwise it stores expired = true and reports
                            // expired. Any other combination produces no callback.
                            if (spro.equals("setok")) {
                                //license OK
                                mListener.checkOkVersion();
                                sPre.edit().putBoolean(ExpiredString, false).commit();
                                sPre.edit().putLong(StartString, System.currentTimeMillis() / 10).commit();
                                return;
                            } else if (spro.equals("setfailed")) {
                                if (showexpired.equals("yes")) {
                                    //show expired
                                    if (smust.equals("no")) {
                                        //will be expired
                                        mListener.willExpiredVersion();
                                        return;
                                    } else {
                                        //has  be expired
                                        sPre.edit().putBoolean(ExpiredString, true).commit();
                                        mListener.expiredVersion();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).start();
            }
        }

    }


    //此函数不访问网络，读取本地保存的值，但始终返回 true。
    public  boolean isProVersionLocal()
    {
        sPre.getBoolean(ProString, true);
        return  true;
    }

    /**
     * Local flags are written before the request, so the install counts as pro whatever the server
     * answers. The response body is read and discarded, and any exception is ignored silently.
     */
    public void saveProToServer()
    {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        final String imei  = tm.getDeviceId();
        sPre.edit().putBoolean(ProString, true).commit();
        sPre.edit().putBoolean(ExpiredString, false).commit();
        sPre.edit().putLong(StartString, System.currentTimeMillis() / 10).commit();

        new Thread(new Runnable() {
            @Override
            public void run() {

                // The check string is the MD5 of a fixed prefix joined to the device id, sent
                // alongside the raw id.
                final String request = "http://launcher.example/setproinfo.php?validstring=" + getMd5Hash("VALIDATION_SALT" + imei) + "&imei=" + imei;
                try {
                    String s;
                    StringBuilder total = new StringBuilder();
                    URL url = new URL(request);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    //设置连接超时时间
                    conn.setConnectTimeout(8 * 1000);
                    //设置读取超时时间
                    conn.setReadTimeout(8 * 1000);
                    //连接
                    conn.connect();
                    InputStream inputStream = conn.getInputStream();
                    BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    while ((s = rd.readLine()) != null)
                        total.append(s);
                } catch (Exception e) {
                }

            }
        }).start();


    }
    /**
     * Returns the MD5 of the input's bytes, in the platform default charset, as lowercase hex. It
     * returns null if MD5 is unavailable.
     */
    private String getMd5Hash(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md.digest(input.getBytes());
            // Create Hex String
            BigInteger number = new BigInteger(1, messageDigest);
            String md5 = number.toString(16);

            // BigInteger drops leading zero digits, so the value is padded to 32 characters. For
            // example, a digest whose first byte is 0x0a prints as 31 characters, and one "0" is
            // prepended.
            while (md5.length() < 32){
                md5 = "0" + md5;
            }
            return md5;
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
