/*
 * Shows a sign-in page in a WebView. onCreate reads the fallback URL from an intent extra, keeps
 * that URL's redirect_uri query parameter in redirectUri, and loads the page. AlexaWebViewClient
 * watches each navigation and closes this activity once the page heads for the redirect host. The
 * nested ProgressWebChromeClient drives the progress bar. Back presses step back through the page
 * history before leaving, and onDestroy clears the history and cache.
 */
package com.selrelor.zigma.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.selrelor.zigma.R;
import com.selrelor.zigma.utils.WindowUtils;

import java.util.List;

public class AlexaAuthActivity extends AppCompatActivity {
    /**
     * Package-private so that AlexaWebViewClient can read it. It stays null when the extra is
     * missing or the URL has no redirect_uri parameter, and then no navigation is ever
     * intercepted.
     */
    String redirectUri;

    private WebView webView;
    private ProgressBar progressBar;
    private String url;

    /**
     * Logs the scheme, host and first path segment of the intent's data URI. Null data or an empty
     * path throws, and the catch prints the error instead of crashing.
     */
    private void logIntentData() {
        final Intent intent = getIntent();
        final Uri data = intent.getData();
        try {
            final String scheme = data.getScheme();
            final String host = data.getHost();
            final List<String> params = data.getPathSegments();
            final String first = params.get(0);

            Log.e("ScrollingActivity","Scheme: " + scheme +
                    "\nhost: " +host+
                    "\nparams: " + first);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns on JavaScript, a wide viewport with overview mode so the page fits the screen width,
     * and pinch zoom. The cache is disabled, so each load fetches the page fresh.
     */
    private void setupWebView() {
        try {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // setMixedContentMode exists only from Lollipop on; older devices skip this call and
            // keep their default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // Both clients are attached before loadUrl, so the very first navigation and its
            // progress are already watched.
            webView.setWebViewClient(new AlexaWebViewClient(this));
            webView.setWebChromeClient(new ProgressWebChromeClient(progressBar));
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alexa_auth);

        this.webView = findViewById(R.id.alexa_auth_webview);
        this.progressBar = findViewById(R.id.web_view_prb);

        WindowUtils.setStatusBarColor(this, 0xFF01A3B4);
        WindowUtils.setStatusBarLightMode(this, true);

        // This literal is the same string as AppConstants.alexaLwaFallbackUrl, written out here.
        url = this.getIntent().getStringExtra("alexa_LWA_fallback_URL");

        // With no URL extra, nothing is loaded, the WebView stays blank and redirectUri remains
        // null.
        if (url != null) {
            Uri uri = Uri.parse(url);
            redirectUri = uri.getQueryParameter("redirect_uri");

            setupWebView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clears the history and the on-disk cache so that a later sign-in starts without
            // pages left from this one.
            webView.clearHistory();
            webView.clearCache(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, the back key steps back and super is skipped, so the activity
        // stays open. Otherwise the default back handling closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    public class ProgressWebChromeClient extends WebChromeClient {

        private ProgressBar progressBar;

        public ProgressWebChromeClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // The bar is hidden only at exactly 100; any lower value, such as 40, shows it filled
            // to 40.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(progress);
            super.onProgressChanged(view, progress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }
    }
}
