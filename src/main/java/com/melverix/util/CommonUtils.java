/*
 * Static helpers for network and location checks, a centered toast, sending SMS, and applying
 * theme resources to views. The theme helpers read "current_theme" from the "launcher.preference"
 * shared preferences. The value "default" resolves a resource by name from the app package. A
 * value starting with "assets/" has that prefix stripped, and the rest is used as a path prefix
 * into the app assets, where color.xml is read through ColorXmlPullHandler and images are decoded.
 * Any other value leaves the target unchanged.
 */
package com.melverix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Telephony;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melverix.sms.R;
import com.melverix.sms.mmssms.Message;
import com.melverix.sms.mmssms.Transaction;
import com.melverix.sms.mmssms.Utils;
import com.melverix.sms.transaction.NotificationManager;
import com.melverix.sms.transaction.SmsHelper;
import com.melverix.view.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class CommonUtils {
	
	private static String TAG = "CommonUtils";
	
	/**
	 * check the current network
	 * @param context
	 * @return true is connected , otherwise false
	 */
	public static boolean isNetworkConnected(Context context) {
		// A null context returns false without touching the connectivity service.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				// Reports whether the active network is available; with no active network the
				// result is false.
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

    /**
     * show custom toast
     * @param context
     * @param content
     * the toast content 
     */
	public static void showCustomToast(Context context, String content) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.custom_toast_layout, null);
		// Passes the name with ".9" so setViewBackgroundRes can strip it under the default theme,
		// or load "custom_toast_bg.9.png" from a theme's assets.
		setViewBackgroundRes(context,view,"custom_toast_bg.9");
		TextView contentView = (TextView) view.findViewById(R.id.toast_content);
		setTextViewColorRes(context,contentView,"chat_sms_color");
		contentView.setText(content);
		// The Toast is built on the application context, while the view was inflated from the
		// caller's context.
		Toast toast = new Toast(context.getApplicationContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(view);
		toast.show();
	}
	
	public static final boolean isLocationEnabled(final Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);

		boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);

		// Location counts as enabled if either the GPS provider or the network provider is on.
		if (gps || network) {
			return true;
		}
		return false;
	}
	
	public static void sendSMS(Context mContext, String recipents, String content) {
		// On KitKat and later, nothing is sent unless this app is the default SMS package. Below
		// KitKat, sending always goes ahead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || mContext.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(mContext))) {
			if (recipents == null) {
				return;
			}
			// Recipients are separated by newlines, and the thread comes from the first one only.
			// For example, "111\n222" uses the thread for "111" and addresses the message to both.
			String[] dests = recipents.split("\n");
			final long threadId = Utils.getOrCreateThreadId(mContext, dests[0]);
			Transaction sendTransaction = new Transaction(mContext, SmsHelper.getSendSettings(mContext));
			Message message = new Message(content, dests);
			message.setType(0);
			// The message is sent only when its string form is not empty. The notification update
			// below runs in either case.
			if (!message.toString().equals("")) {
				sendTransaction.sendNewMessage(message, threadId);
			}
			NotificationManager.update(mContext);
		}
		
	}
	
	public static int getAndroidSDKVersion() {
	 int version = 0;
	 try {
	     // Parses the legacy string SDK field; a value that is not an integer leaves the result at
	     // 0.
	     version = Integer.parseInt(android.os.Build.VERSION.SDK);
	 } catch (NumberFormatException e) {
	 
	 }
	 return version;
	} 
	
	/**
	 * get src specified bitmap from assets
	 * @param context
	 * the current interface context
	 * @param name
	 * the bitmap name when in the assets ,include the path
	 * @return Bitmap
	 * if found then return src bitmap , otherwise return null;
	 */
	private static Bitmap getImageFromAssetsFile(Context context, String name) {
		// Returns null when the asset cannot be opened. BitmapFactory also returns null for data
		// it cannot decode.
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			InputStream is = am.open(name);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
	
	/**
	 * Under "default", the color is looked up by resource name. Under an assets theme such as
	 * "assets/theme3/", the value comes from "theme3/color.xml". Color.parseColor expects a form
	 * like #RRGGBB or #AARRGGBB.
	 */
	public static void setEditTextColorRes(Context context,EditText tv,String colorName) {
		SharedPreferences sPref = context.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE);
		String currentThreme = sPref.getString("current_theme", "default");
		InputStream is = null;
		if("default".equals(currentThreme)) {
			// getIdentifier returns 0 when no color has this name, and getColor(0) then throws
			// Resources.NotFoundException.
			int resID = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
			tv.setTextColor(context.getResources().getColor(resID));
		}else if(currentThreme.startsWith("assets/")) {
			ColorXmlPullHandler pullHandler = new ColorXmlPullHandler();
			AssetManager assetManager = context.getAssets();
			String pathPrefix = currentThreme.substring("assets/".length());
			try {
				String path = pathPrefix+"color.xml";
				Log.d(TAG, "color file path = "+path);
				is = assetManager.open(path);
				String colorValue = pullHandler.parse(is, colorName);
				tv.setTextColor(Color.parseColor(colorValue));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same theme lookup as setEditTextColorRes, applied as the text color of a TextView.
	 */
	public static void setTextViewColorRes(Context context,TextView tv,String colorName) {
		SharedPreferences sPref = context.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE);
		String currentThreme = sPref.getString("current_theme", "default");
		InputStream is = null;
		if("default".equals(currentThreme)) {
			int resID = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
			tv.setTextColor(context.getResources().getColor(resID));
		}else if(currentThreme.startsWith("assets/")) {
			ColorXmlPullHandler pullHandler = new ColorXmlPullHandler();
			AssetManager assetManager = context.getAssets();
			String pathPrefix = currentThreme.substring("assets/".length());
			try {
				String path = pathPrefix+"color.xml";
				Log.d(TAG, "color file path = "+path);
				is = assetManager.open(path);
				String colorValue = pullHandler.parse(is, colorName);
				tv.setTextColor(Color.parseColor(colorValue));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same theme lookup, applied as the fill color of a CircleImageView.
	 */
	public static void setFillColorRes(Context context,CircleImageView imageView,String colorName) {
		SharedPreferences sPref = context.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE);
		String currentThreme = sPref.getString("current_theme", "default");
		InputStream is = null;
		if("default".equals(currentThreme)) {
			int resID = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
			imageView.setFillColor(context.getResources().getColor(resID));
		}else if(currentThreme.startsWith("assets/")) {
			ColorXmlPullHandler pullHandler = new ColorXmlPullHandler();
			AssetManager assetManager = context.getAssets();
			String pathPrefix = currentThreme.substring("assets/".length());
			try {
				String path = pathPrefix+"color.xml";
				Log.d(TAG, "color file path = "+path);
				is = assetManager.open(path);
				String colorValue = pullHandler.parse(is, colorName);
				imageView.setFillColor(Color.parseColor(colorValue));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same theme lookup, applied as the view's solid background color.
	 */
	@SuppressLint("NewApi")
	public static void setViewBackgroundColorRes(Context context,View view,String colorName) {
		SharedPreferences sPref = context.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE);
		String currentThreme = sPref.getString("current_theme", "default");
		InputStream is = null;
		if("default".equals(currentThreme)) {
			int resID = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
			view.setBackgroundColor(context.getResources().getColor(resID));
		}else if(currentThreme.startsWith("assets/")) {
			ColorXmlPullHandler pullHandler = new ColorXmlPullHandler();
			AssetManager assetManager = context.getAssets();
			String pathPrefix = currentThreme.substring("assets/".length());
			try {
				String path = pathPrefix+"color.xml";
				Log.d(TAG, "color file path = "+path);
				is = assetManager.open(path);
				String colorValue = pullHandler.parse(is, colorName);
				view.setBackgroundColor(Color.parseColor(colorValue));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * set the view selector resource
	 * @param context
	 * @param view
	 * @param selecorName
	 */
	public static void setViewSelectorRes(Context context, View view, String selecorName) {
		// Builds a pressed/normal StateListDrawable for the view. Under "default", the selector is
		// simply the named drawable resource.
		InputStream is = null;
		Drawable dw_normal = null;
		Drawable dw_press = null;
		// The begin and end timestamps only feed the timing log lines.
		long begin = System.currentTimeMillis();
		long end = System.currentTimeMillis();
		SharedPreferences sPref = context.getSharedPreferences(
				"launcher.preference",
				Context.MODE_PRIVATE);
		String currentThreme = sPref.getString("current_theme", "default");
		// Padding is captured first because setting a background can replace it with the
		// drawable's own padding; it is restored after the background is set.
		int paddingLeft = view.getPaddingLeft();
		int paddingTop = view.getPaddingTop();
		int paddingRight = view.getPaddingRight();
		int paddingBottom = view.getPaddingBottom();
		if ("default".equals(currentThreme)) {
			int resID = context.getResources().getIdentifier(selecorName,
					"drawable", context.getPackageName());
			view.setBackgroundDrawable(context.getResources()
					.getDrawable(resID));
			view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		} else if (currentThreme.startsWith("assets/")) {
			String pathPrefix = currentThreme.substring("assets/".length());
			DrawableXmlPullHandler pullHandler = new DrawableXmlPullHandler();
			AssetManager assetManager = context.getAssets();
			// The selector XML is read from "xml/" at the assets root, not under the theme prefix.
			// Colors and images below do use the prefix.
			String path = "xml/" + selecorName + ".xml";
			Log.d(TAG, "drawable xml file path = " + path);
			try {
				is = assetManager.open(path);
				HashMap<String, String> stateMap = pullHandler.parse(is);
				end = System.currentTimeMillis();
				Log.d(TAG, "read file use time = " + (end - begin));
				begin = System.currentTimeMillis();
				String normalDrawable = stateMap
						.get(DrawableXmlPullHandler.STATENORMAL);
				// A reference like "@color/btn_normal" splits at "/" to the name "btn_normal". The
				// "@color" or "@drawable" prefix then picks the source. Any other prefix leaves
				// dw_normal null.
				String drawableName = normalDrawable.split("/")[1];
				Log.d(TAG, "normalDrawable = " + normalDrawable
						+ " drawableName = " + drawableName);
				if (normalDrawable.startsWith("@color")) {
					ColorXmlPullHandler colorHandler = new ColorXmlPullHandler();
					String colorPath = pathPrefix + "color.xml";
					Log.d(TAG, " normal color file path = " + colorPath);
					is = assetManager.open(colorPath);
					String colorValue = colorHandler.parse(is, drawableName);
					dw_normal = new ColorDrawable(Color.parseColor(colorValue));
				} else if (normalDrawable.startsWith("@drawable")) {
					// Under "@drawable", the name maps to pathPrefix + name + ".9.png", for
					// example "theme3/btn_normal.9.png".
					String bm_normal = pathPrefix + drawableName + ".9.png";
					Bitmap bt = getImageFromAssetsFile(context, bm_normal);
					// A missing image (null) gives an empty drawable.
					byte[] chunk = bt == null ? null : bt.getNinePatchChunk();
					// isNinePatchChunk returns false for a null chunk. When a compiled nine-patch
					// chunk exists, its deserialized padding is passed to the NinePatchDrawable;
					// otherwise the bitmap is stretched whole.
					if (NinePatch.isNinePatchChunk(chunk)) {
						NinePatchDrawable nine = new NinePatchDrawable(context
								.getResources(), bt, chunk,
								NinePatchChunk.deserialize(chunk).mPaddings,
								null);
						dw_normal = nine;
					} else {
						dw_normal = new BitmapDrawable(bt);
					}
				}

				// The pressed state is resolved the same way as the normal state, from the
				// STATEPRESSED entry.
				String pressedDrawable = stateMap
						.get(DrawableXmlPullHandler.STATEPRESSED);
				String pressedDrawableName = pressedDrawable.split("/")[1];
				Log.d(TAG, "pressedDrawable = " + pressedDrawable
						+ " pressedDrawableName = " + pressedDrawableName);
				if (pressedDrawable.startsWith("@color")) {
					ColorXmlPullHandler colorHandler = new ColorXmlPullHandler();
					String colorPath = pathPrefix + "color.xml";
					Log.d(TAG, "press color file path = " + colorPath);
					is = assetManager.open(colorPath);
					String colorValue = colorHandler.parse(is,
							pressedDrawableName);
					dw_press = new ColorDrawable(Color.parseColor(colorValue));
				} else if (pressedDrawable.startsWith("@drawable")) {
					String bm_press = pathPrefix + pressedDrawableName
							+ ".9.png";
					Bitmap bt = getImageFromAssetsFile(context, bm_press);
					byte[] chunk = bt == null ? null : bt.getNinePatchChunk();
					if (NinePatch.isNinePatchChunk(chunk)) {
						NinePatchDrawable nine = new NinePatchDrawable(context
								.getResources(), bt, chunk,
								NinePatchChunk.deserialize(chunk).mPaddings,
								null);
						dw_press = nine;
					} else {
						dw_press = new BitmapDrawable(bt);
					}
				}
				end = System.currentTimeMillis();
				Log.d(TAG, "create bitmap use time = " + (end - begin));
				StateListDrawable sd = new StateListDrawable();
				// StateListDrawable uses the first state set that matches. Focused and pressed
				// share the pressed drawable, and the empty set goes last because it matches every
				// state.
				sd.addState(new int[] { android.R.attr.state_focused }, dw_press);
				sd.addState(new int[] { android.R.attr.state_pressed }, dw_press);
				sd.addState(new int[] {}, dw_normal);
				view.setBackgroundDrawable(sd);
				Log.d(TAG, " paddingTop = "+paddingTop+
						"  paddingLeft = "+paddingLeft);
				
				// Puts back the padding captured before the background was replaced.
				view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * set the view background theme 
	 * @param context
	 * @param view
	 * the view we want to set background
	 * @param res
	 * the drawable name or .9 drawable name (without suffix)
	 */
	public static void setViewBackgroundRes(Context context,View view,String res) {
		SharedPreferences sPref = context.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE);
		String currentThreme = sPref.getString("current_theme", "default");
		if("default".equals(currentThreme)) {
			int resID = 0;
			if(res.contains(".9")) {
				String name = res.substring(0, res.length()-2);
				resID = context.getResources().getIdentifier(name, "drawable", context.getPackageName());				
			}else {
				resID = context.getResources().getIdentifier(res, "drawable", context.getPackageName());
			}
			Drawable defaultBg = context.getResources().getDrawable(resID);
			view.setBackgroundDrawable(defaultBg);
		}else if(currentThreme.startsWith("assets/")) {
			String pathPrefix = currentThreme.substring("assets/".length());
			String path = pathPrefix+res+".png";
			Bitmap bt = getImageFromAssetsFile(context, path);
			// A missing image (null) gives an empty background.
			byte[] chunk = bt == null ? null : bt.getNinePatchChunk();
			// A decoded bitmap carrying a nine-patch chunk becomes a NinePatchDrawable with its
			// own padding. Anything else is wrapped as a plain BitmapDrawable.
			if (NinePatch.isNinePatchChunk(chunk)) {
				NinePatchDrawable nine = new NinePatchDrawable(context
						.getResources(),bt,chunk,NinePatchChunk.deserialize(chunk).mPaddings,null);
				view.setBackgroundDrawable(nine);
			} else {
				Drawable bg = new BitmapDrawable(bt);
				view.setBackgroundDrawable(bg);
			}
		}
	}
	
	/**
	 * Same theme lookup as the color helpers, written into the given GradientDrawable's fill
	 * color. This changes the passed drawable itself.
	 */
	public static void setShapeDrawableBg(Context context, GradientDrawable drawable, String colorName) {
		SharedPreferences sPref = context.getSharedPreferences("launcher.preference", Context.MODE_PRIVATE);
		String currentThreme = sPref.getString("current_theme", "default");
		InputStream is = null;
		if("default".equals(currentThreme)) {
			int resID = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
			drawable.setColor(context.getResources().getColor(resID));
		}else if(currentThreme.startsWith("assets/")) {
			ColorXmlPullHandler pullHandler = new ColorXmlPullHandler();
			AssetManager assetManager = context.getAssets();
			String pathPrefix = currentThreme.substring("assets/".length());
			try {
				String path = pathPrefix+"color.xml";
				Log.d(TAG, "color file path = "+path);
				is = assetManager.open(path);
				String colorValue = pullHandler.parse(is, colorName);
				drawable.setColor(Color.parseColor(colorValue));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
