/*
 * Wraps the inflated criminal list layout, exposing its cancel label, list, status text, a nested
 * status_asurint binding and title as final fields. The one-argument inflate forwards to the
 * three-argument one. That method inflates the layout, optionally attaches it, then looks up six
 * children in order. It wraps status_asurint in its own binding, builds this binding only when all
 * six exist, and throws with the first missing id otherwise.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentCriminalAsurintListBinding implements ViewBinding {
	public final LinearLayout root;

	public final TextView cancel;

	public final RecyclerView recyclerView;

	/**
	 * A plain TextView; distinct from statusAsurint, which is a whole nested binding.
	 */
	public final TextView status;

	/**
	 * Created by LayoutEmptyStatusAsurintBinding.bind from the status_asurint child, so its own
	 * child views are reached through this object.
	 */
	public final LayoutEmptyStatusAsurintBinding statusAsurint;

	public final TextView title;

	public FragmentCriminalAsurintListBinding(
			LinearLayout root,
			TextView cancel,
			RecyclerView recyclerView,
			TextView status,
			LayoutEmptyStatusAsurintBinding statusAsurint,
			TextView title
	) {
		this.root = root;
		this.cancel = cancel;
		this.recyclerView = recyclerView;
		this.status = status;
		this.statusAsurint = statusAsurint;
		this.title = title;
	}

	@NonNull
	public static FragmentCriminalAsurintListBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is passed, so the view is detached and gets no parent-derived layout params.
		return inflate(inflater, null, false);
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	@NonNull
	public static FragmentCriminalAsurintListBinding inflate(
			@NonNull LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// The parent only shapes layout params; a true attachToParent requires a non-null parent
		// for addView.
		View view = inflater.inflate(R.layout.fragment_criminal_asurint_list, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		// Id of the view being looked up, reported if it is missing
		int missingId = R.id.cancel;
		TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
		if (cancel != null) {
			missingId = R.id.recycler_view;
			RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
			if (recyclerView != null) {
				missingId = R.id.status;
				TextView status = (TextView) ViewBindings.findChildViewById(view, R.id.status);
				if (status != null) {
					missingId = R.id.status_asurint;
					// Kept as a plain View because it is passed to the nested binding's bind
					// rather than cast to a widget.
					View statusAsurintView = ViewBindings.findChildViewById(view, R.id.status_asurint);
					if (statusAsurintView != null) {
						// missingId advances to R.id.title only after bind returns, so the final
						// message reports only status_asurint being absent, not problems inside
						// it.
						LayoutEmptyStatusAsurintBinding statusAsurint = LayoutEmptyStatusAsurintBinding.bind(statusAsurintView);
						missingId = R.id.title;
						TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
						if (title != null) {
							missingId = R.id.top_toolbar;
							// The toolbar must exist but is not stored in the binding.
							FrameLayout topToolbar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.top_toolbar);
							if (topToolbar != null) {
								// The inflated top view must be a LinearLayout for this cast to
								// succeed.
								return new FragmentCriminalAsurintListBinding(((LinearLayout) view),
										cancel, recyclerView, status, statusAsurint, title);
							}
						}
					}
				}
			}
		}
		// For example, with cancel, recycler_view and status present but status_asurint absent,
		// missingId is R.id.status_asurint and its resource name ends the message.
		String message = "Missing required view with ID: "
				.concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}
}
