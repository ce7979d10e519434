/*
 * Lists phone-number rows from the device contacts provider in a RecyclerView with a search box,
 * and hands the tapped number back to the hosting activity as its result. onCreate picks a
 * projection whose last column is a sort key suited to the platform version, and onResume starts
 * the loader. Every edit to the search box stores a filter and restarts that loader, so
 * onCreateLoader builds a new query. Each finished cursor is copied into mContactData, the list
 * the adapter renders, and the list is then made visible.
 */
package com.melverix.sms.big.ui.composemessage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.melverix.sms.R;
import com.melverix.adapter.CommonAdapter;
import com.melverix.adapter.base.ViewHolder;
import android.support.v7.widget.DividerItemDecoration;
import com.melverix.sms.data.Contact;
import com.melverix.sms.ui.view.AvatarView;

import java.util.ArrayList;

public class ContactsFragment extends Fragment {
    private static String TAG = "ContactsFragment";
    private Drawable mDefaultAvatar;
    private SectionIndexer mIndexer;
    private CommonAdapter<Contact> mAdapter;
    private String alphabet = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private AllContactsLoader mAllContactsLoader;
    private String mCurFilter;
    private ArrayList<Contact> mContactData;
    private RecyclerView mRecyclerView;
    /**
     * Static, so all instances share it, and it is filled in onCreate; onCreateLoader reads it, so
     * a query is only valid after onCreate has run. Columns are read by position: index 5 is the
     * number and index 7 is the sort key read in onLoadFinished.
     */
    private static String[] PHONE_PROJECTION;
    private EditText searcherText;

    public static ContactsFragment newInstance(int type) {
        return new ContactsFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAllContactsLoader = new AllContactsLoader();
        // API 19 and lower expose a "sort_key" column while newer releases use "phonebook_label";
        // the column chosen here must match the sort order chosen in onCreateLoader.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            PHONE_PROJECTION = new String[] {
                    ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.LABEL,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID, "sort_key"
            };
        } else {
            PHONE_PROJECTION = new String[] {
                    ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.LABEL,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID, "phonebook_label"
            };
        }
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onResume() {
        super.onResume();
        // initLoader reuses an existing loader with id 0 if there is one, so returning to the
        // fragment does not rerun the query; only the search watcher forces a fresh query, through
        // restartLoader.
        getLoaderManager().initLoader(0, null, mAllContactsLoader);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        mDefaultAvatar = getResources().getDrawable(R.drawable.ic_avatar_default);
        searcherText = (EditText) view.findViewById(R.id.search_view);
        searcherText.addTextChangedListener(mTextWarcher);
        mContactData = new ArrayList<Contact>();
        mAdapter = new CommonAdapter<Contact>(getActivity(), R.layout.list_item_melverix_contact, mContactData) {
            // Called for each bound row; a new click listener is attached on every bind, so a
            // recycled row always returns the contact it currently shows.
            protected void convert(ViewHolder holder, final Contact contact, int pos) {
                TextView name = holder.getView(R.id.tv_contact_name);
                TextView phone = holder.getView(R.id.tv_contact_phone);
                AvatarView avatarIv = (AvatarView) holder.getView(R.id.iv_contacts_avatar);
                name.setText(contact.getName());
                phone.setText(contact.getNumber());
                avatarIv.setImageDrawable(contact.getAvatar(getActivity(), mDefaultAvatar));
                LinearLayout contactItemLl = (LinearLayout) holder.getView(R.id.ll_contact_item);
                contactItemLl.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        returnSelectContact(contact);
                    }
                });
            }
        };

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_contact);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Hidden until the first load finishes
        mRecyclerView.setVisibility(View.INVISIBLE);
        return view;
    }

    private class AllContactsLoader implements LoaderManager.LoaderCallbacks<Cursor> {

        @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            Uri baseUri;
            // A null filter queries every phone row. Otherwise the encoded text is appended to the
            // filter URI: typing "ann" queries CONTENT_FILTER_URI/ann, and Uri.encode escapes
            // spaces and slashes.
            if (mCurFilter != null) {
                baseUri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                        Uri.encode(mCurFilter));
            } else {
                baseUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            }
            // Drops rows whose display name is null or empty, so each listed entry has a name.
            String select = "((" + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " NOTNULL) AND ("
                    + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " != '' ))";
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                return new CursorLoader(getActivity(), baseUri, PHONE_PROJECTION, select, null,
                        "sort_key COLLATE LOCALIZED ASC");
            } else {
                return new CursorLoader(getActivity(), baseUri, PHONE_PROJECTION, select, null,
                        "phonebook_label COLLATE LOCALIZED ASC");
            }
        }

        @Override public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Cleared first so that a restarted query replaces the previous rows rather than
            // appending to them.
            mContactData.clear();
            StringBuilder sb = new StringBuilder();
            sb.append("#");
            if (data != null) {
                if (data.moveToFirst()) {
                    do {
                        // Column 5 of PHONE_PROJECTION is NUMBER; the contact is obtained from the
                        // number alone, so the other columns of the row are not read here.
                        final String number = data.getString(5);
                        Contact contact = Contact.get(number, false);
                        mContactData.add(contact);
                    } while (data.moveToNext());
                }
                // Column 7 is the version-dependent sort column appended to the projection in
                // onCreate.
                mIndexer = new AlphabetIndexer(data, 7, sb.toString());
                mRecyclerView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override public void onLoaderReset(Loader<Cursor> loader) {
            mContactData.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Declared as a field initializer, but it reads searcherText only inside the callback, which
     * fires after onCreateView has assigned the field and attached this watcher.
     */
    private TextWatcher mTextWarcher = new TextWatcher() {
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            String newFilter = searcherText.getText().toString();
            // An empty box maps to null, so the loader falls back to the unfiltered URI instead of
            // a filter URI with an empty segment.
            newFilter = !TextUtils.isEmpty(newFilter) ? newFilter : null;
            mCurFilter = newFilter;
            // restartLoader discards the current loader, so onCreateLoader runs again and sees the
            // new mCurFilter.
            getLoaderManager().restartLoader(0, null, mAllContactsLoader);
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void afterTextChanged(Editable s) {
        }
    };

    void returnSelectContact(Contact contact) {
        Intent intent = new Intent();
        intent.putExtra("bundle_key_number", contact.getNumber());
        // The number travels only in the "bundle_key_number" extra.
        getActivity().setResult(Activity.RESULT_OK, intent);
        // Finishing the host activity delivers RESULT_OK and this intent to whichever activity
        // started it for a result.
        getActivity().finish();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
