/*
 * A list row that shows one conversation: its recipients' names, snippet, date and a message icon.
 * Child views are looked up in onFinishInflate, so both bind methods work only after inflation.
 * bind(Context, Conversation) stores the conversation, renders the row and registers the item as a
 * Contact listener, and unbind removes that listener again. Contact changes reach onUpdate, which
 * re-renders the names on the Handler's thread. setContext must be called before binding a
 * conversation, because formatMessage reads resources through mContext.
 */
package com.melverix.mms.data;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverix.launcher.R;
import com.melverix.mms.util.MessageUtils;
import com.melverix.util.CommonUtils;

public class ConversationListItem extends RelativeLayout implements Contact.UpdateListener {
		
    private static final String TAG = "ConversationListItem";
    private static final boolean DEBUG = false;
    
    private TextView mSubjectView;
    private TextView mFromView;
    private TextView mDateView;
    private Conversation mConversation;
    private ImageView smsFlagIcon;
    
    private Context mContext;
    /**
     * Static, so every item shares this one span object.
     */
    public  static final StyleSpan STYLE_BOLD = new StyleSpan(Typeface.BOLD);

    /**
     * Created with the item, so it posts to the looper of the thread that built the view; onUpdate
     * relies on this to leave the caller's thread.
     */
    private Handler mHandler = new Handler();
 
    public ConversationListItem(Context context) {
        super(context);
    }

    public ConversationListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContext(Context c){
    	mContext = c;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mFromView = (TextView) findViewById(R.id.from);
        mSubjectView = (TextView) findViewById(R.id.subject);
        mDateView = (TextView) findViewById(R.id.date);
        smsFlagIcon = (ImageView)findViewById(R.id.sms_flag_icon);
    }
    
    public Conversation getConversation() {
        return mConversation;
    }

    /**
     * Fills only the name and subject views; date, background and icon keep their previous state,
     * and no listener is registered.
     */
    public void bind(String title, String explain) {
    	mFromView.setText(title);
    	mSubjectView.setText(explain);
    }

    /**
     * Returns the recipients' names joined with ", " as a builder without spans. Along the way it
     * picks the unread background when the conversation has unread messages, resets the three text
     * colours, applies the selector and resets the icon, so every call re-styles the whole row. It
     * needs mConversation and mContext to be set.
     */
    private CharSequence formatMessage() {
        final String from = mConversation.getRecipients().formatNames(", ");
        SpannableStringBuilder buf = new SpannableStringBuilder(from);
        if (mConversation.hasUnreadMessages()) {
        	setBackgroundResource(R.drawable.missed_item_bg);
        }else{
        	setBackgroundResource(R.drawable.common_item_bg);
        }

        int color = mContext.getResources().getColor(R.color.common_text_color);
        mFromView.setTextColor(color);
        mSubjectView.setTextColor(color);
        mDateView.setTextColor(color);
        
        View mms_cli=(View) findViewById(R.id.mms_cli);
        CommonUtils.setViewSelectorRes(mContext, mms_cli, "common_item_bg");
        
        smsFlagIcon.setImageResource(R.drawable.ic_message_defalut);
        
        
        return buf;
    }
    
    private void updateAvatarView() {
    }
    
    private void updateFromView() {
        mFromView.setText(formatMessage());
        updateAvatarView();
    }

    /**
     * The changed contact is not inspected, so any contact update rebuilds the names of every
     * registered item.
     */
    @Override
    public void onUpdate(final Contact updated) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateFromView();
            }
        });
    }

    public final void bind(Context context, Conversation conversation) {
        // Assigned first because formatMessage below reads mConversation.
        mConversation = conversation;
        updateBackground();

        boolean hasError = conversation.hasError();

        mDateView.setText(MessageUtils.formatTimeStampString(context, conversation.getDate()));
        mFromView.setText(formatMessage());

        Recipients mre = conversation.getRecipients();

        // From here until unbind, contact changes trigger onUpdate on this item.
        Contact.addListener(this);

        mSubjectView.setText(conversation.getSnippet());
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) mSubjectView.getLayoutParams();

        updateAvatarView();
    }

    private void updateBackground() {
    }

    public final void unbind() {
        Contact.removeListener(this);
    }
}
