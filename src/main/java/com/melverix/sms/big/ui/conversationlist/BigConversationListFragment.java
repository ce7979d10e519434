/*
 * Shows the conversation threads from the SMS conversations provider, newest first, with an
 * empty-state view when there are none. onCreate reads the default preferences and subscribes to
 * the blocked-conversation observable. onCreateView then binds views with ButterKnife, builds the
 * adapter and starts loader 0, whose WHERE clause and arguments come from those preferences. Each
 * observable notification restarts the loader so the list reflects changed blocking, and onDestroy
 * unsubscribes and detaches visible row holders from Contact listeners. A tap either toggles
 * selection in multi-select mode or opens the thread.
 */
package com.melverix.sms.big.ui.conversationlist;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melverix.sms.R;
import android.support.v7.widget.DividerItemDecoration;
import com.melverix.sms.big.ui.composemessage.BigComposeActivity;
import com.melverix.sms.common.BlockedConversationHelper;
import com.melverix.sms.data.Contact;
import com.melverix.sms.data.Conversation;
import com.melverix.sms.transaction.SmsHelper;
import com.melverix.sms.ui.base.QKFragment;
import com.melverix.sms.ui.base.RecyclerCursorAdapter;
import com.melverix.sms.ui.messagelist.MessageListActivity;
import com.melverix.util.CommonUtils;

import java.util.Observable;
import java.util.Observer;

public class BigConversationListFragment extends QKFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        RecyclerCursorAdapter.ItemClickListener<Conversation>, Observer {
    @BindView(R.id.recyclerview_conversations) RecyclerView mRecyclerView;//会话列表view
    @BindView(R.id.empty_state) View mEmptyState;//当列表为空展示view
    @BindView(R.id.imgBtn_back) ImageButton mBackImgBtn;
    @BindView(R.id.ll_new_message) LinearLayout mNewMessageLl;
    @BindView(R.id.ll_conversations) LinearLayout mRootView;

    /**
     * Passed to the selection builder whenever the query is created; nothing in this class changes
     * it.
     */
    private boolean mShowBlocked = false;

    BigConversationsListAdapter mAdapter;//与会话列表有关的adapter
    SharedPreferences mPrefs;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the loader is created, since onCreateLoader reads these preferences;
        // onCreate runs before onCreateView, which is where the loader is started.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        BlockedConversationHelper.FutureBlockedConversationObservable.getInstance().addObserver(this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversations_big, container, false);
        // Binding must come before initData, which uses mRecyclerView.
        ButterKnife.bind(this, view);
        initData();
        CommonUtils.setViewBackgroundColorRes(getActivity(), mRootView, "common_bg_color");
        return view;
    }

    void initData() {
        mAdapter = new BigConversationsListAdapter(mContext);
        mAdapter.setItemClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        initLoaderManager();
    }

    /**
     * 初始化loaders
     */
    private void initLoaderManager() {
        // restartLoader rather than initLoader, so any existing loader is dropped and the query is
        // rebuilt with the current blocked list from preferences.
        getLoaderManager().restartLoader(0, null, this);
    }

    @OnClick(R.id.imgBtn_back) void goBack() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.ll_new_message) void addNewMessage() {
        Intent intent = new Intent(getActivity(), BigComposeActivity.class);
        startActivity(intent);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the singleton observable so that update no longer reaches it
        // after destruction.
        BlockedConversationHelper.FutureBlockedConversationObservable.getInstance().deleteObserver(this);

        //Unregister contactCacheListener
        if (mRecyclerView != null) {
            try {
                // Only holders currently attached as children are visited; holders for rows that
                // are off screen are not reached by this loop.
                for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                    View child = mRecyclerView.getChildAt(i);
                    RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
                    if (holder instanceof BigConversationsListViewHolder) {
                        BigConversationsListViewHolder conversationHeader = (BigConversationsListViewHolder) holder;
                        Contact.removeListener(conversationHeader);
                    }
                }
            } catch (Exception e) {
                // ignored, the remaining holders are left as they are
            }
        }
    }

    // BEGIN Loader

    @Override public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Only id 0 is used; any other id yields null and no loader.
        if (id == 0) {
            return new CursorLoader(mContext,
                    SmsHelper.CONVERSATIONS_CONTENT_PROVIDER,
                    Conversation.ALL_THREADS_PROJECTION,
                    /** WHERE clause **/
                    BlockedConversationHelper.getCursorSelection(mPrefs, mShowBlocked),
                    /** WHERE arguments **/
                    BlockedConversationHelper.getBlockedConversationArray(mPrefs),
                    /** sort order **/
                    "date DESC");
        } else {
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == 0) {
            // This swaps the new cursor into the adapter.
            if (mAdapter != null) {
                mAdapter.changeCursor(data);
            }
            // The empty state shows for a null cursor and for one with zero rows, for example when
            // every thread has been excluded as blocked.
            if ((data != null && data.getCount() > 0)) {
                mEmptyState.setVisibility(View.GONE);
            } else {
                mEmptyState.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // This is called when the last Cursor provided to onLoadFinished()
        // above is about to be closed.  We need to make sure we are no
        // longer using it.
        if (mAdapter != null && loader.getId() == 0) {
            mAdapter.changeCursor(null);
        }
    }

    // END Loader

    // BEGIN Observable

    /**
     * Callback for Observers: the observed data has changed,
     * so re-initialize this loader.
     */
    @Override
    public void update(Observable observable, Object o) {
        // Fires on every notification from the blocked-conversation observable, whatever the
        // argument, and reloads the list.
        initLoaderManager();
    }

    // END Observable

    // BEGIN RecyclerCursorAdapter.ItemClickListener

    @Override
    public void onItemClick(Conversation conversation, View v) {
        // While multi-select is active, a tap changes the selection keyed by thread id instead of
        // opening the thread.
        if (mAdapter.isInMultiSelectMode()) {
            mAdapter.toggleSelection(conversation.getThreadId(), conversation);
        } else {
            // normal click, open the thread in MessageListActivity
            long threadId = conversation.getThreadId();
            MessageListActivity.launch(mContext, threadId, -1, null, true);
        }
    }

    @Override
    public void onItemLongClick(Conversation conversation, View v) {
    }

    // END RecyclerCursorAdapter.ItemClickListener
}
