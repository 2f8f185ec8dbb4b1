/*
 * Gives typed access to the screening-issue layout: a done button, header text, a divider view, a
 * banner section and a toolbar, the last two wrapped in their own bindings. The three-argument
 * inflate creates the view tree, optionally attaches it, and checks seven IDs in order before
 * building the binding. The bottom button holder and content holder must also exist, though only
 * five children reach the constructor. A missing ID ends in an exception, so a returned instance
 * never has a null field.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentApplicationScreeningIssueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final LayoutScreeningIssueBannerBinding holder;

  @NonNull
  public final View line;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Arguments are positional; doneButton and header must be the views found under button_done and
   * header.
   */
  public FragmentApplicationScreeningIssueBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull TextView header,
      @NonNull LayoutScreeningIssueBannerBinding holder, @NonNull View line,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.root = rootView;
    this.doneButton = doneButton;
    this.header = header;
    this.holder = holder;
    this.line = line;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentApplicationScreeningIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationScreeningIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached so the parent can supply layout parameters; attaching below needs a
    // non-null parent.
    View rootView = inflater.inflate(R.layout.fragment_application_screening_issue, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks begin with the bottom button holder, so a layout missing both it and the toolbar
      // reports bottom_buttons_holder.
      id = R.id.bottom_buttons_holder;
      LinearLayout bottomButtonsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_buttons_holder);
      if (bottomButtonsHolder == null) {
        break missingId;
      }

      id = R.id.button_done;
      // The doneButton field comes from R.id.button_done, and the cast requires that view to be a
      // MaterialButton.
      MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_done);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.content_holder;
      // content_holder is required like every other ID here, so removing it from the layout makes
      // inflate throw.
      LinearLayout contentHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_holder);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.holder;
      View __view_holder = ViewBindings.findChildViewById(rootView, R.id.holder);
      if (__view_holder == null) {
        break missingId;
      }
      LayoutScreeningIssueBannerBinding holder = LayoutScreeningIssueBannerBinding.bind(__view_holder);

      id = R.id.line;
      // line is taken as a plain View with no cast, so any widget type with this ID is accepted.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View __view_toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (__view_toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped through ToolbarBackTitleBinding.bind, so the included layout must
      // be the one that binding expects.
      ToolbarBackTitleBinding toolbar = ToolbarBackTitleBinding.bind(__view_toolbar);

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentApplicationScreeningIssueBinding((LinearLayout) rootView, doneButton, header,
          holder, line, toolbar);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
