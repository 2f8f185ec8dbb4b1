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
import com.mobile.whitelabel.databinding.LayoutApplicationOptionsBinding
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.enums.ApplicationSectionOptionStatusIcon
import com.mobile.whitelabel.enums.OptionsTypes
import com.tenantcloud.tenant.R
import application.completion.ApplicationOptionClickListener
import application.completion.ApplicationSectionsViewModel
import application.completion.AttachmentClickListener
import completion.SectionClickListener
import app.datetime.DatePattern
import app.navigation2.LambdaDispatcher as TermsLinkAction
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object d_2 {

    /**
     * The asset source used by y(). It stays null until assigned.
     */
    @JvmField
    var a: AssetManager? = null

    /**
     * Reads the stream to its end into a new array. An empty stream gives an empty array, and the
     * stream is not closed.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun InputStream.G(): ByteArray {
        // available() is only an estimate. It just sizes the first buffer, with a floor of 8192.
        val buffer = ByteArrayOutputStream(maxOf(8192, available()))
        n(buffer, 8192)
        return buffer.toByteArray()
    }

    /**
     * Sets up every section row of the application options layout. Each section is shown only when
     * its data is present and its customization flag shown is true; otherwise the row is hidden.
     * The integer passed to each click listener selects where navigate goes.
     */
    @JvmStatic
    fun K(
        options: LayoutApplicationOptionsBinding,
        getString: (Int) -> String,
        navigateToOption: (Any?, Any?) -> Unit,
        navigate: (Any?) -> Unit,
        feeOptionStatus: OptionsTypes,
        isReviewSubmit: Boolean,
        applicationDataViewModel: ApplicationSectionsViewModel
    ) {
        val applicationDetails = applicationDataViewModel.application
        val viewAppFee = options.applicationFee
        val feeRoot = viewAppFee.root
        options.root.isVisible = true

        val personalInfo = options.personalInfo
        val personalInfoSecondIcon = personalInfo.secondStatusIcon
        val personalInfoIcon = personalInfo.statusIcon
        personalInfo.optionTitle.text = getString(R.string.personal_info)
        // In review mode, the personal info row shows a warning with an arrow when the landlord
        // requested changes to the main section. Otherwise it shows done.
        if (isReviewSubmit) {
            val landlordRequests = applicationDataViewModel.landlordRequests
            if (landlordRequests != null && landlordRequests.main != null) {
                P(personalInfoIcon, personalInfoSecondIcon, true)
            } else {
                c(personalInfoIcon, personalInfoSecondIcon)
            }
        } else if (applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.APPLICANT)) {
            c(personalInfoIcon, personalInfoSecondIcon)
        } else {
            p(personalInfoIcon, personalInfoSecondIcon)
        }
        personalInfo.root.setOnClickListener(AttachmentClickListener(navigate, isReviewSubmit))

        val vehicles = applicationDataViewModel.vehicles
        var vehiclesTitle = getString(R.string.vehicles)
        val vehiclesOption = options.vehicles
        if (vehicles != null &&
            applicationDataViewModel.application?.customization?.vehicles?.shown == true
        ) {
            vehiclesOption.root.isVisible = true
            val vehiclesRoot = vehiclesOption.root
            // All list sections follow one order of checks: complete, then landlord-requested,
            // then editable, then read-only. Only the complete, requested, all-complete editable
            // and read-only branches append the item count to the title.
            if (applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.VEHICLES)) {
                if (vehicles.dataList.size > 0) {
                    setOptionIcons(options.vehicles, vehicles.landlordRequest != null, false, false)
                    vehiclesRoot.setOnClickListener(AttachmentClickListener(8, navigate, isReviewSubmit))
                } else if (applicationDataViewModel.isEditable) {
                    setOptionIcons(options.vehicles, vehicles.landlordRequest != null, true, false)
                    vehiclesRoot.setOnClickListener(SectionClickListener(navigate, 15))
                } else {
                    setOptionIcons(options.vehicles, false, false, true)
                }
                vehiclesTitle = e(vehicles.dataList.size, vehiclesTitle)
            } else if (vehicles.landlordRequest != null) {
                setOptionIcons(options.vehicles, true, false, false)
                vehiclesRoot.setOnClickListener(SectionClickListener(navigate, 14))
                vehiclesTitle = e(vehicles.dataList.size, vehiclesTitle)
            } else if (applicationDataViewModel.isEditable) {
                // When sections are still incomplete, only the first one in incompleteSections()
                // gets the add icon. Any later incomplete section is greyed out and disabled by
                // q().
                if (!applicationDataViewModel.hasIncompleteSections()) {
                    if (vehicles.dataList.size > 0) {
                        setOptionIcons(options.vehicles, false, false, false)
                        vehiclesRoot.setOnClickListener(SectionClickListener(navigate, 18))
                    } else {
                        setOptionIcons(options.vehicles, false, true, false)
                        vehiclesRoot.setOnClickListener(SectionClickListener(navigate, 19))
                    }
                    vehiclesTitle = e(vehicles.dataList.size, vehiclesTitle)
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.VEHICLES
                ) {
                    setOptionIcons(options.vehicles, false, true, false)
                    vehiclesRoot.setOnClickListener(SectionClickListener(navigate, 16))
                } else {
                    q(vehiclesOption)
                    vehiclesRoot.setOnClickListener(SectionClickListener(navigate, 17))
                }
            } else {
                setOptionIcons(options.vehicles, false, false, true)
                vehiclesTitle = e(vehicles.dataList.size, vehiclesTitle)
            }
            vehiclesOption.optionTitle.text = vehiclesTitle
        } else {
            vehiclesOption.root.isVisible = false
        }

        val pets = applicationDataViewModel.pets
        var petsTitle = getString(R.string.pets)
        val petsOption = options.pets
        if (pets != null &&
            applicationDataViewModel.application?.customization?.pets?.shown == true
        ) {
            petsOption.root.isVisible = true
            val petsRoot = petsOption.root
            val petsSecondIcon = petsOption.secondStatusIcon
            val petsIcon = petsOption.statusIcon
            if (applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.PETS)) {
                if (pets.dataList.size > 0) {
                    if (pets.landlordRequest != null) {
                        P(petsIcon, petsSecondIcon, true)
                    } else {
                        c(petsIcon, petsSecondIcon)
                    }
                    petsRoot.setOnClickListener(AttachmentClickListener(4, navigate, isReviewSubmit))
                } else if (applicationDataViewModel.isEditable) {
                    if (pets.landlordRequest != null) {
                        O(petsIcon, petsSecondIcon)
                    } else {
                        a(petsIcon, petsSecondIcon)
                    }
                    petsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 23))
                } else {
                    b(petsIcon, petsSecondIcon)
                }
                petsTitle = e(pets.dataList.size, petsTitle)
            } else if (pets.landlordRequest != null) {
                O(petsIcon, petsSecondIcon)
                petsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 24))
                petsTitle = e(pets.dataList.size, petsTitle)
            } else if (applicationDataViewModel.isEditable) {
                if (!applicationDataViewModel.hasIncompleteSections()) {
                    if (pets.dataList.size > 0) {
                        c(petsIcon, petsSecondIcon)
                        petsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 27))
                    } else {
                        a(petsIcon, petsSecondIcon)
                        petsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 28))
                    }
                    petsTitle = e(pets.dataList.size, petsTitle)
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.PETS
                ) {
                    p(petsIcon, petsSecondIcon)
                    petsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 25))
                } else {
                    q(petsOption)
                    petsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 26))
                }
            } else {
                b(petsIcon, petsSecondIcon)
                petsTitle = e(pets.dataList.size, petsTitle)
            }
            petsOption.optionTitle.text = petsTitle
        } else {
            petsOption.root.isVisible = false
        }

        val residences = applicationDataViewModel.residences
        var residencesTitle = getString(R.string.residential_history)
        val residencesOption = options.residentialHistory
        if (residences != null &&
            applicationDataViewModel.application?.customization?.residences?.shown == true
        ) {
            residencesOption.root.isVisible = true
            val residencesRoot = residencesOption.root
            if (applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.RESIDENCES)) {
                residencesTitle = e(residences.dataList.size, residencesTitle)
                if (residences.dataList.size > 0) {
                    setOptionIcons(options.residentialHistory, residences.landlordRequest != null, false, false)
                    residencesRoot.setOnClickListener(AttachmentClickListener(7, navigate, isReviewSubmit))
                } else if (applicationDataViewModel.isEditable) {
                    setOptionIcons(options.residentialHistory, residences.landlordRequest != null, true, false)
                    residencesRoot.setOnClickListener(SectionClickListener(navigate, 9))
                } else {
                    setOptionIcons(options.residentialHistory, false, false, true)
                }
            } else if (residences.landlordRequest != null) {
                setOptionIcons(options.residentialHistory, true, false, false)
                residencesRoot.setOnClickListener(SectionClickListener(navigate, 8))
                residencesTitle = e(residences.dataList.size, residencesTitle)
            } else if (applicationDataViewModel.isEditable) {
                if (!applicationDataViewModel.hasIncompleteSections()) {
                    if (residences.dataList.size > 0) {
                        setOptionIcons(options.residentialHistory, false, false, false)
                        residencesRoot.setOnClickListener(SectionClickListener(navigate, 12))
                    } else {
                        setOptionIcons(options.residentialHistory, false, true, false)
                        residencesRoot.setOnClickListener(SectionClickListener(navigate, 13))
                    }
                    residencesTitle = e(residences.dataList.size, residencesTitle)
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.RESIDENCES
                ) {
                    setOptionIcons(options.residentialHistory, false, true, false)
                    residencesRoot.setOnClickListener(SectionClickListener(navigate, 10))
                } else {
                    q(residencesOption)
                    residencesRoot.setOnClickListener(SectionClickListener(navigate, 11))
                }
            } else {
                setOptionIcons(options.residentialHistory, false, false, true)
                residencesTitle = e(residences.dataList.size, residencesTitle)
            }
            residencesOption.optionTitle.text = residencesTitle
        } else {
            residencesOption.root.isVisible = false
        }

        val references = applicationDataViewModel.fendeDex
        var referencesTitle = getString(R.string.references)
        val referencesOption = options.fendeDex
        if (references != null &&
            applicationDataViewModel.application?.customization?.references?.shown == true
        ) {
            referencesOption.root.isVisible = true
            val referencesRoot = referencesOption.root
            val referencesSecondIcon = referencesOption.secondStatusIcon
            val referencesIcon = referencesOption.statusIcon
            if (applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.REFERENCES)) {
                if (references.dataList.size > 0) {
                    if (references.landlordRequest != null) {
                        P(referencesIcon, referencesSecondIcon, true)
                    } else {
                        c(referencesIcon, referencesSecondIcon)
                    }
                    referencesRoot.setOnClickListener(AttachmentClickListener(6, navigate, isReviewSubmit))
                } else if (applicationDataViewModel.isEditable) {
                    if (references.landlordRequest != null) {
                        O(referencesIcon, referencesSecondIcon)
                    } else {
                        a(referencesIcon, referencesSecondIcon)
                    }
                    referencesRoot.setOnClickListener(SectionClickListener(navigate, 3))
                } else {
                    b(referencesIcon, referencesSecondIcon)
                }
                referencesTitle = e(references.dataList.size, referencesTitle)
            } else if (references.landlordRequest != null) {
                O(referencesIcon, referencesSecondIcon)
                referencesRoot.setOnClickListener(SectionClickListener(navigate, 2))
                referencesTitle = e(references.dataList.size, referencesTitle)
            } else if (applicationDataViewModel.isEditable) {
                if (!applicationDataViewModel.hasIncompleteSections()) {
                    if (references.dataList.size > 0) {
                        c(referencesIcon, referencesSecondIcon)
                        referencesRoot.setOnClickListener(SectionClickListener(navigate, 6))
                    } else {
                        a(referencesIcon, referencesSecondIcon)
                        referencesRoot.setOnClickListener(SectionClickListener(navigate, 7))
                    }
                    referencesTitle = e(references.dataList.size, referencesTitle)
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.REFERENCES
                ) {
                    p(referencesIcon, referencesSecondIcon)
                    referencesRoot.setOnClickListener(SectionClickListener(navigate, 4))
                } else {
                    q(referencesOption)
                    referencesRoot.setOnClickListener(SectionClickListener(navigate, 5))
                }
            } else {
                b(referencesIcon, referencesSecondIcon)
                referencesTitle = e(references.dataList.size, referencesTitle)
            }
            referencesOption.optionTitle.text = referencesTitle
        } else {
            referencesOption.root.isVisible = false
        }

        val emergencyContacts = applicationDataViewModel.emergencyContacts
        var emergencyTitle = getString(R.string.emergency_contacts)
        val emergencyOption = options.emergencyContacts
        if (emergencyContacts != null &&
            applicationDataViewModel.application?.customization?.emergencyContactSetup?.shown == true
        ) {
            val emergencyRoot = emergencyOption.root
            emergencyRoot.isVisible = true
            val emergencySecondIcon = emergencyOption.secondStatusIcon
            val emergencyIcon = emergencyOption.statusIcon
            if (applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.EMERGENCY_CONTACTS)) {
                if (emergencyContacts.dataList.size > 0) {
                    if (emergencyContacts.landlordRequest != null) {
                        P(emergencyIcon, emergencySecondIcon, true)
                    } else {
                        c(emergencyIcon, emergencySecondIcon)
                    }
                    emergencyRoot.setOnClickListener(AttachmentClickListener(1, navigate, isReviewSubmit))
                } else if (applicationDataViewModel.isEditable) {
                    if (emergencyContacts.landlordRequest != null) {
                        O(emergencyIcon, emergencySecondIcon)
                    } else {
                        b(emergencyIcon, emergencySecondIcon)
                    }
                    emergencyRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 9))
                } else {
                    b(emergencyIcon, emergencySecondIcon)
                }
                emergencyTitle = e(emergencyContacts.dataList.size, emergencyTitle)
            } else if (emergencyContacts.landlordRequest != null) {
                O(emergencyIcon, emergencySecondIcon)
                emergencyRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 10))
                emergencyTitle = e(emergencyContacts.dataList.size, emergencyTitle)
            } else if (applicationDataViewModel.isEditable) {
                if (!applicationDataViewModel.hasIncompleteSections()) {
                    if (emergencyContacts.dataList.size > 0) {
                        c(emergencyIcon, emergencySecondIcon)
                        emergencyRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 13))
                    } else {
                        a(emergencyIcon, emergencySecondIcon)
                        emergencyRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 14))
                    }
                    emergencyTitle = e(emergencyContacts.dataList.size, emergencyTitle)
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.EMERGENCY_CONTACTS
                ) {
                    p(emergencyIcon, emergencySecondIcon)
                    emergencyRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 11))
                } else {
                    q(emergencyOption)
                    emergencyRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 12))
                }
            } else {
                b(emergencyIcon, emergencySecondIcon)
                emergencyTitle = e(emergencyContacts.dataList.size, emergencyTitle)
            }
            emergencyOption.optionTitle.text = emergencyTitle
        } else {
            emergencyOption.root.isVisible = false
        }

        val incomes = applicationDataViewModel.incomeHistory
        var incomesTitle = getString(R.string.income_history)
        val incomeOption = options.income
        if (incomes != null &&
            applicationDataViewModel.application?.customization?.incomes?.shown == true
        ) {
            val incomeRoot = incomeOption.root
            incomeRoot.isVisible = true
            val incomeSecondIcon = incomeOption.secondStatusIcon
            val incomeIcon = incomeOption.statusIcon
            if (applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.INCOMES)) {
                if (incomes.dataList.size > 0) {
                    if (incomes.landlordRequest != null) {
                        P(incomeIcon, incomeSecondIcon, true)
                    } else {
                        c(incomeIcon, incomeSecondIcon)
                    }
                    incomeRoot.setOnClickListener(AttachmentClickListener(2, navigate, isReviewSubmit))
                } else if (applicationDataViewModel.isEditable) {
                    if (incomes.landlordRequest != null) {
                        O(incomeIcon, incomeSecondIcon)
                    } else {
                        a(incomeIcon, incomeSecondIcon)
                    }
                    incomeRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 15))
                } else {
                    b(incomeIcon, incomeSecondIcon)
                }
                incomesTitle = e(incomes.dataList.size, incomesTitle)
            } else if (incomes.landlordRequest != null) {
                O(incomeIcon, incomeSecondIcon)
                incomeRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 16))
                incomesTitle = e(incomes.dataList.size, incomesTitle)
            } else if (applicationDataViewModel.isEditable) {
                if (!applicationDataViewModel.hasIncompleteSections()) {
                    if (incomes.dataList.size > 0) {
                        c(incomeIcon, incomeSecondIcon)
                        incomeRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 19))
                    } else {
                        a(incomeIcon, incomeSecondIcon)
                        incomeRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 20))
                    }
                    incomesTitle = e(incomes.dataList.size, incomesTitle)
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.INCOMES
                ) {
                    p(incomeIcon, incomeSecondIcon)
                    incomeRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 17))
                } else {
                    q(incomeOption)
                    incomeRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 18))
                }
            } else {
                b(incomeIcon, incomeSecondIcon)
                incomesTitle = e(incomes.dataList.size, incomesTitle)
            }
            incomeOption.optionTitle.text = incomesTitle
        } else {
            incomeOption.root.isVisible = false
        }

        val applicants = applicationDataViewModel.applicants
        if (applicants != null) {
            val dataList = applicants.dataList
            if (dataList != null) {
                val occupantsTitle = getString(R.string.additional_occupants)
                val additionalOccupants = options.additionalOccupants
                val occupantsIcon = additionalOccupants.statusIcon
                val occupantsSecondIcon = additionalOccupants.secondStatusIcon
                val occupantsRoot = additionalOccupants.root
                val occupantsTitleView = additionalOccupants.optionTitle
                val title: String
                // In review mode the title always shows the count, even for an empty list. Outside
                // review mode the count is shown only once the section is complete.
                if (isReviewSubmit) {
                    if (dataList.isNotEmpty()) {
                        occupantsRoot.isVisible = true
                        if (applicationDataViewModel.landlordRequests?.applicants != null) {
                            P(occupantsIcon, occupantsSecondIcon, true)
                        } else {
                            c(occupantsIcon, occupantsSecondIcon)
                        }
                        occupantsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 1))
                    } else {
                        val isShownApplicantsSection = applicationDataViewModel.application
                            ?.customization
                            ?.applicants
                            ?.shown == true
                        if (isShownApplicantsSection) {
                            occupantsRoot.isVisible = true
                            if (applicationDataViewModel.isEditable) {
                                if (applicationDataViewModel.landlordRequests?.applicants != null) {
                                    P(occupantsIcon, occupantsSecondIcon, true)
                                } else {
                                    a(occupantsIcon, occupantsSecondIcon)
                                }
                                occupantsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 0))
                            } else {
                                b(occupantsIcon, occupantsSecondIcon)
                            }
                        } else {
                            occupantsRoot.isVisible = false
                        }
                    }
                    title = "$occupantsTitle (${dataList.size})"
                } else {
                    // Outside review mode the click listener is set before any state checks, so it
                    // applies in every branch.
                    occupantsRoot.setOnClickListener(ClickDispatcher(1, navigate, applicationDataViewModel))
                    if (applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS)) {
                        if (dataList.isNotEmpty()) {
                            c(occupantsIcon, occupantsSecondIcon)
                        } else {
                            a(occupantsIcon, occupantsSecondIcon)
                        }
                        title = "$occupantsTitle (${dataList.size})"
                    } else {
                        val isShownApplicantsSection = applicationDataViewModel.application
                            ?.customization
                            ?.applicants
                            ?.shown == true
                        if (isShownApplicantsSection) {
                            occupantsRoot.isVisible = true
                            if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                                applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.ADDITIONAL_OCCUPANTS
                            ) {
                                p(occupantsIcon, occupantsSecondIcon)
                            } else {
                                q(additionalOccupants)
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

        val toTermsOfUse = TermsLinkAction(navigateToOption, 5)
        val agreement = options.signatureBlock
        // The agreement block, with its terms text and signature image, is shown only in review
        // mode.
        if (isReviewSubmit) {
            val signature = agreement.signature
            val layoutRoot = options.root
            agreement.root.isVisible = true
            val termsOfUse = layoutRoot.context.getString(R.string.tenant_cloud_terms_of_use)
            val fileOptions = applicationDataViewModel.moshi
            val renterName = applicationDataViewModel.application?.getRentalProfile()?.name?.name.toDashType()
            val submittedDate = applicationDataViewModel.application?.submittedAt?.let { submittedAt ->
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
            val agreementSpannable = agreementMessage
                .toCustomFont(context, renterName)
                .addClickableSpan(
                    Pair(termsOfUse, TermsLinkAction(toTermsOfUse, 6) as () -> Unit),
                    color = layoutRoot.context.getColor(R.color.base_brook)
                )
            val agreementTextView = agreement.signatureAgreement
            agreementTextView.text = agreementSpannable
            // LinkMovementMethod is needed for the clickable terms span to receive taps. A
            // highlight color of 0 removes the tap highlight.
            agreementTextView.movementMethod = LinkMovementMethod.getInstance()
            agreementTextView.highlightColor = 0
            val url = applicationDataViewModel.signature?.getFile(fileOptions)?.first?.url
            // The signature image is loaded only when the terms file has a non-blank URL.
            // Otherwise the view is hidden.
            if (url.isNotNullAndEmptyAndBlank()) {
                signature.isVisible = true
                val requestManager = Glide.with(layoutRoot.context)
                val signatureUrl = applicationDataViewModel.signature?.getFile(fileOptions)?.first?.url
                val request = requestManager.load(signatureUrl)
                request.centerInside()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(signature)
            } else {
                signature.isVisible = false
            }
        } else {
            agreement.root.isVisible = false
        }

        val additionalQuestions = applicationDataViewModel.additionalQuestions
        var questionsTitle = getString(R.string.additional_questions)
        if (additionalQuestions != null) {
            if (additionalQuestions.dataList.isNotEmpty()) {
                val questionsOption = options.additionalQuestions
                val questionsSecondIcon = questionsOption.secondStatusIcon
                val questionsIcon = questionsOption.statusIcon
                val questionsRoot = questionsOption.root
                questionsRoot.isVisible = true
                if (applicationDataViewModel.isSectionCompleted(ApplicationCompleteSectionTypes.BACKGROUND_QUESTIONS)) {
                    c(questionsIcon, questionsSecondIcon)
                    questionsRoot.setOnClickListener(AttachmentClickListener(5, navigate, isReviewSubmit))
                    questionsTitle = "$questionsTitle (${additionalQuestions.dataList.size})"
                } else if (!applicationDataViewModel.hasIncompleteSections()) {
                    c(questionsIcon, questionsSecondIcon)
                    questionsRoot.setOnClickListener(SectionClickListener(navigate, 1))
                    questionsTitle = "$questionsTitle (${additionalQuestions.dataList.size})"
                } else if (applicationDataViewModel.incompleteSections().isNotEmpty() &&
                    applicationDataViewModel.incompleteSections()[0] == ApplicationCompleteSectionTypes.BACKGROUND_QUESTIONS
                ) {
                    p(questionsIcon, questionsSecondIcon)
                    questionsRoot.setOnClickListener(ApplicationOptionClickListener(navigate, 29))
                } else {
                    q(questionsOption)
                    questionsRoot.setOnClickListener(SectionClickListener(navigate, 0))
                }
                questionsOption.optionTitle.text = questionsTitle
            } else {
                options.additionalQuestions.root.isVisible = false
            }
        }

        j4_2.C(options, navigate, isReviewSubmit, getString, applicationDataViewModel)
        x(options, navigate, isReviewSubmit, getString, applicationDataViewModel)
        f_2.M(options, navigate, isReviewSubmit, getString, applicationDataViewModel)

        viewAppFee.optionTitle.text = getString(R.string.label_application_fee)
        // NONE hides the fee row. WARNING changes only the icons and shows no arrow. Every other
        // status needs a fee transaction to show the row, and only DONE also sets the done icons.
        when (feeOptionStatus) {
            OptionsTypes.NONE -> {
                feeRoot.isVisible = false
            }

            OptionsTypes.WARNING -> {
                P(viewAppFee.statusIcon, viewAppFee.secondStatusIcon, false)
            }

            else -> {
                val transaction = applicationDetails?.getTransaction()
                if (transaction != null) {
                    feeRoot.isVisible = true
                    if (feeOptionStatus == OptionsTypes.DONE) {
                        c(viewAppFee.statusIcon, viewAppFee.secondStatusIcon)
                    }
                    feeRoot.setOnClickListener(ClickDispatcher(2, navigateToOption, transaction))
                } else {
                    feeRoot.isVisible = false
                }
            }
        }
    }

    /**
     * The arguments are value then key, but the pair comes out as key to value.
     */
    @JvmStatic
    fun L(value: Any?, key: String): Pair<String, Any?> {
        return Pair(key, value)
    }

    /**
     * Formats a float with one decimal by scaling, rounding half up, and scaling back. NaN and the
     * infinities return their own spellings.
     */
    @JvmStatic
    fun N(value: Float): String {
        // NaN and infinities are handled before scaling. toInt() would turn NaN into 0 and clamp
        // infinities, so they would print as numbers.
        if (value.isNaN()) {
            return "NaN"
        }
        if (value.isInfinite()) {
            if (value < 0.0f) {
                return "-Infinity"
            }
            return "Infinity"
        }
        // maxOf(1, 0) is always 1, so the multiplier is 10 and the result keeps one fractional
        // digit.
        val decimals = maxOf(1, 0)
        val multiplier = Math.pow(10.0, decimals.toDouble()).toFloat()
        val scaled = value * multiplier
        // Float.toInt() saturates. Once value * 10 is beyond the Int range, the result is pinned
        // at Int.MAX_VALUE / 10 or Int.MIN_VALUE / 10.
        val truncated = scaled.toInt()
        // Rounds half up on the scaled value. 2.34f scales to about 23.4 and gives 2.3, and 2.36f
        // scales to about 23.6 and gives 2.4. For negatives, scaled - truncated is never >= 0.5,
        // so they are cut toward zero: -2.36f gives -2.3.
        val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
        if (decimals > 0) {
            return rounded.toString()
        }
        return rounded.toInt().toString()
    }

    /**
     * Sets the warning icon, with the add icon as the second icon.
     */
    @JvmStatic
    fun O(imageView: ImageView, secondImageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_application_option_error)
        imageView.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_WARNING_ADD_FIELD.description

        secondImageView.setImageResource(R.drawable.ic_add)
    }

    /**
     * Sets the warning icon. The second icon gets the arrow only when visibleArrow is true and it
     * is non-null; otherwise it is left as it was.
     */
    @JvmStatic
    fun P(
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
     * Sets the done icon, with the add icon as the second icon.
     */
    @JvmStatic
    fun a(imageView: ImageView, secondImageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_application_option_done)
        imageView.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_ALL_DONE_EMPTY_ADD_FIELD.description

        secondImageView.setImageResource(R.drawable.ic_add)
    }

    /**
     * Sets the done icon and hides the second icon.
     */
    @JvmStatic
    fun b(imageView: ImageView, secondImageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_application_option_done)
        imageView.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_ALL_DONE_EMPTY_FIELD.description

        secondImageView.visibility = View.GONE
    }

    /**
     * Sets the done icon, with the arrow as the second icon.
     */
    @JvmStatic
    fun c(imageView: ImageView, secondImageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_application_option_done)
        imageView.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_ALL_DONE_FIELD.description

        secondImageView.setImageResource(R.drawable.ic_more_vector)
    }

    /**
     * Wraps e with the file's canonical path and free space. The original exception is kept as the
     * cause.
     */
    @JvmStatic
    fun g(file: File, e: IOException): IOException {
        val builder = StringBuilder("Inoperable file:")
        // A failure while reading the metadata only changes the message, so the original error is
        // never masked.
        try {
            builder.append(" canonical[" + file.canonicalPath + "] freeSpace[" + file.freeSpace + "]")
        } catch (e1: IOException) {
            builder.append(" failed to attach additional metadata")
        }
        return IOException(builder.toString(), e)
    }

    /**
     * Checks the parent directory and hands off to g(). A file with no parent goes straight there.
     */
    @JvmStatic
    fun h(file: File, e: IOException): IOException {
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
     * Copies until read() returns -1. A read of 0 bytes keeps looping. The count is a Long, so
     * streams over 2 GB are counted correctly. Neither stream is closed or flushed.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun InputStream.n(out: OutputStream, bufferSize: Int): Long {
        val buffer = ByteArray(bufferSize)
        var bytes = read(buffer)
        var bytesCopied = 0L
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes.toLong()
            bytes = read(buffer)
        }
        return bytesCopied
    }

    /**
     * Sets the empty-section icon, with the add icon as the second icon.
     */
    @JvmStatic
    fun p(imageView: ImageView, secondImageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_empty_section)
        imageView.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_EMPTY_ADD_BLOCK_FIELD.description

        secondImageView.setImageResource(R.drawable.ic_add)
    }

    /**
     * Disables the row, greys the title, shows the empty-section icon and hides the second icon.
     */
    @JvmStatic
    fun q(options: ItemApplicationOptionBinding) {
        options.root.isEnabled = false
        options.optionTitle.setTextColor(options.root.context.getColor(R.color.grey_40))

        val statusIcon = options.statusIcon
        statusIcon.setImageResource(R.drawable.ic_empty_section)
        statusIcon.contentDescription =
            ApplicationSectionOptionStatusIcon.STATUS_OF_EMPTY_BLOCK_FIELD.description

        val secondIcon: View = options.secondStatusIcon
        secondIcon.visibility = View.GONE
    }

    /**
     * Lists the set flag names joined by '|', always in the order IMAGE_CAPTURE, PREVIEW,
     * VIDEO_CAPTURE, whatever the bit values. For example, 7 gives all three and 5 gives
     * "IMAGE_CAPTURE|PREVIEW". 0 gives an empty string, and other bits are ignored.
     */
    /**
     * The status icons of a section row drawn by a shared helper (vehicles, residences): a
     * read-only row gets b(); a row that still needs entries gets the add icon, or the warning
     * when the landlord requested it (O()); any other row gets done, with the warning arrow when
     * the landlord requested it (P()).
     */
    @JvmStatic
    fun setOptionIcons(option: ItemApplicationOptionBinding, requested: Boolean, needsEntries: Boolean, readOnly: Boolean) {
        val icon = option.statusIcon
        val secondIcon = option.secondStatusIcon
        when {
            readOnly -> b(icon, secondIcon)
            needsEntries -> if (requested) O(icon, secondIcon) else a(icon, secondIcon)
            requested -> P(icon, secondIcon, true)
            else -> c(icon, secondIcon)
        }
    }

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
     * Opens an asset by name through a.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun y(name: String): InputStream {
        // a must be set before the first call. Otherwise the error is logged and a!! then throws
        // NullPointerException.
        if (a == null) {
            Log.e(
                "PdfBox-Android",
                "PDFBoxResourceLoader is not initialized, call PDFBoxResourceLoader.init() before use"
            )
        }
        return a!!.open(name)
    }

}

