package com.melverix.sms.ui.messagelist;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Telephony.Sms;
import android.provider.Telephony.Threads;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melverix.sms.MelverixSMSApp;
import com.melverix.sms.R;
import com.melverix.sms.big.ui.composemessage.BigComposeActivity;
import com.melverix.sms.big.ui.messageaction.BigMessageActionActivity;
import com.melverix.sms.big.ui.messagelist.BigMessageListAdapter;
import com.melverix.sms.data.Contact;
import com.melverix.sms.data.RecipientIdCache;
import com.melverix.sms.transaction.NotificationManager;
import com.melverix.sms.transaction.SmsHelper;
import com.melverix.sms.ui.base.QKActivity;
import com.melverix.sms.ui.base.RecyclerCursorAdapter;
import com.melverix.util.CommonUtils;

/**
 * One thread: its messages oldest first, marked read when shown. Reply writes to the same thread;
 * a long press on a message opens its actions.
 */
public class MessageListActivity extends QKActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        RecyclerCursorAdapter.ItemClickListener<MessageItem> {
    private long mThreadId;
    private BigMessageListAdapter mAdapter;
    private RecyclerView mRecyclerView;

    public static void launch(Context context, long threadId, long rowId, String highlight, boolean showImmediate) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("thread_id", threadId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list_big);
        CommonUtils.setViewBackgroundColorRes(this, findViewById(R.id.ll_conversation), "common_bg_color");
        mThreadId = getIntent().getLongExtra("thread_id", 0);
        ((TextView) findViewById(R.id.tv_contact_name)).setText(getRecipientNames());

        mAdapter = new BigMessageListAdapter(this);
        mAdapter.setItemClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_conversation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        findViewById(R.id.imgBtn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageListActivity.this, BigComposeActivity.class);
                intent.putExtra("thread_id", mThreadId);
                startActivity(intent);
            }
        });
        getSupportLoaderManager().initLoader(0, null, this);
    }

    /** The names of the thread's recipients, comma-separated. */
    private String getRecipientNames() {
        Cursor c = getContentResolver().query(SmsHelper.CONVERSATIONS_CONTENT_PROVIDER,
                new String[] {Threads.RECIPIENT_IDS}, Threads._ID + "=?", new String[] {String.valueOf(mThreadId)}, null);
        StringBuilder names = new StringBuilder();
        if (c != null) {
            if (c.moveToFirst()) {
                for (RecipientIdCache.Entry entry : RecipientIdCache.getAddresses(c.getString(0))) {
                    names.append(names.length() > 0 ? ", " : "").append(Contact.get(entry.number, true).getName());
                }
            }
            c.close();
        }
        return names.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        markAsRead();
    }

    /** Marks the thread's messages read and seen, then updates the notification and the panel. */
    private void markAsRead() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                ContentValues values = new ContentValues();
                values.put(Sms.READ, 1);
                values.put(Sms.SEEN, 1);
                getContentResolver().update(Sms.CONTENT_URI, values,
                        Sms.THREAD_ID + "=? AND (" + Sms.READ + "=0 OR " + Sms.SEEN + "=0)",
                        new String[] {String.valueOf(mThreadId)});
                NotificationManager.update(MessageListActivity.this);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                MelverixSMSApp.UpdateStateListener listener = MelverixSMSApp.getApplication().getUpdateStateListener();
                if (listener != null) {
                    listener.updateMissedSMSArea(true);
                }
            }
        }.execute();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this, Sms.CONTENT_URI, MessageItem.PROJECTION, Sms.THREAD_ID + "=?",
                new String[] {String.valueOf(mThreadId)}, Sms.DATE + " ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mAdapter.changeCursor(data);
        if (mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        mAdapter.changeCursor(null);
    }

    @Override
    public void onItemClick(MessageItem item, View view) {
    }

    /** Opens the message's actions; the item is in MessageItemCache from binding. */
    @Override
    public void onItemLongClick(MessageItem item, View view) {
        Intent intent = new Intent(this, BigMessageActionActivity.class);
        intent.putExtra("type", "sms");
        intent.putExtra("msg_id", item.getMessageId());
        startActivity(intent);
    }
}
