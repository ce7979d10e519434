/*
 * Shows one call log entry passed in through the intent and looks up a saved contact with the same
 * number; whether one is found decides between the edit and add buttons. From this screen the user
 * can call back, send an SMS, send the current location as a map link, or delete the entry after
 * confirming. A one-time location request starts in initData and fills mLocation through
 * onLocationChanged. onDestroy unregisters that listener and stops the request.
 */
package com.melverix.phone;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.melverix.contacts.Contact;
import com.melverix.contacts.ContactsEditActivity;
import com.melverix.launcher.R;
import com.melverix.sms.big.ui.composemessage.BigComposeActivity;
import com.melverix.util.CommonDialog;
import com.melverix.util.CommonUtils;
import com.melverix.util.FormatUtils;
import com.melverix.util.GetLocationGaode;
import com.melverix.view.CircleImageView;

public class CallLogDetailActivity extends AppCompatActivity implements GetLocationGaode.Listener {
    /**
     * Built by getContact. An id of -1 means no saved contact matched the number.
     */
    Contact mContact;
    @BindView(R.id.ll_send_sms)
    LinearLayout mSendSmsLl;
    @BindView(R.id.ll_send_position)
    LinearLayout mSendPositionLl;
    @BindView(R.id.ll_del)
    LinearLayout mDelLl;
    @BindView(R.id.imgBtn_back)
    ImageButton mBackImgBtn;
    @BindView(R.id.imgBtn_call)
    ImageButton mCallImgBtn;
    @BindView(R.id.imgBtn_call_edit)
    ImageButton mEditImgBtn;
    @BindView(R.id.imgBtn_call_add)
    ImageButton mAddImgBtn;
    @BindView(R.id.tv_contact_name)
    TextView mNameTv;
    @BindView(R.id.tv_call_date)
    TextView mCallDateTv;
    CallLogItem mCallLogItem;
    @BindView(R.id.ll_calllog_detail)
    LinearLayout mCallLogDetailLl;
    @BindView(R.id.iv_contacts_avatar)
    CircleImageView mAvatarIv;
    private DrawableRequestBuilder<Contact> mGlideBuilder;
    private CommonDialog mDialog;
    /**
     * Stays null until the first location callback arrives, which doSendPosition checks before
     * building its message.
     */
    protected Location mLocation;
    private GetLocationGaode mLocationGaode;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calllog_detail);
        // Binding must come before initData, which writes into the bound views.
        ButterKnife.bind(this);
        CommonUtils.setViewBackgroundColorRes(this,mCallLogDetailLl,"common_bg_color");
        initData();
    }

    private void initData() {
        mLocationGaode = new GetLocationGaode(this);
        mLocationGaode.setOnceLocation();
        // Registers this activity so that each location fix reaches onLocationChanged.
        mLocationGaode.registerLisener(this);
        mGlideBuilder = Glide.with(this).from(Contact.class).dontAnimate().placeholder(R.drawable.ic_avatar_default);
        // The caller must put a call log item under "bundle_key_calllog"; it is used below without
        // a null check.
        mCallLogItem = this.getIntent().getParcelableExtra("bundle_key_calllog");
        // A missing or empty name falls back to showing the number.
        if (!TextUtils.isEmpty(mCallLogItem.getName())) {
            mNameTv.setText(mCallLogItem.getName());
        } else {
            mNameTv.setText(mCallLogItem.getNumber());
        }
        mContact = getContact(mCallLogItem);
        mGlideBuilder.load(mContact).into(mAvatarIv);
        if (mContact.getId() == -1) {
            mEditImgBtn.setVisibility(View.GONE);
            mAddImgBtn.setVisibility(View.VISIBLE);
        } else {
            mEditImgBtn.setVisibility(View.VISIBLE);
            mAddImgBtn.setVisibility(View.GONE);
        }
        // Relative time is counted in whole minutes, for example "5 minutes ago", and the call
        // direction label is added after it.
        int flags = DateUtils.FORMAT_ABBREV_RELATIVE;
        String dateStr = DateUtils.getRelativeTimeSpanString(mCallLogItem.getDate(),
                System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, flags).toString();
        // Any other type, including 0, gets no direction label.
        switch (mCallLogItem.getType()) {
            case 0:
                break;
            case CallLog.Calls.INCOMING_TYPE:
                dateStr += getString(R.string.call_in);
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                dateStr += getString(R.string.call_out);
                break;
            case CallLog.Calls.MISSED_TYPE:
                dateStr += getString(R.string.dis_call_in);
                break;
        }
        mCallDateTv.setText(dateStr);
    }

    /**
     * Asks the contacts phone filter for the number and takes contact_id from the first matching
     * row. A null or blank number skips the query, and no match leaves the id at -1. The returned
     * contact always carries the call log's name and number, whatever the lookup finds.
     */
    public Contact getContact(CallLogItem callLogItem) {
        int id = -1;
        String number = callLogItem.getNumber();
        if (number != null && !"".equals(number.trim())) {
            Uri uri_Number = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, number);
            ContentResolver cr = this.getContentResolver();
            // The cursor is closed whether or not it returned any rows.
            Cursor cur_Number = cr.query(uri_Number, new String[] {"contact_id"}, null, null, null);
            if (cur_Number != null) {
                if (cur_Number.getCount() > 0) {
                    cur_Number.moveToFirst();
                    id = cur_Number.getInt(0);
                }
                cur_Number.close();
            }
        }
        Contact contact = new Contact();
        contact.setNumber(callLogItem.getNumber());
        contact.setName(callLogItem.getName());
        contact.setId(id);
        return contact;
    }

    @OnClick(R.id.imgBtn_call_add)
    void doAddContact() {
        Intent addIntent = new Intent(this, ContactsEditActivity.class);
        // The add and edit paths pass the same contact object; only the id tells them apart. The
        // detail screen then finishes.
        addIntent.putExtra("bundle_key_contact", mContact);
        startActivity(addIntent);
        finish();
    }

    @OnClick(R.id.imgBtn_call_edit)
    void doEditContact() {
        Intent editIntent = new Intent(this, ContactsEditActivity.class);
        editIntent.putExtra("bundle_key_contact", mContact);
        startActivity(editIntent);
        finish();
    }

    @OnClick(R.id.ll_send_sms)
    void doSendSms() {
        Intent intent = new Intent(this, BigComposeActivity.class);
        intent.putExtra("address", mCallLogItem.getNumber());
        startActivity(intent);
    }

    @OnClick(R.id.ll_send_position)
    void doSendPosition() {
        if (mLocation == null) {
            CommonUtils.showCustomToast(this, getResources().getString(R.string.location_error));
        } else {
            Intent sendIntent = new Intent(this, BigComposeActivity.class);
            // The contact's number is the call log number copied in getContact, so the message
            // goes to the same party.
            sendIntent.putExtra("address", mContact.getNumber());
            sendIntent.setAction(Intent.ACTION_SEND);
            // Adds latitude and longitude, separated by a comma, as the map query after the
            // localized "my position" text.
            String mLocationStr = getString(R.string.my_position) + " http://maps.google.com/maps?q="
                    + FormatUtils.get6decimalLocation(mLocation.getLatitude()) + ","
                    + FormatUtils.get6decimalLocation(mLocation.getLongitude());
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, mLocationStr);
            startActivity(sendIntent);
        }
    }

    @OnClick(R.id.imgBtn_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.imgBtn_call)
    void doCall() {
        IntentProvider provider = IntentProvider.getReturnCallIntentProvider(mCallLogItem.getNumber());
        startActivity(provider.getIntent(this));
    }

    @OnClick(R.id.ll_del)
    void doDeleteCallLog() {
        mDialog = new CommonDialog(this, R.style.MyDialog);
        mDialog.setContent(getString(R.string.delete) + " ?");
        mDialog.setPositiveText(getResources().getString(android.R.string.ok));
        mDialog.setNegativeText(getResources().getString(android.R.string.cancel));
        mDialog.setListener(new CommonDialog.CommonDialogListener() {

            @Override
            public void onPositiveButtonClick() {
                ContentResolver resolver = getContentResolver();
                // The delete runs only when WRITE_CALL_LOG is granted. Without it the screen still
                // closes, and the entry stays.
                if (ActivityCompat.checkSelfPermission(CallLogDetailActivity.this,
                        Manifest.permission.WRITE_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                    // The entry is matched by its call log _ID, passed in as a string argument.
                    resolver.delete(CallLog.Calls.CONTENT_URI, CallLog.Calls._ID + "=?",
                            new String[] { "" + mCallLogItem.getId() });
                }
                finish();
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.dismiss();
            }

            // Taps on the content area are ignored.
            @Override
            public void onContentAreaClick() {

            }
        });
        mDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops fixes from reaching an activity that has been destroyed.
        mLocationGaode.unRegisterListener(this);
        mLocationGaode.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation l) {
        mLocation = l;

    }

}
