/*
 * A bare Warp: a player running its command is warped by the console.
 */
package ru.selranex.mgriefapi.warps;

public class portals extends Warp {
}
