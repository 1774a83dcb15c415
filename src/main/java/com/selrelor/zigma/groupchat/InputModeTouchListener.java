/*
 * Touch handler that sets the chat input to InputMode.NONE at the first press of each gesture.
 */
package com.selrelor.zigma.groupchat;

import android.view.MotionEvent;
import android.view.View;

import com.selrelor.zigma.groupchat.ui.ChatInput;

class InputModeTouchListener implements View.OnTouchListener {

    final GroupChatActivity activity ;
    InputModeTouchListener(GroupChatActivity activity) {
        this.activity = activity ;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.chatInput.setInputMode(ChatInput.InputMode.NONE);
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view still receives and
        // handles it.
        return false;
    }
}
