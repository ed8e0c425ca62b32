// Stand-in for the X5 browser core's settings: each setter onto Android's own WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {

    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;

    private final android.webkit.WebSettings m_settings;

    WebSettings(android.webkit.WebSettings settings) {
        m_settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        m_settings.setJavaScriptEnabled(flag);
    }

    public void setSupportMultipleWindows(boolean support) {
        m_settings.setSupportMultipleWindows(support);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        m_settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public void setCacheMode(int mode) {
        m_settings.setCacheMode(mode);
    }

    // Android's WebView has no application cache any more.
    public void setAppCacheEnabled(boolean flag) {
    }

    public void setDatabaseEnabled(boolean flag) {
        m_settings.setDatabaseEnabled(flag);
    }

    public void setDomStorageEnabled(boolean flag) {
        m_settings.setDomStorageEnabled(flag);
    }

    public void setGeolocationEnabled(boolean flag) {
        m_settings.setGeolocationEnabled(flag);
    }

    public void setUseWideViewPort(boolean use) {
        m_settings.setUseWideViewPort(use);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        m_settings.setLoadWithOverviewMode(overview);
    }

    public void setSupportZoom(boolean support) {
        m_settings.setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        m_settings.setBuiltInZoomControls(enabled);
    }

    public void setDisplayZoomControls(boolean enabled) {
        m_settings.setDisplayZoomControls(enabled);
    }

    public void setAllowFileAccess(boolean allow) {
        m_settings.setAllowFileAccess(allow);
    }

    public void setLoadsImagesAutomatically(boolean flag) {
        m_settings.setLoadsImagesAutomatically(flag);
    }

    public void setDefaultTextEncodingName(String encoding) {
        m_settings.setDefaultTextEncodingName(encoding);
    }
}
