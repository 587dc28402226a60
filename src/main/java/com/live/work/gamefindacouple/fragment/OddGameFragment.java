/*
 * Odd-one-out mode. Level element 0 is the card list, element 1 the time limit in seconds, and
 * element 2 a string resource for the hint shown with the result. setupGame shows the timer and
 * title, binds the cards to a selection adapter and sizes the grid. Taps go to
 * OddItemClickListener, where a single tap ends the round.
 */
package com.live.work.gamefindacouple.fragment;

import android.os.Bundle;

import com.live.work.gamefindacouple.adapters.GameCardSelectAdapter;
import com.live.work.gamefindacouple.b.AppContext;

import java.util.ArrayList;

public class OddGameFragment extends GameFragment {

    @Override
    public void setupGame() {
        ArrayList cards = (ArrayList) levelData.get(0);
        if (cards.size() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type_game", typeGame);
            AppContext.showFragment(getActivity(), LevelsFragment.class, bundle, true, null, true);
        }
        timeLeft = (int) levelData.get(1);
        updateTimer(timeLeft);
        titleText.setText("Найдите лишнее изображение");
        matchedCount = 0;
        GameCardSelectAdapter cardAdapter = new GameCardSelectAdapter(getActivity(), cards);
        gridView.setAdapter(cardAdapter);
        configureGrid(cards.size());
        gridView.setOnItemClickListener(
                new OddItemClickListener(this)
        );
    }

}
