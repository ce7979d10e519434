/*
 * Shows the device's phone contacts in a searchable, alphabetically sectioned list, and handles a
 * tap in one of three modes chosen by the "contact_type" argument: open a detail screen, return
 * the contact to the calling activity, or store it as a quick contact in preferences. The loader
 * callbacks query the contacts provider, using the current search filter if there is one. They
 * rebuild mContactData and mIndexer, and the adapter reads both when binding rows. Typing in the
 * search box stores a new filter and restarts the loader, so the list is replaced rather than
 * filtered in memory.
 */
package com.melverix.contacts;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.melverix.adapter.CommonAdapter;
import com.melverix.adapter.base.ViewHolder;
import com.melverix.launcher.R;
import com.melverix.phone.IntentProvider;
import com.melverix.util.CommonDialog;
import com.melverix.util.PreferenceUtils;
import com.melverix.view.CircleImageView;
import android.support.v7.widget.DividerItemDecoration;

import java.util.ArrayList;

public class ContactsFragment extends Fragment {
	private static String TAG = "ContactsFragment";
	private String alphabet = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * Static, but reassigned in every onCreate; onLoadFinished reads columns by index (2 name, 4
	 * contact id, 5 number, 7 sort key or label), so the column order here must not change.
	 */
	private static String[] PHONE_PROJECTION;
	private ArrayList<Contact> mContactData;
	private CommonAdapter<Contact> mAdapter;
	private RecyclerView mRecyclerView;
	private SectionIndexer mIndexer; // 排序词索引
	private String mCurFilter; // filter查询条件
	private DrawableRequestBuilder<Contact> mGlideBuilder;
	private AllContactsLoader mAllContactsLoader; // loader
	private EditText searcherText; // filter查询框
	int mCurType; // 启动方式: 0 选择, 1 详情, 2 快捷联系人

	/**
	 * Preference key that a picked quick contact is written under; only used when mCurType is 2.
	 */
	private String mQuickFlag;
	CommonDialog dialog;

	/**
	 * Pass 0, 1 or 2; other values leave item taps with no action and hide the right-hand area.
	 */
	public static ContactsFragment newInstance(int type) {
		Bundle args = new Bundle();
		args.putInt("contact_type", type);
		ContactsFragment contactsFragment = new ContactsFragment();
		contactsFragment.setArguments(args);
		return contactsFragment;
	}

	public void setQuickFlag(String flag) {
		mQuickFlag = flag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(getArguments() != null) {
			mCurType = getArguments().getInt("contact_type");
		} else {
			// With no arguments the fragment falls back to the detail mode.
			mCurType = 1;
		}
		mAllContactsLoader = new AllContactsLoader();

		// Up to KitKat the raw "sort_key" column is the section source; later versions use
		// "phonebook_label", which the provider already reduces to a section label.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            PHONE_PROJECTION = new String[] { ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.LABEL, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID, "sort_key" };
        } else {
            PHONE_PROJECTION = new String[] { ContactsContract.Contacts._ID, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
                    ContactsContract.CommonDataKinds.Phone.LABEL, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID, "phonebook_label" };
        }

