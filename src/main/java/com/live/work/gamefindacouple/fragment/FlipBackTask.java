/*
 * Settles a two-card turn in the pair game. It is posted to the grid after a second card is tapped
 * and runs on the UI thread. There it sleeps 350 ms, compares the held first card with the second
 * through checkPair, and then clears the selection.
 */
package com.live.work.gamefindacouple.fragment;

import com.live.work.gamefindacouple.model.Card;

class FlipBackTask implements Runnable {
    final PairItemClickListener listener;
    final Card secondCard;

    FlipBackTask(PairItemClickListener listener, Card secondCard) {
        this.listener = listener;
        this.secondCard = secondCard;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        listener.game.checkPair(listener.game.selectedCard, secondCard, listener.game.cards);
        // Cleared after checkPair so that the next tap starts a new turn.
        listener.game.selectedCard = null;
    }
}
