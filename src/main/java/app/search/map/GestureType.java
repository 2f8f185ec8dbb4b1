/*
 * Names four gesture kinds: double tap, scale, quick-zoom scale and shove.
 */
package app.search.map;

public enum GestureType {
    DoubleTap,

    Scale,
    ScaleQuickZoom,

    Shove,
}
