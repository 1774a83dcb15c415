/*
 * Draws a spinning loading indicator made of twelve rounded bars set around the centre like clock
 * marks, with opacity rising from bar to bar. A repeating one-second ValueAnimator counts from 0
 * to 12, and IndicatorUpdateListener writes each value into currentStep, which onDraw turns into a
 * rotation of 30 degrees per step. The animation starts when the view is attached to a window or
 * becomes visible, and is torn down when it is detached or hidden. The bars only get geometry once
 * onSizeChanged has run, because rect stays empty until then.
 */
package com.selrelor.zigma.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrelor.zigma.R;

public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ValueAnimator animator;

    private final RectF rect = new RectF();

    private float size;

    /**
     * Rotation step from 0 to 12, written by IndicatorUpdateListener; step 12 is 360 degrees and
     * draws the same as step 0.
     */
    int currentStep = 0;

    private ValueAnimator.AnimatorUpdateListener updateListener = new IndicatorUpdateListener(this);

    public IndicatorView(Context context) {
        super(context);
        readAttributes(null);
    }

    public void startAnimation() {
        if (animator == null) {
            // Counting to 12 and restarting gives one full turn per 1000 ms cycle, and linear
            // interpolation spaces the steps evenly in time.
            animator = ValueAnimator.ofInt(0, 12);
            animator.addUpdateListener(updateListener);
            animator.setDuration(1000);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.removeUpdateListener(updateListener);
            animator.removeAllUpdateListeners();
            // Nulling the animator after its listeners are removed makes the next startAnimation
            // build a fresh one.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // Moving the origin to the centre lets rect be defined around it and rotated in place.
        canvas.translate(size/2, size/2);
        canvas.rotate(currentStep * 30);

        for (int i = 0; i < 12; i++) {
            // Alpha climbs by 128/6 per bar from 127 in integer maths: bar 0 gets 127, bar 3 gets
            // 191, bar 6 reaches 255, and bars 7 to 11 would exceed 255 and are clamped.
            paint.setAlpha(Math.min(255, i * 128 / 6 + 127));
            canvas.drawRoundRect(rect, rect.width()/2, rect.width()/2, paint);
            canvas.rotate(30f);
        }

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Always square: the smaller of the constrained dimensions
        int size = widthSize;
        // An unconstrained width hands the choice to the height, and an unconstrained height keeps
        // the width; for width EXACTLY 200 and height AT_MOST 120 the view measures 120 by 120.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            size = heightSize;
        } else if (heightMode != MeasureSpec.UNSPECIFIED) {
            size = Math.min(widthSize, heightSize);
        }

        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (size != w){

            size = w;

            // Size is a float, so this divides without truncation; for w = 200 the atom is 10, the
            // bar is 50 long and about 16.7 wide, and rect spans y from -90 to -40 around the
            // centre, so each bar lies 10 to 60 px in from the edge with fully rounded ends.
            float atom = size / 20;
            float lineWidth = atom * 5;
            float lineHeight = lineWidth / 3;

            rect.set(-lineHeight / 2, atom - size / 2, lineHeight / 2, atom + lineWidth - size / 2);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE, including INVISIBLE and GONE, stops the animator, and this
        // callback also runs when an ancestor's visibility changes.
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    private void readAttributes(AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray attr = getContext().obtainStyledAttributes(attributeSet, R.styleable.IndicatorView);
            // Falls back to the same default colour as the branch without attributes when
            // indicator_color is not set; recycle hands the TypedArray back once the value has
            // been read.
            paint.setColor(attr.getColor(R.styleable.IndicatorView_indicator_color, 0xFFF3F3F3));
            attr.recycle();
        } else {
            paint.setColor(0xFFF3F3F3);
        }
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }
}
