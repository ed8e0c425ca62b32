/*
 * Shows the game page full screen. onCreate builds an X5 web view, configures it, lays a thin
 * progress bar over it, fills the content view with it and loads the provider's game URL. The back
 * key walks the web history before closing, and onDestroy disposes the view.
 */
package com.galvemex.yyb;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.cc25.joli.YgbkmProvider;
import com.galvemex.operate.OperateProvider;
import com.galvemex.webkit.IWebView;
import com.galvemex.webkit.ext.x5.X5WebView;

public class MainActivity extends Activity {

    private IWebView m_webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OperateProvider provider = new YgbkmProvider();
        m_webView = X5WebView.create(this);
        m_webView.setupClient();
        m_webView.defaultSetting();
        m_webView.noScroll();

        ProgressBar loadingBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // Height 6 is in pixels, which gives a thin bar across the full width.
        loadingBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
        m_webView.addProgressBar(loadingBar);
        m_webView.addTo((ViewGroup) findViewById(android.R.id.content),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        m_webView.load(provider.getGameUrl());
    }

    @Override
    public void onBackPressed() {
        if (!m_webView.tryGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // A failing dispose is only logged, so super.onDestroy still runs; Android throws if an
        // activity skips that call.
        try {
            m_webView.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
