package com.yurii.sharkpoker.fortunegate.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;

import com.yurii.sharkpoker.acecp.fortunegate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String URL = "https://example.org/";

    private WebActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before setup, since onCreate loads it.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString(app.getPackageName(), URL).apply();
        return Robolectric.setupActivity(WebActivity.class);
    }

    @Test
    public void loadsTheStoredUrlAndGoesBackOrReloads() {
        WebActivity web = start();
        ShadowWebView view = shadowOf(web.webView);
        assertEquals(URL, view.getLastLoadedUrl());
        web.findViewById(R.id.back).performClick();
        // Nothing to go back to, so back does nothing.
        assertEquals(0, view.getGoBackInvocations());

        view.setCanGoBack(true);
        web.findViewById(R.id.back).performClick();
        assertEquals(1, view.getGoBackInvocations());
        // The host's WebView does not hand keys to its OnKeyListener, so the test does.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web.webView, "mListenerInfo"), "mOnKeyListener");
        keys.onKey(web.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key also goes back.
        assertEquals(2, view.getGoBackInvocations());
        web.findViewById(R.id.reload).performClick();
        assertEquals(1, view.getReloadInvocations());
    }

    @Test
    public void downloadIsEnqueuedOnlyWhenConfirmed() {
        WebActivity web = start();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) web.getSystemService(DownloadManager.class));
        // Negative first, then positive: only the confirmed download is enqueued.
        for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            // Empty user agent, disposition and MIME type, and a length of 1.
            shadowOf(web.webView).getDownloadListener().onDownloadStart(URL + "a/file.apk", "", "", "", 1);
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, downloads.getRequestCount());
        assertEquals(Uri.parse(URL + "a/file.apk"), shadowOf(downloads.getRequest(0)).getUri());
    }

    @Test
    public void fileChooserHandsThePickedFileOrNullToThePage() {
        WebActivity web = start();
        WebChromeClient client = shadowOf(web.webView).getWebChromeClient();
        // A one-cell array lets the lambda store what the page received.
        Uri[][] received = new Uri[1][];
        Uri picked = Uri.parse("content://files/1");

        // With no chooser params the picker still asks with GET_CONTENT.
        client.onShowFileChooser(web.webView, uris -> received[0] = uris, null);
        Intent asked = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(web).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[] {picked}, received[0]);

        // A second chooser works, since the first callback was cleared after its answer.
        client.onShowFileChooser(web.webView, uris -> received[0] = uris, null);
        // A cancel with no data hands the page null.
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(received[0]);
    }
}
