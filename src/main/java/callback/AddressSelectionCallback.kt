package callback

import com.mobile.whitelabel.models.screening.verify.info.AddressInfo

/** Told the address chosen in the rent reporting address sheet when Continue is pressed. */
fun interface AddressSelectionCallback {
    operator fun invoke(addressInfo: AddressInfo)
}
