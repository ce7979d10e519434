package com.melverix.sms.ui.mms;

import android.content.Context;

import com.melverix.sms.common.google.ItemLoadedCallback;
import com.melverix.sms.interfaces.SlideViewInterface;
import com.melverix.sms.model.SlideshowModel;

/**
 * Shows a slideshow model in a slide view.
 */
public abstract class Presenter {
    protected final Context mContext;
    protected SlideViewInterface mView;
    protected SlideshowModel mModel;

    public Presenter(Context context, SlideViewInterface view, SlideshowModel model) {
        mContext = context;
        mView = view;
        mModel = model;
    }

    public void setView(SlideViewInterface view) {
        mView = view;
    }

    public void setModel(SlideshowModel model) {
        mModel = model;
    }

    public abstract void present(ItemLoadedCallback callback);
}
