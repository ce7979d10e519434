/*
 * Shows one message, found in MessageItemCache by the "type" and "msg_id" intent extras, under the
 * sender's avatar, name and number, with rows to forward or delete it. initData fills the header
 * and picks the bubble background from the SMS or MMS box. It then runs bindBody, bindMmsView and
 * bindVcard in that order, so a vCard name replaces the body text. An MMS whose slideshow is not
 * loaded yet gets a PDU-loaded callback that reruns all three binders. A loaded slideshow goes to
 * an MmsThumbnailPresenter, and its thumbnails come back through ImageLoadedCallback. Deleting
 * asks for confirmation, clears MMS caches and queues the delete on BackgroundDeleteHandler, whose
 * completion refreshes notifications and the widget.
 */
package com.melverix.sms.big.ui.messageaction;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Telephony.Sms;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.melverix.sms.MelverixSMSApp;
import com.melverix.sms.R;
import com.melverix.sms.big.ui.composemessage.BigComposeActivity;
import com.melverix.sms.big.ui.messagelist.BigMessageListAdapter;
import com.melverix.sms.common.emoji.EmojiRegistry;
import com.melverix.sms.common.google.ItemLoadedCallback;
import com.melverix.sms.common.google.ThumbnailManager;
import com.melverix.sms.common.utils.LinkifyUtils;
import com.melverix.sms.common.utils.MessageUtils;
import com.melverix.sms.common.vcard.ContactOperations;
import com.melverix.sms.data.Contact;
import com.melverix.sms.data.Conversation;
import com.melverix.sms.interfaces.SlideViewInterface;
import com.melverix.sms.transaction.NotificationManager;
import com.melverix.sms.ui.base.QKActivity;
import com.melverix.sms.ui.dialog.AsyncDialog;
import com.melverix.sms.ui.dialog.QKDialog;
import com.melverix.sms.ui.messagelist.MessageItem;
import com.melverix.sms.ui.messagelist.MessageItemCache;
import com.melverix.sms.ui.mms.MmsThumbnailPresenter;
import com.melverix.sms.ui.mms.Presenter;
import com.melverix.sms.ui.view.AvatarView;
import com.melverix.sms.ui.widget.WidgetProvider;
import com.melverix.util.CommonDialog;
import com.melverix.util.CommonUtils;

import ezvcard.Ezvcard;
import ezvcard.VCard;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * 长按消息进入弹框的Activity
 */
