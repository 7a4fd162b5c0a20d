/*
 * Makes the abstract Warp instantiable, adding no behaviour of its own.
 */
package ru.selranex.mgriefapi.warps;

public class mine extends Warp {
}
