package app.screening3

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the identity-verification issue screen: the screening (the screening graph's
 * "screeningId", -1 when missing) and the support code to quote ("code", -1 when there is none).
 */
data class ScreeningIssueVerifyArgs(
    val screeningId: Int = -1,
    val code: Int = -1,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScreeningIssueVerifyArgs {
            bundle.classLoader = ScreeningIssueVerifyArgs::class.java.classLoader
            return ScreeningIssueVerifyArgs(
                screeningId = bundle.getInt("screeningId", -1),
                code = bundle.getInt("code", -1),
            )
        }
    }
}
