// FragmentArgumentsSupplier's types that no caller builds (the screens read their navigation
// arguments themselves; some types are library code: Kotlin builtins, Koin scopes, paging), moved
// here unchanged. Kept outside the build.
package app.fragment.callbacks

import android.os.Bundle
import app.snapshot.CompositeKey
import app.snapshot.KeyedValue
import app.snapshot.SnapshotStateList
import app.collection.MultiValueMap
import androidx.fragment.app.Fragment
import collection.MutableObjectList
import collection.SlotMap
import com.mobile.whitelabel.presentation.auth.reset.password.ResetPasswordNewPassFragment
import com.mobile.whitelabel.presentation.auth.signup.email.SignUpEmailFragment
import com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.edit.EmergencyContactEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.edit.ReferenceContactEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.dependent.AddDependentFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.ScreeningMainInfoFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.background.list.ScreeningCriminalAsurintListFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.details.AsurintDetailsFragment
import com.mobile.whitelabel.presentation.main.applications.screening.issue.ScreeningIssueFragment
import com.mobile.whitelabel.presentation.main.applications.screening.issue.ScreeningIssueVerifyFragment
import com.mobile.whitelabel.presentation.main.applications.screening.request.ScreeningRequestFragment
import com.mobile.whitelabel.presentation.main.details.report.ReportListingFragment
import com.mobile.whitelabel.presentation.main.features.gallery.GalleryFragment
import com.mobile.whitelabel.presentation.main.features.gallery.item.MediaItemFragment
import com.mobile.whitelabel.presentation.main.messages.channels.search.SearchChatsFragment
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateFirstMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateSecondMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.confirm.DeleteAccountConfirmPhraseFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.AuthorizationFragment
import com.mobile.whitelabel.presentation.main.more.utilities.list.ListZenvoLinFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.first.SetupZenvoLinFirstFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.activities.ElmeLiaFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.attachments.AttachmentsTransactionFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.summary.SummaryFragment
import di.ComponentScopes
import formatting.PhoneNumberFormatter
import states.CheckoutState
import kotlin.jvm.functions.Function0
import resolution.ListProvider
import builtins.JvmBuiltins
import builtins.JvmBuiltInsImpl
import checkout.CheckoutViewModel
import scopes.ScopeProvider
import quadalor.NameResolver

/**
 * Returns one value taken from source, chosen by type. Depending on the branch, that is a
 * fragment's arguments through argumentsOrThrow, a content-aware map hash, a provider's list, a
 * scoped lookup, a grouping of snapshot entries, or a factory result. Every branch casts source
 * with as, so a type paired with the wrong source throws ClassCastException. Types 9, 14 and 24,
 * and numbers outside 0 to 28, have no branch and go to else, which treats source as a
 * ScreeningRequestFragment.
 */
