/*
 * Bundles an edit field, a text view and a position into one holder.
 */
package com.melverix.sms.ui.settings;

import com.melverix.sms.ui.view.QKEditText;
import com.melverix.sms.ui.view.QKTextView;

class ViewHolder {
    QKEditText mResponse;
    QKTextView mResponseIndex;
    int position;
}
