// Stands in for Google Play in-app billing's IabHelper: no Play store here, so every purchase ends unpaid.
package com.melverix.billing.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    private boolean mDebugLog;
    private boolean mSetupDone;
    private boolean mDisposed;

    /**
     * Both arguments are ignored; the sample helper uses them to bind to Play billing and check
     * signatures.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (mDisposed || mSetupDone) throw new IllegalStateException("IAB helper is disposed or already set up.");
        mSetupDone = true;
        // The listener always runs at once with OK here, whereas the sample helper reports after
        // binding to the billing service.
        if (listener != null) listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        if (mDisposed || !mSetupDone) throw new IllegalStateException("IAB helper is not set up.");
        if (mDebugLog) Log.d("IabHelper", "Purchase of " + sku + " (" + extraData + "): not paid");
        // No payment can be made on this host: the flow ends as a purchase the user did not pay.
        if (listener != null) listener.onIabPurchaseFinished(
                new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase not paid."), null);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // No purchase activity is ever started here, so no result belongs to this helper.
        return false;
    }

    public void dispose() {
        mSetupDone = false;
        mDisposed = true;
    }
}
