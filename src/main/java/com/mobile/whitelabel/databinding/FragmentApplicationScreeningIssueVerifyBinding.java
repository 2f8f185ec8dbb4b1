/*
 * Gives typed access to the screening-issue verification layout: a view-screening button, an
 * agreement checkbox and its container, an error message and a toolbar. The three-argument inflate
 * creates the view tree, optionally attaches it, and checks eight IDs in a fixed order before
 * calling the constructor. The content container, error title and agreement text must also exist
 * for inflate to succeed, but only five children are stored. A missing ID causes an exception, so
 * a returned instance always has every field set.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentApplicationScreeningIssueVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton viewScreeningButton;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout agreementRoot;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * rootView and agreementRoot are both LinearLayout, so passing them in swapped positions
   * compiles but binds the wrong containers.
   */
  public FragmentApplicationScreeningIssueVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton viewScreeningButton, @NonNull CheckBox agreementCheckBox,
      @NonNull TextView errorMessage, @NonNull LinearLayout agreementRoot,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.root = rootView;
    this.viewScreeningButton = viewScreeningButton;
    this.agreementCheckBox = agreementCheckBox;
    this.errorMessage = errorMessage;
    this.agreementRoot = agreementRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentApplicationScreeningIssueVerifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationScreeningIssueVerifyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; with attachToParent true it must be non-null.
    View rootView = inflater.inflate(R.layout.fragment_application_screening_issue_verify, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // viewScreeningButton comes from R.id.button_view_screening and must be a MaterialButton for
      // this cast to hold.
      id = R.id.button_view_screening;
      MaterialButton viewScreeningButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_view_screening);
      if (viewScreeningButton == null) {
        break missingId;
      }

      id = R.id.checkBox_agreement;
      // The agreementCheckBox field comes from R.id.checkBox_agreement, and the cast fails with a
      // ClassCastException if that view is not a CheckBox.
      CheckBox agreementCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkBox_agreement);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.content;
      // content is checked before the error views, so a layout missing both content and
      // error_message reports content.
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_message);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      // error_title and textView_agreement are required here, so removing either from the layout
      // makes inflate throw.
      TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_title);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.root_agreement;
      // The container found under root_agreement is what the constructor stores as agreementRoot.
      LinearLayout rootAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.root_agreement);
      if (rootAgreement == null) {
        break missingId;
      }

      id = R.id.textView_agreement;
      TextView textViewAgreement = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_agreement);
      if (textViewAgreement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View __view_toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (__view_toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding toolbar = ToolbarBackTitleBinding.bind(__view_toolbar);

      // The cast requires the layout root to be a LinearLayout, and the arguments follow
      // constructor order, not lookup order.
      return new FragmentApplicationScreeningIssueVerifyBinding((LinearLayout) rootView,
          viewScreeningButton, agreementCheckBox, errorMessage, rootAgreement, toolbar);
    }
    // The message carries the full resource name, such as "Missing required view with ID:
    // package:id/toolbar", which makes the absent view easy to find in the layout.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
