/*
 * Runs the home screen: a clock and date header, a weather area, a desktop grid with two header
 * views, a five-column dock and an all-apps view. onCreate must run initData before initView,
 * because the adapters and touch callbacks built in initView take the lists and the AppSyncCall
 * created in initData. App data flows from AppSyncCall through mAppSyncCallListener into
 * mDesktopItemList and mDockItemList, which the adapters display in place. Clicks go either to
 * startSpecialWidget or to startActivitySafely. onResume refreshes weather, location, skin,
 * temperature unit and date format, and onDestroy undoes each registration and binding made in
 * initData.
 */
package com.melverix.launcher;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.provider.Telephony;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.android.mms.transaction.MmsSystemEventReceiver;
import com.android.mms.util.DownloadManager;
import com.melverix.adapter.CommonAdapter;
import com.melverix.adapter.MultiItemTypeAdapter;
import com.melverix.adapter.base.ViewHolder;
import com.melverix.adapter.desktopItem.DesktopItemAdapter;
import com.melverix.adapter.wrapper.HeaderAndFooterWrapper;
import com.melverix.alarmclock.AlarmClock;
import com.melverix.appsSync.AppSyncCall;
import com.melverix.billing.util.IabManager;
import com.melverix.calendar.calendar;
import com.melverix.db.ApplicationInfo;
import com.melverix.db.DockItem;
import com.melverix.db.ItemInfo;
import com.melverix.setting.QuickContactEditorActivity;
import com.melverix.sms.MmsConfig;
import com.melverix.sms.common.google.DraftCache;
import com.melverix.sms.data.Contact;
import com.melverix.sms.data.Conversation;
import com.melverix.sms.transaction.NotificationManager;
import com.melverix.sms.ui.mms.layout.LayoutManager;
import com.melverix.util.CommonDialog;
import com.melverix.util.CommonUtils;
import com.melverix.util.DensityUtils;
import com.melverix.util.DeviceUtils;
import com.melverix.util.EncryptUtils;
import com.melverix.util.FormatUtils;
import com.melverix.util.GetLocationGaode;
import com.melverix.util.GpsCorrect;
import com.melverix.util.PreferenceUtils;
import com.melverix.view.CircleImageView;
import com.melverix.view.DividerDesktopItemDecoration;
import com.melverix.view.DockMenuDialog;
import com.melverix.view.NotificationPanelView;
import com.melverix.view.QuickContactView;
import com.melverix.weather.DayWeather;
import com.melverix.weather.WeatherActivity;
import com.melverix.weather.WeatherData;
import com.melverix.weather.WeatherService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own click listener, but only for the date and weather areas that initView
 * wires to it.
 */
