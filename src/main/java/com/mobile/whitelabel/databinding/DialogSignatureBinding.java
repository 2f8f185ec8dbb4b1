/*
 * Inflates the dialog_signature layout and binds its signature controls. The three-argument
 * inflate checks seven children in a fixed order. It keeps four of them plus a
 * ToolbarCancelBinding built over the included toolbar, and passes these with the LinearLayout
 * root to the constructor. Callers get doneButton, clearButton, line, signaturePad and toolbar as
 * fields. A missing child throws NullPointerException naming it.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final View line;

  @NonNull
  public final SignaturePad signaturePad;

  /**
   * Wraps the included toolbar view in its own binding rather than exposing it as a plain View.
   */
  @NonNull
  public final ToolbarCancelBinding toolbar;

  /**
   * Every argument must be non-null; inflate calls this only after all seven lookups succeed.
   */
  public DialogSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull ImageView clearButton, @NonNull View line,
      @NonNull SignaturePad signaturePad, @NonNull ToolbarCancelBinding toolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.clearButton = clearButton;
    this.line = line;
    this.signaturePad = signaturePad;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    // bottom_buttons_holder and content are checked for presence only and are not passed on. A
    // missing one still aborts inflation, and bottom_buttons_holder is reported first if both are
    // absent.
    missingId: {
      id = R.id.bottom_buttons_holder;
      LinearLayout bottomButtonsHolder = ViewBindings.findChildViewById(root, id);
      if (bottomButtonsHolder == null) {
        break missingId;
      }

      id = R.id.button_done;
      MaterialButton doneButton = ViewBindings.findChildViewById(root, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      ImageView clearButton = ViewBindings.findChildViewById(root, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(root, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(root, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound last, so ToolbarCancelBinding.bind runs only after the other six
      // children are found. Anything it throws propagates out of inflate.
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      return new DialogSignatureBinding((LinearLayout) root, doneButton, clearButton, line,
          signaturePad, binding_toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
