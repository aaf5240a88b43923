/*
 * Click handler for WinActivity buttons: kind 1 shares a plain-text link to the app's store
 * listing, built from the package name, through a chooser titled with the share string. Kind 0 or
 * any other value finishes the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.yurii.sharkpoker.acecp.fortunegate.R;
import com.yurii.sharkpoker.fortunegate.ui.WinActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final WinActivity activity;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                activity.finish();
                return;
            }

            case 1: {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // createChooser shows the app picker each time rather than reusing a default
                // handler.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
                return;
            }

            default: {
                activity.finish();

            }
        }
    }

    public ShareClickListener(WinActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
