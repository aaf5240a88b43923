package com.yurii.sharkpoker.fortunegate.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.yurii.sharkpoker.acecp.fortunegate.R;

import app.listeners.DownloadStartListener;
import app.listeners.FileChooserChromeClient;
import app.listeners.KeyBackListener;
import app.listeners.WebNavClickListener;

/**
 * Shows the URL that the config reply gave.
 */
public class WebActivity extends AppCompatActivity {
    public WebView webView;

    /**
     * Cleared after each answer, so a page's callback is answered at most once. The launcher below
     * is registered as a field, before the activity starts, as the API requires.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Opens the file picker and hands the picked file to the page; a cancel hands it null.
     */
    public ActivityResultLauncher<Intent> fileChooserLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                // With no chooser pending, the result is dropped.
                if (filePathCallback != null) {
                    // A result with no data, or no URI in it, also gives null.
                    filePathCallback.onReceiveValue(result.getResultCode() == RESULT_OK && data != null && data.getData() != null
                            ? new Uri[] {data.getData()} : null);
                    filePathCallback = null;
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view rather than handing them to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new FileChooserChromeClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.setOnKeyListener(new KeyBackListener(this));
        // Kind 0 goes back when the page can; kind 1 reloads.
        findViewById(R.id.back).setOnClickListener(new WebNavClickListener(this, 0));
        findViewById(R.id.reload).setOnClickListener(new WebNavClickListener(this, 1));
        // ConfigResponseCallback stored it: the file and the key are both the package name.
        webView.loadUrl(getSharedPreferences(getPackageName(), MODE_PRIVATE).getString(getPackageName(), ""));
    }
}
