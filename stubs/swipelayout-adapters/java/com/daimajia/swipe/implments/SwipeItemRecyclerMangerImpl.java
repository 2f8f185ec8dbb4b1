/*
 * Stand-in for com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl (AndroidSwipeLayout, not
 * served): binds each row's SwipeLayout to its position and keeps at most one row open (the
 * library's single mode): opening a row closes the one open before.
 */
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Works in single mode only: unlike the library's manager, there is no setMode and no list of open
 * items or layouts.
 */
public class SwipeItemRecyclerMangerImpl {

    private final RecyclerView.Adapter<?> adapter;
    private int openPosition = RecyclerView.NO_POSITION;
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();
    private final Map<SwipeLayout, Integer> positions = new HashMap<>();

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Binds the SwipeLayout of the row [view] shows at [position]. */
    public void bind(View view, int position) {
        int resId = adapter instanceof RecyclerSwipeAdapter
                ? ((RecyclerSwipeAdapter<?>) adapter).getSwipeLayoutResourceId(position) : View.NO_ID;
        View found = resId == View.NO_ID ? null : view.findViewById(resId);
        SwipeLayout layout = found instanceof SwipeLayout ? (SwipeLayout) found
                : (view instanceof SwipeLayout ? (SwipeLayout) view : null);
        // A row with no SwipeLayout is skipped silently; the library throws IllegalStateException
        // when findViewById finds none, and it has no fallback to the row view itself.
        if (layout == null) return;
        positions.put(layout, position);
        if (shownLayouts.add(layout)) {
            layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override public void onStartOpen(SwipeLayout l) { closeAllExcept(l); }
                @Override public void onOpen(SwipeLayout l) {
                    Integer p = positions.get(l);
                    openPosition = p == null ? RecyclerView.NO_POSITION : p;
                }
                @Override public void onStartClose(SwipeLayout l) { }
                @Override public void onClose(SwipeLayout l) {
                    Integer p = positions.get(l);
                    if (p != null && p == openPosition) openPosition = RecyclerView.NO_POSITION;
                }
                @Override public void onUpdate(SwipeLayout l, int leftOffset, int topOffset) { }
                @Override public void onHandRelease(SwipeLayout l, float xvel, float yvel) { }
            });
        }
        // A recycled row shows the state of the position it is bound to now.
        if (position == openPosition) layout.open(false, false);
        else layout.close(false, false);
    }

    public void openItem(int position) {
        openPosition = position;
        adapter.notifyItemChanged(position);
    }

    public void closeItem(int position) {
        if (openPosition == position) openPosition = RecyclerView.NO_POSITION;
        adapter.notifyItemChanged(position);
    }

    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout shown : shownLayouts) {
            if (shown != layout) shown.close();
        }
    }

    public void closeAllItems() {
        openPosition = RecyclerView.NO_POSITION;
        for (SwipeLayout shown : shownLayouts) shown.close();
    }

    public boolean isOpen(int position) {
        return openPosition == position;
    }
}
