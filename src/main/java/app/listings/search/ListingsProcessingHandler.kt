/*
 * Wraps a listing action in a DeferredAction and hands it to the fragment's listener, together
 * with whether the data store holds a token, so the listener decides whether to authorize before
 * the action runs. The first argument is always cast to the position Int. The second is a
 * geolocation String for variant 0 and a nullable listing id otherwise.
 */
package app.listings.search

import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import kotlin.jvm.functions.Function3 as TriFunction
import app.charset.DeferredAction

/** Runs a listing action through the listener, which asks for authorization when needed. */
class ListingsProcessingHandler(
    val fragment: ListOfListingsFragment,
    val variant: Int
) : TriFunction<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val position = first as Int
        // Any variant other than 0 takes the else branch, so nothing throws for an unknown
        // variant. The branches differ only in the second argument's type and the last
        // DeferredAction argument.
        return when (variant) {
            0 -> {
                val listingGeoLocation = second as String
                val processing = third as Function0<*>
                val listener = fragment.listener
                // Token presence is read on each call, not when the handler is built.
                val hasToken = fragment.requireViewModel().dataStore.hasToken()
                listener.launchAuth(DeferredAction(fragment, listingGeoLocation, position, processing, 2), hasToken)
                Unit
            }
            else -> {
                val listingId = second as Int?
                val processing = third as Function0<*>
                val listener = fragment.listener
                val hasToken = fragment.requireViewModel().dataStore.hasToken()
                listener.launchAuth(DeferredAction(fragment, listingId, position, processing, 1), hasToken)
                Unit
            }
        }
    }
}
