/*
 * Holds a secure policy and two flags, fixed at Inherit and true, with equality and hashing over
 * those three values.
 */
package app.charset

import app.hashing.HashUtils
import app.windows.SecurePolicy

internal class SettingsFlags {
    val mode: SecurePolicy = SecurePolicy.Inherit
    val flagA: Boolean = true
    val flagB: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsFlags) return false
        if (mode != other.mode) return false
        if (null != null) return false
        if (null != null) return false
        if (flagB != other.flagB) return false
        if (flagA != other.flagA) return false
        return true
    }

    override fun hashCode(): Int {
        val temp = mode.hashCode()
        // The mode's hash times 31 and flagA are mixed by HashUtils, and then flagB's hash is
        // added, so equal instances hash alike.
        val f = HashUtils.mixBoolean(temp * 31, 29791, flagA)
        val g = flagB.hashCode()
        return f + g
    }
}
