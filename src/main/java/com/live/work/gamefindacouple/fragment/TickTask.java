/*
 * One timer tick on the UI thread: it shows timeLeft, then decrements it, so the first tick
 * repeats the full limit.
 */
package com.live.work.gamefindacouple.fragment;

class TickTask implements Runnable {
    final CountdownTask countdown;

    TickTask(CountdownTask countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        countdown.game.updateTimer(countdown.game.timeLeft);
        countdown.game.timeLeft--;
    }
}
