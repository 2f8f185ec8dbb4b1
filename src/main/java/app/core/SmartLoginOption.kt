/*
 * Smart-login options carry bit-flag values 0, 1 and 2; allOptions holds every constant.
 */
package app.core

import java.util.EnumSet

enum class SmartLoginOption(val value: Long) {
    None(0L),
    Enabled(1L),
    RequireConfirm(1L shl 1);

    companion object {
        val allOptions: EnumSet<SmartLoginOption> = EnumSet.allOf(
            SmartLoginOption::class.java
        )
    }
}
