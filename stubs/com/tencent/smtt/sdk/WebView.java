// Stand-in for the X5 browser core's web view, which is delivered to devices at run time
// and can't be had here: it hands the work on to Android's own android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class WebView extends FrameLayout {

    private final android.webkit.WebView m_view;

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_view = new android.webkit.WebView(context, attrs);
        addView(m_view);
    }

    /**
     * This is never null here, whereas the real X5 view returns null when it runs on the system
     * core rather than X5.
     */
    public IX5WebViewExtension getX5WebViewExtension() {
        return m_view::setScrollbarFadingEnabled;
    }

    public WebSettings getSettings() {
        return new WebSettings(m_view.getSettings());
    }

    public void setWebViewClient(final WebViewClient client) {
        m_view.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
                return client.shouldInterceptRequest(WebView.this, url);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        m_view.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, final Message resultMsg) {
                final WebViewTransport transport = new WebViewTransport();
                Message msg = Message.obtain(resultMsg.getTarget(), () -> {
                    ((android.webkit.WebView.WebViewTransport) resultMsg.obj).setWebView(transport.getWebView().m_view);
                    resultMsg.sendToTarget();
                });
                msg.obj = transport;
                return client.onCreateWindow(WebView.this, isDialog, isUserGesture, msg);
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
                return client.onJsAlert(WebView.this, url, message, result::confirm);
            }
        });
    }

    public void loadUrl(String url) {
        m_view.loadUrl(url);
    }

    public boolean canGoBack() {
        return m_view.canGoBack();
    }

    public void goBack() {
        m_view.goBack();
    }

    public void stopLoading() {
        m_view.stopLoading();
    }

    public void clearHistory() {
        m_view.clearHistory();
    }

    public void clearView() {
        m_view.clearView();
    }

    public void destroy() {
        m_view.destroy();
    }

    public class WebViewTransport {

        private WebView m_webview;

        public void setWebView(WebView webview) {
            m_webview = webview;
        }

        public WebView getWebView() {
            return m_webview;
        }
    }
}
