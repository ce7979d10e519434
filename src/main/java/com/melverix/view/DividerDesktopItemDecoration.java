/*
 * Gives every desktop cell a margin on all four sides, with the size that DensityUtils.dp2px
 * returns for 2. Neighbouring cells are therefore two margins apart, and outer cells one margin
 * from the list's edge. Nothing is drawn.
 */
package com.melverix.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melverix.util.DensityUtils;

/**
 * Gaps between the desktop's cells; the launcher background shows through them as grid lines.
 */
public class DividerDesktopItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public DividerDesktopItemDecoration(Context context) {
        mSpace = DensityUtils.dp2px(context, 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the same offsets, whatever its position.
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}
