package app.callbacks;

import com.yurii.sharkpoker.fortunegate.ui.GameActivity;

import app.cards.ItemAdapter;

/**
 * Joins the player's adapter to the game, so card clicks reach it.
 */
public class GameCallback implements ItemAdapter.Callback {
    /**
     * One callback per game screen; it holds nothing but that screen.
     */
    public final GameActivity activity;

    public GameCallback(GameActivity activity) {
        this.activity = activity;
    }
}
