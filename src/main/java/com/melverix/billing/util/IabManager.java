/*
 * Ties Google Play in-app billing to the license checks as a lazily built singleton. Construction
 * creates the license object, registers itself for its callbacks and starts IabHelper setup, which
 * reports back asynchronously by setting isSupportGooglePurchase. checkLicense starts a remote
 * license check at most once every two days. The license callbacks post dialogs whose buy button
 * calls startBugLicenseKey, which launches the purchase flow with request code 10001. The activity
 * must forward its results to onActivityResult so the helper can finish the purchase and
 * mPurchaseFinishedListener can save pro status and notify the BuyLicenseListener. release
 * disposes the helper and drops the singleton, so the next getInstance builds everything again.
 */
package com.melverix.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.melverix.launcher.LauncherApplication;
import com.melverix.launcher.R;
import com.melverix.license.license;
import com.melverix.util.CommonDialog;
import com.melverix.util.CommonUtils;
import com.melverix.util.PreferenceUtils;

public class IabManager implements license.Listener 
{
	private final String TAG = "IabManager";

	private IabHelper mHelper;
	
	private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	/**
	 * Starts as true, so a purchase attempt made before setup reports back still tries the flow;
	 * it becomes false when setup fails or throws.
	 */
	private boolean isSupportGooglePurchase = true;
	
	/**
	 * Application context
	 */
	private Context mContext;
	
	private static IabManager sInstance;
	
	private license mLicense = null;
	private CommonDialog mWillExpiredDialog;
	private CommonDialog mVersionExpiredDialog;
	
	private BuyLicenseListener mListener;
	
	public interface BuyLicenseListener {
		public void bugLicenseSuccess();
	}
	
	
	public static IabManager getInstance()
	{
		// After release has nulled sInstance, this builds a fresh manager with a new helper and
		// license object.
		if(null == sInstance)
		{
			sInstance = new IabManager();
		}
		
		return sInstance;
	}
	
	private IabManager()
	{
		// Uses the application context so the manager can outlive activities; the dialogs use the
		// current activity instead, because a dialog needs an activity window.
		mContext = LauncherApplication.getApplication();
		mLicense = new license(mContext);
		mLicense.registerListener(this);

		init_GP_buy();	
	}
	
