/*
 * Shows the details screen for one rental listing. onParseIntent reads the listing id, invitation
 * id, co-applicant flag and sender from the launching intent. onViewReady then starts the shimmer,
 * asks the view model to load the listing and subscribes to its LiveData streams. Each listing it
 * emits goes to bindListing, which fills the header, specs, contact and avatar, amenity chips,
 * gallery and action buttons. Click handlers call back into DetailsViewModel or
 * DetailsEventHandler. Fields such as street are set during binding and read later by click
 * handlers, so bindListing must run before those actions work fully.
 */
package com.mobile.whitelabel.presentation.main.details.main

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.mapbox.maps.Snapshotter
import com.mobile.whitelabel.base.BaseCachedFragment
import com.mobile.whitelabel.base.extension.addViewObserver
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.format
import com.mobile.whitelabel.base.extension.isNotEmptyAndBlank
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.base.extension.showComplexText
import com.mobile.whitelabel.base.extension.toYesOrNo
import com.mobile.whitelabel.databinding.FragmentDetailsBinding
import com.mobile.whitelabel.enums.AmenitiesTypes
import com.mobile.whitelabel.enums.RentalTypeTypes
import com.mobile.whitelabel.models.details.DetailsListing
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import details.DetailsViewModel
import gallery.ImagePagerAdapter
import details.DetailsEventHandler
import phone.phoneNumberFormat
import androidx.fragment.app.setFragmentResultListener as setResultListener
import androidx.core.graphics.drawable.toBitmap
import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.nex3z.flowlayout.rowsCount
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * Screen state comes partly from the intent and partly from the listing that the view model loads,
 * and both must be present before bindListing can decide which buttons to show.
 */
