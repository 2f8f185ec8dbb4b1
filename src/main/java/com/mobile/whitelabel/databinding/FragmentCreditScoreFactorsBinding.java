/*
 * Wraps the inflated credit score factors layout, exposing its cancel label, a nested info panel
 * binding and a list. The one-argument inflate forwards to the three-argument one. That method
 * inflates the layout, optionally attaches it, then looks up four children in order. It wraps the
 * info_block child in its own binding, builds this binding only if every lookup succeeds, and
 * throws with the first missing id otherwise.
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

public final class FragmentCreditScoreFactorsBinding implements ViewBinding {
	public final LinearLayout root;

	public final TextView cancel;

	/**
	 * Nested binding over the info_block child, created through LayoutInfoPanelBinding.bind rather
	 * than being a plain view.
	 */
	public final LayoutInfoPanelBinding infoBlock;

	public final RecyclerView recycler;

	public FragmentCreditScoreFactorsBinding(
			LinearLayout root,
			TextView cancel,
			LayoutInfoPanelBinding infoBlock,
			RecyclerView recycler
	) {
		this.root = root;
		this.cancel = cancel;
		this.infoBlock = infoBlock;
		this.recycler = recycler;
	}

	@NonNull
	public static FragmentCreditScoreFactorsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	@NonNull
	public static FragmentCreditScoreFactorsBinding inflate(
			@NonNull LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	) {
		// The parent contributes only layout params; a true attachToParent with a null parent
		// fails at addView.
		View view = inflater.inflate(R.layout.fragment_credit_score_factors, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		// Id of the view being looked up, reported if it is missing
		int missingId = R.id.cancel;
		TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
		if (cancel != null) {
			missingId = R.id.info_block;
			// Fetched as a plain View because it is handed to LayoutInfoPanelBinding.bind instead
			// of being cast to a widget type.
			View infoBlockView = ViewBindings.findChildViewById(view, R.id.info_block);
			if (infoBlockView != null) {
				// missingId moves on to R.id.recycler only after bind returns, so the message at
				// the end covers only info_block itself being absent, not its contents.
				LayoutInfoPanelBinding infoBlock = LayoutInfoPanelBinding.bind(infoBlockView);
				missingId = R.id.recycler;
				RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
				if (recycler != null) {
					missingId = R.id.top_toolbar;
					// The toolbar gates construction but is not stored in a field.
					FrameLayout topToolbar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.top_toolbar);
					if (topToolbar != null) {
						return new FragmentCreditScoreFactorsBinding(((LinearLayout) view), cancel,
								infoBlock, recycler);
					}
				}
			}
		}
		// For example, if cancel and info_block are found but recycler is not, missingId is
		// R.id.recycler and its resource name ends the message.
		String message = "Missing required view with ID: "
				.concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}
}
