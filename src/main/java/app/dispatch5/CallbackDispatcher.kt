package app.dispatch5

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.enums.ApplicationErrors
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.ScreeningProvideInfoFragment
import com.tenantcloud.tenant.R
import app.dispatch2.MaintenanceMediaBinder

// Each kind selects one of the callbacks this object stands for.
class CallbackDispatcher public constructor(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * The casts are unchecked. target, argument and value must have the types the chosen branch
     * casts them to, or the call fails with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // kind never changes after construction, so an instance always runs the same branch.
        when (this.kind) {
            // Kinds 1, 2, 7 to 13 and 19 were library code merged into this class (compose's font family
            // resolver and typeface cache, text field value changes, text highlight drawing, text measure and
            // placement, snapshot effects, link annotations, edit-command merging); no app code builds them,
            // and they are kept in CallbackDispatcherLibraryCopies, outside the build.
            // Kind 6 (saving a value through preferences.PreferenceRepository and a datastore.PreferenceEditor)
            // needs classes the tree does not have, and no caller builds it; it is kept in
            // CallbackDispatcherPending, outside the build, until they are written.
            // Kinds 0, 3 to 5, 14, 15, 17 and 20 and the else branch (error dialogs of the chat search,
            // delete account and maintenance list screens, avatar rows, the add-media and uploading rows) are
            // built by no caller; they are kept, unchanged, in CallbackDispatcherUnbuilt, so that this class
            // does not tie the screens it is built for to those screens.
            16 -> {
                val first = target as (Any?) -> Unit
                val second = argument as (Any?) -> Unit
                val holder = value as AdapterDelegateViewBindingViewHolder<*, *>
                // The two callbacks are passed on in this order. Kinds 16 and 18 differ only in
                // the dispatcher kind, 27 versus 28.
                holder.bind(MaintenanceMediaBinder(holder, first, second, 27))
                return Unit
            }
            18 -> {
                val first = target as (Any?) -> Unit
                val second = argument as (Any?) -> Unit
                val holder = value as AdapterDelegateViewBindingViewHolder<*, *>
                holder.bind(MaintenanceMediaBinder(holder, first, second, 28))
                return Unit
            }
            21 -> {
                val fragment = target as ScreeningProvideInfoFragment
                val result = argument as Res<*>
                val response = value as ErrorResponse
                val errors = response.errors
                if (errors != null) {
                    for (entry in errors.entries) {
                        // An address key shows the address message. Each other key shows the error
                        // carried by result, and only then is result cast to Res.ERROR, so another
                        // Res passes when every key is the address key.
                        if (entry.key == ApplicationErrors.APPLICANT_STREET_ADDRESS.value) {
                            val message = fragment.getString(R.string.error_address)
                            fragment.showDialog(message = message)
                            continue
                        }
                        fragment.showDialog((result as Res.ERROR<*>).error)
                    }
                } else {
                    // With no field errors, the dialog shows response itself rather than result.
                    fragment.showDialog(response)
                }
                return Unit
            }
            // Kind 22 (the home refresh confirmation: refresh signal, fragment result, dialog dismiss) needs
            // dialogs.DialogHandle, dialogs.DialogCommands and home.HomeViewModel.refreshSignal, which the tree
            // does not have, and no caller builds it; it is kept in CallbackDispatcherPending too.
            // The else branch (the maintenance list error dialog) is kept in CallbackDispatcherUnbuilt too.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    // The constructor that built kind 11 (library code) is kept in CallbackDispatcherLibraryCopies.
}
