/*
 * Shows one rental application to the renter: its status badge, property and contact blocks,
 * landlord requests, screening and income-verification rows, and the action that the status
 * allows. onViewReady sets up observers on ApplicationDetailsViewModel. It then either binds the
 * application that applicationDataViewModel already holds or asks the view model to load it by the
 * navigation id. bindDetails fills the screen and picks optionsType per status before bindOptions
 * builds the rows, while appendReason gathers landlord-request lines into the shared reasons
 * string shown as a banner at the end. resetViews runs when a screening or checkout activity
 * returns RESULT_OK; it hides the blocks, empties reasons and the screening rows, and reloads.
 */
package com.mobile.whitelabel.presentation.main.application.details

import app.tasks.AvatarLoader
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.format
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.databinding.FragmentApplicationDetailsBinding
import com.mobile.whitelabel.databinding.ItemApplicationOptionBinding
import com.mobile.whitelabel.enums.ApplicationTypes
import com.mobile.whitelabel.enums.ListingStatuses
import com.mobile.whitelabel.enums.OptionsTypes
import com.mobile.whitelabel.enums.ScreeningStatuses
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.application.incomeverifications.LanvoZoUiState
import com.mobile.whitelabel.models.jsonapi.user.User
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType
import app.dispatch2.CommonUtils
import app.application.ui.ApplicationDetailsFragmentArgs as ApplicationDetailsArgs
import app.application.ui.ApplicationDetailsFragmentDirections
import app.application.ui.ApplicationDetailsViewModel
import app.application.ui.ApplicationDetailsCallback
import app.application.ui.DetailsNavigator
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.details.Thread
import androidx.navigation.fragment.findNavController
import application.completion.ScreeningTypeMapper
import java.text.DecimalFormat
import kotlin.math.roundToInt
import app.extensions.ArgumentFactory
import com.mobile.whitelabel.presentation.main.applications.screening.ScreeningActivity
import screening.ScreeningActivityArgs
import imaging.ImageTransform
import app.datetime.DatePattern
import navigation.NavigationHelper

