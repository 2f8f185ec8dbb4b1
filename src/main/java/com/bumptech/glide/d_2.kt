/*
 * Binds the application-options screen and holds several small static helpers.
 * bindApplicationOptions walks each section row of a LayoutApplicationOptionsBinding in a fixed
 * order. For each row it asks the ApplicationSectionsViewModel whether the row is shown, which
 * status icons it gets, what title it shows and which click listener it carries. The icon setters
 * here are how a row's status icons change, and setOptionIcons chooses among them for the rows
 * reached through DataItem and ResidenceIcons. The other helpers cover stream copying, wrapping an
 * IOException with file metadata, float formatting, naming flag bits and opening an asset through
 * the field a, which must be set before y is called.
 */
package com.bumptech.glide

import android.content.res.AssetManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import checkout2.ClickDispatcher
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemApplicationOptionBinding
import com.mobile.whitelabel.databinding.LayoutApplicationAgreementBinding
import com.mobile.whitelabel.databinding.LayoutApplicationOptionsBinding
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.enums.ApplicationSectionOptionStatusIcon
import com.mobile.whitelabel.enums.OptionsTypes
import com.tenantcloud.tenant.R
import application.completion.ApplicationOptionClickListener
import application.completion.ApplicationSectionsViewModel
import application.completion.AttachmentClickListener
import completion.SectionClickListener
import app.datetime.DatePattern
import app.navigation2.LambdaDispatcher
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object d_2 {

    /**
     * Asset source that y opens files from. Nothing in this object assigns it, so it stays null
     * until outside code sets it.
     */
    @JvmField
    var a: AssetManager? = null

    /**
     * Reads the receiver stream to its end and returns every byte read. The stream is not closed
     * here, and an IOException from any read propagates to the caller.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun InputStream.G(): ByteArray {
        // Initial capacity is the larger of 8192 and available(). A stream reporting 20000
        // available bytes starts with a 20000-byte buffer, and one reporting 0 starts at 8192. The
        // buffer still grows if more bytes arrive than were reported.
        val buffer = ByteArrayOutputStream(maxOf(8192, available()))
        // The copy runs through n in 8192-byte chunks until read reports end of stream.
        n(buffer, 8192)
        return buffer.toByteArray()
    }

    /**
     * Draws every row of the options block in one pass. getString supplies titles, and navigate is
     * handed to the section listeners. navigateToOption serves only the terms-of-use link and the
     * fee row, and feeOptionStatus affects only the fee row. isReviewSubmit changes the rules for
     * personal info, additional occupants and the agreement, and it is passed into the attachment
     * listeners.
     */
    @JvmStatic
    fun bindApplicationOptions(
        options: LayoutApplicationOptionsBinding,
        getString: (Int) -> String,
        navigateToOption: (Any?, Any?) -> Unit,
        navigate: (Any?) -> Unit,
        feeOptionStatus: OptionsTypes,
        isReviewSubmit: Boolean,
        applicationDataViewModel: ApplicationSectionsViewModel
    ) {
        // Read once here for the fee row at the end. The section rows read applicationDetails
        // again through the view model.
        val applicationDetails = applicationDataViewModel.applicationDetails
        val viewAppFee = options.viewAppFee
        val feeRoot = viewAppFee.root
        // The whole block is always shown. Single rows are hidden further down where their data or
        // customization says so.
        options.root.isVisible = true

        val personalInfo = options.personalInfo
        val personalInfoSecondIcon = personalInfo.optionStatusSecondIcon
        val personalInfoIcon = personalInfo.optionStatusIcon
        // The personal info row never changes its own visibility; it is shown whenever the block
        // is.
        personalInfo.optionTitleTv.text = getString(R.string.personal_info)
        // In review mode this row depends only on whether the landlord has a request on the main
        // section. Outside review it depends on the APPLICANT section being complete, giving the
        // done arrow or else the empty add icon.
        if (isReviewSubmit) {
            val landlordRequests = applicationDataViewModel.landlordRequests
            if (landlordRequests != null && landlordRequests.main != null) {
                setWarningIcons(personalInfoIcon, personalInfoSecondIcon, true)
            } else {
                setDoneArrowIcons(personalInfoIcon, personalInfoSecondIcon)
            }
        } else if (applicationDataViewModel.isSectionComplete(ApplicationCompleteSectionTypes.APPLICANT)) {
            setDoneArrowIcons(personalInfoIcon, personalInfoSecondIcon)
        } else {
            setEmptyAddIcons(personalInfoIcon, personalInfoSecondIcon)
        }
        // The same listener is set on every path, carrying isReviewSubmit instead of a per-branch
        // number.
        personalInfo.root.setOnClickListener(AttachmentClickListener(navigate, isReviewSubmit))

        val vehicles = applicationDataViewModel.vehicles
        var vehiclesTitle = getString(R.string.vehicles)
        val vehiclesOption = options.vehicles
        // A section row is shown only when its data object is non-null and its customization entry
        // is marked shown. A null details object, customization or entry makes the comparison
        // false and hides the row. Pets, residences, references, emergency contacts and income
        // below follow the same check.
        if (vehicles != null &&
            applicationDataViewModel.applicationDetails?.customization?.vehicles?.shown == true
        ) {
            vehiclesOption.root.isVisible = true
            val vehiclesRoot = vehiclesOption.root
            // For a complete section, a row with entries gets done or warning icons with the
            // arrow. A row with no entries gets the add icon when the application is editable, and
            // is read-only otherwise. For example, complete with 2 vehicles and a landlord request
            // calls setVehicleIcons(options, true, false, false), which setOptionIcons turns into
            // setWarningIcons with the arrow.
            if (applicationDataViewModel.isSectionComplete(ApplicationCompleteSectionTypes.VEHICLES)) {
                if (vehicles.dataList.size > 0) {
                    DataItem.setVehicleIcons(options, vehicles.landlordRequest != null, false, false)
                    // Within this section each branch passes its own number to its listener, and
                    // the numbers differ from branch to branch.
                    vehiclesRoot.setOnClickListener(AttachmentClickListener(8, navigate, isReviewSubmit))
                } else if (applicationDataViewModel.isEditable) {
                    DataItem.setVehicleIcons(options, vehicles.landlordRequest != null, true, false)
                    vehiclesRoot.setOnClickListener(SectionClickListener(navigate, 15))
                } else {
                    // The read-only path sets no click listener.
                    DataItem.setVehicleIcons(options, false, false, true)
                }
                vehiclesTitle = titleWithCount(vehicles.dataList.size, vehiclesTitle)
            } else if (vehicles.landlordRequest != null) {
                DataItem.setVehicleIcons(options, true, false, false)
                vehiclesRoot.setOnClickListener(SectionClickListener(navigate, 14))
                vehiclesTitle = titleWithCount(vehicles.dataList.size, vehiclesTitle)
            } else if (applicationDataViewModel.isEditable) {
                // When sections are still incomplete, only the first one in incompleteSections()
                // gets the add icon. Any later incomplete section is greyed out and disabled by
                // disableOption().
                if (!applicationDataViewModel.hasIncompleteSections()) {
                    // With no incomplete sections left, entries give the done arrow, no entries
                    // give the done add icon, and the title always gets its count.
                    if (vehicles.dataList.size > 0) {
                        DataItem.setVehicleIcons(options, false, false, false)
                        vehiclesRoot.setOnClickListener(SectionClickListener(navigate, 18))
                    } else {
                        DataItem.setVehicleIcons(options, false, true, false)
                        vehiclesRoot.setOnClickListener(SectionClickListener(navigate, 19))
                    }
                    vehiclesTitle = titleWithCount(vehicles.dataList.size, vehiclesTitle)
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.VEHICLES
                ) {
                    // This row is the first incomplete section, so it is the one offered for
                    // entry. (false, true, false) gives setDoneAddIcons, and the title keeps no
                    // count here or in the disabled branch below.
                    DataItem.setVehicleIcons(options, false, true, false)
                    vehiclesRoot.setOnClickListener(SectionClickListener(navigate, 16))
                } else {
                    // disableOption greys the title and hides the second icon. The listener set on
                    // the next line is attached to the disabled root.
                    disableOption(vehiclesOption)
                    vehiclesRoot.setOnClickListener(SectionClickListener(navigate, 17))
                }
            } else {
                // Not editable and not complete, the row is read-only but still shows its count.
                DataItem.setVehicleIcons(options, false, false, true)
                vehiclesTitle = titleWithCount(vehicles.dataList.size, vehiclesTitle)
            }
            // The title is assigned on every visible path, so a count from an earlier bind is
            // always replaced.
            vehiclesOption.optionTitleTv.text = vehiclesTitle
        } else {
            vehiclesOption.root.isVisible = false
        }

        val pets = applicationDataViewModel.pets
        var petsTitle = getString(R.string.pets)
        val petsOption = options.pets
        if (pets != null &&
            applicationDataViewModel.applicationDetails?.customization?.pets?.shown == true
        ) {
            petsOption.root.isVisible = true
            val petsRoot = petsOption.root
            val petsSecondIcon = petsOption.optionStatusSecondIcon
            val petsIcon = petsOption.optionStatusIcon
            // Pets call the icon setters directly rather than going through setOptionIcons. An
            // incomplete section with a landlord request gets setWarningAddIcons, and the first
            // incomplete section gets setEmptyAddIcons. In those same cases vehicles get the
            // warning arrow and the done add icon.
            if (applicationDataViewModel.isSectionComplete(ApplicationCompleteSectionTypes.PETS)) {
                if (pets.dataList.size > 0) {
                    if (pets.landlordRequest != null) {
                        setWarningIcons(petsIcon, petsSecondIcon, true)
                    } else {
                        setDoneArrowIcons(petsIcon, petsSecondIcon)
                    }
                    // A complete section with entries always gets this listener, whether the row
                    // shows the warning or the done icons.
                    petsRoot.setOnClickListener(AttachmentClickListener(4, navigate, isReviewSubmit))
                } else if (applicationDataViewModel.isEditable) {
                    if (pets.landlordRequest != null) {
                        setWarningAddIcons(petsIcon, petsSecondIcon)
                    } else {
                        setDoneAddIcons(petsIcon, petsSecondIcon)
                    }
                    // The editable pets paths use ApplicationOptionClickListener, whereas vehicles
                    // and residences use SectionClickListener.
                    petsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 23))
                } else {
                    setDoneIcon(petsIcon, petsSecondIcon)
                }
                // The count is set after all three complete branches, including the read-only one.
                petsTitle = titleWithCount(pets.dataList.size, petsTitle)
            } else if (pets.landlordRequest != null) {
                setWarningAddIcons(petsIcon, petsSecondIcon)
                petsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 24))
                petsTitle = titleWithCount(pets.dataList.size, petsTitle)
            } else if (applicationDataViewModel.isEditable) {
                // The branches below match vehicles, except that the first incomplete section
                // shows the empty add icon rather than the done add icon.
                if (!applicationDataViewModel.hasIncompleteSections()) {
                    if (pets.dataList.size > 0) {
                        setDoneArrowIcons(petsIcon, petsSecondIcon)
                        petsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 27))
                    } else {
                        setDoneAddIcons(petsIcon, petsSecondIcon)
                        petsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 28))
                    }
                    petsTitle = titleWithCount(pets.dataList.size, petsTitle)
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.PETS
                ) {
                    setEmptyAddIcons(petsIcon, petsSecondIcon)
                    petsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 25))
                } else {
                    disableOption(petsOption)
                    petsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 26))
                }
            } else {
                setDoneIcon(petsIcon, petsSecondIcon)
                petsTitle = titleWithCount(pets.dataList.size, petsTitle)
            }
            petsOption.optionTitleTv.text = petsTitle
        } else {
            petsOption.root.isVisible = false
        }

        val residences = applicationDataViewModel.residences
        var residencesTitle = getString(R.string.residential_history)
        val residencesOption = options.residentialHistory
        if (residences != null &&
            applicationDataViewModel.applicationDetails?.customization?.residences?.shown == true
        ) {
            residencesOption.root.isVisible = true
            val residencesRoot = residencesOption.root
            // Residences follow the vehicles rules through ResidenceIcons. Here the count is set
            // before the entries check rather than after, with the same result.
            if (applicationDataViewModel.isSectionComplete(ApplicationCompleteSectionTypes.RESIDENCES)) {
                residencesTitle = titleWithCount(residences.dataList.size, residencesTitle)
                if (residences.dataList.size > 0) {
                    ResidenceIcons.setResidenceIcons(options, residences.landlordRequest != null, false, false)
                    residencesRoot.setOnClickListener(AttachmentClickListener(7, navigate, isReviewSubmit))
                } else if (applicationDataViewModel.isEditable) {
                    ResidenceIcons.setResidenceIcons(options, residences.landlordRequest != null, true, false)
                    residencesRoot.setOnClickListener(SectionClickListener(navigate, 9))
                } else {
                    ResidenceIcons.setResidenceIcons(options, false, false, true)
                }
            } else if (residences.landlordRequest != null) {
                ResidenceIcons.setResidenceIcons(options, true, false, false)
                residencesRoot.setOnClickListener(SectionClickListener(navigate, 8))
                residencesTitle = titleWithCount(residences.dataList.size, residencesTitle)
            } else if (applicationDataViewModel.isEditable) {
                if (!applicationDataViewModel.hasIncompleteSections()) {
                    if (residences.dataList.size > 0) {
                        ResidenceIcons.setResidenceIcons(options, false, false, false)
                        residencesRoot.setOnClickListener(SectionClickListener(navigate, 12))
                    } else {
                        ResidenceIcons.setResidenceIcons(options, false, true, false)
                        residencesRoot.setOnClickListener(SectionClickListener(navigate, 13))
                    }
                    residencesTitle = titleWithCount(residences.dataList.size, residencesTitle)
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.RESIDENCES
                ) {
                    // As with vehicles, the first incomplete section gets (false, true, false),
                    // which draws the done add icons, not the empty add icon used by pets.
                    ResidenceIcons.setResidenceIcons(options, false, true, false)
                    residencesRoot.setOnClickListener(SectionClickListener(navigate, 10))
                } else {
                    disableOption(residencesOption)
                    residencesRoot.setOnClickListener(SectionClickListener(navigate, 11))
                }
            } else {
                ResidenceIcons.setResidenceIcons(options, false, false, true)
                residencesTitle = titleWithCount(residences.dataList.size, residencesTitle)
            }
            residencesOption.optionTitleTv.text = residencesTitle
        } else {
            residencesOption.root.isVisible = false
        }

        // The section data and its row both come from members named fendeDex, while the visibility
        // check reads customization.references.
        val references = applicationDataViewModel.fendeDex
        var referencesTitle = getString(R.string.references)
        val referencesOption = options.fendeDex
        if (references != null &&
            applicationDataViewModel.applicationDetails?.customization?.references?.shown == true
        ) {
            referencesOption.root.isVisible = true
            val referencesRoot = referencesOption.root
            val referencesSecondIcon = referencesOption.optionStatusSecondIcon
            val referencesIcon = referencesOption.optionStatusIcon
            // The branch layout matches pets, but the editable and landlord-request paths attach
            // SectionClickListener.
            if (applicationDataViewModel.isSectionComplete(ApplicationCompleteSectionTypes.REFERENCES)) {
                if (references.dataList.size > 0) {
                    if (references.landlordRequest != null) {
                        setWarningIcons(referencesIcon, referencesSecondIcon, true)
                    } else {
                        setDoneArrowIcons(referencesIcon, referencesSecondIcon)
                    }
                    referencesRoot.setOnClickListener(AttachmentClickListener(6, navigate, isReviewSubmit))
                } else if (applicationDataViewModel.isEditable) {
                    if (references.landlordRequest != null) {
                        setWarningAddIcons(referencesIcon, referencesSecondIcon)
                    } else {
                        setDoneAddIcons(referencesIcon, referencesSecondIcon)
                    }
                    referencesRoot.setOnClickListener(SectionClickListener(navigate, 3))
                } else {
                    setDoneIcon(referencesIcon, referencesSecondIcon)
                }
                referencesTitle = titleWithCount(references.dataList.size, referencesTitle)
            } else if (references.landlordRequest != null) {
                setWarningAddIcons(referencesIcon, referencesSecondIcon)
                referencesRoot.setOnClickListener(SectionClickListener(navigate, 2))
                referencesTitle = titleWithCount(references.dataList.size, referencesTitle)
            } else if (applicationDataViewModel.isEditable) {
                if (!applicationDataViewModel.hasIncompleteSections()) {
                    if (references.dataList.size > 0) {
                        setDoneArrowIcons(referencesIcon, referencesSecondIcon)
                        referencesRoot.setOnClickListener(SectionClickListener(navigate, 6))
                    } else {
                        setDoneAddIcons(referencesIcon, referencesSecondIcon)
                        referencesRoot.setOnClickListener(SectionClickListener(navigate, 7))
                    }
                    referencesTitle = titleWithCount(references.dataList.size, referencesTitle)
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.REFERENCES
                ) {
                    setEmptyAddIcons(referencesIcon, referencesSecondIcon)
                    referencesRoot.setOnClickListener(SectionClickListener(navigate, 4))
                } else {
                    disableOption(referencesOption)
                    referencesRoot.setOnClickListener(SectionClickListener(navigate, 5))
                }
            } else {
                setDoneIcon(referencesIcon, referencesSecondIcon)
                referencesTitle = titleWithCount(references.dataList.size, referencesTitle)
            }
            referencesOption.optionTitleTv.text = referencesTitle
        } else {
            referencesOption.root.isVisible = false
        }

        // Shown only when customization.emergencyContactSetup is marked shown. The branches mirror
        // pets, with ApplicationOptionClickListener on every non-attachment path.
        val emergencyContacts = applicationDataViewModel.emergencyContacts
        var emergencyTitle = getString(R.string.emergency_contacts)
        val emergencyOption = options.emergencyContacts
        if (emergencyContacts != null &&
            applicationDataViewModel.applicationDetails?.customization?.emergencyContactSetup?.shown == true
        ) {
            val emergencyRoot = emergencyOption.root
            emergencyRoot.isVisible = true
            val emergencySecondIcon = emergencyOption.optionStatusSecondIcon
            val emergencyIcon = emergencyOption.optionStatusIcon
            if (applicationDataViewModel.isSectionComplete(ApplicationCompleteSectionTypes.EMERGENCY_CONTACTS)) {
                if (emergencyContacts.dataList.size > 0) {
                    if (emergencyContacts.landlordRequest != null) {
                        setWarningIcons(emergencyIcon, emergencySecondIcon, true)
                    } else {
                        setDoneArrowIcons(emergencyIcon, emergencySecondIcon)
                    }
                    emergencyRoot.setOnClickListener(AttachmentClickListener(1, navigate, isReviewSubmit))
                } else if (applicationDataViewModel.isEditable) {
                    if (emergencyContacts.landlordRequest != null) {
                        setWarningAddIcons(emergencyIcon, emergencySecondIcon)
                    } else {
                        setDoneAddIcons(emergencyIcon, emergencySecondIcon)
                    }
                    emergencyRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 9))
                } else {
                    setDoneIcon(emergencyIcon, emergencySecondIcon)
                }
                emergencyTitle = titleWithCount(emergencyContacts.dataList.size, emergencyTitle)
            } else if (emergencyContacts.landlordRequest != null) {
                setWarningAddIcons(emergencyIcon, emergencySecondIcon)
                emergencyRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 10))
                emergencyTitle = titleWithCount(emergencyContacts.dataList.size, emergencyTitle)
            } else if (applicationDataViewModel.isEditable) {
                if (!applicationDataViewModel.hasIncompleteSections()) {
                    if (emergencyContacts.dataList.size > 0) {
                        setDoneArrowIcons(emergencyIcon, emergencySecondIcon)
                        emergencyRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 13))
                    } else {
                        setDoneAddIcons(emergencyIcon, emergencySecondIcon)
                        emergencyRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 14))
                    }
                    emergencyTitle = titleWithCount(emergencyContacts.dataList.size, emergencyTitle)
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.EMERGENCY_CONTACTS
                ) {
                    setEmptyAddIcons(emergencyIcon, emergencySecondIcon)
                    emergencyRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 11))
                } else {
                    disableOption(emergencyOption)
                    emergencyRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 12))
                }
            } else {
                setDoneIcon(emergencyIcon, emergencySecondIcon)
                emergencyTitle = titleWithCount(emergencyContacts.dataList.size, emergencyTitle)
            }
            emergencyOption.optionTitleTv.text = emergencyTitle
        } else {
            emergencyOption.root.isVisible = false
        }

        // Income data is read through employments, which maps to incomeHistory, and the row is
        // gated by customization.incomes.
        val incomes = applicationDataViewModel.employments
        var incomesTitle = getString(R.string.income_history)
        val incomeOption = options.income
        if (incomes != null &&
            applicationDataViewModel.applicationDetails?.customization?.incomes?.shown == true
        ) {
            val incomeRoot = incomeOption.root
            incomeRoot.isVisible = true
            val incomeSecondIcon = incomeOption.optionStatusSecondIcon
            val incomeIcon = incomeOption.optionStatusIcon
            if (applicationDataViewModel.isSectionComplete(ApplicationCompleteSectionTypes.INCOMES)) {
                if (incomes.dataList.size > 0) {
                    if (incomes.landlordRequest != null) {
                        setWarningIcons(incomeIcon, incomeSecondIcon, true)
                    } else {
                        setDoneArrowIcons(incomeIcon, incomeSecondIcon)
                    }
                    incomeRoot.setOnClickListener(AttachmentClickListener(2, navigate, isReviewSubmit))
                } else if (applicationDataViewModel.isEditable) {
                    if (incomes.landlordRequest != null) {
                        setWarningAddIcons(incomeIcon, incomeSecondIcon)
                    } else {
                        setDoneAddIcons(incomeIcon, incomeSecondIcon)
                    }
                    incomeRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 15))
                } else {
                    setDoneIcon(incomeIcon, incomeSecondIcon)
                }
                incomesTitle = titleWithCount(incomes.dataList.size, incomesTitle)
            } else if (incomes.landlordRequest != null) {
                setWarningAddIcons(incomeIcon, incomeSecondIcon)
                incomeRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 16))
                incomesTitle = titleWithCount(incomes.dataList.size, incomesTitle)
            } else if (applicationDataViewModel.isEditable) {
                if (!applicationDataViewModel.hasIncompleteSections()) {
                    if (incomes.dataList.size > 0) {
                        setDoneArrowIcons(incomeIcon, incomeSecondIcon)
                        incomeRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 19))
                    } else {
                        setDoneAddIcons(incomeIcon, incomeSecondIcon)
                        incomeRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 20))
                    }
                    incomesTitle = titleWithCount(incomes.dataList.size, incomesTitle)
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.INCOMES
                ) {
                    setEmptyAddIcons(incomeIcon, incomeSecondIcon)
                    incomeRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 17))
                } else {
                    disableOption(incomeOption)
                    incomeRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 18))
                }
            } else {
                setDoneIcon(incomeIcon, incomeSecondIcon)
                incomesTitle = titleWithCount(incomes.dataList.size, incomesTitle)
            }
            incomeOption.optionTitleTv.text = incomesTitle
        } else {
            incomeOption.root.isVisible = false
        }

        val applicants = applicationDataViewModel.applicants
        // When applicants or its list is null, the whole occupants block is skipped. The row then
        // keeps whatever visibility, icons, title and listener it already had.
        if (applicants != null) {
            val dataList = applicants.dataList
            if (dataList != null) {
                val occupantsTitle = getString(R.string.additional_occupants)
                val additionalOccupants = options.additionalOccupants
                val occupantsIcon = additionalOccupants.optionStatusIcon
                val occupantsSecondIcon = additionalOccupants.optionStatusSecondIcon
                val occupantsRoot = additionalOccupants.root
                val occupantsTitleView = additionalOccupants.optionTitleTv
                val title: String
                // In review mode a non-empty list always shows the row, and an empty list shows it
                // only when customization marks applicants shown. The title always carries the
                // count, so 3 occupants gives the title followed by " (3)", even when the row ends
                // up hidden.
                if (isReviewSubmit) {
                    if (dataList.isNotEmpty()) {
                        occupantsRoot.isVisible = true
                        if (applicationDataViewModel.landlordRequests?.applicants != null) {
                            setWarningIcons(occupantsIcon, occupantsSecondIcon, true)
                        } else {
                            setDoneArrowIcons(occupantsIcon, occupantsSecondIcon)
                        }
                        // Rows with occupants get listener number 1, and empty editable rows get 0
                        // below.
                        occupantsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 1))
                    } else {
                        val isShownApplicantsSection = applicationDataViewModel.applicationDetails
                            ?.customization
                            ?.applicants
                            ?.shown == true
                        if (isShownApplicantsSection) {
                            occupantsRoot.isVisible = true
                            if (applicationDataViewModel.isEditable) {
                                if (applicationDataViewModel.landlordRequests?.applicants != null) {
                                    setWarningIcons(occupantsIcon, occupantsSecondIcon, true)
                                } else {
                                    setDoneAddIcons(occupantsIcon, occupantsSecondIcon)
                                }
                                occupantsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 0))
                            } else {
                                setDoneIcon(occupantsIcon, occupantsSecondIcon)
                            }
                        } else {
                            occupantsRoot.isVisible = false
                        }
                    }
                    title = "$occupantsTitle (${dataList.size})"
                } else {
                    // Outside review mode the listener is set first and on every path, carrying
                    // the view model instead of isReviewSubmit.
                    occupantsRoot.setOnClickListener(ClickDispatcher(1, navigate, applicationDataViewModel))
                    // A complete section does not set visibility here, so the row stays as the
                    // layout or an earlier bind left it.
                    if (applicationDataViewModel.isSectionComplete(ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS)) {
                        if (dataList.isNotEmpty()) {
                            setDoneArrowIcons(occupantsIcon, occupantsSecondIcon)
                        } else {
                            setDoneAddIcons(occupantsIcon, occupantsSecondIcon)
                        }
                        title = "$occupantsTitle (${dataList.size})"
                    } else {
                        val isShownApplicantsSection = applicationDataViewModel.applicationDetails
                            ?.customization
                            ?.applicants
                            ?.shown == true
                        if (isShownApplicantsSection) {
                            occupantsRoot.isVisible = true
                            // Only the first incomplete section gets the add icon, and any later
                            // one is disabled. Either way the title stays plain with no count.
                            if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                                applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS
                            ) {
                                setEmptyAddIcons(occupantsIcon, occupantsSecondIcon)
                            } else {
                                disableOption(additionalOccupants)
                            }
                        } else {
                            occupantsRoot.isVisible = false
                        }
                        title = occupantsTitle
                    }
                }
                occupantsTitleView.text = title
            }
        }

        // Built even when the agreement is hidden, but used only inside the review block, where it
        // is wrapped again as the terms link's click action.
        val toTermsOfUse = LambdaDispatcher(navigateToOption, 5)
        val agreement = options.agreement
        // The agreement text with the renter's name, submission date and signature is shown only
        // in review mode and hidden otherwise.
        if (isReviewSubmit) {
            val signature = agreement.signature
            val layoutRoot = options.root
            agreement.root.isVisible = true
            val termsOfUse = layoutRoot.context.getString(R.string.tenant_cloud_terms_of_use)
            val fileOptions = applicationDataViewModel.fileOptions
            // toDashType is applied to the renter name, which may be null at any step of the
            // chain.
            val renterName = applicationDataViewModel.applicationDetails?.rentalProfile?.name?.name.toDashType()
            // The date is formatted with FULL_DATE_PATTERN only when submittedAt is present;
            // otherwise submittedDate is null.
            val submittedDate = applicationDataViewModel.applicationDetails?.submittedAt?.let { submittedAt ->
                applicationDataViewModel.dateUtil.formatDate(submittedAt, DatePattern.FULL_DATE_PATTERN)
            }
            // non-breaking spaces keep the date on one line
            val agreementMessage = layoutRoot.context.getString(
                R.string.user_agreed_to_terms_and_use_on_date,
                renterName,
                termsOfUse,
                submittedDate?.replace(" ", "\u00a0")
            )
            val context = layoutRoot.context
            // The renter name is handed to toCustomFont, and the terms-of-use phrase is paired
            // with its click action in addClickableSpan in the base_brook color.
            val agreementSpannable = agreementMessage
                .toCustomFont(context, renterName)
                .addClickableSpan(
                    Pair(termsOfUse, LambdaDispatcher(toTermsOfUse, 6) as () -> Unit),
                    color = layoutRoot.context.getColor(R.color.base_brook)
                )
            val agreementTextView = agreement.agreementText
            agreementTextView.text = agreementSpannable
            // LinkMovementMethod is what lets the TextView pass taps to the clickable span. A
            // highlight color of 0 is fully transparent, so the tapped text shows no highlight.
            agreementTextView.movementMethod = LinkMovementMethod.getInstance()
            agreementTextView.highlightColor = 0
            // The signature URL is the url of the first element of the pair that getFile returns
            // for termsFile. It is looked up again below for the load.
            val url = applicationDataViewModel.termsFile?.getFile(fileOptions)?.first?.url
            // When isNotNullAndEmptyAndBlank is false for the URL, the signature view is hidden
            // instead of loading.
            if (url.isNotNullAndEmptyAndBlank()) {
                signature.isVisible = true
                val requestManager = Glide.with(layoutRoot.context)
                val signatureUrl = applicationDataViewModel.termsFile?.getFile(fileOptions)?.first?.url
                val request = requestManager.load(signatureUrl)
                // Glide fits the image inside the view without cropping and cross-fades it in once
                // loaded. The request is bound to the layout's context.
                request.centerInside()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(signature)
            } else {
                signature.isVisible = false
            }
        } else {
            agreement.root.isVisible = false
        }

        // Additional questions have no customization or isEditable check, so a non-empty list
        // always shows the row. A null questions object leaves the row untouched, and an empty
        // list hides it.
        val additionalQuestions = applicationDataViewModel.additionalQuestions
        var questionsTitle = getString(R.string.additional_questions)
        if (additionalQuestions != null) {
            if (additionalQuestions.dataList.isNotEmpty()) {
                val questionsOption = options.additionalQuestions
                val questionsSecondIcon = questionsOption.optionStatusSecondIcon
                val questionsIcon = questionsOption.optionStatusIcon
                val questionsRoot = questionsOption.root
                questionsRoot.isVisible = true
                // Complete and no-incomplete-sections both give the done arrow and the count, for
                // example 4 questions shows the title followed by " (4)". The two cases attach
                // different listeners.
                if (applicationDataViewModel.isSectionComplete(ApplicationCompleteSectionTypes.BACKGROUND_QUESTIONS)) {
                    setDoneArrowIcons(questionsIcon, questionsSecondIcon)
                    questionsRoot.setOnClickListener(AttachmentClickListener(5, navigate, isReviewSubmit))
                    questionsTitle = "$questionsTitle (${additionalQuestions.dataList.size})"
                } else if (!applicationDataViewModel.hasIncompleteSections()) {
                    setDoneArrowIcons(questionsIcon, questionsSecondIcon)
                    questionsRoot.setOnClickListener(SectionClickListener(navigate, 1))
                    questionsTitle = "$questionsTitle (${additionalQuestions.dataList.size})"
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.BACKGROUND_QUESTIONS
                ) {
                    // Only here does this row use ApplicationOptionClickListener; the first
                    // incomplete section gets the add icon and the plain title.
                    setEmptyAddIcons(questionsIcon, questionsSecondIcon)
                    questionsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 29))
                } else {
                    disableOption(questionsOption)
                    questionsRoot.setOnClickListener(SectionClickListener(navigate, 0))
                }
                questionsOption.optionTitleTv.text = questionsTitle
            } else {
                options.additionalQuestions.root.isVisible = false
            }
        }

        // These three rows are bound by separate helpers with the same arguments, after the rows
        // above and before the fee row.
        DocumentsToFillOutOption.bind(options, navigate, isReviewSubmit, getString, applicationDataViewModel)
        bindAttachmentsOption(options, navigate, isReviewSubmit, getString, applicationDataViewModel)
        LandlordDisclaimerOption.bind(options, navigate, isReviewSubmit, getString, applicationDataViewModel)

        // The fee title is set before the status check, even when the row ends up hidden.
        viewAppFee.optionTitleTv.text = getString(R.string.label_application_fee)
        when (feeOptionStatus) {
            OptionsTypes.NONE -> {
                feeRoot.isVisible = false
            }

            // WARNING only swaps the main icon to the warning without the arrow. It neither
            // changes visibility nor sets a listener.
            OptionsTypes.WARNING -> {
                setWarningIcons(viewAppFee.optionStatusIcon, viewAppFee.optionStatusSecondIcon, false)
            }

            else -> {
                // Any other status shows the row only when the details carry a fee transaction.
                // Only DONE swaps in the done-arrow icons, while the listener carrying the
                // transaction is set for every such status.
                val transaction = applicationDetails?.feeTransaction
                if (transaction != null) {
                    feeRoot.isVisible = true
                    if (feeOptionStatus == OptionsTypes.DONE) {
                        setDoneArrowIcons(viewAppFee.optionStatusIcon, viewAppFee.optionStatusSecondIcon)
                    }
                    feeRoot.setOnClickListener(ClickDispatcher(2, navigateToOption, transaction))
                } else {
                    feeRoot.isVisible = false
                }
            }
        }
    }

    /**
     * Builds a key-value pair with the arguments swapped, so L(5, "id") returns ("id", 5).
     */
    @JvmStatic
    fun L(value: Any?, key: String): Pair<String, Any?> {
        return Pair(key, value)
    }

    /**
     * Formats a float rounded to one decimal place, with NaN and the two infinities spelled out.
     * decimals is always 1, so the multiplier is 10. For 2.345f the scaled value is 23.45 and
     * truncation gives 23. The remainder 0.45 is below 0.5, so 23 / 10 returns "2.3".
     */
    @JvmStatic
    fun N(value: Float): String {
        if (value.isNaN()) {
            return "NaN"
        }
        if (value.isInfinite()) {
            if (value < 0.0f) {
                return "-Infinity"
            }
            return "Infinity"
        }
        val decimals = maxOf(1, 0)
        val multiplier = Math.pow(10.0, decimals.toDouble()).toFloat()
        val scaled = value * multiplier
        val truncated = scaled.toInt()
        // Rounds half up on the scaled value. For 2.76f the scaled value is 27.6, truncated to 27,
        // and the remainder 0.6 is at least 0.5, so 28 / 10 gives 2.8.
        val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
        // Because decimals is 1 this branch is always taken, and the result always has a decimal
        // point, such as "3.0" for 3f.
        if (decimals > 0) {
            return rounded.toString()
        }
        return rounded.toInt().toString()
    }

    /**
     * Draws the warning with an add icon. Each status setter writes the main icon's drawable and
     * its content description together, so screen readers announce the same status that is drawn.
     * Only setDoneIcon and disableOption change the second icon's visibility; this setter only
     * replaces its image.
     */
    @JvmStatic
    fun setWarningAddIcons(imageView: ImageView, secondImageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_application_option_error)
        imageView.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_WARNING_ADD_FIELD.description

        secondImageView.setImageResource(R.drawable.ic_add)
    }

    /**
     * Draws the warning icon. The arrow is drawn only when visibleArrow is true and a second view
     * is given; otherwise the second icon keeps its previous image. The fee row passes false, and
     * the section rows pass true.
     */
    @JvmStatic
    fun setWarningIcons(
        imageView: ImageView,
        secondImageView: ImageView?,
        visibleArrow: Boolean
    ) {
        imageView.setImageResource(R.drawable.ic_application_option_error)
        imageView.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_WARNING_FIELD.description

        if (visibleArrow && secondImageView != null) {
            secondImageView.setImageResource(R.drawable.ic_more_vector)
        }
    }

    /**
     * Draws the done status with the add drawable on the second icon, for sections that are done
     * but can take more entries.
     */
    @JvmStatic
    fun setDoneAddIcons(imageView: ImageView, secondImageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_application_option_done)
        imageView.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_ALL_DONE_EMPTY_ADD_FIELD.description

        secondImageView.setImageResource(R.drawable.ic_add)
    }

    /**
     * Draws the done status for read-only rows. The second icon is hidden with GONE rather than
     * given a drawable, so it takes no space in the row.
     */
    @JvmStatic
    fun setDoneIcon(imageView: ImageView, secondImageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_application_option_done)
        imageView.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_ALL_DONE_EMPTY_FIELD.description

        secondImageView.visibility = View.GONE
    }

    /**
     * Draws the done status with the arrow drawable on the second icon, for rows whose entries can
     * be opened.
     */
    @JvmStatic
    fun setDoneArrowIcons(imageView: ImageView, secondImageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_application_option_done)
        imageView.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_ALL_DONE_FIELD.description

        secondImageView.setImageResource(R.drawable.ic_more_vector)
    }

    /**
     * Wraps e in a new IOException whose message adds the file's canonical path and free space,
     * keeping e as the cause. Resolving the canonical path can itself throw an IOException. In
     * that case a fixed note replaces the metadata, and the exception is still built and returned.
     */
    @JvmStatic
    fun g(file: File, e: IOException): IOException {
        val builder = StringBuilder("Inoperable file:")
        try {
            builder.append(" canonical[" + file.canonicalPath + "] freeSpace[" + file.freeSpace + "]")
        } catch (e1: IOException) {
            builder.append(" failed to attach additional metadata")
        }
        return IOException(builder.toString(), e)
    }

    @JvmStatic
    fun h(file: File, e: IOException): IOException {
        // getParentFile is null for a path with no parent part, such as a bare file name, and that
        // case goes straight to g.
        val parentFile = file.parentFile ?: return g(file, e)
        // every branch produces the same metadata-only exception
        if (parentFile.exists()) {
            if (parentFile.isFile) {
                if (parentFile.canRead()) {
                    if (parentFile.canWrite()) {
                        return g(file, e)
                    }
                    return g(file, e)
                }
                if (parentFile.canWrite()) {
                    return g(file, e)
                }
                return g(file, e)
            }
            if (parentFile.canRead()) {
                if (parentFile.canWrite()) {
                    return g(file, e)
                }
                return g(file, e)
            }
            if (parentFile.canWrite()) {
                return g(file, e)
            }
            return g(file, e)
        }
        return g(file, e)
    }

    /**
     * Copies the receiver stream into out through one buffer of bufferSize bytes and returns the
     * total copied. The total is a Long, so counts beyond the Int range still add up. Neither
     * stream is closed or flushed here.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun InputStream.n(out: OutputStream, bufferSize: Int): Long {
        val buffer = ByteArray(bufferSize)
        var bytes = read(buffer)
        var bytesCopied = 0L
        // read returns -1 at end of stream. A read of 0 bytes writes nothing and loops again. With
        // bufferSize 8192, a 20000-byte stream read in full chunks takes reads of 8192, 8192 and
        // 3616, giving 20000.
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes.toLong()
            bytes = read(buffer)
        }
        return bytesCopied
    }

    /**
     * Draws the empty-section icon with the add drawable. bindApplicationOptions uses it for the
     * first incomplete section, and outside review mode for an incomplete personal info section.
     */
    @JvmStatic
    fun setEmptyAddIcons(imageView: ImageView, secondImageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_empty_section)
        imageView.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_EMPTY_ADD_BLOCK_FIELD.description

        secondImageView.setImageResource(R.drawable.ic_add)
    }

    /**
     * Greys out a row. The root is disabled, the title turns grey_40, the main icon shows the
     * empty-section drawable with the blocked description, and the second icon is hidden with
     * GONE.
     */
    @JvmStatic
    fun disableOption(options: ItemApplicationOptionBinding) {
        options.root.isEnabled = false
        options.optionTitleTv.setTextColor(options.root.context.getColor(R.color.grey_40))

        val statusIcon = options.optionStatusIcon
        statusIcon.setImageResource(R.drawable.ic_empty_section)
        statusIcon.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_EMPTY_BLOCK_FIELD.description

        val secondIcon: View = options.optionStatusSecondIcon
        secondIcon.visibility = View.GONE
    }

    /**
     * The status icons of a section row drawn by a shared helper (vehicles, residences): a
     * read-only row gets setDoneIcon(); a row that still needs entries gets the add icon, or the warning
     * when the landlord requested it (setWarningAddIcons()); any other row gets done, with the warning arrow when
     * the landlord requested it (setWarningIcons()).
     */
    @JvmStatic
    fun setOptionIcons(option: ItemApplicationOptionBinding, requested: Boolean, needsEntries: Boolean, readOnly: Boolean) {
        val icon = option.statusIcon
        val secondIcon = option.secondStatusIcon
        // readOnly is checked first and needsEntries second, so requested matters only when
        // readOnly is false. The flags (true, false, true) still give setDoneIcon.
        when {
            readOnly -> setDoneIcon(icon, secondIcon)
            needsEntries -> if (requested) setWarningAddIcons(icon, secondIcon) else setDoneAddIcons(icon, secondIcon)
            requested -> setWarningIcons(icon, secondIcon, true)
            else -> setDoneArrowIcons(icon, secondIcon)
        }
    }

    /**
     * Names each set bit among 4, 1 and 2, in that order, joined by "|". For example, 7 gives
     * "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE" and 6 gives "IMAGE_CAPTURE|VIDEO_CAPTURE". Any other
     * bits are ignored, and a value with none of these three bits yields no names.
     */
    @JvmStatic
    fun v(useCaseFlags: Int): String {
        val names = ArrayList<String>()
        if (useCaseFlags and 4 != 0) {
            names.add("IMAGE_CAPTURE")
        }
        if (useCaseFlags and 1 != 0) {
            names.add("PREVIEW")
        }
        if (useCaseFlags and 2 != 0) {
            names.add("VIDEO_CAPTURE")
        }
        return names.joinToString("|")
    }

    /**
     * Opens the named asset through a. When a is null, an error is logged under the PdfBox-Android
     * tag and the !! dereference then throws a NullPointerException rather than an IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun y(name: String): InputStream {
        if (a == null) {
            Log.e(
                "PdfBox-Android",
                "PDFBoxResourceLoader is not initialized, call PDFBoxResourceLoader.init() before use"
            )
        }
        return a!!.open(name)
    }

}

// The names bindApplicationOptions reads, under the names the binding classes, the view model and the details
// model give them.
private val ItemApplicationOptionBinding.optionStatusIcon get() = statusIcon
private val ItemApplicationOptionBinding.optionStatusSecondIcon get() = secondStatusIcon
private val ItemApplicationOptionBinding.optionTitleTv get() = optionTitle
private val LayoutApplicationOptionsBinding.viewAppFee get() = applicationFee
private val LayoutApplicationOptionsBinding.agreement get() = signatureBlock
private val LayoutApplicationAgreementBinding.agreementText get() = signatureAgreement
/**
 * applicationDetails maps to the view model's application. The binder reads customization,
 * rentalProfile, submittedAt and feeTransaction from it.
 */
