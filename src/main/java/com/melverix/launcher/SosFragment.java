/*
 * Drives the SOS sequence: up to three saved quick contacts are called one after another, each
 * call preceded by a five-second countdown. Once a call ends, that contact gets an SMS with the
 * SOS text and, when a location is known, a map link to it. SOS() picks the contact for
 * contactIndex, and actionCountDown and sosHandler count down and dial. TelListner watches the
 * call state to turn the speaker on during the call and, when the call goes idle, to send the SMS
 * and advance contactIndex. Contacts without a saved entry are skipped, and past the third index
 * the fragment stops listening and finishes the activity.
 */
package com.melverix.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverix.util.CommonUtils;
import com.melverix.util.ContactsUtils;
import com.melverix.util.GpsCorrect;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SosFragment extends Fragment implements View.OnClickListener{

    private SosActivity mActivity;
	private TextView contactOneName,contactOneNumber;
	private TextView contactTwoName,contactTwoNumber;
	private ImageView contactOneImage,contactTwoImage;
	private View contactOneArea,contactTwoArea;

	private TextView countdownView;
	private ImageButton goBackBtn;
	private SharedPreferences sPre;
	
	/**
	 * Raw preference strings of the form name--number; empty when no contact is saved.
	 */
	private String quickContactOne;
	private String quickContactTwo;
    private String quickContactThree;
	/**
	 * Split forms of the strings above, with [0] the name and [1] the number; null when unset.
	 */
	private String[] infoOne = null;
	private String[] infoTwo = null;
    private String[] infoThree = null;
	
	private final int COUNTDOWN = 1012;
	private final int SENDSMS = 1013;
	/**
	 * Seconds left in the countdown; actionCountDown resets it to 5 for each contact.
	 */
	private int count = 5;
	/**
	 * Number of the call in progress, used as the SMS recipient once that call ends.
	 */
	private String currentCallNumber;

	private AudioManager mAudioManager;
	/**
	 * Voice-call volume recorded by openSpeaker and written back by closeSpeaker.
	 */
	private int mCurrentVolume;
	private int maxVolume;

    boolean setOne = false;
    boolean setTwo = false;
    /**
     * Set by the first SOS() call so that onStart, which runs again each time the fragment becomes
     * visible, does not restart the sequence.
     */
    boolean StartingSOS = false;
    /**
     * Numbers that were messaged before a location was known; the next message sent with a
     * location also goes to them.
     */
    private Set<String> numberSet = new HashSet<String>();
    SharedPreferences mPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPrefs = getActivity().getSharedPreferences("launcher.preference", Context.MODE_PRIVATE);
        mActivity = (SosActivity) getActivity();
        sPre = mActivity.getSharedPreferences("launcher.preference",Context.MODE_PRIVATE);
        mAudioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        telManager = (TelephonyManager)mActivity. getSystemService(Context.TELEPHONY_SERVICE);
        listener = new TelListner();
        // Listening starts here, before the view exists, and stops either when SOS() runs out of
        // contacts or in onDestroy.
        telManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sos_fragment_layout, container, false);
        initView(view);
        // Contacts are read each time the view is built, after initView has found the views that
        // updateSosContact writes to.
        initQuickContact();
        return view;
    }
	@Override
	public void onStart() {
		super.onStart();
		if (!StartingSOS) {
            SOS();
        }
	}
	public void initView(View parent) {
        View vbg = parent.findViewById(R.id.ll_sos_fragment);
        CommonUtils.setViewBackgroundColorRes(getActivity(), vbg, "common_bg_color");
		contactOneArea = parent.findViewById(R.id.sos_contact_one_area);
		contactTwoArea = parent.findViewById(R.id.sos_contact_two_area);
        CommonUtils.setViewBackgroundColorRes(getActivity(), contactOneArea, "common_bg_color");
        CommonUtils.setViewBackgroundColorRes(getActivity(), contactTwoArea,"common_bg_color");
		contactOneImage = (ImageView) parent.findViewById(R.id.sos_contact_first_photo);
		contactTwoImage = (ImageView) parent.findViewById(R.id.sos_contact_second_photo);
		contactOneName = (TextView) parent.findViewById(R.id.sos_contact_first_name);
		contactTwoName = (TextView) parent.findViewById(R.id.sos_contact_second_name);
		contactOneNumber = (TextView) parent.findViewById(R.id.sos_contact_first_number);
		contactTwoNumber = (TextView) parent.findViewById(R.id.sos_contact_second_number);
		countdownView = (TextView) parent.findViewById(R.id.sos_countdown);
        CommonUtils.setTextViewColorRes(getActivity(), countdownView, "common_text_color");
		countdownView.setText(count + "");
        TextView tv_prompt =  (TextView) parent.findViewById(R.id.tv_sos_prompt);
        CommonUtils.setTextViewColorRes(getActivity(), tv_prompt, "common_text_color");
		goBackBtn = (ImageButton) parent.findViewById(R.id.imgBtn_back);
		goBackBtn.setOnClickListener(this);
	}
	public void initQuickContact() {
		quickContactOne = mPrefs.getString("quick_contact_one", "");
		quickContactTwo = mPrefs.getString("quick_contact_two", "");
		quickContactThree = mPrefs.getString("quick_contact_three","");
		// A stored value such as Home--5551234 splits into {Home, 5551234}.
		if (!"".equals(quickContactOne)) {
			infoOne = quickContactOne.split("--");
		}
		if (!"".equals(quickContactTwo)) {
			infoTwo = quickContactTwo.split("--");
		}

        if (!"".equals(quickContactThree)) {
            infoThree = quickContactThree.split("--");
        }
	}

    /**
     * 0, 1 and 2 select the first, second and third contact; 3 ends the sequence.
     */
    private int contactIndex = 0;
    /**
     * An unset contact bumps contactIndex and recurses. With only the third contact saved, a call
     * at index 0 recurses twice and starts the countdown for infoThree; with none saved it reaches
     * index 3 and finishes the activity.
     */
    public void SOS(){
        StartingSOS = true;
        String phoneNumber;
        if (contactIndex == 0){
            if (infoOne != null){
                phoneNumber = infoOne[1];
                updateSosContact(infoOne);
                actionCountDown(phoneNumber);
            }else{
                contactIndex++;
                SOS();
            }
        }else if (contactIndex == 1){
            if (infoTwo != null){
                phoneNumber = infoTwo[1];
                updateSosContact(infoTwo);
                actionCountDown(phoneNumber);
            }else{
                contactIndex++;
                SOS();
            }
        }else if (contactIndex == 2){
            if (infoThree != null){
                phoneNumber = infoThree[1];
                updateSosContact(infoThree);
                actionCountDown(phoneNumber);
            }else{
                contactIndex++;
                SOS();
            }
        }else{
            telManager.listen(listener, PhoneStateListener.LISTEN_NONE);
            mActivity.finish();
        }
    }

    private void updateSosContact(String[] info){
        // Every contact is shown in the first contact's views, replacing whatever the previous one
        // displayed.
        contactOneName.setText(info[0]);
        contactOneNumber.setText(info[1]);
    }

    /**
     * Sends content to each queued number once, then empties the queue so later messages do not
     * repeat it.
     */
    public void sendQueueNumberSms(String content){
        Iterator<String> its = numberSet.iterator();
        while(its.hasNext()){
            String number = its.next();
            CommonUtils.sendSMS(mActivity, number, content);
        }

        numberSet.clear();
    }


    private void actionCountDown(String phoneNumber){
        // The first message is handled at once, so the starting number shows immediately and the
        // call follows after about five one-second steps.
        Message msg = Message.obtain(sosHandler,COUNTDOWN);
        count = 5;
        msg.obj = phoneNumber;
        sosHandler.sendMessage(msg);
    }


    public void callSosPhone(String phoneNumber){
        Intent intent = ContactsUtils.getCallIntent(phoneNumber, null);
        startActivity(intent);
    }

    public void sosCallAction(String number){
        callSosPhone(number);
    }

    public void sosSmsAction(String number){

        // From Android 4.4 on, nothing is sent or queued unless this app is the default SMS app.
        if(CommonUtils.getAndroidSDKVersion() >= Build.VERSION_CODES.KITKAT){
            // 4.4版本以上
            String myPackageName = getActivity().getPackageName();
            if (!myPackageName.equals(Telephony.Sms.getDefaultSmsPackage(getActivity()))) {
                return ;
            }
        }
        String content = sPre.getString("sos_msg", "");
        // An empty saved text falls back to the built-in sos_message string.
        if ("".equals(content)){
            content = getString(R.string.sos_message);
        }

        Log.d("SosDebug", "content = " + content);
        CommonUtils.sendSMS(mActivity, number, content);
        if(mActivity.mLocation != null)
            {

            double[] latlng = new double[2];
            // The fix is converted by GpsCorrect.transform into latlng before it goes into the
            // link.
            GpsCorrect.transform(mActivity.mLocation.getLatitude(), mActivity.mLocation.getLongitude(), latlng);
            // The link holds latitude, then longitude, each as six-decimal text.
            content = "http://maps.google.com/maps?q=" + get6decimalLocation(latlng[0]) + "," + get6decimalLocation(latlng[1]);
            Log.d("SosDebug", "location = " + content);
            CommonUtils.sendSMS(mActivity, number, content);

            // Numbers queued while no location was known get this location link but not the SOS
            // text, which they received when they were queued.
            if (numberSet.size() > 0){
                sendQueueNumberSms(content);
            }
        }else{
            // No location yet: remember the number so it gets the location later
            numberSet.add(number);
        }
    }
	
	private String get6decimalLocation(double data){
		// ROUND_DOWN truncates toward zero: 31.2345678 gives 31.234567 and -0.1234567 gives
		// -0.123456.
		return BigDecimal.valueOf(data).setScale(6, BigDecimal.ROUND_DOWN).toString();
	}
		
	Handler sosHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case COUNTDOWN:
				String number = (String) msg.obj;
				countdownView.setText("" + count);
				// Trace from count 5: the handler shows 5, posts the next step one second later
				// and lowers count to 4. After the step that shows 1, count is 0, so the next step
				// shows 0 and dials.
				if(count == 0){
                    currentCallNumber = number;
                    sosCallAction(number);
				}else{
					Message mm = obtainMessage(COUNTDOWN);
					mm.obj = number;
					sendMessageDelayed(mm, 1000);
					count--;
				}
				break;
			case SENDSMS:
				String num = (String)msg.obj;
				Log.d("SosActivity", "send SMS ================ ");
				sosSmsAction(num);
				break;
			case SPEAKERPHONEON:
				openSpeaker();
				break;
			default:
				break;
			}
		}
	};
	TelListner listener ;
	TelephonyManager telManager ;
	private class TelListner extends PhoneStateListener{
    	/**
    	 * True from the moment a call rings or goes off hook until the following idle state, so an
    	 * idle state with no call before it is ignored.
    	 */
    	boolean comingPhone = false;
    	@Override
    	public void onCallStateChanged(int state, String incomingNumber) {
    		// A call that rings or ends while the countdown runs is no SOS call.
    		if (sosHandler.hasMessages(COUNTDOWN)) {
    			return;
    		}
    		switch (state) {
    		case TelephonyManager.CALL_STATE_IDLE:
    			Log.d("SosActivity", "phone idle");
    			// Only the end of a call that was seen ringing or off hook moves on: speaker off,
    			// then an SMS to the called number, then the next contact.
    			if(comingPhone){
    				comingPhone = false;
    				closeSpeaker();
    				Message msg = Message.obtain(sosHandler, SENDSMS);
    				msg.obj = currentCallNumber;
    				sosHandler.sendMessage(msg);
                    contactIndex++;
                    SOS();
    			}
    			break;
    		case TelephonyManager.CALL_STATE_OFFHOOK:
    			Log.d("SosActivity", "phone answer");
    			comingPhone = true;
    			// The hasMessages check keeps RINGING followed by OFFHOOK from queuing two speaker
    			// requests.
    			if(!sosHandler.hasMessages(SPEAKERPHONEON)){
    				sosHandler.sendEmptyMessageDelayed(SPEAKERPHONEON, 1000);
    			}
    			break;
    		case TelephonyManager.CALL_STATE_RINGING:
    			Log.d("SosActivity", "phone coming");
    			comingPhone = true;
    			if(!sosHandler.hasMessages(SPEAKERPHONEON)){
    				sosHandler.sendEmptyMessageDelayed(SPEAKERPHONEON, 1000);
    			}
    			break;
    		default:
    			break;
    		}
    	}
    }
	/**
	 * 打开免提
	 */
	private final int SPEAKERPHONEON = 4096;
	/**
	 * Switches the phone to in-call mode and records the current voice-call volume for
	 * closeSpeaker. If the speaker is off, it turns the speaker on and sets that stream to its
	 * maximum without showing UI (flag 0).
	 */
	public void openSpeaker() {
		try {
			mAudioManager.setMode(AudioManager.MODE_IN_CALL);
			mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL); 
			Log.d("SosActivity", " maxVolume = " + maxVolume + " mCurrentVolume = " + mCurrentVolume);
			Log.d("SosActivity", " mAudioManager.isSpeakerphoneOn() = " + mAudioManager.isSpeakerphoneOn());
			if (!mAudioManager.isSpeakerphoneOn()) {
				mAudioManager.setSpeakerphoneOn(true);
				mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 关闭免提
	 */
	public void closeSpeaker() {
		try {
			if (mAudioManager != null) {
				Log.d("SosActivity", " closeSpeaker =============== ");
				Log.d("SosActivity", " mAudioManager.isSpeakerphoneOn() = " + mAudioManager.isSpeakerphoneOn());
				// Volume is restored only when the speaker is found on, undoing what openSpeaker
				// set.
				if (mAudioManager.isSpeakerphoneOn()) {
					mAudioManager.setSpeakerphoneOn(false);
					mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mCurrentVolume, 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("SosActivity", "onDestory ================== ");
        // Dropping pending countdown steps keeps a call from being placed after the screen has
        // gone.
        sosHandler.removeMessages(COUNTDOWN);
        // A call still on gets its speaker and volume back, as its end would have done.
        sosHandler.removeMessages(SPEAKERPHONEON);
        if (listener != null && listener.comingPhone) {
            closeSpeaker();
        }
        numberSet.clear();
        try {
			// Stopping here as well covers leaving before SOS() ran out of contacts.
			telManager.listen(listener, PhoneStateListener.LISTEN_NONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.imgBtn_back:
			// Back ends the activity, and the fragment's onDestroy then stops the countdown and
			// the call listening.
			mActivity.finish();
			break;

		default:
			break;
		}
	}


}
