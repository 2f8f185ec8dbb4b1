/*
 * Reads the five arguments of the summary screen out of a navigation Bundle and builds a
 * SummaryFragmentArgs from them. The Bundle keys are snake_case (transaction_id, title_reason,
 * description_reason) while the properties are camelCase, so both sides must keep these exact
 * strings. Every argument is required, and fromBundle throws IllegalArgumentException on the first
 * key that is missing. It also throws for a string argument that is present but null.
 */
package summary.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class SummaryFragmentArgs(
    val transactionId: Int,
    val type: String,
    val details: String,
    val titleReason: String,
    val descriptionReason: String
) : NavArgs {
    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SummaryFragmentArgs {
            var _arg_transactionId: Int
            val _arg_type: String
            val _arg_details: String
            val _arg_titleReason: String
            val _arg_descriptionReason: String
            // The class loader is set inside the same run block, before the Bundle's first lookup,
            // so values are unparcelled with this class's loader.
            if (!bundle.run { classLoader = SummaryFragmentArgs::class.java.classLoader; containsKey("transaction_id") }) throw IllegalArgumentException("Required argument \"transaction_id\" is missing and does not have an android:defaultValue")
            // getInt returns a plain Int, so unlike the string arguments there is no null check;
            // only the presence check above rejects an absent id.
            _arg_transactionId = bundle.getInt("transaction_id")

            if (!bundle.containsKey("type")) throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            // A key stored with a null value passes containsKey but fails here, with a different
            // message from the one for a missing key.
            _arg_type = bundle.getString("type")?:throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("details")) throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
            _arg_details = bundle.getString("details")?:throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("title_reason")) throw IllegalArgumentException("Required argument \"title_reason\" is missing and does not have an android:defaultValue")
            _arg_titleReason = bundle.getString("title_reason")?:throw IllegalArgumentException("Argument \"title_reason\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("description_reason")) throw IllegalArgumentException("Required argument \"description_reason\" is missing and does not have an android:defaultValue")
            _arg_descriptionReason =
                bundle.getString("description_reason")?:throw IllegalArgumentException("Argument \"description_reason\" is marked as non-null but was passed a null value.")
            // Values are passed by position in constructor order, so reordering the properties
            // requires the same change here.
            return SummaryFragmentArgs (_arg_transactionId, _arg_type,_arg_details,
                _arg_titleReason, _arg_descriptionReason )
        }
    }
}
