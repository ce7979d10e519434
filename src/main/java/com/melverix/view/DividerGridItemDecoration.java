/*
 * getItemOffsets reserves a strip of size() pixels below and to the right of each cell. onDraw
 * then paints the theme's listDivider drawable into those strips, framing each cell on its bottom
 * and right. Both strip widths come from the drawable's intrinsic height.
 */
package com.melverix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines: the theme's list divider below and right of every cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        // The drawable comes from the context's theme. If the theme has none, mDivider stays null
        // and nothing is reserved or drawn.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private int size() {
        // A drawable with no intrinsic size reports -1, and a height of 0 would hide the lines, so
        // at least 1 px is used. For example, a ColorDrawable gives 1.
        return mDivider == null ? 0 : Math.max(1, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs one size past the right edge, so it also fills the square
            // where this cell's bottom and right strips meet.
            mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size);
            mDivider.draw(c);
            // Only the children currently laid out are drawn, in the spaces getItemOffsets
            // reserved around them.
            mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size(), size());
    }
}
