package com.selrelor.zigma.groupchat;

import static com.selrelor.zigma.Dart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amazonaws.services.lambda.AWSLambdaClient;
import com.cjt2325.cameralibrary.JCameraView;
import com.selrelor.zigma.Dart;
import com.selrelor.zigma.MainActivity;
import com.selrelor.zigma.R;
import com.selrelor.zigma.aws.AwsTestSupport;
import com.selrelor.zigma.groupchat.callback.ConversationNotifier;
import com.selrelor.zigma.groupchat.callback.MessageNotifier;
import com.selrelor.zigma.groupchat.model.ChatMessage;
import com.selrelor.zigma.groupchat.model.RobotInfo;
import com.selrelor.zigma.groupchat.ui.QuestionsCardDialog;
import com.selrelor.zigma.groupchat.util.CacheFiles;
import com.selrelor.zigma.utils.AppPreferences;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSNSSystemElem;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The customer-service chat as a user meets it: the robot, the agent's side played through the IM
 * stand-in's deliverMessage, the cloud functions through the AWS stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    /**
     * Static so the count runs across every test in the class; setUp raises it once per test.
     */
    private static int users;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String user;
    private final String agent = "cs-agent-" + (users + 1);

    @Before
    public void setUp() {
        // A new user (and agent) per test: the IM stand-in keeps friends and conversations.
        user = "user" + (++users) + "@example.com";
        // signIn stores its own login, which the next line replaces with this test's user.
        AwsTestSupport.signIn(tmp.getRoot());
        AppPreferences.getInstance().saveLoginCredentials(user, "pw", AwsTestSupport.BUCKET, "65");
        // Tests that sign in to IM themselves set this back to true.
        MainActivity.initialized = false;
        // Drops observers left by earlier tests' activities, so they do not react to this test's
        // messages.
        MessageNotifier.getInstance().deleteObservers();
        ConversationNotifier.getInstance().deleteObservers();
        TIMManager.getInstance().init(RuntimeEnvironment.getApplication(), new TIMSdkConfig(1400000001));
    }

    /**
     * A message holding one text element, as the agent would send it.
     */
    private static TIMMessage text(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return msg;
    }

    /** The agent adds the user as a friend. */
    private void agentAddsUser() throws Exception {
        // The system-conversation tip carries the agent's identifier; delivering it is what makes
        // the chat see the agent join.
        TIMMessage tip = new TIMMessage();
        tip.addElement(new TIMSNSSystemElem(1, Collections.singletonList(agent)));
        TIMManager.deliverMessage(TIMConversationType.System, "", tip);
    }

    /** The user, already signed in to IM by the app, opens the chat with the agent as friend. */
    private GroupChatActivity chatWithAgent() throws Exception {
        // The IM identifier is "Zigma_" plus the login; later asserts expect it as sender and as
        // IM_Identifier. A failed login throws and ends the test.
        TIMManager.getInstance().login("Zigma_" + user, "sig", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
            }
        });
        // Set after the IM login, so the activity treats the session as already open rather than
        // signing in itself.
        MainActivity.initialized = true;
        // The friend is added before the activity is built, so the chat opens with an agent.
        agentAddsUser();
        return Robolectric.buildActivity(GroupChatActivity.class).setup().get();
    }

    /** Row i as shown: its side and its texts. */
    private static String row(GroupChatActivity chat, int i) {
        // getView with a null convertView builds a fresh row. Which panel is visible decides the
        // side, and every child of the bubble must be a TextView, joined with spaces. Example:
        // "right: reset wifi".
        ListView list = chat.findViewById(R.id.chat_list);
        View row = list.getAdapter().getView(i, null, list);
        boolean right = row.findViewById(R.id.rightPanel).getVisibility() == View.VISIBLE;
        ViewGroup bubble = row.findViewById(right ? R.id.rightMessage : R.id.leftMessage);
        StringBuilder text = new StringBuilder(right ? "right:" : "left:");
        for (int j = 0; j < bubble.getChildCount(); j++) {
            text.append(' ').append(((TextView) bubble.getChildAt(j)).getText());
        }
        return text.toString();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title_center_txt)).getText().toString();
    }

    /**
     * Writes a real 40 by 30 PNG, so pickers and previews get a non-empty decodable image.
     */
    private static File picture(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void robotAnswersUntilTheCardCallsTheService() throws Exception {
        // Records what reaches the question function, which still answers.
        Field registry = AWSLambdaClient.class.getDeclaredField("FUNCTIONS");
        registry.setAccessible(true);
        AWSLambdaClient.Function submit = ((Map<String, AWSLambdaClient.Function>) registry.get(null)).get("YGCS_User_Submit_Question");
        List<String> questions = new ArrayList<>();
        AWSLambdaClient.register("YGCS_User_Submit_Question", payload -> {
            questions.add(payload);
            return submit.handle(payload);
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Object> lamp = new HashMap<>();
        lamp.put("Thing_Name", "lamp-1");
        Map<String, Object> args = new HashMap<>();
        args.put("type", "activity_customer_server");
        args.put("robot_info_list", Collections.singletonList(lamp));
        args.put("customer_service_card_url", "https://cs.example/card");
        // The channel call answers success with no value; the chat itself is only requested
        // through the next started intent.
        assertEquals("success null", new Dart(main.getFlutterView()).call("start_activity", args).toString());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("lamp-1", opened.<RobotInfo>getParcelableArrayListExtra("robot_info_list").get(0).getThing_Name());

        // Built from that intent, so the chat receives the robot list passed from Dart.
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, opened).setup().get();
        // Signed in to IM through the chat's own linker; no agent yet, so the card shows.
        await(() -> chat.cardDialog.isShowing());
        chat.chatInput.setText("reset wifi");
        chat.findViewById(R.id.chat_send).performClick();
        // The user's question and the robot's answer make two rows; the answer's bubble holds two
        // texts, joined in row().
        await(() -> chat.messages.size() == 2);
        assertEquals("right: reset wifi", row(chat, 0));
        assertEquals("left: About \"reset wifi\": see the FAQ entry below. reset wifi", row(chat, 1));

        // The card's page receives the configured URL, and the test calls the page's "android"
        // JavaScript interface directly, as the page's form button would.
        WebView card = chat.cardDialog.findViewById(R.id.deploy_web_view);
        assertEquals("https://cs.example/card", shadowOf(card).getLastLoadedUrl());
        ((QuestionsCardDialog.AndroidAndJSInterface) shadowOf(card).getJavascriptInterface("android"))
                .onFormBtnClicked("{\"Problem\":\"no wifi\"}");
        // The submission runs off the test thread, so the test waits until the wrapped function
        // has seen it. Afterwards the card closes, the title changes and a notice row follows the
        // two earlier rows.
        await(() -> questions.size() == 1);
        JSONObject question = new JSONObject(questions.get(0));
        assertEquals("Zigma_" + user, question.getString("IM_Identifier"));
        assertEquals("no wifi", question.getJSONObject("Question_Info").getString("Problem"));
        assertFalse(chat.cardDialog.isShowing());
        assertEquals("Calling customer service", title(chat));
        assertEquals("left: Your question was sent. Customer service is being called, please wait.", row(chat, 2));
    }

    @Test
    public void agentJoinsChatsAndOlderHistoryLoadsAtTheTop() throws Exception {
        // No IM login here: initialized is false, so the chat signs in itself.
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class).setup().get();
        await(() -> chat.cardDialog.isShowing());
        // 25 messages wait in the agent's conversation before the agent joins.
        for (int i = 1; i <= 25; i++) {
            TIMManager.deliverMessage(TIMConversationType.C2C, agent, text("old " + i));
        }
        agentAddsUser();
        assertFalse(chat.cardDialog.isShowing());
        assertEquals("Customer service", title(chat));
        // On joining, the chat shows the 20 latest (old 6 to old 25) plus the join notice: 21
        // rows. Since 25 − 20 = 5, the first row is old 6.
        assertEquals(21, chat.messages.size());
        assertEquals("left: old 6", row(chat, 0));
        assertEquals("left: An agent has joined the chat.", row(chat, 20));

        chat.chatInput.setText("hello");
        chat.findViewById(R.id.chat_send).performClick();
        TIMManager.deliverMessage(TIMConversationType.C2C, agent, text("Hi, how can I help?"));
        assertEquals("right: hello", row(chat, 21));
        assertEquals("left: Hi, how can I help?", row(chat, 22));
        TIMMessage sent = chat.messages.get(21).getMessage();
        assertEquals("Zigma_" + user, sent.getSender());
        assertEquals(TIMMessageStatus.SendSucc, sent.status());

        ListView list = chat.findViewById(R.id.chat_list);
        // The chat's scroll listener is read from AbsListView's private field, because Robolectric
        // does not scroll. Reporting row 0 as first visible and then going idle asks for older
        // history.
        Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
        field.setAccessible(true);
        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) field.get(list);
        scroll.onScroll(list, 0, 5, list.getCount());
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The five older messages old 1 to old 5 are prepended: 23 + 5 = 28, and old 6 moves to
        // row 5.
        assertEquals(28, chat.messages.size());
        assertEquals("left: old 1", row(chat, 0));
        assertEquals("left: old 6", row(chat, 5));
    }

    @Test
    public void pictureShotPhotoAndVideosGoOutAsMessages() throws Exception {
        // Every activity result is handed back with receiveResult, since Robolectric does not
        // route results between activities.
        GroupChatActivity chat = chatWithAgent();
        // A picked picture, sent as the original.
        chat.findViewById(R.id.chat_picture).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(tmp.newFile("photo.png")))));
        Intent previewing = shadowOf(chat).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, previewing).setup().get();
        CheckBox original = preview.findViewById(R.id.isOri);
        // Ticking "Original" before confirming is what makes the first image go out at level 0,
        // while the shot photo is level 1.
        assertTrue(original.getText().toString().startsWith("Original("));
        original.setChecked(true);
        preview.findViewById(R.id.template_title_more).performClick();
        shadowOf(chat).receiveResult(previewing, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        // A photo, then a video, from the shoot page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < 2; i++) {
            chat.findViewById(R.id.chat_camera).performClick();
            Intent shooting = shadowOf(chat).getNextStartedActivity();
            ShootActivity shoot = Robolectric.buildActivity(ShootActivity.class, shooting).setup().get();
            JCameraView camera = shoot.findViewById(R.id.jcameraview);
            // The first pass captures a photo, the second records a video; each time the shoot
            // page finishes with its result, which is passed back to the chat.
            if (i == 0) {
                camera.capture();
            } else {
                camera.record();
            }
            assertTrue(shoot.isFinishing());
            shadowOf(chat).receiveResult(shooting, shadowOf(shoot).getResultCode(), shadowOf(shoot).getResultIntent());
        }

        // A picked video, copied in from its content Uri.
        chat.findViewById(R.id.chat_video).performClick();
        Intent pickVideo = shadowOf(chat).getNextStartedActivity();
        Uri video = Uri.parse("content://com.example.gallery/video/7");
        // The chat copies the picked content through the resolver, so the sent file keeps all 2048
        // bytes.
        shadowOf(chat.getContentResolver()).registerInputStream(video, new ByteArrayInputStream(new byte[2048]));
        shadowOf(chat).receiveResult(pickVideo, Activity.RESULT_OK, new Intent().setData(video));

        // A picked file, copied in likewise.
        chat.openFilePicker();
        Uri doc = Uri.parse("content://com.example.files/doc/3");
        shadowOf(chat.getContentResolver()).registerInputStream(doc, new ByteArrayInputStream(new byte[100]));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(doc));

        // Five sends in order: the original picture, the photo, the recorded video, the picked
        // video and the file, all sent successfully to the agent's conversation.
        assertEquals(5, chat.messages.size());
        for (ChatMessage row : chat.messages) {
            assertEquals(TIMMessageStatus.SendSucc, row.getMessage().status());
            assertEquals(agent, row.getMessage().getConversation().getPeer());
        }
        assertEquals(0, ((TIMImageElem) chat.messages.get(0).getMessage().getElement(0)).getLevel());
        assertEquals(1, ((TIMImageElem) chat.messages.get(1).getMessage().getElement(0)).getLevel());
        assertTrue(((TIMFileElem) chat.messages.get(2).getMessage().getElement(0)).getFileName().endsWith(".mp4"));
        assertEquals(2048, ((TIMFileElem) chat.messages.get(3).getMessage().getElement(0)).getFileSize());
        assertEquals(100, ((TIMFileElem) chat.messages.get(4).getMessage().getElement(0)).getFileSize());

        // A tap on the shot photo's row shows it full screen, one on the video's row plays it.
        tapRow(chat, 1);
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        assertNotNull(((ImageView) viewer.findViewById(R.id.image)).getDrawable());
        viewer.findViewById(R.id.root).performClick();
        assertTrue(viewer.isFinishing());

        tapRow(chat, 2);
        Intent playing = shadowOf(chat).getNextStartedActivity();
        // Media info for the path in the intent is registered before the player activity is set
        // up, so the shadow player can prepare a 3000 ms clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(playing.getStringExtra("path")), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, playing).setup();
        VideoActivity player = screen.get();
        // Makes the shadow player handle calls made in the wrong state as a device's player would,
        // rather than ignoring them.
        shadowOf(player.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        SurfaceView surface = player.findViewById(R.id.video);
        // It plays, and plays again when the user has left it and comes back, with a new surface.
        for (int shown = 0; shown < 2; shown++) {
            if (shown == 1) {
                // The second pass takes the screen through pause, stop, restart and resume, as
                // when the user leaves and returns.
                screen.pause().stop().restart().resume();
            }
            // Robolectric creates no surface, so the test calls every registered holder callback
            // itself; idling the main looper then runs any start the player posted.
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(surface.getHolder());
            }
            ShadowLooper.idleMainLooper();
            assertTrue(player.mediaPlayer.isPlaying());
        }
    }

    /** WebView reports a failed load of the card's page, or of a part of it. */
    private static void loadFails(WebView card, boolean page) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(page ? "https://cs.example/card" : "https://cs.example/icon.png");
            }

            public boolean isForMainFrame() {
                return page;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
        shadowOf(card).getWebViewClient().onReceivedError(card, request, new WebResourceError() {
            public int getErrorCode() {
                return -2;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withoutAnAgentTheCardShowsAndPicturesWait() throws Exception {
        // IM ended the session while the app still counts itself signed in: the friend list fails.
        TIMManager.forceOffline();
        MainActivity.initialized = true;
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class).setup().get();
        assertTrue(chat.cardDialog.isShowing());
        assertEquals("Customer service", title(chat));

        // An icon of the page fails, the page loads: the page shows.
        WebView card = chat.cardDialog.findViewById(R.id.deploy_web_view);
        // A failed icon does not hide the card; once the page finishes, the card is visible.
        String url = shadowOf(card).getLastLoadedUrl();
        loadFails(card, false);
        shadowOf(card).getWebViewClient().onPageFinished(card, url);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The page fails; on reconnecting the card loads again, shows and gets its data.
        loadFails(card, true);
        // A main-frame failure hides the card until onReconnect reloads it; the finished load then
        // shows the card and hands it data through a javascript:setLocalInfo( URL.
        assertEquals(View.GONE, card.getVisibility());
        chat.onReconnect();
        shadowOf(card).getWebViewClient().onPageFinished(card, url);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(shadowOf(card).getLastLoadedUrl().startsWith("javascript:setLocalInfo("));

        // An empty file closes its preview; a picture confirmed before an agent joined is not sent.
        chat.openImagePicker();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(tmp.newFile("empty.png"))));
        // An empty file makes the preview finish at once instead of offering it.
        assertTrue(Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get().isFinishing());
        chat.openImagePicker();
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture(tmp.newFile("photo.png")))));
        Intent previewing = shadowOf(chat).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, previewing).setup().get();
        preview.findViewById(R.id.template_title_more).performClick();
        shadowOf(chat).receiveResult(previewing, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // Even after the preview confirms, no agent has joined, so no message row is added.
        assertTrue(chat.messages.isEmpty());
    }

    /**
     * Always taps the right-hand bubble's first child, so it suits only rows the user sent.
     */
    private static void tapRow(GroupChatActivity chat, int i) {
        ListView list = chat.findViewById(R.id.chat_list);
        View row = list.getAdapter().getView(i, null, list);
        ((ViewGroup) row.findViewById(R.id.rightMessage)).getChildAt(0).performClick();
    }

    @Test
    public void backAsksAndEndingTheChatDropsConversationAndFriend() throws Exception {
        GroupChatActivity chat = chatWithAgent();
        // Both key-down and key-up are sent; together they bring up a confirmation dialog instead
        // of finishing the chat.
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(chat.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave the chat with customer service?", shadowOf(dialog).getMessage().toString());

        // Confirming finishes the chat and removes both the agent's conversation and the friend.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(chat.isFinishing());
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            assertFalse(agent.equals(conversation.getPeer()));
        }
        List<String> friends = new ArrayList<>();
        // The friend list must be delivered synchronously; otherwise friends would still be empty
        // at the assert whatever the outcome.
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(List<TIMFriend> list) {
                for (TIMFriend friend : list) {
                    friends.add(friend.getIdentifier());
                }
            }
        });
        assertEquals(Collections.emptyList(), friends);
    }
}
