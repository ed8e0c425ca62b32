/*
 * Wraps the Tencent X5 WebView behind IWebView and routes its navigation, resource loading,
 * progress and alert events to optional handlers. Callers obtain it through create, then call
 * setupClient and defaultSetting, and may attach a progress bar and handlers. Each load runs
 * through the clients set up in setupClient, which consult those handlers. m_isPageFinished is
 * shared between load and the progress callback so the finished handler fires once per load.
 */
package com.galvemex.webkit.ext.x5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.galvemex.webkit.IWebView;
import com.galvemex.webkit.entity.ResResponse;
import com.galvemex.webkit.ext.WebViewExtend;
import com.galvemex.webkit.handle.ExtLoadResHandler;
import com.galvemex.webkit.handle.ExtOpenUrlHandler;
import com.galvemex.webkit.handle.PageFinishedHandler;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView implements IWebView {

    private static final String TAG = X5WebView.class.getSimpleName();

    private Activity m_context;
    private boolean m_isPageFinished;
    private ProgressBar m_loadingBar;
    private ExtLoadResHandler m_extLoadResHandler;
    private ExtOpenUrlHandler m_extOpenUrlHandler;
    private PageFinishedHandler m_pageFinishedHandler;

    /**
     * Returns null when the constructed view has no X5 extension, so callers must check for null
     * before using the result.
     */
    public static X5WebView create(Activity ctx){
        X5WebView webview =new X5WebView(ctx,null);
        return webview.getX5WebViewExtension() != null?webview:null;
    }

    /**
     * The constructor is private so instances are made only through create. The engine gets the
     * application context, while the Activity is kept for dialogs and runOnUiThread.
     */
    private X5WebView(Activity ctx, AttributeSet attrs) {
        super(ctx.getApplicationContext(), attrs);
        m_context = ctx;
    }

    @Override
    public void setupClient() {
        setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WebViewExtend.matchHandler gets the first chance at the URL. If it declines, the
                // external handler can consume the URL by returning true, and an exception from
                // that handler counts as not handled. Any other URL is loaded in this same view.
                // The method always returns true, so the engine never navigates on its own.
                if(!WebViewExtend.matchHandler(m_context,url)){
                    if(m_extOpenUrlHandler !=null) {
                        try {
                            if (m_extOpenUrlHandler.handle(url)) {
                                return true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // A ResResponse from the handler is served in place of the network response. A
                // null result or an exception falls through to the engine's default loading.
                if(m_extLoadResHandler != null){
                    ResResponse res = null;
                    try{
                        res = m_extLoadResHandler.handle(url);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                    if(res != null){
                        return new WebResourceResponse(res.getMime(),res.getCharSet(),res.getInput());
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }

        });

        setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the finished handler fires only if the flag is still false. Only load
                // resets the flag, so repeated 100 events within one load do not call the handler
                // again. The loading bar is hidden either way.
                if(newProgress == 100){
                    if(!m_isPageFinished){
                        m_isPageFinished = true;
                        if(m_pageFinishedHandler != null){
                            try{
                                m_pageFinishedHandler.handle();
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    if (m_loadingBar != null){
                        if(View.INVISIBLE != m_loadingBar.getVisibility()){
                            m_loadingBar.setVisibility(View.INVISIBLE);
                        }
                    }

                }
                else if (m_loadingBar != null) {
                    // Below 100 the bar reappears if it was hidden and shows the raw value.
                    // addProgressBar sets the maximum to 100, so the value reads as a percentage.
                    if(View.INVISIBLE == m_loadingBar.getVisibility()){
                        m_loadingBar.setVisibility(View.VISIBLE);
                    }
                    m_loadingBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Hands back this same view as the new window, so windows opened by the page load
                // here rather than in a separate view. Returning true tells the engine the window
                // was supplied.
                WebViewTransport transport = (WebViewTransport)resultMsg.obj;
                transport.setWebView(view);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The dialog is built on the Activity because a dialog needs an activity window.
                // It is not cancelable, so the only way out is OK, which confirms the JsResult the
                // page is waiting on.
                AlertDialog.Builder builder = new AlertDialog.Builder(m_context);
                builder
                        .setTitle("Alert")
                        .setMessage(message)
                        .setPositiveButton("OK",
                                new AlertDialog.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

        });
    }

    @Override
    public void defaultSetting() {
        WebSettings webSettings = this.getSettings();

        webSettings.setJavaScriptEnabled(true);
        // Multiple-window support works together with onCreateWindow in setupClient, which routes
        // every new window back into this view.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置 缓存模式

        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);// 开启 database storage API 功能
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能

        webSettings.setGeolocationEnabled(true);// 启用定位
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); // 和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setSupportZoom(true); // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置出现缩放工具
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setAllowFileAccess(true); // 允许访问文件数据
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
    }

    @Override
    public void setExtLoadResHandler(ExtLoadResHandler handler) {
        m_extLoadResHandler =  handler;
    }

    @Override
    public void setExtOpenUrlHandler(ExtOpenUrlHandler handler) {
        m_extOpenUrlHandler = handler;
    }

    @Override
    public void setPageFinishedHandler(PageFinishedHandler handler) {
        m_pageFinishedHandler = handler;
    }

    @Override
    public void noScroll() {
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // Besides hiding both scrollbars, this turns off scrollbar fading through the X5 extension
        // when one is present.
        IX5WebViewExtension ex = getX5WebViewExtension();
        if(ex != null){
            ex.setScrollBarFadingEnabled(false);
        }
    }

    @Override
    public void addProgressBar(ProgressBar progressBar) {
        m_loadingBar = progressBar;
        // The maximum of 100 matches the range of newProgress in onProgressChanged. The bar is
        // then added as a child of this view.
        progressBar.setMax(100);
        addChild(progressBar);
    }

    @Override
    public void addChild(View v) {
        addView(v);
    }

    @Override
    public void removeChild(View v) {
        removeView(v);
    }

    @Override
    public void addTo(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        setLayoutParams(layoutParams);
        parent.addView(this);
    }

    @Override
    public void removeSelf() {
        // Does nothing when the view is not attached to a parent.
        ViewGroup parent = (ViewGroup)getParent();
        if(parent != null){
            parent.removeView(this);
        }
    }

    @Override
    public void load(final String url) {
        // The flag is reset on the calling thread before loadUrl is posted to the UI thread. This
        // lets the finished handler fire again for the new page even when load is called from a
        // background thread.
        m_isPageFinished = false;
        m_context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
            }
        });

    }

    @Override
    public boolean tryGoBack() {
        // Returns false when there is no history, leaving the caller to handle the back action
        // itself.
        if (!canGoBack()) {
            return false;
        } else {
            goBack();
            return true;
        }
    }

    @Override
    public void dispose() throws Exception {
        // Teardown detaches the loading bar and this view first. It then stops loading, disables
        // JavaScript, clears history and content and removes child views. destroy runs last
        // because the view must not be used after it.
        if(m_loadingBar != null){
            removeChild(m_loadingBar);
            m_loadingBar = null;
        }
        removeSelf();
        stopLoading();
        getSettings().setJavaScriptEnabled(false);
        clearHistory();
        clearView();
        removeAllViews();
        destroy();
    }
}
