/*
 * Settings screen for the launcher. onCreate wires every row to the single onClick dispatcher and
 * loads the temperature and lock toggles from the shared "launcher.preference" file. It then
 * registers a Wi-Fi state receiver and builds the handler that receives promotion results.
 * onResume repaints the background when the stored theme changes and resyncs the Wi-Fi switch. Two
 * entry dialogs save the SOS text and the user's number to the same preferences. The license row
 * is hidden for pro users, either at start or after a purchase callback.
 */
package com.melverix.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melverix.about.About;
import com.melverix.billing.util.IabManager;
import com.melverix.launcher.LauncherApplication;
import com.melverix.launcher.R;
import com.melverix.util.CommonDialog;
import com.melverix.util.CommonUtils;
import com.melverix.util.MelverixDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Also implements setpromocode.Listener, so results can be routed to it through
 * onPromodeCodeResult.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener, setpromocode.Listener {
	private ImageButton goBackBtn;
	private View set_theme;

	private View set_lock;
	private CheckBox cb_lock;
	private ImageButton wifiConfig;
	private Context mContext;
	private View div_line;

    private View div_line00;
    private View div_line01;
    private View div_line02;
    private View div_line03;
    private View div_line05;
    private View div_line07;
    private View div_line08;
    private View div_line09;

	private View set_wifi_div_line;
	private View set_theme_div_line;

	private TextView set_hot_contacts_text;
    private TextView set_my_number_text;
    private TextView setWiFi_text;
    private TextView set_sos_text;
    private TextView set_ShareApp_text;
    private TextView set_aboutus_text;
    private TextView set_lock_text;
    private TextView set_theme_text;
    private TextView set_system_text;

    private View set_buy_license_key;
	private View set_hot_contacts;
    private View set_my_number;
	private View set_temp_type;
	private View setWiFi;
    private View set_sos;
    private View set_ShareApp;
	private View set_aboutus;
    private View set_promocode;
	private TextView mBugLicenseKeyTv;
	private CheckBox cb_temp;
	private CheckBox wifiSwitch;
    private View set_system;
	/**
	 * Shared with promotion and PasswordConfirmListener; keys used here are tempType, show_lock,
	 * sos_msg, my_number and current_theme.
	 */
	SharedPreferences sPre;
	/**
	 * One field serves both entry dialogs, so opening either one replaces the reference held by
	 * the other.
	 */
	CommonDialog dialog;
	/**
	 * Package-visible so VedialogDismissListener can close it; onStop also dismisses it if it is
	 * showing.
	 */
	CommonDialog vedialog;
	/**
	 * Starts empty so the first setViewSkin call sees a difference and paints the background,
	 * unless the stored theme name is itself empty.
	 */
	String currentTheme = "";
	/**
	 * Package-visible because NdialogDismissListener and PasswordConfirmListener both check and
	 * dismiss it.
	 */
	MelverixDialog ndialog;
	private ScrollView sv_main;

	private View rootView ;
    private Handler handler;

	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired, or
	 * unregisterReceiver throws for a receiver that was never registered.
	 */
	NetworkConnectChangedReceiver mReceiver;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seting_layout);
		mContext = this;
		sv_main = (ScrollView)findViewById(R.id.sv_main);
		sv_main.setVerticalScrollBarEnabled(false);

        set_buy_license_key = findViewById(R.id.set_buy_license_key);
        set_buy_license_key.setOnClickListener(this);

        set_system =findViewById(R.id.set_system);
        set_system.setOnClickListener(this);

        set_sos = findViewById(R.id.set_sos_msg);
        set_sos.setOnClickListener(this);

		set_my_number = findViewById(R.id.set_my_number);
		set_my_number.setOnClickListener(this);

		set_temp_type = findViewById(R.id.set_temp_type);
		set_temp_type.setOnClickListener(this);

		// This checkbox gets no click listener; the set_temp_type row flips it and stores the
		// unit.
		cb_temp = (CheckBox)findViewById(R.id.temp_type_switch);
		set_hot_contacts = findViewById(R.id.set_quick_contact_editor);
		set_hot_contacts.setOnClickListener(this);

		goBackBtn = (ImageButton)findViewById(R.id.imgBtn_back);
		goBackBtn.setOnClickListener(this);

		// Unlike the other checkboxes, the Wi-Fi switch has its own listener and shares a case in
		// onClick with its row.
		wifiSwitch = (CheckBox)findViewById(R.id.wifi_switch);
		wifiSwitch.setOnClickListener(this);

		setWiFi = findViewById(R.id.set_wifi);
		setWiFi.setOnClickListener(this);
		// Like cb_temp, this box is toggled only through the set_lock row.
		cb_lock = (CheckBox)findViewById(R.id.cb_lock);
		wifiConfig = (ImageButton)findViewById(R.id.wifi_config);
		wifiConfig.setOnClickListener(this);
        set_ShareApp = findViewById(R.id.set_shareApp);
        set_ShareApp.setOnClickListener(this);

		// Must be assigned before the preference reads below and before onResume calls
		// setViewSkin, which reads it.
		sPre = getSharedPreferences("launcher.preference",Context.MODE_PRIVATE);

		// A missing key defaults to "metric" and leaves the box unchecked; any other stored
		// string, such as "imperial", checks it.
		if(sPre.getString("tempType", "metric").equals("metric")){
			cb_temp.setChecked(false);
		}else{
			cb_temp.setChecked(true);
		}
		boolean sLock = sPre.getBoolean("show_lock", false);
		if(sLock){
			cb_lock.setChecked(true);
		}else{
			cb_lock.setChecked(false);
		}
		set_aboutus = findViewById(R.id.set_aboutus);
		set_aboutus.setOnClickListener(this);
		set_lock = findViewById(R.id.set_lock);
		set_lock.setOnClickListener(this);
		set_theme = findViewById(R.id.set_theme);
		set_theme.setOnClickListener(this);

		// WIFI_STATE_CHANGED_ACTION is a sticky broadcast, so the receiver gets the current state
		// right after registering and sets the switch's enabled state at once.
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		mReceiver = new NetworkConnectChangedReceiver();
		registerReceiver(mReceiver, filter);

        // Must run after set_buy_license_key is looked up, because initView may hide that view.
        initView();
        set_promocode = findViewById(R.id.set_promocode);
        set_promocode.setOnClickListener(this);

	       // Handler for promotion code results
        handle_message();
	}

    /**
     * The handler is created on the main thread, so its messages run there. Only what == 1 is
     * handled; an obj of exactly "OK" shows the success toast, and every other string shows the
     * failure toast.
     */
    public void handle_message() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                //Update UI
                if(msg.what==1){
                    String rs = (String) msg.obj;
                    if(rs.equals("OK")){

                        CommonUtils.showCustomToast(mContext,"Promotion code OK");

                    }else{
                        CommonUtils.showCustomToast(mContext,"Promotion code Failed");
                    }

                }

            }

        };
    }

	@Override
	protected void onResume() {
		super.onResume();

		// Reapplies the theme in case it was changed on another screen, for example
		// ChangeThemeActivity, while this one was paused.
		setViewSkin();
		// The switch is set from the radio's real state because Wi-Fi may have been changed
		// elsewhere, such as in system settings.
		if(isWifiEnabled()){
			wifiSwitch.setChecked(true);
		}else {
			wifiSwitch.setChecked(false);
		}
	}

	/**
	 * Looks up the container, labels and divider views, then decides whether the license purchase
	 * row is shown. It also installs the IabManager purchase listener, replacing any listener set
	 * before.
	 */
	public void initView(){
	    rootView =findViewById(R.id.setting_layout_container);

        mBugLicenseKeyTv = ((TextView) findViewById(R.id.tv_buy_license_key));

        set_hot_contacts_text = (TextView) findViewById(R.id.set_quick_contact_editor_text);
        set_my_number_text = (TextView) findViewById(R.id.set_my_number_text);
        setWiFi_text = (TextView) findViewById(R.id.set_wifi_text);
        set_sos_text = (TextView) findViewById(R.id.set_sos_msg_text);
        set_ShareApp_text = (TextView) findViewById(R.id.set_shareApp_text);
        set_aboutus_text = (TextView) findViewById(R.id.set_aboutus_text);
        set_lock_text = (TextView) findViewById(R.id.set_lock_text);
        set_theme_text = (TextView) findViewById(R.id.set_theme_text);
        set_system_text = (TextView) findViewById(R.id.set_system_text);

        this.div_line = findViewById(R.id.set_div_line);

        //Split lines view
        div_line00 = findViewById(R.id.set_div_line00);
        div_line01 = findViewById(R.id.set_div_line01);
        div_line02 = findViewById(R.id.set_div_line02);
        div_line03 = findViewById(R.id.set_div_line03);
        div_line05 = findViewById(R.id.set_div_line05);
        div_line07 = findViewById(R.id.set_div_line07);
        div_line08 = findViewById(R.id.set_div_line08);
        div_line09 = findViewById(R.id.set_div_line09);

        // wifi
        this.set_wifi_div_line = findViewById(R.id.set_wifi_div_line);

        this.set_theme_div_line = findViewById(R.id.set_theme_div_line);


		// Hide the purchase entry for pro users or when Google purchase is unsupported
		if(!IabManager.getInstance().isProVersionLocal() && IabManager.getInstance().isSupportGooglePurchase()) {
		}else{
			this.div_line.setVisibility(View.GONE);
			this.set_buy_license_key.setVisibility(View.GONE);
		}

		IabManager.getInstance().setListener(new com.melverix.billing.util.IabManager.BuyLicenseListener() {
			
			@Override
			public void bugLicenseSuccess() {
				 // The visibility change is posted through the application's handler instead of
				 // being made directly inside the billing callback.
				 LauncherApplication.getApplication().getHandler().post(new Runnable() {
					
					@Override
					public void run() {
                        SettingActivity.this.div_line.setVisibility(View.GONE);
						SettingActivity.this.set_buy_license_key.setVisibility(View.GONE);

					}
				});
			}
		});
	}

	public void setViewSkin(){
		// Repaints only when the stored theme name differs from the last one applied, so repeated
		// onResume calls with the same theme do nothing.
		if (!sPre.getString("current_theme", "default").equals(currentTheme)) {
			currentTheme = sPre.getString("current_theme", "default");
            CommonUtils.setViewBackgroundColorRes(this,rootView,"common_bg_color");

		}
	}

	/**
	 * Builds a new CommonDialog each time without closing the previous one. Saved text is
	 * prefilled; when nothing is saved, a hint is shown instead.
	 */
	void showSosMsgDialog(){
		dialog = new CommonDialog(this,R.style.MyDialog);
		dialog.setContentViewVisible(false);
		dialog.setTitleVisible(View.VISIBLE);
		dialog.setPositiveText(getResources().getString(R.string.yes));
		dialog.setNegativeText(getResources().getString(com.melverix.sms.R.string.dialog_cancel_btn));
		dialog.setTitleText(getResources().getString(R.string.setup_sos_message));
		dialog.setEntryVisible(View.VISIBLE);
		String msg = sPre.getString("sos_msg", "");
		if("".equals(msg)){
			dialog.setEntryHint(getResources().getString(R.string.sos_message));
		}else{
			dialog.setEntryText(msg);
		}
		dialog.setListener(new CommonDialog.CommonDialogListener() {
			
			@Override
			public void onPositiveButtonClick() {
                String sosMsg = dialog.getEntryContent();
                // Only non-empty input is stored, so clearing the field and pressing yes keeps the
                // old value; with "help" saved and an empty entry, "help" stays.
                if(sosMsg!=null&&!"".equals(sosMsg)){
                    sPre.edit().putString("sos_msg", dialog.getEntryContent()).commit();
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
		dialog.show();
	}
	
	/**
	 * Inner class, so it reaches wifiSwitch directly. Transitional states (enabling, disabling,
	 * unknown) grey out the switch, and the settled enabled and disabled states re-enable it.
	 */
	public class NetworkConnectChangedReceiver extends BroadcastReceiver {	    
	    @Override  
	    public void onReceive(Context context, Intent intent) {
	         if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
	             // An intent without the state extra defaults to the disabling state, which greys
	             // out the switch.
	             int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,  WifiManager.WIFI_STATE_DISABLING);
	             switch (wifiState) {
	                 case WifiManager.WIFI_STATE_ENABLING:
	                	 wifiSwitch.setEnabled(false);
	                     break;
	                 case WifiManager.WIFI_STATE_ENABLED:
	                	 wifiSwitch.setEnabled(true);
	                     break;
	                 case WifiManager.WIFI_STATE_DISABLING:
	                	 wifiSwitch.setEnabled(false);
	                     break;
	                 case WifiManager.WIFI_STATE_DISABLED:
	                	 wifiSwitch.setEnabled(true);
	                     break;
	                 case WifiManager.WIFI_STATE_UNKNOWN:
	                	 wifiSwitch.setEnabled(false);
	                     break;
	             }
	         }
	     }  
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to IabManager so it can finish the purchase flow begun by
        // startBugLicenseKey.
        IabManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.imgBtn_back:
                finish();
                break;
            case R.id.set_buy_license_key:
                IabManager.getInstance().startBugLicenseKey();
                break;
            case R.id.set_temp_type:
                // The checkbox and the preference change together; checked always means "imperial"
                // and unchecked means "metric".
                if (cb_temp.isChecked()) {
                    cb_temp.setChecked(false);
                    sPre.edit().putString("tempType", "metric").commit();
                } else {
                    cb_temp.setChecked(true);
                    sPre.edit().putString("tempType", "imperial").commit();
                }
                break;
            case R.id.set_quick_contact_editor:
                // This intent variable is declared in the switch's shared scope, and later cases
                // reuse it without a new declaration.
                Intent intent = new Intent(SettingActivity.this, QuickContactEditorActivity.class);
                startActivity(intent);
                break;

            case R.id.set_my_number:
                showMyNumberDialog();
                break;

            case R.id.set_theme:
                intent = new Intent(SettingActivity.this, ChangeThemeActivity.class);
                startActivity(intent);
                break;
            case R.id.set_lock:
                // Checked corresponds to show_lock being true, read back in onCreate.
                if (cb_lock.isChecked()) {
                    cb_lock.setChecked(false);
                    sPre.edit().putBoolean("show_lock", false).commit();
                } else {
                    cb_lock.setChecked(true);
                    sPre.edit().putBoolean("show_lock", true).commit();
                }
                break;
            case R.id.set_sos_msg:
                showSosMsgDialog();
                break;
            case R.id.set_wifi:
            case R.id.wifi_switch: {
                System.out.println("wifiSwitch.isChecked() = " + wifiSwitch.isChecked());
                // The decision comes from the radio's real state, not the checkbox. A direct tap
                // on the checkbox has already flipped it, so setChecked brings it back in line
                // with the requested state.
                if (isWifiEnabled()) {
                    toggleWiFi(false);
                    wifiSwitch.setChecked(false);
                } else {
                    toggleWiFi(true);
                    wifiSwitch.setChecked(true);
                }
                break;
            }

            case R.id.wifi_config: {
                Intent wifiIntent = new Intent();
                wifiIntent.setAction(Settings.ACTION_WIFI_SETTINGS);
                startActivity(wifiIntent);
                break;
            }
            case R.id.set_system:
                Intent intentSet = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intentSet);
                break;
            case R.id.set_shareApp:
                shareApplication();
                break;
            case R.id.set_promocode:
                intent = new Intent(SettingActivity.this, promotion.class);
                startActivity(intent);
                break;
            case R.id.set_aboutus:
                intent = new Intent(SettingActivity.this, About.class);
                startActivity(intent);
                break;
            default:
                break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(mReceiver);
	}
	/**
	 *  Switches the wifi on or off.
	 */
	public void toggleWiFi(boolean status) {
		WifiManager wifiManager = (WifiManager) LauncherApplication.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (status && !wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		} else if (!status && wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(false);
		}
	}
	
	public boolean isWifiEnabled(){
		WifiManager wifiManager = (WifiManager) LauncherApplication.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifiManager.isWifiEnabled();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closes vedialog when the screen leaves view; the null check covers the case where it was
		// never created.
		if (vedialog != null && vedialog.isShowing()) {
			vedialog.dismiss();
		}
	}
	/**
	 * Closes any dialog still showing from the shared field before building a single-line numeric
	 * entry. It saves to my_number with the same rule as the SOS dialog, where empty input keeps
	 * the stored number.
	 */
	void showMyNumberDialog(){
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
		dialog = new CommonDialog(this,R.style.MyDialog);
		dialog.setContentViewVisible(false);
		dialog.setTitleVisible(View.VISIBLE);
		dialog.setTitleText(getResources().getString(R.string.my_phone_number_title));
		dialog.setEntryVisible(View.VISIBLE);
		dialog.setEditTextInputStyle(InputType.TYPE_CLASS_NUMBER);
		dialog.setEditTextLines(1);
		dialog.setPositiveText(getResources().getString(R.string.yes));
		dialog.setNegativeText(getResources().getString(com.melverix.sms.R.string.dialog_cancel_btn));
		String msg = sPre.getString("my_number", "");
		if("".equals(msg)){
			dialog.setEntryHint(getResources().getString(R.string.my_phone_number_hint));
		}else{
			dialog.setEntryText(msg);
		}
		dialog.setListener(new CommonDialog.CommonDialogListener() {
			
			@Override
			public void onPositiveButtonClick() {
				String msg = dialog.getEntryContent();
				if(msg!=null&&!"".equals(msg)){
					sPre.edit().putString("my_number", dialog.getEntryContent()).commit();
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
		dialog.show();
	}

	/**
	 * Package-visible so PasswordConfirmListener can hash the password. It returns 32 lowercase
	 * hex characters, or null if the platform has no MD5 implementation.
	 */
	final String getMd5Hash(String input) {  
		String md5 = null;

		try {
			// Create MD5 Hash 
			MessageDigest digest = java.security.MessageDigest
					.getInstance("MD5");
			// getBytes with no argument encodes with the platform's default charset, so the hash
			// depends on that encoding for non-ASCII input.
			digest.update(input.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String 
			BigInteger number = new BigInteger(1, messageDigest);
			md5 = number.toString(16);
			// toString(16) drops leading zeros, so they are restored here; a digest whose first
			// byte is 0x00 gives at most 30 digits and gets at least two zeros prepended.
			while (md5.length() < 32)
				md5 = "0" + md5;
			return md5;
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}

    private void shareApplication() {

        // Sends a plain-text subject and body through the system chooser, with a fixed link
        // appended to the share_body string.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        String shareBody = this.getResources().getString(R.string.share_body)
                + "http://goo.gl/70PI5g";
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, this.getResources().getString(R.string.share_subject));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sendIntent, this.getResources()
                .getString(R.string.share_text)));
    }

	@Override
	public void onPromodeCodeResult(String s) {
		// The result goes through the handler so the toast code runs on the handler's thread
		// whichever thread delivers the callback. It needs handle_message to have run first, or
		// handler is null. arg1 and arg2 are not read.
		Message msg = handler.obtainMessage(1,1,1,s);
		handler.sendMessage(msg);

	}

}
