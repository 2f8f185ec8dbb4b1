/*
 * Runnable that sets HomeFragment's views for one of three states chosen by an int kind fixed at
 * construction. Each run re-reads the binding through requireBinding for every view it touches,
 * then toggles the offline view and fragment container so at most one is visible.
 */
package app.navigation4;

import android.view.View;

import com.mobile.whitelabel.databinding.FragmentHomeBinding;
import com.mobile.whitelabel.presentation.main.home.HomeFragment;

public final class HomeViewVisibility implements Runnable {
    public final int kind;
    public final HomeFragment fragment;

    public HomeViewVisibility(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0: show the content, 1: show the offline view, otherwise hide both
        switch (this.kind) {
            case 0:
                // Only this branch enables swipe refresh; kind 1 and other values leave its
                // enabled state as it was.
                this.fragment.requireBinding().swipeRefreshLayout.setEnabled(true);
                this.fragment.requireBinding().offline.setVisibility(View.GONE);
                this.fragment.requireBinding().fragmentContainer.setVisibility(View.VISIBLE);
                return;
            case 1:
                this.fragment.requireBinding().offline.setVisibility(View.VISIBLE);
                this.fragment.requireBinding().fragmentContainer.setVisibility(View.GONE);
                return;
            default:
                this.fragment.requireBinding().offline.setVisibility(View.GONE);
                this.fragment.requireBinding().fragmentContainer.setVisibility(View.GONE);
                return;
        }
    }
}
