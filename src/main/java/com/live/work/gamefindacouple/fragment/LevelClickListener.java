/*
 * Opens the game screen for a tapped level in LevelsFragment's grid, reading that fragment's grid
 * and game type fields directly, or shows a short message when the level is locked.
 */
package com.live.work.gamefindacouple.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.model.LevelItem;

class LevelClickListener implements AdapterView.OnItemClickListener{

    private final LevelsFragment levelsFragment;

    LevelClickListener(LevelsFragment levelsFragment) {
        this.levelsFragment = levelsFragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter's item at the tapped position carries the lock state that LevelsFragment
        // computed from saved progress.
        LevelItem levelItem = (LevelItem)levelsFragment.gridView.getAdapter().getItem(position);
        if(!levelItem.isUnlocked()){
            Toast.makeText(levelsFragment.getActivity(), levelsFragment.getActivity().getString(R.string.go_previous_levels), Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            // The grid position is passed on as the level index, together with the game type under
            // "type_game".
            bundle.putInt("position", position);
            bundle.putInt("type_game", levelsFragment.gameType);
            // Game types 1, 2 and 3 each open their own fragment; any other value does nothing on
            // an unlocked tap.
            if(levelsFragment.gameType == 1){
                AppContext.showFragment(levelsFragment.getActivity(), SameSubjectGameFragment.class, bundle, true, null);
            } else if(levelsFragment.gameType == 2) {
                AppContext.showFragment(levelsFragment.getActivity(), PairGameFragment.class, bundle, true, null);
            } else if(levelsFragment.gameType == 3) {
                AppContext.showFragment(levelsFragment.getActivity(), OddGameFragment.class, bundle, true, null);
            }
        }
    }
}
