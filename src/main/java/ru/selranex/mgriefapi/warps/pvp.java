/*
 * Adds nothing to Warp, so a console sender gets the usePlayers message.
 */
package ru.selranex.mgriefapi.warps;

public class pvp extends Warp {
}
