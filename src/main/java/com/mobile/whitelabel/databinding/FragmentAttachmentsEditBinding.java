/*
 * Wraps fragment_attachments_edit in an object holding a RecyclerView and two sub-bindings for
 * included layouts. inflate finds each included layout's root as a plain View and wraps it with
 * that layout's bind before moving on. The one-argument inflate forwards with no parent and no
 * attachment. A missing id ends the nested lookups and is named in a NullPointerException.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAttachmentsEditBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final LayoutApplicationFormBottomNavigationBinding bottomNavigation;

	@NonNull
	public final RecyclerView dataList;

	@NonNull
	public final ToolbarCancelBinding toolbar;

	/**
	 * Parameter order differs from field order: dataList comes second and bottomNavigation third,
	 * so positional callers must follow this list, not the field declarations.
	 */
	public FragmentAttachmentsEditBinding(
		@NonNull LinearLayout root,
		@NonNull RecyclerView dataList,
		@NonNull LayoutApplicationFormBottomNavigationBinding bottomNavigation,
		@NonNull ToolbarCancelBinding toolbar
	) {
		this.root = root;
		this.bottomNavigation = bottomNavigation;
		this.dataList = dataList;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentAttachmentsEditBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentAttachmentsEditBinding inflate(
		@NonNull LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	) {
		View rootView = inflater.inflate(R.layout.fragment_attachments_edit, parent, false);
		// parent must be non-null here, or addView throws a NullPointerException.
		if (attachToParent) {
			parent.addView(rootView);
		}
		// Every required child must be present; id holds the one reported as missing.
		int id;
		id = R.id.bottom_navigation;
		// Fetched untyped because a binding class, not a widget type, describes this included
		// layout; bind runs only after the null check.
		View bottomNavigation = ViewBindings.findChildViewById(rootView, id);
		if (bottomNavigation != null) {
			LayoutApplicationFormBottomNavigationBinding binding_bottomNavigation = LayoutApplicationFormBottomNavigationBinding.bind(bottomNavigation);

			id = R.id.data_list;
			RecyclerView dataList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (dataList != null) {
				id = R.id.toolbar;
				View toolbar = ViewBindings.findChildViewById(rootView, id);
				if (toolbar != null) {
					ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

					return new FragmentAttachmentsEditBinding(
						(LinearLayout) rootView,
						dataList,
						binding_bottomNavigation,
						binding_toolbar
					);
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
