/*
 * Shows a full-width dialog pinned to the bottom of the screen, with up to three text options and
 * a cancel entry. The constructor fills the first option and shows or hides the second depending
 * on whether its text is null. Every option goes to this dialog's click handler, which dismisses
 * and then forwards the clicked view to the caller's listener. setThirdText shows the third option
 * and must follow construction, because it looks up views on the dialog.
 */
package com.selrelor.zigma.groupchat.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrelor.zigma.R;

public class MoreSelectDialog  extends Dialog implements View.OnClickListener {
    private final TextView txt_first;
    private final TextView txt_second;
    private final TextView txt_third;
    private View.OnClickListener listener;
    public MoreSelectDialog(@NonNull Context context, @NonNull String text_first, @Nullable String text_second, View.OnClickListener listener) {
        super(context, R.style.BtmDialogStyle);
        this.listener = listener;

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View view = View.inflate(getContext(), R.layout.df_more_select, null);
        txt_first = view.findViewById(R.id.moreSelect_txt_first);
        txt_second = view.findViewById(R.id.moreSelect_txt_second);
        txt_third = view.findViewById(R.id.moreSelect_txt_third);

        txt_first.setText(text_first);

        // A null second text hides both the second option and the moreSelect_view view, leaving
        // only the first option and cancel.
        if ( text_second == null){
            txt_second.setVisibility(View.GONE);
            view.findViewById(R.id.moreSelect_view).setVisibility(View.GONE);
        }else{
            txt_second.setText(text_second);
        }

        txt_first.setOnClickListener(this);
        txt_second.setOnClickListener(this);
        txt_third.setOnClickListener(this);

        // Cancel only dismisses, and the caller's listener is not told.
        view.findViewById(R.id.moreSelect_txt_cancel).setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreSelectDialog.this.dismiss();
            }
        });
        setContentView(view);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public TextView getTxt_first() {
        return txt_first;
    }

    public TextView getTxt_second() {
        return txt_second;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then passes the clicked view so the caller can tell options apart by
        // id; a null listener just closes the dialog.
        MoreSelectDialog.this.dismiss();
        if ( listener != null ){
            listener.onClick(v);
        }
    }

    public void setThirdText( String text ){
        txt_third.setText(text);
        txt_third.setVisibility(View.VISIBLE);
        findViewById(R.id.moreSelect_view_2).setVisibility(View.VISIBLE);
    }
}
