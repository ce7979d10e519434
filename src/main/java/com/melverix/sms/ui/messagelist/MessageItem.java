package com.melverix.sms.ui.messagelist;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony.Sms;

import com.melverix.sms.model.SlideshowModel;

import java.util.regex.Pattern;

/**
 * One message of a thread, read from an sms row (columns of PROJECTION).
 */
public class MessageItem {
    public static final String[] PROJECTION = {
            Sms._ID, Sms.THREAD_ID, Sms.ADDRESS, Sms.BODY, Sms.DATE, Sms.TYPE, Sms.READ, Sms.STATUS, Sms.LOCKED
    };

    public interface PduLoadedCallback {
        void onPduLoaded(MessageItem messageItem);
    }

    final String mType;
    final long mMsgId;
    final int mBoxId;
    public final long mDate;
    public String mAddress;
    public String mBody;
    public String mSubject;
    public String mTextContentType;
    public boolean mLocked;
    public int mMessageType;
    public int mMessageSize;
    public int mAttachmentType;
    public Pattern mHighlight;
    public SlideshowModel mSlideshow;
    public Uri mMessageUri;
    private CharSequence mCachedFormattedMessage;
    private PduLoadedCallback mPduLoadedCallback;

    MessageItem(String type, Cursor c) {
        mType = type;
        mMsgId = c.getLong(c.getColumnIndexOrThrow(Sms._ID));
        mAddress = c.getString(c.getColumnIndexOrThrow(Sms.ADDRESS));
        mBody = c.getString(c.getColumnIndexOrThrow(Sms.BODY));
        mDate = c.getLong(c.getColumnIndexOrThrow(Sms.DATE));
        mBoxId = c.getInt(c.getColumnIndexOrThrow(Sms.TYPE));
        mLocked = c.getInt(c.getColumnIndexOrThrow(Sms.LOCKED)) != 0;
        mMessageUri = ContentUris.withAppendedId(Sms.CONTENT_URI, mMsgId);
        // An SMS that carries a contact card is shown and opened as one
        mTextContentType = mBody != null && mBody.startsWith("BEGIN:VCARD") ? "text/x-vCard" : "text/plain";
    }

    public int getBoxId() {
        return mBoxId;
    }

    public long getMessageId() {
        return mMsgId;
    }

    public boolean isSms() {
        return "sms".equals(mType);
    }

    public boolean isMms() {
        return "mms".equals(mType);
    }

    /** Sent, outbox, failed and queued messages are outgoing. */
    public boolean isOutgoingMessage() {
        return mBoxId == Sms.MESSAGE_TYPE_SENT || mBoxId == Sms.MESSAGE_TYPE_OUTBOX
                || mBoxId == Sms.MESSAGE_TYPE_FAILED || mBoxId == Sms.MESSAGE_TYPE_QUEUED;
    }

    public boolean isFailedMessage() {
        return mBoxId == Sms.MESSAGE_TYPE_FAILED;
    }

    public void setOnPduLoaded(PduLoadedCallback callback) {
        mPduLoadedCallback = callback;
    }

    public void setCachedFormattedMessage(CharSequence formattedMessage) {
        mCachedFormattedMessage = formattedMessage;
    }

    public SlideshowModel getSlideshow() {
        return mSlideshow;
    }
}
