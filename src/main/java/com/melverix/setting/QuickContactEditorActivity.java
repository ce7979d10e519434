/*
 * Builds one row per entry of R.array.quick_contact_flag. Each flag is both the preference key
 * holding that slot's contact and the view tag that tells onClick which slot was tapped. Picking
 * is handed to SelectContactActivity along with the slot's flag. This screen re-reads the
 * preferences in showQuickContacts on every onResume and writes them only when clearing a slot.
 */
package com.melverix.setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverix.contacts.SelectContactActivity;
import com.melverix.launcher.R;
import com.melverix.sms.data.Contact;
import com.melverix.util.CommonUtils;
import com.melverix.util.PreferenceUtils;
import com.melverix.view.CircleImageView;

/**
 * Shows the six quick-contact slots. Tapping a slot picks a contact for it, "clear" empties it.
 * Started with a "quick_flag", it goes straight to picking for that slot.
 */
public class QuickContactEditorActivity extends AppCompatActivity implements View.OnClickListener {

    private String[] mFlagArray;
    /**
     * Parallel to mFlagArray: mItemViews[i] is the row for mFlagArray[i].
     */
    private View[] mItemViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_contact_editor);
        View root = findViewById(R.id.ll_quick_contact_editor);
        CommonUtils.setViewBackgroundColorRes(this, root, "common_bg_color");
        ImageButton goBackBtn = (ImageButton) findViewById(R.id.imgBtn_back);
        goBackBtn.setOnClickListener(this);

        mFlagArray = getResources().getStringArray(R.array.quick_contact_flag);
        mItemViews = new View[mFlagArray.length];
        LinearLayout list = (LinearLayout) findViewById(R.id.ll_quick_contact_list);
        for (int i = 0; i < mFlagArray.length; i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.quick_contact_editor_item, list, false);
            // The same flag tags both the row and its clear button, so onClick tells slots apart
            // by tag and actions by view id.
            item.setTag(mFlagArray[i]);
            item.setOnClickListener(this);
            View clearBtn = item.findViewById(R.id.btn_clear_contact);
            clearBtn.setTag(mFlagArray[i]);
            clearBtn.setOnClickListener(this);
            list.addView(item);
            mItemViews[i] = item;
        }

        String quickFlag = getIntent().getStringExtra("quick_flag");
        // Skipped when the activity is recreated from saved state, so a rotation does not open the
        // picker a second time.
        if (savedInstanceState == null && !TextUtils.isEmpty(quickFlag)) {
            pickContact(quickFlag);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The picker stores its choice itself, so the slots are read again on every return.
        showQuickContacts();
    }

    private void showQuickContacts() {
        // Loaded once per refresh and shared as the fallback for every empty slot and every slot
        // whose contact is not found.
        Drawable defaultAvatar = getResources().getDrawable(R.drawable.ic_avatar_default);
        for (int i = 0; i < mFlagArray.length; i++) {
            View item = mItemViews[i];
            CircleImageView avatar = (CircleImageView) item.findViewById(R.id.iv_contacts_avatar);
            TextView nameTv = (TextView) item.findViewById(R.id.tv_contact_name);
            TextView numberTv = (TextView) item.findViewById(R.id.tv_contact_number);
            View clearBtn = item.findViewById(R.id.btn_clear_contact);
            String value = PreferenceUtils.getString(this, mFlagArray[i], "");
            // An empty or missing value marks a free slot: default avatar, add_contact text and no
            // clear button.
            if ("".equals(value)) {
                avatar.setImageDrawable(defaultAvatar);
                nameTv.setText(R.string.add_contact);
                numberTv.setText("");
                clearBtn.setVisibility(View.GONE);
            } else {
                // "name--number--contactId"
                String[] info = value.split("--");
                // The contact is looked up by the stored number; for "A--123--7" the lookup uses
                // "123". When found, its current name and avatar replace the stored name.
                Contact contact = Contact.get(info[1], true);
                avatar.setImageDrawable(contact != null ? contact.getAvatar(this, defaultAvatar) : defaultAvatar);
                nameTv.setText(contact != null ? contact.getName() : info[0]);
                numberTv.setText(info[1]);
                clearBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    private void pickContact(String quickFlag) {
        Intent intent = new Intent(this, SelectContactActivity.class);
        intent.putExtra("quick_flag", quickFlag);
        startActivity(intent);
    }

    private void clearContact(String quickFlag) {
        // The empty string is exactly what showQuickContacts treats as a free slot.
        PreferenceUtils.putString(this, quickFlag, "");
        // Makes the home screen reload its quick contacts when it shows again.
        PreferenceUtils.putBoolean(this, "upate_quicl_contact", true);
        // Refreshes at once, since clearing does not leave the screen and onResume would not run.
        showQuickContacts();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgBtn_back) {
            finish();
        } else if (id == R.id.btn_clear_contact) {
            clearContact((String) view.getTag());
        } else {
            // Every other click is a row, and its tag is the slot's flag, passed on to the picker.
            pickContact((String) view.getTag());
        }
    }
}
