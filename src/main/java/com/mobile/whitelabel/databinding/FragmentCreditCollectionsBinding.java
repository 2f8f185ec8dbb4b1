/*
 * Wraps the inflated credit collections layout so callers reach its cancel label, list, title and
 * total price views through final fields instead of repeated id lookups. The one-argument inflate
 * forwards to the three-argument one. That method inflates the layout and attaches it if asked. It
 * then looks up each required child in a fixed nested order and builds the binding only when every
 * lookup succeeds; otherwise it throws, naming the first id that was not found.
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

public final class FragmentCreditCollectionsBinding implements ViewBinding {
	/**
	 * Holds the inflated top view itself, cast to LinearLayout, not the child found under
	 * R.id.root; getRoot hands this same view back.
	 */
	public final LinearLayout root;

	public final TextView cancel;

	public final RecyclerView recyclerView;

	public final TextView title;

	public final TextView totalPrice;

	public FragmentCreditCollectionsBinding(
			LinearLayout root,
			TextView cancel,
			RecyclerView recyclerView,
			TextView title,
			TextView totalPrice
	) {
		this.root = root;
		this.cancel = cancel;
		this.recyclerView = recyclerView;
		this.title = title;
		this.totalPrice = totalPrice;
	}

	@NonNull
	public static FragmentCreditCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent and no attachment, the view comes back detached and without layout
		// params derived from any container.
		return inflate(inflater, null, false);
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	@NonNull
	public static FragmentCreditCollectionsBinding inflate(
			@NonNull LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// The parent is passed only so the inflater can build matching layout params; attaching
		// happens separately below, so a non-null parent is required whenever attachToParent is
		// true.
		View view = inflater.inflate(R.layout.fragment_credit_collections, parent, false);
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
				missingId = R.id.root;
				// This lookup only proves that a view with this id exists; the result is dropped
				// and the constructor receives the inflated top view instead.
				LinearLayout root = (LinearLayout) ViewBindings.findChildViewById(view, R.id.root);
				if (root != null) {
					missingId = R.id.title;
					TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
					if (title != null) {
						missingId = R.id.title_total_price;
						// titleTotalPrice, topToolbar and totalContainer must be present for
						// inflation to succeed, but none of them is kept in the binding.
						TextView titleTotalPrice = (TextView) ViewBindings.findChildViewById(view, R.id.title_total_price);
						if (titleTotalPrice != null) {
							missingId = R.id.top_toolbar;
							FrameLayout topToolbar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.top_toolbar);
							if (topToolbar != null) {
								missingId = R.id.total_container;
								LinearLayout totalContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.total_container);
								if (totalContainer != null) {
									missingId = R.id.total_price;
									TextView totalPrice = (TextView) ViewBindings.findChildViewById(view, R.id.total_price);
									if (totalPrice != null) {
										return new FragmentCreditCollectionsBinding(((LinearLayout) view),
												cancel, recyclerView, title, totalPrice);
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached as soon as any lookup returns null, so missingId names the first absent view:
		// for example, if cancel and recycler_view are found but root is not, the message ends
		// with the resource name of R.id.root.
		String message = "Missing required view with ID: "
				.concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}
}
