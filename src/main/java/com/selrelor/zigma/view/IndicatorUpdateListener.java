/*
 * Animator callback that copies each integer animation value into the indicator's step and
 * redraws, skipping the redraw when the step has not changed.
 */
package com.selrelor.zigma.view;

import android.animation.ValueAnimator;

class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final IndicatorView indicator;

    IndicatorUpdateListener(IndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int step = (int) animation.getAnimatedValue();

        if (step != indicator.currentStep) {
            indicator.currentStep = step;

            indicator.invalidate();
        }
    }
}
