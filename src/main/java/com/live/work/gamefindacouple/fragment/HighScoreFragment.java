/*
 * High-score screen. It reads two JSON arrays stored as strings under "levels1" and "levels2" in
 * the preferences, each defaulting to an empty array, and hands both to HighScoreAdapter for an
 * expandable list whose first group starts expanded. When both arrays are empty, a placeholder
 * text is shown in place of the list.
 */
package com.live.work.gamefindacouple.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.adapters.HighScoreAdapter;
import com.live.work.gamefindacouple.b.AppContext;

import org.json.JSONArray;
import org.json.JSONException;

public class HighScoreFragment extends BaseFragment {
    @Override
    protected int getBackgroundResource() {
        return R.drawable.bg2_2;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_high_score, null);
        TextView emptyView = (TextView) view.findViewById(R.id.tvEmpty);
        ExpandableListView listView = (ExpandableListView) view.findViewById(R.id.elistView);
        JSONArray levels1 = null;
        JSONArray levels2 = null;
        try {
            levels1 = new JSONArray(AppContext.preferences.getString("levels1", "[]"));
            levels2 = new JSONArray(AppContext.preferences.getString("levels2", "[]"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Visibility is decided from the raw arrays before the adapter is attached, and the
        // adapter is set in both cases.
        if (levels1.length() == 0 && levels2.length() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        HighScoreAdapter adapter = new HighScoreAdapter(getActivity(), levels1, levels2);
        listView.setAdapter(adapter);
        listView.expandGroup(0);
        return view;
    }
}
