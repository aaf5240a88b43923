/*
 * Confirm-button handler for the download prompt: it closes the dialog, then hands the page's URL
 * to the system DownloadManager, saving into the public Downloads folder.
 */
package app.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.yurii.sharkpoker.fortunegate.ui.WebActivity;

public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final WebActivity activity;
    public final String url;

    public DownloadConfirmListener(WebActivity activity, String url) {
        super();
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final WebActivity act = this.activity;
        final String link = this.url;
        dialog.dismiss();

        try {
            final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link));
            // The file name is everything from the last slash on, slash included; for example, a
            // link ending in /files/report.pdf gives /report.pdf. A link with no slash gives index
            // -1, substring throws, and the catch below takes it.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, link.substring(link.lastIndexOf("/")));
            ((DownloadManager) act.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }
}
