/*
 * A bare Warp subclass; the warp is named by the command, not the class.
 */
package ru.selranex.mgriefapi.warps;

public class shops extends Warp {
}
