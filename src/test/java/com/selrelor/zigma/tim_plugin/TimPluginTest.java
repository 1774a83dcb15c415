/*
 * Tests the IM method channel end to end. Each test resets the ZigmaTimManager singleton and the
 * MessageNotifier observers, registers TimPlugin on a fresh FlutterActivity, sends channel calls
 * through a Dart helper and idles the main looper so replies and callbacks arrive. Status replies
 * are ints, conversation and friend lists are JSON strings, and messages and profiles are maps or
 * lists of maps. Incoming traffic comes from TIMManager.deliverMessage and forceOffline, and what
 * the plugin sends to Dart is read from the helper's recorded calls. Message calls need init and
 * login first.
 */
package com.selrelor.zigma.tim_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrelor.zigma.Dart;
import com.selrelor.zigma.groupchat.callback.MessageNotifier;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSNSSystemElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideoElem;

import io.flutter.app.FlutterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "com.selrelor.zigma/tim" channel, called as the Dart side calls it; the other party plays
 * through the IM stand-in's deliverMessage.
 */
@RunWith(RobolectricTestRunner.class)
public class TimPluginTest {
    private static final String CHANNEL = "com.selrelor.zigma/tim";
    private FlutterActivity activity;
    private Dart dart;

    @Before
    public void setUp() throws Exception {
        // The manager is a process-wide singleton: drop the one an earlier test left, with its
        // cached conversation and its registration.
        Field instance = ZigmaTimManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Clears observers that earlier tests left on the shared notifier, so deliveries here
        // reach only this test's plugin.
        MessageNotifier.getInstance().deleteObservers();
        activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        TimPlugin.registerWith(activity.registrarFor("TimPlugin"));
        dart = new Dart(activity.getFlutterView());
    }

    private static HashMap<String, Object> map(Object... keysAndValues) {
        // Takes keys and values alternately; map("Type", "C2C", "Conversation_Id", "peer_a") gives
        // two entries.
        return Dart.args(keysAndValues);
    }

    private Dart.Reply replies(String method, Object arguments) {
        // Returns the reply unchecked, for tests that look at how many replies a call gets.
        Dart.Reply reply = dart.call(CHANNEL, method, arguments);
        ShadowLooper.idleMainLooper();
        return reply;
    }

    /** The one reply a call must get. */
    private Object call(String method, Object arguments) {
        Dart.Reply reply = replies(method, arguments);
        // Fails when there is no reply or a second one, naming the method.
        assertEquals(method + " " + reply, 1, reply.count);
        return reply.value;
    }

    private void login(String user) {
        // init takes the app id and login an identifier and signature; each must answer 0.
        assertEquals(0, call("init", map("Sdk_App_Id", 1400000001)));
        assertEquals(0, call("login", map("Identifier", user, "User_Sig", "sig-" + user)));
    }

    private Object lastDartCall(String method) {
        // Searches newest first and returns the arguments of the latest call with that name,
        // ignoring earlier ones.
        for (int i = dart.calls.size() - 1; i >= 0; i--) {
            if (dart.calls.get(i)[1].equals(method)) {
                return dart.calls.get(i)[2];
            }
        }
        throw new AssertionError("no " + method + " in " + dart.calls.size() + " calls");
    }

    private static void deliver(TIMConversationType type, String peer, TIMElem... elems) throws Exception {
        TIMMessage msg = new TIMMessage();
        for (TIMElem elem : elems) {
            msg.addElement(elem);
        }
        // Injects msg as received from peer in a conversation of the given type; idling lets the
        // plugin forward it to Dart before the caller checks.
        TIMManager.deliverMessage(type, peer, msg);
        ShadowLooper.idleMainLooper();
    }

    private static TIMTextElem text(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return elem;
    }

    private File file(String name, String content) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static HashMap<String, Object> message(HashMap... elems) {
        // A null Conversation makes the call use the conversation last opened with
        // getConversation, as the paging test shows.
        return map("Conversation", null, "Message", map("Elem_List", new ArrayList<>(Arrays.asList(elems))));
    }

    @Test
    public void initLoginLogoutAndUnInit() {
        login("user_session");
        // The status strings are compared exactly as the plugin spells them.
        assertEquals("Logined", call("getLoginStatus", null));
        assertEquals(0, call("logout", null));
        assertEquals("Loginout", call("getLoginStatus", null));
        assertEquals(0, call("unInit", null));
    }

