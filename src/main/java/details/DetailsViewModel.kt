package details

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import analytics.Analytics
import api.errors.ErrorMapper
import app.actions.ActionGallery
import app.actions.ActionToDetailsMessages
import app.actions.ActionToPolicies
import app.actions.applyNowAndSelect as applyNowAndSelectRequest
import app.actions.applyNow as applyNowRequest
import app.actions.fetchDetails
import app.actions.fetchPublicUrl as fetchPublicUrlRequest
import app.datetime.DatePattern
import app.datetime.DateUtil
import attachment.ApplyNowUseCase
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.database.entity.RecentlyViewed
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.addFavourite.AddFavourite
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.media.GalleryItem
import com.mobile.whitelabel.models.media.GalleryItems
import com.squareup.moshi.Moshi
import com.tenantcloud.tenant.R
import datastore.DataStore
import favorites.FavoritesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import recentlyviewed.AddRecentlyViewed
import recentlyviewed.DeleteRecentlyViewed
import usecases.RemoveCoApplicantUseCase
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * State and actions of the listing details screens (details, gallery). The listing is loaded from
 * the listings API; favourites go to the server first and are then kept in the local table; the
 * screens the listing links to (gallery, policies, messages, request a tour) are opened through the
 * details navigation graph of the activity passed in.
 */
