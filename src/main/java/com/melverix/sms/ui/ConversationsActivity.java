package com.melverix.sms.ui;

import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;

import com.melverix.sms.big.ui.conversationlist.BigConversationListFragment;
import com.melverix.sms.ui.base.QKActivity;
import com.melverix.sms.ui.messagelist.MessageListActivity;

/**
 * The messages screen: the thread list. Started with "thread_id" (notification, notification
 * panel), it opens that thread at once. Android lets only the default SMS app send, so it asks the
 * user to make this app the default when it is not.
 */
public class ConversationsActivity extends QKActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new BigConversationListFragment()).commit();
            long threadId = getIntent().getLongExtra("thread_id", 0);
            if (threadId > 0) {
                MessageListActivity.launch(this, threadId, -1, null, true);
            }
            if (!getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this))) {
                requestDefaultSmsApp();
            }
        }
    }

    private void requestDefaultSmsApp() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = getSystemService(RoleManager.class).createRequestRoleIntent(RoleManager.ROLE_SMS);
        } else {
            intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
        }
        startActivityForResult(intent, 0);
    }
}
