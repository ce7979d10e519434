/*
 * Shows six quick-dial contact slots as two pages of three inside a pager, with an arrow button
 * beside the pager that flips between the two pages. Slot i is tied together across parallel
 * structures: the i-th entry of the flag resource array (used as a preference key),
 * mHolderList[i], mIsSetArray[i] and mInfoList[i]. init() builds the pages and holders, then
 * initQuickContact() reads each slot's preference string, splits it on "--" and fills the avatar
 * and name, or a placeholder when the string is empty. Tapping a filled slot starts a call intent
 * for the value's second field; tapping an empty one opens SelectContactActivity with that slot's
 * flag. A contacts observer re-runs the fill on each contact change until release() unregisters
 * it.
 */
package com.melverix.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverix.contacts.SelectContactActivity;
import com.melverix.launcher.LauncherApplication;
import com.melverix.launcher.R;
import com.melverix.sms.data.Contact;
import com.melverix.util.CommonUtils;
import com.melverix.util.ContactsUtils;
import com.melverix.util.DensityUtils;
import com.melverix.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickContactView extends LinearLayout {
    Context mContext;
    LauncherApplication mApp;
    BaseViewPager mViewPager;
    QuickContactAdapter mAdapter;
    /**
     * Tracks which pager page is showing; the arrow button reads it to choose the target page and
     * icon, and it starts true so the first icon points right.
     */
    boolean mIsFirstPage = true;
    private List<QuickContactHolder> mHolderList;
    private List<String[]> mInfoList;
    ImageButton mSwitchImgBgn;
    private String[] mFlagArray;
    private List<String> mQuickContactInfoList;
    /**
     * Per-slot flag for whether a contact is stored, sized six to match two pages of three slots;
     * slot clicks and getQuickContactIsSet() read it.
     */
    private Boolean[] mIsSetArray;
    ContentResolver mResolver;
    /**
     * The observer's callbacks are delivered through this handler, so they run on the looper of
     * the thread that constructed the view; handleMessage adds nothing of its own.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private final ContentObserver mContactObserver = new ContactObserver(mHandler);

    private class ContactObserver extends ContentObserver {

        public ContactObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            Log.d("QuickContactView", "Contact changed ================= ");
            // Rebuilds every slot from preferences, so a renamed contact or a changed avatar shows
            // without the caller doing anything.
            initQuickContact();
        }
    }

    /**
     * Fixes its own size and look (full width, 100dp tall, 1dp top margin, 5dp padding), then
     * builds the pager and button; the pages and data wait until init().
     */
    public QuickContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mApp = LauncherApplication.getApplication();
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(context, 100));
        lp2.setMargins(0, DensityUtils.dp2px(context, 1), 0, 0);
        this.setLayoutParams(lp2);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtils.dp2px(context, 5);
        this.setPadding(padding, padding, padding, padding);
        CommonUtils.setViewSelectorRes(mContext, this, "common_item_bg");
        initView(context);
    }

    /**
     * Order matters: initData creates the holders that initQuickContact indexes, so calling
     * initQuickContact first would find an empty holder list.
     */
    public void init() {
        initData(mContext);
        initQuickContact();
    }

    private void initView(Context context) {
        mViewPager = new BaseViewPager(context);
        mQuickContactInfoList = new ArrayList<String>();
        mHolderList = new ArrayList<QuickContactHolder>();
        // All six slots start unset until initQuickContact reads the preferences.
        mIsSetArray = new Boolean[6];
        for (int i = 0; i < 6; i++) {
            mIsSetArray[i] = false;
        }
        mInfoList = new ArrayList<String[]>();
        mFlagArray = context.getResources().getStringArray(R.array.quick_contact_flag);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Weight 1 lets the pager take all the width left after the fixed 32dp arrow button.
        lp.weight = 1;
        mViewPager.setCanScroll(false);
        mViewPager.setLayoutParams(lp);
        mSwitchImgBgn = new ImageButton(context);
        mSwitchImgBgn.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 32), ViewGroup.LayoutParams.MATCH_PARENT));
        mSwitchImgBgn.setBackgroundColor(Color.TRANSPARENT);
        this.addView(mViewPager);
        this.addView(mSwitchImgBgn);
    }

    private void initData(Context context) {
        mResolver = context.getContentResolver();
        List<View> dataList = new ArrayList<View>();
        // Each call adds three holders in order, so page 0 owns slots 0–2 and page 1 owns slots
        // 3–5.
        dataList.add(getPageLayout(context));
        dataList.add(getPageLayout(context));
        mAdapter = new QuickContactAdapter(dataList);
        mViewPager.setAdapter(mAdapter);

        if (mIsFirstPage) {
            mSwitchImgBgn.setImageResource(com.melverix.sms.R.drawable.ic_keyboard_arrow_right_black_24px);
        } else {
            mSwitchImgBgn.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24px);
        }
        mSwitchImgBgn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Flips the flag, animates to the other page and swaps the arrow so it points
                // toward the page not shown.
                if (mIsFirstPage) {
                    mIsFirstPage = false;
                    mViewPager.setCurrentItem(1, true);
                    mSwitchImgBgn.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24px);
                } else {
                    mIsFirstPage = true;
                    mViewPager.setCurrentItem(0, true);
                    mSwitchImgBgn.setImageResource(com.melverix.sms.R.drawable.ic_keyboard_arrow_right_black_24px);
                }
            }
        });

        // Watches the whole contacts tree, descendants included; release() must be called to
        // unregister the observer.
        context.getContentResolver().registerContentObserver(
                ContactsContract.Contacts.CONTENT_URI, true, mContactObserver);
    }

    public void initQuickContact() {
        mQuickContactInfoList.clear();
        mInfoList.clear();
        Drawable defalutAvatar = mContext.getResources().getDrawable(R.drawable.ic_avatar_default);
        boolean isSet = false;
        for (int i = 0; i < mFlagArray.length; i++) {
            mQuickContactInfoList.add(PreferenceUtils.getString(LauncherApplication.getApplication(), mFlagArray[i], ""));
        }

        for (int i = 0; i < mQuickContactInfoList.size(); i++) {
            // Empty slots still add a three-element array of nulls to mInfoList, keeping its
            // indices aligned with the slots.
            String[] info = new String[3];
            if (!"".equals(mQuickContactInfoList.get(i))) {
                // A stored value such as "a--b" becomes {"a", "b"}; field 1 is what
                // initQuickContactView looks up and what a click passes to the call intent.
                info = mQuickContactInfoList.get(i).split("--");
                isSet = true;
                initQuickContactView(mFlagArray[i], info);
            } else {
                isSet = false;
                // An empty preference means no contact, so the slot shows the add-contact label
                // and the default avatar.
                mHolderList.get(i).mContactNameTv.setText(getContext().getResources().getString(R.string.add_contact));
                mHolderList.get(i).mAvatar.setImageDrawable(defalutAvatar);
            }
            mIsSetArray[i] = isSet;
            mInfoList.add(info);
        }
        // Clears the "upate_quicl_contact" preference flag once the slots reflect the stored
        // values.
        PreferenceUtils.putBoolean(LauncherApplication.getApplication(), "upate_quicl_contact", false);
    }

    private View getPageLayout(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < 3; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.quick_contact_pager, linearLayout, false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            view.setLayoutParams(lp);
            linearLayout.addView(view);
            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Maps the tapped view back to its slot number by identity so the parallel
                    // arrays can be indexed.
                    int index = getViewIndex(v);
                    if (mIsSetArray[index]) {
                        Intent intent = ContactsUtils.getCallIntent(mInfoList.get(index)[1]);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, SelectContactActivity.class);
                        intent.putExtra("quick_flag", mFlagArray[index]);
                        mContext.startActivity(intent);
                    }

                }
            });
            QuickContactHolder holder = new QuickContactHolder();
            holder.mContainerView = view;
            holder.mAvatar = (CircleImageView) view.findViewById(R.id.iv_contacts_avatar);
            holder.mContactNameTv = (TextView) view.findViewById(R.id.tv_contact_name);
            mHolderList.add(holder);
        }
        return linearLayout;
    }

    private int getViewIndex(View view) {
        for (int i = 0; i < mHolderList.size(); i++) {
            if (view == mHolderList.get(i).mContainerView) {
                return i;
            }
        }
        // Falls back to slot 0 when the view is not a known container.
        return 0;
    }

    public void release() {
        mContext.getContentResolver().unregisterContentObserver(mContactObserver);
    }

    /**
     * Serves the two prebuilt page layouts; it only attaches and detaches the views kept in
     * mViewList, so the views and their holders survive paging.
     */
    class QuickContactAdapter extends PagerAdapter {
        List<View> mViewList;

        public QuickContactAdapter(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViewList.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViewList.get(position));
            return mViewList.get(position);
        }

    }

    class QuickContactHolder {
        CircleImageView mAvatar;
        TextView mContactNameTv;
        View mContainerView;
    }

    void initQuickContactView(String quickFlag, String[] info) {
        // Looks up the contact by the second field of the stored value; when it is null, the slot
        // keeps whatever it showed before.
        Contact contact = Contact.get(info[1], true);

        Drawable defalutAvatar = mContext.getResources().getDrawable(R.drawable.ic_avatar_default);
        if (contact != null) {
            // Every slot whose flag equals quickFlag is updated, so duplicate flags in the
            // resource array would all show this contact.
            for (int i = 0; i < mFlagArray.length; i++) {
                if (quickFlag.equals(mFlagArray[i])) {
                    mHolderList.get(i).mAvatar.setImageDrawable(contact.getAvatar(mContext, defalutAvatar));
                }
            }

            for (int i = 0; i < mFlagArray.length; i++) {
                if (quickFlag.equals(mFlagArray[i])) {
                    mHolderList.get(i).mContactNameTv.setText(contact.getName());
                }
            }

        }

    }

    public Boolean[] getQuickContactIsSet() {
        return mIsSetArray;
    }

    public List<String[]> getInfoList() {
        return mInfoList;
    }
}
