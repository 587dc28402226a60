/*
 * Shared base for the three game modes. createContentView reads "position" and "type_game" from
 * the arguments and builds the level data with LevelBuilder; if there is data the subclass fills
 * the grid through setupGame, and if there is none it returns to LevelsFragment and yields no
 * view. Each resume starts a CountdownTask thread, which posts a TickTask to the UI thread once a
 * second; each tick shows timeLeft through updateTimer and then decrements it. The running flag is
 * the stop signal those threads read, and onPause, the result display and the timeout all clear
 * it. Results appear in a GameResultDialog tagged with the empty string, which onResume looks up
 * again.
 */
package com.live.work.gamefindacouple.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.live.work.gamefindacouple.FragmentEnvironment;
import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.c.GameResultDialog;
import com.live.work.gamefindacouple.levels.LevelBuilder;

import java.util.ArrayList;

public abstract class GameFragment extends BaseFragment {
    GridView gridView;
    TextView titleText;
    TextView timeText;
    Button helpButton;
    /**
     * Seconds remaining. TickTask shows it and then decrements it, and subclasses subtract it from
     * the level limit to get the time used.
     */
    int timeLeft;
    /**
     * Set to 0 by each setupGame; SameItemClickListener uses it to count the cards that are open.
     */
    int matchedCount;
    /**
     * Cleared by onPause() and whenever a result is shown. CountdownTask keeps looping only while this
     * is true.
     */
    boolean running = true;
    /** The countdown started by the latest onResume(). */
    volatile CountdownTask countdown;
    /**
     * Raw level list from LevelBuilder. Element 0 is the card list, and the other indices differ
     * per subclass: the time limit is index 1 in OddGameFragment but index 2 in the other two.
     */
    ArrayList levelData;
    /**
     * Level index from the arguments, passed on to the result dialog.
     */
    int position;
    int typeGame;
    /**
     * Cached here so the timer thread and the click listeners can reach the activity later.
     */
    android.support.v4.app.FragmentActivity activity;

    protected abstract void setupGame();

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = null;
        View layout = inflater.inflate(R.layout.fragment_game, null);
        activity = getActivity();
        if (FragmentEnvironment.rootView != null)
            FragmentEnvironment.rootView.setBackgroundResource(R.color.bg_game);
        helpButton = (Button) layout.findViewById(R.id.buttonHelp);
        titleText = (TextView) layout.findViewById(R.id.textView);
        timeText = (TextView) layout.findViewById(R.id.tvTime);
        gridView = (GridView) layout.findViewById(R.id.gridView);

        // The arguments must be set before the fragment is shown; a missing int key reads as 0.
        position = getArguments().getInt("position");
        typeGame = getArguments().getInt("type_game");
        LevelBuilder levelBuilder = new LevelBuilder();
        levelData = levelBuilder.buildLevels(position, typeGame);
        if (levelData == null) {
            // No level data: go back to the level list and show no view
            Bundle bundle = new Bundle();
            bundle.putInt("type_game", typeGame);
            AppContext.showFragment(getActivity(), LevelsFragment.class, bundle, true, null, true);
        } else {
            setupGame();
            view = layout;
        }

        return view;
    }

    /**
     * Used for outcomes that carry no time result, so the timing is sent as 0.
     */
    protected void showResult(boolean success, String text) {
        showResultDialog(success, text, 0);
    }

    /**
     * Stops the countdown first, then shows the dialog under the empty tag that onResume searches
     * for. levelTiming is the seconds used, which callers compute as the level limit minus
     * timeLeft.
     */
    protected void showResultDialog(boolean success, String text, int levelTiming) {
        running = false;
        FragmentManager fm = getActivity().getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        GameResultDialog gameLevelDialog = new GameResultDialog(getActivity(), position, success, text, levelTiming, typeGame);
        gameLevelDialog.show(transaction, "");
    }

    protected void updateTimer(int time) {
        if (timeText != null) {
            // Example: 125 seconds gives 2 minutes and 5 seconds, shown as 02:05.
            int minutes = time / 60;
            int seconds = time % 60;
            timeText.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            // Reaching 00:00 ends the round as a loss with the time-out text. Because TickTask
            // decrements only after this call, timeLeft becomes -1 afterwards. The same check
            // fires from setupGame if a level starts at 0.
            if (minutes == 0 && seconds == 0) {
                running = false;
                showResult(false, activity.getString(R.string.time_out));
            }
        }
    }

    protected void configureGrid(int cellsCount) {
        // Columns by card count: up to 6 cards gives 2, 7 to 12 gives 3, exactly 24 gives 5, and
        // any other count gives 4. For example, 16 cards form a 4x4 grid, and 20 cards also use 4
        // columns.
        int columns = 4;
        if (cellsCount <= 6)
            columns = 2;
        else if (cellsCount <= 12)
            columns = 3;
        else if (cellsCount == 24)
            columns = 5;
        gridView.setNumColumns(columns);
        int verticalSpacing;
        // Wider row gaps are used only for the 9-card and 16-card layouts.
        if (cellsCount == 9)
            verticalSpacing = 30;
        else if (cellsCount == 16)
            verticalSpacing = 20;
        else
            verticalSpacing = 5;
        gridView.setVerticalSpacing(verticalSpacing);
        gridView.setHorizontalSpacing(5);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("log", "onResume");
        // Set before the thread starts, so the new loop enters, unless a shown result has ended the
        // round. Each call starts a new countdown thread, and an older one that is still asleep
        // ends when it wakes.
        DialogFragment result = (DialogFragment) getActivity().getFragmentManager().findFragmentByTag("");
        running = result == null || !result.getDialog().isShowing();
        countdown = new CountdownTask(this);
        Thread thread = new Thread(countdown);
        thread.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the current countdown loop, which exits after its current one-second sleep; the
        // next onResume starts a new one.
        running = false;
    }
}
