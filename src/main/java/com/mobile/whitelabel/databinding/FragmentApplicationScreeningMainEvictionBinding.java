/*
 * Gives typed references to the views of the fragment_application_screening_main_eviction layout.
 * inflate expands the layout, optionally attaches it, and then looks up five required children in
 * order. contentHolder and researchInProgressBannerHolder are kept as raw layouts, while details,
 * evictionRecords and the banner are wrapped by their binding classes. The first missing id aborts
 * with a NullPointerException that names it; otherwise the constructor stores everything and
 * getRoot returns the inflated LinearLayout.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentApplicationScreeningMainEvictionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout contentHolder;

  public final ItemScreeningMenuBinding details;

  public final ItemScreeningMenuBinding evictionRecords;

  public final LayoutScreeningIssueBannerBinding researchInProgressBanner;

  public final FrameLayout researchInProgressBannerHolder;

  /**
   * Assigns fields without checking them, so objects built directly rather than through inflate
   * can hold nulls.
   */
  public FragmentApplicationScreeningMainEvictionBinding(LinearLayout rootView,
      LinearLayout contentHolder, ItemScreeningMenuBinding details,
      ItemScreeningMenuBinding evictionRecords,
      LayoutScreeningIssueBannerBinding researchInProgressBanner,
      FrameLayout researchInProgressBannerHolder) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.details = details;
    this.evictionRecords = evictionRecords;
    this.researchInProgressBanner = researchInProgressBanner;
    this.researchInProgressBannerHolder = researchInProgressBannerHolder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationScreeningMainEvictionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationScreeningMainEvictionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_application_screening_main_eviction, parent, false);
    // parent must be non-null when attachToParent is true. The root is added before any lookup, so
    // a later failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order written. If content_holder is absent, the break fires with id
      // still equal to R.id.content_holder and details is never searched.
      id = R.id.content_holder;
      // A view with this id that is not a LinearLayout fails the cast with ClassCastException
      // rather than reaching the null check.
      LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.details;
      View details = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (details == null) {
        break missingId;
      }
      ItemScreeningMenuBinding binding_details = ItemScreeningMenuBinding.bind(details);

      id = R.id.eviction_records;
      View evictionRecords = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (evictionRecords == null) {
        break missingId;
      }
      // Each menu item gets its own bind call, so details and evictionRecords are separate
      // bindings over different views.
      ItemScreeningMenuBinding binding_evictionRecords = ItemScreeningMenuBinding.bind(evictionRecords);

      id = R.id.research_in_progress_banner;
      View researchInProgressBanner = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (researchInProgressBanner == null) {
        break missingId;
      }
      LayoutScreeningIssueBannerBinding binding_researchInProgressBanner = LayoutScreeningIssueBannerBinding.bind(researchInProgressBanner);

      id = R.id.research_in_progress_banner_holder;
      FrameLayout researchInProgressBannerHolder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (researchInProgressBannerHolder == null) {
        break missingId;
      }

      // root must be a LinearLayout, or this cast throws.
      return new FragmentApplicationScreeningMainEvictionBinding((LinearLayout) root,
          contentHolder, binding_details, binding_evictionRecords, binding_researchInProgressBanner,
          researchInProgressBannerHolder);
    }
    // The id is turned into its package:id/entry name, for example one ending in id/content_holder
    // in the case above.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
