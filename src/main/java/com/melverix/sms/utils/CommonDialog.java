/*
 * Builds a themed confirmation dialog whose views are inflated and looked up in the constructor,
 * so the text setters work before the dialog is shown. onCreate attaches that layout and wires the
 * two buttons and the content area to a listener. The listener is read at click time, so it may be
 * set or replaced at any point, and clicks with no listener do nothing.
 */
package com.melverix.sms.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melverix.sms.R;

public class CommonDialog extends Dialog {

    private Context context;
    private LayoutInflater inflater;
    private View layout;
    private TextView contentView;
    private TextView title;
    private Button positiveBtn;
    private Button negativeBtn;
    private EditText msgEdit;
    private View contentArea;
    private CommonDialogListener mListener;

    /**
     * Callbacks for the three clickable regions; no click path dismisses the dialog, so an
     * implementation must do that itself if needed.
     */
    public interface CommonDialogListener {
        void onPositiveButtonClick();
        void onNegativeButtonClick();
        void onContentAreaClick();
    }

    public void setListener(CommonDialogListener listener) {
        mListener = listener;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setPositiveText(String text) {
        positiveBtn.setText(text);
    }

    public void setNegativeText(String text) {
        negativeBtn.setText(text);
    }

    public CommonDialog(Context context, int theme) {
        super(context, R.style.MyDialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflated without a parent so the finished view tree can be handed to setContentView
        // later in onCreate.
        layout = inflater.inflate(R.layout.custom_dialog, null, false);
        contentView = (TextView) layout.findViewById(R.id.dialog_content);
        // Content and message colors come from the current theme setting through CommonUtils and
        // are resolved once here, so a later theme change does not recolor an existing dialog.
        CommonUtils.setTextViewColorRes(context, contentView, "common_bg_color");

        title = (TextView) layout.findViewById(R.id.dialog_title);
        positiveBtn = (Button) layout.findViewById(R.id.positive_btn);
        negativeBtn = (Button) layout.findViewById(R.id.cancel_btn);

        msgEdit = (EditText) layout.findViewById(R.id.dialog_message_edit);
        CommonUtils.setEditTextColorRes(context, msgEdit, "common_bg_color");
        
        contentArea = layout.findViewById(R.id.dialog_content_area);
    }

    /**
     * Runs when the dialog is first created, normally on its first show; the click listeners are
     * attached here, not in the constructor.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPositiveButtonClick();
                }
            }
        });
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onNegativeButtonClick();
                }
            }
        });
        contentArea.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onContentAreaClick();
                }
            }
        });
    }
}
