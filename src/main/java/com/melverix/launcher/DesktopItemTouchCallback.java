/*
 * Limits which desktop cells the RecyclerView drag helper may pick up and where they may land,
 * then forwards each accepted move by data index.
 */
package com.melverix.launcher;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.melverix.adapter.wrapper.HeaderAndFooterWrapper;
import com.melverix.appsSync.AppSyncCall;

/**
 * Drag to reorder the desktop. The headers and the last item (the pinned "add" widget) do not
 * move; the move is handed to AppService, whose listener notifies the adapter.
 */
public class DesktopItemTouchCallback extends ItemTouchHelper.Callback {
    private AppSyncCall mAppSyncCall;
    private HeaderAndFooterWrapper mAdapter;

    public DesktopItemTouchCallback(AppSyncCall appSyncCall, HeaderAndFooterWrapper adapter) {
        mAppSyncCall = appSyncCall;
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Header rows get 0 flags and cannot be picked up; the last item can be picked up, but
        // onMove never accepts it.
        if (viewHolder.getAdapterPosition() < mAdapter.getHeadersCount()) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Drags in all four directions; the swipe flags are 0, so the helper never starts a swipe
        // and onSwiped has nothing to do.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int headers = mAdapter.getHeadersCount();
        int last = mAdapter.getItemCount() - 1;
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Rejecting a header or the last slot, as either source or target, keeps them in place.
        if (from < headers || to < headers || from == last || to == last) {
            return false;
        }
        // Subtracting the headers turns adapter positions into data indexes: with 1 header and 7
        // items, dragging from 2 to 4 sends 1 and 3.
        mAppSyncCall.onMoveDesktopItem(from - headers, to - headers);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
