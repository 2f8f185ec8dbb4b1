package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Size and bitmap helpers of the range seek bar's thumb (app.seekbar.RangeSeekBarThumb).
 */
public final class UniqueIds {

    private UniqueIds() {
    }

    /** Converts dp to whole pixels, rounding half up, with the context's display density. */
    public static int dpToPx(Context context, float dp) {
        if (context == null || dp == 0.0f) {
            return 0;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The bounds of [text] drawn at [textSize] pixels. */
    public static Rect measureText(String text, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * [drawable] as a bitmap of width by height pixels: a bitmap drawable is scaled, any other
     * drawable is drawn into a new bitmap of that size. Null for a null drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), width, height, true);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
