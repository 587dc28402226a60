/*
 * Names the transition styles that AppContext.showFragment accepts as a parameter.
 */
package com.live.work.gamefindacouple.b;

public enum TransitionMode {
    off,
    master,
    slide,
}
