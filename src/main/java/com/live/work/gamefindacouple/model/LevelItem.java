/*
 * Holds whether one level in the levels grid can be opened.
 */
package com.live.work.gamefindacouple.model;

public class LevelItem {

    boolean unlocked;

    public LevelItem(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public boolean isUnlocked() {
        return unlocked;
    }
}
