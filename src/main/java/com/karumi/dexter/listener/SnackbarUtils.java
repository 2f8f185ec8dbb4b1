package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.tenantcloud.tenant.R;

import app.work.PgsDecoder;

import app.listing.map.ClickActionListener;

import snackbar.SnackbarCallback;
import snackbar.ShowCallback;
import snackbar.BaseTransientBottomBar;
import snackbar.SnackbarRecord;

public class SnackbarUtils {

    /**
     * Builds a snackbar under the nearest suitable ancestor of view and hands it to the manager.
     * Throws IllegalArgumentException when no CoordinatorLayout or FrameLayout is found above
     * view, including when view is null.
     */
    public static void show(View view, String messageText, int duration, String actionText,
            View.OnClickListener clickListener, ShowCallback showCallback) {
        int[] attrs = BaseTransientBottomBar.SNACKBAR_ATTRS;
        //Create the parent view that will hold our layout view
        ViewGroup parent = null;

        //We have to find a suitable parent to our snackbar, e.g a view from window decor
        //Start by finding the parent view of the given reference view
        while (view != null) {
            //Check if this is a CoordinatorLayout view, we're done if it is
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }

            //Not a CoordinatorLayout, retry with the next parent
            if (view instanceof FrameLayout) {
                //The content view (android.R.id.content) is used right away
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }

                //Any other FrameLayout is kept as a fallback parent
                parent = (ViewGroup) view;
            }

            if (view != null) {
                ViewParent viewParent = view.getParent();
                // The walk ends at the root, whose parent is not a View. The fallback then holds
                // the outermost FrameLayout seen, because each FrameLayout overwrites the one
                // before.
                view = viewParent instanceof View ? (View) viewParent : null;
            }
        }


        //We were unable to find a parent in the given reference view, requires a view that can be attached
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        //Create the snackbar using the found parent
        final Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Index 0 and 1 below follow the order of SNACKBAR_ATTRS. A result of -1 means the theme
        // did not resolve that attribute.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs);
        int backgroundColorResId = styledAttributes.getResourceId(0, -1);
        int actionTextColorResId = styledAttributes.getResourceId(1, -1);
        // Both ids are already copied out as ints, so recycling here is done before they are used.
        styledAttributes.recycle();

        // The mtrl layout is chosen only when both attributes resolved. Passing false keeps the
        // inflated view detached, so BaseTransientBottomBar decides where it is added.
        SnackbarContentLayout content = (SnackbarContentLayout) inflater
                .inflate(backgroundColorResId != -1 && actionTextColorResId != -1
                        ? R.layout.mtrl_layout_snackbar_include
                        : R.layout.design_layout_snackbar_include, parent, false);
        BaseTransientBottomBar snackbar = new BaseTransientBottomBar(context, parent, content, content);

        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(messageText);

        snackbar.duration = duration;

        // When either actionText or clickListener is null, the action view is left as inflated.
        // Only an empty text hides it.
        if (actionText != null && clickListener != null) {
            Button action = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(actionText)) {
                snackbar.hasAction = true;
                action.setVisibility(View.VISIBLE);
                action.setText(actionText);
                action.setOnClickListener(new ClickActionListener(14, snackbar, clickListener));
            } else {
                action.setVisibility(View.GONE);
                action.setOnClickListener(null);
                snackbar.hasAction = false;
            }
        }

        PgsDecoder manager = PgsDecoder.getInstance();
        int duration2 = snackbar.getDuration();
        SnackbarCallback drawer = snackbar.managerCallback;
        // Refresh the shown or pending record, or queue this snackbar as the next one
        synchronized (manager.lock) {
            if (manager.isCurrent(drawer)) {
                SnackbarRecord record = (SnackbarRecord) manager.current;
                record.duration = duration2;
                ((Handler) manager.handler).removeCallbacksAndMessages(record);
                manager.scheduleTimeout((SnackbarRecord) manager.current);
                return;
            }
            SnackbarRecord record2 = (SnackbarRecord) manager.next;
            // Matched by identity against callback.get(). If that reference no longer yields
            // drawer, a fresh record replaces the pending one.
            boolean isNext = record2 != null && record2.callback.get() == drawer;
            if (isNext) {
                ((SnackbarRecord) manager.next).duration = duration2;
            } else {
                manager.next = new SnackbarRecord(duration2, drawer);
            }
            SnackbarRecord record3 = (SnackbarRecord) manager.current;
            // If the current record accepts the cancel, this snackbar stays queued in next and is
            // not shown here.
            if (record3 != null && manager.cancel(record3, 4)) {
                return;
            }
            // Reached when nothing is showing or the cancel was refused. The slot is cleared and
            // the queued record is shown at once.
            manager.current = null;
            manager.showNext();
        }
    }
}
