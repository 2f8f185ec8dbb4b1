package app.dispatch

import com.mobile.whitelabel.models.HomeRequests

/** Matches request items to their corresponding adapter delegate based on type. */
val isScreeningRequest =
    { item: Any?, _: List<Any?>, _: Int -> item is HomeRequests.ScreeningRequest }
/**
 * Each matcher ignores the list and position and decides by item type alone. A null item never
 * matches.
 */
val isLanvoZoRequest =
    { item: Any?, _: List<Any?>, _: Int ->
        item is HomeRequests.LanvoZoRequest
    }
val isConnectionRequest =
    { item: Any?, _: List<Any?>, _: Int -> item is HomeRequests.ConnectionRequest }
val isInvitationRequest =
    { item: Any?, _: List<Any?>, _: Int -> item is HomeRequests.InvitationToApplyRequest }
val isFeeRequest = { item: Any?, _: List<Any?>, _: Int -> item is HomeRequests.FeeRequest }
val isUtilityRequest =
    { item: Any?, _: List<Any?>, _: Int -> item is HomeRequests.UtilityRequest }
val isInsuranceRequest =
    { item: Any?, _: List<Any?>, _: Int -> item is HomeRequests.InsuranceRequest }
/**
 * Any item of a type not listed here is matched by none of these.
 */
val isSignRequest = { item: Any?, _: List<Any?>, _: Int -> item is HomeRequests.SignRequest }

/**
 * The matchers above as the home screen's adapter builds them: RequestTypeMatcher(3, kind), 3
 * being the lambda's arity and kind the request type (0 connection, 1 fee, 2 income verification,
 * 3 insurance, 4 invitation, 5 screening, 6 sign, any other utility).
 */
class RequestTypeMatcher(val arity: Int, val kind: Int) : (Any?, List<*>, Int) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        val list = items as List<Any?>
        return when (kind) {
            0 -> isConnectionRequest(item, list, position)
            1 -> isFeeRequest(item, list, position)
            2 -> isLanvoZoRequest(item, list, position)
            3 -> isInsuranceRequest(item, list, position)
            4 -> isInvitationRequest(item, list, position)
            5 -> isScreeningRequest(item, list, position)
            6 -> isSignRequest(item, list, position)
            else -> isUtilityRequest(item, list, position)
        }
    }
}
