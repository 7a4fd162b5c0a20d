/*
 * A concrete Warp with no changes; the warp used is its command's name.
 */
package ru.selranex.mgriefapi.warps;

public class cases extends Warp {
}
