/*
 * Adapts one single-argument function into a LiveData Observer, and lets two adapters over the
 * same function compare equal. Each public constructor fixes kind from the static type of its
 * argument. onChanged and getFunctionDelegate switch on that kind to cast the stored function
 * back, then call it or return it. Because the primary constructor is private, kind only takes the
 * values those constructors pass, so the else branches are reached by kind 29 alone. Equality and
 * hashing go through the function delegate, so kind plays no part in them.
 */
package app.changeemail

import androidx.lifecycle.Observer
import app.home.sections.CallbackDispatchFunction
import app.utility.SetupFragmentCallback
import app.success.SuccessCallback
import app.documents.fillout.DocumentsToFillOutHandler
import app.notifications.NotifyFragmentCallback
import com.stripe.android.paymentsheet.verticalmode.w_2
import app.dispatch.SwitchLambda
import rent.RentFragmentHandler
import app.notify.main.NotifyMainHandler
import app.vehicle.VehicleTypeSelectListener
import checkout2.OfflineFeeResultHandler
import app.invite.InviteResultHandler
import app.changepassword.ChangePasswordObserver
import createpassword.RefreshCallback
import app.sydetix.search.CallbackDispatcher
import app.autopay.AutoPayClickListener
import app.rent.selection.CallbackDispatcher as RentSelectionCallbackDispatcher
import app.transaction.TransactionsCallback
import app.tellario.TellaRioObserver
import app.bradenix.BradeNixResultHandler
import app.occupants2.AddOccupantsResultHandler
import n70.ReportingStopResultHandler
import app.filter.callbacks.MoreFilterCallback
import screening.ScreeningResultHandler
import app.maintenance.status.MaintenanceResultHandler
import dependent.AddDependentResultHandler
import app.report.ReportResultCallback
import app.messages.channels.ChannelsFragmentAction
import app.zenvolin.ZenvoLinResultHandler
import kotlin.jvm.internal.FunctionAdapter

/**
 * The kinds of app.changeemail.FunctionObserver that no caller builds, moved here unchanged (it
 * stays out of the build until their types compile).
 *
 * Observer that forwards every change to one wrapped function; [kind] tells
 * which function type is held in [function].
 */
