/*
 * Gives MultiItemTypeAdapter one layout for every view type, so a subclass passes the layout id to
 * the constructor and implements only convert.
 */
package com.melverix.adapter;

import android.content.Context;

import java.util.List;

/** An adapter whose items all use one layout. */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mLayoutId;
    }
}
