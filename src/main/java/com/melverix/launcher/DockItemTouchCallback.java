/*
 * Reorders dock slots by horizontal drag, saving the move through AppSyncCall and mirroring it in
 * the adapter's list.
 */
package com.melverix.launcher;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.melverix.adapter.CommonAdapter;
import com.melverix.appsSync.AppSyncCall;
import com.melverix.db.DockItem;

import java.util.Collections;
import java.util.List;

/**
 * Drag to reorder the dock. AppService saves the new order but tells no listener, so the adapter's
 * own list is reordered and notified here.
 */
public class DockItemTouchCallback extends ItemTouchHelper.Callback {
    private AppSyncCall mAppSyncCall;
    private CommonAdapter<DockItem> mAdapter;

    public DockItemTouchCallback(AppSyncCall appSyncCall, CommonAdapter<DockItem> adapter) {
        mAppSyncCall = appSyncCall;
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Horizontal drags only; with swipe flags at 0, onSwiped does nothing.
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // The service receives the adapter positions before the local list changes.
        mAppSyncCall.onMoveDockItem(from, to);
        List<DockItem> list = mAdapter.getDatas();
        // Adjacent swaps shift the items between from and to by one slot and place the dragged
        // item at to: moving 1 to 3 in [a,b,c,d] gives [a,c,b,d], then [a,c,d,b].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Reports to the RecyclerView the single move that the swaps made.
        mAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
