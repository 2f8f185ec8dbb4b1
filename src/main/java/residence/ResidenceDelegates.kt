/*
 * Two delegates render read-only residence rows, and each residence goes to exactly one of them:
 * the owned row takes items where isOwned is true, the rent row takes all the others. Both pick
 * the title from isCurrent the same way and show a move-out date only for a previous address. The
 * rent row also shows the landlord's name, e-mail and phone and the monthly rent. One DateUtil
 * formats the dates of both, and ResidenceAction builds the adapter from the pair.
 */
package residence

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.dispatch2.CommonUtils
import app.text.formatPhone
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemResidenceOwnedBinding
import com.mobile.whitelabel.databinding.ItemResidenceRentBinding
import com.mobile.whitelabel.models.jsonapi.Residence
import com.tenantcloud.tenant.R

/** A residence with no manager (no_manager) was owned; its row explains that instead of a landlord. */
private fun Residence.isOwned(): Boolean = noManager == true

/** Read-only row of an owned residence. A null isCurrent counts as a previous address. */
fun ownedResidenceDelegate(dateUtil: DateUtil): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<Residence, Any, ItemResidenceOwnedBinding>(
        { inflater, parent -> ItemResidenceOwnedBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is Residence && item.isOwned() }
    ) {
        // bind runs each time a recycled view gets a new item, so every field is set on every call
        // and nothing is kept from the previous residence.
        bind {
            val residence = item
            // Only isCurrent == true gives the current title; false and null both give the
            // previous one.
            binding.title.titleText.text =
                getString(if (residence.isCurrent == true) R.string.current_address else R.string.previous_address)
            // A null address skips residentAddress and hands null to toDashType, the same as a
            // missing residentAddress.
            binding.addressValue.text = residence.address?.residentAddress.toDashType()
            binding.rentOrOwnedValue.text = getString(R.string.owned)
            binding.moveInDateValue.text = dateUtil.formatOrDefault(residence.moveInDate, DatePattern.FULL_DATE_PATTERN)
            // Example: isCurrent null or false shows the move-out date; only true hides it.
            if (residence.isCurrent != true) {
                // Visibility is set again here because a recycled view may have been hidden for a
                // current residence.
                binding.moveOutDateValue.isVisible = true
                binding.moveOutDateValue.text = dateUtil.formatOrDefault(residence.moveOutDate, DatePattern.FULL_DATE_PATTERN)
            } else {
                binding.moveOutDateValue.isGone = true
            }
            binding.pleaseExplainValue.text = residence.pleaseExplain.toDashType()
        }
    }

/** Read-only row of a rented residence with its landlord's contacts and the monthly rent. */
fun rentResidenceDelegate(dateUtil: DateUtil): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<Residence, Any, ItemResidenceRentBinding>(
        { inflater, parent -> ItemResidenceRentBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is Residence && !item.isOwned() }
    ) {
        bind {
            val residence = item
            binding.title.titleText.text =
                getString(if (residence.isCurrent == true) R.string.current_address else R.string.previous_address)
            binding.rentOrOwnedValue.text = getString(R.string.rent)
            binding.moveInDateValue.text = dateUtil.formatOrDefault(residence.moveInDate, DatePattern.FULL_DATE_PATTERN)
            // The same rule as the owned row, but here the whole move-out row is shown or hidden.
            if (residence.isCurrent != true) {
                // The row is made visible again because a recycled view may have been hidden
                // before.
                binding.moveOutDateRow.isVisible = true
                binding.moveOutDateValue.text = dateUtil.formatOrDefault(residence.moveOutDate, DatePattern.FULL_DATE_PATTERN)
            } else {
                binding.moveOutDateRow.isGone = true
            }
            binding.addressValue.text = residence.address?.residentAddress.toDashType()
            binding.landlordNameValue.text = residence.managerName.toDashType()
            binding.emailValue.text = residence.email.toDashType()
            binding.monthlyRentValue.text = CommonUtils.formatCurrency(residence.monthPayment)
            // With a null phone, formatPhone is skipped and null goes to toDashType.
            binding.phoneNumberValue.text = residence.phone?.formatPhone().toDashType()
        }
    }
