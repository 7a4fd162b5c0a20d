/*
 * No members of its own; Warp dispatches warp <command name> <player> as console.
 */
package ru.selranex.mgriefapi.warps;

public class tops extends Warp {
}
