/*
 * Shows the phone entries from the contacts provider in a searchable list and lets the user pick
 * one. Each change to the search box stores the text in the activity's mCurFilter and restarts the
 * fragment's loader, whose onCreateLoader reads that field to build the query. Tapping a row
 * builds a "name--number--contactId" string. When the activity was started with fromMms, that
 * string is returned as the activity result. Otherwise it is rejected if it equals one of six
 * stored quick-contact preferences, or else written to preferences under the key given by
 * quickFlag. The nested fragment reads the activity's private fields directly through mActivity,
 * which is set in onActivityCreated.
 */
package com.melverix.contacts;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.melverix.launcher.LauncherApplication;
import com.melverix.launcher.QuickContactItem;
import com.melverix.launcher.R;
import com.melverix.util.CommonDialog;
import com.melverix.util.CommonUtils;

public class ContactListActivity extends FragmentActivity implements View.OnClickListener{
	/**
	 * Found or created in onCreate; the text watcher calls this fragment's loader manager, so it
	 * must be set before any text change arrives.
	 */
	ContactListFragment listFragment;
	private SharedPreferences mPrefs;
	/**
	 * Null means no search text; onCreateLoader then queries every phone entry instead of the
	 * filter URI.
	 */
	private String mCurFilter;
	private ImageView goBack;
	private EditText searcherText;
	/**
	 * Preference key under which a picked contact is saved; stays null when the intent has no
	 * "quick_flag" extra.
	 */
	private String quickFlag;
	/**
	 * When true, a picked contact is handed back through setResult and no preference is written.
	 */
	private boolean fromMms = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		setContentView(R.layout.contact_list_activity);
		mPrefs = getSharedPreferences("launcher.preference",
				MODE_PRIVATE);
		searcherText = (EditText) findViewById(R.id.search_view);
		searcherText.addTextChangedListener(mTextWarcher);
		if (getIntent().getStringExtra("quick_flag") != null) {
			quickFlag = getIntent().getStringExtra("quick_flag");
		}
		fromMms = getIntent().getBooleanExtra("fromMms", false);
		goBack = (ImageView)findViewById(R.id.go_back_btn);
		CommonUtils.setViewSelectorRes(this, goBack, "bottom_btn_bg");
		goBack.setOnClickListener(this);
		View vbg = findViewById(R.id.ll_contact_list);
		CommonUtils.setViewBackgroundColorRes(this, vbg, "common_bg_color");
		View bottom_area = findViewById(R.id.bottom_area);
		CommonUtils.setViewBackgroundRes(this, bottom_area, "flashlight_back_btn_bg.9");
		// A re-created activity keeps its restored list.
		listFragment = (ContactListFragment) fm.findFragmentById(R.id.contact_list_container);
		if (listFragment == null) {
			listFragment = new ContactListFragment();
			fm.beginTransaction().add(R.id.contact_list_container, listFragment)
					.commit();
		}
	}
	
	private TextWatcher mTextWarcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String newText = searcherText.getText().toString();
			// An empty box becomes null, so clearing the search brings back the unfiltered list.
			newText = !TextUtils.isEmpty(newText) ? newText : null;
			mCurFilter = newText;
			// restartLoader drops the current loader for id 0, so onCreateLoader runs again and
			// reads the new mCurFilter.
			listFragment.getLoaderManager().restartLoader(0, null, listFragment);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.go_back_btn:
			finish();
			break;
		default:
			break;
		}

	}
	/**
	 * Both the back button and a completed pick end here, so the keyboard opened by the search box
	 * is hidden on every exit this class triggers.
	 */
	@Override
	public void finish() {
		super.finish();
		hideSoftKeyboard();
	}
	
	protected void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
	}
	
	/**
	 * Loads phone rows with a CursorLoader and turns a tapped row into the contact string that the
	 * activity returns or saves.
	 */
	public static class ContactListFragment extends ListFragment implements	LoaderManager.LoaderCallbacks<Cursor> {

		private ContactItemAdapter mAdapter;

		// 数据库查询列名
		private final static String[] PHONE_PROJECTION = new String[] {
			Phone._ID, 
			Phone.TYPE, 
			Phone.DISPLAY_NAME, 
			Phone.LABEL, 
			Phone.CONTACT_ID, 
			Phone.NUMBER,
			Phone.PHOTO_ID
		};
		private CommonDialog dialog;

		private ContactListActivity mActivity;
		/**
		 * Set on each row tap to "name--number--contactId" and kept after that, even when the pick
		 * is rejected as a duplicate.
		 */
		private String checkContactInfo = null;

		public String getContactInfo() {
			return checkContactInfo;
		}
		
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			mActivity = (ContactListActivity) getActivity();
			setEmptyText(mActivity.getResources().getString(R.string.contact_list_empty));
			mAdapter = new ContactItemAdapter(mActivity, null);
			mAdapter.setFlag(1);
			setListAdapter(mAdapter);
			// Shows the progress state until onLoadFinished delivers the first cursor.
			setListShown(false);
			getListView().setItemsCanFocus(false);
			getListView().setDivider(getResources().getDrawable(R.drawable.divide_line));
			getListView().setDividerHeight(1);
			// Loader id 0 matches the id that the text watcher restarts.
			getLoaderManager().initLoader(0, null, this);
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
			// Values are read back from the row's view holder, so they are exactly what the
			// adapter displayed, including the photo drawable.
			ContactItemAdapter.ViewHolder holder = (ContactItemAdapter.ViewHolder) v.getTag();
			String name = holder.contactName.getText().toString();
			String number = holder.phoneNumber.getText().toString();
			long photoId = holder.photoId;
			long contactId = holder.contactId;
			Drawable photo = holder.contactPhoto.getDrawable();
			
			// contact info stored as name--number--contactId
            checkContactInfo = (name) + "--"
                            + (number) + "--"
                            +contactId;
			Log.d("launcher", "name = " + name + " number = " + number);
			// The MMS path skips the duplicate check and leaves preferences untouched.
			if(mActivity.fromMms){
				Intent intent = new Intent();
				intent.putExtra("quickContactInfo", checkContactInfo);
				mActivity.setResult(Activity.RESULT_OK, intent);
			}else{
				// The comparison is on the whole string, so "Ann--555--12" is rejected only if
				// some slot holds exactly "Ann--555--12". On a match the activity stays open
				// behind the dialog.
				if (isAddSameContact(checkContactInfo)) {
					showDialog(mActivity.getResources().getString(R.string.same_quick_contact_prompt));
					return;
				}
				// With a null or empty quickFlag nothing is stored, but the activity still
				// finishes below.
				if (mActivity.quickFlag != null && !"".equals(mActivity.quickFlag)) {
					SharedPreferences.Editor editor = mActivity.mPrefs.edit();
					editor.putString(mActivity.quickFlag, checkContactInfo);
					editor.commit();
					LauncherApplication application = (LauncherApplication) mActivity.getApplication();
					QuickContactItem item = new QuickContactItem();
					item.setName(name);
					item.setNumber(number);
					item.setPhoto(photo);
					item.setPhotoId(photoId);
					item.setContactId(contactId);
					 // Stored under the key "upate_quicl_contact", which marks that a
					 // quick-contact slot changed.
					 mActivity.mPrefs.edit().putBoolean("upate_quicl_contact",
					 true).commit();
				}
			}
			// Reached on every path except the duplicate case, which returns early.
			mActivity.finish();
		}
		
		void showDialog(String content){
			// Dismisses any dialog still showing so that only one prompt is on screen.
			if (dialog != null && dialog.isShowing()){
				dialog.dismiss();
			}
			dialog = new CommonDialog(mActivity, R.style.MyDialog);
			dialog.setPositiveVisible(false);
			dialog.setContent(content);
			dialog.setNegativeText(getResources().getString(R.string.yes));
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

				}
			});
			dialog.show();
		}
		/**
		 * Checks the six fixed quick-contact keys. Missing keys read as "", which never matches,
		 * because contactInfo always contains "--".
		 */
		public boolean isAddSameContact(String contactInfo) {
			String quickContactFirst = mActivity.mPrefs.getString("quick_contact_one", "");
			String quickContactSecond = mActivity.mPrefs.getString("quick_contact_two", "");
			String quickContactThird = mActivity.mPrefs.getString("quick_contact_three", "");
			String quickContactFour = mActivity.mPrefs.getString("quick_contact_four", "");
			String quickContactFive = mActivity.mPrefs.getString("quick_contact_five", "");
			String quickContactSIX = mActivity.mPrefs.getString("quick_contact_six", "");
			if (quickContactFirst.equals(contactInfo) || quickContactSecond.equals(contactInfo) || quickContactThird.equals(contactInfo) || quickContactFour.equals(contactInfo) || quickContactFive.equals(contactInfo)
					|| quickContactSIX.equals(contactInfo)) {
				return true;
			}
			return false;
		}

		@Override
		public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		    Uri baseUri = Phone.CONTENT_URI;
			// The filter URI matches the encoded text against the contact entries, so a query such
			// as "jo" narrows the list without any selection arguments.
			if (mActivity.mCurFilter != null) {
		        baseUri = Uri.withAppendedPath(Phone.CONTENT_FILTER_URI,
		                Uri.encode(mActivity.mCurFilter));
		    }
			// Leaves out entries with no display name, which would otherwise show as blank rows.
			String select = "((" + Phone.DISPLAY_NAME + " NOTNULL) AND ("
                    + Phone.DISPLAY_NAME + " != '' ))";

		    // Sorts names using the device locale's collation rather than plain byte order.
		    String sortOrder = Phone.DISPLAY_NAME
		                + " COLLATE LOCALIZED ASC";

			return new CursorLoader(getActivity(), baseUri, PHONE_PROJECTION, select, null, sortOrder);
		}

		@Override
		public void onLoadFinished(Loader<Cursor> arg0, Cursor data) {
			mAdapter.swapCursor(data);
			// Replaces the progress state set in onActivityCreated, on the first load and on every
			// later one.
			setListShown(true);
		}

		@Override
		public void onLoaderReset(Loader<Cursor> arg0) {
			// Drops the adapter's cursor so that it does not keep using one the loader is about to
			// release.
			mAdapter.swapCursor(null);
		}
	}

}
