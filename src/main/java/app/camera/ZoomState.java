/*
 * Immutable value holding a zoom ratio, its upper and lower bounds and a linear zoom value, with
 * value-based equality, hashing and a readable text form.
 */
package app.camera;

import app.util.StringUtils;

public final class ZoomState {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;
    public ZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }
    @Override
    public boolean equals(Object obj) {
        // The same reference returns true before any field is compared.
        if (obj == this) {
            return true;
        }
        if (obj instanceof ZoomState) {
            ZoomState zoomState = (ZoomState) obj;
            // Comparing raw float bits instead of using == makes NaN equal to NaN and tells 0.0f
            // apart from -0.0f, which keeps equals consistent with hashCode.
            if (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(zoomState.zoomRatio)
                    && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(zoomState.maxZoomRatio)
                    && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(zoomState.minZoomRatio)
                    && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(zoomState.linearZoom)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public int hashCode() {
        // Folds each field's bits in the same order that equals compares them: start from 1000003,
        // XOR in a field, multiply by 1000003, and repeat, with the last field XORed in but not
        // multiplied.
        return ((((((1000003 ^ Float.floatToIntBits(this.zoomRatio)) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.linearZoom);
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ImmutableZoomState{zoomRatio=").append(this.zoomRatio).append(", maxZoomRatio=")
                .append(this.maxZoomRatio).append(", minZoomRatio=").append(this.minZoomRatio).append(", linearZoom=");
        return StringUtils.appendAndBuild(this.linearZoom, "}", builder);
    }
}
