/*
 * Click handler for LoseActivity buttons, where the kind given at construction picks the action:
 * kind 1 opens InfoActivity, with the activity's context field as the Intent's context, and kind 0
 * or any other value finishes the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.yurii.sharkpoker.fortunegate.ui.InfoActivity;
import com.yurii.sharkpoker.fortunegate.ui.LoseActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final LoseActivity activity;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity.context, InfoActivity.class));
                return;

            }
            default: {
                activity.finish();

            }
        }
    }

    public ActionClickListener(LoseActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
