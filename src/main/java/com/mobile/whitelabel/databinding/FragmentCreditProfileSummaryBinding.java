/*
 * Wraps the inflated credit profile summary layout, giving callers the address list, its
 * empty-state container, the cancel label, the employment description and the items list as final
 * fields. The one-argument inflate forwards to the three-argument one. That method inflates the
 * layout, optionally attaches it, then runs nine nested lookups. It builds the binding only if all
 * nine succeed and otherwise throws with the resource name of the first id not found.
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

public final class FragmentCreditProfileSummaryBinding implements ViewBinding {
	public final LinearLayout root;

	public final RecyclerView addressRecycler;

	/**
	 * Exposed separately from addressRecycler so callers can toggle between the list and its empty
	 * state.
	 */
	public final LinearLayout addressesEmpty;

	public final TextView cancel;

	public final TextView descriptionEmployment;

	public final RecyclerView itemsRecycler;

	public FragmentCreditProfileSummaryBinding(
			LinearLayout root,
			RecyclerView addressRecycler,
			LinearLayout addressesEmpty,
			TextView cancel,
			TextView descriptionEmployment,
			RecyclerView itemsRecycler
	) {
		this.root = root;
		this.addressRecycler = addressRecycler;
		this.addressesEmpty = addressesEmpty;
		this.cancel = cancel;
		this.descriptionEmployment = descriptionEmployment;
		this.itemsRecycler = itemsRecycler;
	}

	@NonNull
	public static FragmentCreditProfileSummaryBinding inflate(@NonNull LayoutInflater inflater) {
		// Leaves the view detached, with no layout params taken from a container.
		return inflate(inflater, null, false);
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	@NonNull
	public static FragmentCreditProfileSummaryBinding inflate(
			@NonNull LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// The parent is used only for layout params here; a true attachToParent with a null parent
		// fails at the addView call below.
		View view = inflater.inflate(R.layout.fragment_credit_profile_summary, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		// Id of the view being looked up, reported if it is missing
		int missingId = R.id.address_recycler;
		// Each lookup sets missingId first, so when a later lookup fails, the id reported is the
		// one just tried, not an earlier one.
		RecyclerView addressRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.address_recycler);
		if (addressRecycler != null) {
			missingId = R.id.addresses_empty;
			LinearLayout addressesEmpty = (LinearLayout) ViewBindings.findChildViewById(view, R.id.addresses_empty);
			if (addressesEmpty != null) {
				missingId = R.id.cancel;
				TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
				if (cancel != null) {
					missingId = R.id.description_employment;
					TextView descriptionEmployment = (TextView) ViewBindings.findChildViewById(view, R.id.description_employment);
					if (descriptionEmployment != null) {
						// emptyAddress, titleAddress, titleEmployment and topToolbar are checked
						// only for presence; they gate construction but are not stored.
						missingId = R.id.empty_address;
						TextView emptyAddress = (TextView) ViewBindings.findChildViewById(view, R.id.empty_address);
						if (emptyAddress != null) {
							missingId = R.id.items_recycler;
							RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.items_recycler);
							if (itemsRecycler != null) {
								missingId = R.id.title_address;
								TextView titleAddress = (TextView) ViewBindings.findChildViewById(view, R.id.title_address);
								if (titleAddress != null) {
									missingId = R.id.title_employment;
									TextView titleEmployment = (TextView) ViewBindings.findChildViewById(view, R.id.title_employment);
									if (titleEmployment != null) {
										missingId = R.id.top_toolbar;
										// The last required lookup; passing it means all nine ids
										// were found.
										FrameLayout topToolbar = (FrameLayout) ViewBindings
												.findChildViewById(view, R.id.top_toolbar);
										if (topToolbar != null) {
											// The top view is cast to LinearLayout, so a layout
											// whose top view is another type fails with
											// ClassCastException instead of the missing-view
											// message.
											return new FragmentCreditProfileSummaryBinding(((LinearLayout) view),
													addressRecycler, addressesEmpty, cancel,
													descriptionEmployment, itemsRecycler);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Example: if address_recycler, addresses_empty and cancel exist but
		// description_employment does not, missingId is R.id.description_employment and the
		// message ends with its resource name.
		String message = "Missing required view with ID: "
				.concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}
}
