/*
 * Shows a grid of levels for one game type, unlocking them from progress saved in preferences as a
 * JSON array under "levels" plus the type number. Taps are handled by LevelClickListener, which
 * reads gridView and gameType, so both must be set here before that listener is attached.
 */
package com.live.work.gamefindacouple.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.adapters.LevelAdapter;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.model.LevelItem;

import org.json.JSONArray;
import org.json.JSONException;

public class LevelsFragment extends BaseFragment {

    /**
     * Read directly by LevelClickListener, so these stay package-private.
     */
    GridView gridView;
    int gameType;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_levels, null);
        gameType = getArguments().getInt("type_game");


        gridView = (GridView)view.findViewById(R.id.gridView);

        // Starts empty so a parse failure falls back to no saved progress, leaving only the first
        // level open.
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray = new JSONArray(AppContext.preferences.getString("levels" + gameType, "[]"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayList<LevelItem> itemList = new ArrayList<>();
        int maxCount = 30;
        if(gameType == 2){
            maxCount = 19;
        } else if (gameType == 3){
            maxCount = 28;
        }
        // Every completed level plus the next one is unlocked
        for(int i = 0; i < maxCount; i++){
            // With three saved entries, indices 0 to 3 are unlocked and the rest locked; with "[]"
            // only index 0 is.
            itemList.add(new LevelItem(i <= jsonArray.length()));
        }

        LevelAdapter adapter = new LevelAdapter(getActivity(), itemList);
        gridView.setAdapter(adapter);

        applyNumColumns();

        gridView.setOnItemClickListener(new LevelClickListener(this));

        return view;
    }

    @Override
    protected int getBackgroundResource() {
        switch (gameType){
            case 1:
                return R.drawable.bg_sun;
            case 2:
                return R.drawable.bg_trees;
            case 3:
                return R.drawable.bg_5;
        }
        // Any type other than 1, 2 or 3 yields -1 instead of a drawable.
        return -1;
    }

    private void applyNumColumns() {
        gridView.setNumColumns(getResources().getInteger(R.integer.numColumns));
    }
}
