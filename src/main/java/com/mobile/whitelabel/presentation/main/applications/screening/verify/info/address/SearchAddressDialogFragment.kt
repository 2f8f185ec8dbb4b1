/*
 * Shows a full-screen dialog where the user searches for an address and returns the chosen one
 * through onClick. Text changes are throttled with a 300 ms window. A query of two or more
 * characters asks the view model for autocomplete suggestions, and a shorter one clears them. The
 * suggestions observer fills the adapter. Tapping a suggestion stores its name, requests the full
 * address by its id and starts progress. The full-address observer then passes that address and
 * the stored name to onClick and dismisses the dialog. Both observers stop progress and show a
 * toast on error.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address

import app.ui.SearchAddressViewModel
import android.content.DialogInterface
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.mobile.whitelabel.base.dialog.BaseDialogFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.textChanges
import com.mobile.whitelabel.databinding.ActivityFindBinding
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.models.Res
import android.widget.Toast
import com.mobile.whitelabel.utils.common.filtering.throttleLatest
import com.tenantcloud.tenant.R

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import search.ui.SearchAdapter

/**
 * onClick defaults to a no-op, so a dialog built without it still dismisses after a successful
 * lookup but reports nothing.
 */
class SearchAddressDialogFragment(
    private val onClick: (AddressInfo, String) -> Unit = { _, _ -> },
) : BaseDialogFragment<ActivityFindBinding, SearchAddressViewModel>(SearchAddressViewModel::class) {

    val adapter = SearchAdapter(1)

    /** The name of the suggestion last tapped (app.ui.SearchAddressResultHandler kind 0). */
    var selectedAddressName: String? = null

    /** Hands a chosen address and its name to onClick; a failure passes (null, null) and hands nothing. */
    val onAddressSelected: (String?, AddressInfo?) -> Unit = { name, info -> if (info != null) onClick(info, name.orEmpty()) }

    override fun getTheme() = R.style.AppTheme_FullScreen_Dialog

    // Cancelling by back press or an outside touch closes the dialog through dismiss, the same
    // path the Cancel button uses.
    override fun onCancel(dialog: DialogInterface) = dismiss()

    override fun onViewReady(savedInstanceState: Bundle?) = with(requireBinding()) {
        search.requestFocus()
        search.hint = getString(R.string.address)
        click(cancel, 300L) { dismiss() }
        adapter.setOnAddressClickListener {
            // The name is stored before the fetch so the full-address observer can pair it with
            // the result. A second tap before that result arrives replaces the name.
            selectedAddressName = it.name
            requireViewModel().fetchFullAddress(it.id)
            startProgress()
        }
        // Nearby content starts hidden and is shown again only when a successful search returns an
        // empty list.
        nearbyContent.isVisible = false
        savedSearches.root.isVisible = false
        findResultList.adapter = adapter
        search
            .textChanges()
            .throttleLatest(300L)
            .onEach { query ->
                searchQuery = query.toString()
                // A null query counts as length 0. Typing "a" clears the suggestions, and "ab"
                // sends a query.
                if ((query?.length ?: 0) >= 2) {
                    requireViewModel().autocompleteAddress(query.toString())
                } else {
                    requireViewModel().clearAutocompleteValues()
                }
            }
            .launchIn(lifecycleScope)
        requireViewModel().autocompleteResult.observe(this@SearchAddressDialogFragment) {
            // Progress stops on every emission; an error is shown, a result listed.
            stopProgress()
            when (it) {
                is Res.ERROR -> Toast.makeText(requireContext(), it.error.errorMessage() ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                is Res.SUCCESS -> {
                    adapter.submitList(it.data)
                    // An empty list shows the nearby content in place of the results, and a
                    // non-empty list hides it.
                    nearbyContent.isVisible = it.data.isEmpty()
                }
            }
        }
        requireViewModel().fullAddressResult.observe(this@SearchAddressDialogFragment) {
            stopProgress()
            when (it) {
                is Res.ERROR -> Toast.makeText(requireContext(), it.error.errorMessage() ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                is Res.SUCCESS -> {
                    // Passes the tapped suggestion's name along with its full address.
                    onClick(it.data, selectedAddressName.orEmpty())
                    // Dismissing here ends the dialog after one successful selection.
                    dismiss()
                }
            }
        }
    }

    // Set from the latest throttled text change.
    private var searchQuery: String? = null

}