    @Test
    public void forcedOfflineChangesTheStatusWithoutASecondLoginReply() {
        assertEquals(0, call("init", map("Sdk_App_Id", 1400000001)));
        Dart.Reply login = replies("login", map("Identifier", "user_kicked", "User_Sig", "sig"));
        // Going offline by force must change the status but must not answer the login call again,
        // so its count stays 1 with value 0.
        TIMManager.forceOffline();
        ShadowLooper.idleMainLooper();
        assertEquals(1, login.count);
        assertEquals(0, login.value);
        assertEquals("Loginout", call("getLoginStatus", null));
    }

    @Test
    public void conversationsAreOpenedListedAndDeleted() {
        login("user_conversations");
        // A C2C conversation comes back as JSON with an empty Group_Name.
        assertEquals("{\"Conversation_Id\":\"peer_a\",\"Group_Name\":\"\",\"Type\":\"C2C\"}",
                call("getConversation", map("Type", "C2C", "Conversation_Id", "peer_a")));
        assertTrue(((String) call("getConversationList", null)).contains("\"peer_a\""));
        // deleteConversation must drop peer_a from the list; deleteConversationAndMessages is
        // checked the same way on peer_b.
        assertEquals(0, call("deleteConversation", map("Type", "C2C", "Conversation_Id", "peer_a")));
        assertFalse(((String) call("getConversationList", null)).contains("\"peer_a\""));

        call("getConversation", map("Type", "C2C", "Conversation_Id", "peer_b"));
        assertTrue(((String) call("getConversationList", null)).contains("\"peer_b\""));
        assertEquals(0, call("deleteConversationAndMessages", map("Type", "C2C", "Conversation_Id", "peer_b")));
        assertFalse(((String) call("getConversationList", null)).contains("\"peer_b\""));
    }

    @Test
    public void sentMessagesComeBackWithElementsLocatorsAndReadState() throws Exception {
        login("user_send");
        call("getConversation", map("Type", "C2C", "Conversation_Id", "peer_send"));
        // The Custom element carries its Data as raw UTF-8 bytes; the returned map echoes each
        // element and marks the message as the user's own.
        Map sent = (Map) call("sendMessage", message(map("Type", "Text", "Text", "hello"),
                map("Type", "Custom", "Data", "{}".getBytes(StandardCharsets.UTF_8))));
        assertEquals(true, sent.get("Is_Self"));
        assertEquals("hello", ((Map) ((List) sent.get("Elem_List")).get(0)).get("Text"));
        assertEquals("Custom", ((Map) ((List) sent.get("Elem_List")).get(1)).get("Type"));
        call("sendMessage", message(map("Type", "Image", "Path", file("photo.png", "png").getPath())));
        call("sendMessage", message(map("Type", "File", "Path", file("notes.txt", "notes").getPath(), "File_Name", "notes.txt")));

        // getMessage without a Conversation reads the open one, newest first: index 0 is the file,
        // 1 the image and 2 the text-and-custom message.
        List messages = (List) call("getMessage", map("Count", 10));
        assertEquals(3, messages.size());
        Map file = (Map) ((List) ((Map) messages.get(0)).get("Elem_List")).get(0);
        assertEquals("notes.txt", file.get("File_Name"));
        // File_Size is the byte length of "notes", 5, returned as a Long.
        assertEquals(5L, file.get("File_Size"));
        // A local file is reported with a file: Url.
        assertTrue(((String) file.get("Url")).startsWith("file:"));
        Map image = (Map) ((List) ((Map) messages.get(1)).get("Elem_List")).get(0);
        assertEquals("Origin", image.get("Level"));
        assertEquals(1, ((List) image.get("Image_List")).size());
        Map first = (Map) messages.get(2);
        assertEquals("SendSucc", first.get("Status"));
        assertEquals(true, ((Map) first.get("Locator")).get("Is_Self"));

        deliver(TIMConversationType.C2C, "peer_send", text("hi"));
        // One incoming message leaves one unread, counted as a Long; setReadMessage on that
        // conversation brings it to 0.
        assertEquals(1L, call("getUnReadMessageNum", map("Conversation_Id", "peer_send")));
        assertEquals(0, call("setReadMessage", map("Conversation", map("Conversation_Id", "peer_send"))));
        assertEquals(0L, call("getUnReadMessageNum", map("Conversation_Id", "peer_send")));
    }

    private static Object firstText(Object message) {
        // Text of the first element of a message map.
        return ((Map) ((List) ((Map) message).get("Elem_List")).get(0)).get("Text");
    }

