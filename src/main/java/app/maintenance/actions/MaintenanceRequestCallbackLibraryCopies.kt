/*
 * Runs one action, chosen by kind, with three captured values: fragment, data and the
 * isCancelAction flag. Kind 0 and the default branch do the same work on two screens. They start
 * the progress indicator, then ask the view model to cancel the request when the flag is true, and
 * to remove it otherwise. Kinds 1 to 4 pass the same three values, cast per kind, to other calls.
 */
@file:Suppress("UNCHECKED_CAST")

package app.maintenance.actions

import androidx.fragment.app.Fragment
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment
import com.mobile.whitelabel.presentation.main.more.mr.view.ViewMaintenanceRequestFragment
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.UsBankAccountFormArgumentsKtxKt
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt

/**
 * Library code (Stripe payment sheet, Intercom survey and Compose state internals, kinds 1-4) that
 * was merged into MaintenanceRequestCallback, moved here unchanged; the app builds only kinds 0 and
 * the list-screen kind of MaintenanceRequestCallback. A copy of library internals: it stays out of
 * the build.
 */
class MaintenanceRequestCallbackLibraryCopies(

    val fragment: Any?,

    val isCancelAction: Boolean,

    val data: Any?,

    val kind: Int,

) : () -> Any? {

    /**
     * Only widens the typed arguments to Any? for the primary constructor.
     */
    constructor(fragment: Fragment, isCancelAction: Boolean, data: MaintenanceRequest, kind: Int) :
        this(fragment as Any?, isCancelAction, data as Any?, kind)

    /**
     * Takes the flag first and accepts any Function as data, then reorders the arguments for the
     * primary constructor.
     */
    constructor(isCancelAction: Boolean, fragment: Any?, data: Function<*>, kind: Int) :
        this(fragment, isCancelAction, data as Any?, kind)

    override fun invoke(): Any? = when (kind) {

        0 -> {

            val viewFragment = fragment as ViewMaintenanceRequestFragment

            val request = data as MaintenanceRequest

            // Progress starts before the view-model call, so it is shown whichever action follows.
            viewFragment.startProgress()

            if (isCancelAction) {

                viewFragment.requireViewModel().cancel(request)

            } else {

                viewFragment.requireViewModel().remove(request)

            }

            Unit

        }

        // The flag is passed through as the third argument.
        1 -> SavedPaymentMethodMutator.a(fragment as SavedPaymentMethodMutator, data as gh0.d2_2, isCancelAction)

        2 -> {

            val arguments = fragment as USBankAccountFormArguments

            val onAction = data as () -> Unit

            UsBankAccountFormArgumentsKtxKt.c(isCancelAction, arguments, onAction)

        }

        3 -> {

            val answer = fragment as Answer

            val onAnswer = data as (Any?) -> Unit

            MultipleChoiceQuestionKt.b(isCancelAction, answer, onAnswer)

        }

        4 -> {

            val state = fragment as s2.d1_2

            val onChange = data as (Boolean) -> Unit

            state.value = p2.e3_2()

            // The callback gets the negated flag: isCancelAction true sends false.
            onChange(!isCancelAction)

            Unit

        }

        else -> {

            // Every kind outside 0 to 4, such as 5 or -1, lands here and needs a
            // ListMaintenanceRequestsFragment.
            val listFragment = fragment as ListMaintenanceRequestsFragment

            val request = data as MaintenanceRequest

            listFragment.startProgress()

            if (isCancelAction) {

                listFragment.requireViewModel().cancel(request)

            } else {

                listFragment.requireViewModel().remove(request)

            }

            Unit

        }

    }

}
