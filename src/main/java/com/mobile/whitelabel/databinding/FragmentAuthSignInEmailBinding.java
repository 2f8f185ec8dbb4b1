/*
 * Wraps fragment_auth_sign_in_email, whose ConstraintLayout root holds email and password inputs,
 * a sign-in button, a close icon and a reset-password text. inflate walks eleven ids in nesting
 * order and builds the binding only if each one is found. The holders, labels and containers among
 * them are checked, but only five views become fields. An absent id, or a view of the wrong class
 * at a cast, ends inflation with an exception.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthSignInEmailBinding implements ViewBinding {

	/**
	 * The root is a ConstraintLayout, so inflate's final cast requires the layout's outermost
	 * element to be one.
	 */
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton buttonSignIn;

	@NonNull
	public final ImageView close;

	/**
	 * The email_holder TextInputLayout is checked in inflate but not kept, so its hint or error
	 * state cannot be set through this binding; the same holds for password_holder.
	 */
	@NonNull
	public final TextInputEditText email;

	@NonNull
	public final TextInputEditText password;

	@NonNull
	public final TextView resetPassword;

	public FragmentAuthSignInEmailBinding(
		@NonNull ConstraintLayout root,
		@NonNull MaterialButton buttonSignIn,
		@NonNull ImageView close,
		@NonNull TextInputEditText email,
		@NonNull TextInputEditText password,
		@NonNull TextView resetPassword
	) {
		this.root = root;
		this.buttonSignIn = buttonSignIn;
		this.close = close;
		this.email = email;
		this.password = password;
		this.resetPassword = resetPassword;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentAuthSignInEmailBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root's XML layout params are not applied against any container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentAuthSignInEmailBinding inflate(
		@NonNull LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	) {
		View rootView = inflater.inflate(R.layout.fragment_auth_sign_in_email, parent, false);
		if (attachToParent) {
			// Runs before any lookup, so parent must be non-null and a later failure leaves
			// rootView attached.
			parent.addView(rootView);
		}
		// Every required child must be present; id holds the one reported as missing.
		int id;
		// button_holder is required, not stored; if it is absent, the message names it before any
		// other id is tried.
		id = R.id.button_holder;
		FrameLayout button_holder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
		if (button_holder != null) {
			id = R.id.button_sign_in;
			MaterialButton buttonSignIn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (buttonSignIn != null) {
				id = R.id.close;
				ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
				if (close != null) {
					id = R.id.content_holder;
					LinearLayout content_holder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
					if (content_holder != null) {
						id = R.id.email;
						TextInputEditText email = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
						if (email != null) {
							id = R.id.email_holder;
							TextInputLayout email_holder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
							if (email_holder != null) {
								id = R.id.label_product;
								ImageView label_product = (ImageView) ViewBindings.findChildViewById(rootView, id);
								if (label_product != null) {
									id = R.id.label_sign_in;
									TextView label_sign_in = (TextView) ViewBindings.findChildViewById(rootView, id);
									if (label_sign_in != null) {
										id = R.id.password;
										TextInputEditText password = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
										if (password != null) {
											id = R.id.password_holder;
											TextInputLayout password_holder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
											if (password_holder != null) {
												id = R.id.reset_password;
												TextView resetPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
												if (resetPassword != null) {
													// Only the five exposed views are passed on; the six
													// other checked views are dropped once found.
													return new FragmentAuthSignInEmailBinding(
														(ConstraintLayout) rootView,
														buttonSignIn,
														close,
														email,
														password,
														resetPassword
													);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// For example, a layout with every id except password_holder fails here with id equal to
		// R.id.password_holder, whose resource name ends the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