    @Test
    public void messagesArePagedFromTheNamedConversationBackFromLast() {
        login("user_pages");
        call("getConversation", map("Type", "C2C", "Conversation_Id", "peer_pages"));
        for (String text : new String[]{"one", "two", "three"}) {
            call("sendMessage", message(map("Type", "Text", "Text", text)));
        }
        // Opening peer_other makes it the current conversation, so later calls must name
        // peer_pages to read its messages.
        call("getConversation", map("Type", "C2C", "Conversation_Id", "peer_other"));
        HashMap<String, Object> pages = map("Type", "C2C", "Conversation_Id", "peer_pages");
        // Count 2 from the end gives the two newest, newest first: three, then two.
        List latest = (List) call("getMessage", map("Conversation", pages, "Count", 2));
        assertEquals(2, latest.size());
        assertEquals("three", firstText(latest.get(0)));
        assertEquals("two", firstText(latest.get(1)));
        // Passing the oldest message already seen as Last continues before it and leaves it out;
        // only one remains even though Count is 2.
        List older = (List) call("getMessage", map("Conversation", pages, "Count", 2, "Last", latest.get(1)));
        assertEquals(1, older.size());
        assertEquals("one", firstText(older.get(0)));
    }

    @Test
    public void incomingMessagesFriendTipsAndRefreshReachTheDartSide() throws Exception {
        login("user_incoming");
        // Login alone makes the plugin call onRefresh with an empty string.
        assertEquals("", lastDartCall("onRefresh"));

        // A system element from an empty peer must reach Dart as an add-friend tip naming
        // cs_incoming.
        deliver(TIMConversationType.System, "", new TIMSNSSystemElem(1, Collections.singletonList("cs_incoming")));
        assertEquals(map("subtype", "TIM_SNS_SYSTEM_ADD_FRIEND", "identity_id", "cs_incoming"),
                lastDartCall("im_system_message"));

        call("getConversation", map("Type", "C2C", "Conversation_Id", "cs_incoming"));
        deliver(TIMConversationType.C2C, "cs_incoming", text("how can I help?"));
        // receiveMessageCallBack carries a list of message maps; the first is this text.
        Map received = (Map) ((List) lastDartCall("receiveMessageCallBack")).get(0);
        assertEquals("cs_incoming", received.get("Sender"));
        assertEquals(false, received.get("Is_Self"));
        assertEquals(map("Type", "Text", "Text", "how can I help?"), ((List) received.get("Elem_List")).get(0));
    }

    @Test
    public void friendsAndSelfProfile() throws Exception {
        login("user_profile");
        deliver(TIMConversationType.System, "", new TIMSNSSystemElem(1, Collections.singletonList("cs_friend")));
        // The add-friend tip is enough to put cs_friend in the friend list JSON.
        assertTrue(((String) call("getFriendList", null)).contains("\"Identifier\":\"cs_friend\""));

        assertEquals(0, call("modifySelfProfile", map("Face_URL", "avatars/ann.png", "Nick_Name", "Ann")));
        // getSelfProfile returns the values just set plus the logged-in Identifier.
        assertEquals(map("Face_URL", "avatars/ann.png", "Nick_Name", "Ann", "Identifier", "user_profile"),
                call("getSelfProfile", null));
    }

    @Test
    public void filesVideosAndSnapshotsOfAReceivedMessageAreDownloaded() throws Exception {
        login("user_download");
        call("getConversation", map("Type", "C2C", "Conversation_Id", "peer_download"));
        TIMFileElem manual = new TIMFileElem();
        manual.setPath(file("manual.txt", "manual").getPath());
        TIMFileElem log = new TIMFileElem();
        log.setPath(file("log.txt", "log").getPath());
        TIMVideoElem video = new TIMVideoElem(file("clip.mp4", "video").getPath(), file("clip.jpg", "snapshot").getPath(), 3);
        // One incoming message holds two file elements and a video element; each download call
        // finds it through its Locator.
        deliver(TIMConversationType.C2C, "peer_download", manual, log, video);
        Map locator = (Map) ((Map) ((List) lastDartCall("receiveMessageCallBack")).get(0)).get("Locator");

        // Each row pairs a download method with the content it must save; downloadFile must save
        // the first file element, manual, not log.
        String[][] downloads = {{"downloadFile", "manual"}, {"downloadVideo", "video"}, {"downloadSnapshot", "snapshot"}};
        for (String[] download : downloads) {
            // Each download gets its own target in the files dir, named after the method.
            File saved = new File(activity.getFilesDir(), download[0]);
            assertEquals(0, call(download[0], map("Locator", locator, "Save_Path", saved.getPath())));
            assertEquals(download[1], new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        }
    }
}
