/*
 * Main menu screen: each of five buttons first plays a rotation animation, and
 * ClickAnimationListener calls runMenuAction when it ends, which navigates by the button's id.
 * Start, how-to-play and high score open fragments through AppContext, settings launches its own
 * activity, and exit either asks for a rating or shows an interstitial ad and closes the activity.
 */
package com.live.work.gamefindacouple.fragment;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.live.work.gamefindacouple.FragmentEnvironment;
import com.live.work.gamefindacouple.R;
import com.live.work.gamefindacouple.SettingsActivity;
import com.live.work.gamefindacouple.b.AppContext;
import com.live.work.gamefindacouple.c.RateExitDialog;

public class MenuFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getBackgroundResource() {
        return R.drawable.bg;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_master, container, false);

        // All five buttons share this fragment as click handler; runMenuAction tells them apart by
        // view id.
        view.findViewById(R.id.startView).setOnClickListener(this);
        view.findViewById(R.id.howToPlayView).setOnClickListener(this);
        view.findViewById(R.id.highScoreView).setOnClickListener(this);
        view.findViewById(R.id.settingsView).setOnClickListener(this);
        view.findViewById(R.id.exitView).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // A new Animation and listener are built per click, binding the clicked view that
        // runMenuAction later switches on.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_center);
        animation.setAnimationListener(new ClickAnimationListener(this, v));
        v.startAnimation(animation);
    }

    void runMenuAction(View v){
        switch (v.getId()){
            case R.id.startView:
                AppContext.showFragment(getActivity(), ChooseGameFragment.class, null, true, null, true);
                break;
            case R.id.howToPlayView:
                AppContext.showFragment(getActivity(), PagerFragment.class, null, true, null, true);
                break;
            case R.id.highScoreView:
                AppContext.showFragment(getActivity(), HighScoreFragment.class, null, true, null, true);
                break;
            case R.id.settingsView:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.exitView:
                // "is_rate" defaults to true when absent, so the rating dialog appears until
                // something stores false under that key.
                if(AppContext.preferences.getBoolean("is_rate", true)){
                    // The dialog goes through the platform fragment manager, not the support one,
                    // and is shown with an empty tag.
                    FragmentTransaction rateFragment = getActivity().getFragmentManager().beginTransaction();
                    RateExitDialog rateExitDialog = new RateExitDialog();
                    rateExitDialog.show(rateFragment, "");
                }
                else {
                    FragmentEnvironment.showInterstitialAd();
                    getActivity().finish();
                }
                break;
        }
    }
}