private val ApplicationSectionsViewModel.applicationDetails get() = application
private val ApplicationSectionsViewModel.employments get() = incomeHistory
/**
 * fileOptions maps to the view model's moshi member and is only passed to getFile when the
 * signature URL is looked up.
 */
private val ApplicationSectionsViewModel.fileOptions get() = moshi
private val ApplicationSectionsViewModel.termsFile get() = signature
/**
 * Forwards to isSectionCompleted, so every completion check in the binder goes through the view
 * model with a section type.
 */
private fun ApplicationSectionsViewModel.isSectionComplete(section: ApplicationCompleteSectionTypes) =
    isSectionCompleted(section)
/**
 * These two map getters on ApplicationDetails to properties so the binder can chain them with safe
 * calls.
 */
private val ApplicationDetails.rentalProfile get() = getRentalProfile()
private val ApplicationDetails.feeTransaction get() = getTransaction()

// The section rows drawn by a shared helper (vehicles, residences), under the names
// bindApplicationOptions calls them by.
private object DataItem {
    // Forwards the vehicles row of the options layout to setOptionIcons, keeping the flag order
    // requested, needsEntries, readOnly.
    fun setVehicleIcons(options: LayoutApplicationOptionsBinding, requested: Boolean, needsEntries: Boolean, readOnly: Boolean) =
        d_2.setOptionIcons(options.vehicles, requested, needsEntries, readOnly)
}

private object ResidenceIcons {
    /**
     * Forwards the residential history row to setOptionIcons, with the same flag rules as the
     * vehicles row.
     */
    fun setResidenceIcons(options: LayoutApplicationOptionsBinding, requested: Boolean, needsEntries: Boolean, readOnly: Boolean) =
        d_2.setOptionIcons(options.residentialHistory, requested, needsEntries, readOnly)
}
