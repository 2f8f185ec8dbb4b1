/*
 * Builds ViewSydeTixFragmentArgs from a Bundle, where nameLL is required and non-null and
 * idSydeTix is optional.
 */
package app.sydetix.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewSydeTixFragmentArgs(
    val nameLL: String,
    val idSydeTix: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewSydeTixFragmentArgs {
            // The class loader is set before any value is read so the bundle can unparcel its
            // contents.
            bundle.setClassLoader(ViewSydeTixFragmentArgs::class.java.classLoader)
            // A missing idSydeTix falls back to -1 rather than failing.
            val sydeTixId: Int = if (bundle.containsKey("idSydeTix"))
                bundle.getInt("idSydeTix")
            else -1
            if (!bundle.containsKey("nameLL")) {
                throw IllegalArgumentException("Required argument \"nameLL\" is missing and does not have an android:defaultValue")
            }
            val name: String? = bundle.getString("nameLL")
            // A present key holding null also throws, so name is never null in the result.
            val noName = name?: throw IllegalArgumentException("Argument \"nameLL\" is marked as non-null but was passed a null value.")
            return ViewSydeTixFragmentArgs( noName, sydeTixId)
        }
    }
}
