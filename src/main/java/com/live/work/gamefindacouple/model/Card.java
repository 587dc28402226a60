/*
 * Holds one game card's index and its matched, opened and flipped flags; flipped is set only
 * through a constructor, while opened and matched have setters.
 */
package com.live.work.gamefindacouple.model;

public class Card {

    int index;
    boolean matched, opened, flipped;
    String errorMessage = "Ответ не верный";

    public Card(int index) {
        this.index = index;
    }

    /**
     * Overloads differ by parameter order: a leading boolean sets flipped, a trailing boolean sets
     * opened.
     */
    public Card(boolean flipped, int index) {
        this.flipped = flipped;
        this.index = index;
    }

    public Card(int index, boolean opened) {
        this.index = index;
        this.opened = opened;
    }

    public int getIndex() {
        return index;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isMatched() {
        return matched;
    }
}
