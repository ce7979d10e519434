/*
 * Shows a read-only medical card. On every resume it reads nine string values from the private
 * "launcher.preference" shared preferences and puts them into text views, adding a unit suffix to
 * weight and height when they parse as numbers. A back button closes the screen, and an edit
 * button opens EditMedicalCardActivity. The window keeps the screen on while the card is open, and
 * a receiver closes the card as soon as the screen turns off.
 */
package com.melverix.lockscreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverix.launcher.R;

public class MedicalCardActivity extends Activity implements OnClickListener{
	
	/**medical card user name*/
	private static final String USER_NAME = "medical_card_user_name";
	/**medical card user's birthday*/
	private static final String USER_BIRTHDAY = "medical_card_user_birthday";
	/**medical card user's blood*/
	private static final String USER_BLOODD_TYPE = "medical_card_user_blood_type";
	/**medical card user's weigth*/
	private static final String USER_WEIGTH = "medical_card_user_weight";
	/**medical card user's height*/
	private static final String USER_HEIGHT = "medical_card_user_height";
	/**medical card user's health*/
	private static final String USER_HEALTH = "medical_card_user_health";
	/**medical card user's notes*/
	private static final String USER_NOTES = "medical_card_user_notes";
	/**medical card user's allergies*/
	private static final String USER_DRUG_ALLERGY = "medical_card_user_drug_allergy";
	/**medical card user's drug in use*/
	private static final String USER_DRUG_USE = "medical_card_user_drug_use";
	/**the value used when a preference is not set*/
	private static final String DEFAULT_VAULE = "";

	private TextView mTvName;
	private TextView mTvBirthday;
	private TextView mTvBloodType;
	private TextView mTvHealth;
	private TextView mTvWeight;
	private TextView mTvHeight;
	private TextView mTvNotes;
	private TextView mTvDrugAllergy;
	private TextView mTvDrugUse;
	/**
	 * Assigned in onCreate before onResume runs, so initData can always read from it.
	 */
	private SharedPreferences mPrefs;
	private View rootView;
	private View mDiv_line0;
	private View mDiv_line1;
	private View mDiv_line2;
	private View mDiv_line3;
	private View mDiv_line4;
	private View mDiv_line5;
	private View mDiv_line6;
	private View ll_medical_nameage;
	private View ll_medical_conditions;
	private View ll_medical_notes;
	private View ll_medical_reactions;
	private View ll_medical_blood;
	private View ll_medical_weight;
	private View ll_medical_height;
	private View ll_drug_use;
	private  View ll_bottom_area;
	private ImageButton mGoBackBtn;
	private ImageButton mEditMedicalCardBtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The display stays lit only while this card is shown. The screen-off receiver below ends
		// the activity once the display goes dark anyway.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.medical_card_layout);
		// Every key in initData is looked up in this file. A value saved under the same key in
		// another preferences file would not appear here.
		mPrefs = getSharedPreferences("launcher.preference", MODE_PRIVATE);
		initView();
		IntentFilter mScreenOffFilter = new IntentFilter();
        mScreenOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // This registration is paired with the unregisterReceiver call in onDestroy. Moving either
        // call alone would leak the receiver or unregister one that was never registered, which
        // throws.
        registerReceiver(mScreenOffReceiver, mScreenOffFilter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Data is reloaded on each resume rather than once in onCreate. Values changed in the edit
		// screen therefore appear as soon as the user returns to this card.
		initData();
	}

