package com.selrelor.zigma.groupchat.util;

/**
 * Clears the resumed flag once a pause outlasts the delay without a resume.
 */
class ResumeResetTask implements Runnable {

    final AppForegroundTracker owner ;

    ResumeResetTask(AppForegroundTracker owner) {
        this.owner = owner ;
    }
    @Override
    public void run() {
        // Still paused after the delay: the app went to the background
        if (owner.resumed && owner.paused) {
            owner.resumed = false;
        }
    }
}
