/*
 * Builds the card set and settings for one level of one of three game modes, chosen by a numeric
 * game type and a zero-based level index. buildLevels logs the request and hands it to one of
 * three builders. Each builder fills a local list of Card objects from drawable resources in a
 * switch and adds copies where its mode needs them. It then shuffles the cards into a new list by
 * random removal and returns an untyped ArrayList: the shuffled list first, then numbers for that
 * level. Callers must read the result by position and cast each element. The builders read and
 * write no fields; every call makes fresh Card objects and a fresh Random.
 */
package com.live.work.gamefindacouple.levels;

import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.model.Card;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds no per-instance state, so one instance can serve any number of level requests. Each result
 * depends only on the arguments and the random shuffle.
 */
public class LevelBuilder {

    public static ArrayList pictureLevels = new ArrayList();
    public static ArrayList pairLevels = new ArrayList();
    public static ArrayList helpLevels = new ArrayList();

    /**
     * Returns a three-element list: the shuffled cards, the Integer 2 and the Integer time. An
     * index outside 0 to 29 hits the default branch and returns null before any shuffling. Each
     * level lists distinct pictures and then gets one extra copy of its first picture, so exactly
     * one image index appears twice and every other index once. Level 0, for example, yields four
     * cards (three pictures plus the copy) and time 45.
     */
    public ArrayList buildPictureLevels(int levelIndex) {
        ArrayList result = new ArrayList();
        ArrayList source = new ArrayList();
        // This starting value is kept only by levels 2 and 3, which never assign time; every other
        // case overwrites it.
        int time = 35;
        switch (levelIndex) {
            // Levels 0 through 3 list three pictures each, so with the copy added they produce
            // four-card boards.
            case 0:
                source.add(new Card(R.drawable.level1_1));
                source.add(new Card(R.drawable.level1_2));
                source.add(new Card(R.drawable.level1_3));
                time = 45;
                break;
            case 1:
                source.add(new Card(R.drawable.level2_1));
                source.add(new Card(R.drawable.level2_2));
                source.add(new Card(R.drawable.level2_3));
                time = 45;
                break;
            case 2:
                source.add(new Card(R.drawable.level3_1));
                source.add(new Card(R.drawable.level3_2));
                source.add(new Card(R.drawable.level3_3));
                break;
            case 3:
                source.add(new Card(R.drawable.level4_1));
                source.add(new Card(R.drawable.level4_2));
                source.add(new Card(R.drawable.level4_3));
                break;
            // From here the picture count grows in steps: five pictures for levels 4 through 13,
            // eight for 14 through 23 and eleven for 24 through 29. With the copy added, that
            // gives boards of 6, 9 and 12 cards.
            case 4:
                source.add(new Card(R.drawable.level5_1));
                source.add(new Card(R.drawable.level5_2));
                source.add(new Card(R.drawable.level5_3));
                source.add(new Card(R.drawable.level5_4));
                source.add(new Card(R.drawable.level5_5));
                // The five-picture levels start at 120 and drop by 10 every two levels, down to
                // 100 for levels 8 through 13.
                time = 120;
                break;
            case 5:
                source.add(new Card(R.drawable.level6_1));
                source.add(new Card(R.drawable.level6_2));
                source.add(new Card(R.drawable.level6_3));
                source.add(new Card(R.drawable.level6_4));
                source.add(new Card(R.drawable.level6_5));
                time = 120;
                break;
            case 6:
                source.add(new Card(R.drawable.level7_1));
                source.add(new Card(R.drawable.level7_2));
                source.add(new Card(R.drawable.level7_3));
                source.add(new Card(R.drawable.level7_4));
                source.add(new Card(R.drawable.level7_5));
                time = 110;
                break;
            case 7:
                source.add(new Card(R.drawable.level8_1));
                source.add(new Card(R.drawable.level8_2));
                source.add(new Card(R.drawable.level8_3));
                source.add(new Card(R.drawable.level8_4));
                source.add(new Card(R.drawable.level8_5));
                time = 110;
                break;
            case 8:
                source.add(new Card(R.drawable.level9_1));
                source.add(new Card(R.drawable.level9_2));
                source.add(new Card(R.drawable.level9_3));
                source.add(new Card(R.drawable.level9_4));
                source.add(new Card(R.drawable.level9_5));
                time = 100;
                break;
            case 9:
                source.add(new Card(R.drawable.level10_1));
                source.add(new Card(R.drawable.level10_2));
                source.add(new Card(R.drawable.level10_3));
                source.add(new Card(R.drawable.level10_4));
                source.add(new Card(R.drawable.level10_5));
                time = 100;
                break;
            // Levels 10 to 13 use the level31 to level34 resources; callers pass the case number,
            // not the number in the resource name.
            case 10:
                source.add(new Card(R.drawable.level31_1));
                source.add(new Card(R.drawable.level31_2));
                source.add(new Card(R.drawable.level31_3));
                source.add(new Card(R.drawable.level31_4));
                source.add(new Card(R.drawable.level31_5));
                time = 100;
                break;
            case 11:
                source.add(new Card(R.drawable.level32_1));
                source.add(new Card(R.drawable.level32_2));
                source.add(new Card(R.drawable.level32_3));
                source.add(new Card(R.drawable.level32_4));
                source.add(new Card(R.drawable.level32_5));
                time = 100;
                break;
            case 12:
                source.add(new Card(R.drawable.level33_1));
                source.add(new Card(R.drawable.level33_2));
                source.add(new Card(R.drawable.level33_3));
                source.add(new Card(R.drawable.level33_4));
                source.add(new Card(R.drawable.level33_5));
                time = 100;
                break;
            case 13:
                source.add(new Card(R.drawable.level34_1));
                source.add(new Card(R.drawable.level34_2));
                source.add(new Card(R.drawable.level34_3));
                source.add(new Card(R.drawable.level34_4));
                source.add(new Card(R.drawable.level34_5));
                time = 100;
                break;
            // Time falls across the first eight-picture levels, from 90 at levels 14 to 16, to 80
            // at 17 and 18, and 70 at level 19.
            case 14:
                source.add(new Card(R.drawable.level11_1));
                source.add(new Card(R.drawable.level11_2));
                source.add(new Card(R.drawable.level11_3));
                source.add(new Card(R.drawable.level11_4));
                source.add(new Card(R.drawable.level11_5));
                source.add(new Card(R.drawable.level11_6));
                source.add(new Card(R.drawable.level11_7));
                source.add(new Card(R.drawable.level11_8));
                time = 90;
                break;
            case 15:
                source.add(new Card(R.drawable.level12_1));
                source.add(new Card(R.drawable.level12_2));
                source.add(new Card(R.drawable.level12_3));
                source.add(new Card(R.drawable.level12_4));
                source.add(new Card(R.drawable.level12_5));
                source.add(new Card(R.drawable.level12_6));
                source.add(new Card(R.drawable.level12_7));
                source.add(new Card(R.drawable.level12_8));
                time = 90;
                break;
            case 16:
                source.add(new Card(R.drawable.level13_1));
                source.add(new Card(R.drawable.level13_2));
                source.add(new Card(R.drawable.level13_3));
                source.add(new Card(R.drawable.level13_4));
                source.add(new Card(R.drawable.level13_5));
                source.add(new Card(R.drawable.level13_6));
                source.add(new Card(R.drawable.level13_7));
                source.add(new Card(R.drawable.level13_8));
                time = 90;
                break;
            case 17:
                source.add(new Card(R.drawable.level14_1));
                source.add(new Card(R.drawable.level14_2));
                source.add(new Card(R.drawable.level14_3));
                source.add(new Card(R.drawable.level14_4));
                source.add(new Card(R.drawable.level14_5));
                source.add(new Card(R.drawable.level14_6));
                source.add(new Card(R.drawable.level14_7));
                source.add(new Card(R.drawable.level14_8));
                time = 80;
                break;
            case 18:
                source.add(new Card(R.drawable.level15_1));
                source.add(new Card(R.drawable.level15_2));
                source.add(new Card(R.drawable.level15_3));
                source.add(new Card(R.drawable.level15_4));
                source.add(new Card(R.drawable.level15_5));
                source.add(new Card(R.drawable.level15_6));
                source.add(new Card(R.drawable.level15_7));
                source.add(new Card(R.drawable.level15_8));
                time = 80;
                break;
            case 19:
                // level16_6 is added first here, so it is the picture that receives the copy
                // below, not level16_1.
                source.add(new Card(R.drawable.level16_6));
                source.add(new Card(R.drawable.level16_1));
                source.add(new Card(R.drawable.level16_2));
                source.add(new Card(R.drawable.level16_3));
                source.add(new Card(R.drawable.level16_4));
                source.add(new Card(R.drawable.level16_5));
                source.add(new Card(R.drawable.level16_7));
                source.add(new Card(R.drawable.level16_8));
                time = 70;
                break;
            case 20:
                source.add(new Card(R.drawable.level17_1));
                source.add(new Card(R.drawable.level17_2));
                source.add(new Card(R.drawable.level17_3));
                source.add(new Card(R.drawable.level17_4));
                source.add(new Card(R.drawable.level17_5));
                source.add(new Card(R.drawable.level17_6));
                source.add(new Card(R.drawable.level17_7));
                source.add(new Card(R.drawable.level17_8));
                // Time jumps to 180 for the eight-picture levels 20 to 23, higher than any earlier
                // level.
                time = 180;
                break;
            case 21:
                source.add(new Card(R.drawable.level35_1));
                source.add(new Card(R.drawable.level35_2));
                source.add(new Card(R.drawable.level35_3));
                source.add(new Card(R.drawable.level35_4));
                source.add(new Card(R.drawable.level35_5));
                source.add(new Card(R.drawable.level35_6));
                source.add(new Card(R.drawable.level35_7));
                source.add(new Card(R.drawable.level35_8));
                time = 180;
                break;
            case 22:
                source.add(new Card(R.drawable.level36_1));
                source.add(new Card(R.drawable.level36_2));
                source.add(new Card(R.drawable.level36_3));
                source.add(new Card(R.drawable.level36_4));
                source.add(new Card(R.drawable.level36_5));
                source.add(new Card(R.drawable.level36_6));
                source.add(new Card(R.drawable.level36_7));
                source.add(new Card(R.drawable.level36_8));
                time = 180;
                break;

            case 23:
                source.add(new Card(R.drawable.level37_1));
                source.add(new Card(R.drawable.level37_2));
                source.add(new Card(R.drawable.level37_3));
                source.add(new Card(R.drawable.level37_4));
                source.add(new Card(R.drawable.level37_5));
                source.add(new Card(R.drawable.level37_6));
                source.add(new Card(R.drawable.level37_7));
                source.add(new Card(R.drawable.level37_8));
                time = 180;
                break;

            // Eleven-picture levels have time 240 here, 180 for levels 25 and 26, 150 for 27, and
            // 140 for 28 and 29.
            case 24:
                source.add(new Card(R.drawable.level26_1));
                source.add(new Card(R.drawable.level26_2));
                source.add(new Card(R.drawable.level26_3));
                source.add(new Card(R.drawable.level26_4));
                source.add(new Card(R.drawable.level26_5));
                source.add(new Card(R.drawable.level26_6));
                source.add(new Card(R.drawable.level26_7));
                source.add(new Card(R.drawable.level26_8));
                source.add(new Card(R.drawable.level26_9));
                source.add(new Card(R.drawable.level26_10));
                source.add(new Card(R.drawable.level26_11));
                time = 240;
                break;

            case 25:
                source.add(new Card(R.drawable.level27_1));
                source.add(new Card(R.drawable.level27_2));
                source.add(new Card(R.drawable.level27_3));
                source.add(new Card(R.drawable.level27_4));
                source.add(new Card(R.drawable.level27_5));
                source.add(new Card(R.drawable.level27_6));
                source.add(new Card(R.drawable.level27_7));
                source.add(new Card(R.drawable.level27_8));
                source.add(new Card(R.drawable.level27_9));
                source.add(new Card(R.drawable.level27_10));
                source.add(new Card(R.drawable.level27_11));
                time = 180;
                break;

            case 26:
                source.add(new Card(R.drawable.level28_1));
                source.add(new Card(R.drawable.level28_2));
                source.add(new Card(R.drawable.level28_3));
                source.add(new Card(R.drawable.level28_4));
                source.add(new Card(R.drawable.level28_5));
                source.add(new Card(R.drawable.level28_6));
                source.add(new Card(R.drawable.level28_7));
                source.add(new Card(R.drawable.level28_8));
                source.add(new Card(R.drawable.level28_9));
                source.add(new Card(R.drawable.level28_10));
                source.add(new Card(R.drawable.level28_11));
                time = 180;
                break;

            case 27:
                source.add(new Card(R.drawable.level29_1));
                source.add(new Card(R.drawable.level29_2));
                source.add(new Card(R.drawable.level29_3));
                source.add(new Card(R.drawable.level29_4));
                source.add(new Card(R.drawable.level29_5));
                source.add(new Card(R.drawable.level29_6));
                source.add(new Card(R.drawable.level29_7));
                source.add(new Card(R.drawable.level29_8));
                source.add(new Card(R.drawable.level29_9));
                source.add(new Card(R.drawable.level29_10));
                source.add(new Card(R.drawable.level29_11));
                time = 150;
                break;

            case 28:
                source.add(new Card(R.drawable.level30_1));
                source.add(new Card(R.drawable.level30_2));
                source.add(new Card(R.drawable.level30_3));
                source.add(new Card(R.drawable.level30_4));
                source.add(new Card(R.drawable.level30_5));
                source.add(new Card(R.drawable.level30_6));
                source.add(new Card(R.drawable.level30_7));
                source.add(new Card(R.drawable.level30_8));
                source.add(new Card(R.drawable.level30_9));
                source.add(new Card(R.drawable.level30_10));
                source.add(new Card(R.drawable.level30_11));
                time = 140;
                break;

            case 29:
                source.add(new Card(R.drawable.level38_1));
                source.add(new Card(R.drawable.level38_2));
                source.add(new Card(R.drawable.level38_3));
                source.add(new Card(R.drawable.level38_4));
                source.add(new Card(R.drawable.level38_5));
                source.add(new Card(R.drawable.level38_6));
                source.add(new Card(R.drawable.level38_7));
                source.add(new Card(R.drawable.level38_8));
                source.add(new Card(R.drawable.level38_9));
                source.add(new Card(R.drawable.level38_10));
                source.add(new Card(R.drawable.level38_11));
                time = 140;
                break;


            // This returns null rather than an empty list. buildLevels passes it straight through,
            // so callers of either method must check for null before reading positions.
            default:
                return null;
        }

        // The Random is unseeded, so the card order differs from call to call and is not
        // reproducible.
        Random r = new Random();
        // Copy of the first picture forms the single matching pair
        Card firstCard = new Card(((Card) source.get(0)).getIndex());
        // The copy is appended after the originals so that it takes part in the shuffle; for level
        // 0 the list grows from 3 to 4 before shuffling.
        source.add(firstCard);
        ArrayList sourceCards = new ArrayList<Card>();
        // Each pass picks a random position in the shrinking list, moves that card into
        // sourceCards and removes it. Every card is therefore used exactly once, and each ordering
        // is equally likely. The loop ends once source is empty, so source holds nothing
        // afterwards.
        while (source.size() != 0) {
            // nextInt(size) returns 0 to size-1, which is always a valid position because the loop
            // runs only while size is at least 1.
            int index = r.nextInt(source.size());
            sourceCards.add(source.get(index));
            // The argument is an int, so ArrayList.remove(int) runs and removes the card at that
            // position rather than a matching object. Later elements shift left, so the next draw
            // stays within size().
            source.remove(index);
        }

        // Position 0 is the shuffled list and position 2 is the time, which is autoboxed to
        // Integer, so callers cast it with (Integer).
        result.add(sourceCards);
        // The constant 2 at position 1 is the same value that pair mode puts there; nothing in
        // this method varies it.
        result.add(2);
        result.add(time);


        return result;
    }


