/*
 * Shows a read-only list of the applicant's residences taken from the view model's application
 * data, with the residence count in the toolbar title. The view model is first updated with
 * `ResidenceAction(this, 1)`, and then the view is filled from `applicationData`. The system back
 * press and the toolbar back button are routed to dispatch callbacks. An edit option appears only
 * for editable data, and a warning banner appears when a landlord request is present.
 */
package com.mobile.whitelabel.presentation.main.application.sections.residence.view

import android.os.Bundle
import android.view.View
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentResidentialHistoryViewBinding
import com.tenantcloud.tenant.R
import app.documents.adapter.ResidenceDelegatesAdapter
import residence.ResidenceAction
import residence.ResidenceClickListener
import residence.WebhookViewModel
import app.home.sections.CallbackDispatchFunction

class ResidentialHistoryViewFragment
    : BaseFragment<FragmentResidentialHistoryViewBinding, WebhookViewModel>(WebhookViewModel::class) {

    // Built lazily on first use by invoking `ResidenceAction` with code 0 and casting the result,
    // so a result of another type throws `ClassCastException`; the same instance is kept for the
    // life of the fragment object.
    private val adapter: ResidenceDelegatesAdapter by lazy { ResidenceAction(this, 0)() as ResidenceDelegatesAdapter }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireViewModel().update(ResidenceAction(this, 1))
        requireActivity()
            .onBackPressedDispatcher
            .addBackPressCallback(viewLifecycleOwner) { CallbackDispatchFunction(this@ResidentialHistoryViewFragment, 12)(this) }
        // The count is appended in parentheses with no space; a null `residences` or null
        // `dataList` yields 0.
        requireBinding().toolbar.title.text =
            "${getString(R.string.residential_history)}(${requireViewModel().applicationData.residences?.dataList?.size ?: 0})"
        requireBinding().toolbar.backButton.setOnClickListener(ResidenceClickListener(this, 0))
        // When the data is not editable the option is set to `GONE`, so it takes no toolbar space
        // and has no click listener attached.
        if (requireViewModel().applicationData.isEditable) {
            requireBinding().toolbar.option.visibility = View.VISIBLE
            requireBinding().toolbar.option.text = getString(R.string.edit)
            requireBinding().toolbar.option.setOnClickListener(ResidenceClickListener(this, 1))
        } else {
            requireBinding().toolbar.option.visibility = View.GONE
        }
        // A null list is replaced by an empty mutable list, so the adapter always receives a
        // non-null collection before it is attached.
        adapter.setItems(requireViewModel().applicationData.residences?.dataList ?: mutableListOf())
        requireBinding().residenceList.adapter = adapter
        // `isNullOrEmpty` is true for a null `residences`, a null request or an empty string, and
        // each of these hides the banner.
        if (!requireViewModel().applicationData.residences?.landlordRequest.isNullOrEmpty()) {
            requireBinding().landlordRequest.root.visibility = View.VISIBLE
            requireBinding().landlordRequest.warningBanner.apply {
                setReason(requireViewModel().applicationData.residences?.landlordRequest)
            }
        } else {
            requireBinding().landlordRequest.root.visibility = View.GONE
        }
    }
}
