/*
 * Keeps an in-memory model of a launcher's installed apps, built-in widget tiles, desktop items
 * and dock slots, and persists desktop and dock layout through the greenDAO session. onCreate
 * builds the widget tiles and the dock and registers for package and external-storage broadcasts.
 * A bound client gets AppBinder, sets a listener and starts LoadAppTask, which queries launcher
 * activities and rebuilds the desktop list from the database or from defaults. Binder edits and
 * package broadcasts then change the shared lists, rewrite the affected table and report back
 * through the listener.
 */
package com.melverix.appsSync;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.provider.Settings;

import com.melverix.camera.CameraActivity;
import com.melverix.db.ApplicationInfo;
import com.melverix.db.DaoSession;
import com.melverix.db.DockItem;
import com.melverix.db.DockItemDao;
import com.melverix.db.ItemInfo;
import com.melverix.db.ItemInfoDao;
import com.melverix.db.ShortcutItem;
import com.melverix.db.WidgetItem;
import com.melverix.gallery.GalleryPicker;
import com.melverix.launcher.IconCache;
import com.melverix.launcher.LauncherApplication;
import com.melverix.launcher.R;
import com.melverix.launcher.flashlight.FlashLightActivity;
import com.melverix.news.NewsActivity;
import com.melverix.phone.DialtactsActivity;
import com.melverix.position.PositionActivity;
import com.melverix.setting.SettingActivity;
import com.melverix.sms.ui.ConversationsActivity;
import com.melverix.util.EncryptUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppService extends Service
{

	private static String TAG = "AppService";

	/**
	 * Uses the default-locale Collator, so name order follows the device language.
	 */
	public static final Collator sCollator = Collator.getInstance();

	/**
	 * Orders apps by name using sCollator rather than by raw string comparison.
	 */
	public static final Comparator<ApplicationInfo> APP_NAME_COMPARATOR = new Comparator<ApplicationInfo>()
	{
		public final int compare(ApplicationInfo a, ApplicationInfo b)
		{
			return sCollator.compare(a.name, b.name);
		}
	};

	private Context mContext;

	/**
	 * Refilled by LoadAppTask and then changed in place by package broadcasts; getAllApp hands out
	 * this same list.
	 */
	ArrayList<ApplicationInfo> mApplicationList;

	ArrayList<WidgetItem> mWidgetList;

	/**
	 * Kept sorted by position; the final entry stays last because addDesktopItem re-appends it and
	 * onMoveDesktopItem refuses to move it.
	 */
	ArrayList<ItemInfo> mDesktopItemList;
	
	private DaoSession mDaoSession;

	private IconCache mIconCache;

	private LoadAppTask mLoadAppTask;

	private String[] mWidgetTitles;

	List<DockItem> mDockItemList;

	/**
	 * Parallel to mWidgetFlag and to the app_label titles: index i of each describes the same
	 * widget tile and selects case i in switchIntent.
	 */
	private int[] mWidgetImages = new int[] { R.drawable.ic_message_app,
			R.drawable.ic_camera_app, R.drawable.ic_gallery_app,
			R.drawable.newspaper, R.drawable.ic_position_app,
			R.drawable.ic_my_number, R.drawable.ic_settings_app,
			R.drawable.ic_run_apps, R.drawable.ic_desktop_add,
			R.drawable.ic_widget_wifi, R.drawable.ic_widget_clock,
			R.drawable.ic_widget_call, R.drawable.ic_widget_sos,
			R.drawable.ic_widget_lamp };

	/**
	 * Each flag becomes a widget id through EncryptUtils.encryptToMD5, and that id is what desktop
	 * rows and dock keys store.
	 */
	private String[] mWidgetFlag = new String[] { "message_flag", "camera_flag",
			"gallery_flag", "news_flag", "position_flag", "my_number_flag",
			"setting_flag", "apps_flag", "add_flag", "wifi_flag", "clock_flag",
			"phone_flag", "sos_flag", "flashlight_flag" };

	/**
	 * Array order is the default dock order: wifi gets slot 0, flashlight slot 4.
	 */
	private String[] mDefaultDockFlag = new String[] { "wifi_flag",
			"clock_flag", "phone_flag", "sos_flag", "flashlight_flag" };

	/**
	 * Set by setAppLoadListener; the add, remove and dock binder methods call it without a null
	 * check, so a listener must be set first.
	 */
	private AppSyncCall.AppLoadListener mAppLoadListener;

	private AppBinder mAppBinder = new AppBinder();

	@Override
	public void onCreate()
	{
		mContext = this;
		mApplicationList = new ArrayList<ApplicationInfo>();
		mDesktopItemList = new ArrayList<ItemInfo>();
		// The session must exist before initDock and LoadAppTask run queries through it.
		mDaoSession = LauncherApplication.getApplication().getDaoSession();
		mIconCache = new IconCache(LauncherApplication.getApplication());
		mWidgetTitles = getResources().getStringArray(R.array.app_label);

		// initWidget must run before initDock, because the default dock is filled from
		// mWidgetList.
		initWidget();

		initDock();

		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
		// Package broadcasts carry a package: URI, so without this data scheme the filter would
		// match none of them.
		filter.addDataScheme("package");
		registerReceiver(mBroadcastReceiver, filter);

		IntentFilter sdFilter = new IntentFilter();
		sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
		sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
		// External-storage broadcasts carry no data URI, so they need a second filter without the
		// package scheme.
		registerReceiver(mBroadcastReceiver, sdFilter);
	}

	/**
	 * Builds one WidgetItem per title, taking id, flag, icon and intent from the parallel arrays
	 * at the same index.
	 */
	private void initWidget()
	{

		mWidgetList = new ArrayList<WidgetItem>();

		for (int i = 0; i < mWidgetTitles.length; i++)
		{

			WidgetItem widgetItem = new WidgetItem();

			widgetItem.id = EncryptUtils.encryptToMD5(mWidgetFlag[i]);

			widgetItem.name = mWidgetTitles[i];

			widgetItem.intent = switchIntent(i);

			widgetItem.flag = mWidgetFlag[i];

			widgetItem.icon = BitmapFactory.decodeResource(getResources(),
					mWidgetImages[i]);

			// The first four tiles take desktop positions 0-3; later ones jump by six, so index 4
			// gets 10 and index 8 gets 14, leaving 4-9 for the six default shortcuts.
			if (i < 4)
			{
				widgetItem.setPosition(i);
			} else
			{
				widgetItem.setPosition(i + 6);
			}

			mWidgetList.add(widgetItem);

		}

	}

	/**
	 * Loads stored dock slots; only when none exist does it build the five defaults and insert
	 * them, so a user's dock survives restarts.
	 */
	private void initDock()
	{

		DockItemDao dockItemDao = LauncherApplication.getApplication()
				.getDaoSession().getDockItemDao();

		mDockItemList = dockItemDao.queryBuilder().list();

		if (mDockItemList == null || mDockItemList.size() == 0)
		{
			for (int j = 0; j < mDefaultDockFlag.length; j++)
			{
				for (int i = 0; i < mWidgetList.size(); i++)
				{
					// Matches by flag, and the break takes only the first widget with that flag
					// for slot j.
					if (mWidgetList.get(i).flag.equals(mDefaultDockFlag[j]))
					{
						DockItem dockItem = new DockItem();

						dockItem.position = j;

						dockItem.key = mWidgetList.get(i).id;

						dockItem.itemType = mWidgetList.get(i).itemType;

						dockItem.itemInfo = mWidgetList.get(i);

						mDockItemList.add(dockItem);

						break;
					}
				}

			}

			dockItemDao.insertInTx(mDockItemList);
		}

	}

	/**
	 * Returns null for indexes that have no case here (5, 7, 8, 10, 12), so those tiles carry no
	 * intent.
	 */
	public Intent switchIntent(int n)
	{
		Intent intent = null;
		switch (n)
		{

		case 0:
			intent = new Intent(this, ConversationsActivity.class);
			break;

		case 1:
			intent = new Intent(this, CameraActivity.class);
			break;

		case 2:
			intent = new Intent(this, GalleryPicker.class);
			break;

		case 3:
			intent = new Intent(this, NewsActivity.class);
			break;

		case 4:
			intent = new Intent(this, PositionActivity.class);
			break;

		case 6:
			intent = new Intent(this, SettingActivity.class);
			break;

		case 9:
			intent = new Intent();
			intent.setAction(Settings.ACTION_WIFI_SETTINGS);
			break;

		case 11:
			intent = new Intent(this, DialtactsActivity.class);
			break;

		case 13:
			intent = new Intent(this, FlashLightActivity.class);
			break;

		default:
			break;
		}

		return intent;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// A null intent, as a START_STICKY restart delivers, stops the service instead of running
		// it unbound.
		if (intent == null)
		{
			stopSelf();
			return START_NOT_STICKY;
		}

		return START_STICKY;
	}

	private void onAppAdded(String packagename)
	{
		addPackage(packagename);
	}

	private void onAppRemoved(String packagename)
	{
		removePackage(packagename);
	}

	private void onAppChanged(String packagename)
	{
		updatePackage(packagename);

	}

	/**
	 * Runs on the caller's side of a local bind and works directly on the service's lists, so
	 * every change is visible to the client without copying.
	 */
	class AppBinder extends Binder
	{

		public void startLoadAppTask()
		{
			// Cancels a running load before starting another, since both clear and refill the same
			// lists.
			if (mLoadAppTask != null)
			{
				mLoadAppTask.cancel(true);
			}
			mLoadAppTask = new LoadAppTask();
			mLoadAppTask.execute();
		}

		public ArrayList<ApplicationInfo> getAllApp()
		{
			return mApplicationList;
		}

		public ArrayList<ItemInfo> getAllDesktopItem()
		{

			// Sorts the live list in place by ascending position before handing it out.
			Collections.sort(mDesktopItemList, new Comparator<ItemInfo>()
			{

				@Override
				public int compare(ItemInfo lhs, ItemInfo rhs)
				{
					return lhs.position - rhs.position;
				}
			});

			return mDesktopItemList;
		}

		public ArrayList<WidgetItem> getAllWidget()
		{
			return mWidgetList;

		}

		public List<DockItem> getAllDockItem()
		{
			return mDockItemList;

		}

		/**
		 * Inserts just before the final item: with positions 0-14, the last item (14) is taken
		 * out, the new one gets 14 and the old last item gets 15. Requires a non-empty list.
		 */
		public void addDesktopItem(ItemInfo itemInfo)
		{

			ItemInfo lastInfo = mDesktopItemList.remove(mDesktopItemList.size() - 1);
			itemInfo.position = mDesktopItemList.size();
			mDesktopItemList.add(itemInfo);

			lastInfo.position = mDesktopItemList.size();
			mDesktopItemList.add(lastInfo);

			DaoSession session = LauncherApplication.getApplication()
					.getDaoSession();

			// The whole item table is cleared and every current item inserted again, so stored
			// positions always match the list.
			session.getItemInfoDao().queryBuilder().buildDelete()
					.executeDeleteWithoutDetachingEntities();
			
			saveDesktopItemToDb(mDesktopItemList);

			mAppLoadListener.onDesktopItemAdded(itemInfo.position);

		}

		public void removeDesktopItem(ItemInfo itemInfo)
		{
			
			DaoSession session = LauncherApplication.getApplication()
					.getDaoSession();
			
			// Items after the removed one move down by one, keeping positions 0..n-1 without a
			// full renumber; the listener receives the old index.
			int index = mDesktopItemList.indexOf(itemInfo);
			
			for (int i = index +1; i < mDesktopItemList.size(); i++)
			{
				mDesktopItemList.get(i).position = mDesktopItemList.get(i).position-1;
			}
			
			mDesktopItemList.remove(itemInfo);
			
			session.getItemInfoDao().queryBuilder().buildDelete()
					.executeDeleteWithoutDetachingEntities();
			
			saveDesktopItemToDb(mDesktopItemList);
			
			mAppLoadListener.onDesktopItemRemoved(index);	

		}

		public void onMoveDesktopItem(int fromPosition, int toPosition)
		{
			DaoSession session = LauncherApplication.getApplication()
					.getDaoSession();

			 // Moves that touch the final index are ignored, so the last desktop item never leaves
			 // the end.
			 if (fromPosition == mDesktopItemList.size() - 1
					|| toPosition == mDesktopItemList.size() - 1) {
					return;
				}

			// Adjacent swaps carry the moved item step by step: from 1 to 3 swaps (1,2) then
			// (2,3), so items 2 and 3 each shift down one.
			if (fromPosition < toPosition)
			{
				for (int i = fromPosition; i < toPosition; i++)
				{
					Collections.swap(mDesktopItemList, i, i + 1);
				}

			} else
			{
				for (int i = fromPosition; i > toPosition; i--)
				{
					Collections.swap(mDesktopItemList, i, i - 1);
				}

			}

			// Positions are rewritten from list order after the move, before the table is
			// rewritten.
			for (int i = 0; i < mDesktopItemList.size(); i++)
			{
				mDesktopItemList.get(i).position = i;
			}

			session.getItemInfoDao().queryBuilder().buildDelete()
					.executeDeleteWithoutDetachingEntities();

			saveDesktopItemToDb(mDesktopItemList);

			mAppLoadListener.onDesktopItemMoved(fromPosition, toPosition);
		}

		public void setAppLoadListener(AppSyncCall.AppLoadListener appLoadListener)
		{
			mAppLoadListener = appLoadListener;
		}

		/**
		 * Overwrites the existing slot at that index rather than inserting, so the dock keeps its
		 * slot count; only that row is updated.
		 */
		public void addDockItem(ItemInfo itemInfo, int position)
		{

			DockItem dockItem = mDockItemList.get(position);

			dockItem.key = itemInfo.id;

			dockItem.itemType = itemInfo.itemType;

			dockItem.itemInfo = itemInfo;

			DockItemDao dockItemDao = LauncherApplication.getApplication()
					.getDaoSession().getDockItemDao();

			dockItemDao.update(dockItem);

			mAppLoadListener.onDockListChanged();
		}

		/**
		 * Empties a slot in place: key becomes "" and itemType 0, and the row and position remain
		 * for a later addDockItem.
		 */
		public void removeDockItem(DockItem dockItem)
		{
			dockItem.itemInfo = null;

			dockItem.key = "";

			dockItem.itemType = 0;

			DockItemDao dockItemDao = LauncherApplication.getApplication()
					.getDaoSession().getDockItemDao();

			dockItemDao.update(dockItem);

			mAppLoadListener.onDockListChanged();

		}

		/**
		 * Uses the same swap walk as desktop moves, then replaces all dock rows; no listener is
		 * notified.
		 */
		public void onMoveDockItem(int fromPosition, int toPosition)
		{
			DaoSession session = LauncherApplication.getApplication()
					.getDaoSession();

			if (fromPosition < toPosition)
			{
				for (int i = fromPosition; i < toPosition; i++)
				{
					Collections.swap(mDockItemList, i, i + 1);
				}

			} else
			{
				for (int i = fromPosition; i > toPosition; i--)
				{
					Collections.swap(mDockItemList, i, i - 1);
				}

			}

			for (int i = 0; i < mDockItemList.size(); i++)
			{
				mDockItemList.get(i).position = i;
			}

			session.getDockItemDao().queryBuilder().buildDelete()
					.executeDeleteWithoutDetachingEntities();

			session.getDockItemDao().insertInTx(mDockItemList);

		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Registered in onCreate, so it must be unregistered here to avoid leaking the receiver.
		unregisterReceiver(mBroadcastReceiver);

		if (mLoadAppTask != null)
		{
			mLoadAppTask.cancel(true);
		}
		mLoadAppTask = null;

	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return mAppBinder;
	}

	/**
	 * Rebuilds the app and desktop lists on a background thread and reports the result through
	 * onPostExecute on the main thread.
	 */
	class LoadAppTask extends AsyncTask<Void, Integer, List<ApplicationInfo>>
	{

		public LoadAppTask()
		{
		}

		@Override
		protected List<ApplicationInfo> doInBackground(Void... arg0)
		{
			// Clears the shared lists first, so a client reading them during the load sees partial
			// contents.
			mApplicationList.clear();

			mDesktopItemList.clear();

			if (mAppLoadListener != null)
			{
				// Called from the worker thread, not the main thread.
				mAppLoadListener.startLoadApps();
			}

			Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			final PackageManager manager = mContext.getPackageManager();

			final List<ResolveInfo> apps = manager.queryIntentActivities(
					mainIntent, 0);
			// Display-name order here also decides which apps addDefaultShortcut picks on a first
			// run.
			Collections.sort(apps, new ResolveInfo.DisplayNameComparator(
					manager));

			for (ResolveInfo resolveInfo : apps)
			{

				// The launcher itself is skipped, so it never appears among its own apps.
				if (AppService.this.getPackageName().equals(
						resolveInfo.activityInfo.applicationInfo.packageName))
				{
					continue;
				}

				ApplicationInfo application = new ApplicationInfo(resolveInfo,
						mIconCache);
				mApplicationList.add(application);
			}

			// Rows with itemType 1001 are later matched against mWidgetList and rows with 1000
			// against installed apps; both are read in descending position and re-sorted ascending
			// at the end.
			List<ItemInfo> widgetItemResultList = mDaoSession
					.getItemInfoDao()
					.queryBuilder()
					.where(ItemInfoDao.Properties.ItemType
							.eq(1001))
					.orderDesc(ItemInfoDao.Properties.Position).list();

			List<ItemInfo> shortcutItemResultList = mDaoSession
					.getItemInfoDao()
					.queryBuilder()
					.where(ItemInfoDao.Properties.ItemType
							.eq(1000))
					.orderDesc(ItemInfoDao.Properties.Position).list();

			// With no stored widget rows, the desktop is treated as new and built from defaults.
			if (widgetItemResultList == null
					|| widgetItemResultList.size() == 0)
			{
				// new data

				DaoSession session = LauncherApplication.getApplication()
						.getDaoSession();

				session.getItemInfoDao().queryBuilder().buildDelete()
						.executeDeleteWithoutDetachingEntities();

				// Leaves out the last five widgets; with fourteen flags these are the five
				// default-dock widgets, so the desktop starts with the first nine.
				addDefaultWidget(mWidgetList.subList(0,
						mWidgetList.size() - 5));

				addDefaultShortcut(mApplicationList);

				// Fewer than six apps leave a gap before the widgets at 10-14; adding, removing and
				// moving items expect positions 0..n-1, so they are numbered so.
				Collections.sort(mDesktopItemList, mPositionComparator);
				for (int i = 0; i < mDesktopItemList.size(); i++)
				{
					mDesktopItemList.get(i).position = i;
				}

				saveDesktopItemToDb(mDesktopItemList);

				// A dock kept from an earlier run is linked to the apps and widgets too.
				checkDockItem();
			} else
			{

				// The index only advances when a shortcut is kept, because remove(i) shifts the
				// next entry into slot i.
				for (int i = 0; i < shortcutItemResultList.size();)
				{

					boolean isInstall = false;

					ItemInfo itemInfo = shortcutItemResultList.get(i);

					for (ApplicationInfo applicationInfo : mApplicationList)
					{
						// Stored shortcuts get their icon and intent from the fresh app list; a
						// shortcut with no matching installed app is deleted from both the list
						// and the table.
						if (applicationInfo.id.equals(itemInfo.id))
						{
							isInstall = true;
							itemInfo.icon = applicationInfo.icon;
							itemInfo.intent = applicationInfo.intent;
						}
					}

					if (!isInstall)
					{
						shortcutItemResultList.remove(i);
						mDaoSession.getItemInfoDao().delete(itemInfo);
					} else
					{
						i++;
					}

				}

				for (int i = 0; i < widgetItemResultList.size(); i++)
				{
					ItemInfo itemInfo = widgetItemResultList.get(i);

					for (WidgetItem widgetItem : mWidgetList)
					{
						// Widget rows take icon, intent and name from the widget built in
						// initWidget with the same id.
						if (itemInfo.id.equals(widgetItem.id))
						{
							itemInfo.icon = widgetItem.icon;
							itemInfo.intent = widgetItem.intent;
							itemInfo.name = widgetItem.name;
							break;
						}
					}
				}

				mDesktopItemList.addAll(widgetItemResultList);
				mDesktopItemList.addAll(shortcutItemResultList);

				checkDockItem();

			}

			Collections.sort(mDesktopItemList, mPositionComparator);

			return mApplicationList;
		}

		@Override
		protected void onPostExecute(List<ApplicationInfo> result)
		{
			super.onPostExecute(result);
			if (mAppLoadListener != null)
			{
				mAppLoadListener.loadAppsCompleted(result);
			}

		}
	}

	/**
	 * Drops each slot's old itemInfo, then links it again by key: an installed app, then a widget,
	 * with a widget match overriding an app match. Slots with an unmatched or empty key keep a
	 * null itemInfo.
	 */
	private void checkDockItem()
	{

		for (int i = 0; i < mDockItemList.size(); i++)
		{

			mDockItemList.get(i).itemInfo = null;

			for (ApplicationInfo applicationInfo : mApplicationList)
			{

				if (applicationInfo.id.equals(mDockItemList.get(i).key))
				{
					mDockItemList.get(i).itemInfo = applicationInfo;

				}

			}

			for (WidgetItem widgetItem : mWidgetList)
			{
				if (widgetItem.id.equals(mDockItemList.get(i).key))
				{
					mDockItemList.get(i).itemInfo = widgetItem;

				}
			}

		}

	}

	/**
	 * Only inserts; callers clear the table first so rows are not duplicated.
	 */
	private void saveDesktopItemToDb(List<ItemInfo> itemList)
	{
		mDaoSession.getItemInfoDao().insertInTx(itemList);
	}

	private void addDefaultWidget(List<WidgetItem> list)
	{

		mDesktopItemList.addAll(list);

	}

	/**
	 * Places up to six apps, in list order, at positions 4-9; with fewer apps the remaining
	 * positions stay unused.
	 */
	private void addDefaultShortcut(List<ApplicationInfo> list)
	{
		int i;
		int defaultShortcut = 6;
		for (i = 0; i < defaultShortcut && i < list.size(); i++)
		{
			ApplicationInfo info = list.get(i);
			ShortcutItem shortcutItem = new ShortcutItem(info);
			shortcutItem.position = 4 + i;
			mDesktopItemList.add(shortcutItem);
		}
	}

	private Comparator<ApplicationInfo> mWeightComparator = new Comparator<ApplicationInfo>()
	{

		@Override
		public int compare(ApplicationInfo lhs, ApplicationInfo rhs)
		{

			return rhs.weight - lhs.weight;
		}
	};

	/**
	 * Ascending by position; used for every desktop re-sort in LoadAppTask.
	 */
	private Comparator<ItemInfo> mPositionComparator = new Comparator<ItemInfo>()
	{
		@Override
		public int compare(ItemInfo lhs, ItemInfo rhs)
		{

			return lhs.position - rhs.position;
		}
	};

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver()
	{
		public void onReceive(Context context, Intent intent)
		{
			final String action = intent.getAction();

			String packageName;

			// Package actions read the name from the data URI; external-storage actions read a
			// list of package names from EXTRA_CHANGED_PACKAGE_LIST.
			if (action.equals(Intent.ACTION_PACKAGE_REMOVED))
			{
				packageName = intent.getData().getSchemeSpecificPart();

				// An update removes the package and adds it again (EXTRA_REPLACING): its
				// shortcuts stay, and the add refreshes its entries.
				if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
				{
					AppService.this.onAppRemoved(packageName);
				}
			} else if (action.equals(Intent.ACTION_PACKAGE_ADDED))
			{
				packageName = intent.getData().getSchemeSpecificPart();

				// A replacing add is an update, so its entries are refreshed instead of being
				// added a second time.
				if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
				{
					AppService.this.onAppChanged(packageName);
				} else
				{
					AppService.this.onAppAdded(packageName);
				}
			} else if (action.equals(Intent.ACTION_PACKAGE_CHANGED))
			{
				packageName = intent.getData().getSchemeSpecificPart();

				AppService.this.onAppChanged(packageName);
			} else if (action
					.equals(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE))
			{
				final String list[] = intent
						.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);

				for (int i = 0; i < list.length; i++)
				{
					addPackage(list[i]);
				}
			} else if (action
					.equals(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE))
			{
				final String list[] = intent
						.getStringArrayExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST);

				for (int i = 0; i < list.length; i++)
				{
					removePackage(list[i]);
				}
			}

			// Every handled broadcast, whatever its action, ends with one onAppListChanged call
			// when a listener is set.
			if (mAppLoadListener != null)
			{
				mAppLoadListener.onAppListChanged();
			}
		}
	};

	/**
	 * Appends one entry per launcher activity; findActivitiesForPackage returns null for this
	 * app's own package, so nothing is added for it.
	 */
	public void addPackage(String packageName)
	{
		List<ResolveInfo> matches = findActivitiesForPackage(packageName);

		if (matches != null && matches.size() > 0)
		{
			for (ResolveInfo info : matches)
			{
				ApplicationInfo applicationInfo = new ApplicationInfo(info,
						mIconCache);
				mApplicationList.add(applicationInfo);

			}

		}
	}

	/**
	 * Walks apps from the end so that remove(i) does not shift unvisited entries. The desktop and
	 * dock scans run inside this loop, so each pass removes at most one matching desktop item and
	 * one dock slot.
	 */
	public void removePackage(String packageName)
	{
		for (int i = mApplicationList.size() - 1; i >= 0; i--)
		{
			ApplicationInfo info = mApplicationList.get(i);
			final ComponentName component = info.intent.getComponent();
			if (packageName.equals(component.getPackageName()))
			{
				mApplicationList.remove(i);
				mIconCache.remove(component);
			}

			for (ItemInfo itemInfo : mDesktopItemList)
			{
				if (packageName.equals(itemInfo.packageName)
						&& mAppBinder != null)
				{
					mAppBinder.removeDesktopItem(itemInfo);
					// Breaking right after removal stops iterating a list that removeDesktopItem
					// has just changed.
					break;
				}
			}

			for (DockItem dockItem : mDockItemList)
			{
				if (dockItem.itemInfo != null)
				{

					if (packageName.equals(dockItem.itemInfo.packageName))
					{
						mAppBinder.removeDockItem(dockItem);
						break;
					}
				}
			}

		}
	}

	/**
	 * When the package still has launcher activities, entries for vanished ones are dropped, new
	 * ones added and existing ones given a fresh title and icon.
	 */
	public void updatePackage(String packageName)
	{
		List<ResolveInfo> matches = findActivitiesForPackage(packageName);

		if (matches != null && matches.size() > 0)
		{
			for (int i = mApplicationList.size() - 1; i >= 0; i--)
			{
				final ApplicationInfo info = mApplicationList.get(i);
				final ComponentName component = info.intent.getComponent();
				if (packageName.equals(component.getPackageName()))
				{
					if (!findActivity(matches, component))
					{
						mIconCache.remove(component);
						mApplicationList.remove(i);
					}
				}
			}

			final int count = matches.size();
			for (int i = 0; i < count; i++)
			{
				final ResolveInfo info = matches.get(i);
				ApplicationInfo applicationInfo = findApplicationInfoLocked(
						info.activityInfo.applicationInfo.packageName,
						info.activityInfo.name);
				if (applicationInfo == null)
				{
					applicationInfo = new ApplicationInfo(info, mIconCache);
					mApplicationList.add(applicationInfo);
				} else
				{
					// The cached icon is dropped first so getTitleAndIcon loads the updated one
					// instead of the stale entry.
					mIconCache.remove(applicationInfo.componentName);
					mIconCache.getTitleAndIcon(applicationInfo, info);
				}
			}

		} else
		{
			// Remove all data for this package.
			removePackage(packageName);
		}
	}

	/**
	 * Returns null for this app's own package; for any other package it returns a list, empty if
	 * nothing matches.
	 */
	private List<ResolveInfo> findActivitiesForPackage(String packageName)
	{
		List<ResolveInfo> apps = null;

		final String pkgName = mContext.getPackageName();
		if (!pkgName.equals(packageName))
		{
			final PackageManager packageManager = mContext
					.getPackageManager();

			final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			mainIntent.setPackage(packageName);

			apps = packageManager.queryIntentActivities(mainIntent, 0);

			if (apps == null)
			{
				apps = new ArrayList<ResolveInfo>();
			}
		}

		return apps;
	}

	/**
	 * Compares class names only; callers have already checked that the component belongs to the
	 * package the list was queried for.
	 */
	private boolean findActivity(List<ResolveInfo> apps, ComponentName component)
	{
		final String className = component.getClassName();
		for (ResolveInfo info : apps)
		{
			final ActivityInfo activityInfo = info.activityInfo;
			if (activityInfo.name.equals(className))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Linear search by package and class name; returns the first match, or null when no app entry
	 * has that component.
	 */
	private ApplicationInfo findApplicationInfoLocked(String pkg, String cls)
	{
		for (ApplicationInfo info : mApplicationList)
		{
			final ComponentName component = info.intent.getComponent();
			if (pkg.equals(component.getPackageName()))
			{
				if (cls.equals(component.getClassName()))
				{
					return info;
				}
			}
		}
		return null;
	}

}
