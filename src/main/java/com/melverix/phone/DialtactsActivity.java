/*
 * Sets up a tab pager whose titles come from R.array.dialtacts_tabs. Page 0 is a CallLogFragment
 * and every other page is a ContactsFragment. With the missedCallPane extra it selects the
 * call-log tab. When WRITE_CALL_LOG is granted, it also clears the new flag on unseen missed calls
 * and asks the app's update listener to refresh the home screen's missed-call area.
 */
package com.melverix.phone;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melverix.contacts.ContactsFragment;
import com.melverix.launcher.R;
import com.melverix.sms.MelverixSMSApp;
import com.melverix.util.CommonUtils;

/**
 * The phone screen: a call-log tab and a contacts tab, a back button and the dial pad button.
 * Started with "missedCallPane" it shows the call log and counts the missed calls as seen.
 */
public class DialtactsActivity extends AppCompatActivity {
    private static final int TAB_CALL_LOG = 0;

    @BindView(R.id.viewpager_dialtact) ViewPager mViewPager;
    @BindView(R.id.tabs_dialtact) TabLayout mTabLayout;
    @BindView(R.id.imgBtn_back) ImageButton mBackImgBtn;
    @BindView(R.id.ll_dialpad) LinearLayout mDialpadLl;
    @BindView(R.id.ll_dialtact) LinearLayout mDialtactsLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialtacts);
        // bind must run after setContentView so the @BindView fields find their views; everything
        // below uses them.
        ButterKnife.bind(this);
        CommonUtils.setViewBackgroundColorRes(this, mDialtactsLl, "common_bg_color");

        final String[] titles = getResources().getStringArray(R.array.dialtacts_tabs);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gets a new ContactsFragment, so the page count follows
                // the string array's length.
                return position == TAB_CALL_LOG ? new CallLogFragment() : ContactsFragment.newInstance(1);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager builds one tab per adapter page, labelled by getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        if (getIntent().getBooleanExtra("missedCallPane", false)) {
            mViewPager.setCurrentItem(TAB_CALL_LOG);
            markMissedCallsSeen();
        }
    }

    private void markMissedCallsSeen() {
        // Without the permission the update would be refused, so the method returns early and
        // leaves both the call-log flags and the home card unchanged.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NEW, 0);
        // Only missed calls whose NEW is 1 are set to 0. With three missed calls, two of them
        // unseen, the update changes those two rows.
        getContentResolver().update(CallLog.Calls.CONTENT_URI, values,
                CallLog.Calls.TYPE + "=? AND " + CallLog.Calls.NEW + "=?",
                new String[] {String.valueOf(CallLog.Calls.MISSED_TYPE), "1"});
        // the home screen's missed-call card goes with them
        MelverixSMSApp.UpdateStateListener listener = ((MelverixSMSApp) getApplication()).getUpdateStateListener();
        // A null listener is skipped, so only the call-log rows change.
        if (listener != null) {
            listener.updateMissedCallArea(true);
        }
    }

    @OnClick(R.id.imgBtn_back)
    void goBack() {
        finish();
    }

    @OnClick(R.id.ll_dialpad)
    void startDialpad() {
        startActivity(new Intent(this, DialpadActivity.class));
    }
}
