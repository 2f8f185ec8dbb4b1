/*
 * Enumerates six camera properties: center, zoom, bearing, pitch, anchor, padding.
 */
package camera;

public enum CameraProperty {
    CENTER,
    ZOOM,
    BEARING,
    PITCH,
    ANCHOR,
    PADDING;
}
