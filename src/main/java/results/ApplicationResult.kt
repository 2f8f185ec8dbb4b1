package results

import androidx.annotation.RawRes
import androidx.annotation.StringRes

/** One onboarding step: its title, its description and its animation. */
data class ApplicationResult(
    @StringRes val titleRes: Int,
    @StringRes val desRes: Int,
    @RawRes val lottieRes: Int,
)
