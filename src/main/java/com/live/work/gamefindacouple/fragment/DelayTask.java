/*
 * Runs the pair game's preview wait off the UI thread. doInBackground sleeps for the given number
 * of milliseconds. onPostExecute then runs on the UI thread, closes every card in the game's list
 * and refreshes the adapter.
 */
package com.live.work.gamefindacouple.fragment;

import android.app.Activity;
import android.os.AsyncTask;

import com.live.work.gamefindacouple.model.Card;

import java.util.ArrayList;

class DelayTask extends AsyncTask {
    final PairGameFragment game;
    long delay;
    Activity activity;

    DelayTask(PairGameFragment game, Activity activity, long delay) {
        this.game = game;
        this.activity = activity;
        this.delay = delay;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            // An interruption only prints the stack trace and ends the wait early; the cards are
            // still closed afterwards.
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    // After the preview delay, turn all cards face down
    @Override
    protected void onPostExecute(Object o) {
        for (Card card : (ArrayList<Card>) game.cards) {
            card.setOpened(false);
        }
        // The grid redraws its cells only after this notification.
        game.cardAdapter.notifyDataSetChanged();
    }
}
