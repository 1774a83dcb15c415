/*
 * Runs a one-to-one chat screen that starts out talking to a RobotController and switches to a
 * live Tencent IM C2C conversation once a contact id reaches onFriendListLoaded. initData sets up
 * the list, adapter and input panel, disables input and then loads the friend list at once or
 * after the AWS client is ready. The first id received becomes targetId, and startChat opens the
 * conversation through ChatPresenter. Incoming and history messages pass through MessageFactory
 * into the shared messages list shown by MessageAdapter, while text, images, files and videos go
 * out through chatSession.sendMessage. Picker and camera results come back through
 * onActivityResult, keyed by the request codes below.
 */
package com.selrelor.zigma.groupchat;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.selrelor.zigma.MainActivity;
import com.selrelor.zigma.R;
import com.selrelor.zigma.TApplication;
import com.selrelor.zigma.aws.AwsClientManager;
import com.selrelor.zigma.callback.ImageHelper;
import com.selrelor.zigma.groupchat.view.ChatView;
import com.selrelor.zigma.groupchat.view.ConversationListener;
import com.selrelor.zigma.groupchat.view.InputListener;
import com.selrelor.zigma.groupchat.view.NetworkListener;
import com.selrelor.zigma.groupchat.model.ChatMessage;
import com.selrelor.zigma.groupchat.model.FileMessageBuilder;
import com.selrelor.zigma.groupchat.model.ImageMessage;
import com.selrelor.zigma.groupchat.model.MessageFactory;
import com.selrelor.zigma.groupchat.model.RobotInfo;
import com.selrelor.zigma.groupchat.model.RobotTextMessage;
import com.selrelor.zigma.groupchat.model.StatusMessage;
import com.selrelor.zigma.groupchat.model.TextMessage;
import com.selrelor.zigma.groupchat.ui.ChatInput;
import com.selrelor.zigma.groupchat.ui.MoreSelectDialog;
import com.selrelor.zigma.groupchat.ui.QuestionsCardDialog;
import com.selrelor.zigma.groupchat.util.CacheFiles;
import com.selrelor.zigma.groupchat.util.UserInfoUtils;
import com.selrelor.zigma.model.SuperLinkBean;
import com.selrelor.zigma.utils.AlertDialogBuilder;
import com.selrelor.zigma.utils.BitmapUtils;
import com.selrelor.zigma.utils.WindowUtils;
import com.selrelor.zigma.utils.net.TaskExecutor;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSNSSystemElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupChatActivity extends ChatBaseActivity
        implements View.OnClickListener, ChatView, ConversationListener, InputListener, NetworkListener, QuestionsCardDialog.CardOperationListener {

    /**
     * Request codes passed to startActivityForResult and matched one by one in onActivityResult;
     * each must stay distinct or a result would reach the wrong branch.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PICK_IMAGE = 200;
    private static final int REQUEST_PICK_FILE = 300;
    private static final int REQUEST_PREVIEW_IMAGE = 400;
    private static final int REQUEST_RESERVED = 500;
    private static final int REQUEST_PICK_VIDEO = 900;
    private static final int REQUEST_SHOOT = 600;
    /**
     * Result codes compared against resultCode for REQUEST_SHOOT: RESULT_PHOTO is read with a
     * photoPath extra and RESULT_VIDEO with a videoPath extra, and any other code sends nothing.
     */
    public static final int RESULT_PHOTO = 700;
    public static final int RESULT_VIDEO = 800;


    /**
     * Values for setLoadingState: STATE_LOADING shows the loading title and indicator, and any
     * other value restores the online title and hides the indicator.
     */
    private static final int STATE_LOADING = 1;
    private static final int STATE_DONE = 0;


    ConversationPresenter friendLoader;
    ChatInput chatInput;

    String myId;
    /**
     * Contact id picked in onFriendListLoaded; onKeyDown shows the back hint only once this and
     * chatSession are both set.
     */
    String targetId;
    /**
     * Null until startChat runs; sendText and the shoot, preview and video result branches check
     * it and send nothing while it is null.
     */
    ChatPresenter chatSession;


    private ListView chatList;
    private MessageAdapter messageAdapter;
    /**
     * Backing list handed to MessageAdapter in initData; adds here are followed by
     * notifyDataSetChanged so the list view matches it, and list positions index it directly.
     */
    List<ChatMessage> messages = new ArrayList<>();
    QuestionsCardDialog cardDialog;
    private RobotController robotController;


    private Uri cameraUri;

    /**
     * Set to 1 or 2 by onClick from the two MoreSelectDialog choices.
     */
    private int selectedMoreType;
    /**
     * Once true, showProblemDialog does nothing; startChat resets it to false.
     */
    boolean isSelectingMore = false;
    /**
     * Own avatar decoded by refreshAvatar; recycled and cleared in onDestroy.
     */
    private Bitmap avatarBitmap;

    public final String logTag = "look------";
    /**
     * Robot entries from the robot_info_list extra; they feed QuestionsCardDialog and stay empty
     * when the extra is missing.
     */
    private ArrayList<RobotInfo> robotInfoList = new ArrayList<>();

    /**
     * FriendListCallback receives the Tencent IM friend list; onReconnect reruns this load.
     */
    private void loadFriendList() {
        TIMFriendshipManager.getInstance().getFriendList(new FriendListCallback(this));
    }

    /**
     * Reads the saved local avatar file and shows it as the right-hand avatar; initData calls this
     * after creating the adapter, so the avatar reaches the first list.
     */
    private void refreshAvatar() {
        byte[] buffer = BitmapUtils.readFileBytes(ImageHelper.getLocalImagePath());
        avatarBitmap = BitmapUtils.decodeBitmap(buffer);
        if (messageAdapter != null) {
            messageAdapter.setRightAvatar(avatarBitmap);
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the own Tencent IM profile allow type to AllowType_Type_AllowAny so that friend
     * requests from any user are allowed; the outcome goes to ModifyProfileCallback.
     */
    private void allowAnyFriendAdd() {
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_AllowAny");
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new ModifyProfileCallback(this));
    }

    private void loadServiceConfig() {
        TaskExecutor.execute(new GroupQuestionTask(this));
    }

    /**
     * Shown from onKeyDown on back; FinishClickListener handles the left button and
     * ChatCloseClickListener the right, so those listeners decide whether the screen closes.
     */
    final void showBackHint() {
        new AlertDialogBuilder(this)
                .setLeftButton(getResources().getString(R.string.chat_back_hint_l), new FinishClickListener(this))
                .setRightButton(getResources().getString(R.string.chat_back_hint_r), new ChatCloseClickListener(this))
                .setMessage(R.string.chat_back_hint).show();
    }

    @Override
    protected void bindListeners() {
        // Touches on the list go to InputModeTouchListener and scrolling to MessageScrollListener;
        // the context menu registered here is filled by onCreateContextMenu.
        chatList.setOnTouchListener(new InputModeTouchListener(this));
        chatList.setOnScrollListener(new MessageScrollListener(this));
        registerForContextMenu(chatList);
    }

    /**
     * Only resets the title bar through setLoadingState(STATE_DONE), showing the online title and
     * hiding the indicator; the list position itself is not changed.
     */
    public void scrollToBottom() {
        setLoadingState(STATE_DONE);
    }

    public void cancelNotifications() {
        // Clears every notification of the app when the chat opens, using the application context.
        NotificationManager notificationManager = (NotificationManager) TApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    @Override
    public void openFilePicker() {
        // Files cannot be sent in robot mode, so the picker is not opened.
        if (robotController.isRobotMode()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    @Override
    public void sendText() {
        // In robot mode the text is shown at once as a local RobotTextMessage and passed to
        // RobotController; unlike appendLocalText, there is no empty-text check here.
        if (robotController.isRobotMode()) {
            RobotTextMessage robotMessage = new RobotTextMessage(this, chatInput.getText().toString(), null, true);
            messages.add(robotMessage);
            messageAdapter.notifyDataSetChanged();
            robotController.send(robotMessage);
            chatInput.setText("");
        } else if (chatSession == null) {
            return;
        } else {
            // Unlike the robot branch, the message is not added to messages here; only chatSession
            // gets it.
            ChatMessage chatMessage = new TextMessage(chatInput.getText());
            chatSession.sendMessage(chatMessage.getMessage());
            chatInput.setText("");
        }
    }

    @Override
    public void openShootPage() {
        Intent intent = new Intent(this, ShootActivity.class);
        startActivityForResult(intent, REQUEST_SHOOT);
    }

    @Override
    public void onReconnect() {
        loadFriendList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code returns after its own branch; results that are not RESULT_OK, or that
        // lack data where it is read, are ignored, so cancelling a picker sends nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK && cameraUri != null) {
                openImagePreview(cameraUri.getPath());
            }
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                // CacheFiles turns the content Uri into a file path; a null path makes
                // openImagePreview return without opening the preview.
                String filePath = CacheFiles.getFilePath(this, data.getData());
                openImagePreview(filePath);
            }
            return;
        }
        if (requestCode == REQUEST_PICK_FILE) {
            if (resultCode == RESULT_OK && data != null) {
                // sendFileMessage returns on a null path and applies the 10 MiB limit itself.
                sendFileMessage(CacheFiles.getFilePath(this, data.getData()));
            }
            return;
        }
        if (requestCode == REQUEST_PREVIEW_IMAGE) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // The preview screen returns the path it showed and whether the original-size box was
            // ticked; isOri is passed on to ImageMessage.
            boolean isOri = data.getBooleanExtra("isOri", false);
            String path = data.getStringExtra("path");
            File file = new File(path);
            if (file.exists() && chatSession != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the image size, so no bitmap is allocated for this
                // check.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // Dropped when the file is empty or undecodable (outWidth is -1 then).
                if (file.length() == 0 || options.outWidth <= 0) {
                    return;
                }
                // 10 * 1024 * 1024 is 10,485,760 bytes; a larger image is dropped here without a
                // toast, unlike in sendFileMessage.
                if (file.length() > 10 * 1024 * 1024) {
                    return;
                }
                ChatMessage chatMessage = new ImageMessage(path, isOri);
                chatSession.sendMessage(chatMessage.getMessage());
            }
        } else {
            if (requestCode == REQUEST_SHOOT) {
                if (resultCode == RESULT_VIDEO) {

                    // A shot video is sent as a file message built from the videoPath extra.
                    String path = data.getStringExtra("videoPath");
                    if (path != null && chatSession != null) {
                        ChatMessage chatMessage = new FileMessageBuilder(path);
                        chatSession.sendMessage(chatMessage.getMessage());
                    }

                    return;
                }
                if (resultCode == RESULT_PHOTO) {
                    String path = data.getStringExtra("photoPath");
                    if (path != null && chatSession != null) {
                        ChatMessage chatMessage = new ImageMessage(path, false);
                        chatSession.sendMessage(chatMessage.getMessage());
                    }
                    return;
                }
                // Any other result code from ShootActivity, such as a cancel, sends nothing.
                return;
            }
            if (requestCode == REQUEST_PICK_VIDEO) {
                if (resultCode == RESULT_OK) {
                    // sendVideoFile calls chatSession.sendMessage without its own null check, so
                    // it relies on the chatSession check made here.
                    String videoFilePath = CacheFiles.getFilePath(this, data.getData());
                    if (videoFilePath != null && chatSession != null) {
                        sendVideoFile(videoFilePath);
                        return;
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onCardClose() {
        // Closing the question card closes the whole chat screen.
        finish();
    }

    @Override
    public void onCardData(HashMap<String, Object> param) {
        onCardSubmit(param);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each MoreSelectDialog choice records its number, blocks a second problem dialog and
        // locks input until startChat enables it again.
        if (id == R.id.moreSelect_txt_first) {
            selectedMoreType = 1;
            isSelectingMore = true;
            chatInput.setEnable(false);

            scrollToBottom();
        } else if (id == R.id.moreSelect_txt_second) {
            selectedMoreType = 2;
            isSelectingMore = true;
            chatInput.setEnable(false);
            scrollToBottom();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item id 1 is the copy entry added in onCreateContextMenu; menuInfo.position indexes
        // messages, so the adapter must show messages in the same order.
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        ChatMessage message = messages.get(menuInfo.position);
        if (item.getItemId() == 1) {
            try {
                long element_count = message.getMessage().getElementCount();
                // Only the first text element of the message is copied; a message with no text
                // element leaves the clipboard unchanged.
                for (int i = 0; i < element_count; ++i) {
                    TIMElem elem = message.getMessage().getElement(i);
                    if (elem instanceof TIMTextElem) {
                        String text = ((TIMTextElem) elem).getText();
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("text", text);
                        cm.setPrimaryClip(mClipData);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        ChatMessage message = messages.get(info.position);
        // Copy is offered only for TextMessage instances; other rows get an empty menu.
        if (message instanceof TextMessage) {
            menu.add(0, 1, 0, getString(R.string.copy));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The avatar bitmap is recycled after super.onDestroy, and setChatFlag(false) undoes the
        // flag set in initData.
        if (avatarBitmap != null) {
            avatarBitmap.recycle();
            avatarBitmap = null;
        }
        TApplication.setChatFlag(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // While chatting, back only shows the hint; its buttons decide whether the screen closes.
        if (chatSession != null && !TextUtils.isEmpty(targetId)) {
            showBackHint();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initViews() {

        this.chatList = (ListView) findViewById(R.id.chat_list);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing robot_info_list extra keeps the empty list the field starts with.
        ArrayList<RobotInfo> temp = intent.getParcelableArrayListExtra("robot_info_list");
        if(temp != null){
            robotInfoList = temp;
        }

        if (WindowUtils.setStatusBarLightMode(this, true)) {
            WindowUtils.setStatusBarColor(this, -197380);
        }
        TApplication.setChatFlag(true);
        cancelNotifications();
        cardDialog = new QuestionsCardDialog(this, robotInfoList);
        titleView.setLeftBtn(new BackClickListener(this));

        // The loading title stays until startChat or scrollToBottom switches it to STATE_DONE.
        setLoadingState(STATE_LOADING);
        myId = UserInfoUtils.getZigmaUserId();
        chatInput = findViewById(R.id.input_panel);
        chatInput.setChatView(this);
        // The adapter is built before refreshAvatar so the avatar can be set on it;
        // TRANSCRIPT_MODE_NORMAL scrolls to new rows only when the list is already at the bottom.
        messageAdapter = new MessageAdapter(this, R.layout.item_message, messages);
        chatList.setAdapter(messageAdapter);
        chatList.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        /**
         * 获取头像
         */
        refreshAvatar();
        allowAnyFriendAdd();
        // The presenter and robot controller exist before any friend list load starts, and input
        // stays disabled until startChat.
        friendLoader = new ConversationPresenter(this);
        robotController = new RobotController(this);
        chatInput.setEnable(false);
        // Load the friend list directly once the app is initialized, otherwise wait for the AWS client
        if (MainActivity.initialized) {
            loadFriendList();
        } else if (AwsClientManager.getSharedLambdaClient() != null) {
            new ServiceLinker(this);
        } else {
            AwsClientManager.setGroupChatListener(new GroupChatResultCallback(this));
            AwsClientManager.getInstance();
        }
    }

    /**
     * Opens a C2C Tencent IM conversation with uid and starts ChatPresenter on it. It then
     * switches the screen from robot to live chat: input on, online title, robot stopped,
     * robot-chatting flag off and the more-select lock cleared.
     */
    void startChat(String uid) {
        TIMConversation conv = TIMManager.getInstance().getConversation(TIMConversationType.C2C, uid);
        chatSession = new ChatPresenter(this, conv);
        chatSession.start();
        chatInput.setEnable(true);

        titleView.setTitle(getString(R.string.mine_online));
        setLoadingState(STATE_DONE);
        robotController.stop();
        chatInput.setRobotChatting(false);
        isSelectingMore = false;
    }

    void setLoadingState(int state) {
        if (state == STATE_LOADING) {
            titleView.setTitle(getString(R.string.message_loding));
            View view = titleView.getIndicatorView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            titleView.setTitle(getString(R.string.mine_online));
            View view = titleView.getIndicatorView();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the same 10,485,760-byte limit and toasts as sendFileMessage; for example, a
     * 12,000,000-byte video only shows the too-large toast. The caller must have checked that
     * chatSession is not null.
     */
    private void sendVideoFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            if (file.length() > 10 * 1024 * 1024) {
                Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                return;
            } else {
                ChatMessage chatMessage = new FileMessageBuilder(filePath);
                chatSession.sendMessage(chatMessage.getMessage());
                return;
            }
        }
        Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessageReceived(TIMMessage msg) {
        appendMessage(msg);

    }

    @Override
    public void showProblemDialog() {
        // Nothing is shown once a choice is made or outside robot mode; this activity is the
        // dialog's click listener, so the choices land in onClick.
        if (isSelectingMore) return;
        if (robotController.isRobotMode()) {
            MoreSelectDialog dialog = new MoreSelectDialog(this,
                    getString(R.string.problem_wifi),
                    getString(R.string.problem_device),
                    this);
            dialog.show();
        }
    }

    @Override
    public void clearMessages() {
        // Clears without notifying the adapter; the next appendMessage(null) or prependMessages
        // call refreshes the view.
        messages.clear();
    }


    @Override
    public void appendMessage(TIMMessage msg) {
        // A null message only refreshes the list and adds nothing.
        if (msg == null) {
            messageAdapter.notifyDataSetChanged();
            return;
        }
        ChatMessage message = MessageFactory.create(msg);
        if (message == null) {
            return;
        }
        // Status messages fall through the empty switch and are never added, whereas
        // prependMessages skips only the TYPING and INVALID kinds.
        if (message instanceof StatusMessage) {
            switch (((StatusMessage) message).getStatusType()) {
                default:
                    break;
            }
        } else {
            // Each new row is linked to the current last row as its previous message, or to null
            // when the list is empty.
            if (messages.size() == 0) {
                message.setPreviousMessage(null);
            } else {
                message.setPreviousMessage(messages.get(messages.size() - 1).getMessage());
            }
            messages.add(message);
            messageAdapter.notifyDataSetChanged();
            chatList.setSelection(messageAdapter.getCount() - 1);
        }
    }


    /**
     * Adds user text as a robot message only in robot mode and only when it is not empty;
     * otherwise the call does nothing.
     */
    public void appendLocalText(String text) {
        if (robotController.isRobotMode()) {
            if (!TextUtils.isEmpty(text)) {
                RobotTextMessage robotMessage = new RobotTextMessage(this, text, null, true);
                messages.add(robotMessage);
                messageAdapter.notifyDataSetChanged();
                robotController.send(robotMessage);
            }
        }
    }

    /**
     * The preview returns under REQUEST_PREVIEW_IMAGE, where the image is checked and sent.
     */
    private void openImagePreview(String path) {
        if (path == null) {
            return;
        }
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, REQUEST_PREVIEW_IMAGE);
    }


    /**
     * Switches the title to the calling-service text, posts a local notice row and hands
     * QuestionInfoTask with the card answers to TaskExecutor.
     */
    private void onCardSubmit(HashMap<String, Object> param) {
        titleView.setTitle(R.string.call_service);
        appendLinkMessage(getResources().getString(R.string.calling_service2), null);
        TaskExecutor.execute(new QuestionInfoTask(this, param));
    }


    /**
     * Returns on a null path; a file over 10,485,760 bytes or a missing file only shows a toast,
     * and otherwise the file is sent as a FileMessageBuilder message.
     */
    private void sendFileMessage(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            if (file.length() > 10 * 1024 * 1024) {
                Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                return;
            } else {
                ChatMessage msg = new FileMessageBuilder(path);
                chatSession.sendMessage(msg.getMessage());
                return;
            }
        }
        Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void prependMessages(List<TIMMessage> msgs) {
        int count = 0;
        for (int i = 0; i < msgs.size(); ++i) {
            ChatMessage chatMessage = MessageFactory.create(msgs.get(i));
            // Skipped here: messages MessageFactory cannot map, those marked HasDeleted, and
            // typing or invalid status messages.
            if (chatMessage == null || msgs.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            if (chatMessage instanceof StatusMessage) {
                if (((StatusMessage) chatMessage).getStatusType() == StatusMessage.StatusType.TYPING ||
                        ((StatusMessage) chatMessage).getStatusType() == StatusMessage.StatusType.INVALID) {
                    continue;
                }
            }
            count++;
            if (i != msgs.size() - 1) {
                chatMessage.setPreviousMessage(msgs.get(i + 1));
                messages.add(0, chatMessage);
            } else {
                chatMessage.setPreviousMessage(null);
                messages.add(0, chatMessage);
            }
        }
        messageAdapter.notifyDataSetChanged();
        chatList.setSelection(count);
    }


    @Override
    public void openImagePicker() {
        // Unlike the file and video pickers, this one also opens in robot mode.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void openVideoPicker(String type) {
        if (robotController.isRobotMode()) {
            return;
        }
        // Only a null type opens a picker. Before KitKat it uses ACTION_GET_CONTENT, and from
        // KitKat on the openable-document picker.
        if (type == null) {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("video/*");
            }
            startActivityForResult(intent, REQUEST_PICK_VIDEO);
        }
    }

    @Override
    public void refreshMessage(TIMMessageLocator locator) {
        for (ChatMessage msg : messages) {
            TIMMessageExt ext = new TIMMessageExt(msg.getMessage());
            if (ext.checkEquals(locator)) {
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSendFailed(int code, String desc, TIMMessage msg) {
        // The failed message is found by unique id, and only code 80001 sets a description on it;
        // the list is refreshed in every case.
        long uid = msg.getMsgUniqueId();
        for (ChatMessage m : messages) {
            if (m.getMessage().getMsgUniqueId() == uid) {
                if (code == 80001) {
                    //发送内容包含敏感词
                    m.setDescription(getString(R.string.chat_content_bad));
                    messageAdapter.notifyDataSetChanged();
                }
            }
        }
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRobotStop() {

    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onDraftChanged(TIMMessageDraft draft) {

    }

    @Override
    public void onTitleChanged(String title) {

    }

    @Override
    public void onInputFocus() {

    }

    @Override
    public void onRecordStart() {

    }

    @Override
    public void onRecordEnd() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void refreshData() {

    }

    /**
     * A null or empty list changes nothing; otherwise only the first id becomes targetId, the
     * question card is dismissed and the chat opens.
     */
    private void onFriendListLoaded(List<String> friendList) {
        if (friendList == null || friendList.size() == 0) {
            return;
        }
        targetId = friendList.get(0);
        appendLinkMessage(getResources().getString(R.string.service_connected), null);
        cardDialog.dismiss();
        startChat(targetId);
    }

    @Override
    public void onSnsTipsReceived(TIMMessage msg) {
        // Only the first SNSTips element with sub type 1 is used, and its add-friend request user
        // list is handled like a loaded friend list.
        for (int i = 0; i < msg.getElementCount(); ++i) {
            TIMElem elem = msg.getElement(i);
            if (elem.getType() == TIMElemType.SNSTips) {
                if (((TIMSNSSystemElem) elem).getSubType() == 1) {
                    onFriendListLoaded(((TIMSNSSystemElem) elem).getRequestAddFriendUserList());
                    return;
                }
            }
        }
    }

    @Override
    public void appendLinkMessage(String text, @Nullable List<SuperLinkBean> urls) {
        // Local notice rows are built with the last flag false, where sendText and appendLocalText
        // pass true, and they are not passed to RobotController.
        messages.add(new RobotTextMessage(this, text, urls, false));
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Swipe-back and pull-to-refresh from ChatBaseActivity are turned off for this screen.
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }
}
