/*
 * Carries the screening screen's navigation arguments and converts them to and from an Android
 * Bundle. toBundle writes each field under a fixed key, and fromBundle reads those same keys back.
 * When a key is absent, fromBundle falls back to the constructor defaults for the strings, the
 * flag and the status type. withCombinedFlow derives a copy with only the combined-flow flag
 * changed. The status type is stored as Parcelable or Serializable, whichever ScreeningIssueTypes
 * implements.
 */
package screening

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.utils.common.ScreeningIssueTypes
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * screeningId has no default, so callers must always supply it; fromBundle substitutes -1 when its
 * key is missing.
 */
data class ScreeningActivityArgs(
    val firstName: String = "",
    val middleName: String = "",
    val dob: String = "",
    val lastName: String = "",
    val phone: String = "",
    val screeningId: Int,
    val isCombinedFlow: Boolean = false,
    val statusType: ScreeningIssueTypes = ScreeningIssueTypes.SCREENING_DEFAULT
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("firstName", this.firstName)
        result.putString("middleName", this.middleName)
        result.putString("dob", this.dob)
        result.putString("lastName", this.lastName)
        result.putString("phone", this.phone)
        result.putInt("screeningId", this.screeningId)
        result.putBoolean("isCombinedFlow", this.isCombinedFlow)
        // The status type uses the key status_type, unlike the camel-case keys above, and
        // fromBundle must read that same key. If ScreeningIssueTypes implements neither interface,
        // nothing is stored and fromBundle yields SCREENING_DEFAULT.
        if (Parcelable::class.java.isAssignableFrom(ScreeningIssueTypes::class.java)) {
            result.putParcelable("status_type", this.statusType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScreeningIssueTypes::class.java)) {
            result.putSerializable("status_type", this.statusType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun withCombinedFlow(args: ScreeningActivityArgs): ScreeningActivityArgs {
            // copy keeps every other field, so args with screeningId 5 become the same args with
            // isCombinedFlow true.
            return args.copy(isCombinedFlow = true)
        }
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScreeningActivityArgs {
            // Setting the class loader before any read lets the bundle unparcel app types such as
            // the status type.
            bundle.setClassLoader(ScreeningActivityArgs::class.java.classLoader)
            // A present key holding null fails with IllegalArgumentException, while an absent key
            // yields an empty string; the middleName, dob, lastName and phone reads below follow
            // the same pattern.
            val firstName: String = if (bundle.containsKey("firstName")) {
                val value: String? = bundle.getString("firstName")
                requireNotNull(value) { "Argument \"firstName\" is marked as non-null but was passed a null value." }
                value
            } else {
                ""
            }

            val middleName: String = if (bundle.containsKey("middleName")) {
                val value: String? = bundle.getString("middleName")
                requireNotNull(value) { "Argument \"middleName\" is marked as non-null but was passed a null value." }
                value
            } else {
                ""
            }

            val dob: String = if (bundle.containsKey("dob")) {
                val value: String? = bundle.getString("dob")
                requireNotNull(value) { "Argument \"dob\" is marked as non-null but was passed a null value." }
                value
            } else {
                ""
            }

            val lastName: String = if (bundle.containsKey("lastName")) {
                val value: String? = bundle.getString("lastName")
                requireNotNull(value) { "Argument \"lastName\" is marked as non-null but was passed a null value." }
                value
            } else {
                ""
            }

            val phone: String = if (bundle.containsKey("phone")) {
                val value: String? = bundle.getString("phone")
                requireNotNull(value) { "Argument \"phone\" is marked as non-null but was passed a null value." }
                value
            } else {
                ""
            }

            // A missing screeningId yields -1 and a missing isCombinedFlow yields false; getInt
            // alone would return 0 for a missing key.
            val screeningId: Int = if (bundle.containsKey("screeningId")) bundle.getInt("screeningId") else -1
            val isCombinedFlow: Boolean = if (bundle.containsKey("isCombinedFlow")) bundle.getBoolean("isCombinedFlow") else false
            val statusType: ScreeningIssueTypes = if (bundle.containsKey("status_type")) {
                // This check matches the one in toBundle, so an unsupported type fails with
                // UnsupportedOperationException before the cast below.
                if (!Parcelable::class.java.isAssignableFrom(ScreeningIssueTypes::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ScreeningIssueTypes::class.java)
                ) {
                    throw UnsupportedOperationException(ScreeningIssueTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The cast accepts null, so a stored null reaches the elvis branch and is rejected
                // like the null strings above.
                val value: ScreeningIssueTypes = bundle.get("status_type") as ScreeningIssueTypes?
                    ?: throw IllegalArgumentException("Argument \"status_type\" is marked as non-null but was passed a null value.")
                value
            } else {
                ScreeningIssueTypes.SCREENING_DEFAULT
            }

            return ScreeningActivityArgs(firstName, middleName, dob, lastName, phone, screeningId, isCombinedFlow, statusType)
        }
    }
}
