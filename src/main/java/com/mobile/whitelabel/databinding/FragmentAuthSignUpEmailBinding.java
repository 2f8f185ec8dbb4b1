/*
 * Wraps fragment_auth_sign_up_email: first-name, last-name and email inputs, a continue button, a
 * close icon and an included password form wrapped by CreatePasswordFormBinding. inflate checks
 * eleven ids in order and passes seven results to the constructor. email_holder is the only
 * TextInputLayout kept; first_name_holder and last_name_holder must exist but are dropped, as are
 * the two labels. Any absent id ends inflation with a NullPointerException naming it.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthSignUpEmailBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton buttonContinue;

	@NonNull
	public final ImageView close;

	/**
	 * Sub-binding made by CreatePasswordFormBinding.bind from the view under
	 * R.id.create_password_form.
	 */
	@NonNull
	public final CreatePasswordFormBinding createPasswordForm;

	@NonNull
	public final TextInputEditText email;

	/**
	 * The only input layout exposed, so email is the one field whose TextInputLayout hint or error
	 * state is reachable here; the name fields expose only their edit texts.
	 */
	@NonNull
	public final TextInputLayout emailHolder;

	@NonNull
	public final TextInputEditText firstName;

	@NonNull
	public final TextInputEditText lastName;

	public FragmentAuthSignUpEmailBinding(
		@NonNull ConstraintLayout root,
		@NonNull MaterialButton buttonContinue,
		@NonNull ImageView close,
		@NonNull CreatePasswordFormBinding createPasswordForm,
		@NonNull TextInputEditText email,
		@NonNull TextInputLayout emailHolder,
		@NonNull TextInputEditText firstName,
		@NonNull TextInputEditText lastName
	) {
		this.root = root;
		this.buttonContinue = buttonContinue;
		this.close = close;
		this.createPasswordForm = createPasswordForm;
		this.email = email;
		this.emailHolder = emailHolder;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentAuthSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent leaves the root's XML layout params unresolved, and the view is not
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentAuthSignUpEmailBinding inflate(
		@NonNull LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	) {
		// Passing false keeps the returned view as the layout's own root, which the
		// ConstraintLayout cast below relies on.
		View rootView = inflater.inflate(R.layout.fragment_auth_sign_up_email, parent, false);
		// When attachToParent is true, parent must be non-null, and attaching happens before any
		// child is checked.
		if (attachToParent) {
			parent.addView(rootView);
		}
		// Every required child must be present; id holds the one reported as missing.
		int id;
		id = R.id.button_continue;
		MaterialButton buttonContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
		if (buttonContinue != null) {
			id = R.id.close;
			ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (close != null) {
				id = R.id.create_password_form;
				View createPasswordForm = ViewBindings.findChildViewById(rootView, id);
				if (createPasswordForm != null) {
					// bind runs only after the included view is known to be non-null.
					CreatePasswordFormBinding binding_createPasswordForm = CreatePasswordFormBinding.bind(createPasswordForm);

					id = R.id.email;
					TextInputEditText email = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
					if (email != null) {
						id = R.id.email_holder;
						TextInputLayout emailHolder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
						if (emailHolder != null) {
							id = R.id.first_name;
							TextInputEditText firstName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
							if (firstName != null) {
								id = R.id.first_name_holder;
								TextInputLayout first_name_holder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
								if (first_name_holder != null) {
									id = R.id.label_create_an_account;
									TextView label_create_an_account = (TextView) ViewBindings.findChildViewById(rootView, id);
									if (label_create_an_account != null) {
										id = R.id.label_product;
										ImageView label_product = (ImageView) ViewBindings.findChildViewById(rootView, id);
										if (label_product != null) {
											id = R.id.last_name;
											TextInputEditText lastName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
											if (lastName != null) {
												// The last required id; last_name_holder only gates
												// success and is not stored.
												id = R.id.last_name_holder;
												TextInputLayout last_name_holder = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
												if (last_name_holder != null) {
													// The cast requires the layout's outermost element
													// to be a ConstraintLayout.
													return new FragmentAuthSignUpEmailBinding(
														(ConstraintLayout) rootView,
														buttonContinue,
														close,
														binding_createPasswordForm,
														email,
														emailHolder,
														firstName,
														lastName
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
		// For example, if first_name_holder is missing, id holds R.id.first_name_holder from the
		// assignment before that lookup, and its full resource name ends the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
