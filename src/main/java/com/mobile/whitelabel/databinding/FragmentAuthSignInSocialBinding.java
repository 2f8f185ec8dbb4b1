/*
 * Wraps fragment_auth_sign_in_social, combining direct views with three included sub-layouts for
 * the social buttons, the title and the recaptcha message. Each sub-layout is wrapped by its own
 * binding's bind as soon as its view is found. inflate checks eleven ids in order and keeps seven
 * results as fields. The first absent id is named in a NullPointerException; button_holder,
 * content_holder, label_product and label_sign_in must exist but are not kept.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthSignInSocialBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	/**
	 * A sub-binding, not a view: it is made by LayoutSocialAuthButtonsBinding.bind from the view
	 * found under R.id.authSocialButtons, an id spelled in camelCase unlike the snake_case ids
	 * around it.
	 */
	@NonNull
	public final LayoutSocialAuthButtonsBinding authSocialButtons;

	@NonNull
	public final ImageView close;

	@NonNull
	public final TextView createAccount;

	/**
	 * Built from the view under R.id.includedTitleLayout, another camelCase id that lookups must
	 * match exactly.
	 */
	@NonNull
	public final LayoutTitleWithLineBinding includedTitleLayout;

	/**
	 * Built by LayoutRecaptchaMessageBinding.bind from the view under R.id.message_recaptcha.
	 */
	@NonNull
	public final LayoutRecaptchaMessageBinding messageRecaptcha;

	@NonNull
	public final TextView resetPassword;

	@NonNull
	public final MaterialButton signInWithEmail;

	public FragmentAuthSignInSocialBinding(
		@NonNull LinearLayout root,
		@NonNull LayoutSocialAuthButtonsBinding authSocialButtons,
		@NonNull ImageView close,
		@NonNull TextView createAccount,
		@NonNull LayoutTitleWithLineBinding includedTitleLayout,
		@NonNull LayoutRecaptchaMessageBinding messageRecaptcha,
		@NonNull TextView resetPassword,
		@NonNull MaterialButton signInWithEmail
	) {
		this.root = root;
		this.authSocialButtons = authSocialButtons;
		this.close = close;
		this.createAccount = createAccount;
		this.includedTitleLayout = includedTitleLayout;
		this.messageRecaptcha = messageRecaptcha;
		this.resetPassword = resetPassword;
		this.signInWithEmail = signInWithEmail;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentAuthSignInSocialBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with a null parent and no attachment, so the root gets no parent-derived
		// layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentAuthSignInSocialBinding inflate(
		@NonNull LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	) {
		View rootView = inflater.inflate(R.layout.fragment_auth_sign_in_social, parent, false);
		if (attachToParent) {
			// parent must be non-null here, and attaching precedes every lookup below.
			parent.addView(rootView);
		}
		// Every required child must be present; id holds the one reported as missing.
		int id;
		id = R.id.authSocialButtons;
		// Fetched untyped because the included layout is described by a binding class rather than
		// a widget type.
		View authSocialButtons = ViewBindings.findChildViewById(rootView, id);
		if (authSocialButtons != null) {
			LayoutSocialAuthButtonsBinding binding_authSocialButtons = LayoutSocialAuthButtonsBinding.bind(authSocialButtons);

			id = R.id.button_holder;
			LinearLayout button_holder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (button_holder != null) {
				id = R.id.close;
				ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
				if (close != null) {
					id = R.id.content_holder;
					LinearLayout content_holder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
					if (content_holder != null) {
						id = R.id.create_account;
						TextView createAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
						if (createAccount != null) {
							id = R.id.includedTitleLayout;
							View includedTitleLayout = ViewBindings.findChildViewById(rootView, id);
							if (includedTitleLayout != null) {
								// Sub-bindings are created mid-chain, so a failure at a later id
								// discards the ones already built.
								LayoutTitleWithLineBinding binding_includedTitleLayout = LayoutTitleWithLineBinding.bind(includedTitleLayout);

								id = R.id.label_product;
								ImageView label_product = (ImageView) ViewBindings.findChildViewById(rootView, id);
								if (label_product != null) {
									id = R.id.label_sign_in;
									TextView label_sign_in = (TextView) ViewBindings.findChildViewById(rootView, id);
									if (label_sign_in != null) {
										id = R.id.message_recaptcha;
										View messageRecaptcha = ViewBindings.findChildViewById(rootView, id);
										if (messageRecaptcha != null) {
											LayoutRecaptchaMessageBinding binding_messageRecaptcha = LayoutRecaptchaMessageBinding.bind(messageRecaptcha);

											id = R.id.reset_password;
											TextView resetPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
											if (resetPassword != null) {
												id = R.id.sign_in_with_email;
												MaterialButton signInWithEmail = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
												if (signInWithEmail != null) {
													// Reached only after all eleven lookups succeed; the
													// seven kept views and sub-bindings go in
													// constructor order.
													return new FragmentAuthSignInSocialBinding(
														(LinearLayout) rootView,
														binding_authSocialButtons,
														close,
														createAccount,
														binding_includedTitleLayout,
														binding_messageRecaptcha,
														resetPassword,
														signInWithEmail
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
		// For example, with message_recaptcha absent, the lookups stop after label_sign_in, id
		// equals R.id.message_recaptcha, and its name is appended to the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
