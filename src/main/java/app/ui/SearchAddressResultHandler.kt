/*
 * Reacts to the address search dialog's events, with the kind chosen by id: 0 takes a tapped
 * autocomplete match, 1 takes an autocomplete result, and any other id takes a full-address
 * result. A tapped match starts progress, launches the full-address lookup and keeps the match's
 * name on the fragment. The full-address result then stops progress, hands that name and the
 * address to onAddressSelected, and dismisses the dialog.
 */
package app.ui

import android.view.View

import androidx.lifecycle.viewModelScope

import com.mobile.whitelabel.base.extension.hideKeyboard
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.models.user.AutocompleteAddress
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address.SearchAddressDialogFragment

import kotlinx.coroutines.launch

class SearchAddressResultHandler(
    val fragment: SearchAddressDialogFragment,
    val id: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (id) {
            0 -> {
                val address = it as AutocompleteAddress

                fragment.startProgress()
                fragment.hideKeyboard()

                val placeId = address.id
                fragment.requireViewModel().apply {
                    viewModelScope.launch {
                        // Success and failure both land in fullAddressResult, with failures first
                        // mapped to an error response.
                        fullAddressUseCase.execute(placeId)
                            .onSuccess { fullAddressResult.value = Res.SUCCESS(it) }
                            .onFailure { fullAddressResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
                    }
                }

                // The full-address branch below reads this back and passes it to
                // onAddressSelected.
                fragment.selectedAddressName = address.name
            }
            1 -> {
                val res = it as Res<ArrayList<AutocompleteAddress>>
                if (res.getContentIfNotHandled()) {
                    val adapter = fragment.adapter
                    if (res is Res.SUCCESS) {
                        // The empty state is shown only once at least two characters were typed
                        if (res.data.isEmpty() &&
                            fragment.requireBinding().search.text?.length != null &&
                            fragment.requireBinding().search.text!!.length >= 2
                        ) {
                            // With no matches, text such as "ab" (length 2) shows the no-result
                            // view, while "a" or null text keeps the list visible instead.
                            fragment.requireBinding().noResult.visibility = View.VISIBLE
                            fragment.requireBinding().findResultList.visibility = View.GONE
                        } else {
                            fragment.requireBinding().noResult.visibility = View.GONE
                            fragment.requireBinding().findResultList.visibility = View.VISIBLE
                        }
                        // Each successful result replaces the adapter's items rather than
                        // appending to them.
                        adapter.clear()
                        adapter.addItems(res.data)
                    } else if (res is Res.ERROR) {
                        // An error shows the no-result view and hides the list, leaving the
                        // adapter's items as they were.
                        fragment.requireBinding().noResult.visibility = View.VISIBLE
                        fragment.requireBinding().findResultList.visibility = View.GONE
                    }
                }
            }
            else -> {
                val res = it as Res<AddressInfo>
                if (res.getContentIfNotHandled()) {
                    val onAddressSelected = fragment.onAddressSelected
                    fragment.stopProgress()
                    if (res is Res.SUCCESS) {
                        onAddressSelected.invoke(fragment.selectedAddressName, res.data)
                        fragment.dismiss()
                    } else if (res is Res.ERROR) {
                        // A failed lookup still closes the dialog, giving the caller a null name
                        // and a null address.
                        onAddressSelected.invoke(null, null)
                        fragment.dismiss()
                    }
                }
            }
        }
    }
}
