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