    /**
     * Maps gameType 1 to picture mode, 2 to pair mode and 3 to help mode; any other type returns
     * null. Null also comes back for type 1 with a level index the picture builder doesn't know.
     * Types 2 and 3 with an unknown index instead return a list whose card list is empty, so
     * callers must handle both kinds of result.
     */
    public ArrayList buildLevels(int levelIndex, int gameType) {
        ArrayList result;

        // The event is logged before dispatch. It is recorded even when gameType or levelIndex
        // turns out to be unknown and the result is null or empty. The last argument is a long,
        // 1L.
        AppContext.tracker.logEvent("levels", "game" + gameType, "" + levelIndex, 1L);
        // Each branch returns the builder's list unchanged, so the result shape depends on the
        // type: three elements for types 1 and 3, four for type 2.
        switch (gameType) {
            case 1:
                result = buildPictureLevels(levelIndex);
                break;
            case 2:
                result = buildPairLevels(levelIndex);
                break;
            case 3:
                result = buildHelpLevels(levelIndex);
                break;
            default:
                result = null;
        }
        return result;
    }

    /**
     * Returns a four-element list: the shuffled cards, the Integer 2, the Integer time and
     * cardDeployTime, which is boxed as Long because the variable is a long. Each listed picture
     * is placed twice, so a level with n pictures yields 2n cards. Level 0, for example, gives 4
     * cards, time 30 and cardDeployTime 700. The switch has no default, so an index outside 0 to
     * 18 leaves source empty and returns an empty card list with time 120 and cardDeployTime 1500.
     */
    public ArrayList buildPairLevels(int levelIndex) {
        ArrayList result = new ArrayList();
        ArrayList source = new ArrayList();
        // Both starting values survive only where a case doesn't assign them. Level 3 assigns time
        // 120 itself but keeps cardDeployTime at 1500, and an unknown index keeps both.
        int time = 120;
        long cardDeployTime = 1500;
        switch (levelIndex) {
            // Every card in this mode is built with the two-argument constructor and true. The
            // twins created after the switch use the same form, so originals and twins are built
            // alike.
            case 0:
                source.add(new Card(R.drawable.level1_1, true));
                source.add(new Card(R.drawable.level2_2, true));
                time = 30;
                cardDeployTime = 700;
                break;
            case 1:
                source.add(new Card(R.drawable.level3_1, true));
                source.add(new Card(R.drawable.level4_1, true));
                time = 30;
                cardDeployTime = 700;
                break;
            case 2:
                source.add(new Card(R.drawable.level5_1, true));
                source.add(new Card(R.drawable.level6_1, true));
                source.add(new Card(R.drawable.level7_1, true));
                time = 30;
                cardDeployTime = 700;
                break;
            // This level keeps the default cardDeployTime of 1500 and sets time to 120, four times
            // the 30 used by levels 0 to 2 and 4 to 8.
            case 3:
                source.add(new Card(R.drawable.level8_1, true));
                source.add(new Card(R.drawable.level9_1, true));
                source.add(new Card(R.drawable.level10_1, true));
                time = 120;
                break;
            case 4:
                source.add(new Card(R.drawable.level11_1, true));
                source.add(new Card(R.drawable.level12_1, true));
                source.add(new Card(R.drawable.level13_1, true));
                time = 30;
                cardDeployTime = 700;
                break;
            case 5:
                source.add(new Card(R.drawable.level14_1, true));
                source.add(new Card(R.drawable.level15_1, true));
                source.add(new Card(R.drawable.level16_1, true));
                source.add(new Card(R.drawable.level17_1, true));
                time = 30;
                cardDeployTime = 700;
                break;
            case 6:
                source.add(new Card(R.drawable.level11_1, true));
                source.add(new Card(R.drawable.level14_1, true));
                source.add(new Card(R.drawable.level9_1, true));
                source.add(new Card(R.drawable.level27_1, true));
                time = 30;
                cardDeployTime = 700;
                break;
            case 7:
                source.add(new Card(R.drawable.level3_1, true));
                source.add(new Card(R.drawable.level17_1, true));
                source.add(new Card(R.drawable.level2_1, true));
                source.add(new Card(R.drawable.level16_1, true));
                time = 30;
                cardDeployTime = 700;
                break;
            case 8:
                source.add(new Card(R.drawable.level1_1, true));
                source.add(new Card(R.drawable.level5_1, true));
                source.add(new Card(R.drawable.level15_1, true));
                source.add(new Card(R.drawable.level26_1, true));
                time = 30;
                cardDeployTime = 700;
                break;
            // From level 9 on, levels hold six pictures (12 cards) through level 12 and eight
            // pictures (16 cards) from level 13. cardDeployTime rises from 1500 to 1700 at level
            // 12 and to 2000 from level 15.
            case 9:
                source.add(new Card(R.drawable.level2_1, true));
                source.add(new Card(R.drawable.level6_1, true));
                source.add(new Card(R.drawable.level12_1, true));
                source.add(new Card(R.drawable.level14_1, true));
                source.add(new Card(R.drawable.level8_1, true));
                source.add(new Card(R.drawable.level27_1, true));
                time = 60;
                cardDeployTime = 1500;
                break;
            case 10:
                source.add(new Card(R.drawable.level3_1, true));
                source.add(new Card(R.drawable.level7_1, true));
                source.add(new Card(R.drawable.level13_1, true));
                source.add(new Card(R.drawable.level29_1, true));
                source.add(new Card(R.drawable.level26_1, true));
                source.add(new Card(R.drawable.level28_1, true));
                time = 60;
                cardDeployTime = 1500;
                break;
            case 11:
                source.add(new Card(R.drawable.level31_1, true));
                source.add(new Card(R.drawable.level32_1, true));
                source.add(new Card(R.drawable.level33_1, true));
                source.add(new Card(R.drawable.level34_1, true));
                source.add(new Card(R.drawable.level35_1, true));
                source.add(new Card(R.drawable.level36_1, true));
                time = 40;
                cardDeployTime = 1500;
                break;

            case 12:
                source.add(new Card(R.drawable.level16_1, true));
                source.add(new Card(R.drawable.level17_1, true));
                source.add(new Card(R.drawable.level29_1, true));
                source.add(new Card(R.drawable.level30_1, true));
                source.add(new Card(R.drawable.level2_1, true));
                source.add(new Card(R.drawable.level3_1, true));
                time = 60;
                cardDeployTime = 1700;
                break;
            case 13:
                source.add(new Card(R.drawable.level26_1, true));
                source.add(new Card(R.drawable.level27_1, true));
                source.add(new Card(R.drawable.level28_1, true));
                source.add(new Card(R.drawable.level29_1, true));
                source.add(new Card(R.drawable.level6_1, true));
                source.add(new Card(R.drawable.level9_1, true));
                source.add(new Card(R.drawable.level4_1, true));
                source.add(new Card(R.drawable.level5_1, true));
                time = 60;
                cardDeployTime = 1700;
                break;
            case 14:
                source.add(new Card(R.drawable.level15_1, true));
                source.add(new Card(R.drawable.level30_1, true));
                source.add(new Card(R.drawable.level7_1, true));
                source.add(new Card(R.drawable.level8_1, true));
                source.add(new Card(R.drawable.level9_1, true));
                source.add(new Card(R.drawable.level10_1, true));
                source.add(new Card(R.drawable.level11_1, true));
                source.add(new Card(R.drawable.level13_1, true));
                time = 60;
                cardDeployTime = 1700;
                break;

            case 15:
                source.add(new Card(R.drawable.level1_1, true));
                source.add(new Card(R.drawable.level2_1, true));
                source.add(new Card(R.drawable.level3_1, true));
                source.add(new Card(R.drawable.level4_1, true));
                source.add(new Card(R.drawable.level5_1, true));
                source.add(new Card(R.drawable.level6_1, true));
                source.add(new Card(R.drawable.level7_1, true));
                source.add(new Card(R.drawable.level8_1, true));
                time = 90;
                cardDeployTime = 2000;
                break;

            case 16:
                source.add(new Card(R.drawable.level38_1, true));
                source.add(new Card(R.drawable.level37_1, true));
                source.add(new Card(R.drawable.level36_1, true));
                source.add(new Card(R.drawable.level11_1, true));
                source.add(new Card(R.drawable.level12_1, true));
                source.add(new Card(R.drawable.level13_1, true));
                source.add(new Card(R.drawable.level14_1, true));
                source.add(new Card(R.drawable.level35_1, true));
                time = 80;
                cardDeployTime = 2000;
                break;
            case 17:
                source.add(new Card(R.drawable.level34_1, true));
                source.add(new Card(R.drawable.level33_1, true));
                source.add(new Card(R.drawable.level32_1, true));
                source.add(new Card(R.drawable.level31_1, true));
                source.add(new Card(R.drawable.level15_1, true));
                source.add(new Card(R.drawable.level16_1, true));
                source.add(new Card(R.drawable.level1_1, true));
                source.add(new Card(R.drawable.level38_1, true));
                time = 70;
                cardDeployTime = 2000;
                break;
            case 18:
                source.add(new Card(R.drawable.level17_1, true));
                source.add(new Card(R.drawable.level26_1, true));
                source.add(new Card(R.drawable.level27_1, true));
                source.add(new Card(R.drawable.level2_1, true));
                source.add(new Card(R.drawable.level30_1, true));
                source.add(new Card(R.drawable.level3_1, true));
                source.add(new Card(R.drawable.level4_1, true));
                source.add(new Card(R.drawable.level8_1, true));
                time = 60;
                cardDeployTime = 2000;
                break;
        }
        // Every card gets a twin so the board consists of pairs
        ArrayList source2 = new ArrayList();
        // The originals go in first and are followed by one new Card per original, so source2
        // holds 2n entries. Iterating over source while adding to source2 is allowed because
        // source itself is not modified in the loop.
        source2.addAll(source);
        for (Object aSource : source) {
            // This creates a new object rather than reusing the reference, so each board position
            // holds its own Card even though the two cards of a pair share an index.
            source2.add(new Card(((Card) aSource).getIndex(), true));
        }
        // This is the same draw-and-remove shuffle as in the picture builder, run over the doubled
        // list. For level 0 it turns four ordered cards (two originals, then two twins) into a
        // random order.
        Random r = new Random();
        ArrayList sourceCards = new ArrayList<Card>();
        while (source2.size() != 0) {
            // The bound is the current size, which is at least 1 inside the loop, so nextInt never
            // receives an invalid bound.
            int index = r.nextInt(source2.size());
            sourceCards.add(source2.get(index));
            source2.remove(index);
        }

        // Callers read time as an Integer at position 2 and cardDeployTime as a Long at position
        // 3; casting the latter to Integer would throw ClassCastException.
        result.add(sourceCards);
        result.add(2);
        result.add(time);
        result.add(cardDeployTime);


        return result;
    }

