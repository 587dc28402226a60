package com.live.work.gamefindacouple.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.model.Card;

import java.util.ArrayList;

/**
 * Cards for the memory game: a card shows its picture while opened or matched, else its back.
 */
public class GameCardAdapter extends GameCardSelectAdapter {

    public GameCardAdapter(Context context, ArrayList cards) {
        super(context, cards);
    }

    @Override
    void bind(ImageView view, Card card) {
        view.setImageResource(card.isOpened() || card.isMatched() ? card.getIndex() : R.drawable.card_back);
        view.setBackgroundResource(R.color.card_frame);
    }
}
