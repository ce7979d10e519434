/*
 * A phone dialpad screen. Each key press may play a DTMF tone, vibrates, and sends a key event
 * into a field that takes no typed input. Each text change enables or disables the call button.
 * Once the text has three or more characters, a background contact lookup starts. The first match
 * fills a quick-call row, and the remaining matches fill a list that can be swapped in place of
 * the keypad panel. The tone generator is created in initData, used in playTone and released in
 * onDestroy, each time under mToneGeneratorLock.
 */
package com.melverix.phone;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.melverix.adapter.CommonAdapter;
import com.melverix.adapter.base.ViewHolder;
import com.melverix.contacts.Contact;
import com.melverix.contacts.ContactsEditActivity;
import com.melverix.gallery.util.AsyncTask;
import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;
import com.melverix.util.ContactsUtils;
import com.melverix.util.HapticFeedback;
import com.melverix.view.ClearEditText;
import android.support.v7.widget.DividerItemDecoration;

import java.util.ArrayList;

public class DialpadActivity extends AppCompatActivity {

    /**
     * QueryContactTask reads these columns by index: name at 2, contact id at 4, number at 5 and
     * photo id at 6. Reordering or inserting entries here shifts those reads.
     */
    private static final String[] PHONE_PROJECTION = new String[] {
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.LABEL,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.Contacts.PHOTO_ID
    };
    @BindView(R.id.imgBtn_back) ImageButton mBackImgBtn;
    /**
     * Holds the dialed string. Because its input type is TYPE_NULL, characters arrive only through
     * keyPressed, which calls onKeyDown directly.
     */
    @BindView(R.id.edtTxt_input_number) ClearEditText mDigits;
    @BindView(R.id.ll_dialpad) LinearLayout mDialpadLl;
    @BindView(R.id.ll_dialpad_panel) LinearLayout mDialpadPanelLl;
    @BindView(R.id.imgBtn_call) ImageButton mCallImgBtn;
    @BindView(R.id.recyclerview_relate_contacts) RecyclerView mRecyclerView;
    @BindView(R.id.iv_expend) ImageView mArrowIv;
    @BindView(R.id.tv_related_contact_count) TextView mRelatedContactCount;

    @BindView(R.id.tv_contact_name) TextView mContactNameTv;
    @BindView(R.id.tv_number) TextView mNumberTv;

    @BindView(R.id.tv_number_1) TextView mNumber1Tv;
    @BindView(R.id.tv_number_2) TextView mNumber2Tv;
    @BindView(R.id.tv_number_3) TextView mNumber3Tv;
    @BindView(R.id.tv_number_4) TextView mNumber4Tv;
    @BindView(R.id.tv_number_5) TextView mNumber5Tv;
    @BindView(R.id.tv_number_6) TextView mNumber6Tv;
    @BindView(R.id.tv_number_7) TextView mNumber7Tv;
    @BindView(R.id.tv_number_8) TextView mNumber8Tv;
    @BindView(R.id.tv_number_9) TextView mNumber9Tv;
    @BindView(R.id.tv_number_star) TextView mNumberStarTv;
    @BindView(R.id.tv_number_jin) TextView mNumberJinTv;

    /**
     * Its click listener is set again in onPostExecute each time a lookup finds at least one
     * match.
     */
    @BindView(R.id.imgBtn_quick_call) ImageButton mQuickCallImgBtn;

    @BindView(R.id.ll_number_0) LinearLayout mNumber0Ll;

    /**
     * afterTextChanged and onPostExecute keep exactly one of these two rows visible: the match row
     * when a lookup finds contacts, otherwise the add-contact row.
     */
    @BindView(R.id.ll_relate_contact) LinearLayout mRelatedContactLl;
    @BindView(R.id.ll_add_new_contact) LinearLayout mAddNewsContactLl;

    /**
     * Read once in initData, so a change to the system setting takes effect only when the activity
     * is created again.
     */
    private boolean mDTMFToneEnabled;
    private ToneGenerator mToneGenerator;
    /**
     * Guards mToneGenerator so that creation, playback and release never run over one another.
     */
    private final Object mToneGeneratorLock = new Object();

    private final HapticFeedback mHaptic = new HapticFeedback();

    /**
     * Backs mAdapter and is refilled in place with clear and addAll, so the adapter keeps the same
     * list reference. It holds every match except the first, which goes to the quick-call row.
     */
    ArrayList<Contact> mRelateContacts;
    CommonAdapter<Contact> mAdapter;

    /**
     * True while the contact list replaces the keypad panel.
     */
    private boolean isShowRelatedContacts = false;

