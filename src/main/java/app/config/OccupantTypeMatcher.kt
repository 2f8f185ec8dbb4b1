package app.config

import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView

import functions.TriFunction

import kotlin.jvm.internal.Lambda

/**
 * Checks only the subtype of item. The list and position are ignored, so the result depends on item
 * alone.
 */
class OccupantTypeMatcher(arity: Int, private val type: Int) : Lambda<Boolean>(arity),
    TriFunction<Any?, List<AdditionalOccupantView>, Int, Boolean> {
    // 0 matches co-applicants, 1 dependents, anything else landlord requests
    override fun invoke(item: Any?, items: List<AdditionalOccupantView>, position: Int) = when (type) {
        0 -> item is AdditionalOccupantView.CoApplicant
        1 -> item is AdditionalOccupantView.Dependent
        else -> item is AdditionalOccupantView.LandlordRequest
    }
}