class ApplicationDetailsFragment :
    BaseFragment<FragmentApplicationDetailsBinding, ApplicationDetailsViewModel>(
        ApplicationDetailsViewModel::class
    ) {

    /**
     * Launches ScreeningActivity for the screening rows that bindOptions adds. Only RESULT_OK
     * reloads the application; any other result leaves the screen as it was bound.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            resetViews()
        }
    }

    /**
     * Checkout of the application fee (app.application.ui.DetailsClickListener); a paid fee
     * reloads the screen like a finished screening.
     */
    val checkoutLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            resetViews()
        }
    }

    /**
     * The kind of option rows handed to bindApplicationOptions. The status branches of bindDetails
     * set it before they call bindOptions, because the value is read at that call.
     */
    private var optionsType = OptionsTypes.NONE
    /**
     * Landlord-request lines, joined by newlines through appendReason. bindDetails and bindOptions
     * only ever append to it, so onViewReady and resetViews empty it before a bind. Its final
     * content decides whether the banner shows.
     */
    private var reasons = ""
    /**
     * Supplies applicationId, which is used to load, reload and delete the application.
     */
    private val navArgs: ApplicationDetailsArgs by navArgs()

    /** The navigation arguments as the callbacks of app.application.ui read them (args.value). */
    val args: Lazy<ApplicationDetailsArgs>
        get() = lazyOf(navArgs)

    /** Loads the application again, hiding the blocks until it is bound (see resetViews). */
    fun reloadDetails() = resetViews()

    /** Opens the chat of the thread, with the message (a document path) to send. */
    fun openMessageThread(threadId: Int, message: String?) = openChat(threadId, message)

    fun showApplicationDetails(details: ApplicationDetails) = bindDetails(details)

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Clears request lines left from an earlier view, since binding only appends to them.
        reasons = ""
        showLoading()
        // The toolbar option is the red delete action. It stays hidden until bindDetails reaches a
        // status that allows deletion (draft, draft saved, other, declined).
        requireBinding().toolbar.option.text = getString(R.string.delete)
        requireBinding().toolbar.option.setTextColor(requireContext().getColor(R.color.base_red))
        requireBinding().toolbar.option.visibility = View.GONE
        requireBinding().toolbar.title.text = getString(R.string.application_info)
        requireBinding().toolbar.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        requireViewModel().detailsResult.observe(viewLifecycleOwner) { ApplicationDetailsCallback(this, 0)(it) }
        // True shows the progress holder. False hides only that holder and leaves every block's
        // visibility as bindDetails set it.
        requireViewModel().applicationDataViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                requireBinding().progressHolder.root.visibility = View.GONE
            }
        }
        // Any emission leaves the screen, whatever the value holds.
        requireViewModel().deleteResult.observe(viewLifecycleOwner) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Only SUCCESS is handled. Its data must be a Pair whose first item is a Thread, or the
        // casts throw; other Res states are ignored.
        requireViewModel().threadResult.observe(viewLifecycleOwner) { threadId ->
            if (threadId is Res.SUCCESS) ((threadId.data as Pair<*, *>).first as Thread).let { openChat(it.id, null) }
        }

        // An application already held by the shared data view model is bound at once. Otherwise it
        // is loaded with the flag false, whereas resetViews passes true.
        val application = requireViewModel().applicationDataViewModel.application
        if (application != null) {
            bindDetails(application)
        } else {
            showLoading()
            requireViewModel().loadApplication(navArgs.applicationId, false)
        }
    }

    fun showLoading() {
        requireBinding().progressHolder.root.visibility = View.VISIBLE
    }

    fun resetViews() {
        requireViewModel().applicationDataViewModel.loading.postValue(false)
        // Hides every block that bindDetails can turn on, so a reload after a status change does
        // not keep blocks the new status would not show.
        requireBinding().options.root.visibility = View.GONE
        requireBinding().contactPersonBlock.root.visibility = View.GONE
        requireBinding().listingBlock.root.visibility = View.GONE
        requireBinding().toolbar.option.visibility = View.GONE
        requireBinding().landlordRequest.root.visibility = View.GONE
        requireBinding().status.visibility = View.GONE
        requireBinding().actionButtonHolder.visibility = View.GONE
        requireBinding().toolbar.option.visibility = View.GONE
        showLoading()
        reasons = ""
        // bindOptions appends screening and income rows to this holder, so it must be emptied
        // before the reload binds again.
        requireBinding().options.screeningReportHolder.removeAllViews()
        requireViewModel().loadApplication(navArgs.applicationId, true)
    }

    /**
     * Confirming calls deleteApplication; the deleteResult observer then leaves the screen.
     */
    fun showDeleteDialog() {
        showDialog(
            title = getString(R.string.delete_application),
            message = getString(R.string.delete_application_message),
            dialogType = DialogType.WARNING,
            positiveFunction = {
                requireViewModel().deleteApplication(navArgs.applicationId)
            }
        )
    }

    /**
     * Binds in a fixed order: status, draft notice, property and contact blocks, request reasons,
     * status-specific actions, then the banner. The banner must come last because the status
     * branches and bindOptions append to reasons.
     */
    fun bindDetails(details: ApplicationDetails) {
        requireBinding().progressHolder.root.visibility = View.GONE

        // Maps the raw status to an ApplicationTypes value that supplies the label resource and
        // the text and box colours applied further down.
        val statusType = ArgumentFactory.fromStatus(details.status)
        requireBinding().status.visibility = View.VISIBLE

        val meta = requireViewModel().applicationDataViewModel.applicationMeta
        // The draft notice shows only when the metadata has a deletion date, formatted with the
        // full date pattern. Otherwise the notice is hidden.
        val draftDeletionAt = meta?.draftDeletionAt
        if (draftDeletionAt != null) {
            requireBinding().draftMessage.visibility = View.VISIBLE
            requireBinding().draftMessage.text = getString(
                R.string.draft_delete_message,
                requireViewModel().dateUtil.formatOrDefault(draftDeletionAt, DatePattern.FULL_DATE_PATTERN)
            )
        } else {
            requireBinding().draftMessage.visibility = View.GONE
        }
        // Without a property, the listing and contact blocks are both hidden and no contact or
        // photo is bound.
        val propertyDetails = details.getProperty()
        if (propertyDetails != null) {
            requireBinding().listingBlock.root.visibility = View.VISIBLE
            // Missing address parts are passed as empty strings.
            requireBinding().listingBlock.address.text = com.bumptech.glide.formatTwoLineAddress(
                propertyDetails.addressOne ?: "",
                propertyDetails.city ?: "",
                propertyDetails.state ?: "",
                propertyDetails.zip ?: ""
            )
            // Without a unit, the price and info lines are not set here.
            details.getUnit()?.let { unit ->
                requireBinding().listingBlock.price.text = unit.getListing()?.price?.let {
                    CommonUtils.formatCurrency(it)
                } ?: CommonUtils.formatCurrency(unit.price)

                // Without a listing, the text is built here. With a listing, it is built by formatBedsBathsSqft
                // from the same bedroom, bathroom and sqft values.
                val bedText = if (unit.getListing() == null) {
                    // Examples: 0 bedrooms gives the studio text with an empty label, 1 gives "1"
                    // with the single label, 3 gives "3" with the plural label, and a negative
                    // count gives "-" with the single label.
                    val bedrooms = com.bumptech.glide.bedroomsFromKey(unit.bedrooms)
                    // square meters to square feet
                    val sqft = unit.size?.let { (it * 10.7639).roundToInt() } ?: 0
                    val bathrooms = com.bumptech.glide.bathroomsFromKey(unit.bathrooms)
                    val bedValue = if (bedrooms == 0) {
                        getString(R.string.studio)
                    } else if (bedrooms > 0) {
                        bedrooms.toString()
                    } else {
                        "-"
                    }
                    val bedLabel = if (bedrooms != 0) {
                        if (bedrooms >= 0 && bedrooms != 1) {
                            getString(R.string.plural_bed_text)
                        } else {
                            getString(R.string.single_bed_text)
                        }
                    } else {
                        ""
                    }
                    // The "0.#" pattern keeps at most one decimal: 1.5 shows "1.5" and 2.0 shows
                    // "2". Zero or a negative value shows "-".
                    val bathValue = if (bathrooms <= 0f) "-" else DecimalFormat("0.#").format(bathrooms)
                    // Every count below 2 takes the single label, including 1.5 and the "-" case.
                    val bathLabel = if (bathrooms < 2f) {
                        getString(R.string.single_bath_text)
                    } else {
                        getString(R.string.plural_bath_text)
                    }
                    val sqftValue: String? = if (sqft <= 0) "-" else sqft.format()
                    "$bedValue $bedLabel  \u2022  $bathValue $bathLabel  \u2022  " +
                        "${sqftValue ?: "-"} ${getString(R.string.sqft_text)}"
                } else {
                    // Bedrooms and square feet are derived exactly as in the branch above, then
                    // passed to formatBedsBathsSqft.
                    val bedrooms = com.bumptech.glide.bedroomsFromKey(unit.bedrooms)
                    val sqft = unit.size?.let { (it * 10.7639).roundToInt() } ?: 0
                    com.bumptech.glide.formatBedsBathsSqft(bedrooms, com.bumptech.glide.bathroomsFromKey(unit.bathrooms), sqft)
                }
                requireBinding().listingBlock.info.text = bedText
            }

            // A listing with a contact name is shown as the contact. Otherwise bindLandlord tries
            // the landlord and hides the block if there is no usable name.
            if (!details.getUnit()?.getListing()?.contactName.isNullOrEmpty()) {
                details.getUnit()?.getListing()?.let { listing ->
                    requireBinding().contactPersonBlock.root.visibility = View.VISIBLE
                    requireBinding().contactPersonBlock.contactName.text = listing.contactName
                    AvatarLoader(
                        requireActivity(),
                        R.color.base_brook,
                        listing.contactName
                    ).into(
                        requireBinding().contactPersonBlock.imageAvatar
                    )
                    // The phone button needs displayPhone to be exactly true (null counts as
                    // false) and a non-blank number. ACTION_DIAL only opens the dialer with the
                    // number filled in.
                    if (listing.displayPhone == true && listing.contactPhone.isNotNullAndEmptyAndBlank()) {
                        requireBinding().contactPersonBlock.phoneAction.visibility = View.VISIBLE
                        requireBinding().contactPersonBlock.phoneAction.setOnClickListener { _ ->
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${listing.contactPhone}")))
                        }
                    } else {
                        requireBinding().contactPersonBlock.phoneAction.visibility = View.GONE
                    }
                }
            } else {
                bindLandlord(details.getLandLord())
            }

            details.getUnit()?.getListing()?.let { listing ->
                val listingId = listing.getResolvedPartnerListing()?.remoteId?.toIntOrNull() ?: 0
                if (listing.status == ListingStatuses.LISTED.value && listingId != 0) {
                    requireBinding().listingBlock.viewListing.visibility = View.VISIBLE
                    requireBinding().listingBlock.viewListing.setOnClickListener {
                        NavigationHelper.getNavController(this)
                            .navigate(ApplicationDetailsFragmentDirections.toListingDetails(listingId))
                    }
                } else {
                    requireBinding().listingBlock.viewListing.visibility = View.GONE
                }
            } ?: run {
                requireBinding().listingBlock.viewListing.visibility = View.GONE
            }

            // Placeholder and error use the same drawable, so a missing or failing photo URL shows
            // the no-image picture.
            Glide.with(requireContext())
                .load(details.getUnit()?.getListing()?.getResolvedAvatar()?.fileUrl)
                .placeholder(R.drawable.ic_no_listing_image_placeholder)
                .error(R.drawable.ic_no_listing_image_placeholder)
                .transform(ImageTransform.create())
                .into(requireBinding().listingBlock.propertyPhoto)
        } else {
            requireBinding().listingBlock.root.visibility = View.GONE
            requireBinding().contactPersonBlock.root.visibility = View.GONE

        }

        requireBinding().status.text = getString(statusType.resValue)
        requireBinding().status.setTextColor(requireContext().getColor(statusType.textColor))
        requireBinding().status.setBackgroundColor(requireContext().getColor(statusType.boxColor))

        // The landlord's request for more information is added before the status branches, so it
        // leads the banner text.
        if (requireViewModel().applicationDataViewModel.landlordRequests?.ifLandlordRequest == true) {
            appendReason(getString(R.string.landlord_request_additional_info))
        }

        when (statusType) {
            ApplicationTypes.DRAFT, ApplicationTypes.DRAFT_SAVED -> {
                requireBinding().toolbar.option.setOnClickListener {
                    showDeleteDialog()
                }
                // This uses plain let, not ?.let, so the block runs even when listing is null. The
                // continue button is always shown, while the message action appears only when a
                // listing exists.
                details.getUnit()?.getListing().let { listing ->
                    requireBinding().actionButtonHolder.visibility = View.VISIBLE
                    requireBinding().actionButton.text = getString(R.string.continue_text)
                    requireBinding().actionButton.setOnClickListener {
                        NavigationHelper.getNavController(this)
                            .navigate(ApplicationDetailsFragmentDirections.toContinueApplication(details.id))
                    }
                    requireBinding().toolbar.option.visibility = View.VISIBLE
                    if (listing != null) {
                        requireBinding().contactPersonBlock.messageAction.visibility = View.VISIBLE
                        requireBinding().contactPersonBlock.messageAction.setOnClickListener {
                            // A non-numeric application id opens the chat with 0.
                            openChat(details.id.toIntOrNull() ?: 0, null)
                        }
                    }
                }
            }

            // Submitted and later statuses show the options as done and get no action button.
            ApplicationTypes.SUBMITTED, ApplicationTypes.UPDATED, ApplicationTypes.INFO_REQUESTED,
            ApplicationTypes.ACCEPTED, ApplicationTypes.APPROVED -> {
                // optionsType must be set before bindOptions, which passes it to d_2.bindApplicationOptions.
                optionsType = OptionsTypes.DONE
                bindOptions()
            }
            ApplicationTypes.FEE_REQUESTED -> {
                // When a fee is due, the options become warnings, a pay button appears and the fee
                // request joins the banner. Otherwise the options are done if a transaction
                // exists, or NONE if there is none.
                if (requireViewModel().applicationDataViewModel.shouldPayFee()) {
                    optionsType = OptionsTypes.WARNING
                    requireBinding().actionButtonHolder.visibility = View.VISIBLE
                    requireBinding().actionButton.text = getString(R.string.pay_application_fee)
                    appendReason(getString(R.string.landlord_request_application_fee))
                    requireBinding().actionButton.setOnClickListener {
                        NavigationHelper.getNavController(this)
                            .navigate(ApplicationDetailsFragmentDirections.toApplicationFeePayment(details.id))
                    }
                } else {
                    optionsType = when {
                        details.getTransaction() != null -> {
                            OptionsTypes.DONE
                        }
                        else -> OptionsTypes.NONE
                    }
                }
                bindOptions()
            }
            // Other and declined applications can be deleted, and their options show as done.
            ApplicationTypes.OTHER, ApplicationTypes.DECLINED -> {
                optionsType = OptionsTypes.DONE
                requireBinding().toolbar.option.setOnClickListener {
                    showDeleteDialog()
                }
                requireBinding().toolbar.option.visibility = View.VISIBLE
                bindOptions()
            }
        }

        // By this point reasons may hold the landlord request, the fee request, and the screening
        // and income lines added by bindOptions.
        if (reasons.isNotEmpty()) {
            requireBinding().landlordRequest.root.visibility = View.VISIBLE
            requireBinding().landlordRequest.warningBanner.setReason(reasons)
            requireBinding().landlordRequest.warningBanner.setTitle(getString(R.string.uncompleted_requests_title))
        } else {
            requireBinding().landlordRequest.root.visibility = View.GONE
        }
    }

    /**
     * The block is shown only for a non-null user with a non-blank name. The phone button follows
     * whether a phone number is present.
     */
    fun bindLandlord(user: User?) {
        if (user != null && user.name.isNotNullAndEmptyAndBlank()) {
            requireBinding().contactPersonBlock.root.visibility = View.VISIBLE
            requireBinding().contactPersonBlock.contactName.text = user.name
            AvatarLoader(
                requireActivity(),
                R.color.base_brook,
                user.name
            ).into(
                requireBinding().contactPersonBlock.imageAvatar
            )
            if (user.phone.isNotNullAndEmptyAndBlank()) {
                requireBinding().contactPersonBlock.phoneAction.visibility = View.VISIBLE
                requireBinding().contactPersonBlock.phoneAction.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${user.phone}")))
                }
            } else {
                requireBinding().contactPersonBlock.phoneAction.visibility = View.GONE
            }
        } else {
            requireBinding().contactPersonBlock.root.visibility = View.GONE
        }
    }

    /**
     * Example: starting from empty, "A" gives "A"; then "B" gives "A\nB". No newline is added
     * before the first line.
     */
    fun appendReason(reason: String) {
        if (reasons.isNotEmpty()) {
            reasons += "\n"
        }
        reasons += reason
    }

    fun bindOptions() {
        val holder = requireBinding().options
        // Lets bindApplicationOptions fill the options holder first. It receives a string lookup,
        // two navigation callbacks, the current optionsType, true, and the shared data view model.
        d_2.bindApplicationOptions(
            holder,
            { getString(it) },
            { destination, bundle -> DetailsNavigator(this, 1)(destination as Int, bundle as Bundle?) },
            { destination -> findNavController().navigate(destination as Int) },
            optionsType,
            true,
            requireViewModel().applicationDataViewModel
        )

        var requestCount = 0
        // Holds shouldPayFee(). The income reason below is appended only when this is false.
        val isPaid = requireViewModel().applicationDataViewModel.shouldPayFee()

        val viewHolder = requireBinding().options.screeningReportHolder
        val data = requireViewModel().applicationDataViewModel
        val navigateToOption: (Bundle) -> Unit = { args ->
            resultLauncher.launch(Intent(requireContext(), ScreeningActivity::class.java).putExtras(args))
        }
        val addLandlordRequest: (Int, Int) -> Unit = { res, count ->
            requestCount += count
            appendReason("${getString(res)} ($count)")
        }

        val application = data.application
        // Missing rental-profile fields become empty strings in the screening arguments.
        val firstName = application?.getRentalProfile()?.name?.firstName ?: ""
        val middleName = application?.getRentalProfile()?.name?.middleName ?: ""
        val lastName = application?.getRentalProfile()?.name?.lastName ?: ""
        val birthday = application?.getRentalProfile()?.birthday ?: ""
        val phone = application?.getRentalProfile()?.phone ?: ""
        // Screenings that are in process, or submitted but not yet viewed by the landlord, get no
        // row.
        val screenings = application?.getScreening()?.filter {
            it.status != ScreeningStatuses.SCREENING_SUBMITTED_BUT_NOT_VIEW_BY_LL.value &&
                it.status != ScreeningStatuses.SCREENING_IN_PROCESS.value
        }
        var warningCount = 0
        screenings?.forEach { screening ->
            val args = ScreeningActivityArgs(firstName, middleName, birthday, lastName, phone, screening.id.toIntOrNull() ?: -1)
            // A row needs action when the tenant was asked to screen, or when the screening waits
            // for submission and either awaits identity verification or is unpaid.
            val option = if (
                screening.status == ScreeningStatuses.SCREENING_REQUESTED_TENANT.value ||
                (screening.status == ScreeningStatuses.SCREENING_WAITING_SUBMIT.value &&
                    (screening.isAwaitingRenterIdentityVerification ||
                        !screening.getIsPaidScreening(data.moshi)))
            ) {
                warningCount++
                Triple(OptionsTypes.WARNING, args.toBundle(), ScreeningTypeMapper.screeningTypeResource(screening.packageType))
            } else {
                // Done rows pass only the screening id; warning rows also pass the rental-profile
                // fields.
                Triple(
                    OptionsTypes.DONE,
                    ScreeningActivityArgs(screeningId = screening.id.toIntOrNull() ?: -1).toBundle(),
                    ScreeningTypeMapper.screeningTypeResource(screening.packageType)
                )
            }
            val itemBinding = ItemApplicationOptionBinding.inflate(layoutInflater)
            itemBinding.optionTitle.text = getString(option.third)
            // Tapping either kind of row opens ScreeningActivity through resultLauncher, so a
            // RESULT_OK reloads the screen.
            itemBinding.root.setOnClickListener { navigateToOption(option.second) }
            // Only WARNING and DONE are produced above, so the else branch is reached only if that
            // choice changes.
            when (option.first) {
                OptionsTypes.WARNING ->
                    d_2.setWarningIcons(itemBinding.statusIcon, itemBinding.secondStatusIcon, true)
                OptionsTypes.DONE ->
                    d_2.setDoneArrowIcons(itemBinding.statusIcon, itemBinding.secondStatusIcon)
                else -> throw IllegalStateException("Unexpected option type")
            }
            viewHolder.addView(itemBinding.root)
        }
        // All warning rows add a single reason with their count; for example, two warnings give
        // "<text> (2)".
        if (warningCount > 0) {
            addLandlordRequest(R.string.landlord_request_screening_report, warningCount)
        }

        val navigateToLanvoZo: () -> Unit = {
            NavigationHelper.getNavController(this)
                .navigate(ApplicationDetailsFragmentDirections.toLanvoZoSteps())
        }
        // The state argument is ignored; only the resource id is used.
        val addLanvoZoRequest: (Int, LanvoZoUiState?) -> Unit = { res, _ ->
            requestCount++
            if (!isPaid) {
                appendReason(getString(res))
            }
        }
        // The income row is always added to the holder but is hidden for every state other than
        // the three below.
        val incomeBinding = ItemApplicationOptionBinding.inflate(layoutInflater)
        incomeBinding.optionTitle.text = getString(R.string.income_verification)
        val state = data.getLanvoZoUiState()
        when (state) {
            // These states need the renter to act, so the row gets warning icons and a banner
            // line.
            LanvoZoUiState.AwaitingFirstSubmission, LanvoZoUiState.EditRequested -> {
                incomeBinding.root.visibility = View.VISIBLE
                d_2.setWarningIcons(incomeBinding.statusIcon, incomeBinding.secondStatusIcon, true)
                addLanvoZoRequest(R.string.landlord_request_income_verification, state)
                // Tapping runs DetailsAction built with this fragment and 0.
                incomeBinding.root.setOnClickListener { app.application.ui.DetailsAction(this, 0)() }
            }
            // A finished verification can only be viewed; its row links to the steps screen and
            // adds no reason.
            LanvoZoUiState.View -> {
                incomeBinding.root.visibility = View.VISIBLE
                d_2.setDoneArrowIcons(incomeBinding.statusIcon, incomeBinding.secondStatusIcon)
                incomeBinding.root.setOnClickListener { navigateToLanvoZo() }
            }
            else -> incomeBinding.root.visibility = View.GONE
        }
        viewHolder.addView(incomeBinding.root)
        requireBinding().options.root.visibility = View.VISIBLE
    }

    /**
     * The id is passed to ChatDataSetup as given. The draft branch passes the application id, and
     * the thread observer passes the thread id.
     */
    fun openChat(screeningId: Int, message: String?) {
        NavigationHelper.getNavController(this)
            .navigate(
                ApplicationDetailsFragmentDirections.actionToChat(
                    ChatDataSetup(
                        screeningId,
                        // The chat is titled with the landlord; no chat screen reads a message passed here.
                        title = requireViewModel().applicationDataViewModel.application?.getLandLord()?.name ?: "",
                        data = ChatData()
                    )
                )
            )
    }
}
