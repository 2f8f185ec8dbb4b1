package app.results

import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.models.jsonapi.FileTC

/**
 * What saving the applicant info section gives back: the updated application details, the updated
 * renter profile and the newly linked avatar file (null when the avatar was removed or unchanged).
 */
data class ApplicationResult(
    val applicationDetails: ApplicationDetails,
    val brideVel: BrideVel,
    val newAvatarInfo: FileTC?
)
