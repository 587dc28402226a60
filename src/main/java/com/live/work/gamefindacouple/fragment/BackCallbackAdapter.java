/*
 * Bridges a fragment to the activity's back-press hook: each consume request is answered by the
 * fragment's isBackHandled() result.
 */
package com.live.work.gamefindacouple.fragment;

import com.live.work.gamefindacouple.BackPressHandler;

class BackCallbackAdapter implements BackPressHandler {
    final BaseFragment baseFragment;

    BackCallbackAdapter(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @Override
    public boolean consumeBackPress() {
        return baseFragment.isBackHandled();
    }
}
