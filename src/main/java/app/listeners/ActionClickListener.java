package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yurii.sharkpoker.fortunegate.ui.InfoActivity;
import com.yurii.sharkpoker.fortunegate.ui.LoseActivity;

/**
 * Click handler for LoseActivity buttons. Kind 1 opens InfoActivity, while kind 0 and any unknown
 * kind close the activity.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final LoseActivity activity;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                Activity act = activity;
                act.finish();
                return;
            }
            case 1: {
                LoseActivity act = activity;
                // Uses the activity's context field, so it must be set before a click.
                act.startActivity(new Intent(act.context, InfoActivity.class));
                return;

            }
            default: {
                Activity act = activity;
                act.finish();

            }
        }
    }

    public ActionClickListener(LoseActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
