package com.live.work.gamefindacouple;

/**
 * Asked by FragmentEnvironment before the default back action.
 */
public interface BackPressHandler {
    boolean consumeBackPress();
}
