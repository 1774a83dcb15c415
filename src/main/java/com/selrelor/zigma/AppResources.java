package com.selrelor.zigma;

/**
 * Styleable arrays of the app's custom views, declared in res/values/attrs.xml.
 */
public final class AppResources {
    public static class Styleables {
        public static final int[] IndicatorView = R.styleable.IndicatorView;
        public static final int[] mProgressBar = R.styleable.mProgressBar;
    }

    /** The same arrays, under the name that the chat's views use. */
    public static final class Styleable extends Styleables {
    }
}
