package com.melverix.sms.ui.mms.layout;

/**
 * Common parameters (such as image and text size) needed by the layout manager and the widgets.
 */
public interface LayoutParameters {
    /**
     * Dimensions shared by the layout manager and its widgets.
     */
    public int getWidth();
    public int getHeight();
    public int getImageHeight();
    public int getTextHeight();
}
