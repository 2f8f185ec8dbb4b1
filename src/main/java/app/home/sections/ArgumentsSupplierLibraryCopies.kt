/*
 * Computes a value for each selector of an ArgumentsSupplier from its target: a type argument's
 * type, level labels, a class's functions together with generated overrides, a projection's
 * default type, a wrapped scope's members, or an enum-valued annotation argument as a map.
 * movedBranches switches on selector, casts target to the type that selector expects and returns
 * the result. A selector without a branch throws IllegalArgumentException. Selectors 18 and 20
 * both read member collections through AppUtils.getCollection with null and 3. Selectors 24 and 25
 * both return a single-entry map, or an empty map when the first argument does not fit.
 */
package app.home.sections

// ArgumentsSupplier's selectors that copy library code (Kotlin reflection's member scopes and
// annotation arguments, the compiler's JSR-305 report levels), moved here unchanged from
// ArgumentsSupplier.kt. Library duplicates: kept outside the build.

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import com.mobile.whitelabel.presentation.auth.verification.VerificationFragment
import com.mobile.whitelabel.presentation.main.application.ApplicationActivity
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import com.mobile.whitelabel.presentation.main.application.fee.OfflineFeeFragment
import com.mobile.whitelabel.presentation.main.application.sections.income.edit.IncomeHistoryEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.init.AdditionalOccupantsInitFragment
import com.mobile.whitelabel.presentation.main.applications.screening.verify.questions.ScreeningQuestionsFragment
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.home.auth.connection.ConnectionRequestActivity
import com.mobile.whitelabel.presentation.main.home.auth.connection.accept.AcceptConnectionRequestFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.RecurringFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopaySetupFragment
import com.mobile.whitelabel.presentation.main.more.mr.view.ViewMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.more.pb.view.ViewSydeTixFragment
import com.mobile.whitelabel.presentation.main.more.settings.email.change.confirm.ConfirmEmailFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.base.NotifyBaseFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.second.SetupZenvoLinSecondFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.userprovider.UtilityProviderFormBottomSheet
import com.mobile.whitelabel.presentation.main.more.utilities.view.ZenvoLinViewFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.batch.BatchListFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.responsibility.ResponsibilitiesFragment
import annotations.ArgumentNames
import annotations.EnumArgumentMapper
import annotations.EnumListAnnotation
import annotations.SingleEnumAnnotation
import app.ui.support.AppUtils
import arguments.ArrayArgument
import arguments.EnumArgument
import builtins.BuiltinNames
import constants.EnumValueConstant
import di.getKoinScope
import fees.FeeCalculator
import flow.ValueFlow
import app.ratings.PhoneNumberFormatter
import levels.LevelSettings
import mapping.MappedConstant
import members.FunctionEntity
import members.ReflectionCache
import names.ClassRef
import names.PaymentMethodRef
import overrides.OverrideResolver
import scopes.DelegatingScope
import scopes.FakeOverrideCollector
import scopes.FunctionsScope
import types.LazyProjection
import types.TypeArgument
import util.CollectionHelpers

