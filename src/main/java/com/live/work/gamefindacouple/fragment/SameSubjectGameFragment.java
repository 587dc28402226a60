/*
 * Same-subject mode. Level element 0 is the card list, element 1 how many cards must be picked,
 * and element 2 the time limit in seconds. setupGame builds the title from that count, binds the
 * cards and passes the count and the list to SameItemClickListener. Once enough cards are open,
 * checkSelection ends the round with either a win or a loss.
 */
package com.live.work.gamefindacouple.fragment;

import android.os.Bundle;

import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.adapters.GameCardSelectAdapter;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.model.Card;

import java.util.ArrayList;
import java.util.Iterator;

public class SameSubjectGameFragment extends GameFragment {

    @Override
    public void setupGame() {
        ArrayList list = (ArrayList) levelData.get(0);
        if (list.size() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type_game", typeGame);
            AppContext.showFragment(getActivity(), LevelsFragment.class, bundle, true, null, true);
        }
        int selectCount = (int) levelData.get(1); // количество изображений для выбора
        timeLeft = (int) levelData.get(2);
        updateTimer(timeLeft);
        titleText.setText(activity.getString(R.string.find_) + " " + selectCount + " " + activity.getString(R.string.the_same_subject));
        matchedCount = 0;
        final GameCardSelectAdapter cardAdapter = new GameCardSelectAdapter(getActivity(), list);
        gridView.setAdapter(cardAdapter);
        configureGrid(list.size());
        gridView.setOnItemClickListener(
                new SameItemClickListener(this, cardAdapter, selectCount, list)
        );
    }

    /**
     * Clears running first so the countdown stops whatever the outcome. It then collects the open
     * cards and compares every pair of them by index; the first differing index sets exit, the
     * inner break ends that loop, and the outer loop condition then stops. Example: open indices
     * 4, 4, 4 win, with time used equal to the limit minus timeLeft, while 4, 4, 7 lose.
     */
    public void checkSelection(ArrayList cards) {
        running = false;
        ArrayList list = new ArrayList();
        for (Iterator i = cards.iterator(); i.hasNext(); ) {
            Card card = (Card) i.next();
            if (card.isOpened())
                list.add(card);
        }
        // список включает в себя только Card.isOpened()
        boolean exit = false;
        for (Iterator i = list.iterator(); i.hasNext() && !exit; ) {
            // весь список анализируем
            Card one = (Card) i.next();
            for (Iterator j = list.iterator(); j.hasNext(); ) {
                // надо с каким начали искать (isOpened) точно найти совпадение
                Card other = (Card) j.next();
                if (one.getIndex() != other.getIndex()) {
                    // если не совпадает, завершаем цикл
                    exit = true;
                    break;
                }
            }
        }
        if (exit)
            showResult(false, "Не совпадает");
        else
            showResultDialog(true, null, (int) levelData.get(2) - timeLeft);
    }
}