	/**
	 * Init the UI
	 */
	private void initView(){
		mTvName =  (TextView)findViewById(R.id.tv_medical_name);
		mTvBirthday = (TextView)findViewById(R.id.tv_medical_birthday_data);
		mTvBloodType = (TextView)findViewById(R.id.tv_medical_blood_type_data);
		mTvHealth = (TextView)findViewById(R.id.tv_medical_health_data);
		mTvWeight = (TextView)findViewById(R.id.tv_medical_weight_data);
		mTvHeight = (TextView)findViewById(R.id.tv_medical_height_data);
		mTvNotes = (TextView)findViewById(R.id.tv_medical_notes_data);
		mTvDrugAllergy = (TextView)findViewById(R.id.tv_medical_drug_allergy_data);
		mTvDrugUse = (TextView)findViewById(R.id.tv_medical_drug_use_data);
		rootView = findViewById(R.id.ll_medicalid);
		mDiv_line0 = findViewById(R.id.medical_div_line0);
		mDiv_line1 = findViewById(R.id.medical_div_line1);
		mDiv_line2 = findViewById(R.id.medical_div_line2);
		mDiv_line3 = findViewById(R.id.medical_div_line3);
		mDiv_line4 = findViewById(R.id.medical_div_line4);
		mDiv_line5 = findViewById(R.id.medical_div_line5);
		mDiv_line6 = findViewById(R.id.medical_div_line6);
		ll_medical_nameage = findViewById(R.id.ll_medical_nameage);
		ll_medical_conditions = findViewById(R.id.ll_medical_health);
		ll_medical_notes = findViewById(R.id.ll_medical_notes);
		ll_medical_reactions = findViewById(R.id.ll_medical_drug_allergy);
		ll_medical_blood = findViewById(R.id.ll_medical_blood_type);
		ll_medical_weight = findViewById(R.id.ll_medical_weight);
		ll_medical_height = findViewById(R.id.ll_medical_height);
		ll_drug_use = findViewById(R.id.ll_medical_drug_use);
		// The cast requires bottom_area to be a LinearLayout in the layout, or this line throws a
		// ClassCastException.
		ll_bottom_area = (LinearLayout) findViewById(R.id.bottom_area);
		ll_bottom_area.setBackgroundDrawable(getResources().getDrawable(R.drawable.flashlight_back_btn_bg));
		mGoBackBtn = (ImageButton) findViewById(R.id.go_back_btn);
		mGoBackBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_btn_bg));
		mGoBackBtn.setOnClickListener(this);
		mEditMedicalCardBtn = (ImageButton) findViewById(R.id.medical_card_edit_btn);
		mEditMedicalCardBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_btn_bg));
		mEditMedicalCardBtn.setOnClickListener(this);
	}
	
	/**
	 * Init the data
	 */
	private void initData(){
		String name = mPrefs.getString(USER_NAME, DEFAULT_VAULE);
		String birthday = mPrefs.getString(USER_BIRTHDAY, DEFAULT_VAULE);
		String bloodType = mPrefs.getString(USER_BLOODD_TYPE, DEFAULT_VAULE);
		String weight = mPrefs.getString(USER_WEIGTH, DEFAULT_VAULE);
		String height = mPrefs.getString(USER_HEIGHT, DEFAULT_VAULE);
		String health = mPrefs.getString(USER_HEALTH, DEFAULT_VAULE);
		String notes = mPrefs.getString(USER_NOTES, DEFAULT_VAULE);
		String drugAllergy = mPrefs.getString(USER_DRUG_ALLERGY, DEFAULT_VAULE);
		String drugUse = mPrefs.getString(USER_DRUG_USE, DEFAULT_VAULE);
		
		mTvName.setText(name);
		mTvBirthday.setText(birthday);
		mTvBloodType.setText(bloodType);
		// The parse result is discarded and only serves as a numeric check. For example, "70"
		// parses and is shown as "70kg", while "about 70" throws and is shown unchanged. An unset
		// weight is the empty string, which also fails to parse, so an empty field shows no bare
		// "kg".
		try {
			Float.parseFloat(weight);
			mTvWeight.setText(weight + "kg");
		} catch (Exception e) {
			mTvWeight.setText(weight);
		}
		// This uses the same check as weight, with "cm" as the suffix. For example, "175.5" is
		// shown as "175.5cm", while an empty or non-numeric value is shown as stored.
		try {
			Float.parseFloat(height);
			mTvHeight.setText(height + "cm");
		} catch (Exception e) {
			mTvHeight.setText(height);
		}
		mTvNotes.setText(notes);
		mTvHealth.setText(health);
		mTvDrugAllergy.setText(drugAllergy);
		mTvDrugUse.setText(drugUse);
	}
	@Override
	public void onClick(View v) {
		// Both buttons were given this activity as their click listener in initView, so the view
		// id tells them apart.
		switch (v.getId()) {
		case R.id.go_back_btn:
			// Only this card closes. No stored values are touched.
			finish();
			break;
		case R.id.medical_card_edit_btn:
			Intent intent=new Intent(this,EditMedicalCardActivity.class);
			// This card stays underneath the editor. When the editor closes, onResume runs
			// initData again.
			startActivity(intent);
		default:
			break;
		}
	}

	/******************************************************************receiver**********************************************************************************/
	private BroadcastReceiver mScreenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The filter registered in onCreate holds only ACTION_SCREEN_OFF. This check keeps any
			// other action from closing the card.
			if(action.equals(Intent.ACTION_SCREEN_OFF)){
				finish();
			}
		}
	};
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This removes the receiver registered in onCreate, so the finished activity no longer
		// gets screen-off broadcasts.
		unregisterReceiver(mScreenOffReceiver);
	}
	
	
	
	
}
