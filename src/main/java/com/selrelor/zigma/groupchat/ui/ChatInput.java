/*
 * Implements the chat input bar as a vertical LinearLayout inflated from R.layout.chat_input.
 * Every button is registered with this view as its click listener, and onClick dispatches each tap
 * to the InputListener set through setChatView. setChatView must be called before the user can tap
 * or focus anything, since onClick and onFocusChange call that listener directly. setInputMode
 * decides whether the more panel is shown. setRobotChatting and setEnable control which panel
 * buttons appear and whether they respond.
 */
package com.selrelor.zigma.groupchat.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selrelor.zigma.R;
import com.selrelor.zigma.groupchat.view.InputListener;

/**
 * The chat's input bar: a "+" button, the text box and Send, and under them the more panel. While
 * the robot chats the panel offers the problem choice, else picture, camera and video, which work
 * only once enabled.
 */
public class ChatInput extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {

    public enum InputMode {
        NONE, TEXT, MORE
    }

    private final EditText editText;
    private final Button moreButton;
    private final Button sendButton;
    private final LinearLayout morePanel;
    private final Button problemButton;
    private final Button imageButton;
    private final Button shootButton;
    private final Button videoButton;
    /**
     * The screen that handles input actions. It stays null until setChatView is called.
     */
    private InputListener chatView;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        inflate(context, R.layout.chat_input, this);
        editText = findViewById(R.id.chat_text);
        // Gaining focus in the text box switches to TEXT mode, which closes the more panel.
        editText.setOnFocusChangeListener(this);
        moreButton = button(R.id.chat_more);
        sendButton = button(R.id.chat_send);
        morePanel = findViewById(R.id.chat_more_panel);
        problemButton = button(R.id.chat_problem);
        imageButton = button(R.id.chat_picture);
        shootButton = button(R.id.chat_camera);
        videoButton = button(R.id.chat_video);
        // The bar starts in robot mode: only the problem button shows in the more panel.
        setRobotChatting(true);
    }

    /**
     * Looks up a button in the inflated layout and registers this view as its click handler, so
     * onClick can tell buttons apart by identity.
     */
    private Button button(int id) {
        Button button = findViewById(id);
        button.setOnClickListener(this);
        return button;
    }

    public void setChatView(InputListener chatView) {
        this.chatView = chatView;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /** Whether picture, camera and video can be used. */
    public void setEnable(boolean enable) {
        // Changes only whether the three media buttons respond, not whether they are shown. Hidden
        // buttons keep whatever enabled state they were given.
        imageButton.setEnabled(enable);
        shootButton.setEnabled(enable);
        videoButton.setEnabled(enable);
    }

    public void setRobotChatting(boolean robotChatting) {
        // Robot mode and the media buttons are mutually exclusive. true shows only problemButton,
        // and false shows only picture, camera and video.
        problemButton.setVisibility(robotChatting ? VISIBLE : GONE);
        imageButton.setVisibility(robotChatting ? GONE : VISIBLE);
        shootButton.setVisibility(robotChatting ? GONE : VISIBLE);
        videoButton.setVisibility(robotChatting ? GONE : VISIBLE);
    }

    public void setInputMode(InputMode mode) {
        // Only MORE shows the panel, so NONE and TEXT both hide it. TEXT also requests focus for
        // the text box. If that moves focus, onFocusChange runs and reports onInputFocus.
        morePanel.setVisibility(mode == InputMode.MORE ? VISIBLE : GONE);
        if (mode == InputMode.TEXT) {
            editText.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == moreButton) {
            // Toggles the panel: if it is visible, the bar goes to NONE, otherwise to MORE.
            setInputMode(morePanel.getVisibility() == VISIBLE ? InputMode.NONE : InputMode.MORE);
        } else if (v == sendButton) {
            // Text made only of whitespace, such as "   ", trims to empty and is not sent.
            if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                chatView.sendText();
            }
        } else if (v == problemButton) {
            chatView.showProblemDialog();
        } else if (v == imageButton) {
            chatView.openImagePicker();
        } else if (v == shootButton) {
            chatView.openShootPage();
        } else if (v == videoButton) {
            // null asks for the video picker rather than a specific type.
            chatView.openVideoPicker(null);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is handled; losing focus changes nothing.
        if (hasFocus) {
            setInputMode(InputMode.TEXT);
            chatView.onInputFocus();
        }
    }
}
