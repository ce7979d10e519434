/*
 * Binds a thread's messages from the base adapter's cursor. getItem reads each row through
 * MessageItemCache, keyed by the type "sms" and the id in column 0. onBindViewHolder then places
 * the bubble left or right and sets its background, body and date. Click handling is attached to
 * the bubble, not the whole row, through the base class.
 */
package com.melverix.sms.big.ui.messagelist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverix.sms.R;
import com.melverix.sms.ui.base.RecyclerCursorAdapter;
import com.melverix.sms.ui.messagelist.MessageItem;
import com.melverix.sms.ui.messagelist.MessageItemCache;

import java.util.regex.Pattern;

/**
 * The messages of one thread as bubbles: received on the left, sent on the right.
 */
public class BigMessageListAdapter extends RecyclerCursorAdapter<BigMessageListAdapter.MessageViewHolder, MessageItem> {
    /** A link to a picture; group 1 is the whole URL. */
    public static final Pattern urlPattern = Pattern.compile(
            "(https?://\\S+\\.(?:png|jpe?g|gif|bmp|webp))", Pattern.CASE_INSENSITIVE);

    public BigMessageListAdapter(Context context) {
        super(context);
    }

    /**
     * Holds the bubble block and its body and date text views, looked up once per row view.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout mBlock;
        final TextView mBody;
        final TextView mDate;

        MessageViewHolder(View view) {
            super(view);
            mBlock = (LinearLayout) view.findViewById(R.id.ll_message_block);
            mBody = (TextView) view.findViewById(R.id.tv_sms_body);
            mDate = (TextView) view.findViewById(R.id.tv_sms_date);
        }
    }

    @Override
    protected MessageItem getItem(int position) {
        mCursor.moveToPosition(position);
        // Column 0 must be the message id; the cache also gets the cursor, positioned on this row,
        // to build the item when it holds none.
        return MessageItemCache.getInstance().get("sms", mCursor.getLong(0), mCursor);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_message_big, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        MessageItem item = getItem(position);
        boolean outgoing = item.isOutgoingMessage();
        ((LinearLayout) holder.itemView).setGravity(outgoing ? Gravity.END : Gravity.START);
        holder.mBlock.setBackgroundResource(outgoing ? R.drawable.shape_sms_out_bg : R.drawable.shape_sms_in_bg);
        holder.mBody.setText(item.mBody);
        // Shows an absolute date and time in the device's locale format rather than a relative
        // span.
        holder.mDate.setText(DateUtils.formatDateTime(mContext, item.mDate,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        // The listeners go on the bubble, so taps on the empty space beside it are not handled.
        setClickListeners(holder.mBlock, item);
    }
}
