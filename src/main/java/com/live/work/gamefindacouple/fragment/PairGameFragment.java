/*
 * Memory pairs mode. Level element 0 is the card list, element 2 the time limit in seconds and
 * element 3 the preview wait in milliseconds. setupGame binds the cards to the grid, routes taps
 * to PairItemClickListener and starts a DelayTask that closes every card when the wait ends.
 * checkPair, reached through FlipBackTask, marks a matching pair as matched, closes a mismatched
 * pair, and shows the win dialog once no unmatched card is left.
 */
package com.live.work.gamefindacouple.fragment;

import android.os.Bundle;

import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.adapters.GameCardAdapter;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.model.Card;

import java.util.ArrayList;
import java.util.Iterator;

public class PairGameFragment extends GameFragment {

    /**
     * First card of the current turn, or null when none is held. PairItemClickListener sets and
     * clears it, and FlipBackTask clears it.
     */
    Card selectedCard;
    /**
     * The Card objects that DelayTask, FlipBackTask and checkPair read and change.
     */
    ArrayList cards;
    GameCardAdapter cardAdapter;

    @Override
    protected void setupGame() {
        cards = (ArrayList) levelData.get(0);
        if (cards.size() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type_game", typeGame);
            AppContext.showFragment(getActivity(), LevelsFragment.class, bundle, true, null, true);
        }
        timeLeft = (int) levelData.get(2);
        updateTimer(timeLeft);
        titleText.setText(activity.getString(R.string.find_all_the_pairs_of_images));
        matchedCount = 0;
        cardAdapter = new GameCardAdapter(
                getActivity(),
                cards
        );
        gridView.setAdapter(cardAdapter);
        configureGrid(cards.size());
        gridView.setOnItemClickListener(
                new PairItemClickListener(this)
        );
        // The cast unboxes through Long, so level element 3 must be stored as a Long; the task
        // closes every card after that many milliseconds.
        if (cards != null)
            new DelayTask(this, getActivity(), (long) levelData.get(3)).execute();

    }

    /**
     * Cards match when their indices are equal. On a match both cards are marked, and data is
     * scanned for any unmatched card; the round is won only if there is none, with time used equal
     * to element 2 minus timeLeft (for example 60 - 42 = 18 seconds). On a mismatch both cards are
     * simply closed again.
     */
    public void checkPair(Card tapped, Card other, ArrayList data) {
        boolean match = tapped.getIndex() == other.getIndex();
        if (match) {
            tapped.setMatched(true);
            other.setMatched(true);
            cardAdapter.notifyDataSetChanged();

            boolean win = true;
            for (Iterator i = data.iterator(); i.hasNext(); ) {
                if (!((Card) i.next()).isMatched()) {
                    win = false;
                    break;
                }
            }
            if (win)
                showResultDialog(true, null, (int) levelData.get(2) - timeLeft);
        } else {
            tapped.setOpened(false);
            other.setOpened(false);
            cardAdapter.notifyDataSetChanged();
        }

    }
}
