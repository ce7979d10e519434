/*
 * Shows one contact with its name, number and avatar, and offers buttons to call, text, send the
 * current position, edit or delete. onCreate binds the views with ButterKnife, then initData reads
 * the contact from the launching intent and registers for a location fix, and then initView fills
 * in the views. The location callback keeps the latest fix in mLocation, which the send-position
 * action needs. Delete asks for confirmation in a dialog, applies a batch of deletes to the
 * contacts provider and closes the screen. onDestroy unregisters the location listener and stops
 * location.
 */
package com.melverix.contacts;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.melverix.launcher.R;
import com.melverix.phone.IntentProvider;
import com.melverix.sms.big.ui.composemessage.BigComposeActivity;
import com.melverix.util.CommonDialog;
import com.melverix.util.CommonUtils;
import com.melverix.util.FormatUtils;
import com.melverix.util.GetLocationGaode;

import java.util.ArrayList;

public class ContactDetailActivity extends Activity implements GetLocationGaode.Listener{

    static String TAG = ContactDetailActivity.class.getSimpleName();

    /**
     * Stays null until the first fix arrives. Each later fix overwrites it.
     */
    protected Location mLocation;

    private GetLocationGaode mLocationGaode;

    @BindView(R.id.iv_contacts_avatar) ImageView mAvatarIv;
    @BindView(R.id.tv_contact_name) TextView mContactNameTv;
    @BindView(R.id.tv_number) TextView mNumberTv;
    @BindView(R.id.imgBtn_contact_edit) ImageButton mEditImgBtn;
    @BindView(R.id.ll_send_sms) LinearLayout mSendSmsLl;
    @BindView(R.id.ll_send_position) LinearLayout mSendPositionLl;
    @BindView(R.id.ll_del) LinearLayout mDelLl;
    @BindView(R.id.imgBtn_back) ImageButton mBackImgBtn;
    @BindView(R.id.imgBtn_call) ImageButton mCallImgBtn;
    @BindView(R.id.ll_contact_detail) LinearLayout mRootView;

    /**
     * Read without null checks by initView and every action, so the launching intent must carry
     * it.
     */
    private Contact mContact;
    /**
     * A new dialog is built on each delete tap. doDeleteContact(int) dismisses it, so it must be
     * set before that method runs.
     */
    private CommonDialog mDialog;

