/*
 * Backs a card grid with a raw list of Card objects, one recycled ImageView per position; a
 * subclass changes only bind, which maps a card to its picture and frame.
 */
package com.live.work.gamefindacouple.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.model.Card;

import java.util.ArrayList;

/**
 * Cards for the picking games: every card shows its picture, and an opened card is framed.
 */
public class GameCardSelectAdapter extends BaseAdapter {
    final Context context;
    /**
     * Raw list; each element must be a Card, since getView casts it.
     */
    final ArrayList cards;

    public GameCardSelectAdapter(Context context, ArrayList cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is rebound every time, and bind sets both picture and frame, so nothing
        // from its previous position is left.
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        }
        bind(view, (Card) cards.get(position));
        return view;
    }

    void bind(ImageView view, Card card) {
        // getIndex is used directly as a drawable resource id.
        view.setImageResource(card.getIndex());
        view.setBackgroundResource(card.isOpened() ? R.color.card_picked : R.color.card_frame);
    }
}
