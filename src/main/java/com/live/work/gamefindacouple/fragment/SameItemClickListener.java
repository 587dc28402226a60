/*
 * Handles taps in the same-subject mode. Each tap toggles a card open or closed and moves the
 * fragment's matchedCount up or down to match, so the count equals the number of cards currently
 * open. When that count reaches targetCount, checkSelection judges the open cards.
 */
package com.live.work.gamefindacouple.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.live.work.gamefindacouple.FragmentEnvironment;
import com.live.work.gamefindacouple.adapters.GameCardSelectAdapter;
import com.live.work.gamefindacouple.model.Card;

import java.util.ArrayList;

class SameItemClickListener implements AdapterView.OnItemClickListener {
    final SameSubjectGameFragment fragment;
    final GameCardSelectAdapter adapter;
    final int targetCount;
    final ArrayList cards;

    SameItemClickListener(SameSubjectGameFragment fragment, GameCardSelectAdapter adapter, int targetCount, ArrayList cards) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.targetCount = targetCount;
        this.cards = cards;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((FragmentEnvironment) fragment.getActivity()).playClickSound();
        Card selectedCard = (Card) fragment.gridView.getAdapter().getItem(position);
        boolean flip = !selectedCard.isOpened();
        selectedCard.setOpened(flip);
        adapter.notifyDataSetChanged();
        if (flip)
            fragment.matchedCount++;
        else
            fragment.matchedCount--;
        // Tested for equality after every tap. With targetCount 3, opening three cards triggers
        // the check, while opening two and then closing one leaves the count at 1.
        if (fragment.matchedCount == targetCount) {
            fragment.checkSelection(cards);
        }
    }
}
