/*
 * A dialog that shows a web page of questions inside a card and swaps data with it both ways.
 * show() clears the error flag and loads the URL kept in preferences. Once the main page finishes
 * loading without error, the native side pushes a JSON device list and the last stored form data
 * into the page through javascript: URLs. The page returns form data through the "android" bridge.
 * That data is posted to the handler's thread, parsed, handed to the listener and stored, and then
 * the dialog is dismissed and its WebView blanked. mIsLoadSuccess is shared by the WebViewClient
 * callbacks, the error-view tap and show().
 */
package com.selrelor.zigma.groupchat.ui;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.selrelor.zigma.R;
import com.selrelor.zigma.groupchat.model.RobotInfo;
import com.selrelor.zigma.groupchat.util.LanguageHelper;
import com.selrelor.zigma.groupchat.util.UserInfoUtils;
import com.selrelor.zigma.utils.AppPreferences;
import com.selrelor.zigma.utils.Logger;
import com.selrelor.zigma.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Questions card
 */
public class QuestionsCardDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private final CardView card_view;
    private final View rl_card_parent;

    private WebView deploy_web_view;
    private ProgressBar web_view_prb;
    private final View mErrorView;

    private String cs_card_url;  // url

    /**
     * Set to false only by a main-frame load error. Set back to true by show() or by a tap on the
     * error view.
     */
    private boolean mIsLoadSuccess = true;  // whether the loading is successful (default is true)

    private List<RobotInfo> robotList = new ArrayList<>();
    private String cardData;

    /**
     * Bound to the looper of the thread that builds the dialog. Bridge calls are posted here so
     * that the listener and dismiss() run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Reads cardData when it runs, so it sees the latest value the page sent. The form data is
     * stored only after dismiss(), and setLocalInfo() sends it back to the page the next time the
     * page loads.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            HashMap<String, Object> map = UserInfoUtils.parseJsonMap(cardData);
            if (cListener != null) {
                cListener.onCardData(map);
            }
            dismiss();

            // Storing local data
            AppPreferences.getInstance().putString("questions_card_info", cardData);
        }
    };

    public QuestionsCardDialog(Context context, List<RobotInfo> robotList) {
        super(context, R.style.BtmDialogStyle2);
        this.context = context;
        setContentView(R.layout.dialog_question_card);

        this.robotList = robotList;

        setCanceledOnTouchOutside(true);
        // Comes after setCanceledOnTouchOutside, so the back key cannot cancel the dialog; the
        // close icon is the way out.
        setCancelable(false);

        // Only read here. The page itself is not loaded until show() calls initWebView().
        cs_card_url = AppPreferences.getInstance().getString("customer_service_card_url", "");

        deploy_web_view = (WebView) findViewById(R.id.deploy_web_view);
        web_view_prb = (ProgressBar) findViewById(R.id.mall_web_view_prb);
        card_view = (CardView) findViewById(R.id.card_view);
        rl_card_parent = findViewById(R.id.rl_card_parent);

        mErrorView = findViewById(R.id.card_error_view);

        findViewById(R.id.iv_question_card_close).setOnClickListener(this);

        // Must run after the views above are found, because it changes their padding and layout
        // params.
        resizeView();

        mErrorView.setOnClickListener(this);
    }


    /**
     * Passes the device list and local information to the page once the card url has loaded
     * @param url the url that finished loading
     */
    private void handleWebRequest(String url) {
        // The match ignores case and must be exact, so any other URL that finishes loading sends
        // nothing. The device list is sent before the local info.
        if (url.equalsIgnoreCase(cs_card_url)) {
            // 1.Set the device list.
            setDeviceList();

            // 2.Set local information.
            setLocalInfo();
        }
    }


    /**
     * Initialize webview
     */
    private void initWebView() {
        // Runs on every show(), so the settings, the bridge and both clients are set again and the
        // page is reloaded from the network, since caching is off.
        try {
            WebSettings webSettings = deploy_web_view.getSettings();
            // Enable JavaScript
            webSettings.setJavaScriptEnabled(true);
            // Scaling binding
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // Show zoom button
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            // Hide zoom button
            webSettings.setDisplayZoomControls(false);

            //cache
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Mixed content: allow passive content only (no insecure scripts)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets the page load some insecure subresources over an HTTPS
                // page, as the platform decides, instead of blocking all of them.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Expose the JS bridge under the name "android"
            deploy_web_view.addJavascriptInterface(new AndroidAndJSInterface(), "android");
            deploy_web_view.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    Logger.logDebug("加载完成", url);

                    // Once an error sets the flag to false, every later page finish shows the
                    // error view. A tap on the error view or the next show() sets it back to true.
                    if (mIsLoadSuccess) {
                        mErrorView.setVisibility(View.GONE);
                        deploy_web_view.setVisibility(View.VISIBLE);

                        // Also runs after a reload started from the error view, so the page gets
                        // its data again each time it loads successfully.
                        handleWebRequest(url);
                    } else {
                        mErrorView.setVisibility(View.VISIBLE);
                        deploy_web_view.setVisibility(View.GONE);
                    }
                }

                @Override
                @TargetApi(Build.VERSION_CODES.M)
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);

                    Logger.logDebug("加载失败", "---onReceivedError" + error.getDescription());

                    // A failed image or script of the page leaves the page shown.
                    if (!request.isForMainFrame()) {
                        return;
                    }

                    // onPageFinished still fires after this error. The false flag keeps it from
                    // showing the page again.
                    mErrorView.setVisibility(View.VISIBLE);
                    deploy_web_view.setVisibility(View.GONE);

                    mIsLoadSuccess = false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    Logger.logDebug("加载失败", "---onReceivedError" + description);

                    // On API 23 and up the request-based overload above handles errors, so this
                    // older overload returns early to avoid handling the same failure twice.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        return;
                    }

                    mErrorView.setVisibility(View.VISIBLE);
                    deploy_web_view.setVisibility(View.GONE);
                    mIsLoadSuccess = false;
                }
            });
            deploy_web_view.setWebChromeClient(new MallWebChromeClient(web_view_prb));
            // Loads cs_card_url as read in the constructor; a later change in preferences is not
            // picked up.
            deploy_web_view.loadUrl(cs_card_url);

        } catch (Exception e) {
            // Any failure here leaves the WebView without a page or clients, and the dialog stays
            // open and blank.
            e.printStackTrace();
        }
    }

    /**
     * Adjust the size of the card page
     */
    private void resizeView() {
        try {
            Window window = getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // 设置软键盘弹出的位置
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            window.setGravity(Gravity.TOP);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            // Example: heightPixels 2400 and a status bar of 100 give windowHeight 2300. The top
            // padding is then 2300*15/100 = 345 and the bottom gap 2300*6/100 = 138, with integer
            // division.
            int windowHeight = context.getResources().getDisplayMetrics().heightPixels - StatusBarUtils.getStatusBarHeight(context);

            int pdtPadding = windowHeight * 15 / 100;  // card parent transparent pad
            int pdbPadding = windowHeight * 6 / 100;   // card parent bottom pad

            rl_card_parent.setPadding(0, pdtPadding, 0, 0); // 设置 card view 的顶部和底部的空余

            // The bottom gap is not padding: it is the height taken off the card. In the example
            // the card is 2300 - 345 - 138 = 1817 pixels tall.
            card_view.getLayoutParams().height = windowHeight - rl_card_parent.getPaddingTop() - pdbPadding;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Set the list of devices.
     */
    private void setDeviceList() {
        // With a null list the page's setDeviceList is never called, while an empty list still
        // sends an empty Device_Info array.
        if (robotList == null) {
            return;
        }

        JSONObject itemObj;
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObjGlobal = new JSONObject();

        String languageCode = LanguageHelper.getLanguageCode();
        String regionInfo = UserInfoUtils.getRegionInfo();

        for (RobotInfo info : robotList) {
            // The try sits inside the loop, so a device that fails to serialize is skipped and the
            // rest are still sent.
            try {
                // 创建一级json对象
                itemObj = new JSONObject();

                itemObj.put("Thing_Name", info.getThing_Name());
                itemObj.put("Thing_Type", info.getThing_Type());
                itemObj.put("Sub_Type", info.getSub_Type());
                itemObj.put("Firmware_Version", info.getFirmware_Version());
                itemObj.put("Thing_Nick_Name", info.getThing_Nick_Name());

                jsonArray.put(itemObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            jsonObjGlobal.put("User_Region", regionInfo);
            jsonObjGlobal.put("SourceLanguageCode", languageCode);
            jsonObjGlobal.put("AppName", "Zigma"); // 应用名称
            jsonObjGlobal.put("Device_Info", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (deploy_web_view != null) {
            // The JSON goes inside a single-quoted JS literal. Without escaping, an apostrophe in
            // a nickname would end the string and break the call.
            deploy_web_view.loadUrl("javascript:setDeviceList('" + escapeJsString(jsonObjGlobal.toString()) + "')");
        }
        // print
        Logger.logDebug("look------setDeviceList：", jsonObjGlobal.toString());
    }


    /**
     * Set local information.
     */
    private void setLocalInfo() {
        // Holds the raw form data saved by the runnable. Before any form has been submitted the
        // page gets setLocalInfo('').
        String localInfo = AppPreferences.getInstance().getString("questions_card_info", "");

        if (deploy_web_view != null) {
            deploy_web_view.loadUrl("javascript:setLocalInfo('" + escapeJsString(localInfo) + "')");
        }
        // print
        Logger.logDebug("look------setLocalInfo：", localInfo);
    }


    /**
     * Escapes a value so it can be placed inside a single-quoted JavaScript string literal.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again. Example: it's becomes it\'s.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }


    /**
     * Destroy webview
     */
    public void destroyWebView() {
        if (deploy_web_view == null) {
            return;
        }

        try {
            // empty history
            deploy_web_view.clearHistory();
            deploy_web_view.clearCache(true);
            // Blanks the page but keeps the WebView, so a later show() can call initWebView() on
            // it again.
            deploy_web_view.loadUrl("about:blank");
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    public class AndroidAndJSInterface {

        // JS Pass in a parameter called「android」，js传过来的数据
        @JavascriptInterface
        public void onFormBtnClicked(String info) {
            Logger.logDebug("look------获取到表单信息","----" + info);

            // Written on the bridge's thread and read later by the runnable on the handler's
            // thread.
            cardData = info;

            // If the page submits twice quickly, both posts read the same latest cardData.
            handler.post(runnable);
        }
    }


    // Shows the page loading progress
    public class MallWebChromeClient extends WebChromeClient {

        private ProgressBar pb;

        public MallWebChromeClient(ProgressBar pb) {
            this.pb = pb;
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
        }


        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
                                      Message resultMsg) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and shows for any lower value, so a reload shows it again.
            if (newProgress == 100) {
                pb.setVisibility(View.GONE);
            } else {
                pb.setVisibility(View.VISIBLE);
            }
            pb.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }


        /**
         * Left empty: the page title is ignored and the superclass is not called.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }


        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }
    }


    @Override
    public void dismiss() {
        // Every way of closing the dialog goes through here, so the WebView is blanked on each
        // close.
        super.dismiss();

        destroyWebView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_question_card_close:
                // The dialog is dismissed before onCardClose runs; a close through this icon never
                // calls onCardData.
                dismiss();
                if (cListener != null) {
                    cListener.onCardClose();
                }
                break;
            case R.id.card_error_view:
                // The flag is reset before the reload so that the next onPageFinished shows the
                // page and sends the data again.
                mIsLoadSuccess = true;
                mErrorView.setVisibility(View.GONE);
                deploy_web_view.reload();
                break;
        }
    }

    private CardOperationListener cListener;

    /**
     * Callback for the card's form data and close events.
     */
    public interface CardOperationListener {
        /**
         * Gets the page's raw form string after it has been parsed into a map by
         * UserInfoUtils.parseJsonMap.
         */
        void onCardData(HashMap<String, Object> questions);

        void onCardClose();
    }

    public void setCardOperationListener(CardOperationListener listener) {
        cListener = listener;
    }

    public void setRobotList(List<RobotInfo> robotList) {
        // Takes effect at the next successful page finish, since setDeviceList reads the field
        // only then.
        this.robotList = robotList;
    }

    @Override
    public void show() {
        super.show();

        // Reset after super.show() so that a failure from an earlier showing does not keep the
        // error view up on the new load.
        mIsLoadSuccess = true;
        initWebView();
    }
}
