/*
 * Stand-in for com.daimajia.swipe.SwipeLayout (library not served by the registry).
 * A FrameLayout whose first child is the bottom view (the actions) and whose last child is the
 * surface; a horizontal drag to the left, or open(), slides the surface aside to show the bottom
 * view at the right edge, and close() slides it back.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum Status { Middle, Open, Close }

    /**
     * Only declared: nothing here takes or returns an edge. A leftward slide always reveals the
     * bottom view at the right edge, whereas the library supports bottom views on all four edges.
     */
    public enum DragEdge { Left, Top, Right, Bottom }

    public enum ShowMode { LayDown, PullOut }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean clickToClose;
    private boolean swipeEnabled = true;
    private ShowMode showMode = ShowMode.PullOut;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int dragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    public boolean isClickToClose() {
        return clickToClose;
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    /**
     * The mode is stored and returned but never read, so the bottom view always stays put beneath
     * the sliding surface; in the library, PullOut (also its default) moves the bottom view along
     * with the surface.
     */
    public void setShowMode(ShowMode mode) {
        this.showMode = mode;
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null) {
            return Status.Close;
        }
        float offset = -surface.getTranslationX();
        if (offset <= 0) {
            return Status.Close;
        }
        return offset >= dragDistance() ? Status.Open : Status.Middle;
    }

    public void open() {
        open(true, true);
    }

    public void open(boolean smooth) {
        open(smooth, true);
    }

    public void open(boolean smooth, boolean notify) {
        moveTo(-dragDistance(), smooth, notify, true);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveTo(0, smooth, notify, false);
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean smooth) {
        if (getOpenStatus() == Status.Open) {
            close(smooth);
        } else if (getOpenStatus() == Status.Close) {
            open(smooth);
        }
    }

    private void moveTo(final float translation, boolean smooth, final boolean notify, final boolean opening) {
        View surface = getSurfaceView();
        if (surface == null || getBottomView() == null) {
            return;
        }
        if (notify) {
            for (SwipeListener l : new ArrayList<>(listeners)) {
                if (opening) {
                    l.onStartOpen(this);
                } else {
                    l.onStartClose(this);
                }
            }
        }
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (!notify) {
                    return;
                }
                for (SwipeListener l : new ArrayList<>(listeners)) {
                    if (opening) {
                        l.onOpen(SwipeLayout.this);
                    } else {
                        l.onClose(SwipeLayout.this);
                    }
                }
            }
        };
        surface.animate().cancel();
        if (smooth && isAttachedToWindow()) {
            surface.animate().translationX(translation).setDuration(200).withEndAction(end).start();
        } else {
            surface.setTranslationX(translation);
            end.run();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getBottomView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = getSurfaceView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (clickToClose && getOpenStatus() == Status.Open) {
                    View surface = getSurfaceView();
                    if (ev.getX() < surface.getRight() + surface.getTranslationX()) {
                        close();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getBottomView() == null) {
            return super.onTouchEvent(ev);
        }
        View surface = getSurfaceView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = Math.max(-dragDistance(), Math.min(0, startTranslation + ev.getX() - downX));
                surface.setTranslationX(t);
                for (SwipeListener l : new ArrayList<>(listeners)) {
                    l.onUpdate(this, (int) t, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (SwipeListener l : new ArrayList<>(listeners)) {
                    // Listeners always get 0 for both velocities, and the choice below rests on
                    // distance alone: it opens only when a drag moved the surface past half the
                    // bottom view's width (a 120-pixel bottom view needs more than 60). The
                    // library passes the real release velocities and lets a fast fling decide.
                    l.onHandRelease(this, 0f, 0f);
                }
                if (dragging && -surface.getTranslationX() > dragDistance() / 2f) {
                    open();
                } else {
                    close();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
