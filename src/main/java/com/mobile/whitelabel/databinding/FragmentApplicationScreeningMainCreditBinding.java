/*
 * Gives typed, ready-found references to the views of the
 * fragment_application_screening_main_credit layout, so a fragment can use them without repeated
 * lookups. An inflate call expands the layout, optionally adds it to a parent, and then finds ten
 * required children by id in a fixed order. Eight of them are wrapped through their own bind
 * methods, and contentHolder and the banner holder stay plain layouts. If every lookup succeeds,
 * the constructor stores them in final fields and getRoot returns the same LinearLayout; otherwise
 * the first missing id raises a NullPointerException that names it.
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

public final class FragmentApplicationScreeningMainCreditBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * collections, inquiries, profileSummary, publicRecords and tradelines share the
   * ItemScreeningMenuBinding type, but each is bound from a different view id.
   */
  public final ItemScreeningMenuBinding collections;

  public final LinearLayout contentHolder;

  public final ItemScreeningMenuBinding inquiries;

  public final ItemScreeningMenuBinding profileSummary;

  public final ItemScreeningMenuBinding publicRecords;

  /**
   * The banner and its holder are looked up under separate ids: the banner is wrapped in its
   * binding, while the holder is kept as a raw FrameLayout.
   */
  public final LayoutScreeningIssueBannerBinding researchInProgressBanner;

  public final FrameLayout researchInProgressBannerHolder;

  public final ItemScoreAvailableBinding scoreAvailable;

  public final ItemScoreUnavailableBinding scoreUnavailable;

  public final ItemScreeningMenuBinding tradelines;

  /**
   * Stores the references exactly as given, with no null checks; only inflate guarantees that
   * every field is non-null.
   */
  public FragmentApplicationScreeningMainCreditBinding(LinearLayout rootView,
      ItemScreeningMenuBinding collections, LinearLayout contentHolder,
      ItemScreeningMenuBinding inquiries, ItemScreeningMenuBinding profileSummary,
      ItemScreeningMenuBinding publicRecords,
      LayoutScreeningIssueBannerBinding researchInProgressBanner,
      FrameLayout researchInProgressBannerHolder,
      ItemScoreAvailableBinding scoreAvailable,
      ItemScoreUnavailableBinding scoreUnavailable,
      ItemScreeningMenuBinding tradelines) {
    this.rootView = rootView;
    this.collections = collections;
    this.contentHolder = contentHolder;
    this.inquiries = inquiries;
    this.profileSummary = profileSummary;
    this.publicRecords = publicRecords;
    this.researchInProgressBanner = researchInProgressBanner;
    this.researchInProgressBannerHolder = researchInProgressBannerHolder;
    this.scoreAvailable = scoreAvailable;
    this.scoreUnavailable = scoreUnavailable;
    this.tradelines = tradelines;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationScreeningMainCreditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationScreeningMainCreditBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent only supplies layout
    // parameters here, and the returned view stays the layout's own root rather than the parent,
    // which is what the later casts and lookups need.
    View root = inflater.inflate(R.layout.fragment_application_screening_main_credit, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws. Attachment happens
    // before the lookups, so a missing view throws after root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the failed view. For
    // example, if collections and content_holder are found but inquiries is not, the block ends
    // with id equal to R.id.inquiries and no later lookup runs.
    missingId: {
      id = R.id.collections;
      // findChildViewById searches below root and returns null for an absent id instead of
      // throwing.
      View collections = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (collections == null) {
        break missingId;
      }
      ItemScreeningMenuBinding binding_collections = ItemScreeningMenuBinding.bind(collections);

      id = R.id.content_holder;
      // The null check covers only absence; if the view with this id is not a LinearLayout, the
      // cast throws ClassCastException instead.
      LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.inquiries;
      View inquiries = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (inquiries == null) {
        break missingId;
      }
      ItemScreeningMenuBinding binding_inquiries = ItemScreeningMenuBinding.bind(inquiries);

      id = R.id.profile_summary;
      View profileSummary = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (profileSummary == null) {
        break missingId;
      }
      ItemScreeningMenuBinding binding_profileSummary = ItemScreeningMenuBinding.bind(profileSummary);

      id = R.id.public_records;
      View publicRecords = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (publicRecords == null) {
        break missingId;
      }
      ItemScreeningMenuBinding binding_publicRecords = ItemScreeningMenuBinding.bind(publicRecords);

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

      id = R.id.score_available;
      View scoreAvailable = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (scoreAvailable == null) {
        break missingId;
      }
      ItemScoreAvailableBinding binding_scoreAvailable = ItemScoreAvailableBinding.bind(scoreAvailable);

      id = R.id.score_unavailable;
      View scoreUnavailable = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (scoreUnavailable == null) {
        break missingId;
      }
      ItemScoreUnavailableBinding binding_scoreUnavailable = ItemScoreUnavailableBinding.bind(scoreUnavailable);

      id = R.id.tradelines;
      View tradelines = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tradelines == null) {
        break missingId;
      }
      ItemScreeningMenuBinding binding_tradelines = ItemScreeningMenuBinding.bind(tradelines);

      // Casting root requires the layout's top element to be a LinearLayout.
      return new FragmentApplicationScreeningMainCreditBinding((LinearLayout) root,
          binding_collections, contentHolder, binding_inquiries, binding_profileSummary,
          binding_publicRecords, binding_researchInProgressBanner, researchInProgressBannerHolder,
          binding_scoreAvailable, binding_scoreUnavailable, binding_tradelines);
    }
    // getResourceName turns the numeric id into a package:id/entry string, so the inquiries case
    // above produces a message ending in id/inquiries.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
