/*
 * Wraps the inflated details layout in an object whose final fields point at its text views and
 * info row. inflate loads R.layout.fragment_asurint_details and looks up thirteen ids in a fixed
 * order, each nested inside the previous success. It passes eleven of the found views to the
 * constructor. The first absent id ends the chain and is named in a NullPointerException. The
 * title and top_toolbar children must exist for inflation to succeed, yet no field keeps them.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAsurintDetailsBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	/**
	 * Typed as TableRow, so the element with R.id.additional_info must be a TableRow or the cast
	 * in inflate throws ClassCastException.
	 */
	@NonNull
	public final TableRow additionalInfo;

	@NonNull
	public final TextView applicant;

	@NonNull
	public final TextView cancel;

	@NonNull
	public final TextView completionDateValue;

	@NonNull
	public final TextView currentAddressValue;

	@NonNull
	public final TextView emailValue;

	@NonNull
	public final TextView orderDateValue;

	@NonNull
	public final TextView packageNameValue;

	/**
	 * Only this row's label is bound; none of the other value fields has a matching key field.
	 */
	@NonNull
	public final TextView propertyAddressKey;

	@NonNull
	public final TextView propertyAddressValue;

	@NonNull
	public final TextView reportNumberValue;

	public FragmentAsurintDetailsBinding(
		@NonNull LinearLayout root,
		@NonNull TableRow additionalInfo,
		@NonNull TextView applicant,
		@NonNull TextView cancel,
		@NonNull TextView completionDateValue,
		@NonNull TextView currentAddressValue,
		@NonNull TextView emailValue,
		@NonNull TextView orderDateValue,
		@NonNull TextView packageNameValue,
		@NonNull TextView propertyAddressKey,
		@NonNull TextView propertyAddressValue,
		@NonNull TextView reportNumberValue
	) {
		this.root = root;
		this.additionalInfo = additionalInfo;
		this.applicant = applicant;
		this.cancel = cancel;
		this.completionDateValue = completionDateValue;
		this.currentAddressValue = currentAddressValue;
		this.emailValue = emailValue;
		this.orderDateValue = orderDateValue;
		this.packageNameValue = packageNameValue;
		this.propertyAddressKey = propertyAddressKey;
		this.propertyAddressValue = propertyAddressValue;
		this.reportNumberValue = reportNumberValue;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentAsurintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		// A null parent means the root's layout params from XML are not built against any
		// container, and false keeps it detached; use the three-argument form when a container is
		// known.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentAsurintDetailsBinding inflate(
		@NonNull LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	) {
		// False is always passed so that LayoutInflater returns the layout's own root instead of
		// parent; attaching is done separately below.
		View rootView = inflater.inflate(R.layout.fragment_asurint_details, parent, false);
		// Attachment happens before any child is checked, so if a lookup below fails the exception
		// is thrown with rootView already added to parent; parent must be non-null when
		// attachToParent is true.
		if (attachToParent) {
			parent.addView(rootView);
		}
		// Every required child must be present; id holds the one reported as missing.
		int id;
		id = R.id.additional_info;
		TableRow additionalInfo = (TableRow) ViewBindings.findChildViewById(rootView, id);
		if (additionalInfo != null) {
			id = R.id.applicant;
			TextView applicant = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (applicant != null) {
				id = R.id.cancel;
				TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
				if (cancel != null) {
					id = R.id.completion_date_value;
					TextView completionDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
					if (completionDateValue != null) {
						id = R.id.current_address_value;
						TextView currentAddressValue = (TextView) ViewBindings.findChildViewById(rootView, id);
						if (currentAddressValue != null) {
							id = R.id.email_value;
							TextView emailValue = (TextView) ViewBindings.findChildViewById(rootView, id);
							if (emailValue != null) {
								id = R.id.order_date_value;
								TextView orderDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
								if (orderDateValue != null) {
									id = R.id.package_name_value;
									TextView packageNameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
									if (packageNameValue != null) {
										id = R.id.property_address_key;
										TextView propertyAddressKey = (TextView) ViewBindings.findChildViewById(rootView, id);
										if (propertyAddressKey != null) {
											id = R.id.property_address_value;
											TextView propertyAddressValue = (TextView) ViewBindings.findChildViewById(rootView, id);
											if (propertyAddressValue != null) {
												id = R.id.report_number_value;
												TextView reportNumberValue = (TextView) ViewBindings.findChildViewById(rootView, id);
												if (reportNumberValue != null) {
													// title and top_toolbar are required like the others
													// and stop inflation if absent, but neither reaches
													// the constructor.
													id = R.id.title;
													TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
													if (title != null) {
														id = R.id.top_toolbar;
														FrameLayout top_toolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
														if (top_toolbar != null) {
															// Reached only when all thirteen lookups returned
															// non-null; the cast assumes the layout root is a
															// LinearLayout.
															return new FragmentAsurintDetailsBinding(
																(LinearLayout) rootView,
																additionalInfo,
																applicant,
																cancel,
																completionDateValue,
																currentAddressValue,
																emailValue,
																orderDateValue,
																packageNameValue,
																propertyAddressKey,
																propertyAddressValue,
																reportNumberValue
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
			}
		}
		// For example, if applicant is absent, id still holds R.id.applicant from the assignment
		// just before its lookup. getResourceName then gives that entry's full package:type/entry
		// name, and the message ends with it.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
