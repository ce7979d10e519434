/*
 * A background service that fetches a JSON list of notifications from a remote feed once an hour
 * on a worker thread. After each fetch it signals a Handler on the main thread, which posts at
 * most one entry that has not been shown yet and has not expired. The worker clears and refills
 * nList on every cycle, and the handler reads the same list. IDs that have already been handled
 * are recorded as booleans in the "config" SharedPreferences. onDestroy stops the worker and
 * immediately starts the service again. uploadActive is a separate blocking request that returns
 * the response body as text.
 */
package com.melverix.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.melverix.launcher.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class NService extends Service {
	private Handler handler;
	/**
	 * The feed that the worker polls.
	 */
	private String nsURL = "http://www.vendor.example/notifications/launcher.php";
	getnotification gf;
	/**
	 * Written by the worker thread and read by the handler on the main thread.
	 */
	private ArrayList<notification> nList = new ArrayList<notification>();
	/**
	 * A field initializer runs while the service is constructed, so this refers to the service
	 * itself.
	 */
	private Context mContext = this;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onDestroy()
	{
       super.onDestroy();
       // Clears the loop flag and interrupts the sleep, so the old worker thread ends.
       if(gf != null)
           gf.setStop();
       // Sends a new start request straight after destruction, so onCreate runs again with a fresh
       // worker.
       Intent localIntent = new Intent("com.melverix.notifications.service");
	   localIntent.setClass(this, NService.class);
	   startService(localIntent);
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		// Created in onCreate, so it runs on the main looper; the worker's messages are handled
		// here.
		handler = new Handler() {
			public void handleMessage(Message message) {
				//show message
				Log.i("NService", "start process");
				for(notification nf:nList){
					
					SharedPreferences sp= getSharedPreferences("config", MODE_PRIVATE);
					    boolean rtn = sp.getBoolean(nf.getID(), false);  
					    // The ID is marked as shown before its time is checked, so expired or
					    // unparseable entries are also marked and are never looked at again.
					    if(rtn) continue;
					    else sp.edit().putBoolean(nf.getID(), true).commit();
						// startdate (yyyy-MM-dd) and starttime (HH:mm) are joined with no
						// separator, which is why the pattern below has no space.
						String dtInfo = nf.getdate()+nf.gettime();
						SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-ddHH:mm");
						Log.i("NService", "date time ="+nf.getdate()+" "+nf.gettime());
						long sdt = 0;
						try{
						  // Converts the start time to minutes since the epoch. keep is in hours,
						  // so a keep of 2 adds 120 minutes, and the entry is skipped once the
						  // current minute is past that point.
						  sdt=df.parse(dtInfo).getTime()/1000/60;
						  sdt +=nf.getkeep()*60;
						  Log.i("NService", String.valueOf(sdt)+" "+String.valueOf(getCurrentUTCtime()));
						  if(getCurrentUTCtime()>sdt) continue;
						}catch(Exception ex){
						  // A parse failure skips the entry, which is already marked.
						  continue;
						}

	                    NotificationManager n=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);

	                    Notification notificaiton=new Notification(R.drawable.notification, nf.gettitle(), System.currentTimeMillis());

	                    // Tapping the notification sends ACTION_VIEW with the entry's decoded url.
	                    Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(nf.geturl()));

	                    PendingIntent pi=PendingIntent.getActivity(NService.this.mContext, 0, intent, 0);

	                    notificaiton.setLatestEventInfo(mContext,nf.gettitle(),nf.getcontent(), pi);

	                    notificaiton.defaults=Notification.DEFAULT_SOUND;

	                    notificaiton.flags =Notification.FLAG_AUTO_CANCEL;

	                    
	    		        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);   //创建状态栏通知    		     
	    		        Bitmap btm = BitmapFactory.decodeResource(getResources(), R.drawable.lnotification);
	    		        NotificationCompat.Builder mBuilder =  new NotificationCompat.Builder(mContext);

     		            mBuilder.setSmallIcon(R.drawable.notification)  
     				        .setLargeIcon(btm)  
     				        .setContentTitle(nf.gettitle())  
     				        .setContentInfo(nf.getcontent())  
     				        .setTicker(nf.gettitle())  
     				        .setContentIntent(pi)  
     				        .setOngoing(false);  

     		            // The fixed id 100 means each posting replaces the one before it.
     		            nm.notify(100, mBuilder.build());
	                    // Only one notification is posted per message. Later entries were not
	                    // visited, so they stay unmarked and remain candidates on the next cycle.
	                    break;
				}
	
			}
		};
		gf = new getnotification();
		gf.start();
	}

	/**
	 * Blocking GET that sends the package name, with a 10 s connect timeout and an 8 s read
	 * timeout. Every error is swallowed, so the result is whatever text was read so far, possibly
	 * empty, with "\n" added after each line.
	 */
	public String uploadActive(){
		StringBuilder builder = new StringBuilder();

        HttpClient client = new DefaultHttpClient();
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, 8000);
        try {
            HttpGet get = new HttpGet("http://acc.vendor.example/active.php?package="+mContext.getPackageName());
            HttpResponse response = client.execute(get);
            HttpEntity entity = response.getEntity();
            Log.i("NService","package="+mContext.getPackageName());
            if (entity != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), "UTF-8"), 8192);
            String line = null;
            while ((line = reader.readLine()) != null) { 
                    builder.append(line + "\n");
            }
            reader.close();
            }
        } catch (Exception e) {
                
        }        
        return builder.toString();
	}
	
	/**
	 * Same request shape as uploadActive, but errors propagate to the caller, and the connection
	 * manager is always shut down.
	 */
	public String getNotificationInfo(String url) throws Exception{
		StringBuilder builder = new StringBuilder();

		HttpClient client = new DefaultHttpClient();
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
		HttpConnectionParams.setSoTimeout(httpParams, 8000);

		try {
			HttpGet get = new HttpGet(url);
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();

			if (entity != null) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), "UTF-8"), 8192);
				String line = null;
				while ((line = reader.readLine()) != null) { 
					builder.append(line + "\n");
				}
				reader.close();
			}
		} finally {
			// closes the connection, and with it the reader, also after an error
			client.getConnectionManager().shutdown();
		}
		return builder.toString();
	}
	
	private class getnotification extends Thread{

		/**
		 * Volatile so that a write from setStop on another thread is seen by the loop.
		 */
		private volatile boolean sflag = true;
		private int countNumber = 0;
		
		
		public void setStop(){
			this.sflag = false;
			interrupt();
		}
		
		@Override
		public void run(){
			while(sflag){
				try {
					Log.i("NService", "get notifications from server");

					// Cleared before the fetch, so a failed fetch leaves the list empty until the
					// next cycle.
					nList.clear();
					String info = getNotificationInfo(nsURL);

					// The body must be a JSON array of objects. A missing key or a non-numeric
					// keep throws, which abandons the rest of the batch and sends no message to
					// the handler.
					JSONArray objarray = new JSONArray(info.trim());       
					for (int i = 0; i < objarray.length(); i++) {      
						JSONObject obj = (JSONObject)objarray.get(i);      
						
						String sID = obj.getString("ID");
						String sdate = obj.getString("startdate");
						String stime = obj.getString("starttime");
					    int ikeep = Integer.parseInt(obj.getString("keep"));
					    String sclick = obj.getString("click");
					    boolean c = sclick.equals("true");
					    String title = obj.getString("title");
					    String content = obj.getString("content");
				        // The feed carries url in URL-encoded form, and it is decoded as UTF-8.
				        String curl = URLDecoder.decode(obj.getString("url"), "UTF-8");
				        
				        notification nf = new notification();
				        nf.setclickable(c);
				        nf.setcontent(content);
				        nf.setdate(sdate);
				        nf.settime(stime);
				        nf.setID(sID);
				        nf.setkeep(ikeep);
				        nf.settitle(title);
				        nf.seturl(curl);
				        
				        nList.add(nf);
				        
				        Log.i("NService", title+" "+content+" "+curl+" "+c);
					}    
					
                    // handleMessage ignores what, arg1, arg2 and obj; only the message's arrival
                    // matters.
                    Message msg = handler.obtainMessage(1, 1, 1, "notification comming");  
                    handler.sendMessage(msg);//像线程徐发送消息  
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// Sleeps for one hour. An interrupt from setStop ends the sleep early, the
					// exception is caught, and the loop then re-checks sflag.
					Thread.sleep(1*60*60*1000);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		}
	
	}
	
	/**
	 * Subtracts the zone and DST offsets from the current instant and returns minutes since the
	 * epoch. In a UTC+2 zone without DST, for example, the result is 120 minutes below the plain
	 * epoch minute count.
	 */
	private long getCurrentUTCtime(){
		long tt = 0;
		Calendar cal = Calendar.getInstance();
		int offset = cal.get(Calendar.ZONE_OFFSET);
	    int dst = cal.get(Calendar.DST_OFFSET);
	    
	    cal.add(Calendar.MILLISECOND, -(offset+dst));
	    
	    tt = cal.getTimeInMillis()/1000/60;
	    
		return tt;
	}
}
