/*
 * Handles a tap on one of the player's cards. On the first tap after the game starts, it reveals
 * that card and a randomly chosen computer card, compares the two, and posts a runnable that
 * receives the result. The activity flags gameStarted and cardPicked control the flow, and once
 * cardPicked is set, later taps do nothing.
 */
package app.cards;

import android.view.View;

import com.yurii.sharkpoker.fortunegate.ui.GameActivity;

import java.util.Random;

import app.callbacks.GameCallback;
import app.listeners.LaunchActivityRunnable;
import app.model.Card;

public final class CardClickListener implements View.OnClickListener {
    public final CardAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        ItemAdapter.Callback callback = adapter.callback;
        if (callback != null) {
            // The callback must be a GameCallback, because any other implementation makes this
            // cast throw ClassCastException.
            GameActivity activity = ((GameCallback) callback).activity;
            if (activity.gameStarted && !activity.cardPicked) {
                // The flag is set before any other work, so further taps on any card are ignored.
                activity.cardPicked = true;

                // Открыть выбранную карту.
                activity.playerAdapter.getItem(position).state = 1;
                activity.playerAdapter.notifyItemChanged(position);

                // With no computer cards, the player's card is still revealed, but no result is
                // posted.
                if (activity.computerAdapter.getItemCount() > 0) {
                    int computerPos = new Random().nextInt(activity.playerAdapter.getItemCount()); // Генерация случайной позиции для карты компьютера.
                    activity.computerAdapter.getItem(computerPos).state = 1;
                    activity.computerAdapter.notifyItemChanged(computerPos);

                    Card computerCard = activity.computerAdapter.getItem(computerPos);
                    Card clickedCard = activity.playerAdapter.getItem(position);

                    boolean isPlayerWin;
                    // For the same suit, the higher rank wins and a tie loses; otherwise a
                    // computer card of suit 0 always wins, and then a player card of suit 0 always
                    // wins.
                    if (clickedCard.suit == computerCard.suit)
                        isPlayerWin = clickedCard.rank > computerCard.rank;
                    else if (computerCard.suit == 0)
                        isPlayerWin = false;
                    else if (clickedCard.suit == 0)
                        isPlayerWin = true;
                    else {
                        // For two different non-zero suits, a tie goes to the player only when the
                        // computer's suit number is higher, e.g. player suit 3 rank 5 against
                        // computer suit 1 rank 5 loses.
                        if ((computerCard.suit < clickedCard.suit)) {
                            isPlayerWin = clickedCard.rank > computerCard.rank;
                        } else
                            isPlayerWin = clickedCard.rank >= computerCard.rank;
                    }
                    activity.handler.postDelayed(new LaunchActivityRunnable(activity, isPlayerWin), 1000);
                }
            }
        }
    }

    public CardClickListener(CardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
