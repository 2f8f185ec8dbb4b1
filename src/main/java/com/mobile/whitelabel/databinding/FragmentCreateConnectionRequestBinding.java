/*
 * Binds the connection request screen. inflate loads R.layout.fragment_create_connection_request,
 * finds the action button, the email input and its TextInputLayout holder, and the message text.
 * It then wraps the toolbar in a ToolbarBackTitleBinding and passes all of them with the
 * LinearLayout root to the constructor. A missing id makes inflate throw a NullPointerException
 * naming the first absent view.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentCreateConnectionRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailHolder;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Assigns the six arguments without runtime checks; only inflate ensures they come non-null from
   * one tree.
   */
  public FragmentCreateConnectionRequestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailHolder, @NonNull TextView messageText,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.emailInput = emailInput;
    this.emailHolder = emailHolder;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateConnectionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateConnectionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the root itself is returned; the parent only supplies layout
    // params.
    View rootView = inflater.inflate(R.layout.fragment_create_connection_request, parent, false);
    // attachToParent true requires a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null lookup breaks out with id left at the failing resource, so only the first absent view
    // in this order is reported.
    missingId: {
      id = R.id.button_action;
      MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText emailInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_holder;
      TextInputLayout emailHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // bind resolves the toolbar's inner views before the constructor runs.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // Reached only after all five lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new FragmentCreateConnectionRequestBinding((LinearLayout) rootView, actionButton,
          emailInput, emailHolder, messageText, binding_toolbar);
    }
    // The resolved name ends in the entry, for example id/email_holder when that holder is absent;
    // an already attached root stays in parent after the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
