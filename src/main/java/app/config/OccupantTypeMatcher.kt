package app.config

import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView

import functions.TriFunction

import kotlin.jvm.internal.Lambda

/**
 * Checks only the subtype of obj. The list and position are ignored, so the result depends on obj
 * alone.
 */
class OccupantTypeMatcher(arity: Int, private val type: Int) : Lambda<Boolean>(arity),
    TriFunction<Any?, List<AdditionalOccupantView>, Int, Boolean> {
    // 0 matches co-applicants, 1 dependents, anything else landlord requests
    override fun invoke(obj: Any?, items: List<AdditionalOccupantView>, position: Int) = when (type) {
        0 -> obj is AdditionalOccupantView.CoApplicant
        1 -> obj is AdditionalOccupantView.Dependent
        else -> obj is AdditionalOccupantView.LandlordRequest
    }
}
