/*
 * Immutable value holding four float alphas, one each for the dragged, focused, hovered and
 * pressed states; equality, hashing and text are all derived from the four.
 */
package app.ui.ripple;

import di.HashUtils;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;
    public final float focusedAlpha;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha other = (RippleAlpha) obj;
        // Floats are compared with ==, so a NaN alpha makes an instance unequal to a separately
        // built copy.
        return this.draggedAlpha == other.draggedAlpha && this.focusedAlpha == other.focusedAlpha && this.hoveredAlpha == other.hoveredAlpha && this.pressedAlpha == other.pressedAlpha;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.pressedAlpha) + HashUtils.combineHash(HashUtils.combineHash(Float.hashCode(this.draggedAlpha) * 31, this.focusedAlpha, 31), this.hoveredAlpha, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RippleAlpha(draggedAlpha=");
        builder.append(this.draggedAlpha);
        builder.append(", focusedAlpha=");
        builder.append(this.focusedAlpha);
        builder.append(", hoveredAlpha=");
        builder.append(this.hoveredAlpha);
        builder.append(", pressedAlpha=");
        return HashUtils.appendAndClose(builder, this.pressedAlpha, ')');
    }

    /**
     * Parameters arrive in dragged, focused, hovered, pressed order, which differs from the field
     * declaration order; for example, the fourth argument of RippleAlpha(0.16f, 0.1f, 0.08f, 0.1f)
     * sets pressedAlpha to 0.1f.
     */
    public RippleAlpha(float f, float f2, float f3, float f4) {
        this.draggedAlpha = f;
        this.focusedAlpha = f2;
        this.hoveredAlpha = f3;
        this.pressedAlpha = f4;
    }
}
