/*
 * End-of-level dialog for three game types. On success it plays a sound, shows a random praise
 * line and merges the level's best time into a JSON array kept in shared preferences under
 * "levels" plus the game type. On failure it plays another sound, shows the error text and hides
 * the next-level button. Its buttons go through AppContext.showFragment to the level list, a
 * replay or the next level, clearing the back stack each time, and then cancel the dialog. Level
 * state survives re-creation through the saved-instance Bundle.
 */
package com.live.work.gamefindacouple.c;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.work.gamefindacouple.FragmentEnvironment;
import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.fragment.LevelsFragment;
import com.live.work.gamefindacouple.fragment.OddGameFragment;
import com.live.work.gamefindacouple.fragment.PairGameFragment;
import com.live.work.gamefindacouple.fragment.SameSubjectGameFragment;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameResultDialog extends DialogFragment implements View.OnClickListener {

    boolean success;
    String errorMessage;
    FragmentActivity parentActivity;
    int levelIndex;
    /**
     * Elapsed time for this play, which is stored and compared as the level's best time, where
     * lower is better.
     */
    long elapsedTime;
    /**
     * Game type 1, 2 or 3 selects the game fragment in openLevel and the preference key suffix for
     * saved records.
     */
    int gameType;
    /**
     * Resource ids of praise texts. One is picked uniformly at random on each success.
     */
    public static ArrayList<Integer> praiseStrings = new ArrayList<>();

    static {
        praiseStrings.add(R.string.well_done);
        praiseStrings.add(R.string.great);
        praiseStrings.add(R.string.awesome);
        praiseStrings.add(R.string.fine);
        praiseStrings.add(R.string.keep_it_up);
        praiseStrings.add(R.string.super_);
        praiseStrings.add(R.string.bravo);
    }

    public GameResultDialog(FragmentActivity parentActivity, int levelIndex, boolean success, String error, long elapsedTime, int gameType) {
        this.success = success;
        this.levelIndex = levelIndex;
        errorMessage = error;
        this.parentActivity = parentActivity;
        this.elapsedTime = elapsedTime;
        this.gameType = gameType;
    }

    /** Used when the system re-creates the dialog; onCreate then reads the saved level state. */
    public GameResultDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null Bundle means a first creation, where the values already came from the
        // six-argument constructor. The keys read here must match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            parentActivity = (FragmentActivity) getActivity();
            success = savedInstanceState.getBoolean("success");
            errorMessage = savedInstanceState.getString("error");
            levelIndex = savedInstanceState.getInt("position");
            elapsedTime = savedInstanceState.getLong("time");
            gameType = savedInstanceState.getInt("type_game");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("success", success);
        outState.putString("error", errorMessage);
        outState.putInt("position", levelIndex);
        outState.putLong("time", elapsedTime);
        outState.putInt("type_game", gameType);
    }

    /**
     * Types other than 1, 2 and 3 open nothing. Each branch clears the back stack and then pushes
     * the game screen onto it.
     */
    private void openLevel(Bundle bundle, int typeGame) {
        if (typeGame == 1) {
            AppContext.showFragment(parentActivity, SameSubjectGameFragment.class, bundle, true, null, true);
        } else if (typeGame == 2) {
            AppContext.showFragment(parentActivity, PairGameFragment.class, bundle, true, null, true);
        } else if (typeGame == 3) {
            AppContext.showFragment(parentActivity, OddGameFragment.class, bundle, true, null, true);
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type_game", gameType);

        switch (view.getId()) {
            case R.id.imegeviewAllLevels:
                AppContext.showFragment(parentActivity, LevelsFragment.class, bundle, true, null, true);
                break;
            case R.id.imegeviewRefresh:
                // Replay keeps the same index, while the next-level branch adds one, so finishing
                // level 4 opens level 5.
                bundle.putInt("position", levelIndex);
                openLevel(bundle, gameType);
                break;
            case R.id.imegeviewNextLevel:
                bundle.putInt("position", levelIndex + 1);
                openLevel(bundle, gameType);
                break;
        }
        // Runs for every click after any navigation, so the dialog also closes for an id not
        // listed.
        getDialog().cancel();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_game_result, null, false);

        ImageView imegeviewAllLevels = (ImageView) view.findViewById(R.id.imegeviewAllLevels);
        ImageView imegeviewRefresh = (ImageView) view.findViewById(R.id.imegeviewRefresh);
        ImageView imegeviewNextLevel = (ImageView) view.findViewById(R.id.imegeviewNextLevel);
        ImageView imageViewSmile = (ImageView) view.findViewById(R.id.imageViewSmile);

        imegeviewAllLevels.setOnClickListener(this);
        imegeviewRefresh.setOnClickListener(this);
        imegeviewNextLevel.setOnClickListener(this);

        TextView textStatus = (TextView) view.findViewById(R.id.textStatus);
        TextView textDescription = (TextView) view.findViewById(R.id.textDescription);

        if (success) {
            ((FragmentEnvironment) getActivity()).playCompleteSound();
            textStatus.setText(parentActivity.getString(R.string.level_cleared));
            Random r = new Random();
            textDescription.setText(getActivity().getString(praiseStrings.get(r.nextInt(praiseStrings.size()))));
            // Record for a first clear. isComplete is always true because only successful plays
            // reach this branch.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("time", elapsedTime);
                jsonObject.put("isComplete", true);
                jsonObject.put("position", levelIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray jsonArray = new JSONArray();
            try {
                // A missing key yields an empty array. Unparseable stored text is printed and the
                // empty array is used, so the commit below overwrites the old value.
                jsonArray = new JSONArray(AppContext.preferences.getString("levels" + gameType, "[]"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Scans for an existing record with this level index. Records without a readable
            // position or time are printed and skipped.
            boolean rec = false;
            for (int j = 0; j < jsonArray.length(); j++) {
                try {
                    JSONObject jsonObjectRec = jsonArray.getJSONObject(j);
                    if (jsonObjectRec.getInt("position") == levelIndex) {
                        rec = true;
                        long timeLoc = jsonObjectRec.getLong("time");
                        // Keeps the faster time: a stored 42000 with elapsedTime 35000 becomes
                        // 35000, while a stored 30000 stays. The record object lives inside
                        // jsonArray, so toString below writes the change back.
                        if (timeLoc > elapsedTime) {
                            jsonObjectRec.put("time", elapsedTime);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Appends only when no record matched, so a new position is added once. An index that
            // already has several stored records gets each of them updated.
            if (!rec) {
                jsonArray.put(jsonObject);
            }

            AppContext.preferences.edit().putString("levels" + gameType, jsonArray.toString()).commit();
            imageViewSmile.setImageResource(R.drawable.dialog_smile);
        } else {
            ((FragmentEnvironment) getActivity()).playFailSound();
            textStatus.setText(parentActivity.getString(R.string.error));
            textDescription.setText(errorMessage);
            // After a failure the player can only replay or go to the level list.
            imegeviewNextLevel.setVisibility(View.GONE);
            imageViewSmile.setImageResource(R.drawable.smile2);
        }

        // Back presses do not close the dialog. Only the buttons do, through onClick.
        setCancelable(false);
        // The title feature must be requested before the window content is set, which happens
        // after this view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }
}
