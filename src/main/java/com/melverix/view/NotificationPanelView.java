/*
 * Shows a launcher panel with at most one new-SMS card and one missed-call card under a header
 * that counts the cards. An incoming SMS broadcast plays a sound, collects the sender and body,
 * and posts them to mHandler, which starts QueryNewSMS; its result reaches showNewSmsItem on the
 * UI thread. Call-log changes reach MissedCallObserver, which starts QueryMissedCall; a new missed
 * call ends in showMissedCallItem. mTypeToView and notifitionItemList hold the same cards and are
 * kept in step by every show and hide path. The constructor registers the SMS receiver and state
 * listener, init() registers the call-log observer, and release() undoes both and frees the sound
 * pool.
 */
package com.melverix.view;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.provider.Telephony;
import android.provider.Telephony.Sms.Inbox;
import android.provider.Telephony.Threads;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.mms.util_alt.SqliteWrapper;
import com.melverix.launcher.Launcher;
import com.melverix.launcher.LauncherApplication;
import com.melverix.phone.CallLogQuery;
import com.melverix.phone.DialtactsActivity;
import com.melverix.sms.MelverixSMSApp;
import com.melverix.sms.R;
import com.melverix.sms.data.Contact;
import com.melverix.sms.ui.ConversationsActivity;
import com.melverix.util.DensityUtils;
import com.melverix.util.FormatUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationPanelView extends LinearLayout implements MelverixSMSApp.UpdateStateListener {
	/**
	 * Message.what value that mHandler turns into a QueryNewSMS task.
	 */
	private final int MSG_QUERY_NEW_SMS = 10016;// 有短信时需要显示用
	/**
	 * Keys into mTypeToView; each key holds at most one card, so a newer SMS or missed call
	 * replaces the older card.
	 */
	private final int SMS_MSG_TYPE = 1001;
	private final int CALL_MSG_TYPE = 1002;
	private final int NEWS_MSG_TYPE = 1003; // 新闻
	private final int MAX_MSG_COUNT = 4;
	LauncherApplication mApp;
	Launcher mLauncher;
	Context mContext;
	/**
	 * key type value View
	 */
	private SparseArray<View> mTypeToView;

	private Uri newSmsUri = null;
	private Uri missedCallUri = null;

	// header
	View mHeaderView;
	/**
	 * Shows mTypeToView.size(), or empty text when no card is shown.
	 */
	TextView mNoticeCountTv;
	ImageButton mCloseImgBtn;

	/**
	 * Cards in the order they were added; updateDivideLineVisible uses this order to find the last
	 * card.
	 */
	ArrayList<View> notifitionItemList = new ArrayList<View>();

	public NotificationPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mApp = LauncherApplication.getApplication();

		mTypeToView = new SparseArray<View>();

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Applies a 2dp margin on the left and right only.
		params.setMargins(DensityUtils.dp2px(mContext, 2.0f), 0, DensityUtils.dp2px(mContext, 2.0f), 0);
		setLayoutParams(params);
		setOrientation(VERTICAL);


		IntentFilter smsFilter = new IntentFilter();
		smsFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);

		// SMSReceiver is a field initializer, so it is already set when this body runs; release()
		// must run to unregister it.
		context.registerReceiver(SMSReceiver, smsFilter);

		// Lets the app call updateMissedSMSArea and updateMissedCallArea when read state changes.
		mApp.setUpdateStateListener(this);

		initView(context);
		setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_item_bg));

		initSoundPool();
	}

	/**
	 * Removes the SMS card if one is showing, whatever bSync is; nothing happens when no SMS card
	 * exists.
	 */
	@Override
	public void updateMissedSMSArea(boolean bSync) {
		boolean isNewSMSViewShowing = false;
		if (mTypeToView.get(SMS_MSG_TYPE) != null) {
			isNewSMSViewShowing = true;
		}
		if (isNewSMSViewShowing) {
			this.hideNewSmsItem();
		}
	}

	/**
	 * Same as updateMissedSMSArea, for the missed-call card.
	 */
	@Override
	public void updateMissedCallArea(boolean bSync) {
		boolean isMisCallViewShowing = false;
		if (mTypeToView.get(CALL_MSG_TYPE) != null) {
			isMisCallViewShowing = true;
		}
		if (isMisCallViewShowing) {
			this.hideMissedCallItem();
		}

	}

	/**
	 * Looks up the conversation thread for the address through the mms-sms threadID provider,
	 * taking column 0 of the first row. If no row or no positive id is found, threadId stays -1
	 * and the card is removed instead of opening a conversation.
	 */
	private void startSmsActivity(String smsAddress) {
		long threadId = -1L;
		Uri.Builder click_uri_builder = Uri.parse("content://mms-sms/threadID").buildUpon();
		click_uri_builder.appendQueryParameter("recipient", smsAddress);
		Uri uri = click_uri_builder.build();

		Cursor cursor = SqliteWrapper.query(mContext, mContext.getContentResolver(), uri, new String[] { Threads._ID },
				null, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					threadId = cursor.getLong(0);
				}
			} finally {
				cursor.close();
			}
		}
		if (threadId > 0) {
			mContext.startActivity(createIntent(mContext, threadId));
		} else {
			this.hideNewSmsItem();
		}

	}

	/**
	 * ConversationsActivity receives the thread under the "thread_id" extra.
	 */
	private Intent createIntent(Context context, long thread_id) {
		Intent intent = new Intent(context, ConversationsActivity.class);
		intent.putExtra("thread_id", thread_id);
		return intent;
	}

	/**
	 * Not called by the constructor, so missed calls are watched only after this runs. Descendant
	 * notification is on, so changes to single call-log rows also trigger the observer.
	 */
	public void init() {
		ContentResolver contentResolver = mContext.getContentResolver();
		contentResolver.registerContentObserver(CallLog.Calls.CONTENT_URI, true, missedCallObserver);
	}

	private void initView(Context context) {
		// The header is inflated unattached and added only when the first card appears.
		mHeaderView = LayoutInflater.from(context).inflate(com.melverix.launcher.R.layout.notification_panel_header,
				this, false);
		mNoticeCountTv = (TextView) mHeaderView.findViewById(com.melverix.launcher.R.id.tv_notification_count);
		mCloseImgBtn = (ImageButton) mHeaderView.findViewById(com.melverix.launcher.R.id.imgBtn_close);
		mCloseImgBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears both card collections together so later shows start from an empty panel
				// with no header.
				removeAllViews();
				mTypeToView.clear();
				notifitionItemList.clear();
				mNoticeCountTv.setText("");
				setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 新短时向panel添加一个view
	 */
	private void showNewSmsItem(String contactName, String content) {
		// Adds the header when the panel has no children, since hiding the last card removes the
		// header too. The time shown is the current time, not the message's time.
		Log.d("NotificationPanelView", "notificationpanelView object = " + this);
		setVisibility(View.VISIBLE);
		if (this.getChildCount() == 0) {
			this.addView(mHeaderView);
		}

		View newsSmsItem = LayoutInflater.from(mContext).inflate(com.melverix.launcher.R.layout.notification_panel_item,
				this, false);
		ImageView sysIcon = ((ImageView) newsSmsItem.findViewById(com.melverix.launcher.R.id.iv_msg_type));
		sysIcon.setImageResource(com.melverix.launcher.R.drawable.ic_msg_sms);
		TextView msgTitleTv = (TextView) newsSmsItem.findViewById(com.melverix.launcher.R.id.tv_msg_title);
		msgTitleTv.setText(contactName);
		TextView msgContentTv = (TextView) newsSmsItem.findViewById(com.melverix.launcher.R.id.tv_msg_content);
		msgContentTv.setText(content);
		TextView timeTv = (TextView) newsSmsItem.findViewById(com.melverix.launcher.R.id.tv_msg_time);
		timeTv.setText(FormatUtils.getCurrentTime(mContext));

		newsSmsItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads newSmsAddress at click time, which is the address of the latest SMS and
				// matches the single SMS card.
				startSmsActivity(newSmsAddress);
			}
		});
		// Drops the previous SMS card so only one exists. Example: with an SMS card and a call
		// card shown, a new SMS leaves two cards and the header shows "2".
		View lastView = mTypeToView.get(SMS_MSG_TYPE);
		if (lastView != null) {
			removeView(lastView);
			notifitionItemList.remove(lastView);
		}
		addView(newsSmsItem);
		mTypeToView.put(SMS_MSG_TYPE, newsSmsItem);
		mNoticeCountTv.setText(String.valueOf(mTypeToView.size()));

		notifitionItemList.add(newsSmsItem);
		updateDivideLineVisible();

	}

	/**
	 * When this was the last card, removeAllViews also takes off the header and the panel is
	 * hidden; otherwise the count drops by one.
	 */
	private void hideNewSmsItem() {
		View smsViewItem = mTypeToView.get(SMS_MSG_TYPE);
		removeView(smsViewItem);
		mTypeToView.remove(SMS_MSG_TYPE);
		if (mTypeToView.size() == 0) {
			removeAllViews();
			setVisibility(View.GONE);
			mNoticeCountTv.setText("");
		} else {
			mNoticeCountTv.setText(String.valueOf(mTypeToView.size()));
		}

		notifitionItemList.remove(smsViewItem);
		updateDivideLineVisible();
	}

	/**
	 * QueryMissedCall always passes "", so the content line is hidden and the card shows only the
	 * name and time.
	 */
	private void showMissedCallItem(String contactName, String content) {
		setVisibility(View.VISIBLE);
		if (this.getChildCount() == 0) {
			this.addView(mHeaderView);
		}
		View missedCallItem = LayoutInflater.from(mContext).inflate(com.melverix.launcher.R.layout.notification_panel_item,
				this, false);
		ImageView sysIcon = ((ImageView) missedCallItem.findViewById(com.melverix.launcher.R.id.iv_msg_type));
		sysIcon.setImageResource(com.melverix.launcher.R.drawable.ic_msg_phone);
		TextView msgTitleTv = (TextView) missedCallItem.findViewById(com.melverix.launcher.R.id.tv_msg_title);
		msgTitleTv.setText(contactName);
		TextView msgContentTv = (TextView) missedCallItem.findViewById(com.melverix.launcher.R.id.tv_msg_content);
		if (TextUtils.isEmpty(content)) {
			msgContentTv.setVisibility(View.GONE);
		}
		TextView timeTv = (TextView) missedCallItem.findViewById(com.melverix.launcher.R.id.tv_msg_time);
		timeTv.setText(FormatUtils.getCurrentTime(mContext));

		missedCallItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removes the card before opening the call log, with the missedCallPane extra set
				// to true.
				hideMissedCallItem();

				Intent callLogIntent = new Intent(mContext, DialtactsActivity.class);
				callLogIntent.putExtra("missedCallPane", true);
				mContext.startActivity(callLogIntent);

			}
		});
		View lastView = mTypeToView.get(CALL_MSG_TYPE);
		if (lastView != null) {
			removeView(lastView);
			notifitionItemList.remove(lastView);
		}
		addView(missedCallItem);
		mTypeToView.put(CALL_MSG_TYPE, missedCallItem);
		mNoticeCountTv.setText(String.valueOf(mTypeToView.size()));

		notifitionItemList.add(missedCallItem);
		updateDivideLineVisible();
	}

	private void hideMissedCallItem() {
		View missedCallItem = mTypeToView.get(CALL_MSG_TYPE);
		removeView(missedCallItem);
		mTypeToView.remove(CALL_MSG_TYPE);
		if (mTypeToView.size() == 0) {
			removeAllViews();
			setVisibility(View.GONE);
			mNoticeCountTv.setText("");
		} else {
			mNoticeCountTv.setText(String.valueOf(mTypeToView.size()));
		}

		notifitionItemList.remove(missedCallItem);
		updateDivideLineVisible();
	}

	SoundPool sp;
	float volumnRatio;
	/**
	 * Maps key 1 to the sound ID returned by SoundPool.load.
	 */
	HashMap<Integer, Integer> spMap;

	/**
	 * Builds a pool of two streams on the music stream and loads the default SMS sound under key
	 * 1. volumnRatio is set to the music stream's maximum volume index and is later passed to play
	 * for both channels.
	 */
	@SuppressWarnings("deprecation")
	public void initSoundPool() {
		// 参数1表示允许有多少个声音流同时播放, 参数2表示声音的类型
		// 参数3表示声音的品质 声音的播放质量, 0 品质不高
		sp = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

		spMap = new HashMap<Integer, Integer>();

		// 传递context对象, 资源文件ID, 优先级

		spMap.put(1, sp.load(this.mContext, com.melverix.launcher.R.raw.default_sms, 1));

		// 获取AudioManager对象, 用于获取音量
		AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

		// 获取最大音量
		// AudioManager.STREAM_MUSIC:表示media类型音乐
		float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// 当前媒体音量
		float currentVolumn = am.getStreamVolume(AudioManager.STREAM_MUSIC);

		// 音量的调节 0~1 0表示最小,, 1表示最大
		volumnRatio = audioMaxVolumn;

		sp.setVolume(spMap.get(1), audioMaxVolumn, audioMaxVolumn);
	}

	/**
	 * Plays the sound under key 1 once at priority 1 and normal rate; sp must come from
	 * initSoundPool and not yet be released.
	 */
	public void playSounds() {
		Log.d("NotificationPanelView", "play soundes ================ ");
		int index = 1;
		// 传递ID, 左边 音量, 右边音量, 默认传递1, 播放优先级, 循环,, 1播放
		sp.play(spMap.get(index), volumnRatio, volumnRatio, 1, 0, 1f);
	}

	/**
	 * Created with no Looper argument, so it runs on the thread that builds the view. It starts
	 * the SMS query there and also receives the call-log observer's callbacks.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case MSG_QUERY_NEW_SMS:
				// obj is the {name, body} array built by SMSReceiver.
				String[] infos = (String[]) msg.obj;
				new QueryNewSMS(infos[0], infos[1]).execute();
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Declared after mHandler because field initializers run in text order; moving it above would
	 * pass a null handler.
	 */
	private final ContentObserver missedCallObserver = new MissedCallObserver(mHandler);

	/**
	 * Raw originating address of the latest SMS, kept for the card's click handler.
	 */
	String newSmsAddress;
	/**
	 * 处理新短信广播
	 */
	BroadcastReceiver SMSReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
				playSounds();
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					Object[] pdus = (Object[]) bundle.get("pdus");
					SmsMessage[] msgs = new SmsMessage[pdus.length];
					for (int i = 0; i < pdus.length; i++) {
						msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]); // 转换为短信的实例，这里是一个数组，主要是考虑到Android可以一次发送多条信息。
					}
					String address = "";
					StringBuilder sb = new StringBuilder();
					for (SmsMessage curMsg : msgs) {
						address = curMsg.getDisplayOriginatingAddress();
						sb.append(curMsg.getDisplayMessageBody());
					}
					String name = address;
					if (!TextUtils.isEmpty(address)) {
						Contact contact = Contact.get(address, true);
						if (contact != null) {
							name = contact.getName();
						}
					}
					String[] smsInfos = new String[] { name, sb.toString() };
					Log.d("NotificationPanelView", "smsreceiver = " + SMSReceiver + "address = " + name + " body = "
							+ sb.toString());
					newSmsAddress = address;
					Message msg = new Message();
					msg.what = MSG_QUERY_NEW_SMS;
					msg.obj = smsInfos;
					// Hands the name and body to mHandler, which starts QueryNewSMS.
					mHandler.sendMessage(msg);

					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
						String defPKG = Telephony.Sms.getDefaultSmsPackage(mContext);
						if (mContext.getPackageName().equals(defPKG)) {

						}
					}
				}
			}

		}
	};

	public void setLauncher(Launcher launcher) {
		mLauncher = launcher;
	}

	/**
	 * Unregisters the call-log observer and the SMS receiver and frees the sound pool; playSounds
	 * cannot play after this.
	 */
	public void release() {
		ContentResolver contentResolver = mContext.getContentResolver();
		contentResolver.unregisterContentObserver(missedCallObserver);
		mContext.unregisterReceiver(SMSReceiver);
		sp.release();

	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}

	/**
	 * Counts unread inbox rows off the UI thread, but that count is only logged. The result is
	 * always the name and body given to the constructor, so the card shows the broadcast's
	 * content.
	 */
	class QueryNewSMS extends AsyncTask<Void, Void, ArrayList<String>> {
		private int unReadCount = 0;
		String snippet = "";
		String name = "";

		public QueryNewSMS(String name, String body) {
			this.name = name;
			this.snippet = body;

		}

		@Override
		protected ArrayList<String> doInBackground(Void... params) {

			ArrayList<String> list = new ArrayList<String>();

			ContentResolver cr = mContext.getContentResolver();
			// Selects unread messages (read = 0), newest date first.
			Cursor cursorOper = cr.query(Uri.parse("content://sms/inbox"), new String[] {
					Inbox._ID, // 0
					Inbox.THREAD_ID, // 1
					Inbox.PERSON, // 2
					Inbox.ADDRESS, // 3
					Inbox.BODY, // 4
					Inbox.DATE, // 5
					Inbox.READ, // 6
					Inbox.TYPE, // 7
					Inbox.STATUS, // 8
					Inbox.SEEN, }, Inbox.READ + " = ?", new String[] { "0" }, "date desc");

			if (cursorOper != null) {
				unReadCount = cursorOper.getCount() + 1;
				cursorOper.close();
			}

			list.add(name);
			list.add(snippet);
			Log.d("NotificationPanelView", "new Sms unReadCount = " + unReadCount);
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {
			super.onPostExecute(result);
			if (result != null && result.size() > 0) {
				showNewSmsItem(result.get(0), result.get(1));
			}

		}

	}

	/**
	 * Reads the newest row with type 3 and new = 1, ordered by _id descending. The name is the
	 * cached name, else the contact's name, else the number, followed by a relative date label.
	 */
	class QueryMissedCall extends AsyncTask<Uri, Void, ArrayList<String>> {
		private int unReadCount = 0;

		@Override
		protected ArrayList<String> doInBackground(Uri... params) {
			Uri uri = params[0];
			ArrayList<String> list = new ArrayList<String>();

			int type = -1;
			int isNew = -1;

			ContentResolver cr = mContext.getContentResolver();
			Cursor cursorOper = cr
					.query(uri, CallLogQuery._PROJECTION, Calls.TYPE + " = ? and " + Calls.NEW + " = ?", new String[] {
							"3", "1" }, "_id desc");

			if (cursorOper != null && cursorOper.moveToFirst()) {
				String number = cursorOper.getString(CallLogQuery.NUMBER);
				Log.d("NotificationPanelView", "number = " + number);
				type = cursorOper.getInt(CallLogQuery.CALL_TYPE);
				Log.d("NotificationPanelView", "type = " + type);
				isNew = cursorOper.getInt(8);
				Log.d("NotificationPanelView", "isNew = " + isNew);

				String nickName = cursorOper.getString(CallLogQuery.CACHED_NAME);
				long lDate = cursorOper.getLong(CallLogQuery.DATE);

				// 将通话时间转换成更友好的显示方式
				CharSequence dateLabel = DateUtils.getRelativeTimeSpanString(lDate, System.currentTimeMillis(),
						DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_TIME);

				if (nickName == null || "".equals(nickName)) {// 本来可以用startquery异步加快下速度，暂时先不用了
					Contact contact = Contact.get(number, true);
					if (contact != null) {
						if (!TextUtils.isEmpty(contact.getName())) {
							nickName = contact.getName();
							list.add(nickName);
						} else {
							list.add(number);
						}
					} else {
						list.add(number);
					}
				} else {
					list.add(nickName);
				}

				list.add(dateLabel.toString());
			}

			if (cursorOper != null) {
				// Number of matching rows, used only for logging.
				unReadCount = cursorOper.getCount();
				cursorOper.close();
			}

			// With no matching row, type stays -1 and the list becomes null, so no card appears.
			// Calls.MISSED_TYPE is 3, the same value used in the selection.
			if (Calls.MISSED_TYPE == type && isNew == 1) {
				Log.d("NotificationPanelView", "miss call unReadCount = " + unReadCount);
				missedCallUri = uri;
			} else {
				list = null;
			}
			return list;
		}

		@Override
		protected void onPostExecute(ArrayList<String> result) {
			super.onPostExecute(result);
			if (result != null && result.size() > 0) {
				// Only the name is used; the empty content hides the card's content line.
				showMissedCallItem(result.get(0), "");
			}

		}

	}

	/**
	 * 监听通话记录变化, 查询未接来电
	 */
	private class MissedCallObserver extends ContentObserver {
		public MissedCallObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			Log.d("NotificationPanelView", "call changed ================= ");
			new QueryMissedCall().execute(CallLog.Calls.CONTENT_URI);
		}
	}

	/**
	 * Shows the divider on every card except the last one in notifitionItemList. Example: with
	 * [sms, call] the SMS card's divider is visible and the call card's is hidden. Each card
	 * layout must contain view_divide_line.
	 */
	private void updateDivideLineVisible() {
		for (int i = 0; i < notifitionItemList.size(); i++) {
			View view = notifitionItemList.get(i);
			final View divideLine = view.findViewById(com.melverix.launcher.R.id.view_divide_line);
			if (i == notifitionItemList.size() - 1) {
				divideLine.setVisibility(View.GONE);
			} else {
				divideLine.setVisibility(View.VISIBLE);
			}

		}
	}

}
