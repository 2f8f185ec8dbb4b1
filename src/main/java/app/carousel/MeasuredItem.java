/*
 * Measured list item that holds its placeables and works out where each one goes. The constructor
 * takes the largest placeable height as the item's main-axis size. place() writes an (x, y) pair
 * per placeable into offsets, stacking them along the main axis from a leading position, and
 * shiftOffsets() moves an already placed item by adjusting only the main-axis entries.
 */
package app.carousel;

import app.coroutines3.OrientationType;
import app.internal.InternalErrors;
import app.ui.units.Direction;

import checks.ArgumentsChecker;

import errors.UnreachableException;

import layout.PlacedElement;

import modifier.VerticalAligner;

import java.util.List;

public final class MeasuredItem implements MeasuredItemLayout {
    public int mainAxisOffset;
    public final int index;
    public final List placeables;
    public final long key;
    public final Object keyValue;
    public final VerticalAligner verticalAlignment;
    public final Direction layoutDirection;
    public final boolean reverseLayout;
    public final int mainAxisSize;
    public final int[] offsets;
    public int crossAxisOffset;

    public MeasuredItem(
      int index,
      int extra,
      List placeables,
      long key,
      Object keyValue,
      VerticalAligner verticalAlignment,
      Direction layoutDirection) {
        OrientationType orientationType = OrientationType.Vertical;
        this.index = index;
        this.placeables = placeables;
        this.key = key;
        this.keyValue = keyValue;
        this.verticalAlignment = verticalAlignment;
        this.layoutDirection = layoutDirection;
        OrientationType orientationType2 = OrientationType.Vertical;
        // This is fixed to false, so the constructor measures heights, shiftOffsets moves the even
        // entries and place() always takes the aligner branch.
        this.reverseLayout = false;
        int size = placeables.size();
        int mainAxisSize = 0;
        for (int i = 0; i < size; i++) {
            PlacedElement placeable = (PlacedElement) placeables.get(i);
            mainAxisSize = Math.max(mainAxisSize, !reverseLayout ? placeable.height : placeable.width);
        }
        this.mainAxisSize = mainAxisSize;
        this.offsets = new int[this.placeables.size() * 2];
        // Integer.MIN_VALUE marks an item that place() has not positioned yet.
        this.crossAxisOffset = Integer.MIN_VALUE;
    }

    public final void shiftOffsets(int i) {
        this.mainAxisOffset += i;
        int[] iArr = this.offsets;
        int length = iArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            boolean z = this.reverseLayout;
            // Main-axis coordinates sit at even indices when reverseLayout is false and at odd
            // indices otherwise, which is the layout place() writes.
            if ((z && i2 % 2 == 1) || (!z && i2 % 2 == 0)) {
                iArr[i2] = iArr[i2] + i;
            }
        }
    }

    public final void place(int leadingPosition, int crossAxisSize, int i3) {
        this.mainAxisOffset = leadingPosition;
        boolean z = this.reverseLayout;
        // In the non-reversed case the cross-axis offset is crossAxisSize, and the third argument
        // is only the size handed to the aligner.
        this.crossAxisOffset = z ? i3 : crossAxisSize;
        List list = this.placeables;
        int size = list.size();
        // offsets holds an (x, y) pair per placeable
        for (int i = 0; i < size; i++) {
            PlacedElement placeable = (PlacedElement) list.get(i);
            int i4 = i * 2;
            if (z) {
                float f = (crossAxisSize - placeable.width) / 2.0f;
                float f2 = 0.0f;
                if (this.layoutDirection != Direction.Ltr) {
                    f2 = 0.0f * ((float) (-1));
                }
                this.offsets[i4] = ArgumentsChecker.scaleAndRound(1, f2, f);
                int[] iArr = this.offsets;
                int i5 = i4 + 1;
                iArr[i5] = leadingPosition;
                leadingPosition += placeable.height;
                i4 = i5;
            } else {
                // Placeables follow one another: with widths 30 and 40 and a leadingPosition of
                // 10, the x entries become 10 and 40.
                this.offsets[i4] = leadingPosition;
                int[] iArr2 = this.offsets;
                i4++;
                VerticalAligner alignment = this.verticalAlignment;
                // A null verticalAlignment is reported through InternalErrors.fail and then
                // throws, so non-reversed placement needs an aligner.
                if (alignment != null) {
                    iArr2[i4] = alignment.align(placeable.height, i3);
                    leadingPosition += placeable.width;
                } else {
                    InternalErrors.fail("null verticalAlignment");
                    throw new UnreachableException(0);
                }
            }
        }
    }
}
