/*
 * Displays the applicant's personal info as read-only, taken from applicantInfo on the
 * ApplicationDataHolder's applicationDataViewModel. System back and the toolbar back button both
 * pop the back stack. An Edit option leading to the applicant edit screen appears only when the
 * data is editable. Section titles are set before the data check. If applicantInfo is null, the
 * whole current navigation graph is popped and nothing else is filled. Otherwise the avatar, name,
 * underlined email, dates, phone and bio are filled, and the landlord request banner is shown only
 * when it has text.
 */
package com.mobile.whitelabel.presentation.main.application.sections.applicant.view

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import app.applicant.ApplicationDataHolder
import backpress.addBackPressCallback
import app.tasks.AvatarLoader

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.FragmentPersonalInfoViewBinding
import com.tenantcloud.tenant.R

import app.datetime.DatePattern

import app.text.formatPhone

import navigation.NavigationHelper


class ApplicantInfoViewFragment :
    BaseFragment<FragmentPersonalInfoViewBinding, ApplicationDataHolder>(ApplicationDataHolder::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        // System back does the same pop as the toolbar back button below, and the callback is
        // registered against the view's lifecycle owner.
        addBackPressCallback(requireActivity().onBackPressedDispatcher, viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        requireBinding().toolbar.title.text = getString(R.string.personal_info)
        requireBinding().toolbar.backButton.setOnClickListener { findNavController().popBackStack() }

        // When the data is not editable, the option is hidden with isGone, so it takes no toolbar
        // space.
        if (requireViewModel().applicationDataViewModel.isEditable) {
            requireBinding().toolbar.option.isVisible = true
            requireBinding().toolbar.option.text = getString(R.string.edit)
            requireBinding().toolbar.option.setOnClickListener { findNavController().navigate(ApplicationFlowDirections.toApplicantEditFragment()) }
        } else {
            requireBinding().toolbar.option.isGone = true
        }

        requireBinding().dateOfBirthTitle.titleText.text = getString(R.string.date_of_birth)
        requireBinding().phoneNumberTitle.titleText.text = getString(R.string.phone_number)
        requireBinding().preferredMoveInDateTitle.titleText.text = getString(R.string.preferred_move_in_date)
        requireBinding().shortBioTitle.titleText.text = getString(R.string.short_bio)

        val personalInfo = requireViewModel().applicationDataViewModel.applicantInfo
        if (personalInfo == null) {
            val navController = NavigationHelper.requireNavController(this)
            // Popping to the graph's own id with inclusive true removes the whole graph from the
            // back stack, so the user leaves the flow rather than a single screen. The return
            // skips every field below.
            navController.popBackStack(NavigationHelper.requireNavController(this).graph.id, true)
            return
        }
        // The loader gets the brideVelName name, which may be null, and the photo URL is set on it
        // before it loads into the avatar view.
        AvatarLoader(requireActivity(), personalInfo.brideVelName?.name)
            .apply {
                imageUrl = personalInfo.photo
            }
            .into(requireBinding().imageAvatar)

        val spannableString = SpannableString(personalInfo.email)
        // The underline runs from 0 to the full length, so an email of 11 characters is underlined
        // over 0 to 11.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        requireBinding().email.text = spannableString
        requireBinding().name.text = personalInfo.brideVelName?.name.toDashType()
        requireBinding().shortBioBody.bodyText.text = personalInfo.about.toDashType()
        // Both dates use the full date pattern with applyUtc set, and the formatOrDefault result
        // then goes through toDashType like the other text fields.
        requireBinding().preferredMoveInDateBody.bodyText.text = requireViewModel().applicationDataViewModel.dateUtil
            .formatOrDefault(personalInfo.preferredMoveInDate, DatePattern.FULL_DATE_PATTERN, applyUtc = true)
            .toDashType()

        // The safe call skips formatPhone when phone is null, and the null result still goes
        // through toDashType.
        requireBinding().phoneNumberBody.bodyText.text = personalInfo.phone?.formatPhone().toDashType()
        requireBinding().dateOfBirthBody.bodyText.text =
            requireViewModel().applicationDataViewModel.dateUtil.formatOrDefault(personalInfo.birthday, DatePattern.FULL_DATE_PATTERN, applyUtc = true)
                .toDashType()

        // Comparing with true treats a null request the same as an empty one, so the banner is
        // hidden in both cases.
        if (personalInfo.landlordRequest?.isNotEmpty() == true) {
            requireBinding().landlordRequest.root.isVisible = true
            requireBinding().landlordRequest.warningBanner.setReason(personalInfo.landlordRequest)
        } else {
            requireBinding().landlordRequest.root.isVisible = false
        }
    }

}
