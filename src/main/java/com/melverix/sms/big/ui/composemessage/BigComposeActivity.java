/*
 * Builds a screen for writing a new SMS: it fills in the recipient and body from the launching
 * intent, lets the user type or pick a number, and sends the text. onCreate binds the views, then
 * initData finds the recipient from a thread id, a data URI or an "address" extra and fills in the
 * body. initView then wires up the contact list and the text watchers and sets the first state of
 * the send button. Typing three or more characters starts a QueryContactTask, whose results refill
 * mRelateContacts, the list the adapter shows. Picking one of those, or a number returned from
 * SelectContactActivity, writes it into the number field, and doSendSms sends through Transaction
 * and closes the screen.
 */
package com.melverix.sms.big.ui.composemessage;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Telephony;
import android.provider.Telephony.Threads;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melverix.sms.R;
import com.melverix.adapter.CommonAdapter;
import com.melverix.adapter.MultiItemTypeAdapter;
import com.melverix.adapter.base.ViewHolder;
import android.support.v7.widget.DividerItemDecoration;
import com.melverix.sms.data.Contact;
import com.melverix.sms.data.ContactList;
import com.melverix.sms.data.RecipientIdCache;
import com.melverix.sms.mmssms.Message;
import com.melverix.sms.mmssms.Transaction;
import com.melverix.sms.mmssms.Utils;
import com.melverix.sms.transaction.NotificationManager;
import com.melverix.sms.transaction.SmsHelper;
import com.melverix.sms.ui.view.AvatarView;
import com.melverix.util.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class BigComposeActivity extends AppCompatActivity {

    /**
     * The "simple" query parameter is added to the threads URI used by initData to look up a
     * single thread by id.
     */
    private static final Uri sAllThreadsUri =
            Threads.CONTENT_URI.buildUpon().appendQueryParameter("simple", "true").build();
    /**
     * Column order matters: initData reads index 3, which is RECIPIENT_IDS.
     */
    private static final String[] ALL_THREADS_PROJECTION = {
            Threads._ID, Threads.DATE, Threads.MESSAGE_COUNT, Threads.RECIPIENT_IDS,
            Threads.SNIPPET, Threads.SNIPPET_CHARSET, Threads.READ, Threads.ERROR,
            Threads.HAS_ATTACHMENT
    };
    /**
     * QueryContactTask reads column index 5 from this projection, which is Phone.NUMBER.
     */
    private static final String[] PHONE_PROJECTION = new String[] {
            Phone._ID, Phone.TYPE, Phone.DISPLAY_NAME, Phone.LABEL, Phone.CONTACT_ID, Phone.NUMBER, Phone.PHOTO_ID
    };
    /**
     * True while the related-contacts list is expanded; showRelatedContacts reads it to toggle
     * between expand and collapse.
     */
    private boolean isShowRelatedContacts = false;

    @BindView(R.id.ll_select_contact)
    LinearLayout mSelectContactLl;
    @BindView(R.id.edtTxt_input_number)
    EditText mInputPhoneEdtTxt;
    @BindView(R.id.edtTxt_msg_body)
    EditText mSmsBodyEdtTxt;
    @BindView(R.id.recyclerview_relate_contacts)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_relate_contact)
    LinearLayout mRelateContactLl;
    @BindView(R.id.ll_relate_contact_count)
    LinearLayout mRelateContactCountLl;
    @BindView(R.id.tv_contact_name)
    TextView mContactNameTv;
    @BindView(R.id.tv_relate_contact_count)
    TextView mRelateContactCountTv;
    @BindView(R.id.imgBtn_back)
    ImageButton mBackImgBtn;
    @BindView(R.id.tv_msg_send)
    TextView mSendTv;
    @BindView(R.id.iv_expend)
    ImageView mArrowIv;
    @BindView(R.id.tv_number)
    TextView mNumberTv;
    @BindView(R.id.ll_new_message)
    LinearLayout mRootView;

    /**
     * Shows mRelateContacts; QueryContactTask refills that list in place and then notifies this
     * adapter.
     */
    CommonAdapter<Contact> mAdapter;
    ArrayList<Contact> mRelateContacts;
    Drawable mDefaultAvatar;
    Contact mContact;
    /**
     * Fixed recipient number; doSendSms uses it only while the typed-number field is hidden.
     */
    String mPhone;
    /**
     * Stays 0 or below when no thread is known; doSendSms then resolves or creates a thread for
     * the number before sending.
     */
    private long mThreadId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message);
        ButterKnife.bind(this);
        // initData runs before initView, so the body text it sets is in place before the send
        // button's first check at the end of initView.
        initData();
        initView();
        CommonUtils.setViewBackgroundColorRes(this, mRootView, "common_bg_color");
    }

    /**
     * Works out the recipient from the intent, trying three sources in order: a positive
     * "thread_id" extra, then the data URI, then an "address" extra. When a number is found, the
     * layout switches to fixed-recipient mode.
     */
    void initData() {
        mRelateContacts = new ArrayList<>();
        mDefaultAvatar = getResources().getDrawable(R.drawable.ic_avatar_default);

        Intent intent = getIntent();
        String name = null;
        // When the extra is absent the default 0 sends control to the data-URI and address
        // branches.
        mThreadId = getIntent().getLongExtra("thread_id", 0);
        if(mThreadId > 0) {
            Cursor mCursor = getContentResolver().query(
                    sAllThreadsUri, ALL_THREADS_PROJECTION, Threads._ID + "=" + Long.toString(mThreadId), null, null);
            if (mCursor != null) {
                try {
                    if (mCursor.moveToFirst()) {
                        String recipientIds = mCursor.getString(3);
                        // Each recipient entry with a number overwrites mContact, mPhone and name,
                        // so for a thread with several recipients the last non-empty one is the
                        // one shown.
                        for (RecipientIdCache.Entry entry : RecipientIdCache.getAddresses(recipientIds)) {
                            if (entry != null && !TextUtils.isEmpty(entry.number)) {
                                mContact = Contact.get(entry.number, false);
                                mPhone = mContact.getNumber();
                                name = mContact.getName();
                            }
                        }
                    }
                } finally {
                    mCursor.close();
                }
            }
        } else {
            // Recipient and body come from the intent's data URI
            Uri uri = intent.getData();
            if(uri != null) {
                // When the URI has at least two path segments, the second is read as a thread id.
                // A non-numeric segment only logs the error and leaves mThreadId at 0.
                if (uri.getPathSegments().size() >= 2) {
                    try {
                        mThreadId = Long.parseLong(uri.getPathSegments().get(1));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                String recipient = uri.getSchemeSpecificPart();
                // Only the first contact matched from the scheme-specific part is used.
                ContactList contacts = ContactList.getByNumbers(recipient, false, false);
                if(contacts != null && contacts.size() > 0) {
                    mPhone = contacts.get(0).getNumber();
                    name = contacts.get(0).getName();
                }
                String bodyText = getBody(uri);
                mSmsBodyEdtTxt.setText(bodyText);
            } else {
                String address = intent.getStringExtra("address");
                if(!TextUtils.isEmpty(address)) {
                    mContact = Contact.get(address, false);
                    mPhone = mContact.getNumber();
                    name = mContact.getName();
                }
            }
        }

        // Fixed-recipient mode: the typed-number field is hidden and mNumberTv shows mPhone.
        // checkCanSend and doSendSms then read mNumberTv and mPhone instead of the input field.
        if(!TextUtils.isEmpty(mPhone)) {
            // Shows the contact name if one is known, and otherwise falls back to the bare number.
            if (!TextUtils.isEmpty(name)) {
                mContactNameTv.setText(name);
            } else {
                mContactNameTv.setText(mPhone);
            }
            mRelateContactLl.setVisibility(View.VISIBLE);
            mSelectContactLl.setVisibility(View.GONE);
            mInputPhoneEdtTxt.setVisibility(View.GONE);
            mNumberTv.setVisibility(View.VISIBLE);
            mRelateContactCountLl.setVisibility(View.GONE);
            mNumberTv.setText(mPhone);
            // Clearing this listener replaces the one the view binding attached, so tapping the
            // recipient row no longer opens the contact picker once the recipient is fixed.
            mRelateContactLl.setOnClickListener(null);
        }

        // Runs after the URI branch, so an "sms_body" extra replaces any body taken from the URI.
        if(intent.hasExtra("sms_body")) {
            mSmsBodyEdtTxt.setText(getIntent().getStringExtra("sms_body"));
        }
        // Called last, so for an ACTION_SEND intent carrying EXTRA_TEXT that text becomes the
        // body, overriding the earlier sources.
        handleSendIntent();
    }

    /**
     * For ACTION_SEND, an EXTRA_STREAM extra is reported as handled without touching the body;
     * otherwise EXTRA_TEXT is copied into the body field. Returns true only in those two cases.
     */
    private boolean handleSendIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            intent.getType();
            String action = intent.getAction();
            if (Intent.ACTION_SEND.equals(action)) {
                if (bundle.containsKey(Intent.EXTRA_STREAM)) {
                    return true;
                } else if (bundle.containsKey(Intent.EXTRA_TEXT)) {
                    mSmsBodyEdtTxt.setText(bundle.getString(Intent.EXTRA_TEXT));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the "body=" parameter from the query part of the scheme-specific part. For example,
     * "555?body=Hi%20there" gives the query "body=Hi%20there", and decoding the text after the
     * five-character prefix gives "Hi there". Returns null when there is no '?' or no body
     * parameter.
     */
    private String getBody(Uri uri) {
        if (uri != null) {
            String uriString = uri.getSchemeSpecificPart();
            if (uriString.contains("?")) {
                String query = uriString.substring(uriString.indexOf('?') + 1);
                // Parameters are split on '&' before decoding, so an encoded "%26" stays inside
                // the body rather than ending it.
                String[] preencodedParts = query.split("&");
                for (String preencodedPart : preencodedParts) {
                    if (preencodedPart.startsWith("body=")) {
                        try {
                            // URLDecoder also turns '+' into a space.
                            return URLDecoder.decode(preencodedPart.substring(5), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // Ignore it
                        } catch (IllegalArgumentException e) {
                            // A '%' that starts no escape, as in "100% sure", is the body's own text
                            return preencodedPart.substring(5);
                        }
                    }
                }
            }
        }
        return null;
    }

    void initView() {
        // Each row shows the contact's name, number and avatar, falling back to mDefaultAvatar.
        mAdapter = new CommonAdapter<Contact>(this, R.layout.list_item_melverix_contact, mRelateContacts) {
            @Override
            protected void convert(ViewHolder holder, Contact contact, int position) {
                TextView name = (TextView) holder.getView(R.id.tv_contact_name);
                TextView phoneNumber = (TextView) holder.getView(R.id.tv_contact_phone);
                AvatarView avatar = (AvatarView) holder.getView(R.id.iv_contacts_avatar);
                name.setText(contact.getName());
                phoneNumber.setText(contact.getNumber());
                avatar.setImageDrawable(contact.getAvatar(BigComposeActivity.this, mDefaultAvatar));
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mRelateContacts directly, because the adapter was built
                // over that same list.
                Contact contact = mRelateContacts.get(position);
                mRelateContactCountLl.setVisibility(View.GONE);
                mContactNameTv.setText(contact.getName());
                // Collapses the list before writing the number, so the chosen contact stays shown
                // as the single recipient row.
                collpseContacts();
                setInputPhoneEdtTxt(contact);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The list's size does not depend on its items' content, so RecyclerView can skip a full
        // relayout when the adapter changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        // mWatcher is kept in a field so setInputPhoneEdtTxt can detach and reattach it.
        mInputPhoneEdtTxt.addTextChangedListener(mWatcher);
        mSmsBodyEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The body watcher repeats checkCanSend's rule inline: typed field when it is
                // visible, else mNumberTv.
                if(mInputPhoneEdtTxt.getVisibility() == View.VISIBLE) {
                    checkCanSend();
                } else if(!TextUtils.isEmpty(mNumberTv.getText().toString())
                        && !TextUtils.isEmpty(mSmsBodyEdtTxt.getText().toString())) {
                    enableSend();
                } else {
                    disableSend();
                }
            }
        });
        // Sets the first enabled state, because text set during initData went in before any
        // watcher was attached.
        checkCanSend();
    }

    /**
     * Looks at the typed-number field, or at mNumberTv when the recipient is fixed.
     */
    void checkCanSend() {
        // Send is enabled only when both the recipient text and the body are non-empty.
        TextView number = mInputPhoneEdtTxt.getVisibility() == View.VISIBLE ? mInputPhoneEdtTxt : mNumberTv;
        if(!TextUtils.isEmpty(number.getText().toString())
                && !TextUtils.isEmpty(mSmsBodyEdtTxt.getText().toString())) {
            enableSend();
        } else {
            disableSend();
        }
    }

    void enableSend() {
        mSendTv.setEnabled(true);
        // White text marks the send button as active.
        mSendTv.setTextColor(Color.parseColor("#ffffff"));
    }

    void disableSend() {
        mSendTv.setEnabled(false);
        // Partly transparent grey text marks the button as inactive.
        mSendTv.setTextColor(Color.parseColor("#66e1e1e1"));
    }

    /**
     * Writes a chosen contact's number into the typed field without starting a new contact search.
     */
    void setInputPhoneEdtTxt(Contact contact) {
        // Without detaching, setText would fire mWatcher and run another QueryContactTask on the
        // chosen number.
        mInputPhoneEdtTxt.removeTextChangedListener(mWatcher);
        mInputPhoneEdtTxt.setText(contact.getNumber());
        // Puts the cursor at the length of the trimmed number; if the number has leading or
        // trailing spaces, the cursor lands before the true end.
        mInputPhoneEdtTxt.setSelection(contact.getNumber().trim().length());
        mInputPhoneEdtTxt.addTextChangedListener(mWatcher);
        checkCanSend();
    }

    @OnClick(R.id.imgBtn_back)
    void goBack() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        hideSoftKeyboard();
    }

    @OnClick(R.id.tv_msg_send)
    void doSendSms() {
        String phone;
        if(mInputPhoneEdtTxt.getVisibility() == View.VISIBLE) {
            phone = mInputPhoneEdtTxt.getText().toString();
        } else {
            phone = mPhone;
        }
        String[] mDestArray = new String[1];
        mDestArray[0] = phone;
        String sms = mSmsBodyEdtTxt.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(sms)) {
            return;
        }
        // From KitKat on, only the default SMS app may send. Otherwise the screen closes and
        // nothing is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the default SMS app may send
            String defaultSms = Telephony.Sms.getDefaultSmsPackage(this);
            if (!this.getPackageName().equals(defaultSms)) {
                finish();
                return;
            }
        }
        // A thread id from the intent is reused; otherwise a thread is looked up or created for
        // the single recipient.
        if (mThreadId <= 0) {
            mThreadId = Utils.getOrCreateThreadId(this, mDestArray[0]);
        }
        Transaction mTransaction = new Transaction(this, SmsHelper.getSendSettings(this));
        Message mMessage = new Message(sms, mDestArray);
        mMessage.setType(0);
        // The message is handed to the transaction only when its string form is non-empty. The
        // notifications are refreshed and the screen closes in either case.
        if (!mMessage.toString().equals("")) {
            mTransaction.sendNewMessage(mMessage, mThreadId);
        }
        NotificationManager.update(this);
        finish();
    }

    @OnClick({R.id.ll_select_contact, R.id.ll_relate_contact})
    void doSelectContact() {
        Intent intent = new Intent(this, SelectContactActivity.class);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.ll_relate_contact_count)
    void showRelatedContacts() {
        if(isShowRelatedContacts) {
            collpseContacts();
        } else {
            expandContacts();
        }
    }

    void collpseContacts() {
        isShowRelatedContacts = false;
        mRecyclerView.setVisibility(View.GONE);
        mArrowIv.setImageResource(R.drawable.ic_arrow_down);
    }

    /**
     * The adapter is notified here as well, so the list shows the latest search results when it
     * appears.
     */
    void expandContacts() {
        isShowRelatedContacts = true;
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        mArrowIv.setImageResource(R.drawable.ic_arrow_up);
    }

    /**
     * Below three characters, the search is skipped and the picker row shows instead of the
     * results row. At three or more, each edit starts a new contact search.
     */
    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            if(mInputPhoneEdtTxt.getText().length() >= 3) {
                new QueryContactTask(mInputPhoneEdtTxt.getText().toString()).execute();
            } else {
                mSelectContactLl.setVisibility(View.VISIBLE);
                mRelateContactLl.setVisibility(View.GONE);
            }
            checkCanSend();
        }
    };

    /**
     * Searches the phone contacts for numbers matching the typed text off the main thread, then
     * shows the matches on the main thread.
     */
    class QueryContactTask extends AsyncTask<Void, Integer, ArrayList<Contact>> {

        String number;
        public QueryContactTask(String number) {
            this.number = number;
        }

        @Override
        protected ArrayList<Contact> doInBackground(Void... params) {
            ArrayList<Contact> result = new ArrayList<>();
            // The typed text is URI-encoded and appended to the filter URI, so characters such as
            // '+' or spaces reach the provider intact.
            Uri resultUri = Uri.withAppendedPath(Phone.CONTENT_FILTER_URI, Uri.encode(number));
            // Rows whose display name is null or empty are left out.
            String where = "((" + Phone.DISPLAY_NAME + " NOTNULL) AND ("
                    + Phone.DISPLAY_NAME + " != '' ))";
            Cursor cursor = getContentResolver().query(resultUri, PHONE_PROJECTION, where, null, null);
            while(cursor != null && cursor.moveToNext()) {
                // Index 5 is Phone.NUMBER in PHONE_PROJECTION.
                Contact contact = Contact.get(cursor.getString(5), true);
                result.add(contact);
            }
            if(cursor != null) cursor.close();
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<Contact> contacts) {
            super.onPostExecute(contacts);
            // With matches, the first one's name and the total count fill the recipient row, and
            // the shared list is refilled in place so the adapter sees the new items.
            if(contacts.size() > 0) {
                mRelateContactCountLl.setVisibility(View.VISIBLE);
                mRelateContactLl.setVisibility(View.VISIBLE);
                mSelectContactLl.setVisibility(View.GONE);
                Contact contact = contacts.get(0);
                mContactNameTv.setText(contact.getName());
                mRelateContactCountTv.setText(String.valueOf(contacts.size()));

                mRelateContacts.clear();
                mRelateContacts.addAll(contacts);
                mAdapter.notifyDataSetChanged();
            } else {
                mSelectContactLl.setVisibility(View.VISIBLE);
                mRelateContactLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if(data != null) {
                    String number = data.getStringExtra("bundle_key_number");
                    if(!TextUtils.isEmpty(number)) {
                        Contact contact = Contact.get(number, true);
                        mRelateContactCountLl.setVisibility(View.GONE);
                        mSelectContactLl.setVisibility(View.GONE);
                        mRelateContactLl.setVisibility(View.VISIBLE);
                        mContactNameTv.setText(contact.getName());
                        setInputPhoneEdtTxt(contact);
                    }
                }
                break;
        }
    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever field has focus.
     */
    protected void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
