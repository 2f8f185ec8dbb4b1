/*
 * Wraps fragment_auth_details, exposing two MaterialButtons and a cancel ImageView under a
 * LinearLayout root. inflate checks button_sign_in, button_skip, cancel and navigation_container
 * in that order and builds the binding only when all four exist. navigation_container is required
 * but not stored.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthDetailsBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final MaterialButton buttonSignIn;

	@NonNull
	public final MaterialButton buttonSkip;

	/**
	 * Here cancel is an ImageView, whereas FragmentAsurintDetailsBinding types its cancel as a
	 * TextView, so the cast in inflate depends on this layout's own element type.
	 */
	@NonNull
	public final ImageView cancel;

	public FragmentAuthDetailsBinding(
		@NonNull LinearLayout root,
		@NonNull MaterialButton buttonSignIn,
		@NonNull MaterialButton buttonSkip,
		@NonNull ImageView cancel
	) {
		this.root = root;
		this.buttonSignIn = buttonSignIn;
		this.buttonSkip = buttonSkip;
		this.cancel = cancel;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentAuthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentAuthDetailsBinding inflate(
		@NonNull LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	) {
		View rootView = inflater.inflate(R.layout.fragment_auth_details, parent, false);
		if (attachToParent) {
			// Requires a non-null parent whenever attachToParent is true.
			parent.addView(rootView);
		}
		// Every required child must be present; id holds the one reported as missing.
		int id;
		id = R.id.button_sign_in;
		MaterialButton buttonSignIn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
		if (buttonSignIn != null) {
			id = R.id.button_skip;
			MaterialButton buttonSkip = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (buttonSkip != null) {
				id = R.id.cancel;
				ImageView cancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
				if (cancel != null) {
					id = R.id.navigation_container;
					// An absent navigation_container aborts inflation even though the binding
					// keeps no reference to it.
					LinearLayout navigation_container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
					if (navigation_container != null) {
						return new FragmentAuthDetailsBinding(
							(LinearLayout) rootView,
							buttonSignIn,
							buttonSkip,
							cancel
						);
					}
				}
			}
		}
		// id holds the last value assigned, which is the id whose lookup returned null, because
		// each assignment comes right before its own lookup.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
