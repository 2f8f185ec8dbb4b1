package com.mobile.whitelabel.presentation.main.applications.screening.verify.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.ui.calendar.DatePickerHelper
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.endIconCopyMode
import com.mobile.whitelabel.databinding.FragmentApplicationScreeningViInfoBinding
import com.mobile.whitelabel.enums.EmploymentStatuses
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.utils.common.RegexPatterns
import com.mobile.whitelabel.utils.common.filtering.DigitsInputFilter
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.ratings.PhoneNumberFormatter
import app.screening.provideinfo.InfoViewModel
import app.screening.provideinfo.ProvideInfoFragmentArgs
import app.screening.provideinfo.ProvideInfoCallback
import app.screening.provideinfo.ProvideInfoClickListener
import app.screening.provideinfo.ProvideInfoLambda
import com.mobile.whitelabel.presentation.main.applications.screening.ScreeningActivity
import validation.bindTextValidator

/**
 * Collects the applicant's personal, contact, address and income details for screening. Fields are
 * prefilled from the navigation arguments; ProvideInfoCallback routes the view model's result.
 */
class ScreeningProvideInfoFragment:
    BaseFragment<FragmentApplicationScreeningViInfoBinding, InfoViewModel>(InfoViewModel::class) {

    /**
     * Read lazily from the fragment's arguments on first access, so it must not be touched before
     * those arguments exist; here it is first read while the form is filled in onViewReady.
     */
    val screeningInfo: ProvideInfoFragmentArgs by navArgs()

    /**
     * Built once, on first access, under a lock.
     */
    private val phoneFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PhoneNumberFormatter()
    }

    /**
     * Stays null until something assigns it; onViewReady never sets it.
     */
    var addressInfo: AddressInfo? = null

    /** The screening checkout: a paid screening is loaded again, which routes it onwards. */
    val registerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) (requireActivity() as ScreeningActivity).handleIssueType()
    }

    /**
     * Touching this before the fragment is attached throws, because requireContext needs a
     * context; the first access is in onViewReady, which assigns the picker's date listener.
     */
    val calendarPicker: DatePickerHelper by lazy {
        DatePickerHelper(requireContext())
    }

    /**
     * Starts as NOT_EMPLOYED, so the employment field shows that status's name until the value
     * changes.
     */
    var employmentStatus = EmploymentStatuses.NOT_EMPLOYED

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Inside this block, names such as employmentStatus resolve to binding views first, so
        // fragment members that share a view's name need the qualified
        // this@ScreeningProvideInfoFragment.
        with(requireBinding()) {
            // The asterisk is appended in code to the localized hint rather than kept in the
            // string resource.
            monthlyIncomeHolder.hint =
                getString(R.string.hint_monthly_income) + "*"
            toolbar.title.text = getString(R.string.screening)
            // The form is filled from the navigation arguments; the picked date, status and
            // address come back through ProvideInfoCallback and the address search.
            firstName.setText(screeningInfo.firstName)
            middleName.setText(screeningInfo.middleName)
            lastName.setText(screeningInfo.lastName)
            phone.setText(screeningInfo.phone)
            dateOfBirth.setText(screeningInfo.dob)
            // The qualified receiver picks the fragment's enum field, not the binding's view of
            // the same name, which receives the text.
            employmentStatus.setText(this@ScreeningProvideInfoFragment.employmentStatus.employmentName)
            // The date listener is set before any click handler, so a date picked from the
            // calendar is always passed to ProvideInfoCallback with 1.
            calendarPicker.onDateSetListener = { ProvideInfoCallback(this@ScreeningProvideInfoFragment, 1)(it) }
            // Each view gets its own ProvideInfoClickListener, which differs only by the integer
            // passed with this fragment.
            dateOfBirth.setOnClickListener(ProvideInfoClickListener(this@ScreeningProvideInfoFragment, 0))
            dateOfBirthHolder.endIconCopyMode { ProvideInfoLambda(this@ScreeningProvideInfoFragment, 0)() }
            toolbar.cancel.setOnClickListener(ProvideInfoClickListener(this@ScreeningProvideInfoFragment, 1))
            employmentStatus.setOnClickListener(ProvideInfoClickListener(this@ScreeningProvideInfoFragment, 2))
            address.setOnClickListener(ProvideInfoClickListener(this@ScreeningProvideInfoFragment, 3))
            buttonContinue.setOnClickListener(ProvideInfoClickListener(this@ScreeningProvideInfoFragment, 4))
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so results never reach a binding that is gone.
            requireViewModel().infoLiveData.observe(viewLifecycleOwner) { ProvideInfoCallback(this@ScreeningProvideInfoFragment, 3)(it) }
        }
    }
}
