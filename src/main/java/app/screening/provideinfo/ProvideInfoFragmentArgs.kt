/*
 * Holds the arguments of the provide-information screen and rebuilds them from a Bundle.
 * fromBundle reads screeningId only when ArgumentsChecker reports it and uses -1 otherwise. It
 * requires the five string fields and throws IllegalArgumentException when a key is missing or
 * maps to null. equals, hashCode and toString are written out by hand over all six fields.
 */
package app.screening.provideinfo

import android.os.Bundle
import androidx.navigation.NavArgs
import arguments.ArgumentsChecker

data class ProvideInfoFragmentArgs(
    val firstName: String,
    val screeningId: Int,
    val dob: String,
    val middleName: String,
    val lastName: String,
    val phone: String,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProvideInfoFragmentArgs) {
            return false
        }
        if (this.firstName != other.firstName) {
            return false
        }
        if (this.dob != other.dob) {
            return false
        }
        if (this.middleName != other.middleName) {
            return false
        }
        if (this.lastName != other.lastName) {
            return false
        }
        if (this.phone != other.phone) {
            return false
        }
        return this.screeningId == other.screeningId
    }

    override fun hashCode(): Int {
        // Fields are folded with multiplier 31 in the order firstName, dob, middleName, lastName,
        // phone, screeningId. These are the same fields equals compares, so equal args hash alike.
        // screeningId contributes its own Int value.
        var result = this.firstName.hashCode()
        result = result * 31 + this.dob.hashCode()
        result = result * 31 + this.middleName.hashCode()
        result = result * 31 + this.lastName.hashCode()
        result = result * 31 + this.phone.hashCode()
        result = result * 31 + this.screeningId.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("ScreeningProvideInfoFragmentArgs(firstName=")
        builder.append(this.firstName)
        builder.append(", dob=")
        builder.append(this.dob)
        builder.append(", middleName=")
        builder.append(this.middleName)
        builder.append(", lastName=")
        builder.append(this.lastName)
        builder.append(", phone=")
        builder.append(this.phone)
        builder.append(", screeningId=")
        builder.append(this.screeningId)
        builder.append(")")
        return builder.toString()
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProvideInfoFragmentArgs {
            // Tells whether the bundle holds a screening id
            val screeningId = if (ArgumentsChecker.hasArgument(bundle, "bundle", ProvideInfoFragmentArgs::class.java, "screeningId")) {
                // Bundle.getInt returns 0 when the key holds no Int, so a key with a wrong type
                // yields 0, not -1.
                bundle.getInt("screeningId")
            } else {
                -1
            }
            // Each string is checked twice: containsKey tells a missing key from one stored as
            // null, and each case has its own message. For example, "firstName" mapped to null
            // passes this check and fails the next. Fields are checked in the order firstName,
            // dob, middleName, lastName, phone, and the first failure is thrown.
            if (!bundle.containsKey("firstName")) {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val firstName = bundle.getString("firstName") ?: throw IllegalArgumentException(
                "Argument \"firstName\" is marked as non-null but was passed a null value."
            )
            if (!bundle.containsKey("dob")) {
                throw IllegalArgumentException("Required argument \"dob\" is missing and does not have an android:defaultValue")
            }
            val dob = bundle.getString("dob") ?: throw IllegalArgumentException(
                "Argument \"dob\" is marked as non-null but was passed a null value."
            )
            if (!bundle.containsKey("middleName")) {
                throw IllegalArgumentException("Required argument \"middleName\" is missing and does not have an android:defaultValue")
            }
            val middleName = bundle.getString("middleName") ?: throw IllegalArgumentException(
                "Argument \"middleName\" is marked as non-null but was passed a null value."
            )
            if (!bundle.containsKey("lastName")) {
                throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
            }
            val lastName = bundle.getString("lastName") ?: throw IllegalArgumentException(
                "Argument \"lastName\" is marked as non-null but was passed a null value."
            )
            if (!bundle.containsKey("phone")) {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            val phone = bundle.getString("phone") ?: throw IllegalArgumentException(
                "Argument \"phone\" is marked as non-null but was passed a null value."
            )
            // screeningId is the second constructor argument, although it is read first.
            return ProvideInfoFragmentArgs(
                firstName,
                screeningId, dob, middleName, lastName, phone
            )
        }
    }
}