class DetailsFragment : BaseCachedFragment<FragmentDetailsBinding, DetailsViewModel>(
    DetailsViewModel::class
) {

    /**
     * Defaults to 0 when the intent has no listingId extra, and that 0 is then passed to the load,
     * favourite and retry calls.
     */
    var listingId: Int = 0
    /**
     * A value of 0 means there is no invitation, so startApplication falls back to a plain
     * applyNow.
     */
    var invitationId: Int = 0
    /**
     * When true, the request-a-tour and apply-now buttons stay hidden and the invitation button is
     * shown instead.
     */
    var isAsCoApplicant: Boolean = false
    /**
     * When present, bindListing shows the info block with the secondary-applicant message built
     * from this value.
     */
    var sender: String? = null
    /**
     * Holds the part of addressOne before its first comma; bindListing sets it and the directions
     * click handler reads it.
     */
    var street: String = ""
    /**
     * Set both by the callToAction callback and at the end of bindListing, so the value written
     * last is the one kept.
     */
    var contactPhone: String = ""
    var contactName: String = ""
    /**
     * Released in onDestroy; the safe call makes this a no-op when no snapshotter was ever
     * created.
     */
    var snapshotter : Snapshotter? = null
    var mapUrl : String? = null

    /**
     * Built while the fragment itself is being constructed, so the handler gets a reference to
     * this fragment before any view exists.
     */
    val eventHandler = DetailsEventHandler(this)

    override fun onDestroy() {
        super.onDestroy()
        snapshotter?.destroy()
    }

    override fun onParseIntent(intent: Intent) {
        // Missing extras fall back to 0, false or null, and the rest of the screen reads those as
        // "no invitation", "not a co-applicant" and "no sender".
        listingId = intent.getIntExtra("listingId", 0)
        invitationId = intent.getIntExtra("invitationId", 0)
        isAsCoApplicant = intent.getBooleanExtra("isAsCoApplicant", false)
        sender = intent.getStringExtra("sender")
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The shimmer starts before the load request so that a placeholder is visible until
        // listing data arrives.
        requireBinding().shimmer.rootView.startShimmer()

        requireViewModel().initializeListing(listingId)

        // Each emitted favourite state swaps both the icon and the click action. A favourite
        // listing gets a filled icon whose click removes it, and any other listing gets an outline
        // icon whose click adds it.
        requireViewModel().favoritesViewModel.isFavoriteListing(listingId)
            .observe(this) { favorite ->
                if (favorite) {
                    requireBinding().favorite.setImageResource(R.drawable.ic_favarite_full)
                    requireBinding().favorite.setOnClickListener {
                        requireViewModel().favoritesViewModel.removeFavorite(listingId)
                    }
                } else {
                    requireBinding().favorite.setImageResource(R.drawable.ic_favorite)
                    requireBinding().favorite.setOnClickListener {
                        requireViewModel().favoritesViewModel.addFavorite(
                            com.mobile.whitelabel.models.addFavourite.AddFavourite(
                                listingId
                            )
                        )
                    }
                }
            }

        // Every observer here is bound to the fragment's lifecycle. A listing emitted again is
        // redrawn through bindListing.
        requireViewModel().let { viewModel ->
            viewModel.listingData.observe(this) { data ->
                bindListing(data)
            }

            // The details, public-URL and apply-now results are each forwarded to their own
            // DetailsCallback instance built with this fragment.
            viewModel.detailsResult.observe(this, app.actions.DetailsCallback(this, 1)::invoke)
            viewModel.publicUrlResult.observe(this, app.actions.DetailsCallback(this, 2)::invoke)
            viewModel.applyNowResult.observe(this, app.actions.DetailsCallback(this, 7)::invoke)

            // A non-null chat state only ever shows the chat holder; this observer never hides it.
            viewModel.chatState.observe(this) { state ->
                if (state != null) requireBinding().chatHolder.isVisible = true
            }

            // Only a true result changes the icon. False or null leaves whatever icon the
            // favourite-state observer last set.
            viewModel.favoritesViewModel.addFavoriteResult.observe(this) { result ->
                if (result == true) {
                    requireBinding().favorite.setImageResource(R.drawable.ic_favarite_full)
                }
            }

            viewModel.showDialogEvent.observe(this) { dialog ->
                showComplexDialog(dialog)
            }
            viewModel.loadingState.observe(this) { isLoading ->
                if (isLoading) startProgress() else stopProgress()
            }
        }

        // Shows the success snackbar whenever a result is posted under the "onReport" key.
        setResultListener("onReport") { _, _ ->
            showSnackbar(getString(R.string.snack_bar_report_details_successful))
        }
    }

    /** Loads the listing again (the retry of a failed load). */
    fun fetchFeeds() {
        // Reuses the listingId parsed from the intent, so a retry requests the same listing as the
        // first load.
        requireViewModel().initializeListing(listingId)
    }

    fun startApplication(detailsListing: DetailsListing) {
        // Progress starts here before either request is sent; this method does not stop it.
        startProgress()
        if (invitationId != 0) requireViewModel().applyNowAndSelect(invitationId, detailsListing)
        else requireViewModel().applyNow(detailsListing.listingId)
    }

    /**
     * Each chip is inflated without attaching it to the parent and then added explicitly, so chips
     * are appended after any already in the holder.
     */
    fun addCommunityAmenities(communityAmenities: List<String>) {
        communityAmenities.forEach { text ->
            val chip = layoutInflater.inflate(
                R.layout.layout_amenity_option, requireBinding().amenitiesHolder, false
            ) as Chip
            chip.text = text
            requireBinding().amenitiesHolder.addView(chip)
        }
    }

    fun addFeatures(feature: List<String>) {
        feature.forEach { text ->
            val chip = layoutInflater.inflate(
                R.layout.layout_amenity_option, requireBinding().featuresHolder, false
            ) as Chip
            chip.text = text
            requireBinding().featuresHolder.addView(chip)
        }
    }

    fun bindListing(listing: DetailsListing) {
        // Analytics are set up first, before any view is bound.
        requireViewModel().initAnalytics(listing)

        // A partner listing id shows the tour button (unless the user is a co-applicant) and opens
        // chat with that id and false. Without one, chat opens with the numeric listing id and
        // true only for partner "r", and the chat holder is hidden otherwise.
        listing.partnerListingId?.let { partnerListingId ->
            requireBinding().requestATour.isVisible = !isAsCoApplicant
            requireBinding().requestATour.setOnClickListener {
                requireViewModel().bradeNix(requireContext(), partnerListingId)
            }
            showChat(partnerListingId, false)
        } ?: run {
            requireBinding().requestATour.isVisible = false
            if (listing.partnerId == "r") showChat(
                listing.listingId.toString(),
                true
            ) else requireBinding().chatHolder.isVisible = false
        }

        contactName = listing.contactName ?: ""
        // The button holder stays visible while the app bar is not fully collapsed. For example,
        // with totalScrollRange 600 an offset of -300 keeps it shown, and an offset of -600 hides
        // it.
        requireBinding().appbar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                requireBinding().buttonHolder.isVisible =
                    abs(verticalOffset) < appBarLayout.totalScrollRange
            }
        )
        requireBinding().back.setOnClickListener {
            requireActivity().finish()
        }
        // The share action is wrapped by the click helper with a 1000 ms argument, while the apply
        // and message buttons below use 300 ms.
        click(requireBinding().share, 1000L) {
            requireViewModel().shareListing(requireContext())
        }
        // This replaces any listener the favourite-state observer in onViewReady set earlier,
        // until that observer emits again.
        requireBinding().favorite.setOnClickListener {
            requireViewModel().makeFavorite(listing.isFavorite, listingId)
        }
        requireViewModel().callToAction {
            contactPhone = it
        }
        // The description is parsed as legacy HTML and trimmed. LinkMovementMethod then makes the
        // links inside it clickable.
        val converted =
            Html.fromHtml(listing.description, Html.FROM_HTML_MODE_LEGACY, null, null).trim()
        requireBinding().descriptionFirstPart.text = converted
        requireBinding().descriptionFirstPart.movementMethod = LinkMovementMethod.getInstance()
        // The callback registered through addViewObserver passes the same converted text to the
        // event handler.
        requireBinding().descriptionFirstPart.addViewObserver {
            eventHandler.onEvent(converted)
        }
        requireBinding().readAll.setOnClickListener {
            requireViewModel().showAll(requireContext(), listingId)
        }
        // Zero bedrooms shows the studio label. A null count gives an empty value next to the beds
        // label.
        if (listing.minBedrooms != null && listing.minBedrooms == 0) {
            requireBinding().beds.text = getString(R.string.studio)
        } else {
            requireBinding().beds.showComplexText(
                getString(R.string.label_beds), listing.minBedrooms?.toString().orEmpty(), R.color.grey_40
            )
        }

        // Bathrooms are shown with three rules. For example, 0.0 shows the "none" string, 2.0
        // shows "2" because its remainder by 1 is 0, and 1.5 keeps its decimal and shows "1.5".
        if (listing.minBathrooms == 0.0) {
            requireBinding().bath.showComplexText(
                getString(R.string.label_bath_first_upper),
                getString(R.string.none),
                R.color.grey_40
            )
        } else if (listing.minBathrooms % 1 == 0.0) {
            requireBinding().bath.showComplexText(
                getString(R.string.label_bath_first_upper),
                listing.minBathrooms.toInt().toString(),
                R.color.grey_40
            )
        } else {
            requireBinding().bath.showComplexText(
                getString(R.string.label_bath_first_upper),
                listing.minBathrooms.toString(),
                R.color.grey_40
            )
        }

        requireBinding().pets.showComplexText(
            getString(R.string.label_pets),
            getString(listing.allowPets.toYesOrNo()),
            R.color.grey_40
        )
        // The ribbon is shown only when both colour and text are present, and the colour string is
        // parsed with Color.parseColor.
        if (listing.ribbonColor != null && listing.ribbonText != null) {
            requireBinding().ribbon.isVisible = true
            requireBinding().ribbon.text = listing.ribbonText
            requireBinding().ribbon.setBackgroundColor(Color.parseColor(listing.ribbonColor))
        }
        // The date string is parsed with the view model's full date-time pattern and read as UTC.
        // The code then counts whole days from that date to now. For example, a date 3 days ahead
        // gives -3 and shows "available from" with an "MMM dd, yyyy" date, while today or any past
        // date gives 0 or more and shows "available now".
        listing.availableDateUtc?.let {
            val currentDateUTC =
                LocalDateTime.parse(
                    it,
                    requireViewModel().title.formatterOf(DatePattern.FULL_DATE_TIME_WITH_S_PATTERN)
                ).atZone(
                    ZoneId.of("UTC")
                )
            val days = ChronoUnit.DAYS.between(currentDateUTC, requireViewModel().title.now())
            if (days.toInt() >= 0) {
                requireBinding().available.text = getString(R.string.label_available_now)
            } else {
                requireBinding().available.text = getString(R.string.label_available_from)
                    .plus(" ")
                    .plus(
                        currentDateUTC.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
                    )
            }
        }
        requireBinding().listedByName.text = listing.contactName ?: getString(R.string.landlord)

        // A null or blank contact name is replaced by the landlord string, so the avatar always
        // has an initial to draw. This only happens when a Glide request manager is available.
        var settingImage: String? = listing.contactName
        safeGlideRequestManager()?.let { requestManager ->
            if (!settingImage.isNotNullAndEmptyAndBlank()) {
                settingImage = getString(R.string.landlord)
            }
            val placeholder = resources.getFont(R.font.poppins_bold)
            val name = settingImage
            val multiTransformation = if (name != null && name.isNotEmptyAndBlank()) {
                // The builder receives the bold font, white, an oval shape, the primary colour and
                // the name's first character; the resulting TextDrawable is rendered to a bitmap
                // that Glide loads.
                val builder = TextDrawable.builder()
                builder.g = true
                builder.c = placeholder
                builder.e = requireActivity().getColor(android.R.color.white)
                val text = name.first().toString()
                val color = requireActivity().getColor(R.color.color_primary)
                builder.d = OvalShape()
                builder.b = color
                builder.a = text
                TextDrawable(builder).toBitmap()
            } else {
                null
            }
            // Glide falls back to ic_photo_profile if the bitmap cannot be loaded.
            requestManager.load(multiTransformation)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                ?.error(R.drawable.ic_photo_profile)
                ?.into(requireBinding().imageAvatar)
        }

        // The contact row is shown only when phoneNumberFormat yields a non-null second value.
        // Otherwise the chat holder takes the phone-holder background and the "send a message"
        // label.
        listing.contactPhone?.phoneNumberFormat()?.second?.let { phone ->
            val onContactClick = {
                requireViewModel().callOwner(requireContext(), listing)
            }
            requireBinding().contactHolder.isVisible = true
            requireBinding().contact.text = phone
            requireBinding().contact.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone_white,0,0,0)
            requireBinding().contactHolder.setOnClickListener { onContactClick() }
        } ?: kotlin.run {
            requireBinding().chatHolder.setBackgroundResource(R.drawable.background_phone_holder)
            requireBinding().chat.text = getString(R.string.send_a_message)
        }

        // Applications are only offered for these partners
        val showApplyButton =
            listing.partnerId == "r" || listing.partnerId == "tc"

        // A guest signs in first (as for the chat and the favourite), then the application starts.
        val apply = { startApplication(listing) }
        click(requireBinding().applyNowBackStyle, 300L) {
            eventHandler.launchAuth(apply, requireViewModel().repository.hasToken())
        }
        // Both apply buttons run the same sign-in-then-apply action. The visibility rules below
        // ensure that at most one of them is shown.
        click(requireBinding().applyNowDefaultStyle, 300L) {
            eventHandler.launchAuth(apply, requireViewModel().repository.hasToken())
        }
        click(requireBinding().applyInvitation, 300L) {
            requireViewModel().showInvitation(requireContext(), listing)
        }
        // The invitation button is shown exactly when the user is a co-applicant.
        requireBinding().applyInvitation.isVisible = isAsCoApplicant
        // The message button is only made visible and wired for partner "r"; for other partners it
        // keeps its layout default.
        if (listing.partnerId == "r") {
            requireBinding().sendMessage.isVisible = true
            click(requireBinding().sendMessage, 300L) {
                requireViewModel().sendMessage(requireContext(), listing)
            }
        }
        // A local copy is needed because a mutable property cannot be smart-cast to non-null.
        val sender = sender
        if (sender != null) {
            requireBinding().infoBlock.root.isVisible = true
            requireBinding().infoBlock.infoPanelText.text =
                getString(R.string.secondary_applicant_apply_info_message, sender)
        }
        // Apply needs applications to be enabled and a partner of "r" or "tc". The default style
        // is used when there is no partner listing id and the back style when there is one, and
        // both stay hidden for co-applicants.
        val isApplyButtonAccess = listing.isApplicationsEnabled && showApplyButton

        requireBinding().applyNowDefaultStyle.isVisible =
            isApplyButtonAccess && listing.partnerListingId == null && isAsCoApplicant.not()
        requireBinding().applyNowBackStyle.isVisible =
            isApplyButtonAccess && listing.partnerListingId?.let { true } == true && isAsCoApplicant.not()

        // Only the text before the first comma is kept. For example, "12 Oak St, Apt 4" becomes
        // "12 Oak St", and an address with no comma is kept whole.
        street = listing.addressOne.substringBefore(",")
        val location = "$street, ${listing.city}, ${listing.state}, ${listing.zip}"
        requireBinding().address.text = location
        requireBinding().mapAddress.text = location

        // A year of 0 or less drops the built part and leaves an empty string.
        val built = if (listing.yearBuilt > 0) {
            "\u2022"
            .plus(" ")
            .plus(getString(R.string.label_built))
            .plus(" ")
            .plus(listing.yearBuilt)
        } else ""

        val frags = "\u2022 ${listing.maxSquareFeet.format()} ${getString(R.string.label_sqft)}"
        // valueOf throws IllegalArgumentException for any name that does not match an enum
        // constant exactly, so an unmatched type falls back to OTHER.
        val rentalType = try {
            RentalTypeTypes.valueOf(listing.type)
        } catch (e: IllegalArgumentException) {
            RentalTypeTypes.OTHER
        }
        val text = getString(rentalType.value)
        requireBinding().additionalInfo.text = "$text $built $frags"
        // The list holds standard amenities first and then custom ones. A key for which find
        // returns -1 is shown as the raw key, and any other key is shown as its string resource.
        val tempFeature = mutableListOf<String>()
        listing.amenities?.forEach { key ->
            val typedRes = AmenitiesTypes.find(key)
            tempFeature.add(if (typedRes == -1) key else getString(typedRes))
        }

        listing.customAmenities?.forEach { key ->
            val typedRes = AmenitiesTypes.find(key)
            tempFeature.add(if (typedRes == -1) key else getString(typedRes))
        }
        addFeatures(tempFeature.toList())

        // Posting defers the row count until the chips have been laid out. The "all features" link
        // appears only when the rows exceed maxRows.
        requireBinding().featuresHolder.post {
            val layout = requireBinding().featuresHolder
            requireBinding().allFeatures.isVisible = layout.rowsCount > layout.maxRows
        }
        requireBinding().allFeatures.setOnClickListener {
            // The click handler holds a reference to the same list that was used to build the
            // chips.
            requireViewModel().showAmenities(requireContext(), tempFeature)
        }
        // The whole building-amenities section is hidden when the list is null or empty.
        if (!listing.communityCustomAmenities.isNullOrEmpty()) {
            addCommunityAmenities(listing.communityCustomAmenities)

            requireBinding().amenitiesHolder.post {
                val layout = requireBinding().amenitiesHolder
                requireBinding().allAmenities.isVisible = layout.rowsCount > layout.maxRows
            }
            requireBinding().allAmenities.setOnClickListener {
                requireViewModel().showBuildingAmenities(requireContext(), listing)
            }
        } else requireBinding().propertyAmenitiesHolder.isVisible = false

        requireBinding().title.text = listing.title
        requireBinding().price.text = com.bumptech.glide.formatStartingPrice(listing.minPrice, listing.maxPrice)
        // Directions use the trimmed street, not the full addressOne.
        requireBinding().buttonDirections.setOnClickListener {
            requireViewModel().exportToMaps(
                listing.state,
                street,
                listing.region,
                listing.city,
                listing.zip
            )
        }
        // With no media a placeholder view is shown. Otherwise the pager loads each item's medium
        // URL, and the dots indicator gets one page per item and follows the selected page.
        if (listing.mediaItems.isEmpty()) {
            requireBinding().emptyMediaItem.root.isVisible = true
        } else {
            requireBinding().viewPager.adapter =
                ImagePagerAdapter(
                    images = listing.mediaItems.map { it.mediumUrl },
                    onEvent = {
                        requireViewModel().openGallery(requireContext(), listing)
                    }
                )
            requireBinding().dots.setNoOfPages(listing.mediaItems.size)
            requireBinding().viewPager.addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        requireBinding().dots.setCurrentPage(position)
                    }
                }
            )
        }
        requireBinding().polices.setOnClickListener {
            requireViewModel().showPolicies(requireContext(), listing.listingId)
        }
        // The raw phone number overwrites contactPhone only when the contact row was made visible
        // above and the phone is non-null.
        if (requireBinding().contactHolder.isVisible && listing.contactPhone != null) contactPhone =
            listing.contactPhone
    }

    /**
     * Always makes the chat holder visible. Its click passes the given id and flag to openChat.
     */
    fun showChat(
        partnerId: String, isGeoli: Boolean
    ) {
        requireBinding().chatHolder.isVisible = true
        requireBinding().chatHolder.setOnClickListener {
            requireViewModel().openChat(requireContext(), partnerId, isGeoli)
        }
    }

}
