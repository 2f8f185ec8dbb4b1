/*
 * Inflates the fragment_maintenance_request_create_first layout and holds typed, final references
 * to the children callers use. Both inflate overloads build the view tree and then look up each
 * required child by resource id in a fixed sequence. The toolbar child is wrapped in its own
 * binding, and all results go to the constructor. If any child cannot be found, the lookup stops
 * and a NullPointerException names that id, so a binding that is returned always has every field
 * set. getRoot returns the inflated LinearLayout for a fragment or parent container to display.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.mobile.whitelabel.custom.AddFilesView;
import com.tenantcloud.tenant.R;

public final class FragmentMaintenanceRequestCreateFirstBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressHolder;

  @NonNull
  public final ShimmerFrameLayout addressShimmerLayout;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final ShimmerFrameLayout categoriesShimmerLayout;

  @NonNull
  public final AddFilesView mediaContainer;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding built from the child with id toolbar rather than the raw view, so that
   * child's own children are reached through this object.
   */
  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Stores each reference exactly as passed, with no checks. A caller that builds a binding
   * without inflate must take all views from one inflated tree, or getRoot and the child fields
   * will disagree.
   */
  public FragmentMaintenanceRequestCreateFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout addressHolder,
      @NonNull ShimmerFrameLayout addressShimmerLayout, @NonNull MaterialButton buttonAction,
      @NonNull ShimmerFrameLayout categoriesShimmerLayout, @NonNull AddFilesView mediaContainer,
      @NonNull RecyclerView mediaRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.address = address;
    this.addressHolder = addressHolder;
    this.addressShimmerLayout = addressShimmerLayout;
    this.buttonAction = buttonAction;
    this.categoriesShimmerLayout = categoriesShimmerLayout;
    this.mediaContainer = mediaContainer;
    this.mediaRecyclerView = mediaRecyclerView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceRequestCreateFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent layout params; the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceRequestCreateFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching, so inflate returns the layout's own root
    // rather than the parent, while a non-null parent still supplies layout params for that root.
    View rootView = inflater.inflate(R.layout.fragment_maintenance_request_create_first, parent, false);
    // Attaching happens by hand after inflation, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    // Any break out of this labeled block skips the return inside it and falls through to the
    // throw below, with id still holding the id whose lookup failed.
    missingId: {
      // Ids are checked in alphabetical order of their names, from action_button_holder to
      // toolbar, so when several children are absent only the first in that order is reported.
      // findChildViewById returns null for a missing child instead of throwing.
      id = R.id.action_button_holder;
      LinearLayout actionButtonHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionButtonHolder == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_holder;
      LinearLayout addressHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressHolder == null) {
        break missingId;
      }

      id = R.id.address_shimmer_layout;
      ShimmerFrameLayout addressShimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressShimmerLayout == null) {
        break missingId;
      }

      id = R.id.button_action;
      MaterialButton buttonAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.categories_shimmer_layout;
      ShimmerFrameLayout categoriesShimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoriesShimmerLayout == null) {
        break missingId;
      }

      id = R.id.category_holder;
      LinearLayout categoryHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryHolder == null) {
        break missingId;
      }

      id = R.id.hor_scrl;
      HorizontalScrollView horScrl = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horScrl == null) {
        break missingId;
      }

      id = R.id.media_container;
      AddFilesView mediaContainer = (AddFilesView) ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.media_holder;
      LinearLayout mediaHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaHolder == null) {
        break missingId;
      }

      id = R.id.media_recycler_view;
      RecyclerView mediaRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up only as a plain View because the field keeps the binding made from it, not the
      // view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so bind is always given a view that was found.
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentMaintenanceRequestCreateFirstBinding((LinearLayout) rootView, address,
          addressHolder, addressShimmerLayout, buttonAction, categoriesShimmerLayout,
          mediaContainer, mediaRecyclerView, recyclerView, binding_toolbar);
    }
    // getResourceName turns the int id into a package:type/entry string, so a missing
    // media_recycler_view gives a message ending in :id/media_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
