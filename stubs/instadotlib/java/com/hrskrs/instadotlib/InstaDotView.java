/*
 * Stand-in for com.hrskrs.instadotlib.InstaDotView (library not served by the registry).
 * Draws one dot per page in a row, the current page's dot filled, the others faded.
 */
package com.hrskrs.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class InstaDotView extends View {

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int noOfPages;
    private int currentPage;
    private final float dotSize;
    private final float spacing;

    public InstaDotView(Context context) {
        this(context, null);
    }

    public InstaDotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The stub ignores the attributes and draws every page as a white 6 dp dot spaced 4 dp apart.
     * The library takes dot colours and sizes from XML attributes and shows only a sliding window
     * of dots, shrinking the ones at the edges.
     */
    public InstaDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        spacing = 4 * density;
        activePaint.setColor(Color.WHITE);
        inactivePaint.setColor(Color.argb(128, 255, 255, 255));
    }

    public void setNoOfPages(int noOfPages) {
        this.noOfPages = noOfPages;
        if (currentPage >= noOfPages) {
            currentPage = Math.max(0, noOfPages - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getNoOfPages() {
        return noOfPages;
    }

    public void setCurrentPage(int page) {
        if (page < 0 || page >= noOfPages) {
            return;
        }
        currentPage = page;
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (noOfPages * dotSize + Math.max(0, noOfPages - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = dotSize / 2;
        float total = noOfPages * dotSize + Math.max(0, noOfPages - 1) * spacing;
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < noOfPages; i++) {
            canvas.drawCircle(x, y, radius, i == currentPage ? activePaint : inactivePaint);
            x += dotSize + spacing;
        }
    }
}
