package app.fragment.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.edit.EmergencyContactEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.edit.ReferenceContactEditFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.background.list.ScreeningCriminalAsurintListFragment
import org.koin.android.ext.android.getKoin
import phoneformat.PhoneNumberFormatter
import kotlin.jvm.functions.Function0

/**
 * Fails fast with the fragment named in the message, so a missing Bundle surfaces here rather than
 * as a null later.
 */
private fun Fragment.argumentsOrThrow(): Bundle =
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")

/**
 * Type picks both the expected class of source and what is returned; a source of the wrong class
 * throws ClassCastException. Types no caller builds are kept in FragmentArgumentsSupplierScreens,
 * outside the build; for them this returns null.
 */
class FragmentArgumentsSupplier(private val source: Any, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        9 -> (source as EmergencyContactEditFragment).getKoin().get<PhoneNumberFormatter>(PhoneNumberFormatter::class, null, null)
        14 -> (source as ScreeningCriminalAsurintListFragment).argumentsOrThrow()
        24 -> (source as ReferenceContactEditFragment).getKoin().get<PhoneNumberFormatter>(PhoneNumberFormatter::class, null, null)
        else -> null
    }
}
