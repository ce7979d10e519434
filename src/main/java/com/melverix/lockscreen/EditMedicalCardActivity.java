/*
 * Lets the user view and edit a medical card whose nine values are stored as strings in the
 * "launcher.preference" shared preferences. onCreate looks up the views, then initData copies the
 * stored values into them; edits live only in the widgets until the save button copies every
 * widget back into the fields, commits them and finishes. Birthday and blood type are not typed:
 * each has an icon that opens a date picker or a blood-type list when the value is empty, and
 * clears it otherwise, switching between the add and clear images. A screen-off broadcast finishes
 * the activity without saving.
 */
package com.melverix.lockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverix.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EditMedicalCardActivity extends Activity implements View.OnClickListener {
	private ImageView mIvEditBirthday; // 编辑出生日期按钮
	private ImageView mIvEditBloodType; // 编辑血型按钮
	private Button mBtnSave; // 保存按钮

	private EditText mEtName; // 姓名
	private EditText mEtWeight; // 体重
	private EditText mEtHeight; // 身高
	private EditText mEtHealth; // 健康状态
	private EditText mEtNotes; // 注意事项
	private EditText mEtDrugAllergy; // 药物过敏史
	private EditText mEtDrugUse; // 药物使用史

	private TextView mTvBirthday; // 出生日期
	private TextView mTvBloodType; // 血型

	/**
	 * These strings mirror the stored preference values: initData fills them and saveData
	 * overwrites them from the widgets, so between those two calls the widgets, not these fields,
	 * hold the current edits.
	 */
	private String mName; // 姓名
	private String mBirthday; // 生日
	private String mBloodType; // 血型
	private String mWeight; // 体重
	private String mHeight; // 身高
	private String mHealth; // 健康状态
	private String mNotes; // 注意事项
	private String mDrugAllergy; // 药物过敏史
	private String mDrugUse; // 药物使用史

	// 分割线
	private View mDiv_line0;
	private View mDiv_line1;
	private View mDiv_line2;
	private View mDiv_line3;
	private View mDiv_line4;
	private View mDiv_line5;
	private View mDiv_line6;
	private View mDiv_line7;

	// 各条目的布局
	private LinearLayout ll_name;
	private LinearLayout ll_birthday;
	private LinearLayout ll_blood_type;
	private LinearLayout ll_weight;
	private LinearLayout ll_height;
	private LinearLayout ll_health;
	private LinearLayout ll_notes;
	private LinearLayout ll_drug_allergy;
	private LinearLayout ll_drug_use;
	private LinearLayout ll_bottom_area;

	private SharedPreferences mPrefs;
	private ImageButton mGoBackBtn;

	/**
	 * Keys shared by initData and saveData; a key changed in only one of them, or between
	 * installs, makes the stored value read back as the empty default.
	 */
	private static final String USER_NAME = "medical_card_user_name"; // 姓名
	private static final String USER_BIRTHDAY = "medical_card_user_birthday"; // 生日
	private static final String USER_BLOODD_TYPE = "medical_card_user_blood_type"; // 血型
	private static final String USER_WEIGTH = "medical_card_user_weight"; // 体重
	private static final String USER_HEIGHT = "medical_card_user_height"; // 身高
	private static final String USER_HEALTH = "medical_card_user_health"; // 健康状态
	private static final String USER_NOTES = "medical_card_user_notes"; // 注意事项
	private static final String USER_DRUG_ALLERGY = "medical_card_user_drug_allergy"; // 药物过敏史
	private static final String USER_DRUG_USE = "medical_card_user_drug_use"; // 药物使用史
	
	/**
	 * Returned for any key never saved, so a fresh card shows empty fields and both the birthday
	 * and blood type icons start in the add state.
	 */
	private static final String DEFAULT_VAULE = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_medical_card_layout);
		// MODE_PRIVATE keeps the file to this app; it is opened here because initData reads from
		// it right after.
		mPrefs = getSharedPreferences("launcher.preference",
				Context.MODE_PRIVATE);
		// initView must run before initData, since initData writes into the views that initView
		// looks up.
		initView();
		initData();
		
		IntentFilter mScreenOffFilter = new IntentFilter();
		mScreenOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
		// Registered here and unregistered in onDestroy; the two calls must stay paired or the
		// receiver stays registered after the activity is gone.
		registerReceiver(mScreenOffReceiver, mScreenOffFilter);
	}
	
	private BroadcastReceiver mScreenOffReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Finishing on screen-off discards any edits not yet saved, because only the save
			// button writes the preferences.
			if (action.equals(Intent.ACTION_SCREEN_OFF)) {
				EditMedicalCardActivity.this.finish();
			}

		}
	};

	private void initView() {
		// The edit icons and the save and back buttons all send clicks to this activity's onClick,
		// which tells them apart by view id.
		mIvEditBirthday = (ImageView) findViewById(R.id.iv_edit_medial_card_birthday);
		mIvEditBirthday.setOnClickListener(this);
		mIvEditBloodType = (ImageView) findViewById(R.id.iv_edit_medial_card_blood_type);
		mIvEditBloodType.setOnClickListener(this);

		mTvBirthday = (TextView) findViewById(R.id.tv_medical_card_birthday); // 出生日期
		mTvBloodType = (TextView) findViewById(R.id.tv_medical_card_blood_type); // 血型

		mEtName = (EditText) findViewById(R.id.et_medical_card_name); // 姓名
		mEtWeight = (EditText) findViewById(R.id.et_medical_card_weight); // 体重
		mEtHeight = (EditText) findViewById(R.id.et_medical_card_height); // 身高
		mEtHealth = (EditText) findViewById(R.id.et_medical_card_health); // 健康状态
		mEtNotes = (EditText) findViewById(R.id.et_medical_card_notes); // 注意事项
		mEtDrugAllergy = (EditText) findViewById(R.id.et_medical_card_drug_allergy); // 药物过敏史
		mEtDrugUse = (EditText) findViewById(R.id.et_medical_card_drug_use); // 药物使用史

		// 分割线
		mDiv_line0 = findViewById(R.id.edit_medical_div_line0);
		mDiv_line1 = findViewById(R.id.edit_medical_div_line1);
		mDiv_line2 = findViewById(R.id.edit_medical_div_line2);
		mDiv_line3 = findViewById(R.id.edit_medical_div_line3);
		mDiv_line4 = findViewById(R.id.edit_medical_div_line4);
		mDiv_line5 = findViewById(R.id.edit_medical_div_line5);
		mDiv_line6 = findViewById(R.id.edit_medical_div_line6);
		mDiv_line7 = findViewById(R.id.edit_medical_div_line7);

		ll_name = (LinearLayout) findViewById(R.id.ll_edit_medical_name);
		ll_birthday = (LinearLayout) findViewById(R.id.ll_edit_medical_birthday);
		ll_blood_type = (LinearLayout) findViewById(R.id.ll_edit_medical_blood_type);
		ll_weight = (LinearLayout) findViewById(R.id.ll_edit_medical_weight);
		ll_height = (LinearLayout) findViewById(R.id.ll_edit_medical_height);
		ll_health = (LinearLayout) findViewById(R.id.ll_edit_medical_health);
		ll_notes = (LinearLayout) findViewById(R.id.ll_edit_medical_notes);
		ll_drug_allergy = (LinearLayout) findViewById(R.id.ll_edit_medical_drug_allergy);
		ll_drug_use = (LinearLayout) findViewById(R.id.ll_edit_medical_drug_use);
		ll_bottom_area = (LinearLayout) findViewById(R.id.bottom_area);

		mGoBackBtn = (ImageButton) findViewById(R.id.go_back_btn);
		mGoBackBtn.setOnClickListener(this);

		mBtnSave = (Button) findViewById(R.id.medical_card_save_btn); // 保存按钮
		mBtnSave.setOnClickListener(this);
	}

	/**
	 * 读取数据放入控件中
	 */
	private void initData() {
		mName = mPrefs.getString(USER_NAME, DEFAULT_VAULE);
		mBirthday = mPrefs.getString(USER_BIRTHDAY, DEFAULT_VAULE);
		mBloodType = mPrefs.getString(USER_BLOODD_TYPE, DEFAULT_VAULE);
		mWeight = mPrefs.getString(USER_WEIGTH, DEFAULT_VAULE);
		mHeight = mPrefs.getString(USER_HEIGHT, DEFAULT_VAULE);
		mHealth = mPrefs.getString(USER_HEALTH, DEFAULT_VAULE);
		mNotes = mPrefs.getString(USER_NOTES, DEFAULT_VAULE);
		mDrugUse = mPrefs.getString(USER_DRUG_USE, DEFAULT_VAULE);
		mDrugAllergy = mPrefs.getString(USER_DRUG_ALLERGY, DEFAULT_VAULE);

		mTvBirthday.setText(mBirthday);
		// The icon follows the stored value: an empty birthday shows add and anything else shows
		// clear, which matches what the next tap on the icon does in onClick.
		if ("".equals(mBirthday)) {
			mIvEditBirthday.setImageResource(R.drawable.ic_medical_card_add);
		} else {
			mIvEditBirthday.setImageResource(R.drawable.ic_medical_card_clear);
		}

		if ("".equals(mBloodType)) {
			mIvEditBloodType.setImageResource(R.drawable.ic_medical_card_add);
		} else {
			mIvEditBloodType.setImageResource(R.drawable.ic_medical_card_clear);
		}

		mTvBloodType.setText(mBloodType);
		mEtName.setText(mName);
		mEtWeight.setText(mWeight);
		mEtHeight.setText(mHeight);
		mEtHealth.setText(mHealth);
		mEtNotes.setText(mNotes);
		mEtDrugAllergy.setText(mDrugAllergy);
		mEtDrugUse.setText(mDrugUse);
	}

	/**
	 * 将控件的数据写入变量并保存到偏好设置
	 */
	private void saveData() {
		// Every value is read back from the widgets, including the two TextViews filled by
		// dialogs, so a birthday or blood type cleared with its icon is saved as an empty string
		// rather than keeping its old value.
		SharedPreferences.Editor editor = mPrefs.edit();
		mName = mEtName.getText().toString();
		mBirthday = mTvBirthday.getText().toString();
		mBloodType = mTvBloodType.getText().toString();
		mWeight = mEtWeight.getText().toString();
		mHeight = mEtHeight.getText().toString();
		mHealth = mEtHealth.getText().toString();
		mNotes = mEtNotes.getText().toString();
		mDrugAllergy = mEtDrugAllergy.getText().toString();
		mDrugUse = mEtDrugUse.getText().toString();
		editor.putString(USER_NAME, mName);
		editor.putString(USER_BIRTHDAY, mBirthday);
		editor.putString(USER_BLOODD_TYPE, mBloodType);
		editor.putString(USER_WEIGTH, mWeight);
		editor.putString(USER_HEIGHT, mHeight);
		editor.putString(USER_HEALTH, mHealth);
		editor.putString(USER_NOTES, mNotes);
		editor.putString(USER_DRUG_ALLERGY, mDrugAllergy);
		editor.putString(USER_DRUG_USE, mDrugUse);
		// commit writes synchronously, so the values are stored before onClick finishes the
		// activity.
		editor.commit();
	}

	/**
	 * The picker opens on today's date; the chosen date is formatted and shown only through the
	 * listener below.
	 */
	private void showDateDialog() {
		// 获得实例
		Calendar calendar = Calendar.getInstance();

		// 日期监听事件
		DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker datePicker, int year,
					int monthOfYear, int dayOfMonth) {
				// 是在系统中设置的日期格式
				SimpleDateFormat temp;
				// Formats with the system date-format setting; a null or empty setting falls back
				// to dd/MM/yyyy, and so does a pattern that SimpleDateFormat rejects with an
				// exception.
				String dateFormat = android.provider.Settings.System.getString(
						getContentResolver(),
						android.provider.Settings.System.DATE_FORMAT);
				// 如果dateFormat为空
				if (dateFormat == null || "".equals(dateFormat)) {
					temp = new SimpleDateFormat("dd/MM/yyyy");
				} else {
					try {
						temp = new SimpleDateFormat(dateFormat);
					} catch (Exception e) {
						temp = new SimpleDateFormat("dd/MM/yyyy");
					}
				}

				// 生成实例
				Calendar calendar = Calendar.getInstance();
				// 为该实例赋值
				calendar.set(year, monthOfYear, dayOfMonth);

				// 格式化时间
				String dateText = temp.format(calendar.getTime());
				// monthOfYear is zero-based, as Calendar.set expects, so it is passed on
				// unchanged; for example picking 5 March 1990 with the fallback pattern shows
				// "05/03/1990". The icon switches to clear so the next tap empties the field
				// instead of reopening the picker.
				mTvBirthday.setText(dateText);
				mIvEditBirthday.setImageResource(R.drawable.ic_medical_card_clear);
			}
		};

		// 生成DatePickerDialog实例
		Dialog dialog = new DatePickerDialog(this, dateListener,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));

		// 显示对话框
		dialog.show();
	}

	// 显示血型对话框
	private void showBloodTypeDialog() {
		// 显示选择血型的对话框
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("选择血型")
				.setItems(R.array.blood_type,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// which is the position in the same blood_type array the dialog
								// lists, so indexing that array gives the label the user tapped.
								String[] bloodType = getResources()
										.getStringArray(R.array.blood_type);
								mTvBloodType.setText(bloodType[which]);
								mIvEditBloodType
										.setImageResource(R.drawable.ic_medical_card_clear);
							}

						}).create();
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_back_btn: // 返回
			EditMedicalCardActivity.this.finish();
			break;
		case R.id.iv_edit_medial_card_birthday: // 编辑出生日期
			// Empty means nothing is set, so the tap opens the picker; otherwise the tap clears
			// the value and resets the icon to add, and nothing is stored until save.
			if ("".equals(mTvBirthday.getText())) {
				showDateDialog(); // 显示日期对话框
			} else {
				mTvBirthday.setText("");
				mIvEditBirthday.setImageResource(R.drawable.ic_medical_card_add);
			}
			break;
		case R.id.iv_edit_medial_card_blood_type: // 编辑血型
			if ("".equals(mTvBloodType.getText())) {
				showBloodTypeDialog(); // 编辑血型
			} else {
				mTvBloodType.setText("");
				mIvEditBloodType.setImageResource(R.drawable.ic_medical_card_add);
			}
			break;
		case R.id.medical_card_save_btn: // 保存
			// Only this path persists the edits; the back button and the screen-off receiver
			// finish without calling saveData.
			saveData();
			EditMedicalCardActivity.this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(mScreenOffReceiver);
	}
}
