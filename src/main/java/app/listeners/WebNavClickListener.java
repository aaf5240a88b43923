/*
 * Click handler for WebActivity and InfoActivity buttons: for a WebActivity, kind 0 goes back if
 * the web view has history and kind 1 reloads; the InfoActivity constructor fixes kind 2, which
 * finishes that screen.
 */
package app.listeners;

import android.view.View;

import com.yurii.sharkpoker.fortunegate.ui.InfoActivity;
import com.yurii.sharkpoker.fortunegate.ui.WebActivity;

public final class WebNavClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0: {
                var mainWeb = ((WebActivity) target);
                if (mainWeb.webView.canGoBack()) {
                    mainWeb.webView.goBack();
                    return;
                }
                return;
            }
            case 1: {
                ((WebActivity) target).webView.reload();
                return;
            }
            default: {
                InfoActivity info = (InfoActivity) target;
                info.finish();

            }
        }
    }

    public WebNavClickListener(InfoActivity activity) {
        super();
        kind = 2;
        target = activity;
    }

    /**
     * Only kinds 0 and 1 fit here, since any other value reaches the InfoActivity cast in onClick.
     */
    public WebNavClickListener(WebActivity activity, int kind) {
        super();
        this.kind = kind;
        target = activity;
    }
}
