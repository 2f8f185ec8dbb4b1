package app.address

import com.mobile.whitelabel.databinding.FragmentCreationCardBinding
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.CreationCardBottomSheet

/**
 * The address picked in the address search, handed to the screen that asked ([owner]). Kind 1 is
 * the add-card sheet: the address is kept for the card's billing details and its street shown in
 * the billing address field.
 */
class AddressPickedCallback(
    private val owner: Any,
    private val kind: Int,
) : (AddressInfo, String) -> Unit {
    override fun invoke(info: AddressInfo, query: String) {
        when (kind) {
            1 -> {
                val sheet = owner as CreationCardBottomSheet
                sheet.addressInfo = info
                (sheet.requireBinding() as FragmentCreationCardBinding).billingAddress.billingAddress.setText(info.streetAddress)
            }
        }
    }
}
