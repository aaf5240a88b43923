/*
 * Key handler for WebActivity that turns a back-key press into in-page back navigation whenever
 * the web view has history.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.yurii.sharkpoker.fortunegate.ui.WebActivity;

public final class KeyBackListener implements View.OnKeyListener {
    public final WebActivity activity;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // back key pressed: navigate back inside the web view when possible
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && activity.webView.canGoBack()) {
            activity.webView.goBack();
            return true;
        }
        // Returning false, for key-up, for other keys, or for back with no history, leaves the
        // event to default handling.
        return false;
    }

    public KeyBackListener(WebActivity activity) {
        super();
        this.activity = activity;
    }
}
