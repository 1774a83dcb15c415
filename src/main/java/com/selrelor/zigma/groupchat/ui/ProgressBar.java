/*
 * Draws a horizontal bar whose filled length follows a value from 0 to 100, with colors read from
 * XML attributes. Setting the value clamps it, redraws, and hides the view once it reaches 100.
 */
package com.selrelor.zigma.groupchat.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.selrelor.zigma.R;

public class ProgressBar extends View {

    private Paint paint;
    private int color_bar;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.mProgressBar);


        color_bar = typedArray.getColor(R.styleable.mProgressBar_progress_bar_color, 0x5EB1EE);
        int color = typedArray.getColor(R.styleable.mProgressBar_progress_background_color, 0x19000000);
        paint.setColor(color_bar);
        // Forces full opacity after setColor, so any alpha in the bar color is dropped.
        paint.setAlpha(0xff);
        //线条两端为圆角
        paint.setStrokeCap(Paint.Cap.ROUND);

        setBackgroundColor(color);

        typedArray.recycle();
    }

    private final int valueMax = 100;

    private int schedule = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        // A stroke as thick as the view's height, drawn along the vertical center, fills the bar
        // from top to bottom.
        paint.setStrokeWidth(h);

        // Multiplying before dividing keeps integer precision: with width 400 and schedule 25, 25
        // * 400 / 100 gives 100 pixels.
        int value = schedule * w / valueMax;

        float y = h / 2;


        canvas.drawLine(0, y, value, y, paint);


    }

    public void setSchedule(int i) {

        // Clamps to 0..100: for example, 150 becomes 100 and hides the view, while -5 becomes 0
        // and keeps it visible.
        if (i > valueMax) {
            i = valueMax;
        }
        if (i < 0) {
            i = 0;
        }

        schedule = i;

        invalidate();

        if (schedule == valueMax)
            setVisibility(View.GONE);
        else
            setVisibility(View.VISIBLE);
    }


}
