/*
 * Reads the required "list" navigation argument from a Bundle and turns it into a FileTC array. It
 * throws IllegalArgumentException when the key is missing or holds null. Two instances are equal
 * when their arrays have the same elements in the same order.
 */
package attachments3

import android.os.Bundle
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.jsonapi.FileTC

data class AttachmentsTransactionFragmentArgs(
    val list: Array<FileTC>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AttachmentsTransactionFragmentArgs {
            // The class loader is set before reading so that the parcelable FileTC items can be
            // unmarshalled.
            bundle.setClassLoader(AttachmentsTransactionFragmentArgs::class.java.classLoader)

            val files: Array<FileTC>
            if (bundle.containsKey("list")) {
                val files_parcelable = bundle.getParcelableArray("list")
                if (files_parcelable != null) {
                    // Each element is cast to FileTC, so an element of another type throws
                    // ClassCastException rather than IllegalArgumentException.
                    files = Array(files_parcelable.size) { files_parcelable[it] as FileTC }
                } else {
                    throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            }
            return AttachmentsTransactionFragmentArgs(files)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentsTransactionFragmentArgs) return false

        // A data class compares an array property by reference, so contentEquals is used so that
        // two args holding equal files compare equal.
        if (!list.contentEquals(other.list)) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashing by content keeps hashCode consistent with the content-based equals.
        return list.contentHashCode()
    }

}
