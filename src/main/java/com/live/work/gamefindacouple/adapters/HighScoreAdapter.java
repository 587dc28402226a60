/*
 * Feeds an expandable list from two JSON arrays, one per game: the group position picks the array,
 * the child position picks an object in it, and each child row shows that result's level number
 * and time.
 */
package com.live.work.gamefindacouple.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.live.work.gamefindacouple.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Two groups, games 1 and 2; each child is a saved result: its level and its time as mm:ss.
 */
public class HighScoreAdapter extends BaseExpandableListAdapter {
    final Context context;
    final JSONArray[] results;

    public HighScoreAdapter(Context context, JSONArray game1, JSONArray game2) {
        this.context = context;
        // Index 0 is game 1 and index 1 is game 2, so the group count is fixed at two.
        results = new JSONArray[]{game1, game2};
    }

    @Override
    public int getGroupCount() {
        return results.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return results[groupPosition].length();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Any group position other than 0 is named as game 2.
        return context.getString(groupPosition == 0 ? R.string.game1_name : R.string.game2_name);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // optJSONObject gives null for an entry that is not a JSON object.
        return results[groupPosition].optJSONObject(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are only positions, so they do not follow a result when the arrays change.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = (TextView) inflate(android.R.layout.simple_expandable_list_item_1, convertView, parent);
        view.setText((String) getGroup(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = inflate(android.R.layout.simple_list_item_2, convertView, parent);
        JSONObject result = (JSONObject) getChild(groupPosition, childPosition);
        // Seconds; a missing time reads as 0 and shows as 00:00. Example: 65 gives 65 / 60 = 1 and
        // 65 % 60 = 5, shown as 01:05. The saved position is zero-based, so 2 is shown as 3.
        long time = result.optLong("time");
        ((TextView) view.findViewById(android.R.id.text1)).setText(String.valueOf(result.optInt("position") + 1));
        ((TextView) view.findViewById(android.R.id.text2)).setText(String.format("%02d", time / 60) + ":" + String.format("%02d", time % 60));
        return view;
    }

    private View inflate(int layout, View convertView, ViewGroup parent) {
        // Reuses convertView as it is, without checking which layout it was inflated from.
        return convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Result rows take no clicks.
        return false;
    }
}
