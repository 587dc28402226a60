package com.live.work.gamefindacouple.fragment;

import android.util.Log;

/**
 * Posts one tick per second to the UI thread. It stops when running is false, timeLeft drops
 * below zero or a newer countdown has replaced it.
 */
class CountdownTask implements Runnable {
    final GameFragment game;

    CountdownTask(GameFragment game) {
        this.game = game;
    }

    @Override
    public void run() {
        Log.i("log", "start");
        while (game.running && game.countdown == this && game.timeLeft >= 0) {
            try {
                game.activity.runOnUiThread(new TickTask(this));
                //тикаем каждую секунду
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.i("log", "finish");
    }
}
