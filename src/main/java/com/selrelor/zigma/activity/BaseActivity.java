/*
 * Base for screens with a fixed setup order. onCreate sets the layout from getLayoutId, looks up
 * the title view, then calls initTitleBar, initViews and initData in that order. Subclasses can
 * therefore rely on their views existing when initData runs. A touch that starts outside the
 * focused text field hides the soft keyboard. Subclasses may override the status bar, title bar
 * and full-screen flags, which default to on, on and off.
 */
package com.selrelor.zigma.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.selrelor.zigma.R;
import com.selrelor.zigma.utils.Logger;
import com.selrelor.zigma.view.TitleView;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null when the layout has no view with the id view_title, so initTitleBar must cope with that
     * case.
     */
    public TitleView titleView;

    protected abstract void initTitleBar();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    public abstract void setListeners();

    public abstract void refreshData();

    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected boolean isTitleBarEnabled() {
        return true;
    }

    protected boolean isFullScreen() {
        return false;
    }

    /**
     * True only for a shown EditText whose on-screen rectangle does not contain the raw touch
     * point. With no focus, or focus on any other kind of view, it is false and the keyboard
     * stays.
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        if (v != null && v.isShown() && (v instanceof EditText)) {
            Rect outRect = new Rect();
            v.getGlobalVisibleRect(outRect);
            return !outRect.contains((int) event.getRawX(), (int) event.getRawY());
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.logDebug("className", getClass().getSimpleName());

        setContentView(getLayoutId());

        titleView = findViewById(R.id.view_title);

        initTitleBar();

        initViews();

        initData();
    }

    /** A touch outside the focused text field closes the keyboard. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so a drag does not fire repeatedly. The event always goes
        // on to super, so the touched view still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isOutsideEditText(getCurrentFocus(), event)) {
            hideKeyboard();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void hideKeyboard() {
        try {
            // Checks both the focus and its window token before asking the input manager. Any
            // exception is swallowed, so hiding the keyboard never interrupts the touch.
            if (getCurrentFocus() != null && getCurrentFocus().getApplicationWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
            }
        } catch (Exception e) {
            //不做处理
        }
    }
}
