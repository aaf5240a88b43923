package com.yurii.sharkpoker.fortunegate.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yurii.sharkpoker.acecp.fortunegate.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callbacks.GameCallback;
import app.cards.CardAdapter;
import app.listeners.ReadyTipClickListener;
import app.model.Card;

/**
 * The card game: each side gets half of a shuffled deck of four suits by three ranks, face down.
 * After Ready, the player's first pick is compared with a random computer card.
 */
public class GameActivity extends AppCompatActivity {
    /**
     * Set by Ready; until then a card click turns nothing over.
     */
    public boolean gameStarted;
    /**
     * True after the first pick, so later clicks turn no more cards.
     */
    public boolean cardPicked;
    public CardAdapter playerAdapter;
    public CardAdapter computerAdapter;
    /**
     * Main-thread handler; the tests see the result screen open 1000 ms after a pick.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        findViewById(R.id.ready).setOnClickListener(new ReadyTipClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new ReadyTipClickListener(this, 1));

        List<Card> deck = new ArrayList<>();
        // Four suits by three ranks give 12 cards, so each side gets 6.
        for (int suit = 0; suit < 4; suit++) {
            for (int rank = 0; rank < 3; rank++) {
                deck.add(new Card(suit, rank));
            }
        }
        Collections.shuffle(deck);
        // Both lists are views of the one deck: adding or removing through either breaks the
        // other.
        int half = deck.size() / 2;
        playerAdapter = new CardAdapter(this);
        playerAdapter.callback = new GameCallback(this);
        playerAdapter.items = deck.subList(0, half);
        computerAdapter = new CardAdapter(this);
        computerAdapter.items = deck.subList(half, deck.size());
        ((RecyclerView) findViewById(R.id.player)).setAdapter(playerAdapter);
        ((RecyclerView) findViewById(R.id.computer)).setAdapter(computerAdapter);
    }
}