class FunctionObserverPending private constructor(
    val kind: Int,
    val function: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {

    /**
     * Kind numbers do not follow declaration order, and 12 and 13 are unused. A new kind must be
     * added to both onChanged and getFunctionDelegate, or it falls to the ZenvoLinResultHandler
     * cast and throws.
     */
    constructor(function: CallbackDispatchFunction) : this(0, function)

    constructor(function: SetupFragmentCallback) : this(1, function)

    constructor(function: SuccessCallback) : this(2, function)

    constructor(function: DocumentsToFillOutHandler) : this(3, function)

    constructor(function: NotifyFragmentCallback) : this(4, function)

    constructor(function: w_2) : this(5, function)

    constructor(function: SwitchLambda) : this(6, function)

    constructor(function: RentFragmentHandler) : this(7, function)

    constructor(function: NotifyMainHandler) : this(8, function)

    constructor(function: VehicleTypeSelectListener) : this(9, function)

    /**
     * Kind 14 and the Byte overload below share the CallbackDispatcher type, and both are called
     * and returned the same way.
     */
    constructor(function: CallbackDispatcher) : this(14, function)

    // The extra byte only selects this second CallbackDispatcher variant.
    constructor(function: CallbackDispatcher, x: Byte) : this(
        18,
        function
    )

    constructor(function: OfflineFeeResultHandler) : this(10, function)

    constructor(function: InviteResultHandler) : this(11, function)


    constructor(function: AutoPayClickListener) : this(15, function)


    constructor(function: TransactionsCallback) : this(16, function)

    constructor(function: TellaRioObserver) : this(17, function)

    constructor(function: BradeNixResultHandler) : this(19, function)

    constructor(function: AddOccupantsResultHandler) : this(20, function)

    constructor(function: RentSelectionCallbackDispatcher) : this(23, function)

    constructor(function: ReportingStopResultHandler) : this(21, function)

    constructor(function: MoreFilterCallback) : this(22, function)

    constructor(function: ScreeningResultHandler) : this(24, function)

    constructor(function: MaintenanceResultHandler) : this(25, function)

    constructor(function: AddDependentResultHandler) : this(26, function)

    constructor(function: ReportResultCallback) : this(27, function)

    constructor(function: ChannelsFragmentAction) : this(28, function)

    constructor(function: ZenvoLinResultHandler) : this(29, function)



    /**
     * Receives each new LiveData value, null included, and passes it on unchecked, so the wrapped
     * function must accept whatever the LiveData emits.
     */
    override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> (this.function as CallbackDispatchFunction).invoke(value)
            1 -> (this.function as SetupFragmentCallback).invoke(value)
            2 -> (this.function as SuccessCallback).invoke(value)
            // Kinds 3, 4, 19 and 26 are first viewed as (Any?) -> Unit so that value can be passed
            // as Any?; the other kinds invoke through their own type.
            3 -> (this.function as DocumentsToFillOutHandler as (Any?) -> Unit).invoke(value)
            4 -> (this.function as NotifyFragmentCallback as (Any?) -> Unit).invoke(value)
            5 -> (this.function as w_2).invoke(value)
            6 -> (this.function as SwitchLambda).invoke(value)
            7 -> (this.function as RentFragmentHandler).invoke(value)
            8 -> (this.function as NotifyMainHandler).invoke(value)
            9 -> (this.function as VehicleTypeSelectListener).invoke(value)
            10 -> (this.function as OfflineFeeResultHandler).invoke(value)
            11 -> (this.function as InviteResultHandler).invoke(value)
            14 -> (this.function as CallbackDispatcher).invoke(value)
            15 -> (this.function as AutoPayClickListener).invoke(value)
            16 -> (this.function as TransactionsCallback).invoke(value)
            17 -> (this.function as TellaRioObserver).invoke(value)
            // Same dispatcher call as kind 14; the two kinds differ only in which constructor
            // created them.
            18 -> (this.function as CallbackDispatcher).invoke(value)
            19 -> (this.function as BradeNixResultHandler as (Any?) -> Unit).invoke(value)
            20 -> (this.function as AddOccupantsResultHandler).invoke(value)
            21 -> (this.function as ReportingStopResultHandler).invoke(value)
            22 -> (this.function as MoreFilterCallback).invoke(value)
            23 -> (this.function as RentSelectionCallbackDispatcher).invoke(value)
            24 -> (this.function as ScreeningResultHandler).invoke(value)
            25 -> (this.function as MaintenanceResultHandler).invoke(value)
            26 -> (this.function as AddDependentResultHandler as (Any?) -> Unit).invoke(value)
            27 -> (this.function as ReportResultCallback).invoke(value)
            28 -> (this.function as ChannelsFragmentAction).invoke(value)
            else -> (this.function as ZenvoLinResultHandler).invoke(value)
        }
    }

    /**
     * Two observers are equal when both are Observer and FunctionAdapter and hold equal function
     * delegates. So wrappers of the same function compare equal even with different kinds or
     * classes. LiveData looks observers up by equality, so a fresh wrapper of an already observed
     * function counts as the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Hashes the delegate alone, so equal observers also get equal hash codes, as the equals
     * contract requires.
     */
    override fun hashCode(): Int = this.functionDelegate.hashCode()


    /**
     * Every branch returns the same stored function object; the cast only checks that it still has
     * the type its kind promises, throwing ClassCastException otherwise.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> this.function as CallbackDispatchFunction
            1 -> this.function as SetupFragmentCallback
            2 -> this.function as SuccessCallback
            3 -> this.function as DocumentsToFillOutHandler
            4 -> this.function as NotifyFragmentCallback
            5 -> this.function as w_2
            6 -> this.function as SwitchLambda
            7 -> this.function as RentFragmentHandler
            8 -> this.function as NotifyMainHandler
            9 -> this.function as VehicleTypeSelectListener
            10 -> this.function as OfflineFeeResultHandler
            11 -> this.function as InviteResultHandler
            14 -> this.function as CallbackDispatcher
            15 -> this.function as AutoPayClickListener
            16 -> this.function as TransactionsCallback
            17 -> this.function as TellaRioObserver
            18 -> this.function as CallbackDispatcher
            19 -> this.function as BradeNixResultHandler
            20 -> this.function as AddOccupantsResultHandler
            21 -> this.function as ReportingStopResultHandler
            22 -> this.function as MoreFilterCallback
            23 -> this.function as RentSelectionCallbackDispatcher
            24 -> this.function as ScreeningResultHandler
            25 -> this.function as MaintenanceResultHandler
            26 -> this.function as AddDependentResultHandler
            27 -> this.function as ReportResultCallback
            28 -> this.function as ChannelsFragmentAction
            else -> this.function as ZenvoLinResultHandler
        }
}
