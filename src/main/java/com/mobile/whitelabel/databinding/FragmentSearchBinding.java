/*
 * Builds a typed holder for the search layout. inflate loads the layout and adds it to a parent if
 * asked, then finds six children by id in a fixed order. Five of them end up in the holder, with
 * the toolbar include wrapped in its own binding. Any missing child aborts the bind with an
 * exception naming its resource. The one-argument inflate never attaches.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSearchBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;

    @NonNull public final ImageView favourite;

    @NonNull public final TextView findButton;

    @NonNull public final ViewPager2 optionsHolder;

    @NonNull public final ImageView screenChanger;

    @NonNull public final ToolbarBackTitleBinding toolbar;

    /**
     * Fields are assigned directly from these arguments. Instances built through inflate have
     * every argument found and non-null.
     */
    public FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView favourite,
            @NonNull TextView findButton, @NonNull ViewPager2 optionsHolder,
            @NonNull ImageView screenChanger, @NonNull ToolbarBackTitleBinding toolbar) {
        this.rootView = rootView;
        this.favourite = favourite;
        this.findButton = findButton;
        this.optionsHolder = optionsHolder;
        this.screenChanger = screenChanger;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params. The root is added below, once, and
        // only if attachToParent is true, which also requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // Each check sets id before searching, so a break reports the right view. For example, if
        // screen_changer is missing, the views already found are dropped and the message names
        // screen_changer.
        missingId: {
            id = R.id.favourite;
            ImageView favourite = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.favourite);
            if (favourite == null) {
                break missingId;
            }

            id = R.id.find_button;
            TextView findButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.find_button);
            if (findButton == null) {
                break missingId;
            }

            id = R.id.options_holder;
            ViewPager2 optionsHolder = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.options_holder);
            if (optionsHolder == null) {
                break missingId;
            }

            id = R.id.screen_changer;
            ImageView screenChanger = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.screen_changer);
            if (screenChanger == null) {
                break missingId;
            }

            id = R.id.search_bar_holder;
            // search_bar_holder is required to exist, but the holder stores no field for it.
            LinearLayout searchBarHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.search_bar_holder);
            if (searchBarHolder == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar include is wrapped only after it is confirmed present.
            ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

            // The cast to LinearLayout fails unless the layout's top element is one.
            return new FragmentSearchBinding((LinearLayout) root, favourite, findButton,
                optionsHolder, screenChanger, binding_toolbar);
        }
        String missingId = root.getResources().getResourceName(id);
        // Only a break reaches here, because the block ends by returning the holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
