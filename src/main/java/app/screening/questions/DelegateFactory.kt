package app.screening.questions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

/**
 * To the identity-verification issue screen after too many wrong answers: the support [code] to
 * quote (-1 for none) and the screening ([screeningId]), read back by ScreeningIssueVerifyArgs.
 */
data class DelegateFactory(
    val code: Int,
    val screeningId: Int,
) : NavDirections {
    override val actionId: Int = R.id.screening_issue_verify

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("code", code)
            putInt("screeningId", screeningId)
        }
}
