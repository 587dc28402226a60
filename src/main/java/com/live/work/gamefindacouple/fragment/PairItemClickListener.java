/*
 * Handles a tap in the pairs grid. Matched cards ignore taps, and any other card toggles its open
 * state. Tapping the held card again releases it, a first card becomes the held card, and a
 * second, different card posts a FlipBackTask to the grid, which compares the two cards and clears
 * the hold.
 */
package com.live.work.gamefindacouple.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.live.work.gamefindacouple.FragmentEnvironment;
import com.live.work.gamefindacouple.model.Card;

class PairItemClickListener implements AdapterView.OnItemClickListener {
    final PairGameFragment game;

    PairItemClickListener(PairGameFragment game) {
        this.game = game;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((FragmentEnvironment) game.getActivity()).playClickSound();
        Card tappedCard = (Card) game.gridView.getAdapter().getItem(position);

        if (!tappedCard.isMatched()) {
            tappedCard.setOpened(!tappedCard.isOpened());
            game.cardAdapter.notifyDataSetChanged();

            if (game.selectedCard == tappedCard) {
                game.selectedCard = null;
            } else {
                if (game.selectedCard == null) {
                    game.selectedCard = tappedCard;
                } else {
                    game.gridView.post(new FlipBackTask(this, tappedCard));
                }
            }
        }
    }
}