    /**
     * Shared request template: it loads a Contact model with no animation and shows the default
     * avatar until the image is ready.
     */
    private DrawableRequestBuilder<Contact> mGlideBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_detail);
        ButterKnife.bind(this);

        // initData must run first, because initView reads mContact and mGlideBuilder, which
        // initData sets.
        initData();
        initView();
    }

    private void initData() {
        mGlideBuilder = Glide.with(this)
                .from(Contact.class)
                .dontAnimate()
                .placeholder(R.drawable.ic_avatar_default);

        Intent intent = getIntent();
        if(intent != null){
            // If the intent or this extra is missing, mContact stays null and initView throws.
            mContact = intent.getParcelableExtra("bundle_key_contact");
        }
        mLocationGaode = new GetLocationGaode(this);
        mLocationGaode.setOnceLocation();
        // After this call, onLocationChanged starts receiving fixes and keeps doing so until
        // onDestroy unregisters the listener.
        mLocationGaode.registerLisener(this);
    }

    private void initView() {
        CommonUtils.setViewBackgroundColorRes(this,mRootView, "common_bg_color");
        mContactNameTv.setText(mContact.getName());
        mNumberTv.setText(mContact.getNumber());
        // The placeholder shows until Glide has loaded the contact's image into the avatar view.
        mGlideBuilder.load(mContact).into(mAvatarIv);
    }

    @OnClick(R.id.imgBtn_call)
    void doCall(){
        IntentProvider provider = IntentProvider.getReturnCallIntentProvider(mContact.getNumber());
        startActivity(provider.getIntent(this));
    }

    @OnClick(R.id.ll_send_sms)
    void doSendSms(){
        Intent intent = new Intent(this, BigComposeActivity.class);
        intent.putExtra("address", mContact.getNumber());
        startActivity(intent);
    }

    @OnClick(R.id.ll_send_position)
    void doSendPosition(){
        // Until a fix has arrived, the screen only shows a toast and starts nothing.
        if (mLocation == null){
            CommonUtils.showCustomToast(this, getResources().getString(R.string.location_error));
        }else {
            Intent sendIntent = new Intent(this, BigComposeActivity.class);
            sendIntent.putExtra("address",mContact.getNumber());
            // The intent names the compose screen explicitly, so ACTION_SEND with plain text goes
            // there and not to a chooser. The "address" extra carries the recipient.
            sendIntent.setAction(Intent.ACTION_SEND);
            // The text is the my_position string, a space, and then a maps link of the form
            // ...maps?q=<latitude>,<longitude>, with each coordinate run through FormatUtils.
            String shareBody = getString(R.string.my_position)+" "
                    + "http://maps.google.com/maps?q="
                    + FormatUtils.get6decimalLocation(mLocation.getLatitude())
                    + "," + FormatUtils.get6decimalLocation(mLocation.getLongitude());
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sendIntent);
        }
    }

    @OnClick(R.id.imgBtn_back)
    void doBack(){
        finish();
    }

    @OnClick(R.id.imgBtn_contact_edit)
    void doEditContact(){
        Intent intent = new Intent(this, ContactsEditActivity.class);
        // isEditor=true together with the contact sends the editor into edit mode for this record.
        intent.putExtra("isEditor",true);
        intent.putExtra("bundle_key_contact", mContact);
        startActivity(intent);
        // Finishing here means that pressing back in the editor does not return to this detail
        // screen.
        finish();
    }

    @OnClick(R.id.ll_del)
    void doDeleteContact(){
        mDialog = new CommonDialog(this, R.style.MyDialog);
        mDialog.setContent(getResources().getString(R.string.deleteConfirmation));
        mDialog.setPositiveText(getResources().getString(android.R.string.ok));
        mDialog.setNegativeText(getResources().getString(android.R.string.cancel));
        mDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // This calls the int overload, which also dismisses the dialog and finishes the
                // activity.
                doDeleteContact(mContact.getId());//delete
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.dismiss();
            }

            @Override
            public void onContentAreaClick() {

            }
        });
        mDialog.show();
    }

    // delete contact
    protected void doDeleteContact(int contactId) {
        // Three deletes are keyed by the same contact id: the aggregated contact row, every data
        // row under it, and every raw contact under it. applyBatch runs them in that order as one
        // batch.
        ArrayList<ContentProviderOperation>    ops = new ArrayList<ContentProviderOperation>();
        ops.add(ContentProviderOperation.newDelete(ContactsContract.Contacts.CONTENT_URI)
                .withSelection(ContactsContract.Contacts._ID + "=?",new String[]{String.valueOf(contactId)})
                .build());
        ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                .withSelection(ContactsContract.Data.CONTACT_ID + "=?",new String[]{String.valueOf(contactId)})
                .build());
        ops.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                .withSelection(ContactsContract.RawContacts.CONTACT_ID + "=?",new String[]{String.valueOf(contactId)})
                .build());
        // A failure in the batch is only printed. The dialog still closes and the screen still
        // finishes, whether or not anything was deleted.
        try {
            getContentResolver().applyBatch(ContactsContract.AUTHORITY,ops);
        }catch (Exception e){
            e.printStackTrace();
        }
        mDialog.dismiss();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and stopping here keeps the location client from calling back into a
        // destroyed activity.
        super.onDestroy();
        mLocationGaode.unRegisterListener(this);
        mLocationGaode.stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An AMapLocation is a Location, so the fix is stored as it arrives, with no conversion.
        mLocation = amapLocation;
    }
}
