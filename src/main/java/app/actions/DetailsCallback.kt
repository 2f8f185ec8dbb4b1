/*
 * Handles the details screen's incoming results and callbacks. It takes one untyped value, and
 * each branch casts it according to the integer type. The result branches (1, 2, 5 and 7) act only
 * when the Res's contentIfNotHandled is true. Each of them sends failures to handleErrors with an
 * ErrorDialogCallback, whose type decides whether the dialog offers fetchFeeds. Loading ends in
 * branch 1, or in branch 2 when a public URL is fetched; both hide the shimmer and show the
 * content and the buttons. Branches 3, 4 and 6 serve the rate-us and in-app review flow that
 * DetailsAction type 5 starts.
 */
package app.actions

import details.DetailsViewModel
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.extension.inAppReviewInit
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.database.entity.RecentlyViewed
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.apply.ApplyNowResponse
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import com.tenantcloud.tenant.R

// Observers and callbacks of the details screen; type selects which one this instance is.
class DetailsCallback(private val fragment: DetailsFragment, private val type: Int) : (Any?) -> Unit {

    /**
     * value's expected type depends on type: 0 a nullable Favorite; 1, 2 and 7 a Res; 3 and 4
     * RateUsData; 5 a Pair whose first is a Res; 6 a function; any other a nullable
     * DetailsListing. Any other value throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The cast is nullable, and null means the listing is not a favorite. Both cases
                // end the progress that DetailsAction type 5 showed by making the button visible
                // again with the matching icon.
                val favorite: Favorite? = value as Favorite?
                fragment.run {
                    if (favorite != null) {
                        (requireViewModel() as DetailsViewModel).isFavorite = true
                        (requireViewModel() as DetailsViewModel).favoriteId = favorite.id
                        requireBinding().favorite.visibility = View.VISIBLE
                        requireBinding().progress.root.visibility = View.INVISIBLE
                        requireBinding().favorite.setImageResource(R.drawable.ic_favorite)
                    } else {
                        (requireViewModel() as DetailsViewModel).isFavorite = false
                        requireBinding().favorite.visibility = View.VISIBLE
                        requireBinding().progress.root.visibility = View.INVISIBLE
                        requireBinding().favorite.setImageResource(R.drawable.ic_unfavorite)
                    }

                    return
                }
            }
            1 -> {
                val res: Res<*> = value as Res<*>
                fragment.run {
                    if (res.contentIfNotHandled) {
                        when (res) {
                            is Res.SUCCESS<*> -> {
                                val data = res.data as DetailsListing
                                // An Unlisted listing is reported to the view model, and a
                                // non-cancelable dialog is shown whose option leaves the screen.
                                // Recording, binding and the public URL step are all skipped.
                                if (data.status != null && data.status == "Unlisted") {
                                    (requireViewModel() as DetailsViewModel).unlistedListing(listingId)
                                    val message: String = getString(R.string.label_listing_unlisted)
                                    showDialog(message = message, isCancelable = false, optionFunction = {
                                        try {
                                            // If navigateUp throws IllegalArgumentException, the
                                            // activity is finished instead.
                                            findNavController().navigateUp()
                                        } catch (ex: IllegalArgumentException) {
                                            requireActivity().finish()
                                        }
                                    })
                                } else {
                                    (requireViewModel() as DetailsViewModel).listingToRecentlyViewed(
                                        RecentlyViewed(
                                            data.listingId,
                                            System.currentTimeMillis(),
                                            data.ribbonText,
                                            data.ribbonColor,
                                            data.minBedrooms ?: 0,
                                            data.maxBedrooms ?: 0,
                                            data.minSquareFeet,
                                            data.maxSquareFeet,
                                            data.minBathrooms.toFloat(),
                                            data.maxBathrooms.toFloat(),
                                            if (data.mediaItems.isEmpty()) null else data.mediaItems[0].smallUrl,
                                            data.maxPrice,
                                            data.minPrice,
                                            data.addressOne,
                                            data.city,
                                            data.state,
                                            data.zip,
                                            data.country
                                        )
                                    )

                                    // The listing has just been saved as recently viewed with the
                                    // current time. Null bedroom counts are stored as 0, and the
                                    // thumbnail is the first media item's small URL, or null when
                                    // there is no media.
                                    bindListing(data)

                                    // For partner "tc" with a partnerListingId and a stored token,
                                    // the shimmer stays until branch 2 handles the public URL
                                    // result. Otherwise loading ends here.
                                    if (data.partnerId == "tc" && data.partnerListingId != null && (requireViewModel() as DetailsViewModel).repository.hasToken()) {
                                        (requireViewModel() as DetailsViewModel).fetchPublicUrl(data.partnerListingId!!)
                                    } else {
                                        requireBinding().buttonHolder.visibility = View.VISIBLE
                                        requireBinding().shimmer.root.visibility = View.GONE
                                        requireBinding().shimmer.rootView.stopShimmer()
                                        requireBinding().contentHolder.visibility = View.VISIBLE
                                    }
                                }
                            }
                            is Res.ERROR<*> -> {
                                // Type 2 makes the error dialog non-cancelable, and its option
                                // calls fetchFeeds.
                                handleErrors(res.error, ErrorDialogCallback(fragment, res, 2))
                            }
                        }
                    }
                    return
                }
            }
            2 -> {
                val res: Res<*> = value as Res<*>
                fragment.run {
                    if (res.contentIfNotHandled) {
                        when (res) {
                            is Res.SUCCESS<*> -> {
                                // The success data is a Pair. Its first value is the nullable map
                                // URL, and its second is the String passed to the report screen. A
                                // null second hides the report button.
                                mapUrl = (res.data as Pair<*, *>).first as String?
                                requireBinding().reportListing.isVisible = (res.data as Pair<*, *>).second != null
                                requireBinding().reportListing.setOnClickListener {
                                    fragment.findNavController().navigate(
                                        DetailsFragmentDirections.actionToReportListing((res.data as Pair<*, *>).second as String)
                                    )
                                }
                            }
                        }

                        // This block runs after errors too, because it sits outside the when, so
                        // the screen is revealed whatever the outcome. On error mapUrl keeps its
                        // earlier value, and share shows only when that value is non-empty.
                        requireBinding().share.isVisible = !mapUrl.isNullOrEmpty()
                        requireBinding().buttonHolder.visibility = View.VISIBLE
                        requireBinding().shimmer.root.visibility = View.GONE
                        requireBinding().shimmer.rootView.stopShimmer()
                        requireBinding().contentHolder.visibility = View.VISIBLE
                    }
                    return
                }
            }
            3 -> {
                val data: RateUsData = value as RateUsData
                fragment.run {
                    // inAppReviewInit receives two callbacks: a lambda that invokes
                    // ActionDispatcher type 0 with this rate-us data, and DetailsCallback type 6.
                    requireActivity().inAppReviewInit(
                        { ActionDispatcher(0, fragment, data).invoke() },
                        DetailsCallback(fragment, 6)
                    )
                }
            }
            4 -> {
                val data: RateUsData = value as RateUsData
                fragment.run {
                    (requireViewModel() as DetailsViewModel).saveRateUsData(data)
                    return
                }
            }
            5 -> {
                val pair: Pair<*, *> = value as Pair<*, *>
                fragment.run {
                    // Only errors are handled here. A success of the first result is ignored, and
                    // the pair's second value is never read.
                    if ((pair.first as Res<*>).contentIfNotHandled) {
                        val res = pair.first as Res<*>
                        when (res) {
                            is Res.ERROR<*> -> {
                                handleErrors(res.error, ErrorDialogCallback(fragment, res, 1))
                            }
                        }
                    }

                    return
                }
            }
            6 -> {
                // The cast only checks that the value is a function; it is never called.
                value as Function0<*>
                fragment.run {
                    showDialog(message = "inAppReview")
                    return
                }
            }
            7 -> {
                val res: Res<*> = value as Res<*>
                fragment.run {
                    if (res.contentIfNotHandled) {
                        // stopProgress ends the progress started in DetailsAction's last branch
                        // before either outcome is handled. Success reads the applicationId from
                        // the ApplyNowResponse.
                        stopProgress()
                        when (res) {
                            is Res.SUCCESS<*> -> {
                                requireActivity().finish()
                                findNavController().navigate(DetailsFragmentDirections.actionToApplyNow((res.data as ApplyNowResponse).applicationId))
                            }
                            is Res.ERROR<*> -> {
                                // Type 0 shows the error in a plain dialog.
                                handleErrors(res.error, ErrorDialogCallback(fragment, res, 0))
                            }
                        }
                    }

                    return
                }
            }
            else -> {
                fragment.run {
                    // The listing is asserted non-null, so a null value throws
                    // NullPointerException. The invitation fields are reset before binding.
                    val listing = value as DetailsListing?
                    invitationId = 0
                    isAsCoApplicant = false
                    bindListing(listing!!)
                    return
                }
            }
        }
    }
}
