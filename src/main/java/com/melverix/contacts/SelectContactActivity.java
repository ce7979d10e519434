/*
 * Hosts a ContactsFragment for picking a contact. It uses selection mode when no "quick_flag"
 * extra is given, and quick-contact mode with that flag otherwise.
 */
package com.melverix.contacts;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.melverix.launcher.R;
import com.melverix.util.CommonUtils;

public class SelectContactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contact);

        String flag = getIntent().getStringExtra("quick_flag");
        ContactsFragment contactsFragment;
        // 0: select a contact, 2: pick a quick contact
        if (TextUtils.isEmpty(flag)) {
            contactsFragment = ContactsFragment.newInstance(0);
        } else {
            contactsFragment = ContactsFragment.newInstance(2);
            contactsFragment.setQuickFlag(flag);
        }

        FragmentManager fm = getSupportFragmentManager();
        // After re-creation the fragment manager has already restored the fragment, so adding
        // another would stack a second list in the same container.
        Fragment restored = fm.findFragmentById(R.id.ll_select_contact);
        if (restored instanceof ContactsFragment) {
            // A re-created activity keeps its restored list; the quick flag is not saved with it.
            ((ContactsFragment) restored).setQuickFlag(flag);
        } else {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.ll_select_contact, contactsFragment).commit();
        }

        LinearLayout root = (LinearLayout)findViewById(R.id.ll_select_contact);
        // The background colour is applied by resource name through CommonUtils.
        CommonUtils.setViewBackgroundColorRes(this, root, "common_bg_color");
    }
}