/*
 * Members of d_2 that copy library code and that no app code calls through d_2 (the app calls K,
 * L, O, P, a, b, c, p and q): Kotlin reflection's type and descriptor utilities (A, B, D, F, H, I,
 * M, f, k, m, o, r, s, w, z), Facebook login's current-token broadcast (J), Play services'
 * measurement byte formatting (Q), CameraX's capture-request building (d, e, i, j), Material's
 * colour utilities (C, E, l, t, u), Compose's lazy-list viewport size (x). The served libraries
 * hold them; they stay out of the build here, with the imports only they used.
 *
 * import android.content.Context
 * import android.content.Intent
 * import android.graphics.Color
 * import android.hardware.camera2.CameraAccessException
 * import android.hardware.camera2.CameraDevice
 * import android.hardware.camera2.CaptureRequest
 * import android.hardware.camera2.TotalCaptureResult
 * import android.util.Range
 * import android.view.Surface
 * import androidx.datastore.preferences.protobuf.l1_2
 * import annotations.Annotations
 * import annotations.CompositeAnnotations
 * import auth.AuthToken
 * import auth.SdkContext
 * import auth.TokenManager
 * import broadcast.BroadcastManager
 * import builtins.KotlinBuiltIns
 * import camera.CaptureSettings
 * import camera.OptionsBundle
 * import camera.PendingSurface
 * import camera.StreamSettings
 * import capture.RequestOptionsBuilder
 * import checker.KotlinTypeChecker
 * import colors.ColorMath
 * import com.facebook.`AuthenticationTokenManager$CurrentAuthenticationTokenChangedBroadcastReceiver`
 * import com.google.android.gms.internal.measurement.a5_2
 * import cookies.CookieUtils
 * import descriptors.CallableMemberDescriptor
 * import descriptors.ClassDescriptor
 * import descriptors.ClassKind
 * import descriptors.ClassifierDescriptorWithTypeParameters
 * import descriptors.TypeParameterDescriptor
 * import gestures.ScrollAxis
 * import lazylayout.ListLayoutInfo
 * import names.ClassId
 * import names.FqName
 * import quirks.TemplateOverride
 * import resolve.fqNameSafe
 * import signatures.SpecialSignatureMembers
 * import tokencache.TokenCache
 * import types.FlexibleType
 * import types.KotlinType
 * import types.SimpleType
 * import types.TypeConstructor
 * import types.TypeProjectionImpl
 * import types.TypeUtils
 * import types.UnwrappedType
 * import types.Variance
 * import types.flexibleType
 * import types.inheritEnhancement
 * import types.replaceAnnotations
 * import java.util.Collections
 * import java.util.LinkedHashSet
 * import java.util.Objects
 * import org.json.JSONException
 *
 *     / **
 *      * True if some upper bound of typeParameter refers back to the parameter itself. When
 *      * typeConstructor is non-null, that bound's own constructor must also equal it. For T :
 *      * Comparable<T>, the call returns true with null or with Comparable's constructor.
 *      * /
 *     @JvmStatic
 *     fun A(
 *         typeParameter: TypeParameterDescriptor,
 *         typeConstructor: TypeConstructor?,
 *         visitedTypeParameters: Set<TypeParameterDescriptor>?
 *     ): Boolean {
 *         val upperBounds = typeParameter.upperBounds
 *         return upperBounds.any { upperBound ->
 *             m(upperBound, typeParameter.defaultType.constructor, visitedTypeParameters) &&
 *                 (typeConstructor == null || upperBound.constructor == typeConstructor)
 *         }
 *     }
 *
 *
 *     / **
 *      * If mask has bit 2 set, the typeConstructor argument is ignored and any self-referencing
 *      * bound matches. The visited set is always null here.
 *      * /
 *     @JvmStatic
 *     fun B(typeParameter: TypeParameterDescriptor, typeConstructor: TypeConstructor?, mask: Int): Boolean {
 *         return A(typeParameter, if (mask and 2 != 0) null else typeConstructor, null)
 *     }
 *
 *
 *     / **
 *      * The value 0 returns false without computing luminance. A color is light only above half
 *      * luminance, so exactly 0.5 is false.
 *      * /
 *     @JvmStatic
 *     fun C(color: Int): Boolean {
 *         return color != 0 && ColorMath.calculateLuminance(color) > 0.5
 *     }
 *
 *
 *     @JvmStatic
 *     fun KotlinType.D(superType: KotlinType): Boolean {
 *         return KotlinTypeChecker.DEFAULT.isSubtypeOf(this, superType)
 *     }
 *
 *
 *     / **
 *      * Scales the foreground alpha by alphaFactor, rounded, then composites the foreground over the
 *      * background. An alpha of 255 with factor 0.5 gives round(127.5) = 128.
 *      * /
 *     @JvmStatic
 *     fun E(backgroundColor: Int, alphaFactor: Float, foregroundColor: Int): Int {
 *         return ColorMath.compositeColors(
 *             ColorMath.setAlphaComponent(foregroundColor, Math.round(Color.alpha(foregroundColor) * alphaFactor)),
 *             backgroundColor
 *         )
 *     }
 *
 *
 *     @JvmStatic
 *     fun KotlinType.F(): UnwrappedType {
 *         return TypeUtils.makeNullableAsSpecified(this, true)
 *     }
 *
 *
 *     / **
 *      * Returns a copy of the type that carries newAnnotations.
 *      * /
 *     @JvmStatic
 *     fun KotlinType.H(newAnnotations: Annotations): KotlinType {
 *         // Returns the same instance when there is nothing to change. A non-empty set is still
 *         // replaced when newAnnotations is empty, which clears it.
 *         if (annotations.isEmpty() && newAnnotations.isEmpty()) {
 *             return this
 *         }
 *         return unwrap().replaceAttributes(replaceAnnotations(attributes, newAnnotations))
 *     }
 *
 *
 *     / **
 *      * Replaces the type's arguments with the constructor's own parameters, so List<String> becomes
 *      * List<E>. It keeps any enhancement of the original type.
 *      * /
 *     @JvmStatic
 *     fun KotlinType.I(): UnwrappedType {
 *         val unwrapped = unwrap()
 *         val replaced: UnwrappedType = when (unwrapped) {
 *             is FlexibleType -> {
 *                 var lowerBound = unwrapped.lowerBound
 *                 // Constructors without parameters, or without a declaration descriptor, are left
 *                 // unchanged. A flexible type has each bound handled on its own.
 *                 if (lowerBound.constructor.parameters.isNotEmpty() && lowerBound.constructor.declarationDescriptor != null) {
 *                     lowerBound = replace(lowerBound, lowerBound.constructor.parameters.map { TypeProjectionImpl(it) })
 *                 }
 *                 var upperBound = unwrapped.upperBound
 *                 if (upperBound.constructor.parameters.isNotEmpty() && upperBound.constructor.declarationDescriptor != null) {
 *                     upperBound = replace(upperBound, upperBound.constructor.parameters.map { TypeProjectionImpl(it) })
 *                 }
 *                 flexibleType(lowerBound, upperBound)
 *             }
 *             is SimpleType -> {
 *                 if (unwrapped.constructor.parameters.isNotEmpty() && unwrapped.constructor.declarationDescriptor != null) {
 *                     replace(unwrapped, unwrapped.constructor.parameters.map { TypeProjectionImpl(it) })
 *                 } else {
 *                     unwrapped
 *                 }
 *             }
 *         }
 *         return inheritEnhancement(replaced, unwrapped)
 *     }
 *
 *
 *     / **
 *      * Replaces the current authentication token, persists or clears it, and broadcasts a change
 *      * event when the token differs from the old one.
 *      * /
 *     @JvmStatic
 *     fun J(authenticationToken: AuthToken?) {
 *         // Double-checked lazy creation. The second null check inside the lock stops two threads
 *         // from each creating a manager.
 *         val manager = TokenManager.instance ?: synchronized(TokenManager.lock) {
 *             TokenManager.instance ?: TokenManager(
 *                 BroadcastManager.getInstance(SdkContext.getApplicationContext()),
 *                 TokenCache()
 *             ).also { TokenManager.instance = it }
 *         }
 *         val tokenCache = manager.tokenCache
 *         val oldToken = manager.currentToken
 *         // The in-memory token is replaced before persisting. A JSONException below leaves the
 *         // cached entry as it was while the new token is already current.
 *         manager.currentToken = authenticationToken
 *         if (authenticationToken != null) {
 *             try {
 *                 val json = authenticationToken.toJson()
 *                 tokenCache.sharedPreferences.edit()
 *                     .putString("com.facebook.AuthenticationManager.CachedAuthenticationToken", json.toString())
 *                     .apply()
 *             } catch (e: JSONException) {
 *             }
 *         } else {
 *             // A null token removes the cached entry and also clears cookies for the application
 *             // context.
 *             tokenCache.sharedPreferences.edit()
 *                 .remove("com.facebook.AuthenticationManager.CachedAuthenticationToken")
 *                 .apply()
 *             CookieUtils.clearCookies(SdkContext.getApplicationContext())
 *         }
 *         // Uses equals, so setting the same token again sends no broadcast. Both tokens go into the
 *         // intent, and either may be null.
 *         if (oldToken != authenticationToken) {
 *             val intent = Intent(
 *                 SdkContext.getApplicationContext(),
 *                 `AuthenticationTokenManager$CurrentAuthenticationTokenChangedBroadcastReceiver`::class.java
 *             )
 *             intent.action = "com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"
 *             intent.putExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN", oldToken)
 *             intent.putExtra("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN", authenticationToken)
 *             manager.localBroadcastManager.sendBroadcast(intent)
 *         }
 *     }
 *
 *
 *     / **
 *      * Parses a slash-separated class name into a ClassId. "kotlin/collections/Map.Entry" gives
 *      * package kotlin.collections and relative name Map.Entry. A name with no '/' gets an empty
 *      * package and keeps the whole string as the relative name.
 *      * /
 *     @JvmStatic
 *     fun String.M(): ClassId {
 *         var name = this
 *         // A leading '.' marks a local class. The dot is stripped before splitting, so ".a/B" is
 *         // package a, name B, local = true.
 *         val isLocal = name.startsWith(".")
 *         if (isLocal) {
 *             name = name.substring(1)
 *         }
 *         return ClassId(
 *             FqName(name.substringBeforeLast('/', "").replace('/', '.')),
 *             FqName(name.substringAfterLast('/', name)),
 *             isLocal
 *         )
 *     }
 *
 *
 *     / **
 *      * Renders each element as a C-style escaped literal. Quotes, backslash and the control
 *      * characters 7 to 13 get their short escapes. Printable ASCII 32..126 is copied as is.
 *      * Everything else becomes a backslash plus three octal digits.
 *      * /
 *     @JvmStatic
 *     fun Q(bytes: a5_2): String {
 *         // The count is only the starting capacity. Every escape adds characters, so the builder
 *         // grows past it.
 *         val builder = StringBuilder(bytes.e())
 *         for (i in 0 until bytes.e()) {
 *             val value = bytes.a(i)
 *             when (value.toInt()) {
 *                 34 -> builder.append("\\\"")
 *                 39 -> builder.append("\\'")
 *                 92 -> builder.append("\\\\")
 *                 7 -> builder.append("\\a")
 *                 8 -> builder.append("\\b")
 *                 9 -> builder.append("\\t")
 *                 10 -> builder.append("\\n")
 *                 11 -> builder.append("\\v")
 *                 12 -> builder.append("\\f")
 *                 13 -> builder.append("\\r")
 *                 else -> {
 *                     // The range 32..126 is the printable ASCII range. Anything negative or above
 *                     // 126 falls through to the octal form.
 *                     if (value >= 32 && value <= 126) {
 *                         builder.append(value.toInt().toChar())
 *                     } else {
 *                         // three-digit octal escape
 *                         builder.append('\\')
 *                         // The masks keep only the low 8 bits, spread over digits of 2, 3 and 3
 *                         // bits, and 48 is the digit '0'. A value of -1 stays -1 after toInt and
 *                         // gives digits 3, 7, 7, so the output is \377. The value 10 never reaches
 *                         // here, because it is written as \n above.
 *                         builder.append(((value.toInt() ushr 6 and 3) + 48).toChar())
 *                         builder.append(((value.toInt() ushr 3 and 7) + 48).toChar())
 *                         builder.append(((value.toInt() and 7) + 48).toChar())
 *                     }
 *                 }
 *             }
 *         }
 *         return builder.toString()
 *     }
 *
 *
 *     / **
 *      * Copies every option in the bundle onto the request. Each option token must be a
 *      * CaptureRequest.Key.
 *      * /
 *     @JvmStatic
 *     @Suppress("UNCHECKED_CAST")
 *     fun d(builder: CaptureRequest.Builder, config: OptionsBundle) {
 *         val requestOptions = RequestOptionsBuilder.from(config).build()
 *         for (option in requestOptions.listOptions()) {
 *             val key = option.token as CaptureRequest.Key<Any?>
 *             // A key the device rejects is logged and skipped, so one unsupported option does not
 *             // abort the whole request.
 *             try {
 *                 builder.set(key, requestOptions.retrieveOption(option))
 *             } catch (e: IllegalArgumentException) {
 *                 z3_2.h("Camera2CaptureRequestBuilder", "CaptureRequest.Key is not supported: $key")
 *             }
 *         }
 *     }
 *
 *
 *     / **
 *      * Applies CONTROL_CAPTURE_INTENT overrides for some templates. 3 and 4 are
 *      * CameraDevice.TEMPLATE_RECORD and TEMPLATE_VIDEO_SNAPSHOT. Intent 1 is PREVIEW and intent 2
 *      * is STILL_CAPTURE. Any other template, or an override flag that is off, leaves the request
 *      * untouched.
 *      * /
 *     @JvmStatic
 *     @Suppress("UNCHECKED_CAST")
 *     fun e(builder: CaptureRequest.Builder, templateType: Int, templateOverride: TemplateOverride) {
 *         val captureIntents: Map<CaptureRequest.Key<*>, Any>
 *         if (templateType == 3 && templateOverride.overrideRecordTemplate) {
 *             val intents = HashMap<CaptureRequest.Key<*>, Any>()
 *             intents[CaptureRequest.CONTROL_CAPTURE_INTENT] = 1
 *             captureIntents = Collections.unmodifiableMap(intents)
 *         } else if (templateType == 4) {
 *             if (templateOverride.overrideVideoSnapshotTemplate) {
 *                 val intents = HashMap<CaptureRequest.Key<*>, Any>()
 *                 intents[CaptureRequest.CONTROL_CAPTURE_INTENT] = 2
 *                 captureIntents = Collections.unmodifiableMap(intents)
 *             } else {
 *                 captureIntents = Collections.emptyMap()
 *             }
 *         } else {
 *             captureIntents = Collections.emptyMap()
 *         }
 *         for ((key, value) in captureIntents) {
 *             builder.set(key as CaptureRequest.Key<Any>, value)
 *         }
 *     }
 *
 *
 *     @JvmStatic
 *     fun KotlinType.f(): TypeProjectionImpl {
 *         return TypeProjectionImpl(this)
 *     }
 *
 *
 *     / **
 *      * Builds a single capture request for captureConfig. It returns null when there is no device
 *      * or when the config has no surfaces.
 *      * /
 *     @JvmStatic
 *     @Throws(CameraAccessException::class)
 *     @Suppress("UNCHECKED_CAST")
 *     fun i(
 *         captureConfig: CaptureSettings,
 *         device: CameraDevice?,
 *         configuredSurfaceMap: HashMap<PendingSurface, Surface>,
 *         isRepeating: Boolean,
 *         templateOverride: TemplateOverride
 *     ): CaptureRequest? {
 *         if (device != null) {
 *             val surfaces = captureConfig.surfaces
 *             val implementationOptions = captureConfig.implementationOptions
 *             val templateType = captureConfig.templateType
 *             val optionMap = implementationOptions.options
 *             val surfaceList = Collections.unmodifiableList(surfaces)
 *             val targets = ArrayList<Surface>()
 *             // Every pending surface must already be configured. One missing entry fails the whole
 *             // request with IllegalArgumentException rather than dropping that target.
 *             for (pendingSurface in surfaceList) {
 *                 val surface = configuredSurfaceMap[pendingSurface]
 *                     ?: throw IllegalArgumentException("DeferrableSurface not in configuredSurfaceMap")
 *                 targets.add(surface)
 *             }
 *             // An empty surface list means nothing to capture into, so the method falls through and
 *             // returns null.
 *             if (targets.isNotEmpty()) {
 *                 val captureResult = captureConfig.captureResult
 *                 val builder: CaptureRequest.Builder
 *                 // A reprocess request is only built when there is a TotalCaptureResult to
 *                 // reprocess from. Without one, template 5 (CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG)
 *                 // is mapped to a normal template instead.
 *                 if (templateType == 5 && captureResult != null &&
 *                     captureResult.getCaptureResult() is TotalCaptureResult
 *                 ) {
 *                     z3_2.f("Camera2CaptureRequestBuilder", "createReprocessCaptureRequest")
 *                     builder = device.createReprocessCaptureRequest(captureResult.getCaptureResult() as TotalCaptureResult)
 *                 } else {
 *                     z3_2.f("Camera2CaptureRequestBuilder", "createCaptureRequest")
 *                     builder = if (templateType == 5) {
 *                         // The values 1 and 2 are CameraDevice.TEMPLATE_PREVIEW and
 *                         // TEMPLATE_STILL_CAPTURE. Repeating requests use the preview template.
 *                         device.createCaptureRequest(if (isRepeating) 1 else 2)
 *                     } else {
 *                         device.createCaptureRequest(templateType)
 *                     }
 *                 }
 *                 // The capture intent overrides are applied first. Everything set after this, and
 *                 // the bundle options copied by d() at the end, can overwrite them.
 *                 e(builder, templateType, templateOverride)
 *                 // A missing frame-rate option throws IllegalArgumentException, which is swallowed,
 *                 // so the unspecified marker stands in. requireNonNull then throws only if the
 *                 // stored value is itself null.
 *                 var frameRateRange: Any? = StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED
 *                 try {
 *                     frameRateRange = implementationOptions.retrieveOption(CaptureSettings.FRAME_RATE_RANGE)
 *                 } catch (e: IllegalArgumentException) {
 *                 }
 *                 val range = Objects.requireNonNull(frameRateRange as Range<*>?)
 *                 var targetFpsRange: Any? = StreamSettings.FRAME_RATE_RANGE_UNSPECIFIED
 *                 // The target FPS key is set only when a concrete range was supplied. With the
 *                 // unspecified marker, the template's own range is kept.
 *                 if (range != targetFpsRange) {
 *                     try {
 *                         targetFpsRange = implementationOptions.retrieveOption(CaptureSettings.FRAME_RATE_RANGE)
 *                     } catch (e: IllegalArgumentException) {
 *                     }
 *                     val fpsRange = Objects.requireNonNull(targetFpsRange as Range<*>?)
 *                     builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange as Range<Int>)
 *                 }
 *                 // If either mode is 1, stabilization is forced to
 *                 // CONTROL_VIDEO_STABILIZATION_MODE_OFF. Otherwise preview mode 2 wins, giving
 *                 // PREVIEW_STABILIZATION, over video mode 2, giving ON. If neither is 2, the key is
 *                 // left as the template set it.
 *                 if (captureConfig.previewStabilizationMode() != 1 && captureConfig.videoStabilizationMode() != 1) {
 *                     if (captureConfig.previewStabilizationMode() == 2) {
 *                         builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 2)
 *                     } else if (captureConfig.videoStabilizationMode() == 2) {
 *                         builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 1)
 *                     }
 *                 } else {
 *                     builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 0)
 *                 }
 *                 if (optionMap.containsKey(CaptureSettings.ROTATION)) {
 *                     builder.set(
 *                         CaptureRequest.JPEG_ORIENTATION,
 *                         implementationOptions.retrieveOption(CaptureSettings.ROTATION) as Int
 *                     )
 *                 }
 *                 if (optionMap.containsKey(CaptureSettings.JPEG_QUALITY)) {
 *                     // CaptureRequest.JPEG_QUALITY is a Byte key, so the Int is narrowed. Qualities
 *                     // 1..100 fit without change.
 *                     builder.set(
 *                         CaptureRequest.JPEG_QUALITY,
 *                         (implementationOptions.retrieveOption(CaptureSettings.JPEG_QUALITY) as Int).toByte()
 *                     )
 *                 }
 *                 // The bundle options are copied after the dedicated keys, so an entry in the
 *                 // bundle for the same key replaces the value set above.
 *                 d(builder, implementationOptions)
 *                 for (surface in targets) {
 *                     builder.addTarget(surface)
 *                 }
 *                 builder.setTag(captureConfig.tag)
 *                 return builder.build()
 *             }
 *         }
 *         return null
 *     }
 *
 *
 *     / **
 *      * Builds a request from the template, the intent overrides and the bundle options only. It
 *      * adds no targets, frame rate, stabilization or tag, and returns null without a device.
 *      * /
 *     @JvmStatic
 *     @Throws(CameraAccessException::class)
 *     fun j(captureConfig: CaptureSettings, device: CameraDevice?, templateOverride: TemplateOverride): CaptureRequest? {
 *         if (device == null) {
 *             return null
 *         }
 *         val templateType = captureConfig.templateType
 *         z3_2.f("Camera2CaptureRequestBuilder", "template type = $templateType")
 *         val builder = device.createCaptureRequest(templateType)
 *         e(builder, templateType, templateOverride)
 *         d(builder, captureConfig.implementationOptions)
 *         return builder.build()
 *     }
 *
 *
 *     / **
 *      * Combines two annotation sets, first before second. An empty side is returned as is, with no
 *      * composite wrapper.
 *      * /
 *     @JvmStatic
 *     fun k(first: Annotations, second: Annotations): Annotations {
 *         if (first.isEmpty()) {
 *             return second
 *         }
 *         if (second.isEmpty()) {
 *             return first
 *         }
 *         return CompositeAnnotations(arrayOf(first, second))
 *     }
 *
 *
 *     / **
 *      * Scales the color's existing alpha by alpha / 255 using integer math. An alpha of 200 with
 *      * 128 gives 200 * 128 / 255 = 100.
 *      * /
 *     @JvmStatic
 *     fun l(color: Int, alpha: Int): Int {
 *         return ColorMath.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
 *     }
 *
 *
 *     / **
 *      * True if typeConstructor is the constructor of type or appears anywhere in its non-star type
 *      * arguments, searched depth first. Arguments that stand for parameters in
 *      * visitedTypeParameters are not searched.
 *      * /
 *     @JvmStatic
 *     fun m(
 *         type: KotlinType,
 *         typeConstructor: TypeConstructor?,
 *         visitedTypeParameters: Set<TypeParameterDescriptor>?
 *     ): Boolean {
 *         if (type.constructor == typeConstructor) {
 *             return true
 *         }
 *         val typeParameters =
 *             (type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
 *         return type.arguments.withIndex().any { (index, argument) ->
 *             val typeParameter = typeParameters?.getOrNull(index)
 *             val isVisited = typeParameter != null && visitedTypeParameters != null &&
 *                 visitedTypeParameters.contains(typeParameter)
 *             // A star projection carries no concrete type to search, so it counts as not containing
 *             // the constructor.
 *             if (isVisited || argument.isStarProjection) {
 *                 false
 *             } else {
 *                 m(argument.type, typeConstructor, visitedTypeParameters)
 *             }
 *         }
 *     }
 *
 *
 *     / **
 *      * Drops a use-site variance that repeats the parameter's declared variance. For a parameter
 *      * declared out, the kind OUT becomes INVARIANT. A null parameter keeps projectionKind.
 *      * /
 *     @JvmStatic
 *     fun o(type: KotlinType, projectionKind: Variance, typeParameter: TypeParameterDescriptor?): TypeProjectionImpl {
 *         return TypeProjectionImpl(
 *             type,
 *             if (typeParameter?.variance == projectionKind) Variance.INVARIANT else projectionKind
 *         )
 *     }
 *
 *
 *     / **
 *      * Collects into result the type parameters reachable from type, not counting baseType's own
 *      * constructor. The LinkedHashSet keeps discovery order and stops the same parameter from being
 *      * added twice.
 *      * /
 *     @JvmStatic
 *     fun r(
 *         type: KotlinType,
 *         baseType: KotlinType,
 *         result: LinkedHashSet<TypeParameterDescriptor>,
 *         visitedTypeParameters: Set<TypeParameterDescriptor>?
 *     ) {
 *         val descriptor = type.constructor.declarationDescriptor
 *         if (descriptor is TypeParameterDescriptor) {
 *             // A type parameter other than the base is recorded and not expanded further. Only the
 *             // base parameter itself is opened up through its upper bounds.
 *             if (type.constructor != baseType.constructor) {
 *                 result.add(descriptor)
 *                 return
 *             }
 *             for (upperBound in descriptor.upperBounds) {
 *                 r(upperBound, baseType, result, visitedTypeParameters)
 *             }
 *         } else {
 *             val typeParameters =
 *                 (type.constructor.declarationDescriptor as? ClassifierDescriptorWithTypeParameters)?.declaredTypeParameters
 *             for ((index, argument) in type.arguments.withIndex()) {
 *                 val typeParameter = typeParameters?.getOrNull(index)
 *                 // Arguments whose constructor is baseType's constructor are skipped. For T :
 *                 // Comparable<T>, walking the bound Comparable<T> would otherwise reach T again and
 *                 // recurse without end. Star projections, parameters in visitedTypeParameters and
 *                 // descriptors already in result are skipped as well.
 *                 if ((typeParameter == null || visitedTypeParameters == null || !visitedTypeParameters.contains(typeParameter)) &&
 *                     !argument.isStarProjection &&
 *                     !result.contains(argument.type.constructor.declarationDescriptor) &&
 *                     argument.type.constructor != baseType.constructor
 *                 ) {
 *                     r(argument.type, baseType, result, visitedTypeParameters)
 *                 }
 *             }
 *         }
 *     }
 *
 *
 *     @JvmStatic
 *     fun KotlinType.s(): KotlinBuiltIns {
 *         return constructor.builtIns
 *     }
 *
 *
 *     / **
 *      * Resolves a color attribute. A value that names a resource is read through getColor,
 *      * otherwise its raw data is used. A null lookup gives defaultColor.
 *      * /
 *     @JvmStatic
 *     fun t(context: Context, attributeResId: Int, defaultColor: Int): Int {
 *         val value = l1_2.F(context, attributeResId)
 *         val color: Int? = if (value != null) {
 *             val resourceId = value.resourceId
 *             // A resourceId of 0 means the value holds the color inline rather than pointing to a
 *             // resource.
 *             if (resourceId != 0) context.getColor(resourceId) else value.data
 *         } else {
 *             null
 *         }
 *         if (color != null) {
 *             return color
 *         }
 *         return defaultColor
 *     }
 *
 *
 *     / **
 *      * Same resolution as t(), but with no fallback color. The view's class name is passed along
 *      * with the lookup.
 *      * /
 *     @JvmStatic
 *     fun u(view: View, attributeResId: Int): Int {
 *         val context = view.context
 *         val value = l1_2.I(view.context, attributeResId, view.javaClass.canonicalName)
 *         val resourceId = value.resourceId
 *         if (resourceId != 0) {
 *             return context.getColor(resourceId)
 *         }
 *         return value.data
 *     }
 *
 *
 *     / **
 *      * Prefers the first upper bound that is a class, which excludes interfaces, annotation classes
 *      * and bounds on other type parameters. Otherwise it falls back to the first bound.
 *      * /
 *     @JvmStatic
 *     fun TypeParameterDescriptor.w(): KotlinType {
 *         upperBounds.isEmpty()
 *         val classBound = upperBounds.firstOrNull { upperBound ->
 *             val classDescriptor = upperBound.constructor.declarationDescriptor as? ClassDescriptor
 *             classDescriptor != null &&
 *                 classDescriptor.kind != ClassKind.INTERFACE &&
 *                 classDescriptor.kind != ClassKind.ANNOTATION_CLASS
 *         }
 *         // first() throws NoSuchElementException when upperBounds is empty.
 *         return classBound ?: upperBounds.first()
 *     }
 *
 *
 *     / **
 *      * viewportSize() packs two 32-bit sizes into one Long. Vertical lists read the low half, and
 *      * other orientations read the high half. For the packed value 0x00000438_00000780, vertical
 *      * gives 1920 and horizontal gives 1080.
 *      * /
 *     @JvmStatic
 *     fun x(layoutInfo: ListLayoutInfo): Int {
 *         return (if (layoutInfo.orientation == ScrollAxis.Vertical) {
 *             layoutInfo.viewportSize() and 0xffffffffL
 *         } else {
 *             layoutInfo.viewportSize() shr 32
 *         }).toInt()
 *     }
 *
 *
 *     / **
 *      * True for members whose short and fully qualified names are in the special signature sets and
 *      * that take no value parameters. A built-in member also qualifies when any member it overrides
 *      * qualifies, checked recursively.
 *      * /
 *     @JvmStatic
 *     fun z(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
 *         // The short-name check is a quick filter that runs before computing the fully qualified
 *         // name.
 *         if (!SpecialSignatureMembers.SHORT_NAMES.contains(callableMemberDescriptor.name)) {
 *             return false
 *         }
 *         if (!SpecialSignatureMembers.FQ_NAMES.contains(fqNameSafe(callableMemberDescriptor)) ||
 *             callableMemberDescriptor.valueParameters.isNotEmpty()
 *         ) {
 *             // Members that are not built in never qualify through overriding.
 *             if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
 *                 return false
 *             }
 *             return callableMemberDescriptor.overriddenDescriptors.any { z(it) }
 *         }
 *         return true
 *     }
 *
 */
