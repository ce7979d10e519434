/*
 * Binds to AppService and forwards app, desktop, widget and dock queries and edits to the binder
 * it gets back. The constructor only starts the bind. When the connection arrives, the binder
 * receives the listener and starts loading apps, so any call made before then returns null or does
 * nothing. The most recently constructed object is kept as a static instance, and onDestroy
 * unbinds and drops the binder so later calls become no-ops.
 */
package com.melverix.appsSync;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.melverix.db.ApplicationInfo;
import com.melverix.db.DockItem;
import com.melverix.db.ItemInfo;
import com.melverix.db.WidgetItem;

import java.util.ArrayList;
import java.util.List;

public class AppSyncCall {
	
	
	/**
	 * Set at the end of every constructor call, so a second construction replaces the first;
	 * onDestroy does not clear it.
	 */
	private static AppSyncCall sInstance = null;
		
	private Context mContext;
	private ServiceConnection mAppConnection = null;
	/**
	 * Null until onServiceConnected runs and again after onDestroy; every forwarding method checks
	 * it before use.
	 */
	private AppService.AppBinder mAppBinder = null;
	
	public interface AppLoadListener {
		public void startLoadApps();
		public void loadAppsCompleted(List<ApplicationInfo> apps);
		public void onAppListChanged();
		public void onDesktopItemAdded(int position);
		public void onDesktopItemRemoved(int position);
		public void onDesktopItemMoved(int fromPosition, int toPosition);
		public void onDockListChanged();
	}
	
	public AppSyncCall(Context c, AppLoadListener listener) {
		mContext = c;
		mAppConnection = new ServiceConnection() {
			
			@Override
			public void onServiceDisconnected(ComponentName name) {
				
			}
			
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// The cast requires the service to return its own AppBinder, which only works when
				// the service runs in this process.
				mAppBinder = (AppService.AppBinder)service;
				mAppBinder.setAppLoadListener(listener);
				// The listener is set before loading starts so that the startLoadApps and
				// loadAppsCompleted callbacks have somewhere to go.
				mAppBinder.startLoadAppTask();				
			}
		};
		Intent remoteServiceIntent = new Intent(mContext, AppService.class);
		// Binding is asynchronous, and BIND_AUTO_CREATE creates the service if it is not already
		// running.
		mContext.bindService(remoteServiceIntent, mAppConnection, Context.BIND_AUTO_CREATE);
		sInstance = this;
	}
	
	public static AppSyncCall getInstance () {
		return sInstance;
	}
	
	/**
	 * Returns null rather than an empty list while unbound, so callers must handle null separately
	 * from "no apps".
	 */
	public ArrayList<ApplicationInfo> getAllApp() {
		if(mAppBinder != null) {
			return mAppBinder.getAllApp();
		} else {
			return null;
		}
	}
	
	public ArrayList<ItemInfo> getAllDesktopItem() {
		if(mAppBinder != null) {
			return mAppBinder.getAllDesktopItem();
		} else {
			return null;
		}
	}
	
	public ArrayList<WidgetItem> getAllWidget() {
		if(mAppBinder != null) {
			return mAppBinder.getAllWidget();
		} else {
			return null;
		}
	}
	
	public List<DockItem> getAllDockItem() {
		if(mAppBinder != null) {
			return mAppBinder.getAllDockItem();
		} else {
			return null;
		}
	}
	
	/**
	 * While unbound, edits are dropped without any error, so they are not queued for later.
	 */
	public void addDesktopItem(ItemInfo source) {
		if (mAppBinder != null) {
			mAppBinder.addDesktopItem(source); 
		}
	}
	
	public void removeDesktopItem(ItemInfo source) {
		if (mAppBinder != null) {
			mAppBinder.removeDesktopItem(source);
		}
		
	}
	
	public void onMoveDesktopItem(int from, int to) {
		if (mAppBinder != null) {
			mAppBinder.onMoveDesktopItem(from, to);
		}
	}
	
	public void onMoveDockItem(int from, int to) {
		if (mAppBinder != null) {
			mAppBinder.onMoveDockItem(from, to);
		}
	}
	
	public void addDockItem(ItemInfo source, int position) {
		if (mAppBinder != null) {
			mAppBinder.addDockItem(source, position);
		}
		
	}
	
	public void removeDockItem (DockItem source) {
		if (mAppBinder != null) {
			mAppBinder.removeDockItem(source);
		}
	}
	
	public void onDestroy() {
		// Clearing the binder after unbinding makes every later forwarding call return null or do
		// nothing.
		mContext.unbindService(mAppConnection);
		mAppBinder = null;
	}
	
}
