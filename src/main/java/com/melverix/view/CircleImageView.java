/*
 * Only forwards the three standard view constructors to the library's CircleImageView, so layouts
 * can name the view under the project's package and still inflate it.
 */
package com.melverix.view;

import android.content.Context;
import android.util.AttributeSet;

/** The project's name for de.hdodenhof's CircleImageView (2.1.0). */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
