/*
 * Draws and hit-tests one thumb of a RangeSeekBar, plus an optional value bubble above it. The
 * constructor reads styled attributes into size, color, padding and resource fields; then
 * initBitmaps turns the resources into bitmaps and initSize derives measured sizes, a default
 * indicator height and a default arrow size. setPosition reruns both and places the touch box.
 * That box is stored at progress 0, and isInside and draw2 both shift it right by progress times
 * the bar's progress width, so setProgress moves the thumb without changing the box. setPressed
 * decides by mode whether draw2 shows the bubble.
 */
package app.seekbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.mobile.whitelabel.utils.ui.rangeSeekBar.RangeSeekBar;
import com.tenantcloud.tenant.R;

import java.text.DecimalFormat;



import utils.UniqueIds;

public final class RangeSeekBarThumb {
    public boolean ignorePressedBitmap;
    public boolean isVisible;
    /**
     * setPressed applies this mode: 0 shows the bubble only while pressed, 1 hides it, 2 and 3
     * always show it, and any other value leaves showIndicator unchanged. It defaults to 1 when
     * the attribute is absent.
     */
    public int mode;
    public DecimalFormat numberFormat;
    public Bitmap thumbBitmap;
    public Bitmap thumbPressedBitmap;
    public int thumbResId;
    public float animationStart;
    public int indicatorArrowSize;
    public float indicatorCornerRadius;
    public int indicatorHeight;
    public String indicatorFormat;
    public int indicatorOffset;
    public Bitmap indicatorBitmap;
    public int indicatorTextSize;
    public int indicatorWidth;
    public String indicatorText;
    /**
     * Picks the bar's ThumbState entry for the bubble text: index 0 when true, 1 otherwise.
     */
    public final boolean isMin;
    public int indicatorColor;
    public final RangeSeekBar seekBar;
    public int thumbWidth;
    public int thumbHeight;
    public boolean showIndicator;
    public float thumbScale;
    public int pressedResId;
    public int indicatorResId;
    public int indicatorPaddingLeft;
    public int indicatorPaddingRight;
    public int indicatorPaddingBottom;
    public int indicatorPaddingTop;
    public int indicatorTextColor;
    /**
     * touchLeft, touchRight, touchTop and touchBottom form the box set by setPosition, in bar
     * coordinates before the progress shift.
     */
    public int touchLeft;
    public int touchBottom;
    public int touchTop;
    public int touchRight;
    public int measuredThumbWidth;
    public int measuredThumbHeight;
    /**
     * Fraction along the progress width, kept within 0..1 by setProgress.
     */
    public float progress;
    public ValueAnimator animator;
    /**
     * These four objects are reused by every draw2 call, so their contents reflect only the latest
     * draw.
     */
    public final Path indicatorPath;
    public final Rect textBounds;
    public final Rect indicatorRect;
    public final Paint indicatorPaint;