public class Launcher extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag shared by the lifecycle, default-home and location log lines.
     */
    private static String TAG = "melverixLauncher";

    /**
     * Message codes that mHandler receives on the main thread; the three with a case in
     * handleMessage are time refresh, care SMS and dock resize.
     */
    private final int MSG_UPDATETIME = 1001;
    private final int MSG_SHOWAD = 10010;
    private final int MSG_DONT_SUPPORT_PHONE_MODEL = 10014;
    private final int MSG_SEND_CARE_SMS = 10017;
    private final int MSG_UPDATE_DOCK = 10018;

    /**
     * Set to this at the start of onCreate, so it is non-null in every adapter callback and dp
     * conversion that runs after that.
     */
    private Context mContext;
    /**
     * Kept in a field so that a second call to setDefaultLauncherHint can dismiss a dialog that is
     * still showing before it builds a new one.
     */
    CommonDialog mSetDefaultLauncherDialog;

    /**
     * Built in code rather than bound from the layout. It is the first desktop header, supplies
     * the phone numbers for care SMS and reports which quick contacts are set for SOS.
     */
    private QuickContactView mQuickContactView;

    /**
     * Second desktop header; initView hides it right after adding it to the wrapper.
     */
    private NotificationPanelView mNotificationPanelView;

    /**
     * Found by id in initView. Other methods cast it to View and to AllApps2D, so the layout view
     * must be an AllApps2D.
     */
    AllAppsView mAllAppsGrid;

    /**
     * The ButterKnife-bound views stay null until ButterKnife.bind runs in onCreate after
     * setContentView; nothing touches them before that.
     */
    @BindView(R.id.rl_desktop)
    View rootView;
    @BindView(R.id.iv_weather_symbol)
    ImageView mWeatherSymbolIv;
    @BindView(R.id.tv_weather_temp)
    TextView mTempTv;
    @BindView(R.id.tv_temp_range)
    TextView mTempRangeTv;
    @BindView(R.id.tv_date)
    TextView mDateTv;
    @BindView(R.id.tv_week)
    TextView mWeekTv;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.ll_date_area)
    LinearLayout mDateAreaLl;
    @BindView(R.id.ll_weather_area)
    LinearLayout mWeatherAreaLl;
    @BindView(R.id.all_app_bottom_area)
    RelativeLayout mBottomAreaRl;
    @BindView(R.id.recyclerview_dock)
    RecyclerView mDockRecyclerView;
    @BindView(R.id.recyclerview_desktop_item)
    RecyclerView mRecyclerView;

    /**
     * Static, so it outlives this activity instance; SOS sets it true before launching SosActivity
     * and does nothing while it stays true.
     */
    public static boolean isCallingSos = false;

    /**
     * Inner desktop adapter; it is only reached through mHeadAndFooterAdapter, so its positions
     * are offset by the header count.
     */
    DesktopItemAdapter mAdapter;

    @BindView(R.id.ll_header_bar)
    LinearLayout mHeaderBarLl;

    /**
     * Holds two headers (quick contact, then notification panel), so an adapter position minus
     * getHeadersCount gives the index into mDesktopItemList.
     */
    HeaderAndFooterWrapper mHeadAndFooterAdapter;

    /**
     * Reused: initView first stores the dock helper here and then overwrites it with the desktop
     * helper; the dock helper stays attached to its RecyclerView.
     */
    ItemTouchHelper mItemTouchHelper;

    /**
     * Dock adapter over mDockItemList; its convert callback also sizes each item by position.
     */
    CommonAdapter<DockItem> mDockAdapter;

    /**
     * Spinner shown until the first successful loadAppsCompleted hides it and reveals the desktop
     * grid.
     */
    @BindView(R.id.proBar_loading)
    ProgressBar mLoadingProBar;

    /**
     * openWeatherIconsId and openWeatherIconsIdForLocker are parallel to openWeatherIconsName by
     * index; the locker entry is looked up from the same name with "c" appended.
     */
    private Integer[] openWeatherIconsId;
    private Integer[] openWeatherIconsIdForLocker;
    private String[] openWeatherIconsName;
    /**
     * Day names loaded from a string array and indexed by Calendar.DAY_OF_WEEK minus one in
     * getWeek.
     */
    private String[] week;

    /**
     * Both lists are handed to adapters once and then refilled in place with clear and addAll, so
     * the adapters keep showing the same list object.
     */
    ArrayList<ItemInfo> mDesktopItemList;

    ArrayList<DockItem> mDockItemList;

    /**
     * Last date format read from system settings; it can be null, because Settings returns null
     * when the value is unset, so switchDateFormat compares it with null checks.
     */
    String dateFormat = "";

    LocalBroadcastManager mLocalBroadcastManager;

    /**
     * True only between onServiceConnected and onServiceDisconnected; every weatherService call
     * here checks it together with a non-null weatherService.
     */
    boolean isBinded = false;

    /**
     * Created at the end of onCreate; ContinueWork uses it from onResume, which runs after
     * onCreate, so it is set by then.
     */
    private GetLocationGaode mLocationGaode;

    /**
     * One-shot listener: it stores the fix and stamps the time, then unregisters itself, so each
     * registration in ContinueWork yields at most one update.
     */
    private GetLocationGaode.Listener localListener = new GetLocationGaode.Listener() {
        @Override
        public void onLocationChanged(AMapLocation l) {
            Log.i(TAG, l.getLatitude() + " " + l.getLongitude());

                updateLocation(l);
                // ContinueWork reads this stamp to request a new fix at most once per hour.
                PreferenceUtils.putLong(Launcher.this, "last_location_time", System.currentTimeMillis());
            mLocationGaode.unRegisterListener(localListener);
        }
    };

    /**
     * Service instance taken from the binder; it is non-null only after the first
     * onServiceConnected.
     */
    WeatherService weatherService;


    /**
     * Binding is asynchronous, so the first weather display happens here. The query is started
     * with mLastLocation, which is still null if no fix has arrived yet.
     */
    private ServiceConnection mWeatherConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Bound to WeatherService, cast the IBinder and get the service instance
            WeatherService.WeatherBinder binder = (WeatherService.WeatherBinder) service;

            weatherService = binder.getService();
            updateWeather(weatherService.getRecentWeatherData());

            weatherService.startQueryWeather(mLastLocation);
            isBinded = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            isBinded = false;
        }
    };


    /**
     * The Handler is created with the activity on the main thread, so the timer thread and the
     * receivers reach the views through messages handled here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATETIME:
                    updateTime();
                    break;

                case MSG_SEND_CARE_SMS:
                    sendCareSms();
                    break;
                // After dock items move, every item's size is reapplied by position so that the
                // larger slot stays at index 2. This walks the adapter count and takes child views
                // in the same order.
                case MSG_UPDATE_DOCK:
                    int count = mDockAdapter.getItemCount();
                    for (int i = 0; i < count; i++) {

                        RelativeLayout dockRl = (RelativeLayout) mDockRecyclerView.getChildAt(i).findViewById(R.id.rl_dock_item);
                        ViewGroup.LayoutParams layoutParams = dockRl.getLayoutParams();
                        changeDockItemSize(i, layoutParams);
                        dockRl.setLayoutParams(layoutParams);
                    }

                    break;
            }
        }
    };

    /**
     * Index 2 is the middle of the five dock columns and gets 56dp square; every other index gets
     * 46dp. Only the params object is changed, so a caller with a view that is already laid out
     * must set the params back, as the dock resize message does.
     */
    private void changeDockItemSize(int position, ViewGroup.LayoutParams layoutParams) {

        if (position == 2) {
            if (layoutParams != null) {
                layoutParams.width = DensityUtils.dp2px(mContext, 56f);
                layoutParams.height = DensityUtils.dp2px(mContext, 56f);
            }
        } else {
            if (layoutParams != null) {
                layoutParams.width = DensityUtils.dp2px(mContext, 46f);
                layoutParams.height = DensityUtils.dp2px(mContext, 46f);
            }
        }
    }

    /**
     * Above KITKAT this returns without sending unless this package is the system's default SMS
     * app. Otherwise it sends two messages to each quick contact: the text, then a location link
     * when a fix exists.
     */
    private void sendCareSms() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            String myPackageName = getPackageName();
            if (!myPackageName.equals(Telephony.Sms.getDefaultSmsPackage(mContext))) {
                return;
            }
        }

        // A user-saved message is used when one is stored; an empty stored value falls back to the
        // built-in string.
        String content = PreferenceUtils.getString(this, "sos_msg", "");

        if ("".equals(content)) {
            content = getString(R.string.sos_message);
        }
        sendSms(content);
        // The fix is converted by GpsCorrect into latlng[0] and latlng[1]. Each value is cut to
        // six decimals and put into a maps query link, so that it goes out as a second message.
        if (mLastLocation != null) {
            double[] latlng = new double[2];

            GpsCorrect.transform(mLastLocation.getLatitude(), mLastLocation.getLongitude(), latlng);
            content = "http://maps.google.com/maps?q=" + FormatUtils.get6decimalLocation(latlng[0]) + "," + FormatUtils.get6decimalLocation(latlng[1]);
            sendSms(content);
        }
    }

    /**
     * Each info entry is a String array with the number at index 1; entries with an empty number
     * are skipped, so one SMS goes to each set contact.
     */
    private void sendSms(String content) {
        List<String[]> infoList = mQuickContactView.getInfoList();
        for (int i = 0; i < infoList.size(); i++) {
            if (!TextUtils.isEmpty(infoList.get(i)[1])) {
                CommonUtils.sendSMS(this, infoList.get(i)[1], content);
            }
        }
    }

    /**
     * Registered for both time and date changes but acts only on time changes; date changes still
     * appear within the three-second timer refresh.
     */
    BroadcastReceiver mTimeChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (Intent.ACTION_TIME_CHANGED.equals(action)) {
                updateTime();
            }
        }
    };

    /**
     * Local broadcast sent when new weather is available; it is ignored while the service is
     * unbound, and initWeather catches up on the next resume.
     */
    BroadcastReceiver mWeatherUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.melverix.weather.update".equals(action)) {
                if (weatherService != null && isBinded) {
                    updateWeather(weatherService.getRecentWeatherData());
                }
            }

        }
    };

    /**
     * Posts to mHandler instead of sending inline, so the care SMS goes through the same
     * handleMessage path as other timed work.
     */
    BroadcastReceiver alarmTimeoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("alarmTimeoutReceiver", "alarmTimeoutReceiver come");
            if ("com.melverix.care.sms".equals(action)) {
                Log.i("alarmTimeoutReceiver", "alarmTimeoutReceiver got care sms");
                mHandler.sendEmptyMessage(MSG_SEND_CARE_SMS);
            }
        }
    };

    /**
     * Callbacks from AppSyncCall. Each one reloads the shared lists from the sync object and tells
     * the matching adapter what changed; header offsets are applied for the desktop.
     */
    private AppSyncCall.AppLoadListener mAppSyncCallListener = new AppSyncCall.AppLoadListener() {
        @Override
        public void startLoadApps() {

        }

        // The appList argument is not used; all three lists are read from the sync object. If it
        // has no desktop items yet, nothing changes and the spinner stays visible.
        @Override
        public void loadAppsCompleted(List<ApplicationInfo> appList) {
            if (mAppsSyncCallImplimentation.getAllDesktopItem() != null) {
                mLoadingProBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mDesktopItemList.clear();
                mDesktopItemList.addAll(mAppsSyncCallImplimentation.getAllDesktopItem());
                mHeadAndFooterAdapter.notifyDataSetChanged();
                mAllAppsGrid.setApps(mAppsSyncCallImplimentation.getAllApp());
                mDockItemList.clear();
                mDockItemList.addAll(mAppsSyncCallImplimentation.getAllDockItem());
                mDockAdapter.notifyDataSetChanged();
            }
        }

        // Refreshes the desktop and all-apps data but leaves the dock list as it is.
        @Override
        public void onAppListChanged() {
            if (mAppsSyncCallImplimentation != null && mAppsSyncCallImplimentation.getAllDesktopItem() != null) {
                mDesktopItemList.clear();

                mDesktopItemList.addAll(mAppsSyncCallImplimentation.getAllDesktopItem());
                mHeadAndFooterAdapter.notifyDataSetChanged();
                mAllAppsGrid.setApps(mAppsSyncCallImplimentation.getAllApp());

            }
        }

        // Positions from the sync object exclude headers. With two headers, a removal at item 3 is
        // reported to the wrapper as position 5.
        @Override
        public void onDesktopItemRemoved(int position) {
            mHeadAndFooterAdapter.notifyItemRemoved(mHeadAndFooterAdapter.getHeadersCount() + position);
            mDesktopItemList.clear();
            mDesktopItemList.addAll(mAppsSyncCallImplimentation.getAllDesktopItem());

        }

        @Override
        public void onDesktopItemAdded(int position) {
            mHeadAndFooterAdapter.notifyItemInserted(mHeadAndFooterAdapter.getHeadersCount() + position);
            mDesktopItemList.clear();
            mDesktopItemList.addAll(mAppsSyncCallImplimentation.getAllDesktopItem());
        }

        // Both ends are shifted by the header count: with two headers, a move from 0 to 4 becomes
        // 2 to 6 in the wrapper.
        @Override
        public void onDesktopItemMoved(int fromPosition, int toPosition) {
            int headerCount = mHeadAndFooterAdapter.getHeadersCount();
            mHeadAndFooterAdapter.notifyItemMoved(fromPosition + headerCount, toPosition + headerCount);
            mDesktopItemList.clear();
            mDesktopItemList.addAll(mAppsSyncCallImplimentation.getAllDesktopItem());

        }

        // Dock changes replace the whole list and redraw it; the delayed resize pass runs only on
        // move notifications.
        @Override
        public void onDockListChanged() {

            mDockItemList.clear();
            mDockItemList.addAll(mAppsSyncCallImplimentation.getAllDockItem());
            mDockAdapter.notifyDataSetChanged();
        }
    };

    /**
     * updateTime runs only when the system date format changed, including a change from unset
     * (null) to set and back. For example, a stored null and a current "dd-MM-yyyy" take the first
     * branch and refresh the clock.
     */
    public void switchDateFormat() {
        String currentDateFormat = getDateFormat();

        if (dateFormat == null && currentDateFormat != null) {
            dateFormat = currentDateFormat;
            updateTime();
        } else if (dateFormat != null && currentDateFormat == null) {
            dateFormat = currentDateFormat;
            updateTime();

        } else if (dateFormat != null && currentDateFormat != null && !dateFormat.equals(currentDateFormat)) {
            dateFormat = currentDateFormat;
            updateTime();
        }
    }

    /**
     * Order matters: the views must be bound before initData and initView use them, and initView
     * must create the header views before checkPermissions calls init on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.launcher);
        ButterKnife.bind(this);
        initData();
        initView();
        checkPermissions();
        mLocationGaode = new GetLocationGaode(this);

    }

    /**
     * Resolves the HOME intent to the default handler. A package of "android" means no default is
     * set, so no hint is shown. Only when another package is the default does the user get the
     * dialog offering to switch.
     */
    private void checkDefaultLauncher() {

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        PackageManager packageManager = getPackageManager();
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo.activityInfo == null) {
            Log.d(TAG, "resolveActivity--->activityInfo null");
        } else if (resolveInfo.activityInfo.packageName
                .equals("android")) {
            Log.d(TAG, "resolveActivity--->无默认设置");
        } else {
            Log.d(TAG, "默认桌面为：" + resolveInfo.activityInfo.packageName +
                    " ;" + resolveInfo.activityInfo.name);
            String currentHomePackage = resolveInfo.activityInfo.packageName;

            String myPackageName = getPackageName();

            if (!myPackageName.equals(currentHomePackage)) {
                setDefaultLauncherHint();
            }
        }

    }

    /**
     * Any dialog still showing is dismissed first, so repeated checks never stack two hint
     * dialogs.
     */
    private void setDefaultLauncherHint() {
        if (mSetDefaultLauncherDialog != null && mSetDefaultLauncherDialog.isShowing()) {
            mSetDefaultLauncherDialog.dismiss();
        }
        String content = getResources().getString(R.string.whichHomeApplicationNamed, DeviceUtils.getAppName(this));
        mSetDefaultLauncherDialog = new CommonDialog(this, R.style.MyDialog);
        mSetDefaultLauncherDialog.setContent(content);
        mSetDefaultLauncherDialog.setPositiveText(getResources().getString(R.string.dialog_positive_btn));
        mSetDefaultLauncherDialog.setNegativeText(getResources().getString(R.string.dialog_cancel_btn));
        mSetDefaultLauncherDialog.setListener(new CommonDialog.CommonDialogListener() {


            @Override
            public void onPositiveButtonClick() {
                chooseDefaultLauncher();
                mSetDefaultLauncherDialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick() {
                mSetDefaultLauncherDialog.dismiss();
            }

            @Override
            public void onContentAreaClick() {

            }
        });
        mSetDefaultLauncherDialog.show();

    }

    /**
     * FakeHome is enabled only while the HOME intent is started, so that two home activities exist
     * when it resolves. It is then disabled again, with DONT_KILL_APP keeping this process alive
     * through both changes.
     */
    private void chooseDefaultLauncher() {
        PackageManager p = getPackageManager();
        ComponentName cN = new ComponentName(this, FakeHome.class);
        p.setComponentEnabledSetting(cN, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        Intent selector = new Intent(Intent.ACTION_MAIN);
        selector.addCategory(Intent.CATEGORY_HOME);
        this.startActivity(selector);

        p.setComponentEnabledSetting(cN, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

    }

    /**
     * Header init and the default-home check run only when all eight permissions are granted;
     * otherwise all eight are requested together under code 101.
     */
    private void checkPermissions() {
        if (android.support.v4.content.PermissionChecker.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == android.support.v4.content.PermissionChecker.PERMISSION_GRANTED
                && android.support.v4.content.PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_SMS) == android.support.v4.content.PermissionChecker.PERMISSION_GRANTED
                && android.support.v4.content.PermissionChecker.checkSelfPermission(this, Manifest.permission.SEND_SMS) == android.support.v4.content.PermissionChecker.PERMISSION_GRANTED
                && android.support.v4.content.PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == android.support.v4.content.PermissionChecker.PERMISSION_GRANTED
                && android.support.v4.content.PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.support.v4.content.PermissionChecker.PERMISSION_GRANTED
                && android.support.v4.content.PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == android.support.v4.content.PermissionChecker.PERMISSION_GRANTED
                && android.support.v4.content.PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == android.support.v4.content.PermissionChecker.PERMISSION_GRANTED
                && android.support.v4.content.PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == android.support.v4.content.PermissionChecker.PERMISSION_GRANTED) {
            mQuickContactView.init();
            mNotificationPanelView.init();
            checkDefaultLauncher();
        } else {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_SMS,
                    Manifest.permission.SEND_SMS,
                    Manifest.permission.WRITE_CONTACTS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO}, 101);
        }
    }

    /**
     * Code 101 succeeds only with exactly eight results, all granted; an empty array from a
     * cancelled request or any denial finishes the activity. The granted path also initialises the
     * messaging singletons and wakes the MMS service, which the path where permissions were
     * already granted does not do here.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        if (requestCode == 101) {
            if (grantResults.length == 8
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED
                    && grantResults[3] == PackageManager.PERMISSION_GRANTED
                    && grantResults[4] == PackageManager.PERMISSION_GRANTED
                    && grantResults[5] == PackageManager.PERMISSION_GRANTED
                    && grantResults[6] == PackageManager.PERMISSION_GRANTED
                    && grantResults[7] == PackageManager.PERMISSION_GRANTED) {
                mQuickContactView.init();
                mNotificationPanelView.init();
                MmsConfig.init(LauncherApplication.getApplication());
                Contact.init(LauncherApplication.getApplication());
                DraftCache.init(LauncherApplication.getApplication());
                Conversation.init(LauncherApplication.getApplication());
                DownloadManager.init(LauncherApplication.getApplication());
                LayoutManager.init(LauncherApplication.getApplication());
                NotificationManager.init(LauncherApplication.getApplication());
                MmsSystemEventReceiver.wakeUpService(this);
                checkDefaultLauncher();
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                finish();
            }
        } else {
            // Results for other request codes go to the superclass unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts as "default", so setViewSkin recolours only when the stored theme differs from the
     * last one applied; with "default" stored, the first call skips recolouring.
     */
    String currentTheme = "default";

    /**
     * Theme colours are looked up by resource name through CommonUtils. Both adapters are redrawn
     * so their items pick up the new colours, and the all-apps background is reapplied on every
     * call.
     */
    public void setViewSkin() {


        if (!PreferenceUtils.getString(this, "current_theme", "default").equals(currentTheme)) {
            currentTheme = PreferenceUtils.getString(this, "current_theme", "default");

            CommonUtils.setViewBackgroundColorRes(this, rootView, "launcher_bg_color");
            CommonUtils.setTextViewColorRes(this, mTempTv, "common_text_color");
            CommonUtils.setTextViewColorRes(this, mDateTv, "common_text_color");
            CommonUtils.setTextViewColorRes(this, mWeekTv, "common_text_color");
            CommonUtils.setTextViewColorRes(this, mTimeTv, "common_text_color");
            CommonUtils.setTextViewColorRes(this, mTempRangeTv, "common_text_color");

            CommonUtils.setViewBackgroundColorRes(this, mHeaderBarLl, "common_bg_color");

            CommonUtils.setViewBackgroundColorRes(this, mQuickContactView, "common_bg_color");
            CommonUtils.setViewBackgroundColorRes(this, mBottomAreaRl, "common_bg_color");

            mHeadAndFooterAdapter.notifyDataSetChanged();
            mDockAdapter.notifyDataSetChanged();
        }
        CommonUtils.setViewBackgroundColorRes(mContext, (View) mAllAppsGrid, "launcher_bg_color");

    }

    /**
     * Holds the unit last used for a query. switchTemptype updates it only when the service is
     * bound, so a change made while unbound is retried on the next resume.
     */
    String tempType = "";

    public void switchTemptype() {

        String currentType = PreferenceUtils.getString(this, "tempType", "metric");
        if (!currentType.equals(tempType)) {
            if (weatherService != null && isBinded) {
                weatherService.startQueryWeather(mLastLocation);
                tempType = currentType;
            }
        }
    }

    /**
     * Public but called from onCreate; it registers two global receivers, one local receiver and a
     * service binding, which onDestroy releases.
     */
    public void initData() {

        mDesktopItemList = new ArrayList<>();
        mDockItemList = new ArrayList<>();

        week = getResources().getStringArray(R.array.week_en);
        tempType = PreferenceUtils.getString(this, "tempType", "metric");

        // time
        dateFormat = getDateFormat();

        // Resource ids are resolved once by name; getIdentifier returns 0 for a name with no
        // matching drawable.
        openWeatherIconsName = getResources().getStringArray(R.array.weather_icon_array);
        if (openWeatherIconsName != null) {
            openWeatherIconsId = new Integer[openWeatherIconsName.length];
            openWeatherIconsIdForLocker = new Integer[openWeatherIconsName.length];
            for (int i = 0; i < openWeatherIconsName.length; i++) {
                openWeatherIconsId[i] = getResources().getIdentifier(openWeatherIconsName[i], "drawable", getPackageName());
                openWeatherIconsIdForLocker[i] = getResources().getIdentifier(openWeatherIconsName[i] + "c", "drawable", getPackageName());
            }
        }

        // First tick immediately, then every 3000 ms on the timer thread; the task only posts
        // MSG_UPDATETIME, so no view is touched off the main thread.
        mTimer = new Timer();
        mTimer.schedule(mTimeUpdateTask, 0, 3000);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(mTimeChangedReceiver, filter);

        IntentFilter careSmsFilter = new IntentFilter();
        careSmsFilter.addAction("com.melverix.care.sms");
        registerReceiver(alarmTimeoutReceiver, careSmsFilter);


        IntentFilter weatherUpdateFilter = new IntentFilter();
        weatherUpdateFilter.addAction("com.melverix.weather.update");
        mLocalBroadcastManager.registerReceiver(mWeatherUpdateReceiver, weatherUpdateFilter);

        // Creates the billing singleton early; ContinueWork later calls checkLicense and onDestroy
        // calls release.
        IabManager.getInstance();

        Intent serviceIntent = new Intent(this, WeatherService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the connection callback
        // arrives later on the main thread.
        bindService(serviceIntent, mWeatherConnection, Context.BIND_AUTO_CREATE);

        // mAppSyncCallListener touches adapters built in initView, so its callbacks must not
        // arrive before initView runs.
        mAppsSyncCallImplimentation = new AppSyncCall(this, mAppSyncCallListener);

    }

    /**
     * Builds the dock and desktop grids with their adapters, click handlers, drag-dismiss touch
     * listeners and item touch helpers.
     */
    private void initView() {

        // Created with null attributes because they become adapter headers rather than layout
        // children.
        mQuickContactView = new QuickContactView(this, null);

        mNotificationPanelView = new NotificationPanelView(this, null);

        mNotificationPanelView.setLauncher(this);

        mAllAppsGrid = (AllAppsView) findViewById(R.id.all_apps_view);
        mAllAppsGrid.setLauncher(this);

        mWeatherAreaLl.setOnClickListener(this);
        // Not clickable until updateWeatherView shows data; updateWeather turns it off again when
        // data is missing.
        mWeatherAreaLl.setClickable(false);

        mDateAreaLl.setOnClickListener(this);
        mDateTv.setText(getDate());
        mWeekTv.setText(getWeek());

        // Threshold in pixels for how far a finger must drag before an open item menu is
        // dismissed.
        final int threshold = DensityUtils.dp2px(this, 10);

        // An item with null itemInfo shows only the add button. Items of type 1001 get the theme
        // fill behind the icon and all others a transparent fill. The size comes from the position
        // so the middle slot stays larger.
        mDockAdapter = new CommonAdapter<DockItem>(this, R.layout.layout_dock_item, mDockItemList) {
            @Override
            protected void convert(ViewHolder holder, DockItem dockItem, int position) {
                CircleImageView dockImgIv = (CircleImageView) holder.getView(R.id.imgBtn_dock_item);
                CircleImageView addImgIv = (CircleImageView) holder.getView(R.id.imgBtn_add_dock_item);
                RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl_dock_item);
                ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();


                if (dockItem.itemInfo == null) {
                    addImgIv.setVisibility(View.VISIBLE);
                    dockImgIv.setVisibility(View.GONE);
                } else {
                    addImgIv.setVisibility(View.GONE);
                    dockImgIv.setVisibility(View.VISIBLE);
                    dockImgIv.setImageBitmap(dockItem.itemInfo.icon);

                }

                dockImgIv.setBorderWidth(DensityUtils.dp2px(mContext, 1));
                dockImgIv.setBorderColor(Color.WHITE);

                if (dockItem.itemType == 1001) {

                    CommonUtils.setFillColorRes(mContext, dockImgIv, "common_bg_color");
                } else {
                    dockImgIv.setFillColor(Color.TRANSPARENT);
                }
                CommonUtils.setFillColorRes(mContext, addImgIv, "common_bg_color");
                changeDockItemSize(position, layoutParams);
            }
        };

        // Earlier pending resize messages are removed, so a burst of moves within 150 ms produces
        // a single resize pass.
        mDockAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {

                mHandler.removeMessages(MSG_UPDATE_DOCK);
                mHandler.sendEmptyMessageDelayed(MSG_UPDATE_DOCK, 150);

            }
        });

        // itemInfo with no intent is a built-in entry, run by its key through startSpecialWidget,
        // or opens the add dialog when the key is empty. A null itemInfo always opens the add
        // dialog for that slot, and anything else launches its intent.
        mDockAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                DockItem dockItem = mDockItemList.get(position);

                if (dockItem != null) {
                    if (dockItem.itemInfo != null && dockItem.itemInfo.intent == null) {
                        if (TextUtils.isEmpty(dockItem.key)) {
                            new AddDockItemDialog(Launcher.this, dockItem.position).show();
                        } else {
                            startSpecialWidget(dockItem.key);

                        }
                    } else if (dockItem.itemInfo == null) {
                        new AddDockItemDialog(Launcher.this, dockItem.position).show();
                    } else {

                        startActivitySafely(dockItem.itemInfo.intent);
                    }

                }
            }

            // Returning false leaves the event unconsumed, so the item touch helper can still
            // start a drag after the menu opens.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                DockItem dockItem = mDockItemList.get(position);

                if (dockItem != null) {
                    mDockMenuDialog = new DockMenuDialog(Launcher.this);
                    mDockMenuDialog.createMenuDialog(view, dockItem, Launcher.this);

                }

                return false;
            }
        });
        // The first MOVE records the origin, using 0 as "not set". Once the finger is at least
        // threshold away on either axis the dock menu closes; with a threshold of 20 px, a move
        // from rawX 100 to 121 closes it. UP clears the origin. Returning false keeps normal
        // scrolling.
        mDockRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = MotionEventCompat.getActionMasked(motionEvent);

                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        if (lastX == 0 || lastY == 0) {
                            lastX = motionEvent.getRawX();
                            lastY = motionEvent.getRawY();
                        }

                        if (Math.abs(motionEvent.getRawX() - lastX) >= threshold || Math.abs(motionEvent.getRawY() - lastY) >= threshold) {
                            if (mDockMenuDialog != null && mDockMenuDialog.isShowing()) {
                                mDockMenuDialog.dismiss();
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        lastX = 0;
                        lastY = 0;
                        break;



                    default:
                        break;
                }

                return false;
            }

        });

        // Five columns, matching the five dock slots that changeDockItemSize sizes around index 2.
        mDockRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mDockRecyclerView.setAdapter(mDockAdapter);
        // The dock helper gets the sync object so drags can reorder the stored dock.
        mItemTouchHelper = new ItemTouchHelper(new DockItemTouchCallback(mAppsSyncCallImplimentation, mDockAdapter));
        mItemTouchHelper.attachToRecyclerView(mDockRecyclerView);

        // desktop
        mAdapter = new DesktopItemAdapter(this, mDesktopItemList);
        // Headers are added in this order, so the quick contact view is adapter position 0 and the
        // notification panel is position 1.
        mHeadAndFooterAdapter = new HeaderAndFooterWrapper(mAdapter);
        mHeadAndFooterAdapter.addHeaderView(mQuickContactView);
        mHeadAndFooterAdapter.addHeaderView(mNotificationPanelView);
        mNotificationPanelView.setVisibility(View.GONE);

        // Desktop items are laid out three per row below the header views.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new DividerDesktopItemDecoration(this));
        mRecyclerView.setAdapter(mHeadAndFooterAdapter);

        // Replaces the dock helper in the shared field; it is attached at the end of initView
        // after the listeners are set.
        mItemTouchHelper = new ItemTouchHelper(new DesktopItemTouchCallback(mAppsSyncCallImplimentation, mHeadAndFooterAdapter));

        // Subtracting the header count maps the adapter position to the list index: with two
        // headers, position 5 is item 3. Header taps give a negative index and are ignored. Type
        // 1001 without an intent runs the special widget named by its id; type 1000 launches only
        // when it has an intent.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                int index = position - mHeadAndFooterAdapter.getHeadersCount();

                if (index >= 0) {
                    ItemInfo itemInfo = mDesktopItemList.get(position - mHeadAndFooterAdapter.getHeadersCount());
                    if (itemInfo.itemType == 1001) {
                        if (itemInfo.intent != null) {
                            startActivitySafely(itemInfo.intent);
                        } else {
                            startSpecialWidget(itemInfo.id);

                        }
                    } else if (itemInfo.itemType == 1000) {
                        if (itemInfo.intent != null) {
                            startActivitySafely(itemInfo.intent);
                        }
                    }

                }

            }

            // The add and apps entries are matched by comparing the id with the hash of their flag
            // names and get no press menu; any other item opens the press image view in the
            // all-apps grid.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                ItemInfo itemInfo = mDesktopItemList.get(position - mHeadAndFooterAdapter.getHeadersCount());
                if (itemInfo != null && !itemInfo.id.equals(EncryptUtils.encryptToMD5("add_flag")) && !itemInfo.id.equals(EncryptUtils.encryptToMD5("apps_flag"))) {
                    ((AllApps2D) mAllAppsGrid).createPressImageView(view, mDesktopItemList.get(position - mHeadAndFooterAdapter.getHeadersCount()));
                }
                return false;
            }
        });

        // Same drag rule as the dock, sharing lastX and lastY, but here it closes the app menu in
        // the all-apps view.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = MotionEventCompat.getActionMasked(motionEvent);

                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        if (lastX == 0 || lastY == 0) {
                            lastX = motionEvent.getRawX();
                            lastY = motionEvent.getRawY();
                        }

                        if (Math.abs(motionEvent.getRawX() - lastX) >= threshold || Math.abs(motionEvent.getRawY() - lastY) >= threshold) {

                            ((AllApps2D) mAllAppsGrid).dismissAppMenu();
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        lastX = 0;
                        lastY = 0;
                        break;



                    default:
                        break;
                }

                return false;
            }

        });
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Keys are compared with hashes computed from fixed flag names on each call; a key that
     * matches none does nothing.
     */
    private void startSpecialWidget(String key) {
        if (key.equals(EncryptUtils.encryptToMD5("apps_flag"))) {
            showAllApps(true);
        } else if (key.equals(EncryptUtils.encryptToMD5("my_number_flag"))) {
            showMyNumberDialog();
        } else if (key.equals(EncryptUtils.encryptToMD5("add_flag"))) {
            new AddDesktopItemDialog(this).show();
        } else if (key.equals(EncryptUtils.encryptToMD5("clock_flag"))) {
            startAlarmClock();
        } else if (key.equals(EncryptUtils.encryptToMD5("sos_flag"))) {
            SOS();
        }
    }

    /**
     * Reloads the quick contacts only when the stored flag is true; the flag is not cleared here.
     */
    private void updateQuickContact() {
        boolean updateFlag = PreferenceUtils.getBoolean(this, "upate_quicl_contact", false);
        if (updateFlag) {
            mQuickContactView.initQuickContact();
        }
    }

    /**
     * A new location fix is requested only when none is running and the last one is more than
     * 3600000 ms (one hour) old. A stamp at 10:00:00 skips a resume at 10:59 but allows one at
     * 11:00:01.
     */
    private void ContinueWork() {

        initWeather();
        long curTime = System.currentTimeMillis();
        long lastLocationTime = PreferenceUtils.getLong(this, "last_location_time", 0);
        if (!mLocationGaode.isLocationing() && (curTime - lastLocationTime) > 3600000L) {
            mLocationGaode.registerLisener(localListener);
            mLocationGaode.setOnceLocation();
        }
        setViewSkin();

        updateQuickContact();

        switchTemptype();

        switchDateFormat();
        // Runs on every resume, so the license check repeats each time the home screen returns.
        IabManager.getInstance().checkLicense();

    }

    /**
     * Shows cached weather only when the service is bound; before the first connection,
     * onServiceConnected does this instead.
     */
    private void initWeather() {
        if (weatherService != null && isBinded) {
            updateWeather(weatherService.getRecentWeatherData());
        }

    }

    /**
     * Runs the refresh work on every return to the home screen, then checks whether the rating
     * prompt is due.
     */
    @Override
    protected void onResume() {
        super.onResume();

        ContinueWork();
        checkShowCommentDialog();
    }

    /**
     * The first call stores the current time. The first prompt comes more than 7200000 ms (two
     * hours) later. The second comes more than 259200000 ms (three days) after the first prompt,
     * or after "Later", which moves the stored time. The prompts stop after two showings or once
     * rated.
     */
    void checkShowCommentDialog() {
        boolean isRated = PreferenceUtils.getBoolean(this, "is_rate");
        long showTime = PreferenceUtils.getLong(this, "show_rate_dialog_time", 0);
        if (showTime == 0) {
            showTime = System.currentTimeMillis();
            PreferenceUtils.putLong(this, "show_rate_dialog_time", showTime);
        }
        int showTimes = PreferenceUtils.getInt(this, "show_rate_dialog_times", 0);
        if (!isRated && showTimes < 2) {
            long currentTime = System.currentTimeMillis();

            if (showTimes == 0) {
                if (currentTime - showTime > 7200000L) {
                    showCommentDialog();
                    showTimes++;
                    PreferenceUtils.putLong(this, "show_rate_dialog_time", currentTime);
                    PreferenceUtils.putInt(this, "show_rate_dialog_times", showTimes);
                }
            } else if (showTimes == 1) {
                if (currentTime - showTime > 259200000L) {
                    showCommentDialog();
                    showTimes++;
                    PreferenceUtils.putInt(this, "show_rate_dialog_times", showTimes);
                }
            }
        }

    }

    /**
     * When location is off, the settings prompt appears at most once every 259200000 ms (three
     * days); the stamp is stored at the moment the dialog is shown.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (!CommonUtils.isLocationEnabled(this)) {
            long lastShowTime = PreferenceUtils.getLong(this, "show_location_dialog_time", 0);
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastShowTime) > 259200000L) {
                showSetLocationSourceDialog(getString(R.string.set_location_source));
                PreferenceUtils.putLong(this, "show_location_dialog_time", currentTime);
            }
        }

    }


    /**
     * Returns null when the system has no date format set; getDate and switchDateFormat both
     * handle that.
     */
    private String getDateFormat() {
        return Settings.System.getString(getContentResolver(),
                Settings.System.DATE_FORMAT);
    }

    /**
     * Falls back to "dd/MM" when the system pattern is null or empty, or when SimpleDateFormat
     * rejects it as invalid.
     */
    public String getDate() {
        Date now = new Date();
        SimpleDateFormat temp;
        String format = getDateFormat();
        if (format == null || "".equals(format)) {
            temp = new SimpleDateFormat("dd/MM");
        } else {
            try {
                temp = new SimpleDateFormat(format);
            } catch (Exception e) {
                temp = new SimpleDateFormat("dd/MM");
            }
        }

        return temp.format(now);
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so week[0] must be Sunday; Wednesday is 4
     * and reads week[3]. The range check returns null instead of indexing outside the array.
     */
    public String getWeek() {
        Calendar calendar = Calendar.getInstance();
        int dayIndex = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayIndex < 1 || dayIndex > 7) {
            return null;
        }
        return week[dayIndex - 1];
    }


    /**
     * Cancelled in onDestroy; a cancelled Timer cannot be rescheduled, so a new activity instance
     * creates its own.
     */
    Timer mTimer;
    private TimerTask mTimeUpdateTask = new TimerTask() {
        public void run() {
            Message msg = new Message();
            msg.what = MSG_UPDATETIME;
            mHandler.sendMessage(msg);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

        Log.d(TAG, "onPause ================");

    }

    /**
     * Every receiver, listener, service binding and helper set up in initData and onCreate is
     * released here, so each registration added there needs a matching release here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }

        mLocationGaode.unRegisterListener(localListener);
        mLocationGaode.stopLocation();
        unregisterReceiver(mTimeChangedReceiver);
        unregisterReceiver(alarmTimeoutReceiver);
        mLocalBroadcastManager.unregisterReceiver(mWeatherUpdateReceiver);
        mQuickContactView.release();
        mNotificationPanelView.release();
        IabManager.getInstance().release();
        unbindService(mWeatherConnection);
        if (mAppsSyncCallImplimentation != null) {
            mAppsSyncCallImplimentation.onDestroy();
        }
    }

    /**
     * From Android M, opening the alarm clock needs the write-settings permission. Without it, the
     * app's page in the write-settings screen opens with request code 200 and the clock is not
     * started; the user must tap again after granting.
     */
    private void startAlarmClock() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                // 有了权限，具体的动作
                Intent alarmIntent = new Intent(this, AlarmClock.class);
                startActivitySafely(alarmIntent);

            } else {
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 200);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        } else {
            Intent alarmIntent = new Intent(this, AlarmClock.class);
            startActivitySafely(alarmIntent);
        }
    }

    /**
     * Only the date and weather areas are wired to this listener; other ids fall through with no
     * action.
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_date_area: {

                Intent dateIntent = new Intent(this, calendar.class);
                startActivitySafely(dateIntent);
                break;
            }
            case R.id.ll_weather_area: {
                Intent weatherIntent = new Intent(this, WeatherActivity.class);
                startActivitySafely(weatherIntent);
                break;
            }
        }
    }


    /**
     * Called every three seconds and on time changes. It also rewrites the week and date, so a day
     * change shows within one timer tick.
     */
    private void updateTime() {

        Calendar now = Calendar.getInstance();
        CharSequence timeFormat = FormatUtils.getTimeText(this);
        SimpleDateFormat fmt;

        // An empty result from getTimeText selects the 24-hour "HH:mm" pattern; any other value
        // selects 12-hour "hh:mm" without an AM/PM marker.
        if (("").equals(timeFormat)) {
            fmt = new SimpleDateFormat("HH:mm");
        } else {
            fmt = new SimpleDateFormat("hh:mm");
        }

        CharSequence sysTimeStr = fmt.format(now.getTime());
        mTimeTv.setText(sysTimeStr);
        mWeekTv.setText(getWeek());
        mDateTv.setText(getDate());
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Null until the first fix. sendCareSms skips the location message while it is null, but
     * weather queries are started with it anyway.
     */
    private Location mLastLocation = null;
    AppSyncCall mAppsSyncCallImplimentation;

    /**
     * Every fix is stored, and a weather query for it is started only when the service is bound.
     */
    public void updateLocation(Location l) {
        mLastLocation = l;

        if (weatherService != null && isBinded) {
            weatherService.startQueryWeather(l);
        }
    }

    public void zoomed(float zoom) {
    }

    /**
     * Zoom 1.0 opens the grid. The app list is passed back as a fresh copy, so the grid receives a
     * new list object holding the same apps.
     */
    public void showAllApps(boolean animated) {
        mAllAppsGrid.zoom(1.0f, animated);
        ((View) mAllAppsGrid).setFocusable(true);
        ((View) mAllAppsGrid).requestFocus();
        ArrayList<ApplicationInfo> appList = new ArrayList<>();

        appList.addAll(mAllAppsGrid.getApps());
        mAllAppsGrid.setApps(appList);

    }

    /**
     * Zoom 0.0 closes the grid, and focus is released only when the grid was visible.
     */
    void closeAllApps(boolean animated) {
        if (mAllAppsGrid.isVisible()) {
            mAllAppsGrid.zoom(0.0f, animated);
            ((View) mAllAppsGrid).setFocusable(false);
        }

    }

    /**
     * Above HONEYCOMB, setFlags replaces any flags already on the intent with NEW_TASK and
     * CLEAR_TASK; older releases add NEW_TASK only. The intent passed in is changed in place,
     * including intents held by desktop and dock items. A missing activity or a SecurityException
     * shows a toast instead of crashing.
     */
    void startActivitySafely(Intent intent) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.activity_not_found,
                    Toast.LENGTH_SHORT).show();
        } catch (SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * dialog is shared by the number, contact and rating dialogs, and each dismisses the one
     * showing before replacing it, so at most one of them is visible. locDialog is kept separate.
     */
    private CommonDialog dialog;
    CommonDialog locDialog;

    /**
     * At least one quick contact must be set, or the user is sent to set one up instead. The
     * static flag blocks a second launch while one is already in progress.
     */
    public void SOS() {

        if (!isCallingSos) {
            Boolean[] setArray = mQuickContactView.getQuickContactIsSet();
            boolean isSet = false;
            for (Boolean set : setArray) {
                if (set) {
                    isSet = true;
                    break;
                }
            }
            if (!isSet) {
                showContactDialog(getString(R.string.set_quick_contact_prompt));
                return;
            }

            isCallingSos = true;
            final Intent sosIntent = new Intent(this, SosActivity.class);
            startActivitySafely(sosIntent);
        }
    }

    /**
     * Not cancelable, so the user must choose a button; the positive button opens the system
     * location settings with request code 0.
     */
    public void showSetLocationSourceDialog(String content) {

        if (locDialog != null && locDialog.isShowing()) {
            locDialog.dismiss();
        }
        locDialog = new CommonDialog(this, R.style.MyDialog);
        locDialog.setContent(content);
        locDialog.setCancelable(false);
        locDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);

                locDialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick() {
                locDialog.dismiss();
            }

            @Override
            public void onContentAreaClick() {

            }
        });
        locDialog.show();
    }

    /**
     * With a stored number, the dialog only displays it, with no buttons, and any tap closes it.
     * Without one, it shows a single-line numeric entry and saves only non-empty input on the
     * positive button.
     */
    public void showMyNumberDialog() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        String content = PreferenceUtils.getString(this, "my_number", "");

        dialog = new CommonDialog(this, R.style.MyDialog);
        if (!content.equals("")) {
            dialog.setTitleVisible(View.VISIBLE);
            dialog.setTitleText(getResources().getString(R.string.my_phone_number_title));
            dialog.setContent(content);
            dialog.setPositiveVisible(false);
            dialog.setNegativeVisible(false);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);


            dialog.setListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onPositiveButtonClick() {
                    dialog.dismiss();
                }

                @Override
                public void onNegativeButtonClick() {
                    dialog.dismiss();
                }

                @Override
                public void onContentAreaClick() {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.setContentViewVisible(false);
            dialog.setTitleVisible(View.VISIBLE);
            dialog.setCancelable(true);
            dialog.setEditTextInputStyle(InputType.TYPE_CLASS_NUMBER);
            dialog.setEditTextLines(1);
            dialog.setPositiveText(getResources().getString(R.string.yes));
            dialog.setNegativeText(getResources().getString(R.string.no));
            dialog.setTitleText(getResources().getString(R.string.my_phone_number_title));
            dialog.setEntryVisible(View.VISIBLE);
            dialog.setEntryHint(getResources().getString(R.string.my_phone_number_hint));
            dialog.setListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onPositiveButtonClick() {
                    String msg = dialog.getEntryContent();
                    if (msg != null && !"".equals(msg)) {
                        PreferenceUtils.putString(Launcher.this, "my_number", dialog.getEntryContent());
                    }

                    dialog.dismiss();
                }

                @Override
                public void onNegativeButtonClick() {
                    dialog.dismiss();
                }

                @Override
                public void onContentAreaClick() {

                }
            });
        }
        dialog.show();

    }

    /**
     * The positive button opens the quick contact editor with an extra choosing the first contact
     * slot.
     */
    void showContactDialog(String content) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonDialog(this, R.style.MyDialog);
        dialog.setContent(content);
        dialog.setPositiveText(getResources().getString(R.string.yes));
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                Intent intent = new Intent(Launcher.this, QuickContactEditorActivity.class);
                intent.putExtra("quick_flag", "quick_contact_one");

                startActivity(intent);
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick() {
                dialog.dismiss();
            }

            @Override
            public void onContentAreaClick() {

            }
        });
        dialog.show();
    }

    /**
     * The positive button marks the app as rated even when no store app can open the link, so the
     * prompt never returns. "Later" stores the current time so the three-day wait restarts.
     */
    void showCommentDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        String content = getResources().getString(R.string.AskRateNow);
        dialog = new CommonDialog(this, R.style.MyDialog);
        dialog.setContent(content);
        dialog.setPositiveText(getResources().getString(R.string.Rate));
        dialog.setNegativeText(getResources().getString(R.string.Later));
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.melverix.launcher"));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PreferenceUtils.putBoolean(Launcher.this, "is_rate", true);
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick() {
                dialog.dismiss();
                PreferenceUtils.putLong(Launcher.this, "show_rate_dialog_time", System.currentTimeMillis());
            }

            @Override
            public void onContentAreaClick() {

            }
        });
        dialog.show();
    }

    /**
     * Back goes only to the all-apps view; super is never called, so back never closes the
     * launcher.
     */
    @Override
    public void onBackPressed() {
        ((AllApps2D) mAllAppsGrid).onBackPressed();
    }

    /**
     * Uses only the first day in the list and the first two characters of its symbol. Temperatures
     * are parsed as doubles and rounded, so "12.6" becomes 13 and "-0.4" becomes 0. With no data,
     * the views and the shared info are cleared and the weather area is no longer clickable.
     */
    private void updateWeather(WeatherData weatherData) {
        if (weatherData != null && weatherData.getWeatherList().size() != 0) {
            DayWeather today = weatherData.getWeatherList().get(0);
            String iconSymbol = today.getSymbol().substring(0, 2);

            int temp = (int) Math.round(Double.parseDouble(today.getTempCur()));
            int maxTemp = (int) Math.round(Double.parseDouble(today.getTempMax()));
            int minTemp = (int) Math.round(Double.parseDouble(today.getTempMin()));

            updateWeatherView(iconSymbol, temp, minTemp, maxTemp);

        } else {
            mWeatherSymbolIv.setImageDrawable(null);
            mTempTv.setText("");
            mTempRangeTv.setText("");
            LauncherApplication.getApplication().getmInfo().setTemp("");
            LauncherApplication.getApplication().getmInfo().setWeatherIcon(0);
            // The shared info object and its listeners are updated here as well as the views, so
            // other screens also drop the old weather.
            LauncherApplication.getApplication().updateListeners();
            mHeaderBarLl.setClickable(false);
            mWeatherAreaLl.setClickable(false);

        }
    }

    /**
     * The first icon name containing the two-character symbol wins; its "c" drawable is shown and
     * both id arrays are copied into the shared info. If no name matches, the icon shown stays as
     * it was. The range reads min, symbol, dash, max, symbol, so 8 and 15 give "8°-15°" when the
     * symbol is a degree sign.
     */
    public void updateWeatherView(String iconSymbol, int temp, int minTemp, int maxTemp) {

        for (int i = 0; i < openWeatherIconsName.length; i++) {
            if (openWeatherIconsName[i].contains(iconSymbol)) {
                int resID = getResources().getIdentifier(openWeatherIconsName[i] + "c", "drawable", getPackageName());
                mWeatherSymbolIv.setImageDrawable(getResources().getDrawable(resID));
                LauncherApplication.getApplication().getmInfo().setWeatherIcon(openWeatherIconsId[i]);
                LauncherApplication.getApplication().getmInfo().setLockerWeatherIcon(openWeatherIconsIdForLocker[i]);
                break;
            }
        }
        mTempTv.setText(temp + getResources().getString(R.string.temp_symbol));
        mTempRangeTv.setText(minTemp + getResources().getString(R.string.temp_symbol) + "-" + maxTemp + getResources().getString(R.string.temp_symbol));
        // The shared info takes the text from the view, so it always carries the unit symbol.
        LauncherApplication.getApplication().getmInfo().setTemp(mTempTv.getText());
        LauncherApplication.getApplication().updateListeners();

        mHeaderBarLl.setClickable(true);
        mWeatherAreaLl.setClickable(true);
    }

    /**
     * Every result, including the write-settings and location-settings screens, is forwarded to
     * the billing manager, which handles its own request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("onActivityResult", "**********" + requestCode + " " + resultCode + " ");
        IabManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Drag origin shared by the dock and desktop touch listeners; 0 means unset and is restored on
     * ACTION_UP.
     */
    float lastX;
    float lastY;
    private DockMenuDialog mDockMenuDialog;


    /**
     * Only asks the sync object to remove the item; the desktop refresh comes back through
     * onDesktopItemRemoved.
     */
    public void removeDesktopItem(ItemInfo itemInfo) {
        mAppsSyncCallImplimentation.removeDesktopItem(itemInfo);

    }
    /**
     * Unlike desktop removal, the dock is redrawn at once after the sync object removes the item.
     */
    public void removeDockItem(DockItem dockItem) {
        mAppsSyncCallImplimentation.removeDockItem(dockItem);
        mDockAdapter.notifyDataSetChanged();

    }
}
