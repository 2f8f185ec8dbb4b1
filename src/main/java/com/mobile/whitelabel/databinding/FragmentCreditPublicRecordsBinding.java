/*
 * Wraps the inflated credit public records layout and exposes its cancel label, list and title as
 * final fields. The one-argument inflate forwards to the three-argument one. That method inflates
 * the layout, optionally attaches it, and requires four children in a fixed order. It returns a
 * binding only when all four are found and otherwise throws with the first missing id.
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

public final class FragmentCreditPublicRecordsBinding implements ViewBinding {
	public final LinearLayout root;

	public final TextView cancel;

	public final RecyclerView recyclerView;

	public final TextView title;

	public FragmentCreditPublicRecordsBinding(
			LinearLayout root,
			TextView cancel,
			RecyclerView recyclerView,
			TextView title
	) {
		this.root = root;
		this.cancel = cancel;
		this.recyclerView = recyclerView;
		this.title = title;
	}

	@NonNull
	public static FragmentCreditPublicRecordsBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses no parent, so the inflated view is detached and lacks parent-based layout params.
		return inflate(inflater, null, false);
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	@NonNull
	public static FragmentCreditPublicRecordsBinding inflate(
			@NonNull LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// Only layout params come from the parent; a true attachToParent needs a non-null parent
		// for addView.
		View view = inflater.inflate(R.layout.fragment_credit_public_records, parent, false);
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
				missingId = R.id.title;
				TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
				if (title != null) {
					missingId = R.id.top_toolbar;
					// Required to exist for construction, though the toolbar is not kept in the
					// binding.
					FrameLayout topToolbar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.top_toolbar);
					if (topToolbar != null) {
						// The cast requires the inflated top view to be a LinearLayout; the root
						// field holds that view.
						return new FragmentCreditPublicRecordsBinding(((LinearLayout) view), cancel,
								recyclerView, title);
					}
				}
			}
		}
		// For example, a layout lacking title but having cancel and recycler_view reports
		// R.id.title here.
		String message = "Missing required view with ID: "
				.concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}
}