    /**
     * Views must be bound before initView uses them. initData must run first because it creates
     * mRelateContacts, which the adapter wraps.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialpad);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        // The default of 1 means tones are on when the system setting is absent.
        mDTMFToneEnabled = Settings.System.getInt(getContentResolver(),
                Settings.System.DTMF_TONE_WHEN_DIALING, 1) == 1;

        try {
            // If the boolean resource is missing, the error is logged and init is skipped, but
            // checkSystemSetting below still runs.
            mHaptic.init(this, getResources().getBoolean(R.bool.config_enable_dialer_key_vibration));
        } catch (Resources.NotFoundException nfe) {
            Log.e("DialpadActivity ", "Vibrate control bool missing.", nfe);
        }

        mHaptic.checkSystemSetting();

        // The null check keeps a single generator. If construction throws, the field stays null
        // and playTone logs and returns instead of playing.
        synchronized (mToneGeneratorLock) {
            if (mToneGenerator == null) {
                try {
                    // The second argument is the tone volume on ToneGenerator's 0 to 100 scale.
                    mToneGenerator = new ToneGenerator(AudioManager.STREAM_DTMF, 80);
                } catch (RuntimeException e) {
                    Log.w("DialpadActivity ", "Exception caught while creating local tone generator: " + e);
                    mToneGenerator = null;
                }
            }
        }

        mRelateContacts = new ArrayList<>();
    }

    private void initView() {
        mDigits.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // The call button is enabled only while at least one character is entered.
                mCallImgBtn.setEnabled(mDigits.getText().length() > 0);

                // A new lookup starts on every qualifying change. For example, typing 1, 2, 3 and
                // 4 starts lookups for "123" and "1234", and each updates the views when it
                // finishes.
                if (mDigits.getText().length() >= 3) {
                    QueryContactTask task = new QueryContactTask(mDigits.getText().toString());
                    task.execute();
                } else {
                    // With fewer than three characters no lookup runs, so the match row is hidden
                    // and the add-contact row is shown instead.
                    mAddNewsContactLl.setVisibility(View.VISIBLE);
                    mRelatedContactLl.setVisibility(View.GONE);
                    // The list's toggle goes with the row, so the keypad is brought back.
                    if (isShowRelatedContacts) {
                        showRelatedContacts();
                    }
                }
            }
        });

        // TYPE_NULL keeps the soft keyboard from opening, so only the on-screen keys can change
        // the digits.
        mDigits.setInputType(InputType.TYPE_NULL);

        CommonUtils.setViewBackgroundColorRes(DialpadActivity.this,
                mDialpadLl, "common_bg_color");

        // Each row shows a contact's name and number with its own call button. The sort-key header
        // in the shared row layout is hidden.
        mAdapter = new CommonAdapter<Contact>(DialpadActivity.this,
                R.layout.contact_item, mRelateContacts) {
            @Override protected void convert(ViewHolder holder,
                    final Contact contact, int position) {

                TextView name = (TextView) holder.getView(R.id.tv_contact_name);
                TextView phone = (TextView) holder.getView(R.id.tv_contact_phone);

                holder.getView(R.id.ll_sort_key).setVisibility(View.GONE);

                name.setText(contact.getName());
                phone.setText(contact.getNumber());

                ImageButton callImgBtn = (ImageButton) holder.getView(R.id.imgBtn_call);

                callImgBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // A contact with an empty number makes the row's call button do nothing.
                        if (!TextUtils.isEmpty(contact.getNumber())) {
                            IntentProvider provider = IntentProvider.getReturnCallIntentProvider(
                                    contact.getNumber());
                            startActivity(provider.getIntent(DialpadActivity.this));
                        }
                    }
                });
            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(DialpadActivity.this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(DialpadActivity.this, LinearLayoutManager.VERTICAL));

        // Declares that the list's contents do not change the RecyclerView's own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Each key plays its tone before inserting its character. The star key maps to TONE_DTMF_S and
     * the pound key to TONE_DTMF_P. Zero is a LinearLayout so that it can also take the long press
     * handled below.
     */
    @OnClick({R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3, R.id.tv_number_4,
            R.id.tv_number_5, R.id.tv_number_6, R.id.tv_number_7, R.id.tv_number_8, R.id.tv_number_9,
            R.id.tv_number_star, R.id.ll_number_0, R.id.tv_number_jin}) void doViewClick(
            View view) {
        switch (view.getId()) {
            case R.id.tv_number_1:
                playTone(ToneGenerator.TONE_DTMF_1);
                keyPressed(KeyEvent.KEYCODE_1);
                break;
            case R.id.tv_number_2:
                playTone(ToneGenerator.TONE_DTMF_2);
                keyPressed(KeyEvent.KEYCODE_2);
                break;
            case R.id.tv_number_3:
                playTone(ToneGenerator.TONE_DTMF_3);
                keyPressed(KeyEvent.KEYCODE_3);
                break;
            case R.id.tv_number_4:
                playTone(ToneGenerator.TONE_DTMF_4);
                keyPressed(KeyEvent.KEYCODE_4);
                break;
            case R.id.tv_number_5:
                playTone(ToneGenerator.TONE_DTMF_5);
                keyPressed(KeyEvent.KEYCODE_5);
                break;
            case R.id.tv_number_6:
                playTone(ToneGenerator.TONE_DTMF_6);
                keyPressed(KeyEvent.KEYCODE_6);
                break;
            case R.id.tv_number_7:
                playTone(ToneGenerator.TONE_DTMF_7);
                keyPressed(KeyEvent.KEYCODE_7);
                break;
            case R.id.tv_number_8:
                playTone(ToneGenerator.TONE_DTMF_8);
                keyPressed(KeyEvent.KEYCODE_8);
                break;
            case R.id.tv_number_9:
                playTone(ToneGenerator.TONE_DTMF_9);
                keyPressed(KeyEvent.KEYCODE_9);
                break;
            case R.id.tv_number_star:
                playTone(ToneGenerator.TONE_DTMF_S);
                keyPressed(KeyEvent.KEYCODE_STAR);
                break;
            case R.id.ll_number_0:
                playTone(ToneGenerator.TONE_DTMF_0);
                keyPressed(KeyEvent.KEYCODE_0);
                break;
            case R.id.tv_number_jin:
                playTone(ToneGenerator.TONE_DTMF_P);
                keyPressed(KeyEvent.KEYCODE_POUND);
                break;
        }
    }

