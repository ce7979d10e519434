/*
 * Adapts a cursor of phone-number rows into list items that show a photo, a name and a number.
 * newView inflates each row once and caches its child views in a ViewHolder tag. bindView runs on
 * every reuse and refills that holder from the cursor's current row. The flag sets the mode: 0
 * makes the row open ContactDetailActivity and the call button dial, and any other value hides the
 * call button and shows a check icon. One ContactPhotoLoader serves every row.
 */
package com.melverix.contacts;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverix.launcher.R;
import com.melverix.phone.ContactPhotoLoader;
import com.melverix.phone.IntentProvider;
import com.melverix.util.CommonUtils;

import java.util.HashMap;

public class ContactItemAdapter extends CursorAdapter {

    private LayoutInflater inflater;
    private Context mContext;

    HashMap<String, Boolean> states = new HashMap();
    /**
     * Zero is browse mode. setFlag does not refresh the list, so the new mode shows only on rows
     * bound after it changes.
     */
    private int flag = 0;
    private int index = -1;

    private ContactPhotoLoader mPhotoLoader;


    public ContactItemAdapter(Context context, Cursor cursor) {
        super(context, cursor);
        mContext = context;
        inflater = LayoutInflater.from(context);
        mPhotoLoader = new ContactPhotoLoader(mContext, R.drawable.ic_contact_photo_default);
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void bindView(View view, Context arg1, Cursor cursor) {
        // The tag always holds a ViewHolder, because every recycled view passed here came from
        // newView.
        ViewHolder vh = (ViewHolder) view.getTag();
        // Columns are found by name on each bind. The cursor must include PHOTO_ID, DISPLAY_NAME,
        // NUMBER and CONTACT_ID from the Phone table, or the lookup returns -1 and the read fails.
        final long photoId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_ID));
        mPhotoLoader.loadPhoto(vh.contactPhoto, photoId);
        final String name = cursor.getString(cursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
        vh.contactName.setText(name);
        final String number = cursor
                .getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        vh.phoneNumber.setText(number);
        vh.photoId = photoId;
        final int contactId = cursor.getInt(cursor.getColumnIndex(ContactsContract.
                CommonDataKinds.Phone.CONTACT_ID));
        vh.contactId = contactId;
        if (flag == 0) {
            vh.detailView.setFocusable(true);
            vh.detailView.setClickable(true);
            // The listeners are rebuilt on every bind and capture this row's values, so a recycled
            // view never acts on a previous row's data.
            vh.detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The row's name, number, photo id and contact id go to the detail screen as
                    // separate extras.
                    Intent detailIntent = new Intent(mContext, ContactDetailActivity.class);
                    detailIntent.putExtra("contactName", name);
                    detailIntent.putExtra("contactNumber", number);
                    detailIntent.putExtra("photoId", photoId);
                    detailIntent.putExtra("contact_id",contactId);
                    mContext.startActivity(detailIntent);
                }
            });
            vh.callButton.setFocusable(true);
            vh.callButton.setClickable(true);
            vh.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    System.out.println("call = " + number);
                    // Dials the row's number through the same call intent used by the detail
                    // screen.
                    IntentProvider provider = IntentProvider.getReturnCallIntentProvider(number);
                    mContext.startActivity(provider.getIntent(mContext));
                }
            });
            vh.checkIcon.setVisibility(View.GONE);
        } else {
            // Any non-zero flag only changes visibility here: the call button is hidden and the
            // check icon is shown.
            vh.callButton.setVisibility(View.GONE);
            vh.checkIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing the parent with false yields correct layout params without attaching the row,
        // because the list attaches it itself.
        View convertView = inflater.inflate(R.layout.contact_list_item, parent, false);
        ViewHolder h = new ViewHolder();
        h.contactName = (TextView) convertView.findViewById(R.id.contact_name);
        h.contactPhoto = (ImageView) convertView.findViewById(R.id.contact_photo);

        h.contactFrame = (ImageView) convertView.findViewById(R.id.contact_photo_frame);
        // The frame and the row background are styled once when the row is created, not on every
        // bind.
        CommonUtils.setViewBackgroundRes(context,h.contactFrame, "normal_photo_frame");
        View vbg = convertView.findViewById(R.id.detail_contact_view);
        CommonUtils.setViewSelectorRes(context,vbg, "common_item_bg");

        h.phoneNumber = (TextView) convertView.findViewById(R.id.contact_number);
        h.checkIcon = (ImageView) convertView.findViewById(R.id.contact_check);
        h.callButton = (ImageButton) convertView.findViewById(R.id.call_action_icon);
        h.detailView = (LinearLayout) convertView.findViewById(R.id.detail_contact_view);
        convertView.setTag(h);
        return convertView;
    }

    /**
     * Caches a row's child views so that bindView needs no findViewById calls. It also records the
     * photo id and contact id last bound to the row.
     */
    public static class ViewHolder {
        TextView contactName;
        ImageView contactPhoto;
        ImageView contactFrame;
        TextView phoneNumber;
        ImageButton callButton;
        ImageView checkIcon;
        LinearLayout detailView;
        long photoId;
        int contactId;
    }

}
