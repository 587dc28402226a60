/*
 * Ends an odd-one-out round on the first tap. The tapped card's isFlipped() flag decides between
 * win and loss. The dialog text is the tip string followed by the level's hint resource, and the
 * time used is the level limit (element 1) minus timeLeft.
 */
package com.live.work.gamefindacouple.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.live.work.gamefindacouple.FragmentEnvironment;
import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.model.Card;

class OddItemClickListener implements AdapterView.OnItemClickListener {
    final OddGameFragment fragment;

    OddItemClickListener(OddGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((FragmentEnvironment) fragment.getActivity()).playClickSound();
        Card selectedCard = (Card) fragment.gridView.getAdapter().getItem(position);
        fragment.showResultDialog(selectedCard.isFlipped(), fragment.activity.getString(R.string.tip) + " " + fragment.getString((int) fragment.levelData.get(2)), (int) fragment.levelData.get(1) - fragment.timeLeft);
    }
}