    @OnClick(R.id.imgBtn_back) void goBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs under the lock and sets the field to null, so any later playTone call sees null and
        // returns without touching a released generator.
        synchronized (mToneGeneratorLock) {
            if (mToneGenerator != null) {
                mToneGenerator.release();
                mToneGenerator = null;
            }
        }
    }

    /**
     * Dials whatever is in the field. The button is disabled when the field is empty, and
     * getCallOrigin may supply null.
     */
    @OnClick(R.id.imgBtn_call) void doCall() {
        String number = mDigits.getText().toString();
        Intent intent = ContactsUtils.getCallIntent(number, getCallOrigin());
        startActivity(intent);
    }

    @OnClick(R.id.ll_add_new_contact) void addNewContact() {
        // With digits entered, the editor receives a new Contact holding the number under
        // "bundle_key_contact". Otherwise the editor opens with no extra.
        if (!TextUtils.isEmpty(mDigits.getText())) {
            Contact contact = new Contact();
            contact.setNumber(mDigits.getText().toString());
            Intent intent = new Intent(this, ContactsEditActivity.class);
            intent.putExtra("bundle_key_contact", contact);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ContactsEditActivity.class);
            startActivity(intent);
        }
    }

    /**
     * A long press on zero inserts "+" and plays no tone. Returning true consumes the long press,
     * so the normal click that would insert "0" does not also fire.
     */
    @OnLongClick(R.id.ll_number_0) boolean doViewLongClick(View view) {
        boolean handled = false;
        switch (view.getId()) {
            case R.id.ll_number_0:
                keyPressed(KeyEvent.KEYCODE_PLUS);
                handled = true;
                break;
        }
        return handled;
    }

    /**
     * Toggles between the keypad panel and the list. Opening the list calls notifyDataSetChanged
     * so it shows whatever the latest lookup put into mRelateContacts. afterTextChanged also calls
     * this method to close the list.
     */
    @OnClick(R.id.ll_relate_contact) void showRelatedContacts() {
        if (isShowRelatedContacts) {
            isShowRelatedContacts = false;
            mRecyclerView.setVisibility(View.GONE);
            mDialpadPanelLl.setVisibility(View.VISIBLE);
            mArrowIv.setImageResource(R.drawable.ic_arrow_down);
        } else {
            isShowRelatedContacts = true;
            mDialpadPanelLl.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            mArrowIv.setImageResource(R.drawable.ic_arrow_up);
        }
    }

    /**
     * Vibrates, then sends an ACTION_DOWN event to the field, which inserts the character at the
     * cursor. For example, with "12" and the cursor at 2, pressing 3 gives length 3 and a
     * selection of 3 to 3, so the cursor is hidden.
     */
    private void keyPressed(int keyCode) {
        mHaptic.vibrate();
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        mDigits.onKeyDown(keyCode, event);
        // If the cursor is at the end of the text we hide it.
        final int length = mDigits.length();
        if (length == mDigits.getSelectionStart() && length == mDigits.getSelectionEnd()) {
            mDigits.setCursorVisible(false);
        }
    }

    /**
     * Key presses use a fixed 150 ms tone.
     */
    private void playTone(int tone) {
        playTone(tone, 150);
    }

    private void playTone(int tone, int durationMs) {
        // The ringer mode is checked on every press, so switching to silent or vibrate mutes the
        // keys at once, even when the DTMF setting is on.
        if (!mDTMFToneEnabled) {
            return;
        }

        AudioManager audioManager =
                (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();

        if ((ringerMode == AudioManager.RINGER_MODE_SILENT)
                || (ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
            return;
        }

        synchronized (mToneGeneratorLock) {
            if (mToneGenerator == null) {
                Log.w("DialpadActivity ", "playTone: mToneGenerator == null, tone: " + tone);
                return;
            }

            mToneGenerator.startTone(tone, durationMs);
        }
    }

    /**
     * Looks up contacts matching one snapshot of the digits. doInBackground builds the list and
     * onPostExecute applies it to the activity's views.
     */
    class QueryContactTask extends AsyncTask<Void, Integer, ArrayList<Contact>> {

        String number;

        public QueryContactTask(String number) {
            this.number = number;
        }

        @Override protected ArrayList<Contact> doInBackground(Void... voids) {

            ArrayList<Contact> contactList = new ArrayList<>();

            // The provider's phone filter does the matching. Uri.encode escapes characters such as
            // "#" and "+" so they stay part of the path segment and are not read as URI syntax.
            final Uri uri = Uri.withAppendedPath(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                    Uri.encode(number));
            // Drops rows whose display name is null or empty.
            final String select = "((" +
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " NOTNULL) AND ("
                    + ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " != '' ))";

            Cursor cursor = getContentResolver().query(uri,
                    PHONE_PROJECTION, select, null, null);

            // A null cursor gives an empty list, and onPostExecute then shows the add-contact row.
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(2);
                String phoneNumber = cursor.getString(5);
                Contact contact = new Contact();
                contact.setId(cursor.getInt(4));
                contact.setName(name);
                contact.setNumber(phoneNumber);
                contact.setPhotoId(cursor.getInt(6));
                contactList.add(contact);
            }

            if (cursor != null) {
                cursor.close();
            }
            return contactList;
        }

        @Override protected void onPostExecute(ArrayList<Contact> contacts) {
            super.onPostExecute(contacts);

            // The first match goes to the quick-call row, and the count includes it. For example,
            // 4 matches put 1 in the row and 3 in the list, and the count text reads "4". The
            // adapter is notified when showRelatedContacts next opens the list.
            if (contacts.size() > 0) {
                mRelatedContactLl.setVisibility(View.VISIBLE);
                mAddNewsContactLl.setVisibility(View.GONE);

                // The listener reads mNumberTv when clicked, so it dials the first match of the
                // most recent lookup that found contacts.
                mQuickCallImgBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        String number = mNumberTv.getText().toString();
                        Intent intent = ContactsUtils.getCallIntent(number, getCallOrigin());
                        startActivity(intent);
                    }
                });

                Contact contact = contacts.remove(0);

                mContactNameTv.setText(contact.getName());
                mNumberTv.setText(contact.getNumber());

                mRelatedContactCount.setText(String.valueOf(contacts.size() + 1));

                mRelateContacts.clear();
                mRelateContacts.addAll(contacts);

            } else {
                // No match was found, so the add-contact row replaces the match row.
                mAddNewsContactLl.setVisibility(View.VISIBLE);
                mRelatedContactLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the fixed origin name only when the activity was not started by a dial intent, and
     * null when it was.
     */
    public String getCallOrigin() {
        return !isDialIntent(getIntent()) ? "com.melverix.phone" +  ".DialtactsActivity" : null;
    }

    /**
     * A dial intent is ACTION_DIAL, the touch-dialer action, or ACTION_VIEW with a tel URI. For
     * example, VIEW with "tel:123" returns true, while a plain launcher start returns false.
     */
    private boolean isDialIntent(Intent intent) {
        final String action = intent.getAction();
        if (Intent.ACTION_DIAL.equals(action) || "com.android.phone.action.TOUCH_DIALER".equals(action)) {
            return true;
        }

        if (Intent.ACTION_VIEW.equals(action)) {
            final Uri data = intent.getData();
            if (data != null && "tel".equals(data.getScheme())) {
                return true;
            }
        }
        return false;
    }
}