    /**
     * Returns a three-element list: the shuffled cards, the Integer 30 and the string resource id
     * helpText. Each known level lists four cards, and exactly one of them uses the constructor
     * that takes true first. No copies are added. The switch has no default, so an index outside 0
     * to 27 returns an empty card list and helpText 0, which is not a valid Android resource id.
     */
    public ArrayList buildHelpLevels(int levelIndex) {
        ArrayList result = new ArrayList();
        ArrayList source = new ArrayList();
        // helpText stays 0 only when no case matches.
        int helpText = 0;
        switch (levelIndex) {
            // The card built with true sits at different places in the listing from level to
            // level. The shuffle below randomises every position, so the listing order does not
            // decide where it appears.
            case 0:
                source.add(new Card(R.drawable.game3l1_1));
                source.add(new Card(true, R.drawable.game3l1_2));
                source.add(new Card(R.drawable.game3l1_3));
                source.add(new Card(R.drawable.game3_4));
                helpText = R.string.game3_help_l1;
                break;
            case 1:
                source.add(new Card(R.drawable.game3l2_1));
                source.add(new Card(R.drawable.game3l2_2));
                source.add(new Card(true, R.drawable.game3l2_3));
                source.add(new Card(R.drawable.game3l2_4));
                helpText = R.string.game3_help_l2;
                break;
            case 2:
                source.add(new Card(R.drawable.game3l3_1));
                source.add(new Card(R.drawable.game3l3_2));
                source.add(new Card(true, R.drawable.game3l3_3));
                source.add(new Card(R.drawable.game3l3_4));
                helpText = R.string.game3_help_l3;
                break;

            case 3:
                source.add(new Card(R.drawable.game3l4_1));
                source.add(new Card(true, R.drawable.game3l4_2));
                source.add(new Card(R.drawable.game3l4_3));
                source.add(new Card(R.drawable.game3l4_4));
                helpText = R.string.game3_help_l4;
                break;


            case 4:
                source.add(new Card(R.drawable.game3l5_1));
                source.add(new Card(true, R.drawable.game3l5_2));
                source.add(new Card(R.drawable.game3l5_3));
                source.add(new Card(R.drawable.game3l5_4));
                helpText = R.string.game3_help_l5;
                break;
            case 5:
                source.add(new Card(R.drawable.game3l6_1));
                source.add(new Card(R.drawable.game3l6_2));
                source.add(new Card(R.drawable.game3l6_3));
                source.add(new Card(true, R.drawable.game3l6_4));
                helpText = R.string.game3_help_l6;
                break;
            case 6:
                source.add(new Card(true, R.drawable.game3l7_1));
                source.add(new Card(R.drawable.game3l7_2));
                source.add(new Card(R.drawable.game3l7_3));
                source.add(new Card(R.drawable.game3l7_4));
                helpText = R.string.game3_help_l7;
                break;
            case 7:
                source.add(new Card(R.drawable.game3l8_1));
                source.add(new Card(R.drawable.game3l8_2));
                source.add(new Card(R.drawable.game3l8_3));
                source.add(new Card(true, R.drawable.game3l8_4));
                helpText = R.string.game3_help_l8;
                break;
            case 8:
                source.add(new Card(R.drawable.game3l9_1));
                source.add(new Card(R.drawable.game3l9_2));
                source.add(new Card(R.drawable.game3l9_3));
                source.add(new Card(true, R.drawable.game3l9_4));
                helpText = R.string.game3_help_l9;
                break;
            case 9:
                source.add(new Card(R.drawable.game3l10_1));
                source.add(new Card(R.drawable.game3l10_2));
                source.add(new Card(R.drawable.game3l10_3));
                source.add(new Card(true, R.drawable.game3l10_4));
                helpText = R.string.game3_help_l10;
                break;
            case 10:
                source.add(new Card(R.drawable.game3l11_1));
                source.add(new Card(R.drawable.game3l11_2));
                source.add(new Card(R.drawable.game3l11_3));
                source.add(new Card(true, R.drawable.game3l11_4));
                helpText = R.string.game3_help_l11;
                break;
            // From here the case numbers and the resource names diverge. Case 11 uses the game3l13
            // resources and help string, and case 15 jumps to game3l18, so the mapping from index
            // to resource must be read from each case.
            case 11:
                source.add(new Card(R.drawable.game3l13_1));
                source.add(new Card(R.drawable.game3l13_2));
                source.add(new Card(R.drawable.game3l13_3));
                source.add(new Card(true, R.drawable.game3l13_4));
                helpText = R.string.game3_help_l13;
                break;
            case 12:
                source.add(new Card(R.drawable.game3l14_1));
                source.add(new Card(R.drawable.game3l14_2));
                source.add(new Card(R.drawable.game3l14_3));
                source.add(new Card(true, R.drawable.game3l14_4));
                helpText = R.string.game3_help_l14;
                break;
            case 13:
                source.add(new Card(R.drawable.game3l15_1));
                source.add(new Card(true, R.drawable.game3l15_2));
                source.add(new Card(R.drawable.game3l15_3));
                source.add(new Card(R.drawable.game3l15_4));
                helpText = R.string.game3_help_l15;
                break;
            case 14:
                source.add(new Card(R.drawable.game3l16_1));
                source.add(new Card(R.drawable.game3l16_2));
                source.add(new Card(true, R.drawable.game3l16_3));
                source.add(new Card(R.drawable.game3l16_4));
                helpText = R.string.game3_help_l16;
                break;
            case 15:
                source.add(new Card(R.drawable.game3l18_1));
                source.add(new Card(R.drawable.game3l18_2));
                source.add(new Card(R.drawable.game3l18_3));
                source.add(new Card(true, R.drawable.game3l18_4));
                helpText = R.string.game3_help_l18;
                break;
            case 16:
                source.add(new Card(R.drawable.game3l19_1));
                source.add(new Card(R.drawable.game3l19_2));
                source.add(new Card(R.drawable.game3l19_3));
                source.add(new Card(true, R.drawable.game3l19_4));
                helpText = R.string.game3_help_l19;
                break;
            case 17:
                source.add(new Card(R.drawable.game3l20_1));
                source.add(new Card(R.drawable.game3l20_2));
                source.add(new Card(R.drawable.game3l20_3));
                source.add(new Card(true, R.drawable.game3l20_4));
                helpText = R.string.game3_help_l20;
                break;
            case 18:
                source.add(new Card(R.drawable.game3l21_1));
                source.add(new Card(R.drawable.game3l21_2));
                source.add(new Card(R.drawable.game3l21_3));
                source.add(new Card(true, R.drawable.game3l21_4));
                helpText = R.string.game3_help_l21;
                break;
            case 19:
                source.add(new Card(R.drawable.game3l22_1));
                source.add(new Card(R.drawable.game3l22_2));
                source.add(new Card(R.drawable.game3l22_3));
                source.add(new Card(true, R.drawable.game3l22_4));
                helpText = R.string.game3_help_l22;
                break;
            case 20:
                source.add(new Card(R.drawable.game3l23_1));
                source.add(new Card(true, R.drawable.game3l23_2));
                source.add(new Card(R.drawable.game3l23_3));
                source.add(new Card(R.drawable.game3l23_4));
                helpText = R.string.game3_help_l23;
                break;
            case 21:
                source.add(new Card(true, R.drawable.game3l24_1));
                source.add(new Card(R.drawable.game3l24_2));
                source.add(new Card(R.drawable.game3l24_3));
                source.add(new Card(R.drawable.game3l24_4));
                helpText = R.string.game3_help_l24;
                break;

            case 22:
                source.add(new Card(R.drawable.game3l25_1));
                source.add(new Card(R.drawable.game3l25_2));
                source.add(new Card(true, R.drawable.game3l25_3));
                source.add(new Card(R.drawable.game3l25_4));
                helpText = R.string.game3_help_l25;
                break;
            case 23:
                source.add(new Card(R.drawable.game3l26_1));
                source.add(new Card(true, R.drawable.game3l26_2));
                source.add(new Card(R.drawable.game3l26_3));
                source.add(new Card(R.drawable.game3l26_4));
                helpText = R.string.game3_help_l26;
                break;
            case 24:
                source.add(new Card(R.drawable.game3l27_1));
                source.add(new Card(true, R.drawable.game3l27_2));
                source.add(new Card(R.drawable.game3l27_3));
                source.add(new Card(R.drawable.game3l27_4));
                helpText = R.string.game3_help_l27;
                break;
            case 25:
                source.add(new Card(true, R.drawable.game3l28_1));
                source.add(new Card(R.drawable.game3l28_2));
                source.add(new Card(R.drawable.game3l28_3));
                source.add(new Card(R.drawable.game3l28_4));
                helpText = R.string.game3_help_l28;
                break;
            case 26:
                source.add(new Card(R.drawable.game3l29_1));
                source.add(new Card(true, R.drawable.game3l29_2));
                source.add(new Card(R.drawable.game3l29_3));
                source.add(new Card(R.drawable.game3l29_4));
                helpText = R.string.game3_help_l29;
                break;
            case 27:
                source.add(new Card(R.drawable.game3l30_1));
                source.add(new Card(R.drawable.game3l30_2));
                source.add(new Card(R.drawable.game3l30_3));
                source.add(new Card(true, R.drawable.game3l30_4));
                helpText = R.string.game3_help_l30;
                break;

        }

        // Shuffles the four cards with the same draw-and-remove loop the other builders use. With
        // an empty source the loop body never runs and sourceCards stays empty.
        Random r = new Random();
        ArrayList sourceCards = new ArrayList<Card>();
        while (source.size() != 0) {
            int index = r.nextInt(source.size());
            sourceCards.add(source.get(index));
            source.remove(index);
        }

        // Unlike the other modes, position 1 is 30, position 2 is a string resource id rather than
        // a time, and there is no fourth element.
        result.add(sourceCards);
        result.add(30);
        result.add(helpText);


        return result;
    }

}