	private void init_GP_buy() {
		try {
			mHelper = new IabHelper(mContext, base64EncodedPublicKey);
			mHelper.enableDebugLogging(true);

			// Setup finishes later, on a callback, and that callback is the only place the flag is
			// set from the setup result.
			this.mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				@Override
				public void onIabSetupFinished(IabResult result) {
					if (!result.isSuccess()) {
						Log.i(TAG, "Google in-app purchase don't supported"
								+ result.getMessage());
						isSupportGooglePurchase = false;
					} else {
						Log.i(TAG, "Google in-app purchase supported");
						isSupportGooglePurchase = true;
					}
				}
			});
		} catch (Exception e) {
			isSupportGooglePurchase = false;
		}
	}
	
	public void checkLicense() {
		if (!mLicense.isProVersionLocal()) {
			long time = System.currentTimeMillis();
			// The current time is passed as the default, so a missing key comes back equal to time
			// and is detected by the equality test below.
			long last = PreferenceUtils.getLong(mContext,"last_check_licence_time", time);
			// The first call only stores a timestamp. Example: stored at t and called again at t
			// plus three days, the difference is 259,200,000 ms, which is more than 172,800,000
			// ms, so a check starts and the timestamp resets.
			if (last == time) {
				// no check time stored yet
				PreferenceUtils.putLong(mContext,"last_check_licence_time",time);
				
			} else if((time - last) > 2 * 24*60*60*1000){
				// check license over 2 days
				mLicense.startCheckLicense();
				// The timestamp is stored when the check starts, not when it finishes, so the next
				// check waits two days either way.
				PreferenceUtils.putLong(mContext,"last_check_licence_time",System.currentTimeMillis());
			}
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 10001 is the request code passed to launchPurchaseFlow in startBugLicenseKey; results
		// for other codes are ignored.
		if (requestCode == 10001) {
			if (resultCode == Activity.RESULT_CANCELED) {
				Log.i("Launcher payment", "The user canceled.");
			}

			// The helper parses the purchase result and calls mPurchaseFinishedListener with it.
			if(mHelper.handleActivityResult(requestCode, resultCode, data))
			{
				Log.i("mouserunning", "onActivityResult handled by IABUtil.");
			}
		}
	} 
	
	/**
	 * An already-owned response counts as a purchase: it saves pro status and notifies the
	 * listener. Because that response also counts as a failure, the early return below then stops
	 * it from being handled twice.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase info) {
			Log.i(TAG, "Play Purchase finished: " + result + ", purchase: " + info);
			Log.i(TAG, "Play Purchase finished: " + result.getResponse());
			
			//It means that user has already bought the item
			if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED )
			{
				try {
					mLicense.saveProToServer();
					CommonUtils.showCustomToast(mContext, mContext.getResources().getString(R.string.thanks_buy));
					
					if (mListener != null) {
						mListener.bugLicenseSuccess();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// Every other failure, a cancel included, ends here without notifying anyone.
			if (result.isFailure()) {
				return;
			}
			
			if (result.isSuccess()) {
				Log.i(TAG, "Purchase successful.");
				
				try {
					mLicense.saveProToServer();
					CommonUtils.showCustomToast(LauncherApplication.getApplication(), mContext.getResources().getString(R.string.thanks_buy));
					if (mListener != null) {
						mListener.bugLicenseSuccess();
					}
				}catch (Exception e) {
					
				}
			}
		}
	};
	
	public void startBugLicenseKey()
	{
		try
		{
			Log.d(TAG, "isSupportGooglePurchase = " + isSupportGooglePurchase);
			if(isSupportGooglePurchase)
			{
				// "fullfeature" is the item bought. When isSupportGooglePurchase is false this
				// method does nothing and gives no feedback.
				this.mHelper.launchPurchaseFlow(LauncherApplication.getApplication().getCurActivity(), "fullfeature", 10001,
						this.mPurchaseFinishedListener, "Melverix Launcher full features");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public boolean isProVersionLocal()
	{
		return mLicense.isProVersionLocal();
	}
	
	public boolean isSupportGooglePurchase()
	{
		return isSupportGooglePurchase;
	}
	
	void showWillExpiredDialog(String s){
		// The earlier dialog is dismissed first, so repeated callbacks leave only one dialog on
		// screen.
		if (mWillExpiredDialog != null && mWillExpiredDialog.isShowing()) {
			mWillExpiredDialog.dismiss();
		}
		mWillExpiredDialog = new CommonDialog(LauncherApplication.getApplication().getCurActivity(),R.style.MyDialog);
		mWillExpiredDialog.setContent(s);
		mWillExpiredDialog.setPositiveText(mContext.getResources().getString(R.string.buy));
		mWillExpiredDialog.setNegativeText(mContext.getResources().getString(R.string.later));
		// The dialog cannot be cancelled, so the user must pick buy or later.
		mWillExpiredDialog.setCancelable(false);
		mWillExpiredDialog.setListener(new CommonDialog.CommonDialogListener() {
			@Override
			public void onPositiveButtonClick() {
				mWillExpiredDialog.dismiss();
				startBugLicenseKey();
			}
			
			@Override
			public void onNegativeButtonClick() {
				mWillExpiredDialog.dismiss();
			}
			@Override
			public void onContentAreaClick() {
				
			}
		});
		mWillExpiredDialog.show();
	}
	
	
	

	void showVersionExpiredDialog(String s) {
		if (mVersionExpiredDialog != null && mVersionExpiredDialog.isShowing()) {
			mVersionExpiredDialog.dismiss();
		}
		mVersionExpiredDialog = new CommonDialog(LauncherApplication.getApplication().getCurActivity(),R.style.MyDialog);
		mVersionExpiredDialog.setContent(s);
		mVersionExpiredDialog.setPositiveText(mContext.getResources().getString(R.string.buy));
		mVersionExpiredDialog.setNegativeText(mContext.getResources().getString(R.string.version_exit));
		mVersionExpiredDialog.setCancelable(false);
		mVersionExpiredDialog.setListener(new CommonDialog.CommonDialogListener() {
			@Override
			public void onPositiveButtonClick() {
				mVersionExpiredDialog.dismiss();
				startBugLicenseKey();
			}
			
			@Override
			public void onNegativeButtonClick() {
				mVersionExpiredDialog.dismiss();
				// Choosing exit closes the current activity instead of leaving the expired version
				// in use.
				LauncherApplication.getApplication().getCurActivity().finish();
			}
			@Override
			public void onContentAreaClick() {
				
			}
		});
		mVersionExpiredDialog.show();
	}
	
	public void release() {
		if(mHelper != null) {
			try {
				mHelper.dispose();
			}catch(Exception e) {
				//ignored
			}
		}
		// Dropping the singleton forces the next getInstance to rebuild the helper and the license
		// object.
		mHelper = null;
		sInstance = null;
	}
	
	@Override
	public void expiredVersion() {
		Log.i("Launcher.java", "get expired version");
		// Posting to the application handler builds and shows the dialog on that handler's thread,
		// whatever thread the license callback arrived on.
		LauncherApplication.getApplication().getHandler().post(new Runnable() {
			@Override
			public void run() {
				showVersionExpiredDialog(mContext.getResources().getString(R.string.exit_expired));
			}
		});
		
	}
	/**
	 * A valid license needs no action.
	 */
	@Override
	public void checkOkVersion() {
	}
	
	@Override
	public void willExpiredVersion() {
		LauncherApplication.getApplication().getHandler().post(new Runnable() {
			@Override
			public void run() {
				showWillExpiredDialog(mContext.getResources().getString(R.string.version_expired));
			}
		});
		
	}
	
	/**
	 * Holds one listener only; each call replaces the previous one, and null is allowed because
	 * every use checks for it.
	 */
	public void setListener(BuyLicenseListener listener) {
		mListener = listener;
	}

}
