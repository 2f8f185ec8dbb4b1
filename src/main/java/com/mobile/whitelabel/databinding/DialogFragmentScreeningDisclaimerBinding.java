/*
 * Inflates the dialog_fragment_screening_disclaimer layout, checks five children and returns a
 * binding that holds the done button, a divider view, a RecyclerView and a nested toolbar binding.
 * The short inflate overload delegates with a null parent and no attachment. The toolbar child is
 * passed to ToolbarOptionAndBackBinding.bind, so its own sub-views are handled by that binding.
 * The bottom buttons holder must exist but is not stored.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogFragmentScreeningDisclaimerBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * This is set from the view with id R.id.button_done.
   */
  public final MaterialButton doneButton;

  /**
   * This is set from the plain view with id R.id.line; the field name differs from the id.
   */
  public final View divider;

  /**
   * This is set from the RecyclerView with id R.id.recycler_view.
   */
  public final RecyclerView recyclerView;

  /**
   * This wraps the included toolbar view, with id R.id.toolbar, in its own binding built by
   * ToolbarOptionAndBackBinding.bind.
   */
  public final ToolbarOptionAndBackBinding toolbar;

  /**
   * The constructor stores all four children and the root as given; inflate always supplies
   * non-null values.
   */
  public DialogFragmentScreeningDisclaimerBinding(LinearLayout rootView,
      MaterialButton doneButton, View divider, RecyclerView recyclerView,
      ToolbarOptionAndBackBinding toolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentScreeningDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentScreeningDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the root is added to parent only through the
    // explicit call below.
    View root = inflater.inflate(R.layout.dialog_fragment_screening_disclaimer, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; otherwise the missing id is reported.
    int id;
    // The lookups run in the order bottom_buttons_holder, button_done, line, recycler_view,
    // toolbar, and the first null one is reported. For example, a layout missing only the recycler
    // reports R.id.recycler_view, and toolbar is never looked up.
    missingId: {
      id = R.id.bottom_buttons_holder;      LinearLayout bottomButtonsHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (bottomButtonsHolder == null) {
        break missingId;
      }

      id = R.id.button_done;      MaterialButton buttonDone = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.line;      View line = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because it is bound separately on the next step
      // rather than cast.
      id = R.id.toolbar;      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding happens only after the toolbar is confirmed non-null, so bind always receives an
      // existing view.
      ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

      // Line is passed as divider, and buttonDone as doneButton. The root must be a LinearLayout
      // for the cast to succeed.
      return new DialogFragmentScreeningDisclaimerBinding((LinearLayout) root, buttonDone, line,
          recyclerView, binding_toolbar);
    }
    // Reached only through a break; the resource name of the failing id goes into the exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
