/*
 * Holds the two required navigation arguments for the confirm-phrase screen and rebuilds them from
 * a Bundle.
 */
package deleteaccount.phrase

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmPhraseArgs(
    val type: String,
    val reason: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPhraseArgs {
            // The class loader is set before any value is read. Both keys must be present and
            // non-null: type is checked before reason, and a missing key or a null value throws
            // IllegalArgumentException.
            bundle.classLoader = ConfirmPhraseArgs::class.java.classLoader
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val string = bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("reason")) {
                throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
            }
            return ConfirmPhraseArgs(string, bundle.getString("reason") ?: throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value."))
        }
    }

    /**
     * The output uses the fragment-args class name, so type "x" and reason "y" print as
     * DeleteAccountConfirmPhraseFragmentArgs(type=x, reason=y).
     */
    override fun toString(): String = buildString {
        append("DeleteAccountConfirmPhraseFragmentArgs(")
        append("type=")
        append(type)
        append(", ")
        append("reason=")
        append(reason)
        append(")")
    }
}