class DetailsViewModel(
    private val application: Application,
    val listingApi: app.api3.ListingApi,
    val repository: DataStore,
    val errorMapper: ErrorMapper,
    val moshi: Moshi,
    val analytics: Analytics,
    val favoritesRepository: FavoritesRepository,
    val applyNowUseCase: ApplyNowUseCase,
    val removeCoApplicantUseCase: RemoveCoApplicantUseCase,
    val eventsUseCase: DeleteRecentlyViewed,
    val addRecentlyViewedUseCase: AddRecentlyViewed,
) : ViewModel() {

    val detailsUseCase = ListingDetailsUseCase(listingApi)
    val publicUrlUseCase = ListingPublicUrlUseCase(listingApi)

    /** Res of the listing load: SUCCESS holds the DetailsListing. */
    val detailsResult = MutableLiveData<Res<*>>()
    val applyNowResult = MutableLiveData<Res<*>>()

    /** SUCCESS holds the pair (public url, listing uuid). */
    val publicUrlResult = MutableLiveData<Res<*>>()

    val applicationEvents = ApplicationEvents()
    val applicationState = ApplicationState()
    val selectedListingState = MutableStateFlow<DetailsListing?>(null)

    var isFavorite = false
    var favoriteId: Int? = null
    val favoritesManager = FavoritesManager()
    val favoritesViewModel = DetailsFavorites()

    /** Unused: the screen binds the listing from detailsResult (DetailsCallback kind 1). */
    val listingData = MutableLiveData<DetailsListing>()
    val chatState = MutableLiveData<String?>()
    val showDialogEvent = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()

    /** Dates of the listing are read in UTC. */
    val title = ListingClock()

    /** The items the gallery shows. */
    var mediaItems: GalleryItems = GalleryItems()

    private var listing: DetailsListing? = null
    // The screen's own observer of detailsResult (DetailsCallback kind 1) binds the listing,
    // records it as recently viewed, loads its public link and shows errors; this one keeps the
    // listing for the actions below and ends the loading state.
    private val detailsObserver = { res: Res<*> ->
        loadingState.value = false
        if (res is Res.SUCCESS<*>) {
            listing = res.data as DetailsListing
        }
    }
    private val detailsLiveObserver = Observer<Res<*>> { detailsObserver(it) }

    init {
        detailsResult.observeForever(detailsLiveObserver)
    }

    override fun onCleared() {
        detailsResult.removeObserver(detailsLiveObserver)
    }

    /** Loads the listing and whether it is a favourite. */
    fun initializeListing(listingId: Int) {
        loadingState.value = true
        viewModelScope.launch { fetchDetails(listingId) }
        favoritesViewModel.refresh(listingId)
    }

    /** Applies with the invitation, selecting this listing, once the request is answered. */
    fun applyNowAndSelect(listingId: Int, listing: DetailsListing) {
        viewModelScope.launch {
            applyNowAndSelectRequest(listingId, listing)
            loadingState.value = false
        }
    }

    /** Starts the application for the partner's listing id. */
    fun applyNow(listingId: Int) {
        viewModelScope.launch { applyNowRequest(listingId) }
    }

    /** Looks up the listing's public link by the partner listing uuid. */
    fun fetchPublicUrl(uuid: String) {
        viewModelScope.launch { fetchPublicUrlRequest(uuid) }
    }

    fun initAnalytics(listing: DetailsListing) {
        analytics.track(
            AnalyticsEventNames.TENANT_OPENS_LISTING_DETAILS,
            mapOf(
                "listingId" to listing.listingId.toString(),
                "listingGeoLocation" to listOf(listing.country, listing.state, listing.city).joinToString(", "),
            )
        )
    }

    /** The tour request screen for this partner listing. */
    fun bradeNix(context: Context, partnerListingId: String) {
        navigate(
            context,
            ActionToDetailsMessages(listing?.contactPhone ?: "", partnerListingId, listing?.contactName ?: "", false, false)
        )
    }

    /** Shares the listing's public link, or the listing's address where it has none. */
    fun shareListing(context: Context) {
        val current = listing ?: return
        val publicUrl = ((publicUrlResult.value as? Res.SUCCESS<*>)?.data as? Pair<*, *>)?.first as? String
        val text = publicUrl ?: listOf(current.addressOne, current.city, current.state, current.zip).joinToString(", ")
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, current.title ?: current.addressOne)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, null))
    }

    /** Adds the listing to the favourites, or removes it when it is one. */
    fun makeFavorite(isFavorite: Boolean, listingId: Int) {
        if (isFavorite || favoritesViewModel.isFavoriteListing(listingId).value == true) {
            favoritesViewModel.removeFavorite(listingId)
        } else {
            favoritesViewModel.addFavorite(listingId)
        }
    }

    /** Hands the phone number to call to the caller, when the listing has one. */
    fun callToAction(onPhone: (String) -> Unit) {
        listing?.contactPhone?.let(onPhone)
    }

    /** The whole description in a dialog. */
    fun showAll(context: Context, listingId: Int) {
        val current = listing?.takeIf { it.listingId == listingId } ?: return
        showText(context, current.title ?: "", android.text.Html.fromHtml(current.description, android.text.Html.FROM_HTML_MODE_LEGACY))
    }

    fun callOwner(context: Context, listing: DetailsListing) {
        val phone = listing.contactPhone ?: return
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    fun showInvitation(context: Context, listing: DetailsListing) {
        showText(context, listing.title ?: listing.addressOne, context.getString(R.string.secondary_applicant_apply_info_message, listing.contactName ?: ""))
    }

    /** The send-a-message screen of the messages flow. */
    fun sendMessage(context: Context, listing: DetailsListing) {
        navigate(
            context,
            ActionToDetailsMessages(listing.contactPhone ?: "", listing.listingId.toString(), listing.contactName ?: "", true, true)
        )
    }

    fun showAmenities(context: Context, amenities: List<String>) {
        showText(context, context.getString(R.string.label_show_all_amenities), amenities.joinToString("\n"))
    }

    fun showBuildingAmenities(context: Context, listing: DetailsListing) {
        showText(context, context.getString(R.string.label_show_all_amenities), listing.communityCustomAmenities.orEmpty().joinToString("\n"))
    }

    /** Opens the address in a maps app. */
    fun exportToMaps(state: String, street: String, region: String?, city: String, zip: String) {
        val query = listOfNotNull(street, city, region, state, zip).filter { it.isNotBlank() }.joinToString(", ")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query)))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The gallery with every photo and video of the listing. */
    fun openGallery(context: Context, listing: DetailsListing) {
        val items = GalleryItems().apply {
            addAll(listing.mediaItems.map {
                GalleryItem(it.mediaItemId ?: UUID.randomUUID().hashCode().toString(), it.resolveMediaType(), it.url, it.mediumUrl, it.smallUrl)
            })
        }
        navigate(context, ActionGallery(items))
    }

    fun showPolicies(context: Context, listingId: Int) {
        val current = listing?.takeIf { it.listingId == listingId } ?: return
        navigate(context, ActionToPolicies(current))
    }

    /** The messages flow keyed by the partner id; isGeoli marks a listing of the "r" partner. */
    fun openChat(context: Context, partnerId: String, isGeoli: Boolean) {
        chatState.value = partnerId
        navigate(
            context,
            ActionToDetailsMessages(listing?.contactPhone ?: "", partnerId, listing?.contactName ?: "", true, isGeoli)
        )
    }

    /** The gallery screen that shows an item (observed by the gallery, which navigates). */
    val galleryItemEvent = MutableLiveData<NavDirections?>()

    /** The gallery row tapped (its position, or the item): the pager opens on its page. */
    fun onItemClick(item: Any?) {
        val page = ((item as? Int) ?: mediaItems.indexOf(item)).coerceAtLeast(0)
        galleryItemEvent.value = app.gallery.GalleryToItemAction(mediaItems, page)
    }

    fun unlistedListing(listingId: Int) {
        viewModelScope.launch { eventsUseCase.execute(listingId) }
    }

    fun listingToRecentlyViewed(recentlyViewed: RecentlyViewed) {
        viewModelScope.launch { addRecentlyViewedUseCase.execute(recentlyViewed) }
    }

    fun saveRateUsData(data: RateUsData) {
        repository.saveRateUsData(data)
    }

    /** The text of an error for the error dialog: the server's message, else the app's own. */
    private fun messageOf(error: com.mobile.whitelabel.models.error.ErrorResponse): String =
        error.message ?: application.getString(if (error.resourceMessage != 0) error.resourceMessage else R.string.something_went_wrong)

    private fun navigate(context: Context, directions: NavDirections) {
        val activity = context as? FragmentActivity ?: return
        Navigation.findNavController(activity, R.id.nav_host_container).navigate(directions)
    }

    private fun showText(context: Context, title: CharSequence, message: CharSequence) {
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    class ApplicationEvents {
        val applyNowSucceeded = MutableLiveData<Boolean>()
    }

    class ApplicationState {
        val applyNowFlag = MutableStateFlow(false)
    }

    class ListingClock {
        fun formatterOf(pattern: DatePattern): DateTimeFormatter = DateUtil.formatterFor(pattern)

        fun now(): ZonedDateTime = ZonedDateTime.now(ZoneId.of("UTC"))
    }

    /** Favourite toggles that the details callbacks drive: server first, then the local table. */
    inner class FavoritesManager {
        val favoriteResult = MutableLiveData<Favorite?>()

        fun addFavorite(listingId: Int) {
            viewModelScope.launch {
                runCatching { favoritesRepository.isFavorite(listingId) }
                    .onSuccess { favorite ->
                        favoritesRepository.addFavorite(favorite)
                        favoriteResult.value = favorite
                    }
                    .onFailure { favoriteResult.value = null }
            }
        }

        fun unObserveFavorite(listingId: Int, favoriteId: Int?) {
            if (favoriteId == null) return
            viewModelScope.launch {
                runCatching { favoritesRepository.getFavoriteById(favoriteId) }
                    .onSuccess {
                        favoritesRepository.removeFavorite(listingId)
                        favoriteResult.value = null
                    }
                    .onFailure { error -> showDialogEvent.value = messageOf(errorMapper.toErrorResponse(error)) }
            }
        }

        fun observeLocation(listingId: Int, geoLocation: String) {
            analytics.track(
                AnalyticsEventNames.TENANT_FAVORITE_LISTING,
                mapOf("listingId" to listingId.toString(), "listingGeoLocation" to geoLocation)
            )
        }
    }

    /** Favourite state of the shown listing, read from the signed-in user's favourites. */
    inner class DetailsFavorites {
        private val favorite = MutableLiveData(false)
        val addFavoriteResult = MutableLiveData<Boolean?>()

        fun isFavoriteListing(listingId: Int): LiveData<Boolean> = favorite

        fun refresh(listingId: Int) {
            val token = repository.observeToken().value
            if (token.isNullOrEmpty()) return
            viewModelScope.launch {
                runCatching { favoritesRepository.getFavorites(token, null) }.onSuccess { list ->
                    val found = list.items.firstOrNull { it.listingId == listingId }
                    favoriteId = found?.tenantFavoriteId
                    isFavorite = found != null
                    favorite.value = found != null
                }
            }
        }

        fun addFavorite(request: AddFavourite) = addFavorite(request.listingId)

        fun addFavorite(listingId: Int) {
            viewModelScope.launch {
                runCatching { favoritesRepository.isFavorite(listingId) }
                    .onSuccess { added ->
                        favoritesRepository.addFavorite(added)
                        favoriteId = added.id
                        isFavorite = true
                        favorite.value = true
                        addFavoriteResult.value = true
                    }
                    .onFailure { error ->
                        addFavoriteResult.value = false
                        showDialogEvent.value = messageOf(errorMapper.toErrorResponse(error))
                    }
            }
        }

        fun removeFavorite(listingId: Int) {
            val id = favoriteId ?: return
            viewModelScope.launch {
                runCatching { favoritesRepository.getFavoriteById(id) }
                    .onSuccess {
                        favoritesRepository.removeFavorite(listingId)
                        favoriteId = null
                        isFavorite = false
                        favorite.value = false
                    }
                    .onFailure { error -> showDialogEvent.value = messageOf(errorMapper.toErrorResponse(error)) }
            }
        }
    }
}
