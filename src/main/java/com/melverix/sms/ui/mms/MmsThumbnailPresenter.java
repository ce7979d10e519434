package com.melverix.sms.ui.mms;

import android.content.Context;

import com.melverix.sms.common.google.ItemLoadedCallback;
import com.melverix.sms.interfaces.SlideViewInterface;
import com.melverix.sms.model.SlideshowModel;

/**
 * Shows the first slide's thumbnail. A slideshow model holds no slides in this app (SMS only), so
 * the view is left as it is.
 */
public class MmsThumbnailPresenter extends Presenter {
    public MmsThumbnailPresenter(Context context, SlideViewInterface view, SlideshowModel model) {
        super(context, view, model);
    }

    @Override
    public void present(ItemLoadedCallback callback) {
        mView.reset();
    }
}
