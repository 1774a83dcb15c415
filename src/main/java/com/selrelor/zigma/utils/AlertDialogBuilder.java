/*
 * Wraps AlertDialog.Builder so that each button runs a View.OnClickListener instead of a
 * DialogInterface listener. The setters store the listeners and give the platform builder null
 * handlers. show() builds and shows the dialog, and only then, once the buttons exist, gives each
 * button a handler that dismisses the dialog and then calls the stored listener. All setters must
 * therefore come before show(); a listener set afterwards is never bound.
 */
package com.selrelor.zigma.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A message with two buttons. A button's listener, if any, gets the click; either button closes the
 * dialog.
 */
public class AlertDialogBuilder {
    private final AlertDialog.Builder builder;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public AlertDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public AlertDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialogBuilder setMessageResource(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    public AlertDialogBuilder setMessage(int messageId) {
        return setMessageResource(messageId);
    }

    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        positiveListener = listener;
        // The button is added even with a null listener; its real handler is attached in show().
        builder.setPositiveButton(text, null);
        return this;
    }

    public AlertDialogBuilder setRightButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        negativeListener = listener;
        builder.setNegativeButton(text, null);
        return this;
    }

    public AlertDialogBuilder setLeftButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public AlertDialog show() {
        // getButton only returns buttons once the dialog has been shown, so binding has to follow
        // builder.show().
        final AlertDialog dialog = builder.show();
        bind(dialog, DialogInterface.BUTTON_POSITIVE, positiveListener);
        bind(dialog, DialogInterface.BUTTON_NEGATIVE, negativeListener);
        return dialog;
    }

    private static void bind(final AlertDialog dialog, int which, final View.OnClickListener listener) {
        View button = dialog.getButton(which);
        // Null for a button that was never set, so nothing is bound for it.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click listener set on the button replaces the dialog's own dismissal, so
                    // this handler dismisses the dialog itself.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }
}
