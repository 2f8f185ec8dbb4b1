package app.screening.provideinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/**
 * To the verification questions of screening [screeningId] (the applicant's identity is still to
 * be verified); read back by ScreeningQuestionsArgs.
 */
data class AcceptConnectionRequestViewModel(val screeningId: Int) : NavDirections {
    override val actionId: Int = R.id.question

    override val arguments: Bundle
        get() = Bundle().apply { putInt("screeningId", screeningId) }
}
