/*
 * Wraps fragment_attachments_view, exposing its attachment RecyclerView and a toolbar sub-binding
 * built from the included toolbar view. inflate resolves attachment_list, then toolbar, and the
 * first one absent is named in the thrown NullPointerException. The short inflate overload uses no
 * parent and never attaches.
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

public final class FragmentAttachmentsViewBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final RecyclerView attachmentList;

	@NonNull
	public final ToolbarOptionAndBackBinding toolbar;

	public FragmentAttachmentsViewBinding(
		@NonNull LinearLayout root,
		@NonNull RecyclerView attachmentList,
		@NonNull ToolbarOptionAndBackBinding toolbar
	) {
		this.root = root;
		this.attachmentList = attachmentList;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	@NonNull
	public static FragmentAttachmentsViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentAttachmentsViewBinding inflate(
		@NonNull LayoutInflater inflater,
		ViewGroup parent,
		boolean attachToParent
	) {
		// Passing false keeps the return value as the layout's own root even when parent is given;
		// parent only supplies layout params.
		View rootView = inflater.inflate(R.layout.fragment_attachments_view, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		// Every required child must be present; id holds the one reported as missing.
		int id;
		id = R.id.attachment_list;
		RecyclerView attachmentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
		if (attachmentList != null) {
			id = R.id.toolbar;
			View toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar != null) {
				// bind runs only once the toolbar view is known to be non-null.
				ToolbarOptionAndBackBinding binding_toolbar = ToolbarOptionAndBackBinding.bind(toolbar);

				return new FragmentAttachmentsViewBinding(
					(LinearLayout) rootView,
					attachmentList,
					binding_toolbar
				);
			}
		}
		// getResourceName turns the failing int into a readable name; for example, with the
		// toolbar absent, the message names the toolbar id rather than a number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
