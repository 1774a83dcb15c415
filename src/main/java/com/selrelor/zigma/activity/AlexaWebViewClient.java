/*
 * Intercepts WebView navigations for AlexaAuthActivity. When a URL's host matches the host of the
 * activity's redirectUri, ignoring case, it returns that full URL under the webpageUrl extra with
 * RESULT_OK and finishes the activity. A null URL, host or redirect leaves the WebView to load
 * normally.
 */
package com.selrelor.zigma.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrelor.zigma.constants.AppConstants;
import com.selrelor.zigma.utils.Logger;

class AlexaWebViewClient extends WebViewClient {

    final AlexaAuthActivity activity;

    AlexaWebViewClient(AlexaAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.logDebug("加载完成", url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }

        String host;
        // 检查webview返回的url是否正确
        Uri uri = Uri.parse(url);
        host = uri.getHost();
        if (host == null) {
            return false;
        }

        if (activity.redirectUri == null) {
            return false;
        }

        uri = Uri.parse(activity.redirectUri);
        String redirectHost = uri.getHost();
        if (redirectHost == null) {
            return false;
        }

        // Only the hosts are compared, so two hosts that differ only in letter case still match,
        // whatever the path. The whole navigated URL, query included, is handed back, and
        // returning true stops the WebView from loading it.
        if (host.equalsIgnoreCase(redirectHost)) {
            Intent intent = new Intent();
            intent.putExtra(AppConstants.webpageUrl, url);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return true;
        }

        return false;
    }
}
