package app.charset

import com.mobile.whitelabel.enums.RateUsEvents
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import app.ratings.AppUtils
import com.mobile.whitelabel.models.RateUsData
import app.listings.search.ListOfListingsHandler
import app.listings.search.ListOfListingsViewModel
import datastore.AppDataStore

/**
 * Deferred callback whose four fields change meaning with kind. Each branch casts them back to
 * what its caller passed.
 */
internal class DeferredAction(
    val target: Any?,
    val state: Any?,
    val offset: Int,
    val fragment: Any?,
    val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                val fragment = target as ListOfListingsFragment
                val listId = state as Int?
                val callback = this.fragment as Function0<*>
                val sortedValues = fragment.sortedValues
                // The position is recorded in sortedValues first, then the favourite (its id in
                // state) is removed, and the callback runs last.
                sortedValues.add(offset)
                val viewModel = fragment.requireViewModel() as ListOfListingsViewModel
                val favoriteHelper = viewModel.favoriteHelper
                favoriteHelper.removeFavorite(offset, listId)
                callback.invoke()
            }
            2 -> {
                val fragment = target as ListOfListingsFragment
                val listName = state as String
                val callback = this.fragment as Function0<*>
                val viewModel = fragment.requireViewModel() as ListOfListingsViewModel
                val favoriteHelper = viewModel.favoriteHelper
                favoriteHelper.trackFavoriteEvent(offset, listName)
                val sortedValues = fragment.sortedValues
                sortedValues.add(offset)
                val viewModel3 = fragment.requireViewModel() as ListOfListingsViewModel
                val favoriteHelper2 = viewModel3.favoriteHelper
                // The favourite is added only after the event is tracked and the position
                // recorded. The rate-us prompt is considered only after the callback.
                favoriteHelper2.addFavorite(offset)
                callback.invoke()
                val viewModel4 = fragment.requireViewModel() as ListOfListingsViewModel
                val dataStore = viewModel4.dataStore as AppDataStore
                val action = dataStore.getRateUsData()
                val successHandler = ListOfListingsHandler(fragment, 12)
                val failureHandler = ListOfListingsHandler(fragment, 13)
                AppUtils.handleRateUsEvent(RateUsEvents.FAVOURITE_LISTING_RATE, action, successHandler as (RateUsData) -> Unit, failureHandler as (RateUsData) -> Unit)
            }
        }
    }
}

/*
 * Kind 0, the last branch and the constructor that built it, as the first commit had them, with
 * the imports only they used. No caller passes them: 0 copies Compose Material's drop-down menu
 * height computation (the served library holds it), and the last branch reaches
 * AvailableOnLocal.setPeriods and an updateItem of the maintenance form's adapter, which exist
 * nowhere in the tree. They stay out of the build here.
 *
 * import kotlin.jvm.internal.Ref
 *
 * import com.mobile.whitelabel.presentation.main.more.mr.create.CreateSecondMaintenanceRequestFragment
 *
 * import com.mobile.whitelabel.models.mr.AvailableOnLocal
 *
 *     constructor(
 *         item: AvailableOnLocal,
 *         periods: Ref.ObjectRef<*>,
 *         fragment: CreateSecondMaintenanceRequestFragment,
 *         offset: Int,
 *     ) : this(item, periods, offset, fragment, 3)
 *
 * import android.graphics.Rect
 * import android.view.View
 * import app.geometry.BoundsRect
 * import app.math.Rounding
 * import app.measure.LayoutBounds
 * import app.sizes.SizeConversions
 * import app.snapshot.IntValue
 * import app.snapshot.MutableIntValue
 * import app.snapshot.MutableState
 * import app.snapshot.ObservableState
 * import kotlin.math.max
 *
 *             0 -> {
 *                 val target = target as ScreenContentTarget
 *                 val state: ObservableState = state as MutableState
 *                 val holder = fragment as IntValue
 *                 val view: View = target.view
 *                 val rect = Rect()
 *                 view.getWindowVisibleDisplayFrame(rect)
 *                 val top = rect.top
 *                 val bottom = rect.bottom
 *                 // Bounds count only while attached. Otherwise ZERO is used.
 *                 val valueA = state.value as LayoutBounds?
 *                 val bounds = if (valueA != null && valueA.isAttached()) {
 *                     com.bumptech.glide.f_2.b(valueA.toWindowPosition(0L), SizeConversions.toSize(valueA.sizeInPixels()))
 *                 } else {
 *                     BoundsRect.ZERO
 *                 }
 *                 // Example: a frame of 0..1000, an offset of 50 and bounds of 300..400 give
 *                 // max(250, 550) = 550. Bounds wholly outside the frame give 950 - 50 = 900.
 *                 val offset = offset
 *                 val topNew = top + offset
 *                 val bottomNew = bottom - offset
 *                 val boundsTop = bounds.top
 *                 val boundsBottom = bounds.bottom
 *                 // Largest free space above or below the bounds inside the visible frame, or the whole frame
 *                 // when the bounds lie outside of it.
 *                 val height = if (boundsTop > bottom || boundsBottom < top) {
 *                     bottomNew - topNew
 *                 } else {
 *                     Rounding.roundToInt(max(boundsTop - topNew, bottomNew - boundsBottom))
 *                 }
 *                 // Clamped so that a large offset, or bounds close to the inset edges, never stores
 *                 // a negative height.
 *                 val corrected = max(height, 0)
 *                 (holder as MutableIntValue).setIntValue(corrected)
 *             }
 *             else -> {
 *                 val item = target as AvailableOnLocal
 *                 val state = state as Ref.ObjectRef<*>
 *                 // The ref is read at invoke time, so the periods last assigned to it are used, not
 *                 // the ones present at construction.
 *                 val periods = state.element as List<Nothing>
 *                 item.setPeriods(periods)
 *                 val adapter = fragment as CreateSecondMaintenanceRequestFragment
 *                 val multiDelegateAdapter = adapter.availableAdapter
 *                 // The adapter is updated at position offset with the changed item.
 *                 multiDelegateAdapter.updateItem(offset, item)
 *             }
 */
