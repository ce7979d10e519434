/*
 * A CursorLoader queries the system call log with CallLogQuery's projection, newest first.
 * onLoadFinished copies each row into a CallLogItem in mCallLogData and notifies the adapter,
 * which binds each row through convert. A row shows the cached name, or the number when the name
 * is empty, plus getDateText's relative time and direction. The loader is started in onResume, and
 * onLoaderReset empties the list.
 */
package com.melverix.phone;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverix.adapter.CommonAdapter;
import com.melverix.adapter.base.ViewHolder;
import com.melverix.launcher.R;
import android.support.v7.widget.DividerItemDecoration;

import java.util.ArrayList;

/**
 * The call-log page of DialtactsActivity: calls newest first with name or number, direction and
 * time. A row opens CallLogDetailActivity; its call button calls the number back.
 */
public class CallLogFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Created once and final; the loader callbacks clear and refill this same list, then call
     * notifyDataSetChanged on the adapter built over it.
     */
    private final ArrayList<CallLogItem> mCallLogData = new ArrayList<CallLogItem>();
    private CommonAdapter<CallLogItem> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calllog, container, false);
        mAdapter = new CommonAdapter<CallLogItem>(getActivity(), R.layout.calllog_item, mCallLogData) {
            @Override
            protected void convert(ViewHolder holder, final CallLogItem item, int position) {
                TextView name = holder.getView(R.id.tv_contact_name);
                TextView date = holder.getView(R.id.tv_call_date);
                // A null or empty cached name falls back to the number, so numbers without a saved
                // contact still show something.
                name.setText(!TextUtils.isEmpty(item.getName()) ? item.getName() : item.getNumber());
                date.setText(getDateText(item));
                holder.getView(R.id.ll_calllog_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), CallLogDetailActivity.class);
                        // CallLogItem is Parcelable, so the whole row travels in the
                        // bundle_key_calllog extra.
                        intent.putExtra("bundle_key_calllog", item);
                        startActivity(intent);
                    }
                });
                holder.getView(R.id.imgBtn_call).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no number the tap is ignored rather than starting a call intent
                        // with nothing to dial.
                        if (!TextUtils.isEmpty(item.getNumber())) {
                            IntentProvider provider = IntentProvider.getReturnCallIntentProvider(item.getNumber());
                            startActivity(provider.getIntent(getActivity()));
                        }
                    }
                });
            }
        };
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_calllog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initLoader reuses loader 0 when it already exists, so returning to the page does not
        // start a second query. A CursorLoader also reloads by itself when the call log changes.
        getLoaderManager().initLoader(0, null, this);
    }

    /** The time relative to now, followed by the direction, as CallLogDetailActivity shows it. */
    private String getDateText(CallLogItem item) {
        // MINUTE_IN_MILLIS makes minutes the smallest unit, so a call 30 seconds old counts as 0
        // minutes ago. The direction string is appended directly, with no separator added.
        String dateStr = DateUtils.getRelativeTimeSpanString(item.getDate(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
        // Any other call type, such as rejected or voicemail, gets no direction suffix.
        switch (item.getType()) {
            case CallLog.Calls.INCOMING_TYPE:
                return dateStr + getString(R.string.call_in);
            case CallLog.Calls.OUTGOING_TYPE:
                return dateStr + getString(R.string.call_out);
            case CallLog.Calls.MISSED_TYPE:
                return dateStr + getString(R.string.dis_call_in);
            default:
                return dateStr;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getActivity(), CallLog.Calls.CONTENT_URI, CallLogQuery._PROJECTION,
                null, null, CallLog.Calls.DATE + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor c) {
        mCallLogData.clear();
        // The null check covers a failed query; the loader owns the cursor, so it is read here but
        // not closed.
        while (c != null && c.moveToNext()) {
            // Columns are read by CallLogQuery's fixed positions, so those constants must stay in
            // step with _PROJECTION.
            mCallLogData.add(new CallLogItem(c.getLong(CallLogQuery.ID), c.getString(CallLogQuery.NUMBER),
                    c.getString(CallLogQuery.CACHED_NAME), c.getLong(CallLogQuery.DATE),
                    c.getInt(CallLogQuery.CALL_TYPE)));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Empties the list when the loader's data goes away, so the page shows nothing rather than
        // stale rows.
        mCallLogData.clear();
        mAdapter.notifyDataSetChanged();
    }
}
