package com.melverix.sms.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A title, a message and up to two buttons; each button runs its listener, if any, and closes the
 * dialog.
 */
public class QKDialog {
    private AlertDialog.Builder mBuilder;

    public QKDialog setContext(Context context) {
        mBuilder = new AlertDialog.Builder(context);
        return this;
    }

    public QKDialog setTitle(int resId) {
        mBuilder.setTitle(resId);
        return this;
    }

    public QKDialog setMessage(int resId) {
        mBuilder.setMessage(resId);
        return this;
    }

    public QKDialog setNegativeButton(int resId, View.OnClickListener listener) {
        mBuilder.setNegativeButton(resId, wrap(listener));
        return this;
    }

    public QKDialog setPositiveButton(int resId, View.OnClickListener listener) {
        mBuilder.setPositiveButton(resId, wrap(listener));
        return this;
    }

    private DialogInterface.OnClickListener wrap(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(null);
                }
            }
        };
    }

    public void show() {
        mBuilder.show();
    }
}