    public RangeSeekBarThumb(RangeSeekBar seekBar, AttributeSet attrs, boolean isMin) {
        this.animationStart = 0f;
        this.ignorePressedBitmap = false;
        this.indicatorPath = new Path();
        this.textBounds = new Rect();
        this.indicatorRect = new Rect();
        this.indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.isVisible = true;
        this.seekBar = seekBar;
        this.isMin = isMin;
        Context context = seekBar.getContext();
        // Each index is a position in R.styleable.RangeSeekBar that feeds the field on its line; a
        // missing attribute takes the default shown, such as 26 dp thumbs and 14 dp text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        if (a != null) {
            this.indicatorOffset = (int) a.getDimension(5, 0.0f);
            this.indicatorResId = a.getResourceId(3, 0);
            this.mode = a.getInt(11, 1);
            this.indicatorHeight = a.getLayoutDimension(4, -1);
            this.indicatorWidth = a.getLayoutDimension(14, -1);
            this.indicatorTextSize = (int) a.getDimension(13, UniqueIds.dpToPx(seekBar.getContext(), 14.0f));
            this.indicatorTextColor = a.getColor(12, Color.WHITE);
            this.indicatorColor = a.getColor(2, seekBar.getContext().getColor(R.color.color_accent));
            this.indicatorPaddingLeft = (int) a.getDimension(7, 0.0f);
            this.indicatorPaddingRight = (int) a.getDimension(8, 0.0f);
            this.indicatorPaddingTop = (int) a.getDimension(9, 0.0f);
            this.indicatorPaddingBottom = (int) a.getDimension(6, 0.0f);
            this.indicatorArrowSize = (int) a.getDimension(1, 0.0f);
            this.thumbResId = a.getResourceId(32, R.drawable.shape_seek_bar_thumb);
            this.pressedResId = a.getResourceId(34, 0);
            this.thumbWidth = (int) a.getDimension(36, UniqueIds.dpToPx(seekBar.getContext(), 26.0f));
            this.thumbHeight = (int) a.getDimension(33, UniqueIds.dpToPx(seekBar.getContext(), 26.0f));
            this.thumbScale = a.getFloat(35, 1.0f);
            this.indicatorCornerRadius = a.getDimension(10, 0.0f);
            a.recycle();
        }
        // initBitmaps needs the sizes and resource ids read above, and initSize needs the text
        // size and paddings. If the attributes were null, every field stays 0: no bitmap loads,
        // indicatorHeight stays 0 because only -1 is replaced, and the arrow size becomes 0 / 4 =
        // 0.
        initBitmaps();
        initSize();
    }

    public final boolean isInside(float x, float y) {
        // The comparisons are strict, so a point on an edge misses. Example: progress width 400
        // and progress 0.5 give offset 200; with touchLeft -13 and touchRight 13, a hit needs 187
        // < x < 213.
        int offset = (int) (this.seekBar.getProgressWidth() * this.progress);
        return x > ((float) (this.touchLeft + offset)) && x < ((float) (offset + this.touchRight)) && y > ((float) this.touchTop) && y < ((float) this.touchBottom);
    }

    public final void draw2(Canvas canvas) {
        if (!this.isVisible) {
            return;
        }
        RangeSeekBar seekBar = this.seekBar;
        int left = (int)(seekBar.getProgressWidth() * this.progress);
        canvas.save();
        // After these two translations, local x 0 is the thumb's left edge, and the bubble and
        // thumb bitmap are laid out from there; the restore at the end undoes both.
        canvas.translate(left, 0.0f);
        canvas.translate(this.touchLeft, 0.0f);

        if (this.showIndicator) {
            String valueText = this.indicatorText;
            ThumbState[] thumbStates = seekBar.getRangeSeekBarState();
            // A non-empty indicatorText overrides the bar's state. Otherwise numberFormat formats
            // the state's value, or the state's own text is used if there is no numberFormat.
            // indicatorFormat then wraps the result as its single format argument.
            if (TextUtils.isEmpty(valueText)) {
                if (this.isMin) {
                    if (this.numberFormat != null)
                        valueText = this.numberFormat.format(thumbStates[0].value);
                    else
                        valueText = thumbStates[0].text;
                } else {
                    if (this.numberFormat != null)
                        valueText = this.numberFormat.format(thumbStates[1].value);
                    else
                        valueText = thumbStates[1].text;
                }
            }
            if (this.indicatorFormat != null)
                valueText = String.format(this.indicatorFormat, valueText);

            if (valueText != null) {
                float textSize = this.indicatorTextSize;
                Paint paint = this.indicatorPaint;
                paint.setTextSize(textSize);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(this.indicatorColor);

                paint.getTextBounds(valueText, 0, valueText.length(), this.textBounds);
                // The bubble is at least the configured size and grows to fit the text plus
                // padding. Example: text 30 by 20, paddings 8, 8, 4, 4 and indicatorWidth -1 give
                // width max(-1, 46) = 46; with a 26 px thumb, cx = 13 - 23 = -10, which centers
                // the bubble over the thumb.
                int width = Math.max(this.indicatorWidth, this.textBounds.width() + this.indicatorPaddingLeft + this.indicatorPaddingRight);
                int height = Math.max(this.indicatorHeight, this.textBounds.height() + this.indicatorPaddingTop + this.indicatorPaddingBottom);
                int cx = (int)(this.measuredThumbWidth / 2.0f - width / 2.0f);
                this.indicatorRect.left = cx;
                Rect r = this.indicatorRect;
                // The bubble's bottom sits one thumb height plus indicatorOffset above
                // touchBottom.
                r.top = this.touchBottom - height - this.measuredThumbHeight - this.indicatorOffset;
                r.right = cx + width;
                r.bottom = r.top + height;
                // Without a bubble bitmap, a triangle is drawn with its tip at the bubble's bottom
                // center and a base 2 × indicatorArrowSize wide, one arrow size higher. The
                // rectangle is then lifted by the arrow size so the bubble rests on that base; the
                // tip uses the unshifted bottom, so the triangle has to be drawn before this
                // shift.
                if (this.indicatorBitmap == null) {
                    int middleX = this.measuredThumbWidth / 2;
                    int halfSize = this.indicatorArrowSize;
                    Path path = this.indicatorPath;
                    path.reset();
                    path.moveTo(middleX, this.indicatorRect.bottom);
                    path.lineTo(middleX - halfSize, this.indicatorRect.bottom - this.indicatorArrowSize);
                    path.lineTo(middleX + halfSize, this.indicatorRect.bottom - this.indicatorArrowSize);
                    path.close();
                    canvas.drawPath(path, paint);
                    this.indicatorRect.bottom -= this.indicatorArrowSize;
                    this.indicatorRect.top -= this.indicatorArrowSize;
                }

                // middle is how far half the bubble plus 1 dp reaches past the bar's left start
                // (progressLeft plus the progress offset); right measures the same against the
                // space to the right end (remaining progress width plus right padding). A positive
                // middle moves the bubble right by that amount; otherwise a positive right moves
                // it left. Example: width 46, progress 0, progressLeft 20 and 1 dp = 3 px give
                // middle = 23 - 0 - 20 + 3 = 6, so the bubble moves 6 px right.
                int tempLeft = UniqueIds.dpToPx(seekBar.getContext(), 1.0f);
                int middle = this.indicatorRect.width() / 2 - (int)(this.seekBar.getProgressWidth() * this.progress) - this.seekBar.getProgressLeft() + tempLeft;
                int right = this.indicatorRect.width() / 2 - (int)(this.seekBar.getProgressWidth() * (1 - this.progress)) - this.seekBar.getProgressPaddingRight() + tempLeft;
                if (middle > 0) {
                    this.indicatorRect.left += middle;
                    this.indicatorRect.right += middle;
                } else if (right > 0) {
                    this.indicatorRect.left -= right;
                    this.indicatorRect.right -= right;
                }
                boolean isDraw = true;
                if (this.indicatorBitmap != null) {
                    try {
                        // A bitmap with a nine-patch chunk is stretched into the bubble rectangle.
                        // Without a chunk, or if the nine-patch path throws, isDraw stays true and
                        // the bitmap is drawn unscaled at the rectangle's top-left.
                        if (NinePatch.isNinePatchChunk(this.indicatorBitmap.getNinePatchChunk())) {
                            NinePatch.isNinePatchChunk(this.indicatorBitmap.getNinePatchChunk());
                            NinePatch patch = new NinePatch(this.indicatorBitmap, this.indicatorBitmap.getNinePatchChunk(), null);
                            patch.draw(canvas, this.indicatorRect);
                            isDraw = false;
                        }
                    } catch (Exception e) {
                    }

                    if (isDraw)
                        canvas.drawBitmap(this.indicatorBitmap, this.indicatorRect.left, this.indicatorRect.top, this.indicatorPaint);
                } else {
                    // Without a bitmap, the bubble is filled with indicatorColor and is rounded
                    // only when indicatorCornerRadius is positive.
                    if (this.indicatorCornerRadius > 0)
                        canvas.drawRoundRect(new RectF(this.indicatorRect), this.indicatorCornerRadius, this.indicatorCornerRadius, this.indicatorPaint);
                    else {
                        canvas.drawRect(this.indicatorRect, this.indicatorPaint);
                    }
                }

                int baseLineY = 0;
                int baseLineX = 0;
                // Left padding wins over right padding for horizontal placement, and top over
                // bottom vertically; with no padding on an axis, the text is centered. Example:
                // width 46 and text width 30 put the text at left + 8; bottom 100, height 28 and
                // text height 20 give y = 100 - 4 + 1 = 97. That y is a baseline, as drawText
                // expects.
                if (this.indicatorPaddingLeft > 0) {
                    baseLineX = this.indicatorRect.left + this.indicatorPaddingLeft;
                } else if (this.indicatorPaddingRight > 0) {
                    baseLineX = this.indicatorRect.right - this.indicatorPaddingRight - this.textBounds.width();
                } else {
                    baseLineX = this.indicatorRect.left + (width - this.textBounds.width()) / 2;
                }
                if (this.indicatorPaddingTop > 0) {
                    baseLineY = this.indicatorRect.top + this.textBounds.height() + this.indicatorPaddingTop;
                } else if (this.indicatorPaddingBottom > 0) {
                    baseLineY = this.indicatorRect.bottom - this.textBounds.height() - this.indicatorPaddingBottom;
                } else {
                    baseLineY = this.indicatorRect.bottom - (height - this.textBounds.height()) / 2 + 1;
                }
                paint.setColor(this.indicatorTextColor);
                canvas.drawText(valueText, baseLineX, baseLineY, paint);
            }
        }

        // This method draws the pressed bitmap whenever it exists and ignorePressedBitmap is
        // false, without checking press state. Either bitmap is centered on the progress track;
        // for example, progress top 40, height 6 and thumb height 26 give y = 40 + (6 - 26) / 2 =
        // 30.
        if (this.thumbPressedBitmap != null && !this.ignorePressedBitmap)
            canvas.drawBitmap(this.thumbPressedBitmap, 0, this.seekBar.getProgressTop() + (this.seekBar.getProgressHeight() - this.measuredThumbHeight) / 2.0f, null);
        else if (this.thumbBitmap != null) {
            canvas.drawBitmap(this.thumbBitmap, 0, this.seekBar.getProgressTop() + (this.seekBar.getProgressHeight() - this.measuredThumbHeight) / 2.0f, null);
        }
        canvas.restore();
    }

    public final int getIndicatorHeight() {
        // A positive indicatorHeight plus the offset is used as is. Otherwise the height of "8" at
        // indicatorTextSize plus vertical padding and offset is used. The arrow size is added only
        // when there is no bubble bitmap, since that is the only case in which draw2 draws an
        // arrow.
        if (this.indicatorHeight > 0) {
            if (this.indicatorBitmap != null)
                return this.indicatorHeight + this.indicatorOffset;
            else
                return this.indicatorHeight + this.indicatorArrowSize + this.indicatorOffset;

        } else if (this.indicatorBitmap != null)
            return UniqueIds.measureText("8", this.indicatorTextSize).height() + indicatorPaddingTop + indicatorPaddingBottom + this.indicatorOffset;
        else
            return UniqueIds.measureText("8", this.indicatorTextSize).height() + this.indicatorPaddingTop + indicatorPaddingBottom + this.indicatorOffset + this.indicatorArrowSize;
    }

    public final float getIndicatorWidth() {
        return this.indicatorHeight + this.indicatorArrowSize + this.indicatorOffset + getThumbScaledWidth();
    }

    public final Resources getResources2() {
        // Returns null when the bar has no Context; loadBitmap and the pressed-bitmap branch check
        // for this before loading drawables.
        if (this.seekBar.getContext() != null) {
            return this.seekBar.getContext().getResources();
        }
        return null;
    }

    public final float getThumbScaledWidth() {
        return this.thumbHeight * this.thumbScale;
    }

    public final float getThumbScaledHeight() {
        return this.thumbWidth * this.thumbScale;
    }

    public final void initBitmaps() {
        // Each bitmap loads only for a nonzero resource id, and an earlier bitmap is kept, not
        // cleared, if the id later becomes 0. The thumb and pressed drawables go through
        // UniqueIds.drawableToBitmap with thumbWidth and thumbHeight; the bubble resource is
        // decoded by BitmapFactory.
        if (this.indicatorResId != 0) {
            this.indicatorResId = this.indicatorResId;
            this.indicatorBitmap = BitmapFactory.decodeResource(this.getResources2(), this.indicatorResId);
        }
        this.loadBitmap(this.thumbResId, this.thumbWidth, this.thumbHeight);
        if (this.pressedResId != 0 && getResources2() != null) {
            this.pressedResId = this.pressedResId;
            Drawable dra = getResources2().getDrawable(this.pressedResId, null);
            this.thumbPressedBitmap = UniqueIds.drawableToBitmap(dra, this.thumbWidth, this.thumbHeight);
        }
    }

    public final void loadBitmap(int id, int w, int h) {
        // Leaves thumbBitmap unchanged unless the id is nonzero, resources exist and both sizes
        // are positive; on success the id also becomes thumbResId.
        if (id != 0 && getResources2() != null && w > 0 && h > 0) {
            this.thumbResId = id;
            Drawable dra = getResources2().getDrawable(id, null);
            this.thumbBitmap = UniqueIds.drawableToBitmap(dra, w, h);
        }
    }

    public final void initSize() {
        this.measuredThumbWidth = this.thumbWidth;
        this.measuredThumbHeight = this.thumbHeight;
        // -1 is the attribute default, and it is replaced by the height of "8" at
        // indicatorTextSize plus vertical padding. Once replaced it is no longer -1, so later
        // calls from setPosition do not remeasure it after the text size changes.
        if (this.indicatorHeight == -1) {
            this.indicatorHeight = UniqueIds.measureText("8", this.indicatorTextSize).height() + this.indicatorPaddingTop + this.indicatorPaddingBottom;
        }
        // A nonpositive arrow size defaults to a quarter of the thumb width using integer
        // division; for example, 26 gives 6.
        if (this.indicatorArrowSize <= 0) {
            this.indicatorArrowSize = this.thumbWidth / 4;
        }
    }

    public final void startAnimation() {
        // Any previous animator is cancelled first, so only one drives animationStart; the new one
        // runs from the current value down to 0.
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = ValueAnimator.ofFloat(this.animationStart, 0.0f);
        // Each frame stores the animated value and redraws the bar; at the end the value is reset
        // to 0 and the bar redrawn once more.
        this.animator.addUpdateListener(animation -> {
            this.animationStart = (float) animation.getAnimatedValue();
            if (this.seekBar != null) this.seekBar.invalidate();
        });
        this.animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                RangeSeekBarThumb.this.animationStart = 0.0f;
                if (RangeSeekBarThumb.this.seekBar != null) RangeSeekBarThumb.this.seekBar.invalidate();
            }
        });
        this.animator.start();
    }

    public final void setPosition(int x, int y) {
        initSize();
        initBitmaps();
        // Reruns initSize and initBitmaps so that size and resource fields changed since
        // construction take effect, then centers the box on (x, y): across by thumbWidth ×
        // thumbScale (through getThumbScaledHeight) and down by the unscaled thumbHeight. Example:
        // x 100, y 50, both sizes 26 and scale 1 give 87..113 across and 37..63 down.
        this.touchLeft = (int) (x - getThumbScaledHeight() / 2.0f);
        this.touchRight = (int) (x + getThumbScaledHeight() / 2.0f);
        this.touchTop = y - this.thumbHeight / 2;
        this.touchBottom = y + this.thumbHeight / 2;
    }

    public final void setPressed(boolean pressed) {
        switch (mode) {
            case 0:
                this.showIndicator = pressed;
                break;
            case 1:
                this.showIndicator = false;
                break;
            case 2:
            case 3:
                this.showIndicator = true;
                break;
        }
    }

    public final void setProgress(float progress) {
        // Clamps to 0..1; for example, -0.2 becomes 0 and 1.5 becomes 1. NaN fails both tests and
        // is stored unchanged.
        this.progress = progress < 0 ? 0 : (progress > 1 ? 1 : progress);
    }

}
