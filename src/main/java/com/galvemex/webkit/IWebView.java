/*
 * Wraps a web view behind one contract. MainActivity calls setupClient, defaultSetting and
 * noScroll first, then adds a progress bar, attaches the view to a parent and loads a URL. The
 * handlers plug in link, resource and page-finished hooks, tryGoBack serves the back key, and
 * dispose ends the view's life.
 */
package com.galvemex.webkit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.galvemex.webkit.handle.ExtLoadResHandler;
import com.galvemex.webkit.handle.ExtOpenUrlHandler;
import com.galvemex.webkit.handle.PageFinishedHandler;

public interface IWebView {

    void setupClient();

    void defaultSetting();

    void setExtLoadResHandler(ExtLoadResHandler handler);

    void setExtOpenUrlHandler(ExtOpenUrlHandler handler);

    void setPageFinishedHandler(PageFinishedHandler handler);

    void noScroll();

    void addProgressBar(ProgressBar progressBar);

    void addChild(View v);

    void removeChild(View v);

    void addTo(ViewGroup parent, ViewGroup.LayoutParams layoutParams);

    void removeSelf();

    void load(String url);

    boolean tryGoBack();

    void dispose() throws Exception;
}
