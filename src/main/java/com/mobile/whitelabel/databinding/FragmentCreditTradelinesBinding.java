/*
 * Wraps the inflated credit tradelines layout, giving callers the balance, credit limit and past
 * due total values plus the cancel label, list and title as final fields. The one-argument inflate
 * forwards to the three-argument one. That method inflates the layout, optionally attaches it,
 * then runs twelve nested lookups in a fixed order. It constructs the binding only if every lookup
 * succeeds and otherwise throws with the resource name of the first id that was not found.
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

public final class FragmentCreditTradelinesBinding implements ViewBinding {
	public final LinearLayout root;

	/**
	 * Together with creditLimitTotalValue and pastDueTotalValue, these are the only summary views
	 * kept; their title labels and containers are not stored.
	 */
	public final TextView balanceTotalValue;

	public final TextView cancel;

	public final TextView creditLimitTotalValue;

	public final TextView pastDueTotalValue;

	public final RecyclerView recyclerView;

	public final TextView title;

	public FragmentCreditTradelinesBinding(
			LinearLayout root,
			TextView balanceTotalValue,
			TextView cancel,
			TextView creditLimitTotalValue,
			TextView pastDueTotalValue,
			RecyclerView recyclerView,
			TextView title
	) {
		this.root = root;
		this.balanceTotalValue = balanceTotalValue;
		this.cancel = cancel;
		this.creditLimitTotalValue = creditLimitTotalValue;
		this.pastDueTotalValue = pastDueTotalValue;
		this.recyclerView = recyclerView;
		this.title = title;
	}

	@NonNull
	public static FragmentCreditTradelinesBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached, with no container to derive layout params from.
		return inflate(inflater, null, false);
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	@NonNull
	public static FragmentCreditTradelinesBinding inflate(
			@NonNull LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// The parent is used for layout params only; attaching is done by hand below, which needs
		// a non-null parent when attachToParent is true.
		View view = inflater.inflate(R.layout.fragment_credit_tradelines, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		// Id of the view being looked up, reported if it is missing
		int missingId = R.id.balance_total_value;
		// Every step assigns missingId before its lookup, so the id in any later error is the
		// lookup that just returned null.
		TextView balanceTotalValue = (TextView) ViewBindings.findChildViewById(view, R.id.balance_total_value);
		if (balanceTotalValue != null) {
			missingId = R.id.cancel;
			TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
			if (cancel != null) {
				missingId = R.id.credit_limit_container;
				// Checked only for presence; like the three title labels, the toolbar and
				// total_container, it must exist but is dropped once found.
				LinearLayout creditLimitContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.credit_limit_container);
				if (creditLimitContainer != null) {
					missingId = R.id.credit_limit_total_value;
					TextView creditLimitTotalValue = (TextView) ViewBindings.findChildViewById(view, R.id.credit_limit_total_value);
					if (creditLimitTotalValue != null) {
						missingId = R.id.past_due_total_value;
						TextView pastDueTotalValue = (TextView) ViewBindings.findChildViewById(view, R.id.past_due_total_value);
						if (pastDueTotalValue != null) {
							missingId = R.id.recycler_view;
							RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
							if (recyclerView != null) {
								missingId = R.id.title;
								TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
								if (title != null) {
									missingId = R.id.title_balance_total;
									TextView titleBalanceTotal = (TextView) ViewBindings.findChildViewById(view, R.id.title_balance_total);
									if (titleBalanceTotal != null) {
										missingId = R.id.title_credit_limit_total;
										TextView titleCreditLimitTotal = (TextView) ViewBindings.findChildViewById(view, R.id.title_credit_limit_total);
										if (titleCreditLimitTotal != null) {
											missingId = R.id.title_past_due_total;
											TextView titlePastDueTotal = (TextView) ViewBindings.findChildViewById(view, R.id.title_past_due_total);
											if (titlePastDueTotal != null) {
												missingId = R.id.top_toolbar;
												// Six of the twelve lookups only gate construction:
												// credit_limit_container, the three title_* labels,
												// top_toolbar and total_container.
												FrameLayout topToolbar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.top_toolbar);
												if (topToolbar != null) {
													missingId = R.id.total_container;
													LinearLayout totalContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.total_container);
													if (totalContainer != null) {
														// The top view must be a LinearLayout for this cast;
														// any other type raises ClassCastException rather
														// than the missing-view message.
														return new FragmentCreditTradelinesBinding(((LinearLayout) view),
																balanceTotalValue, cancel, creditLimitTotalValue,
																pastDueTotalValue, recyclerView, title);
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
		}
		// Example: if every view except total_container is found, missingId ends as
		// R.id.total_container, the last id checked; if balance_total_value itself is absent, the
		// first value assigned is reported.
		String message = "Missing required view with ID: "
				.concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}
}
