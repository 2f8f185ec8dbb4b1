/*
 * Gives typed access to the lease agreements and notices screen, which holds both a PDFView and a
 * WebView alongside a bottom button area and a cancel toolbar. inflate looks up six required ids
 * in order, wraps the toolbar include in its own binding, and passes the views to the constructor.
 * A missing id ends the lookups with a NullPointerException naming that id.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLeaseAgreementsNoticesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsHolder;

  @NonNull
  public final MaterialButton button;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast of their own.
   */
  @NonNull
  public final View line;

  /**
   * pdfView and webView are both required to exist in the layout, even though a caller may show
   * only one of them.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  @NonNull
  public final WebView webView;

  public FragmentLeaseAgreementsNoticesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtonsHolder, @NonNull MaterialButton button, @NonNull View line,
      @NonNull PDFView pdfView, @NonNull ToolbarCancelBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bottomButtonsHolder = bottomButtonsHolder;
    this.button = button;
    this.line = line;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaseAgreementsNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaseAgreementsNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the check below; parent is still passed so the root gets layout
    // params from it.
    View rootView = inflater.inflate(R.layout.fragment_lease_agreements_notices, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.bottom_buttons_holder;
      LinearLayout bottomButtonsHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsHolder == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is made here, so any view class with this id is accepted.
      View line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      // If pdf_view is present but is not a PDFView, this throws ClassCastException instead of the
      // missing-view error.
      PDFView pdfView = (PDFView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's include root is bound so its children are reached through the nested
      // binding.
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      id = R.id.web_view;
      WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new FragmentLeaseAgreementsNoticesBinding((LinearLayout) rootView, bottomButtonsHolder,
          button, line, pdfView, binding_toolbar, webView);
    }
    // Example: if web_view is missing, every earlier lookup has passed, and the message ends with
    // the package:id/web_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
