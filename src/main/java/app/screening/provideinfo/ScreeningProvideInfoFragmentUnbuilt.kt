/*
 * Builds the applicant form of a screening. An address picker launcher fills the address and zip
 * fields when its result is OK, and onViewReady prefills the fields from screeningInfo and wires
 * each of them. Each text field posts every change to its own view model LiveData and gets its
 * validator from the matching bind call, so the view model holds the form values. The proceed
 * button marks the info as added and calls moveNext, and a true value on infoLiveData then opens
 * the payment sheet. Whether a prefilled value reaches the view model depends on whether its
 * setText runs before or after the field's listener is added.
 */
package app.screening.provideinfo

import calendar.CalendarSettings
import com.mobile.whitelabel.base.extension.gone
import com.mobile.whitelabel.base.extension.visible
import formatting.SsnTextWatcher
import numbers.formatThousands
import phoneinput.NullTextWatcher

// Lines of the first commit's ScreeningProvideInfoFragment, moved here verbatim: an address
// launcher and a form body over members that exist nowhere (AutoCompleteAddressInfoParcel,
// PlacesAutoCompleteActivity, ScreeningEmployKindsBottomSheet, MainPaymentBottomSheet, the view
// model's bind*/*LiveData/moveNext, SsnTextWatcher, NullTextWatcher). The fragment now wires the
// form through ProvideInfoClickListener, ProvideInfoCallback and ProvideInfoLambda. This file stays
// out of the build.
class ScreeningProvideInfoFragmentUnbuilt {
    /**
     * The launcher is created as a property initializer because registerForActivityResult may not
     * be called once the fragment has started. Only RESULT_OK is handled, so a cancelled pick
     * leaves the fields as they were.
     */
    val registerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // A null address result clears both fields, because street and postalCode are read
                // with ?.
                addressInfo = AutoCompleteAddressInfoParcel.getAddressInfoFromResult(result)
                requireBinding().address.text = addressInfo?.street
                requireBinding().zip.text = addressInfo?.postalCode
            }
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        with(requireBinding()) {
            // Adds an asterisk to the income hint to mark the field as required.
            monthlyIncomeHolder.hint =
                getString(R.string.hint_monthly_income) + "*"

            // dob
            calendarPicker.calendarType = CalendarSettings(null)
            requireViewModel().bindDate(
                getString(R.string.date_of_birth_is_required),
            )

            // stored date of birth comes in ISO 8601 form and is shown formatted
            val formattedDob =
                if (screeningInfo.dob.isNotEmpty()) {
                    // The stored date of birth is parsed with the ISO 8601 pattern and then
                    // formatted for display; an empty dob yields null, so neither the LiveData nor
                    // the picker date is set.
                    requireViewModel().dateUtil.formatOrDefault(
                        requireViewModel().dateUtil.parseDate(
                            screeningInfo.dob,
                            DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS,
                            false,
                        ),
                        isUtc = false,
                    )
                } else {
                    null
                }
            formattedDob?.let {
                // postValue delivers on the main thread later, and if several values are posted
                // before delivery, only the last one arrives.
                requireViewModel().recurringLiveData.postValue(it)
                calendarPicker.selectedDate =
                    requireViewModel().dateUtil.parseDate(
                        screeningInfo.dob,
                        DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS,
                        false,
                    )
            }
            // Both a tap on the field and its end icon open the same calendar.
            dateOfBirth.setOnClickListener {
                calendarPicker.showCalendar()
            }
            dateOfBirthHolder.endIconCopyMode {
                calendarPicker.showCalendar()
            }

            // The listener ignores the year, month and day it receives and writes the picker's
            // selectedDate, formatted, into the field.
            calendarPicker.setOnDateSetListener { _, year, month, day ->
                requireBinding().dateOfBirth.setText(
                    requireViewModel().dateUtil.formatOrDefault(
                        calendarPicker.selectedDate,
                        isUtc = false,
                    ),
                )
            }
            // This setText runs before the listener below is added, so the initial date text is
            // not posted to recurringLiveData; later edits, including those from the date picker,
            // are.
            dateOfBirth.setText(
                requireViewModel().dateUtil.formatOrDefault(
                    calendarPicker.selectedDate,
                    isUtc = false,
                ),
            )

            dateOfBirth.addTextChangedListener {
                requireViewModel().recurringLiveData.postValue(it?.toString())
            }

            requireViewModel().recurringLiveData.observe(viewLifecycleOwner, Observer {
                if (it.isNullOrEmpty()) return@Observer
            })

            // Shows the employment status currently held by the fragment; choosing one from the
            // sheet replaces both that value and the text.
            this@ScreeningProvideInfoFragment.employmentStatus.employmentName.also {
                employmentStatus.setText(
                    it,
                )
            }

            // toolbar
            toolbar.title.text = getString(R.string.screening)
            toolbar.backButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            employmentStatus.setOnClickListener {
                ScreeningEmployKindsBottomSheet().create(
                    childFragmentManager,
                    ScreeningEmployKindsBottomSheet::class.java.simpleName,
                ) { selectedItem ->
                    this@ScreeningProvideInfoFragment.employmentStatus = selectedItem
                    this@ScreeningProvideInfoFragment.employmentStatus.employmentName.also {
                        employmentStatus.setText(it)
                    }
                }
            }

            firstName.setText(screeningInfo.firstName)
            middleName.setText(screeningInfo.middleName)
            lastName.setText(screeningInfo.lastName)

            // Opens the address picker limited to CountryZipCode.US with AddressSelectionMode.ALL;
            // its result comes back through registerLauncher.
            address.setOnClickListener {
                PlacesAutoCompleteActivity.startForResult(
                    registerLauncher,
                    requireContext(),
                    CountryZipCode.US,
                    AddressSelectionMode.ALL,
                )
            }

            // Phone, SSN, address, zip and income all follow the same pattern: every text change
            // is posted to a LiveData, and the validator comes from the view model's matching bind
            // call with its error messages.
            phone.addTextChangedListener {
                requireViewModel().phoneLiveData.postValue(it?.toString())
            }
            phone.bindTextValidator(
                viewLifecycleOwner,
                requireViewModel().bindPhone(getString(R.string.phone_is_not_valid)),
                false,
            )
            socialSecurityNumber.addTextChangedListener {
                requireViewModel().ssnLiveData.postValue(it?.toString())
            }
            with(requireViewModel()) {
                socialSecurityNumber.bindTextValidator(
                    viewLifecycleOwner,
                    bindSSN(
                        getString(R.string.please_enter_ssn),
                        getString(R.string.field_must_be_nine_digits),
                    ),
                    false,
                )
            }

            address.addTextChangedListener {
                requireViewModel().addressLiveData.postValue(it?.toString())
            }
            address.bindTextValidator(
                viewLifecycleOwner,
                requireViewModel().bindAddress(getString(R.string.please_enter_address)),
                false,
            )
            zip.addTextChangedListener {
                requireViewModel().zipLiveData.postValue(it?.toString())
            }
            zip.bindTextValidator(
                viewLifecycleOwner,
                requireViewModel().bindZip(getString(R.string.please_enter_zip)),
                false,
            )
            // The income field only accepts text matching the decimal pattern built from
            // income_number_limit.
            monthlyIncome.filters =
                arrayOf(
                    DigitsInputFilter(
                        Regex(
                            RegexPatterns.getDecimalFilter(
                                resources.getInteger(R.integer.income_number_limit),
                            ),
                        ),
                    ),
                )

            monthlyIncome.addTextChangedListener {
                requireViewModel().incomeLiveData.postValue(it?.toString())
            }
            // The maximum comes from monthly_income_max_limit and is shown in the error text with
            // thousands separators; the minimum in the message is 0.01.
            monthlyIncome.bindTextValidator(
                this@ScreeningProvideInfoFragment.viewLifecycleOwner,
                requireViewModel().bindIncome(
                    monthlyIncome.resources.getInteger(R.integer.monthly_income_max_limit),
                    getString(R.string.monthly_income_require),
                    getString(
                        R.string.must_be_less_than,
                        monthlyIncome.resources.getInteger(
                            R.integer.monthly_income_max_limit,
                        ).formatThousands(),
                    ),
                    getString(R.string.must_be_more_than, "0.01"),
                    getString(R.string.please_enter_valid_information),
                ),
                false,
            )

            // Both phone watchers are in place before setText, so the stored phone goes through
            // the formatter watcher and is also posted to phoneLiveData.
            phone.addTextChangedListener(NullTextWatcher(phoneFormatter.countryCode))
            phone.setText(screeningInfo.phone)

            // The toolbar progress bar is visible only while pendingRequests is true.
            requireViewModel().pendingRequests.observeState(viewLifecycleOwner) {
                if (it) {
                    toolbar.progressBar.visible()
                } else {
                    toolbar.progressBar.gone()
                }
            }
            // Hides the keyboard before moving on, and flags the info as added before calling
            // moveNext.
            getUpProceed.setOnClickListener {
                hideKeyboard()
                requireViewModel().isScreeningInfoAdded = true
                requireViewModel().moveNext()
            }

            requireViewModel().infoLiveData.observe(
                viewLifecycleOwner,
                Observer {
                    // infoLiveData may hold null, so only an actual true opens the payment sheet.
                    // The sheet gets the invitation code and the property id.
                    if (it != null && it) {
                        MainPaymentBottomSheet().create(
                            childFragmentManager,
                            MainPaymentBottomSheet::class.java.simpleName,
                            true,
                            screeningInfo = ProvideInfoArgs(
                                invitationCode = screeningInfo.invitationCode,
                                propertyId = screeningInfo.propertyId,
                            ),
                        )
                    }
                },
            )

            // This watcher is added after the ssnLiveData listener, and TextView calls watchers in
            // the order they were added, so that listener runs first on each change.
            socialSecurityNumber.addTextChangedListener(SsnTextWatcher())
        }
    }
}
