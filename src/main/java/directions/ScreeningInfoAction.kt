package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/**
 * From the income verification to the screening's information step (identity verification
 * awaited), for screening [screeningId] (0 when none).
 */
data class ScreeningInfoAction(val screeningId: Int) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_screening

    override val arguments: Bundle
        // The screening goes on outside the combined flow (its income verification is done): the
        // screening screen then opens the identity questions (ScreeningResultHandler).
        get() = Bundle().apply { putInt("screeningId", screeningId); putBoolean("isCombinedFlow", false) }
}