		// Built once and reused for every row's avatar; dontAnimate avoids a fade when a recycled
		// row loads a new image, and the default avatar shows until it does.
		mGlideBuilder = Glide.with(getActivity())
                .from(Contact.class)
                .dontAnimate()
                .placeholder(R.drawable.ic_avatar_default);

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// initLoader reuses the existing loader on later resumes instead of querying again; only a
		// search text change forces a new query.
		getLoaderManager().initLoader(0, null, mAllContactsLoader);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contacts, container, false);

		searcherText = (EditText) view.findViewById(R.id.search_view);

		searcherText.addTextChangedListener(mTextWarcher);

		mContactData = new ArrayList<Contact>();

		// Rows are bound from mContactData, which onLoadFinished refills in place, so the adapter
		// keeps the same list instance.
		mAdapter = new CommonAdapter<Contact>(getActivity(), R.layout.contact_item, mContactData) {
			@Override
			protected void convert(ViewHolder holder, final Contact contact, int position) {
				TextView name = holder.getView(R.id.tv_contact_name);
				LinearLayout sortKeyLayout = holder.getView(R.id.ll_sort_key);
				TextView sortKey = holder.getView(R.id.tv_sort_key);
				TextView phone = holder.getView(R.id.tv_contact_phone);
				CircleImageView avatarIv = holder.getView(R.id.iv_contacts_avatar);

				name.setText(contact.getName());
				phone.setText(contact.getNumber());

				// show the section header only on the first item of each section
				int section = mIndexer.getSectionForPosition(position);
				mIndexer.getSections();
				// The header shows only on the row that starts its section, e.g. with keys A, A, B
				// the header appears at positions 0 and 2. mIndexer is first set in
				// onLoadFinished, before the list has any rows to bind.
				if (position == mIndexer.getPositionForSection(section)) {
					sortKey.setText(contact.getSortKey());
					sortKeyLayout.setVisibility(View.VISIBLE);
				} else
					sortKeyLayout.setVisibility(View.GONE);

				ImageButton callImgBtn = holder.getView(R.id.imgBtn_call);
				LinearLayout contactItemLl = holder.getView(R.id.ll_contact_item);

				callImgBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// A contact without a number makes the call button do nothing.
						if (!TextUtils.isEmpty(contact.getNumber())) {
							IntentProvider provider = IntentProvider.getReturnCallIntentProvider(contact.getNumber());
							startActivity(provider.getIntent(getActivity()));
						}
					}
				});
				contactItemLl.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						if(mCurType == 1) {
							enterContactDetail(contact);
						}
						else if(mCurType == 0) {
							returnSelectContact(contact);
						}
						else if(mCurType == 2) {
							// Stored as "name--number--id", e.g. "Ann--5551234--7";
							// isAddSameContact compares exactly this string.
							String data = contact.getName() + "--" + contact.getNumber() + "--" + contact.getId();
							if (isAddSameContact(data)) {
								showDialog(getActivity().getResources().getString(R.string.same_quick_contact_prompt));
							} else {
								// With no quick flag, nothing is saved and the activity stays
								// open.
								if (!TextUtils.isEmpty(mQuickFlag)) {
									PreferenceUtils.putString(getActivity(), mQuickFlag, data);

									// inform update
									PreferenceUtils.putBoolean(getActivity(), "upate_quicl_contact", true);

									// The screen closes only after both preference writes.
									getActivity().finish();
								}
							}
						}
					}
				});

				LinearLayout mRightAreaLl = holder.getView(R.id.ll_right_area);

				// The right-hand area is shown only in detail mode (type 1).
				if(mCurType == 1) {
					mRightAreaLl.setVisibility(View.VISIBLE);
				}
				else {
					mRightAreaLl.setVisibility(View.GONE);
				}

				mGlideBuilder.load(contact).into(avatarIv);
			}
		};

		mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_contact);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
		// Stays invisible until the first load finishes, so an empty list is never shown before
		// data arrives.
		mRecyclerView.setVisibility(View.INVISIBLE);

		return view;
	}

	/**
	 * Checks the six fixed quick-contact slots. An unset slot reads as "", which can never match,
	 * because data always contains "--".
	 */
	public boolean isAddSameContact(String data) {
		boolean isAddSameContact = false;

		String contact1 = PreferenceUtils.getString(getActivity(), "quick_contact_one", "");
		String contact2 = PreferenceUtils.getString(getActivity(), "quick_contact_two", "");
		String contact3 = PreferenceUtils.getString(getActivity(), "quick_contact_three", "");
		String contact4 = PreferenceUtils.getString(getActivity(), "quick_contact_four", "");
		String contact5 = PreferenceUtils.getString(getActivity(), "quick_contact_five", "");
		String contact6 = PreferenceUtils.getString(getActivity(), "quick_contact_six", "");

		if (contact1.equals(data) ||
				contact2.equals(data) ||
				contact3.equals(data) ||
				contact4.equals(data) ||
				contact5.equals(data) ||
				contact6.equals(data)
				) {
			isAddSameContact = true;
		}
		return isAddSameContact;
	}

	void showDialog(String des) {
		// A dialog that is still showing is dismissed before the field is replaced, so at most one
		// is visible.
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();

		dialog = new CommonDialog(getActivity(), R.style.MyDialog);
		// Only the negative button is shown, labelled "yes"; it and the positive handler both just
		// dismiss.
		dialog.setPositiveVisible(false);
		dialog.setContent(des);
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
	 * The contact is passed as an extra, so Contact must be serializable or parcelable for
	 * putExtra to accept it.
	 */
	void enterContactDetail(Contact contact) {
		Intent intent = new Intent(getActivity(), ContactDetailActivity.class);
		intent.putExtra("bundle_key_contact", contact);
		startActivity(intent);
	}

	void returnSelectContact(Contact contact) {
		Intent intent = new Intent();
		intent.putExtra("bundle_key_contact", contact);
		// The result code is Activity.RESULT_CANCELED, so the caller has to look
		// for the "bundle_key_contact" extra.
		getActivity().setResult(Activity.RESULT_CANCELED, intent);
		getActivity().finish();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private TextWatcher mTextWarcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String newText = searcherText.getText().toString();
			// An empty box becomes a null filter, which makes onCreateLoader query the full phone
			// list instead of the filter URI.
			String newFilter = !TextUtils.isEmpty(newText) ? newText : null;
			mCurFilter = newFilter;
			// restart loader
			getLoaderManager().restartLoader(0, null, mAllContactsLoader);

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
        public void afterTextChanged(Editable s) {}
	};

	/**
	 * Up to KitKat returns the upper-cased first letter if it is A–Z, else "#" (e.g. "zhang" gives
	 * "Z", "3abc" gives "#"). Later versions return the label unchanged. Null or empty input gives
	 * "#" on both paths.
	 */
	private String getSortKey(String sortKeyString) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			if (!TextUtils.isEmpty(sortKeyString) && sortKeyString.length() > 0) {
				String key = sortKeyString.substring(0, 1).toUpperCase();
				if (key.matches("[A-Z]")) {
					return key;
				}
			}
		} else {
			if (!TextUtils.isEmpty(sortKeyString) && sortKeyString.length() > 0) {
				return sortKeyString;
			}
		}
		return "#";
	}

	/**
	 * Loads the phone contacts, filtered by the search text
	 */
	private class AllContactsLoader implements LoaderManager.LoaderCallbacks<Cursor> {

		@Override
		public Loader<Cursor> onCreateLoader(int id, Bundle args) {
			Uri baseUri;
            String sortOrder;
			if (mCurFilter != null) {
				// The filter text is URI-encoded and appended as a path segment, and the provider
				// does the matching.
				baseUri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, Uri.encode(mCurFilter));
			} else {
				baseUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
			}

            // Rows whose display name is null or empty are dropped, so every listed contact has a
            // name.
            StringBuffer selection = new StringBuffer();
            selection.append("((");
            selection.append(ContactsContract.Contacts.DISPLAY_NAME + " NOTNULL");
            selection.append(") AND (");
            selection.append(ContactsContract.Contacts.DISPLAY_NAME + " != '' ");
            selection.append("))");

            // The sort column matches the one projected at index 7, so rows arrive grouped by
            // section in the order the indexer expects.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                sortOrder = "sort_key COLLATE LOCALIZED ASC";
            } else {
                sortOrder = "phonebook_label COLLATE LOCALIZED ASC";
            }

            return new CursorLoader(getActivity(), baseUri, PHONE_PROJECTION,
                    selection.toString(), null, sortOrder);
		}

		@Override
		public void onLoadFinished(Loader<Cursor> loader, Cursor c) {
			// The previous results are cleared first, so each load replaces the list rather than
			// appending to it.
			mContactData.clear();
			StringBuilder sb = new StringBuilder();
			// The section alphabet always starts with "#", and each new key is appended on first
			// sight. For example, keys A, A, B, # give "#AB".
			sb.append("#");
			if (c != null) {
				if (c.moveToFirst()) {
					do {
						String name = c.getString(2);
						String key = getSortKey(c.getString(7));
						String number = c.getString(5);

						Contact contact = new Contact();
						contact.setId(c.getInt(4));
						contact.setName(name);
						contact.setSortKey(key);
						contact.setNumber(number);
						mContactData.add(contact);

						if (!TextUtils.isEmpty(key) && sb.indexOf(key) < 0)
							sb.append(key);

					} while (c.moveToNext());
				}
				// AlphabetIndexer reads column 7 from the cursor, using the alphabet built above.
				mIndexer = new AlphabetIndexer(c, 7, sb.toString());
				// If the cursor is null, only the list is cleared; the indexer, visibility and
				// adapter are left as they were.
				mRecyclerView.setVisibility(View.VISIBLE);
				mAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onLoaderReset(Loader<Cursor> loader) {
			// Clears the rows so the adapter holds no data from the cursor being released.
			mContactData.clear();
			mAdapter.notifyDataSetChanged();
		}
	}
}
