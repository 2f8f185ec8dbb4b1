/*
 * Binds a policies container: header, status, details and pet-list texts, a data LinearLayout, and
 * two nested regular rows for the monthly pet fee and the pet deposit. bind resolves the children
 * in order. It turns each row's root into a LayoutDetailsPoliciesRegularRowBinding through that
 * class's bind, so the container and both rows are checked as one tree. A missing id at the
 * container level throws a NullPointerException naming it. A broken nested row throws from the row
 * binding's own bind instead.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDetailsPoliciesContainerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout data;

  public final TextView details;

  public final TextView header;

  public final TextView listOfPets;

  /**
   * Both row fields share one binding type, so each row's line, optionHeader and value are reached
   * through these nested bindings, not directly on the container.
   */
  public final LayoutDetailsPoliciesRegularRowBinding monthlyPetFee;

  public final LayoutDetailsPoliciesRegularRowBinding petDeposit;

  public final TextView status;

  public LayoutDetailsPoliciesContainerBinding(LinearLayout rootView,
      LinearLayout data, TextView details, TextView header,
      TextView listOfPets, LayoutDetailsPoliciesRegularRowBinding monthlyPetFee,
      LayoutDetailsPoliciesRegularRowBinding petDeposit, TextView status) {
    this.rootView = rootView;
    this.data = data;
    this.details = details;
    this.header = header;
    this.listOfPets = listOfPets;
    this.monthlyPetFee = monthlyPetFee;
    this.petDeposit = petDeposit;
    this.status = status;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsPoliciesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsPoliciesContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The container is inflated detached, so the returned root is the container's own
    // LinearLayout, and it is added to parent only on request.
    View root = inflater.inflate(R.layout.layout_details_policies_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDetailsPoliciesContainerBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // content is the first lookup, so a layout without it fails before any other child is
    // examined.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.data;
      LinearLayout data = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list_of_pets;
      TextView listOfPets = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listOfPets == null) {
        break missingId;
      }

      id = R.id.monthly_pet_fee;
      View monthlyPetFee = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (monthlyPetFee == null) {
        break missingId;
      }
      // The nested bind runs before pet_deposit is searched. So a fee row missing line,
      // option_header or value throws from the row binding, naming that id, even if pet_deposit is
      // also absent.
      LayoutDetailsPoliciesRegularRowBinding monthlyPetFeeBinding = LayoutDetailsPoliciesRegularRowBinding.bind(monthlyPetFee);

      id = R.id.pet_deposit;
      View petDeposit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (petDeposit == null) {
        break missingId;
      }
      LayoutDetailsPoliciesRegularRowBinding petDepositBinding = LayoutDetailsPoliciesRegularRowBinding.bind(petDeposit);

      // status is checked last, after both nested rows have bound, so its absence is reported only
      // when both rows are complete.
      id = R.id.status;
      TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Rows are passed as their bindings, not as views. The two share a type, so monthly fee must
      // come before deposit to match the parameters.
      return new LayoutDetailsPoliciesContainerBinding((LinearLayout) rootView, data, details,
          header, listOfPets, monthlyPetFeeBinding, petDepositBinding, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