public class BigMessageActionActivity extends QKActivity
    implements View.OnClickListener,SlideViewInterface {

    @BindView(R.id.imgBtn_back)
    ImageButton mBackImgBtn;

    @BindView(R.id.iv_contacts_avatar)
    AvatarView mAvatarIv;

    @BindView(R.id.tv_contact_name)
    TextView mContactNameTv;

    @BindView(R.id.tv_contact_number)
    TextView mContactNumberTv;

    @BindView(R.id.ll_resend_message)
    LinearLayout mReSendMsgLl;

    /**
     * initData shows this forward row for every SMS and hides it for every MMS.
     */
    @BindView(R.id.ll_delivery_message)
    LinearLayout mDeliveryMsgLl;

    @BindView(R.id.ll_delete_message)
    LinearLayout mDeleteMsgLl;

    @BindView(R.id.tv_message_content)
    TextView mMsgBodyTv;

    @BindView(R.id.mms_view)
    FrameLayout mMmsView;

    @BindView(R.id.image_view)
    ImageView mImageView;

    @BindView(R.id.play_slideshow_button)
    ImageButton mSlideShowButton;

    @BindView(R.id.ll_msg_block)
    LinearLayout mMsgBlockLl;

    @BindView(R.id.ll_message_action)
    LinearLayout mRootView;

    /**
     * Same object as this; it is set first in initData because the BackgroundDeleteHandler
     * constructor passes it to its superclass.
     */
    Context mContext;
    /**
     * Made on the first bind of a loaded slideshow, then reused through setModel and setView on
     * later binds.
     */
    Presenter mPresenter;
    BackgroundDeleteHandler mBackgroundDeleteHandler;

    /**
     * Together with mMsgId, the key used to look the message up in MessageItemCache.
     */
    String mType;
    /**
     * -1 when the intent carries no "msg_id" extra.
     */
    long mMsgId;
    /**
     * The message on screen, set by initData; when the lookup fails the activity finishes before
     * any row or view is bound to it.
     */
    MessageItem messageItem;

    private AsyncDialog mAsyncDialog;  // Used for background tasks.

    /**
     * Created once and passed to every present call, so all thumbnails land in setImage or
     * setVideoThumbnail.
     */
    ImageLoadedCallback mImageLoadedCallback;
    MessageItemCache messageItemCache;

    private SharedPreferences mPrefs;

    /**
     * Delete confirmation, kept in a field so the listener's callbacks can dismiss it.
     */
    private CommonDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initData,
        // which writes into the bound views.
        setContentView(R.layout.activity_message_action_big);
        ButterKnife.bind(this);
        initData(); // 初始化必要数据
        // Runs even when initData has called finish, since finish does not stop onCreate.
        CommonUtils.setViewBackgroundColorRes(this, mRootView, "common_bg_color");
    }

    /**
     * Reads the intent, resolves the message and contact, then binds the bubble, body, attachment
     * and vCard views; it returns early after a toast and finish when the cache or the message is
     * missing.
     */
    private void initData() {
        mContext = this;
        // Must follow the mContext assignment above, since the handler's constructor reads
        // mContext.
        mBackgroundDeleteHandler = new BackgroundDeleteHandler(getContentResolver());
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mMsgId = intent.getLongExtra("msg_id", -1);

        messageItemCache = MessageItemCache.getInstance();
        if (messageItemCache == null) {
            Toast.makeText(this, "open failed !", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Lookup by type and id; a null result means the message is not in the cache, handled just
        // below.
        messageItem = messageItemCache.get(mType, mMsgId, null);

        if (messageItem == null) {
            Toast.makeText(this, "open failed !", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Built from the sender address; when it is null the header keeps whatever the layout
        // shows.
        Contact contact = Contact.get(messageItem.mAddress, true);
        if (null != contact) {
            // 头像
            mAvatarIv.setImageDrawable(contact.getAvatar(this,
                    getResources().getDrawable(R.drawable.ic_avatar_default)));

            // 联系人姓名
            mContactNameTv.setText(contact.getName());
            // 联系人号码
            mContactNumberTv.setText(contact.getNumber());
        }

        int boxId = messageItem.getBoxId();

        if (messageItem.isOutgoingMessage() && messageItem.isFailedMessage()) {
            mDeliveryMsgLl.setVisibility(View.VISIBLE);
            mReSendMsgLl.setVisibility(View.GONE);
        } else {
            mDeliveryMsgLl.setVisibility(View.VISIBLE);
            mReSendMsgLl.setVisibility(View.GONE);
        }

        // Box 1 is the inbox, box 0 means all messages
        if (messageItem.isSms()) {
            // Telephony numbers SMS boxes 0 for all and 1 for inbox, as the note above says; every
            // other box, such as 2 for sent, gets the outgoing bubble.
            if (boxId == Sms.MESSAGE_TYPE_INBOX ||
                    boxId == Sms.MESSAGE_TYPE_ALL) {
                mMsgBlockLl.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_sms_in_bg));
            } else {
                mMsgBlockLl.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_sms_out_bg));
            }
        } else {
            // MMS boxes use the same numbering, 0 for all and 1 for inbox; the forward row is
            // hidden on both branches, so an MMS cannot be forwarded from this screen.
            if (boxId == 0 ||
                    boxId == 1) {
                mMsgBlockLl.setBackgroundDrawable(getResources().
                        getDrawable(R.drawable.shape_sms_in_bg));

                mDeliveryMsgLl.setVisibility(View.GONE);
            } else {
                mMsgBlockLl.setBackgroundDrawable(getResources().
                        getDrawable(R.drawable.shape_sms_out_bg));

                mDeliveryMsgLl.setVisibility(View.GONE);
            }
        }


        // body
        bindBody(messageItem);

        // mms view
        bindMmsView(messageItem);

        // vcard
        bindVcard(messageItem);

        // A tap on the bubble goes to onClick, which imports the contact when the message is a
        // vCard and does nothing otherwise.
        mMsgBlockLl.setOnClickListener(this);
    }

    @OnClick(R.id.ll_resend_message)
    void resendMsg() {

    }

    /**
     * Opens the compose screen with only the body text under "sms_body"; no recipient, subject or
     * attachment is passed.
     */
    @OnClick(R.id.ll_delivery_message)
    void forwardMsg() {
        Intent intent = new Intent(this, BigComposeActivity.class);
        intent.putExtra("sms_body", messageItem.mBody);
        startActivity(intent);
    }

    /**
     * Uses the locked-message prompt when the item is locked; OK deletes and closes, while Cancel
     * only dismisses.
     */
    @OnClick(R.id.ll_delete_message)
    void deleteMsg() {

        new DeleteMessageListener(messageItem);

        mDialog = new CommonDialog(this, R.style.MyDialog);
        mDialog.setContent(messageItem.mLocked ? getString(R.string.
                confirm_delete_locked_message)
                : getString(R.string.confirm_delete_message));
        mDialog.setPositiveText(getResources().getString(android.R.string.ok));
        mDialog.setNegativeText(getResources().getString(android.R.string.cancel));
        mDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // deleteMessageItem only queues the work, so the activity finishes here without
                // waiting for onDeleteComplete.
                deleteMessageItem(messageItem);
                mDialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.dismiss();
            }

            @Override
            public void onContentAreaClick() {
            }
        });
        mDialog.show();
    }

    @OnClick(R.id.imgBtn_back)
    void goBack() {
        finish();
    }


    /**
     * Dialog-interface variant of the delete confirmation: it dismisses the dialog first, then
     * deletes the item it was built with.
     */
    private class DeleteMessageListener implements DialogInterface.OnClickListener {
        private final MessageItem mMessageItem;

        public DeleteMessageListener(MessageItem messageItem) {
            mMessageItem = messageItem;
        }

        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
            dialog.dismiss();
            deleteMessageItem(mMessageItem);
        }
    }

    /**
     * Builds a spannable from an optional subject line plus the body, bolds highlight matches,
     * loads a preview image for the first matching URL, then adds links; the view is hidden when
     * nothing was built.
     */
    private void bindBody(MessageItem messageItem) {
        // Turns off the view's own auto-linking so links come only from LinkifyUtils.addLinks
        // below.
        mMsgBodyTv.setAutoLinkMask(0);
        SpannableStringBuilder buf = new SpannableStringBuilder();
        String body = messageItem.mBody;

        // 130: MMS notification indication, show the message size instead of the body
        if (messageItem.mMessageType == 130) {
            // The size is rounded up to whole kilobytes: 1500 bytes gives (1500 + 1023) / 1024 =
            // 2, 1024 gives 1, and 0 gives 0.
            body = getString(R.string.message_size_label)
                    + String.valueOf((messageItem.mMessageSize + 1023) / 1024)
                    + getString(R.string.kilobyte);
        }
        String subject = MessageUtils.cleanseMmsSubject(this,
                messageItem.mSubject, body);
        // An empty cleaned subject adds no subject line.
        boolean hasSubject = !TextUtils.isEmpty(subject);
        if (hasSubject) {
            buf.append(getResources().getString(
                    R.string.inline_subject, subject));
        }
        if (!TextUtils.isEmpty(body)) {
            // Emoji parsing stays off unless the preference is set.
            final boolean autoEmoji = mPrefs.getBoolean(
                    "pref_key_auto_emoji", false);
            if(autoEmoji)
                body = EmojiRegistry.parseEmojis(body);
            buf.append(body);
        }

        // The pattern runs over the whole text, subject line included, and every match is bolded.
        if (messageItem.mHighlight != null) {
            Matcher m = messageItem.mHighlight.matcher(buf.toString());
            while (m.find()) {
                buf.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), 0);
            }
        }
        if (!TextUtils.isEmpty(buf)) {
            mMsgBodyTv.setText(buf);
            // Only the first match is used; its range runs from the start of group 1 to the end of
            // the whole match, and those offsets are applied to buf, which holds the same
            // characters as the view text.
            Matcher matcher = BigMessageListAdapter.urlPattern.matcher(mMsgBodyTv.getText());
            if (matcher.find()) {
                int matchStart = matcher.start(1);
                int matchEnd = matcher.end();

                final String imageUrl = buf.subSequence(matchStart, matchEnd).toString();

                // Ion loads the image off the main thread; a null result makes setImage hide the
                // MMS view, and a tap on the image opens the URL through ACTION_VIEW.
                Ion.with(this)
                        .load(imageUrl)
                        .withBitmap()
                        .asBitmap()
                        .setCallback(new FutureCallback<Bitmap>() {
                            @Override
                            public void onCompleted(Exception e, Bitmap result) {
                                try {
                                    setImage(result);
                                    mImageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent i = new Intent(Intent.
                                                    ACTION_VIEW,
                                                    Uri.parse(imageUrl));
                                            startActivity(i);

                                        }
                                    });
                                } catch ( NullPointerException imageException) {
                                    imageException.printStackTrace();
                                }
                            }
                        });
            }

            // Runs after setText so the links are added to the text that is now in the view.
            LinkifyUtils.addLinks(mMsgBodyTv);
        }

        mMsgBodyTv.setVisibility(TextUtils.isEmpty(buf) ? View.GONE
                : View.VISIBLE);
    }


    /**
     * SMS hides the attachment area and drops any PDU callback; MMS wires the playback button and
     * image taps when there is an attachment, then either waits for the PDU or presents the loaded
     * slideshow.
     */
    private void bindMmsView(final MessageItem messageItem) {
        if (messageItem.isSms()) {
            showMmsView(false);
            messageItem.setOnPduLoaded(null);
        } else {
            // 绑定attachment视图 (attachment type 0 is plain text)
            if (messageItem.mAttachmentType != 0) {
                if (mImageView == null) {
                    setImage(null);
                }

                drawPlaybackButton(messageItem);
                mImageView.setOnClickListener(this);
            } else {
                showMmsView(false);
            }

            // 绑定MMS视图
            if (messageItem.mSlideshow == null) {
                // Rebinds only when the loaded item has the same message id, and clears that
                // item's cached formatted message before rebinding body, attachment and vCard.
                messageItem.setOnPduLoaded(new MessageItem.PduLoadedCallback() {
                    @Override
                    public void onPduLoaded(MessageItem loadedItem) {
                        if (loadedItem != null
                                && loadedItem.getMessageId() == messageItem.getMessageId()) {
                            loadedItem.setCachedFormattedMessage(null);
                            bindBody(messageItem);
                            bindMmsView(messageItem);
                            bindVcard(messageItem);
                        }
                    }
                });
            } else {
                // The presenter is made once and then pointed at the current slideshow and this
                // view.
                if (mPresenter == null) {
                    mPresenter = new MmsThumbnailPresenter(mContext, this,
                            messageItem.mSlideshow);
                } else {
                    mPresenter.setModel(messageItem.mSlideshow);
                    mPresenter.setView(this);
                }

                if (mImageLoadedCallback == null) {
                    mImageLoadedCallback = new ImageLoadedCallback();
                }
                // Thumbnails come back through the onItemLoaded method of mImageLoadedCallback.
                mPresenter.present(mImageLoadedCallback);
            }
        }
    }

    private void bindVcard(MessageItem messageItem) {
        // The content type is matched exactly and is case-sensitive. This runs after bindBody and
        // replaces the body text with the card's formatted name; a card without one keeps the body.
        if("text/x-vCard".equals(messageItem.mTextContentType)) {
            final VCard vCard = Ezvcard.parse(messageItem.mBody).first();
            if (vCard == null || vCard.getFormattedName() == null) {
                return;
            }
            SpannableString content = new SpannableString(
                vCard.getFormattedName().getValue()
            );
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            mMsgBodyTv.setText(content);
        }
    }

    /**
     * A null bitmap hides both the frame and the image; an OutOfMemoryError while setting a bitmap
     * is printed and swallowed, leaving the area shown.
     */
    public void setImage(Bitmap bitmap) {
        if (bitmap == null) {
            showMmsView(false);
        } else {
            showMmsView(true);
            try {
                mImageView.setImageBitmap(bitmap);
                mImageView.setVisibility(View.VISIBLE);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setImage(String name, Bitmap bitmap) {

    }

    @Override
    public void setImageRegionFit(String fit) {

    }

    @Override
    public void setImageVisibility(boolean visible) {

    }

    @Override
    public void setVideo(String name, Uri uri) {

    }

    /**
     * Works like setImage without the null check; the name is ignored, and ImageLoadedCallback
     * passes null for it.
     */
    @Override
    public void setVideoThumbnail(String name, Bitmap bitmap) {
        showMmsView(true);
        try {
            mImageView.setImageBitmap(bitmap);
            mImageView.setVisibility(View.VISIBLE);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVideoVisibility(boolean visible) {

    }

    @Override
    public void startVideo() {

    }

    @Override
    public void stopVideo() {

    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void seekVideo(int seekTo) {

    }

    @Override
    public void setAudio(Uri uri, String name, Map<String, ?> extras) {

    }

    @Override
    public void startAudio() {

    }

    @Override
    public void stopAudio() {

    }

    @Override
    public void pauseAudio() {

    }

    @Override
    public void seekAudio(int seekTo) {

    }

    @Override
    public void setText(String name, String text) {

    }

    @Override
    public void setTextVisibility(boolean visible) {

    }

    /**
     * The frame and the image view are always shown or hidden together.
     */
    protected void showMmsView(boolean visible) {
        mMmsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Image and play-button taps open the attachment by mAttachmentType: types 1, 3 and 4 open at
     * once, type 2 only after Yes in the warning dialog, and other types do nothing; a tap
     * elsewhere imports a vCard message as a contact.
     */
    @Override
    public void onClick(View v) {
        if ((v.getId() == R.id.image_view) || (v.getId() == R.id.play_slideshow_button)) {
            switch (messageItem.mAttachmentType) {
                case 1:
                case 3:
                case 4:
                    MessageUtils.viewMmsMessageAttachment(this, messageItem.mMessageUri,
                            messageItem.mSlideshow, getAsyncDialog());
                    break;

                case 2:
                    // Warn before opening this attachment type
                    new QKDialog()
                            .setContext(this)
                            .setTitle(R.string.warning)
                            .setMessage(R.string.stagefright_warning)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.yes, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MessageUtils.viewMmsMessageAttachment(BigMessageActionActivity.this,
                                            messageItem.mMessageUri, messageItem.mSlideshow,
                                            getAsyncDialog());
                                }
                            })
                            .show();
                    return;

                default:
                    break;
            }
        } else if(null != messageItem &&
                "text/x-vCard".equals(messageItem.mTextContentType)) {
            openVcard(messageItem);
        }
    }

    /**
     * Parses the first card from the body and inserts it as a contact; any exception is printed
     * and swallowed, so a failed import shows the user nothing.
     */
    private void openVcard(MessageItem messageItem) {
        final VCard vCard = Ezvcard.parse(messageItem.mBody).first();
        ContactOperations contactOperations = new ContactOperations(mContext);
        try {
            contactOperations.insertContact(vCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One AsyncDialog per activity, created on first use and shared by every attachment open.
     */
    AsyncDialog getAsyncDialog() {
        if (mAsyncDialog == null) {
            mAsyncDialog = new AsyncDialog(this);
        }
        return mAsyncDialog;
    }


    @Override
    public void reset() {

    }

    /**
     * Works on a background thread and returns before the delete finishes; onDeleteComplete gets
     * the result under token 9700. An unlocked item's delete adds the selection "locked=0", so its
     * row goes only while it is still unlocked; a locked item passes null and is deleted by URI
     * alone.
     */
    public void deleteMessageItem(final MessageItem msgItem) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Only MMS items have cached thumbnails and a loaded PDU to drop, and both are
                // dropped before the delete is queued.
                if (msgItem.isMms()) {
                    // Clear out the cached thumbnails
                    MessageUtils.removeThumbnailsFromCache(msgItem.getSlideshow());

                    // Remove the cached parts.
                    MelverixSMSApp.getApplication().getPduLoaderManager()
                            .removePdu(msgItem.mMessageUri);
                }
                // 9700: delete token handled in BackgroundDeleteHandler
                mBackgroundDeleteHandler.startDelete(
                        9700, messageItem, msgItem.mMessageUri,
                        msgItem.mLocked ? null : "locked=0", null);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

            }
        }.execute();

    }

    /**
     * Types 2, 3 and 4 show the play button and route its taps to onClick; for any other type it
     * is hidden, so type 1 opens only through the image.
     */
    private void drawPlaybackButton(final MessageItem msgItem) {
        if (mSlideShowButton != null) {
            switch (msgItem.mAttachmentType) {
                case 2:
                case 3:
                case 4:
                    mSlideShowButton.setOnClickListener(this);
                    mSlideShowButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    mSlideShowButton.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Its constructor hides the attachment area until the first thumbnail arrives; each loaded
     * item goes to setVideoThumbnail when it is a video and to setImage otherwise, and the
     * exception argument is not read.
     */
    protected class ImageLoadedCallback implements ItemLoadedCallback<ThumbnailManager.ImageLoaded> {
        public ImageLoadedCallback() {
            setImage(null);
        }

        @Override
        public void onItemLoaded(ThumbnailManager.ImageLoaded imageLoaded, Throwable exception) {
            if (imageLoaded.mIsVideo) {
                BigMessageActionActivity.this.setVideoThumbnail(null, imageLoaded.mBitmap);
            } else {
                BigMessageActionActivity.this.setImage(imageLoaded.mBitmap);
            }

        }
    }

    /**
     * Non-static, so it reaches mContext and finish of the enclosing activity; token 9700
     * refreshes notifications, shows a toast and closes the activity, and every completion
     * notifies the widget.
     */
    public final class BackgroundDeleteHandler extends Conversation.ConversationQueryHandler {

        public BackgroundDeleteHandler(ContentResolver resolver) {
            super(resolver, mContext);
        }

        @Override
        protected void onDeleteComplete(int token, Object cookie, int result) {
            // The superclass handling runs first, before the token switch.
            super.onDeleteComplete(token, cookie, result);

            switch (token) {
                case 9700:
                    NotificationManager.update(mContext);
                    Toast.makeText(BigMessageActionActivity.this, "deleted success !",
                            Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    break;
            }

            WidgetProvider.notifyDatasetChanged(mContext);
        }

    }
}
