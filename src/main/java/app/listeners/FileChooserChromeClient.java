/*
 * WebChromeClient for WebActivity that logs page console messages and answers page file inputs
 * with a system content picker. The WebView's callback is stored on the activity, then the picker
 * is launched through the activity's fileChooserLauncher. Whatever handles the picker result can
 * answer through activity.filePathCallback.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.yurii.sharkpoker.fortunegate.ui.WebActivity;

public class FileChooserChromeClient extends WebChromeClient {
    public final WebActivity activity;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        // Logged at verbose level, with the package name as tag, giving the console line number
        // and message.
        Log.v(activity.getPackageName(), "onConsoleMessage>>>" + cm.lineNumber() + "," + cm.message());
        return super.onConsoleMessage(cm);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Stored before launching, so the callback is already in place when the picker result
        // arrives.
        activity.filePathCallback = filePathCallback;
        Log.v(activity.getPackageName(), "filePathCallback>>>>>>=" + filePathCallback);
        try {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Any openable file type may be picked; the accept types in fileChooserParams are not
            // consulted.
            i.setType("*/*");
            activity.fileChooserLauncher.launch(i, null);

        } catch (Exception e) {
            e.printStackTrace();
            // Launching threw: the request is cancelled, so WebView may show a chooser again.
            filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }
        // True tells WebView the chooser is handled here: the picker result or the cancel above
        // answers the callback.
        return true;
    }

    public FileChooserChromeClient(WebActivity activity) {
        super();
        this.activity = activity;
    }
}