class FragmentArgumentsSupplierScreens(private val source: Any, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        // The branches that call argumentsOrThrow differ only in which fragment class source is
        // cast to.
        0 -> (source as AuthorizationFragment).argumentsOrThrow()
        1 -> (source as ElmeLiaFragment).argumentsOrThrow()
        // map hash code with array values hashed by their contents
        2 -> (source as Map<String, Any>).toList().map {
            // Each entry adds valueHash xor (keyHash * 127), because multiplication binds tighter
            // than the infix xor. The fold sums with Int overflow wrapping, and since addition is
            // commutative, entry order does not change the result. Example: key hash 1 and value
            // hash 0 add 127; an empty map gives 0.
            when (val value = it.second) {
                is BooleanArray -> value.contentHashCode()
                is CharArray -> value.contentHashCode()
                is ByteArray -> value.contentHashCode()
                is ShortArray -> value.contentHashCode()
                is IntArray -> value.contentHashCode()
                is FloatArray -> value.contentHashCode()
                is LongArray -> value.contentHashCode()
                is DoubleArray -> value.contentHashCode()
                is Array<*> -> value.contentHashCode()
                else -> value.hashCode()
            }.let { valueHash -> valueHash xor it.first.hashCode() * 127 }
        }.fold(0, Int::plus)
        // A null provider yields null instead of throwing. A provider result that is not a List
        // throws at the cast.
        3 -> (source as ListProvider).provider?.invoke() as List<*>?
        4 -> ComponentScopes.scopeOf(source as AddDependentFragment).get(PhoneNumberFormatter::class, null, null)
        5 -> (source as ScreeningMainInfoFragment).argumentsOrThrow()
        6 -> (source as AsurintDetailsFragment).argumentsOrThrow()
        7 -> (source as ReportListingFragment).argumentsOrThrow()
        8 -> (source as AttachmentsTransactionFragment).argumentsOrThrow()
        10 -> {
            // Groups the entries by key into a MultiValueMap. A key seen once maps to its entry
            // itself; a key seen more often maps to a MutableObjectList of its entries in input
            // order.
            val entries = (source as SnapshotStateList).entries
            // Sized to the entry count, which is the largest number of distinct keys the loop can
            // insert.
            val groups = SlotMap(entries.size)
            for (index in 0 until entries.size) {
                val entry = entries[index] as KeyedValue
                var grouped: Any = entry
                // entries with a value are keyed by id and value, the others by id alone
                val key: Any = if (entry.value != null) CompositeKey(entry.id, entry.value) else entry.id
                // A present key gives its slot as a value of zero or more. An absent key gives a
                // negative value whose bit inverse is the insert position; for example, -3 means
                // insert at 2.
                val slot = groups.findInsertIndex(key)
                val isNew = slot < 0
                val existing = if (isNew) null else groups.values[slot]
                if (existing != null) {
                    // On a key's second entry, the stored entry and the new one go into a new
                    // two-slot list. From the third entry on, the new one is appended to that
                    // list. Example: entries A, B and C with the same id and no value end as [A,
                    // B, C].
                    grouped = if (existing is MutableObjectList<*>) {
                        (existing as MutableObjectList<Any?>).also { it.add(grouped) }
                    } else {
                        MutableObjectList<Any?>(2).also {
                            it.add(existing)
                            it.add(grouped)
                        }
                    }
                }
                // New keys are written directly into keys and values at the inverted position.
                // Known keys only replace the value with the grown group.
                if (isNew) {
                    val insertAt = slot.inv()
                    groups.keys[insertAt] = key
                    groups.values[insertAt] = grouped
                } else {
                    groups.values[slot] = grouped
                }
            }
            MultiValueMap(groups)
        }
        11 -> (source as ListZenvoLinFragment).argumentsOrThrow()
        12 -> (source as SummaryFragment).argumentsOrThrow()
        13 -> (source as ResetPasswordNewPassFragment).argumentsOrThrow()
        15 -> (source as GalleryFragment).argumentsOrThrow()
        16 -> (source as CreateFirstMaintenanceRequestFragment).argumentsOrThrow()
        17 -> (source as CreateSecondMaintenanceRequestFragment).argumentsOrThrow()
        // The factory is used once. It is cleared right after the call, so a second call on the
        // same JvmBuiltins finds null and throws AssertionError. A null result from the factory is
        // passed through as null.
        18 -> (source as JvmBuiltins).let { jvmBuiltins ->
            val builtInsFactory = jvmBuiltins.builtInsFactory
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            (builtInsFactory.invoke() as JvmBuiltInsImpl?).also {
                jvmBuiltins.builtInsFactory = null
            }
        }
        // The state factory is called with NameResolver.DEFAULT, and its result must be a
        // CheckoutState or the cast throws.
        19 -> (source as CheckoutViewModel).stateFactory.invoke(NameResolver.DEFAULT) as CheckoutState
        20 -> (source as MediaItemFragment).argumentsOrThrow()
        21 -> (source as SetupZenvoLinFirstFragment).argumentsOrThrow()
        // Resolves the owner's scope from the registry, then returns whatever that scope's get()
        // yields.
        22 -> (source as ScopeProvider).let { it.registry.getScope(it.owner).get() }
        23 -> (source as SignUpEmailFragment).argumentsOrThrow()
        25 -> (source as ScreeningIssueFragment).argumentsOrThrow()
        26 -> (source as ScreeningIssueVerifyFragment).argumentsOrThrow()
        27 -> (source as SearchChatsFragment).argumentsOrThrow()
        28 -> (source as DeleteAccountConfirmPhraseFragment).argumentsOrThrow()
        else -> (source as ScreeningRequestFragment).argumentsOrThrow()
    }
}
