/*
 * Builds the image preview title bar in code, with no layout file. It holds a centered title and,
 * on the right, a padded "send" text whose click action is supplied through setMoreTextAction.
 */
package com.selrelor.zigma.groupchat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrelor.zigma.R;

/**
 * The image preview's title bar: a title in the middle and a send text on the right.
 */
public class TemplateTitle extends RelativeLayout {
    private final TextView moreText;

    public TemplateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 12 dp to pixels. At density 2.0 this gives 24 px of padding on each side of the
        // send text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView title = new TextView(context);
        title.setText(R.string.chat_image_preview_title);
        title.setTextSize(18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(title, titleParams);
        moreText = new TextView(context);
        // Gives the send text a fixed id so it can be found in the view tree.
        moreText.setId(R.id.template_title_more);
        moreText.setText(R.string.chat_send);
        moreText.setTextSize(16);
        moreText.setGravity(Gravity.CENTER);
        moreText.setPadding(padding, padding, padding, padding);
        // The send text fills the bar's full height, and its text is centered vertically by the
        // gravity setting.
        LayoutParams moreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        moreParams.addRule(ALIGN_PARENT_RIGHT);
        addView(moreText, moreParams);
    }

    /**
     * The send text does nothing when tapped until a listener is set here.
     */
    public void setMoreTextAction(View.OnClickListener listener) {
        moreText.setOnClickListener(listener);
    }
}
