/*
 * Builds a dialog from one inflated layout with a title, message text, a text entry field, two
 * buttons and a clickable content area. The constructor finds all of these views and colors the
 * message and entry from the current theme through CommonUtils. Because the views exist from
 * construction, the setters work before the dialog is shown. onCreate installs the layout and
 * sends clicks to one optional listener.
 */
package com.melverix.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melverix.launcher.R;

public class CommonDialog extends Dialog {

	/**
	 * Callbacks for the three clickable regions; each click handler checks for a null listener, so
	 * leaving it unset only disables the callbacks.
	 */
	public interface CommonDialogListener {
		void onPositiveButtonClick();
		void onContentAreaClick();
		void onNegativeButtonClick();
	}
	
	private TextView contentView;
	private Button positiveBtn;
	private Button negativeBtn;
	private Context context;
	private LayoutInflater inflater;
	private View layout;
	private CommonDialogListener mListener;
	private TextView title;
	private EditText msgEdit;
	private View contentArea; 

	/**
	 * The click handlers read this field at click time, so the listener can be set or replaced
	 * even after the dialog is shown.
	 */
	public void setListener(CommonDialogListener listener) {
		mListener = listener;
	}
	
	public void setContent(String content) {
		contentView.setText(content);
	}
	
	public void setPositiveText(String text) {
		positiveBtn.setText(text);
	}
	
	public void setPositiveVisible(boolean visible) {
		positiveBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void setNegativeVisible(boolean visible) {
		negativeBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void setContentViewVisible(boolean visible) {
		contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void setNegativeText(String text) {
		negativeBtn.setText(text);
	}

	/**
	 * Takes a View visibility constant such as View.GONE, unlike the boolean setters above.
	 */
	public void setTitleVisible(int visible) {
		title.setVisibility(visible);
	}

	public void setTitleText(String name) {
		title.setText(name);
	}

	/**
	 * Takes a View visibility constant for the text entry field.
	 */
	public void setEntryVisible(int visible) {
		msgEdit.setVisibility(visible);
	}
	
	public void setEntryText(String text) {
		msgEdit.setText(text);
	}
	
	public void setEntryHint(String hint) {
		msgEdit.setHint(hint);
	}
	
	public void setEditTextInputStyle(int style) {
		msgEdit.setInputType(style);
	}
	
	public void setEditTextLines(int lines) {
		msgEdit.setLines(lines);
	}
	/**
	 * Replaces any existing input filters with one character cap. For example, a length of 5 stops
	 * input at five characters, and 0 blocks all typing.
	 */
	public void setEditTextLength(int length) {
		msgEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
	}
	
	/**
	 * Returns whatever is currently in the entry field, which is an empty string if nothing was
	 * typed.
	 */
	public String getEntryContent() {
		return msgEdit.getText().toString();
	}
	
	/**
	 * The views are found and themed here rather than in onCreate, so callers can configure the
	 * dialog before show. The theme colors are read from preferences only once, at construction.
	 */
	public CommonDialog(Context context, int theme) {
		super(context, R.style.MyDialog);
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Inflated without a parent; the dialog attaches it in onCreate.
		layout = inflater.inflate(R.layout.custom_dialog, null, false);
		contentView = (TextView) layout.findViewById(R.id.dialog_content);
		// The message text color comes from "common_bg_color", resolved through the current theme
		// preference.
		CommonUtils.setTextViewColorRes(context,contentView,"common_bg_color");
		title = (TextView) layout.findViewById(R.id.dialog_title);
		positiveBtn = (Button) layout.findViewById(R.id.positive_btn);
		negativeBtn = (Button) layout.findViewById(R.id.cancel_btn);
		msgEdit = (EditText) layout.findViewById(R.id.dialog_message_edit);
		CommonUtils.setEditTextColorRes(context, msgEdit, "common_bg_color");
		contentArea = layout.findViewById(R.id.dialog_content_area);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs on the first show, so the click listeners below are installed only then.
		setContentView(layout);
		positiveBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (mListener != null) {
					mListener.onPositiveButtonClick();
				}
			}
		});
		negativeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (mListener != null) {
					mListener.onNegativeButtonClick();
				}
			}
		});
		contentArea.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onContentAreaClick();
				}
			}
		});
	}

}
