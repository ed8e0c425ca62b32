/*
 * Runs MainActivity under Robolectric and drives the web view's clients directly to check
 * progress, link routing, resource interception, alerts, new windows, back navigation, teardown
 * and the WeChat entry. Each test starts from a fresh activity built in launch, which digs the
 * X5WebView and its inner Android WebView out of the content view so that shadows can report loads
 * and the installed clients.
 */
package com.galvemex.yyb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.galvemex.webkit.entity.ResResponse;
import com.galvemex.webkit.ext.x5.X5WebView;
import com.tencent.tmgp.online.ygbkm.wxapi.WXEntryActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * start asserts that this is the first URL loaded, so it must match the provider's game URL.
     */
    private static final String GAME = "http://play.studio.example";

    private Intent m_launch;
    private ActivityController<MainActivity> m_controller;
    private MainActivity m_activity;
    private X5WebView m_x5;
    private WebView m_web;

    @Before
    public void launch() {
        // This is the launcher intent from the manifest, and start checks that it names
        // MainActivity.
        m_launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // setup() runs create, start and resume, so onCreate has already built the view and loaded
        // the page.
        m_controller = Robolectric.buildActivity(MainActivity.class, m_launch).setup();
        m_activity = m_controller.get();
        m_x5 = (X5WebView) ((ViewGroup) m_activity.findViewById(android.R.id.content)).getChildAt(0);
        // The test relies on child 0 of the X5WebView being an Android WebView; later tests read
        // child 1 as the progress bar.
        m_web = (WebView) m_x5.getChildAt(0);
    }

    @Test
    public void start() {
        assertEquals(MainActivity.class.getName(), m_launch.getComponent().getClassName());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, m_x5.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, m_x5.getLayoutParams().height);
        assertEquals(GAME, shadowOf(m_web).getLastLoadedUrl());
        System.out.println("MainActivity shows " + shadowOf(m_web).getLastLoadedUrl() + " under a progress bar");
    }

    @Test
    public void loadingShowsProgressAndFinishesOncePerLoad() {
        ProgressBar bar = (ProgressBar) m_x5.getChildAt(1);
        int[] finished = {0};
        m_x5.setPageFinishedHandler(() -> finished[0]++);
        WebChromeClient chrome = shadowOf(m_web).getWebChromeClient();
        // Two reports of 100 for one load hide the bar but count only one finish.
        chrome.onProgressChanged(m_web, 100);
        chrome.onProgressChanged(m_web, 100);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        assertEquals(1, finished[0]);
        // Progress below 100 shows the bar again with that value.
        chrome.onProgressChanged(m_web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        // A new load rearms the finish callback, so the next 100 counts again.
        m_x5.load(GAME + "/next");
        chrome.onProgressChanged(m_web, 100);
        assertEquals(2, finished[0]);
    }

    @Test
    public void linkRouting() {
        WebViewClient client = shadowOf(m_web).getWebViewClient();
        List<String> handled = new ArrayList<>();
        m_x5.setExtOpenUrlHandler(url -> handled.add(url) && url.startsWith("joli:"));
        // tel: is not a web link, so WebViewExtend starts an activity and the handler never sees
        // it, as the handled list later shows.
        assertTrue(client.shouldOverrideUrlLoading(m_web, "tel:10086"));
        assertEquals("tel:10086", shadowOf(m_activity).getNextStartedActivity().getDataString());
        // The handler returns false for a web link, and the last loaded URL changes, so the client
        // loads the URL itself.
        client.shouldOverrideUrlLoading(m_web, GAME + "/b");
        assertEquals(GAME + "/b", shadowOf(m_web).getLastLoadedUrl());

        // From here Robolectric throws ActivityNotFoundException for intents nothing resolves, so
        // joli: falls past WebViewExtend to the handler.
        shadowOf(m_activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(m_web, "joli://jssdkproxy?action=1"));
        assertEquals(GAME + "/b", shadowOf(m_web).getLastLoadedUrl());
        assertEquals(List.of(GAME + "/b", "joli://jssdkproxy?action=1"), handled);

        m_x5.setExtOpenUrlHandler(url -> {
            throw new IOException(url);
        });
        // A handler that throws counts as not taking the URL, so the URL is loaded.
        client.shouldOverrideUrlLoading(m_web, "joli://jssdkproxy?action=2");
        assertEquals("joli://jssdkproxy?action=2", shadowOf(m_web).getLastLoadedUrl());
    }

    @Test
    public void resourceInterception() throws IOException {
        // Only .js URLs get a response; the null returned for the rest must reach the view as
        // null.
        m_x5.setExtLoadResHandler(url -> url.endsWith(".js")
                ? new ResResponse("text/javascript", "utf-8", new ByteArrayInputStream("go()".getBytes())) : null);
        WebViewClient client = shadowOf(m_web).getWebViewClient();
        WebResourceResponse res = client.shouldInterceptRequest(m_web, GAME + "/a.js");
        assertEquals("text/javascript", res.getMimeType());
        assertEquals("utf-8", res.getEncoding());
        assertEquals("go()", new String(res.getData().readAllBytes()));
        assertNull(client.shouldInterceptRequest(m_web, GAME + "/a.png"));
    }

    @Test
    public void jsAlertConfirmsOnOk() {
        boolean[] confirmed = {false};
        // The receiver sets confirmed when the result is confirmed, and true from onJsAlert means
        // the client shows its own dialog.
        assertTrue(shadowOf(m_web).getWebChromeClient()
                .onJsAlert(m_web, GAME, "hello", new JsResult(r -> confirmed[0] = r.getResult())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("hello", shadowOf(dialog).getMessage());
        // The button click is dispatched through the main looper, so idling the looper lets
        // confirm run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
    }

    @Test
    public void newWindowOpensInSameView() {
        // The Message targets a main-looper handler because the result is forwarded through that
        // target.
        WebView.WebViewTransport transport = m_web.new WebViewTransport();
        Message msg = Message.obtain(new Handler(Looper.getMainLooper()));
        msg.obj = transport;
        // Returning true claims the window; after the looper runs, the transport holds the same
        // view, so new windows open in place.
        assertTrue(shadowOf(m_web).getWebChromeClient().onCreateWindow(m_web, false, true, msg));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(m_web, transport.getWebView());
    }

    @Test
    public void backGoesBackThenCloses() {
        // Two history entries let one back step succeed and then leave none.
        shadowOf(m_web).pushEntryToHistory(GAME);
        shadowOf(m_web).pushEntryToHistory(GAME + "/b");
        m_activity.onBackPressed();
        assertFalse(m_activity.isFinishing());
        assertFalse(m_web.canGoBack());
        // With no history left, tryGoBack fails and the default back handling finishes the
        // activity.
        m_activity.onBackPressed();
        assertTrue(m_activity.isFinishing());
    }

    @Test
    public void closeRemovesAndDestroysView() {
        // Teardown through onDestroy must detach the view and destroy the inner WebView.
        m_controller.pause().stop().destroy();
        assertNull(m_x5.getParent());
        assertTrue(shadowOf(m_web).wasDestroyCalled());
    }

    @Test
    public void weChatEntryClosesOnCallback() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().isFinishing());
    }
}
