package app.pdf

import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import com.mobile.whitelabel.presentation.main.rent.invoices.InvoicesFragment
import app.form.ResidenceFormAdapter
import app.forms.ResidenceForm
import functions.TriFunction
import navigation.NavigationHelper
import rent.ActionToTransactions

/**
 * Three-argument callback whose behaviour is selected by [kind]; [target] is the object the selected branch acts on.
 */
class SwitchFunction3(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : TriFunction<Any?, Any?, Any?, Any?> {

    /**
     * The kind comes first in this constructor. extra is not stored, so only kind and target have
     * any effect.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    /**
     * Every branch casts its arguments without checks, so passing the wrong types for a kind
     * throws ClassCastException. Branches that return Unit matter only for their side effects.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Kind 0 (the lease documents' web bridge posting a sign-up step to the UI thread) needs the
            // bridge class app.bridge2.ValueHolder and signup.SignUpEmailViewModelAction, which the tree
            // does not have yet, and no caller builds it yet; it is kept in SwitchFunction3Pending, outside
            // the build, until they are written.
            1 -> {
                val adapter = target as ResidenceFormAdapter
                p1 as ResidenceForm
                p2 as Boolean
                p3 as Boolean
                // The validators of the old choices leave the group, the flags change, and the
                // validators of the new choices join it; the address validator goes back in too.
                val validationGroup = adapter.validationGroup
                val addressValidator = p1.addressValidator
                for (validator in p1.getValidators()) {
                    validationGroup.remove(validator)
                }
                validationGroup.remove(addressValidator)
                // Both flags are set before the validators are registered again.
                p1.isCurrent = p3
                p1.isOwned = p2
                validationGroup.addAll(p1.getValidators())
                validationGroup.add(addressValidator)
                return Unit
            }
            // Kinds 2, 5, 6, 8, 9, 10, 13, 14 and 15 were library code merged into this class (stripe's
            // payment-method layout, compose text-field selection, remember groups, a size modifier,
            // text min-size layout, coroutine lock and semaphore release); no app code builds them, and
            // they are kept in SwitchFunction3LibraryCopies, outside the build.
            // Kinds 3, 4, 11 and 12 and the else branch (file pickers of the documents, income
            // verification and attachments screens, an error callback, chat link spans) are built by no
            // caller; they are kept, unchanged, in SwitchFunction3Unbuilt, so that this class does not tie the
            // screens it is built for to those screens.
            7 -> {
                val fragment = target as InvoicesFragment
                p1 as CheckoutResponse
                p2 as Boolean
                p3 as Boolean
                // The transactions are passed as an array with the BATCH type, together with both
                // flags.
                val navController = NavigationHelper.navController(fragment)
                navController.navigate(
                    ActionToTransactions(
                        p1.transactions.toTypedArray(),
                        TransactionFragmentsTypes.BATCH,
                        p2,
                        p3
                    )
                )
                return Unit
            }
            // The else branch (chat link spans) is kept in SwitchFunction3Unbuilt too.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
