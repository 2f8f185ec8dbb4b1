package app.sydetix.search

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateHolder
import com.mobile.whitelabel.base.extension.getOrigin
import com.mobile.whitelabel.models.user.UpdatePasswordRequest
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.AdditionalOccupantsListFragment
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.RecurringFragment
import com.mobile.whitelabel.presentation.main.more.pb.search.SearchSydeTixFragment
import com.mobile.whitelabel.presentation.main.more.settings.password.change.ChangePasswordFragment
import com.mobile.whitelabel.presentation.main.more.settings.password.create.CreatePasswordFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionsFragment
import com.tenantcloud.tenant.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding

/**
 * One Function1 whose behaviour is picked by id. The types of first and second depend on id, and a
 * mismatched pair fails with ClassCastException only when invoked, not when constructed.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Returns Unit for every id except 15, which returns the inflated root view. Any id outside
     * 0..28 falls to the final branch. The library ids 5-9 and 11-13 that were merged here are in
     * CallbackDispatcherLibraryCopies.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val fragment = first as SearchSydeTixFragment
                val response = second as ErrorResponse
                fragment.showDialog(response)
            }

            3 -> {
                val error = first as Res.ERROR<*>
                val fragment = second as ChangePasswordFragment
                // With a null errors map, one dialog is shown. With an empty map, nothing is
                // shown.
                val errors = error.error.errors
                if (errors != null) {
                    for (entry in errors.entries) {
                        val key = entry.key
                        // The two password keys show inline field errors. Every other key shows
                        // the dialog, once for each such key.
                        if (key == UpdatePasswordRequest::passwordCurrent.getOrigin()) {
                            fragment.showValidationError(
                                entry.value, "Current password is not correct",
                                "Your current password was entered incorrectly.", error.error
                            )
                            continue
                        }
                        if (key == "password") {
                            fragment.showValidationError(
                                entry.value, "Must be different from password current.",
                                "Your new password must differ from your current password", error.error
                            )
                            continue
                        }
                        fragment.showDialog(error.error)
                    }
                } else {
                    fragment.showDialog(error.error)
                }
            }

            14 -> {
                val fragment = first as RecurringFragment
                val res = second as Res<*>
                // Only an ERROR result is expected here; any other Res throws on the cast.
                fragment.showDialog((res as Res.ERROR<*>).error)
            }

            15 -> {
                val fragment = first as Fragment?
                val inflate = second as Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>
                val context = p1 as Context
                // Without a fragment, the inflater comes from the given context.
                val layoutInflater = fragment?.layoutInflater ?: LayoutInflater.from(context)
                // The FrameLayout supplies layout params while inflating. Passing false leaves the
                // root unattached, so the caller can add it.
                val binding = inflate.invoke(layoutInflater, FrameLayout(context), false)
                val root = binding.root
                // The binding is kept on the root view under this id, so it can be recovered from
                // the view alone.
                root.setTag(R.id.binding_reference, binding)
                return root
            }

            16 -> {
                val fragment = first as CreatePasswordFragment
                val res = second as Res<*>
                // Only an ERROR result is expected; any other Res throws on the cast.
                fragment.showDialog((res as Res.ERROR<*>).error)
            }

            17 -> {
                val fragment = first as ApplicationsFragment
                val response = second as ErrorResponse
                fragment.showDialog(response)
            }

            20 -> {
                val key = first as String
                val liveData: MutableLiveData<Any?> = second as MediatorLiveData<Any?>
                // A missing key or a null list leaves the live data unchanged. A non-list value
                // throws on the cast.
                val values = (p1 as Map<*, *>)[key] as List<*>?
                if (values != null) {
                    liveData.value = values
                }
            }

            23 -> {
                val fragment = first as AdditionalOccupantsListFragment
                val res = second as Res<*>
                // Only an ERROR result is expected; any other Res throws on the cast.
                fragment.showDialog((res as Res.ERROR<*>).error)
            }

            24 -> {
                val fragment = first as TransactionsFragment
                val response = second as ErrorResponse
                fragment.showDialog(response)
            }

            // Kinds 1, 4, 10, 18, 19, 21, 22, 25-28 and the former last branch (payment rows) need
            // classes the tree does not have yet (BindCallback, ItemBindAction, SuspendTask,
            // OccupantActions, InfoRow, PhoneFormat, LeaseLabelFunction, PastHistoryToggleListener,
            // ItemAction, ClickAction, PaymentActions, ItemClickListener, PaymentMenuHandler, an
            // AttachmentHeaderBinder for these bindings), and no caller builds them; they are kept in
            // CallbackDispatcherPending, outside the build, until those are written.
            else -> throw IllegalArgumentException("Unknown kind " + id)
        }
        return Unit
    }
}
