/*
 * Wraps the inflated credit inquiries layout, exposing its cancel label, list and title as final
 * fields. The one-argument inflate forwards to the three-argument one, which inflates, optionally
 * attaches, then checks four required children in order and constructs the binding only if all
 * exist, throwing with the first missing id otherwise.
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

public final class FragmentCreditInquiresBinding implements ViewBinding {
	public final LinearLayout root;

	public final TextView cancel;

	public final RecyclerView recyclerView;

	public final TextView title;

	public FragmentCreditInquiresBinding(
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
	public static FragmentCreditInquiresBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the result is detached and has no parent-derived layout params.
		return inflate(inflater, null, false);
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	@NonNull
	public static FragmentCreditInquiresBinding inflate(
			@NonNull LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// attachToParent is never handed to the inflater; the parent only shapes layout params,
		// and a true flag with a null parent fails at addView.
		View view = inflater.inflate(R.layout.fragment_credit_inquires, parent, false);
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
					// The toolbar must exist for the binding to be built, yet it is not stored in
					// any field.
					FrameLayout topToolbar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.top_toolbar);
					if (topToolbar != null) {
						// The cast requires the layout's top view to be a LinearLayout; any other
						// type raises ClassCastException rather than the missing-view error.
						return new FragmentCreditInquiresBinding(((LinearLayout) view), cancel, recyclerView, title);
					}
				}
			}
		}
		// For example, when cancel is found but recycler_view is not, missingId still holds
		// R.id.recycler_view and that name ends the message.
		String message = "Missing required view with ID: "
				.concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}
}
