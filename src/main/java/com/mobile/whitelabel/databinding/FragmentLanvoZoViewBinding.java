/*
 * Inflates fragment_income_verification_view and binds a status line, a warning banner, a details
 * table, a documents list and its title, a download button, a scroll container and a toolbar.
 * inflate looks up eight required ids in a fixed order and casts plain children to their widget
 * types. It wraps the toolbar in ToolbarOptionAndBackBinding, then builds the binding or throws
 * with the name of the first absent id. The toolbar is the only nested binding; the other seven
 * fields are the views themselves.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.whitelabel.custom.InfoTableLayout;
import com.mobile.whitelabel.custom.WarningBannerView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLanvoZoViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView content;

  /**
   * InfoTableLayout and WarningBannerView are project classes; the casts in inflate hold only
   * while the layout declares those ids with these types.
   */
  @NonNull
  public final InfoTableLayout details;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final TextView documentsTitle;

  @NonNull
  public final Button downloadReport;

  @NonNull
  public final TextView status;

  @NonNull
  public final ToolbarOptionAndBackBinding toolbar;

  @NonNull
  public final WarningBannerView warning;

  /**
   * Parameters follow field declaration order; inflate passes the eight children in this same
   * order after the root.
   */
  public FragmentLanvoZoViewBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView content, @NonNull InfoTableLayout details,
      @NonNull RecyclerView documentsList, @NonNull TextView documentsTitle,
      @NonNull Button downloadReport, @NonNull TextView status,
      @NonNull ToolbarOptionAndBackBinding toolbar, @NonNull WarningBannerView warning) {
    this.rootView = rootView;
    this.content = content;
    this.details = details;
    this.documentsList = documentsList;
    this.documentsTitle = documentsTitle;
    this.downloadReport = downloadReport;
    this.status = status;
    this.toolbar = toolbar;
    this.warning = warning;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanvoZoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanvoZoViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent is applied by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_income_verification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.content;
      // Each cast below throws ClassCastException if its id is declared with an incompatible view
      // type, which stops inflation without reaching the missing-id message.
      NestedScrollView content = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.details;
      InfoTableLayout details = (InfoTableLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.documents_list;
      RecyclerView documentsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (documentsList == null) {
        break missingId;
      }

      id = R.id.documents_title;
      TextView documentsTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (documentsTitle == null) {
        break missingId;
      }

      id = R.id.download_report;
      Button downloadReport = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (downloadReport == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only this child is wrapped in a nested binding; the others are kept as the views found.
      ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

      id = R.id.warning;
      // Looked up last, so if only warning is missing, all seven earlier children have already
      // been found before the throw.
      WarningBannerView warning = (WarningBannerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (warning == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different top element type throws ClassCastException.
      return new FragmentLanvoZoViewBinding((LinearLayout) root, content, details,
          documentsList, documentsTitle, downloadReport, status, binding_toolbar, warning);
    }
    // With eight lookups in order, a layout missing both status and warning reports status, since
    // status is checked first.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
