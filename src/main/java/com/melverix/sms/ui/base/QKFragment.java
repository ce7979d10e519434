package com.melverix.sms.ui.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

/**
 * Base of the message fragments; mContext is the host activity from onAttach on.
 */
public class QKFragment extends Fragment {
    protected Context mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }
}
