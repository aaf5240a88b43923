/*
 * WebView download hook for WebActivity: each download asks the user first, where Confirm hands
 * the URL to DownloadConfirmListener and Cancel uses DismissListener.INSTANCE.
 */
package app.listeners;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import com.yurii.sharkpoker.fortunegate.ui.WebActivity;

public final class DownloadStartListener implements DownloadListener {
    public final WebActivity activity;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Only the URL is passed on; user agent, content disposition, MIME type and length are not
        // used.
        builder.setTitle("Download this file?").setPositiveButton("Confirm", new DownloadConfirmListener(activity, url)).setNegativeButton("Cancel", DismissListener.INSTANCE).show();
    }

    public DownloadStartListener(WebActivity activity) {
        super();
        this.activity = activity;
    }
}
