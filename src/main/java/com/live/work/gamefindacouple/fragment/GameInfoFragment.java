/*
 * Builds one page of game instructions, choosing a title and body text by the position stored in
 * its arguments.
 */
package com.live.work.gamefindacouple.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.levels.FontCache;
import com.live.work.gamefindacouple.levels.FontType;

public class GameInfoFragment extends Fragment {


    /**
     * Create through this factory so onCreateView finds the "position" argument; a fragment built
     * without arguments gets null from getArguments() and view creation fails.
     */
    public static GameInfoFragment newInstance(int position) {
        GameInfoFragment fragment = new GameInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int numPosition =  getArguments().getInt("position");
        View view = inflater.inflate(R.layout.fragment_how_to_pay, null);
        TextView tvText = (TextView)view.findViewById(R.id.textView);
        TextView tvName = (TextView)view.findViewById(R.id.tvNameGame);
        // Typefaces come from FontCache, which loads every font once and reuses it for later
        // calls.
        tvText.setTypeface(FontCache.getTypeface(getActivity(), FontType.robotoCondensedLight));
        tvName.setTypeface(FontCache.getTypeface(getActivity(), FontType.robotoBold));
        // Only positions 0 and 1 set text; any other position leaves the layout's own text in
        // place.
        if(numPosition == 0){
            tvText.setText(R.string.game1);
            tvName.setText(R.string.game1_name);
        } else if (numPosition == 1){
            tvText.setText(R.string.game2);
            tvName.setText(R.string.game2_name);
        }


        return view;
    }
}
