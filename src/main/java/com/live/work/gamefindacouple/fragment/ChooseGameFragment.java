/*
 * Game-type menu screen drawn over the bg_5 background. Each of three tappable frames maps to a
 * game type code (1, 2 or 3), which is sent to LevelsFragment under the "type_game" key.
 */
package com.live.work.gamefindacouple.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.b.AppContext;

public class ChooseGameFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These codes travel under "type_game", and GameFragment reads that key back from its
     * arguments as typeGame, so the numbers are shared with those readers.
     */
    public final int typeSameSubject = 1;
    public final int typePair = 2;
    public final int typeOdd = 3;

    @Override
    protected int getBackgroundResource() {
        return R.drawable.bg_5;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.chose_game_fragment, container, false);
        FrameLayout ll1 = (FrameLayout) view.findViewById(R.id.ll1);
        FrameLayout ll2 = (FrameLayout) view.findViewById(R.id.ll2);
        FrameLayout ll3 = (FrameLayout) view.findViewById(R.id.ll3);
        // All three frames share this fragment as their listener, and onClick tells them apart by
        // view id.
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // A click from any other id leaves the bundle without "type_game", yet LevelsFragment is
        // still shown.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll1:
                bundle.putInt("type_game", typeSameSubject);
                break;
            case R.id.ll2:
                bundle.putInt("type_game", typePair);
                break;
            case R.id.ll3:
                bundle.putInt("type_game", typeOdd);
                break;
        }
        AppContext.showFragment(getActivity(), LevelsFragment.class, bundle, true, null);
    }
}
