/*
 * Inflates the fragment_delete_account_reason layout, which holds a continue button, five included
 * reason rows and an included cancel toolbar. Each include is found by ID and then wrapped in an
 * ItemDeleteAccountReasonBinding or a ToolbarCancelBinding before the next ID is checked, so the
 * nested bindings are created in lookup order. The first absent ID ends the sequence and is
 * reported by resource name in a NullPointerException.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

public final class FragmentDeleteAccountReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton buttonContinue;

  /**
   * The five reason fields share one type and are ordered alphabetically by name (five, four, one,
   * three, two), not by number; the constructor takes them in the same order.
   */
  @NonNull
  public final ItemDeleteAccountReasonBinding reasonFive;

  @NonNull
  public final ItemDeleteAccountReasonBinding reasonFour;

  @NonNull
  public final ItemDeleteAccountReasonBinding reasonOne;

  @NonNull
  public final ItemDeleteAccountReasonBinding reasonThree;

  @NonNull
  public final ItemDeleteAccountReasonBinding reasonTwo;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * All five reason parameters have the same type, so swapping two arguments still compiles and
   * silently binds the wrong rows. inflate passes them as five, four, one, three, two.
   */
  public FragmentDeleteAccountReasonBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton buttonContinue, @NonNull ItemDeleteAccountReasonBinding reasonFive,
      @NonNull ItemDeleteAccountReasonBinding reasonFour,
      @NonNull ItemDeleteAccountReasonBinding reasonOne,
      @NonNull ItemDeleteAccountReasonBinding reasonThree,
      @NonNull ItemDeleteAccountReasonBinding reasonTwo, @NonNull ToolbarCancelBinding toolbar) {
    this.root = root;
    this.buttonContinue = buttonContinue;
    this.reasonFive = reasonFive;
    this.reasonFour = reasonFour;
    this.reasonOne = reasonOne;
    this.reasonThree = reasonThree;
    this.reasonTwo = reasonTwo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is standalone and has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; attaching is done by hand, so parent must be non-null when
    // attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_delete_account_reason, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id holding the
    // lookup that returned null.
    missingId: {
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // Lookups run in ID-name order, so if reason_four and reason_two were both absent, the
      // exception would name reason_four.
      id = R.id.reason_five;
      View reasonFive = ViewBindings.findChildViewById(rootView, id);
      if (reasonFive == null) {
        break missingId;
      }
      // Each row's binding is built right after its root is found, so a problem inside one row
      // surfaces before the later IDs are checked.
      ItemDeleteAccountReasonBinding binding_reasonFive = ItemDeleteAccountReasonBinding.bind(reasonFive);

      id = R.id.reason_four;
      View reasonFour = ViewBindings.findChildViewById(rootView, id);
      if (reasonFour == null) {
        break missingId;
      }
      ItemDeleteAccountReasonBinding binding_reasonFour = ItemDeleteAccountReasonBinding.bind(reasonFour);

      id = R.id.reason_one;
      View reasonOne = ViewBindings.findChildViewById(rootView, id);
      if (reasonOne == null) {
        break missingId;
      }
      ItemDeleteAccountReasonBinding binding_reasonOne = ItemDeleteAccountReasonBinding.bind(reasonOne);

      id = R.id.reason_three;
      View reasonThree = ViewBindings.findChildViewById(rootView, id);
      if (reasonThree == null) {
        break missingId;
      }
      ItemDeleteAccountReasonBinding binding_reasonThree = ItemDeleteAccountReasonBinding.bind(reasonThree);

      id = R.id.reason_two;
      View reasonTwo = ViewBindings.findChildViewById(rootView, id);
      if (reasonTwo == null) {
        break missingId;
      }
      ItemDeleteAccountReasonBinding binding_reasonTwo = ItemDeleteAccountReasonBinding.bind(reasonTwo);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // Each reason binding goes to the parameter with the same name. The cast requires the root
      // element of the layout to be a LinearLayout.
      return new FragmentDeleteAccountReasonBinding((LinearLayout) rootView, buttonContinue,
          binding_reasonFive, binding_reasonFour, binding_reasonOne, binding_reasonThree,
          binding_reasonTwo, binding_toolbar);
    }
    // id still holds the failed lookup, which getResourceName renders as a package:id/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
