/*
 * A Dialog that shows a caller-supplied View, set as its content in onCreate, so the view is
 * attached when the dialog is first created rather than at construction.
 */
package com.melverix.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MelverixDialog extends Dialog {

  private View layout;

  protected  MelverixDialog(Context context, View layout){
    super(context);
    this.layout = layout;
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(layout);

  }
}
