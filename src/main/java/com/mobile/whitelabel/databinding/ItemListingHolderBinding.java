/*
 * Builds the shimmer placeholder card for a listing. inflate requires seven children to exist and
 * fails on the first one missing, naming it in a NullPointerException. Only the root card and
 * imageViewShimmer are kept in the returned binding.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemListingHolderBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Typed as a plain View because its lookup applies no cast, so any view class under that id is
   * accepted.
   */
  @NonNull
  public final View imageViewShimmer;

  public ItemListingHolderBinding(@NonNull CardView rootView, @NonNull View imageViewShimmer) {
    this.rootView = rootView;
    this.imageViewShimmer = imageViewShimmer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListingHolderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, parent must be
    // non-null for the addView call.
    View rootView = inflater.inflate(R.layout.item_listing_holder, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the child being looked up, so a missing one can be named in the error.
    int id;
    // Each missing child breaks to the throw below, and the order of the checks decides which id
    // is reported.
    missingId: {
      id = R.id.addressShimmer;
      TextView addressShimmer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressShimmer == null) {
        break missingId;
      }

      id = R.id.guidelineShimmer;
      // A Guideline is a ConstraintLayout helper view, but it still must be findable by id, or
      // inflation fails here.
      Guideline guidelineShimmer = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineShimmer == null) {
        break missingId;
      }

      id = R.id.imageCardViewShimmer;
      CardView imageCardViewShimmer = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageCardViewShimmer == null) {
        break missingId;
      }

      id = R.id.imageViewShimmer;
      View imageViewShimmer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageViewShimmer == null) {
        break missingId;
      }

      id = R.id.infoShimmer;
      TextView infoShimmer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoShimmer == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      // The cast requires the layout_shimmer view to be the shimmer library's ShimmerFrameLayout,
      // or it throws ClassCastException.
      ShimmerFrameLayout layoutShimmer =
          (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.priceShimmer;
      TextView priceShimmer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceShimmer == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemListingHolderBinding((CardView) rootView, imageViewShimmer);
    }
    // id still holds the lookup that failed, so, for example, a missing infoShimmer yields its
    // package:id/infoShimmer name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
