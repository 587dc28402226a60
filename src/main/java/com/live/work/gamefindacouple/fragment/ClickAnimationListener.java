/*
 * Delays a menu button's action until its click animation finishes: MenuFragment attaches one
 * listener per click, and only the end callback hands the clicked view back to runMenuAction.
 */
package com.live.work.gamefindacouple.fragment;

import android.view.View;
import android.view.animation.Animation;

class ClickAnimationListener implements Animation.AnimationListener{

    private final MenuFragment menuFragment;
    private final View clickedView;

    ClickAnimationListener(MenuFragment menuFragment, View clickedView) {
        this.menuFragment = menuFragment;
        this.clickedView = clickedView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        menuFragment.runMenuAction(clickedView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