// The branches of ArgumentsSupplier.invoke (selector -> value), as they stood there.
private fun ArgumentsSupplier.movedBranches(): Any = when (selector) {
        // Selector 6 returns the argument's type. A target of any other class throws
        // ClassCastException.
        6 -> (target as TypeArgument).type
        17 -> {
            val settings = target as LevelSettings
            // The array holds one or two labels. The level's label comes first, then the migration
            // level's label prefixed by under-migration: when a migration level is set. With
            // labels A and B the result is [A, under-migration:B]. With no migration level it is
            // [A].
            buildList<String> {
                add(settings.level.label)
                settings.migrationLevel?.let { add("under-migration:" + it.label) }
            }.toTypedArray()
        }
        18 -> {
            val scope = target as FunctionsScope
            // Declared functions are computed once and used twice: to pick the same-named
            // functions for each override group, and as the head of the result.
            val storedInMethodSubtree = scope.computeDeclaredFunctions()
            // arrayList is filled only through the FakeOverrideCollector passed to each
            // generateOverrides call. It is compacted before being appended to the result.
            val arrayList = ArrayList<Any>(3)
            val containingClass = scope.containingClass
            val supertypes = containingClass.typeConstructor().supertypes
            val collection = ArrayList<Any>()
            // Members of every supertype's member scope are pooled, so a name inherited from two
            // supertypes ends up with both entries in one group.
            for (memberReferences in supertypes) {
                collection.addAll(AppUtils.getCollection(memberReferences.memberScope(), null, 3))
            }
            val filterIsInstance = ArrayList<Any>()
            for (element in collection) {
                if (element is ReflectionCache) {
                    filterIsInstance.add(element)
                }
            }
            // Members that are not ReflectionCache never reach this grouping. LinkedHashMap keeps
            // names in first-seen order, so overrides are generated in supertype and member order
            // rather than in hash order.
            val linkedHashMap = LinkedHashMap<PaymentMethodRef, ArrayList<Any>>()
            for (element in filterIsInstance) {
                val key = (element as ReflectionCache).name
                var list = linkedHashMap[key]
                if (list == null) {
                    list = ArrayList()
                    linkedHashMap[key] = list
                }
                list.add(element)
            }
            // Inherited members are handled per name, split by whether they are functions.
            for ((key, value) in linkedHashMap) {
                val name = key
                // For example, a name foo with two inherited functions f1 and f2 and one inherited
                // property p gives the groups true -> [f1, f2] and false -> [p]. generateOverrides
                // then runs once per group.
                val linkedHashMap2 = LinkedHashMap<Boolean, ArrayList<Any>>()
                for (member in value) {
                    val isFunction = member is FunctionEntity
                    var group = linkedHashMap2[isFunction]
                    if (group == null) {
                        group = ArrayList()
                        linkedHashMap2[isFunction] = group
                    }
                    group.add(member)
                }
                for ((booleanValue, destination) in linkedHashMap2) {
                    // Only a function group is matched against the declared functions of the same
                    // name. A non-function group is resolved against an empty list, so declared
                    // functions are never paired with inherited non-functions.
                    OverrideResolver.shared.generateOverrides(
                        name,
                        destination,
                        (if (booleanValue) {
                            val arrayList2 = ArrayList<Any>()
                            for (function in storedInMethodSubtree) {
                                if ((function as FunctionEntity).name == name) {
                                    arrayList2.add(function)
                                }
                            }
                            arrayList2
                        } else {
                            emptyList<Any>()
                        }),
                        containingClass,
                        FakeOverrideCollector(arrayList, scope)
                    )
                }
            }
            // In the result, the declared functions come first, followed by the compacted
            // generated members.
            storedInMethodSubtree + CollectionHelpers.compact(arrayList)
        }
        // Selector 19 resolves the projection's declaration and returns that declaration's default
        // type.
        19 -> (target as LazyProjection).declaration().defaultType()
        20 -> {
            val wrapped = target as DelegatingScope
            // Selector 20 reads every member of the delegate scope and hands the whole collection
            // to wrapAll on the same DelegatingScope.
            wrapped.wrapAll(AppUtils.getCollection(wrapped.delegate, null, 3))
        }
        24 -> {
            val annotation = target as SingleEnumAnnotation
            val abstractRequiredField = annotation.firstArgument
            // A first argument that is not an EnumArgument makes act null, which skips the lookup
            // and yields an empty map.
            val act = abstractRequiredField as? EnumArgument
            val destination = EnumArgumentMapper.namedValues as Map<*, *>
            // The enum entry's name, passed through PaymentMethodRef.identifier and asString, is
            // the key into EnumArgumentMapper.namedValues. A name with no entry also ends in an
            // empty map.
            val paymentItemProvider = act?.let { item ->
                destination[PaymentMethodRef.identifier(item.value.name).asString()] as MappedConstant?
            }
            // The name of the constant that was found becomes the entry of an EnumValueConstant.
            // Its class reference is built from the parent and the short name of
            // BuiltinNames.annotationEnumName.
            val enumValue = paymentItemProvider?.let { method ->
                BuiltinNames.annotationEnumName.let { pref ->
                    EnumValueConstant(
                        ClassRef(pref.parent(), pref.unsafeName.shortName()),
                        PaymentMethodRef.identifier(method.name)
                    )
                }
            }
            if (enumValue != null) {
                // The map holds at most one entry, keyed by ArgumentNames.singleArgumentName.
                mapOf(ArgumentNames.singleArgumentName to enumValue)
            } else {
                emptyMap<Any, Any>()
            }
        }
        25 -> {
            val annotation = target as EnumListAnnotation
            val abstractRequiredField2 = annotation.firstArgument
            // Selector 25 accepts either an array of arguments or a lone EnumArgument, which is
            // wrapped in a one-element list so both go through mapEnumArguments. Any other first
            // argument gives an empty map, and so does a null mapping result.
            val alarmRow = when {
                abstractRequiredField2 is ArrayArgument -> EnumArgumentMapper.mapEnumArguments(abstractRequiredField2.elements())
                abstractRequiredField2 is EnumArgument -> EnumArgumentMapper.mapEnumArguments(listOf(abstractRequiredField2))
                else -> null
            }
            if (alarmRow != null) {
                mapOf(ArgumentNames.listArgumentName to alarmRow)
            } else {
                emptyMap<Any, Any>()
            }
        }
        else -> throw IllegalArgumentException("Unknown selector " + selector)
    }
