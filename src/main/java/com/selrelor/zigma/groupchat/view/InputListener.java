package com.selrelor.zigma.groupchat.view;

/**
 * What the chat's input panel asks of the screen.
 */
public interface InputListener {

    void sendText();

    void openImagePicker();

    /** A null type opens the video picker. */
    void openVideoPicker(String type);

    void openFilePicker();

    void openShootPage();

    void showProblemDialog();

    void onInputFocus();

    void onRecordStart();

    void onRecordEnd();
}
