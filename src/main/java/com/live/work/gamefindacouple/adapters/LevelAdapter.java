/*
 * Backs the level grid with LevelItem objects, one recycled TextView per position whose text and
 * colour are reset on every call.
 */
package com.live.work.gamefindacouple.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.model.LevelItem;

import java.util.ArrayList;

/**
 * A numbered cell per level; open and locked levels differ in colour.
 */
public class LevelAdapter extends BaseAdapter {
    final Context context;
    /**
     * Held by reference, so changes to the list show up the next time cells are bound.
     */
    final ArrayList<LevelItem> levels;

    public LevelAdapter(Context context, ArrayList<LevelItem> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public int getCount() {
        return levels.size();
    }

    @Override
    public Object getItem(int position) {
        return levels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_level, parent, false);
        }
        // The label comes from the position, not from the item: position 0 shows 1.
        view.setText(String.valueOf(position + 1));
        // Only isUnlocked decides the colour, and both branches set one, so a recycled cell never
        // keeps the previous level's colour.
        view.setBackgroundResource(levels.get(position).isUnlocked() ? R.color.level_open : R.color.level_locked);
        return view;
    }
}
