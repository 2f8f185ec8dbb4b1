/*
 * Binds one delete-account reason row: a label, a SmoothCheckBox and a nested explanation panel
 * wrapped by ItemDeleteAccountExplainBinding. bind finds the three children in order and hands the
 * explain view to the nested binding's own bind. It then builds the result with the root
 * LinearLayout stored in both rootView and layout. A missing child, here or inside the nested
 * panel, ends in a NullPointerException naming its id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDeleteAccountReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, as bind passes the root for both.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView reason;

  @NonNull
  public final SmoothCheckBox reasonCheckBox;

  /**
   * A nested binding rather than a view; its expandableLayout and reasonText are reached through
   * this field.
   */
  @NonNull
  public final ItemDeleteAccountExplainBinding reasonExplain;

  /**
   * Parameter order differs from field order, with layout last; nothing checks that rootView and
   * layout are the same view.
   */
  public ItemDeleteAccountReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView reason,
      @NonNull SmoothCheckBox reasonCheckBox, @NonNull ItemDeleteAccountExplainBinding reasonExplain,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.reason = reason;
    this.reasonCheckBox = reasonCheckBox;
    this.reasonExplain = reasonExplain;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delete_account_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so inflated and pre-existing views get identical checks.
    return bind(root);
  }

  public static ItemDeleteAccountReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reason;
      TextView reason = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reason_check_box;
      SmoothCheckBox reasonCheckBox =
          (SmoothCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonCheckBox == null) {
        break missingId;
      }

      id = R.id.reason_explain;
      // Fetched as a plain View; the nested bind below casts it to LinearLayout and finds the
      // panel's own children.
      View reasonExplain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reasonExplain == null) {
        break missingId;
      }
      // If the panel lacks one of its children, this call throws with that child's id, so the
      // error can name a view inside the panel rather than in this row.
      ItemDeleteAccountExplainBinding binding_reasonExplain = ItemDeleteAccountExplainBinding.bind(reasonExplain);

      // The root view doubles as the "layout" field.
      LinearLayout layout = (LinearLayout) rootView;
      // The same root goes in as both rootView and layout.
      return new ItemDeleteAccountReasonBinding(layout, reason, reasonCheckBox,
          binding_reasonExplain, layout);
    }
    // Reached only for this row's own three lookups; failures inside the nested panel are thrown
    // by its bind before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
