package app.home.sections

import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProviderPlan

/**
 * Picks one behaviour by kind, fixed when the object is built. Each branch casts its argument, so
 * a wrong argument type throws ClassCastException. The kinds no app code builds (library
 * internals: DataStore's file storage, Stripe, camera) stand in ArgumentLibraryFunction.kt.
 */
class ArgumentDispatchFunction(
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> (o as UtilityItem).isInternet()
        // A null provider list becomes an empty list, so callers can always iterate it.
        1 -> ((o as UtilityItem).let { it.providers?.get(it.document) } ?: emptyList<Any?>())
        2 -> (o as UtilityItemProviderPlan).price
        3 -> {
            o as AttachmentData
            true
        }
        5 -> (o as Sequence<*>).iterator()
        6 -> (o as Iterable<*>).iterator()
        7 -> (o == null)
        // Kinds 8 to 14 only check the argument's type and return Unit.
        8 -> {
            o as Boolean
            Unit
        }
        9 -> {
            o as Boolean
            Unit
        }
        10 -> {
            o as Boolean
            Unit
        }
        11 -> {
            o as Boolean
            Unit
        }
        12 -> {
            o as String
            Unit
        }
        13 -> {
            o as Float
            Unit
        }
        14 -> {
            o as Float
            Unit
        }
        15 -> ((o as Char) == '-')
        16 -> ((o as Char) == '-')
        17 -> {
            val c = o as Char
            (c == 'T' || c == 't')
        }
        18 -> ((o as Char) == ':')
        19 -> ((o as Char) == ':')
        20 -> {
            val c = o as Char
            ('0' <= c && c < ':')
        }
        else -> throw IllegalArgumentException("Unknown kind " + kind)
    }

}
