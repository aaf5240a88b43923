/*
 * Click handler for MenuActivity buttons, where the constructor's kind picks the action: 0 closes
 * the menu, 1 toggles sound, 2 opens InfoActivity, and any other value starts GameActivity. The
 * toggle saves the new state as an int in the package-named SharedPreferences, keyed by the
 * package name. It then updates the button's activated state and the player of the bound
 * MusicService.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;

import com.yurii.sharkpoker.fortunegate.ui.GameActivity;
import com.yurii.sharkpoker.fortunegate.ui.InfoActivity;
import com.yurii.sharkpoker.fortunegate.ui.MenuActivity;

import settings.SoundSettings;

public final class MusicToggleListener implements View.OnClickListener {
    public final MenuActivity activity;
    public final int kind;

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0: {
                final MenuActivity act = this.activity;
                act.finish();
                return;
            }
            case 1: {
                SoundActivity at = this.activity;
                // Adding one modulo two flips a stored 0 to 1 and a stored 1 to 0.
                final int nextState = (SoundSettings.getSoundState(at.context) + 1) % 2;
                // With no context the new state is not saved, but the button and the player below
                // still follow it.
                if (at.context != null) {
                    try {
                        final SharedPreferences.Editor edit = at.context.getSharedPreferences(at.context.getPackageName(), Context.MODE_PRIVATE).edit();
                        edit.putInt(at.context.getPackageName(), nextState).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Activated means sound is on (state 1), so the button's look can show the current
                // setting.
                v.setActivated(nextState == 1);
                // Nothing is paused or started until the service connection has set service; state
                // 0 pauses the player and 1 starts it, each guarded against a null player.
                if (at.service != null) {
                    if (nextState == 0) {
                        try {
                            final MediaPlayer mediaPlayer = at.service.player;
                            if (mediaPlayer != null) {
                                mediaPlayer.pause();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else {
                        try {
                            final MediaPlayer mediaPlayer2 = at.service.player;
                            if (mediaPlayer2 != null) {
                                mediaPlayer2.start();
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
                return;

            }
            case 2: {
                MenuActivity act = this.activity;
                // Both screen launches use the activity's context field as the Intent's context.
                act.startActivity(new Intent(act.context, InfoActivity.class));
                return;

            }
            default: {
                MenuActivity act = this.activity;
                act.startActivity(new Intent(act.context, GameActivity.class));
                return;
            }
        }
    }

    public MusicToggleListener(MenuActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
