/*
 * Binds the send-message screen's layout to typed fields. inflate builds the view tree, finds each
 * required child by ID, and wraps the included section found under R.id.message_recaptcha in
 * LayoutRecaptchaMessageBinding. It then passes everything to the constructor, which only stores
 * the references, and getRoot hands back the ScrollView at the top. A layout lacking any looked-up
 * ID makes inflate throw, so a caller never receives a partly filled binding.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDetailsSendMessageBinding implements ViewBinding {
  /**
   * Typed as ScrollView because inflate casts the layout root to it; a layout whose top element is
   * anything else fails with ClassCastException at that cast.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView appMainTerms;

  @NonNull
  public final MaterialButton buttonSendMessage;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailHolder;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameHolder;

  @NonNull
  public final FrameLayout holderMessageRecaptcha;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameHolder;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final TextInputLayout messageHolder;

  /**
   * A nested binding rather than a view: the section's own views are reached through it, and its
   * root is the child found under R.id.message_recaptcha.
   */
  @NonNull
  public final LayoutRecaptchaMessageBinding messageRecaptcha;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputLayout phoneHolder;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView recipient;

  /**
   * Stores the references as given, with no lookup or null check; inflate passes the views in
   * exactly this parameter order.
   */
  public FragmentDetailsSendMessageBinding(@NonNull ScrollView rootView,
      @NonNull TextView appMainTerms, @NonNull MaterialButton buttonSendMessage,
      @NonNull TextView cancel, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailHolder, @NonNull TextInputEditText firstName,
      @NonNull TextInputLayout firstNameHolder, @NonNull FrameLayout holderMessageRecaptcha,
      @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameHolder,
      @NonNull TextInputEditText message, @NonNull TextInputLayout messageHolder,
      @NonNull LayoutRecaptchaMessageBinding messageRecaptcha, @NonNull TextInputEditText phone,
      @NonNull TextInputLayout phoneHolder, @NonNull ImageView phoneIcon,
      @NonNull TextView recipient) {
    this.rootView = rootView;
    this.appMainTerms = appMainTerms;
    this.buttonSendMessage = buttonSendMessage;
    this.cancel = cancel;
    this.email = email;
    this.emailHolder = emailHolder;
    this.firstName = firstName;
    this.firstNameHolder = firstNameHolder;
    this.holderMessageRecaptcha = holderMessageRecaptcha;
    this.lastName = lastName;
    this.lastNameHolder = lastNameHolder;
    this.message = message;
    this.messageHolder = messageHolder;
    this.messageRecaptcha = messageRecaptcha;
    this.phone = phone;
    this.phoneHolder = phoneHolder;
    this.phoneIcon = phoneIcon;
    this.recipient = recipient;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot derive layout params for the root, so a caller that adds
   * the root to a container later must supply them.
   */
  @NonNull
  public static FragmentDetailsSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_details_send_message, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Required children are looked up in layout order; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched for,
    // which skips the return and reaches the exception code below.
    missingId: {
      id = R.id.app_main_terms;
      // findChildViewById returns null when no view under root has the ID; the cast throws
      // ClassCastException if the view found has another type.
      TextView appMainTerms = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (appMainTerms == null) {
        break missingId;
      }

      id = R.id.button_send_message;
      MaterialButton buttonSendMessage = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_holder;
      TextInputLayout emailHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_holder;
      TextInputLayout firstNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (firstNameHolder == null) {
        break missingId;
      }

      id = R.id.holder_message_recaptcha;
      FrameLayout holderMessageRecaptcha = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (holderMessageRecaptcha == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_holder;
      TextInputLayout lastNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (lastNameHolder == null) {
        break missingId;
      }

      id = R.id.message;
      TextInputEditText message = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_holder;
      TextInputLayout messageHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (messageHolder == null) {
        break missingId;
      }

      id = R.id.message_recaptcha;
      // Kept as a plain View because it is handed to LayoutRecaptchaMessageBinding.bind rather
      // than stored.
      View messageRecaptcha = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (messageRecaptcha == null) {
        break missingId;
      }
      // bind runs before the remaining lookups, so it has already run when a later ID turns out
      // missing and inflate throws.
      LayoutRecaptchaMessageBinding binding_messageRecaptcha = LayoutRecaptchaMessageBinding.bind(messageRecaptcha);

      id = R.id.phone;
      TextInputEditText phone = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_holder;
      TextInputLayout phoneHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (phoneHolder == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.recipient;
      TextView recipient = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recipient == null) {
        break missingId;
      }

      // These last three lookups also gate success: a layout lacking any of them makes inflate
      // throw.
      id = R.id.recipient_holder;
      LinearLayout recipientHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recipientHolder == null) {
        break missingId;
      }

      id = R.id.rentler_fields;
      LinearLayout rentlerFields = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (rentlerFields == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      FrameLayout topToolbar = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (topToolbar == null) {
        break missingId;
      }

      return new FragmentDetailsSendMessageBinding((ScrollView) root, appMainTerms,
          buttonSendMessage, cancel, email, emailHolder, firstName, firstNameHolder,
          holderMessageRecaptcha, lastName, lastNameHolder, message, messageHolder,
          binding_messageRecaptcha, phone, phoneHolder, phoneIcon, recipient);
    }
    // Example: with no R.id.email in the layout, id still equals R.id.email here, and the message
    // ends with that ID's full name in package:id/email form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
