package app.home.sections

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.mobile.whitelabel.presentation.main.application.sections.income.edit.IncomeHistoryEditFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopaySetupFragment
import phoneformat.PhoneNumberFormatter
import org.koin.android.ext.android.getKoin

// Lazily supplies a value derived from `target`; `selector` picks which one.
class ArgumentsSupplier(
    val target: Any,
    val selector: Int
) : () -> Any {
    /**
     * Selectors 0 to 28 map to fixed targets, and any other value, negative included, falls to the
     * AutopaySetupFragment branch. A target of the wrong type throws ClassCastException. The
     * selectors no caller builds stand in ArgumentsSupplierScreens.kt (the app's screens) and
     * ArgumentsSupplierLibraryCopies.kt (Kotlin reflection and compiler internals).
     */
    override fun invoke(): Any = when (selector) {
        12 -> (target as IncomeHistoryEditFragment).getKoin().get<PhoneNumberFormatter>(PhoneNumberFormatter::class, null, null)
        else -> argumentsOf(target as AutopaySetupFragment)
    }

    // A fragment opened without its arguments is a programming error.
    private fun argumentsOf(fragment: Fragment): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

    // An activity started without an intent or its extras is a programming error.
    private fun extrasOf(activity: Activity): Bundle {
        // The intent is checked before its extras, so each failure names the piece that is absent.
        val intent = activity.intent ?: throw IllegalStateException("Activity $activity has a null Intent")
        return intent.extras ?: throw IllegalStateException("Activity $activity has null extras in $intent")
    }
}
