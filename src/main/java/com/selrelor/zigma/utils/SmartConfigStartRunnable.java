/*
 * Posted on SmartConfig's handler by scheduleRetry; each run submits a new registration request
 * through startSmartConfig.
 */
package com.selrelor.zigma.utils;

class SmartConfigStartRunnable implements Runnable {

    final SmartConfig smartConfig;

    SmartConfigStartRunnable(SmartConfig smartConfig) {
        this.smartConfig = smartConfig;
    }

    @Override
    public void run() {
        smartConfig.startSmartConfig();
    }
}
