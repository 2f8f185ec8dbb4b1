/*
 * Gives typed access to the lease details screen. inflate looks up nine ids in order but keeps
 * only six of them: contact_holder, contentHolder and scroll must exist and have the right class,
 * yet they are not stored, so callers cannot reach them through this binding. Included layouts are
 * wrapped in nested bindings. The first missing id stops the lookups with a NullPointerException
 * that names it.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLeaseDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutApplicationContactBinding contactPersonBlock;

  @NonNull
  public final LayoutLeaseDetailsCardBinding leaseDetailsCard;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Takes only the six stored views; the three views that are checked but not kept never reach the
   * constructor.
   */
  public FragmentLeaseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutApplicationContactBinding contactPersonBlock,
      @NonNull LayoutLeaseDetailsCardBinding leaseDetailsCard, @NonNull RecyclerView listItems,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.contactPersonBlock = contactPersonBlock;
    this.leaseDetailsCard = leaseDetailsCard;
    this.listItems = listItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below, so false is passed, while parent still supplies the root's
    // layout params.
    View rootView = inflater.inflate(R.layout.fragment_lease_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // This is looked up only to require that it exists and is a FrameLayout; the reference is
      // dropped after the check.
      id = R.id.contact_holder;
      FrameLayout contactHolder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contactHolder == null) {
        break missingId;
      }

      id = R.id.contact_person_block;
      View contactPersonBlock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contactPersonBlock == null) {
        break missingId;
      }
      LayoutApplicationContactBinding binding_contactPersonBlock = LayoutApplicationContactBinding.bind(contactPersonBlock);

      // This id and swipeRefreshLayout are camelCase in the layout, unlike the others, so the R.id
      // names must match them exactly.
      id = R.id.contentHolder;
      LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.lease_details_card;
      View leaseDetailsCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leaseDetailsCard == null) {
        break missingId;
      }
      LayoutLeaseDetailsCardBinding binding_leaseDetailsCard = LayoutLeaseDetailsCardBinding.bind(leaseDetailsCard);

      id = R.id.list_items;
      RecyclerView listItems = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      // Like contactHolder and contentHolder, this is checked for presence and for the
      // NestedScrollView type, and then discarded.
      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped so that its title and back views are reached through the
      // nested binding.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentLeaseDetailsBinding((LinearLayout) rootView,
          binding_contactPersonBlock, binding_leaseDetailsCard, listItems, swipeRefreshLayout,
          binding_toolbar);
    }
    // Example: if scroll is absent, the lookups stop there with id equal to R.id.scroll, and the
    // message ends with package:id/scroll; swipeRefreshLayout and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
