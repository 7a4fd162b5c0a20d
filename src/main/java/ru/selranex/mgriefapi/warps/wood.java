/*
 * A bare Warp, so a console sender only gets the usePlayers text.
 */
package ru.selranex.mgriefapi.warps;

public class wood extends Warp {
}
