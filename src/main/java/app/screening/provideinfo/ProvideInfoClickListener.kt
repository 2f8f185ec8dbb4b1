/*
 * Handles the clicks of the provide-information screen, with the action fixed by index. Index 0
 * opens the calendar picker and 1 finishes the activity. Index 2 shows a sheet of every
 * EmploymentStatuses entry, with the current status and ProvideInfoCallback index 0 as its
 * selection handler. Index 3 opens the address search dialog. Any other index reads the form into
 * an Applicant and submits it; it starts the progress indicator and leaves stopping it to whoever
 * handles the result.
 */
package app.screening.provideinfo

import android.view.View
import androidx.lifecycle.viewModelScope
import app.charset.MultiLambda
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import app.dialog.actions.DialogPresenter
import util.removePhone
import app.ui.selection.MultiTypeAdapter
import com.mobile.whitelabel.base.extension.isNotEmptyAndBlank
import com.mobile.whitelabel.databinding.FragmentApplicationScreeningViInfoBinding
import com.mobile.whitelabel.enums.EmploymentStatuses
import com.mobile.whitelabel.models.screening.verify.info.Applicant
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.ScreeningProvideInfoFragment
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address.SearchAddressDialogFragment
import kotlinx.coroutines.launch

class ProvideInfoClickListener(
    val fragment: ScreeningProvideInfoFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                fragment.calendarPicker.showPicker()
            }

            1 -> {
                fragment.requireActivity().finish()
            }

            2 -> {
                val adapter = MultiTypeAdapter(
                    fragment.employmentStatus,
                    ProvideInfoCallback(
                        fragment,
                        0
                    )
                )
                adapter.addItems(EmploymentStatuses.entries)

                (fragment.dialog as DialogPresenter).showAdapterSheet(adapter)
            }

            3 -> {
                fragment.requireBinding().root.clearFocus()
                // MultiLambda with code 11, the fragment and the clicked view is cast, unchecked,
                // to the (AddressInfo, String) -> Unit callback the dialog takes; the dialog is
                // then shown with an empty tag.
                val addressPicker = SearchAddressDialogFragment(MultiLambda(11, fragment, v) as (AddressInfo, String) -> Unit)
                addressPicker.show(fragment.requireActivity().supportFragmentManager,"")
            }

            else -> {
                val screeningFragment = fragment
                @Suppress("UNCHECKED_CAST") val binding =
                    (screeningFragment.requireBinding())
                binding.root.clearFocus()

                screeningFragment.startProgress()

                @Suppress("UNCHECKED_CAST") val viewModel = (screeningFragment.requireViewModel())
                val screeningId = screeningFragment.screeningInfo.screeningId
                val firstName = binding.firstName.text.toString()
                val middleNameText = binding.middleName.text.toString()
                // A middle name is sent only when isNotEmptyAndBlank holds for the typed text; in
                // all other cases null is sent.
                val middleName = if (middleNameText.isNotEmptyAndBlank()) {
                    middleNameText
                } else {
                    null
                }
                val lastName = binding.lastName.text.toString()
                val dateOfBirth = binding.dateOfBirth.text.toString()
                // The phone is sent as its digits only.
                val phone = binding.phone.text.toString().removePhone()

                val applicant = Applicant(
                    firstName,
                    lastName,
                    middleName,
                    dateOfBirth,
                    binding.socialSecurityNumber.text.toString(),
                    phone,
                    screeningFragment.employmentStatus.value,
                    screeningFragment.addressInfo,
                    binding.monthlyIncome.text?.toString()?.toDoubleOrNull() ?: 0.0
                )

                // The request runs in viewModelScope, so onClick returns at once and the call is
                // bound to the view model's lifetime, not the click's.
                viewModel.viewModelScope.launch {
                    viewModel.provideInformation(screeningId, applicant)
                }
            }
        }
    }
}
