package com.selrelor.zigma.groupchat;

import android.os.Bundle;

import com.selrelor.zigma.activity.BaseActivity;

/**
 * Base of the chat screens: no title bar setup of its own, and bindListeners once the views are
 * found.
 */
public abstract class ChatBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindListeners();
    }

    @Override
    protected void initTitleBar() {
    }

    protected void bindListeners() {
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }
}
