/*
 * Maps ArgumentsSupplier's selector to a value derived from its target. Selector 0 sizes an empty
 * state array by the number of flows. Most selectors cast the target to one specific fragment or
 * activity and pass it to argumentsOf or extrasOf. Selectors 5, 9 and 26 resolve a dependency from
 * the target's Koin scope. Both selector and target come from the ArgumentsSupplier receiver, so
 * each selector needs a target of the type its branch casts to. Any other target throws
 * ClassCastException before any lookup runs.
 */
package app.home.sections

// ArgumentsSupplier's selectors that no caller builds (the screens read their navigation
// arguments themselves), moved here unchanged from ArgumentsSupplier.kt. Kept outside the build.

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
        // The array length equals the number of flows, and every slot starts null.
        0 -> arrayOfNulls<HomeSectionsReadyState>((target as Array<ValueFlow<*>>).size)
        // Each argumentsOf branch casts the target to exactly one fragment class. Selector 1, for
        // example, accepts only a SetupZenvoLinSecondFragment, so passing a fragment meant for
        // selector 2 throws ClassCastException.
        1 -> argumentsOf(target as SetupZenvoLinSecondFragment)
        2 -> argumentsOf(target as ScreeningQuestionsFragment)
        3 -> argumentsOf(target as ViewMaintenanceRequestFragment)
        4 -> argumentsOf(target as ConfirmEmailFragment)
        // The formatter is resolved from the target's own Koin scope with no qualifier and no
        // parameters.
        5 -> (target as UtilityProviderFormBottomSheet).getKoinScope().get(PhoneNumberFormatter::class, null, null)
        // Selector numbers are not contiguous. Numbers skipped here, such as 6 and 12, have no
        // branch and fall through to the else branch.
        7 -> argumentsOf(target as VerificationFragment)
        8 -> argumentsOf(target as ZenvoLinViewFragment)
        // This works like selector 5, but FeeCalculator is resolved from the checkout activity's
        // own Koin scope, again with no qualifier and no parameters.
        9 -> (target as CheckoutActivity).getKoinScope().get(FeeCalculator::class, null, null)
        10 -> argumentsOf(target as NotifyBaseFragment)
        // Selectors 11 and 14 are the only ones that take an activity and go through extrasOf
        // instead of argumentsOf.
        11 -> extrasOf(target as ApplicationActivity)
        13 -> argumentsOf(target as ApplyNowFragment)
        14 -> extrasOf(target as ConnectionRequestActivity)
        15 -> argumentsOf(target as ApplicationDetailsFragment)
        16 -> argumentsOf(target as AcceptConnectionRequestFragment)
        21 -> argumentsOf(target as OfflineFeeFragment)
        22 -> argumentsOf(target as ViewSydeTixFragment)
        23 -> argumentsOf(target as ResponsibilitiesFragment)
        // This resolves the same PhoneNumberFormatter type as selector 5, but from the
        // additional-occupants fragment's own Koin scope rather than the bottom sheet's.
        26 -> (target as AdditionalOccupantsInitFragment).getKoinScope().get(PhoneNumberFormatter::class, null, null)
        27 -> argumentsOf(target as RecurringFragment)
        // Selector 28 is the highest number handled. Any number without a branch, such as 12 or
        // 29, reaches the else branch and throws IllegalArgumentException naming the selector.
        28 -> argumentsOf(target as BatchListFragment)

        else -> throw IllegalArgumentException("Unknown selector " + selector)
    }
