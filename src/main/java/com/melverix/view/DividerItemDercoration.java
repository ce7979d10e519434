package com.melverix.view;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/** A list divider; orientation 1 is vertical. */
public class DividerItemDercoration extends DividerItemDecoration {

    public DividerItemDercoration(Context context, int orientation) {
        super(context, orientation);
    }
}
