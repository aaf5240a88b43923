package com.yurii.sharkpoker.fortunegate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yurii.sharkpoker.acecp.fortunegate.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.cards.CardClickListener;
import app.model.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Counts face-up cards, since state is 1 face up and 0 face down.
     */
    private static int faceUp(List<Card> cards) {
        int up = 0;
        for (Card card : cards) {
            up += card.state;
        }
        return up;
    }

    @Test
    public void firstPickAfterReadyFlipsTwoCardsAndOpensTheResult() {
        GameActivity game = Robolectric.setupActivity(GameActivity.class);
        RecyclerView player = game.findViewById(R.id.player);
        // Twelve cards split in half.
        assertEquals(6, game.playerAdapter.getItemCount());
        assertEquals(6, game.computerAdapter.getItemCount());
        // The pick is of suit 1 and every computer card of suit 0, so it loses whichever is turned.
        game.playerAdapter.getItem(0).suit = 1;
        for (Card card : game.computerAdapter.items) {
            card.suit = 0;
        }

        // Before Ready, a click turns nothing over.
        player.getChildAt(0).performClick();
        assertEquals(0, faceUp(game.playerAdapter.items));

        game.findViewById(R.id.ready).performClick();
        // Ready shows the tip.
        assertEquals(View.VISIBLE, game.findViewById(R.id.tip).getVisibility());
        player.getChildAt(0).performClick();
        // The second click is ignored: only the first pick counts.
        player.getChildAt(1).performClick();
        assertEquals(1, game.playerAdapter.getItem(0).state);
        assertEquals(1, faceUp(game.playerAdapter.items));
        // One computer card is turned to answer the pick.
        assertEquals(1, faceUp(game.computerAdapter.items));

        // The result opens exactly 1000 ms after the pick: none at 999 ms, one at 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(game).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(LoseActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickIsJudgedBySuitThenRank() {
        GameActivity game = Robolectric.setupActivity(GameActivity.class);
        // Skips Ready by setting the flag directly.
        game.gameStarted = true;
        // player suit, rank, computer suit, rank, whether the player wins
        int[][] cases = {
                {1, 2, 1, 1, 1}, {1, 1, 1, 2, 0}, {1, 1, 1, 1, 0},
                {0, 0, 2, 2, 1}, {2, 2, 0, 0, 0},
                {2, 1, 3, 1, 1}, {2, 1, 1, 1, 0}, {2, 2, 1, 1, 1}, {2, 0, 3, 1, 0},
        };
        // As these cases pin it: suit 0 beats any other suit whatever the ranks; otherwise the
        // higher rank wins, equal ranks go to the lower suit number, and an exact tie loses.
        for (int[] c : cases) {
            // Reset so each case gets a fresh first pick.
            game.cardPicked = false;
            game.playerAdapter.getItem(0).suit = c[0];
            game.playerAdapter.getItem(0).rank = c[1];
            // Every computer card is the same, so the one turned at random is known.
            for (Card theirs : game.computerAdapter.items) {
                theirs.suit = c[2];
                theirs.rank = c[3];
            }
            // Passes no view; the test relies on the listener not reading it.
            new CardClickListener(game.playerAdapter, 0).onClick(null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            // Each call takes its intent off the queue, so every case reads its own.
            Intent result = shadowOf(game).getNextStartedActivity();
            assertEquals(Arrays.toString(c), (c[4] == 1 ? WinActivity.class : LoseActivity.class).getName(),
                    result.getComponent().getClassName());
        }
    }
}
