/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (library not served by the registry).
 * An ImageView that shows its picture through a display matrix; pinch zoom is left out.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private final Matrix displayMatrix = new Matrix();

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Sets the matrix the picture is drawn through; an identity matrix resets any zoom. */
    public boolean setDisplayMatrix(Matrix finalMatrix) {
        if (finalMatrix == null) {
            throw new IllegalArgumentException("Matrix cannot be null");
        }
        if (getDrawable() == null) {
            return false;
        }
        displayMatrix.set(finalMatrix);
        if (finalMatrix.isIdentity()) {
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(displayMatrix);
        }
        return true;
    }

    public void getDisplayMatrix(Matrix matrix) {
        matrix.set(displayMatrix);
    }
}
