package com.melverix.sms.ui.base;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * A RecyclerView adapter over a cursor: one item of type T per row, click listeners, and a
 * multi-select mode that is on while at least one item is selected.
 */
public abstract class RecyclerCursorAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    public interface ItemClickListener<T> {
        void onItemClick(T object, View view);

        void onItemLongClick(T object, View view);
    }

    protected final Context mContext;
    protected Cursor mCursor;
    protected ItemClickListener<T> mItemClickListener;
    protected final HashMap<Long, T> mSelectedItems = new HashMap<>();

    public RecyclerCursorAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    /** Swaps in the new cursor, closes the old one and redraws the list. */
    public void changeCursor(Cursor cursor) {
        Cursor old = mCursor;
        mCursor = cursor;
        notifyDataSetChanged();
        if (old != null && old != cursor && !old.isClosed()) {
            old.close();
        }
    }

    /** The item of the row at position. */
    protected abstract T getItem(int position);

    @Override
    public int getItemCount() {
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }

    public boolean isInMultiSelectMode() {
        return !mSelectedItems.isEmpty();
    }

    public boolean isSelected(long id) {
        return mSelectedItems.containsKey(id);
    }

    public void toggleSelection(long id, T object) {
        if (mSelectedItems.containsKey(id)) {
            mSelectedItems.remove(id);
        } else {
            mSelectedItems.put(id, object);
        }
        notifyDataSetChanged();
    }

    /** Sends clicks and long clicks on the row view to the listener with the row's item. */
    protected void setClickListeners(final View view, final T object) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(object, v);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemLongClick(object, v);
                }
                return true;
            }
        });
    }
}
