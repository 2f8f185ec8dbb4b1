package app.dispatch5

import app.listing.map.ClickActionListener
import android.content.Context
import avatarlist.AvatarItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.databinding.FragmentDeleteAccountConfirmPhraseBinding
import com.mobile.whitelabel.databinding.FragmentBelsaZaBinding
import com.mobile.whitelabel.databinding.ItemAvatarBinding
import com.mobile.whitelabel.databinding.ItemAvatarMoreBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsAddBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsMediaUploadedingBinding
import com.mobile.whitelabel.enums.ApplicationErrors
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.jsonapi.Avatar
import com.mobile.whitelabel.models.jsonapi.transaction.Client
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.ScreeningProvideInfoFragment
import com.mobile.whitelabel.presentation.main.messages.channels.search.SearchChatsFragment
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.confirm.DeleteAccountConfirmPhraseFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.password.BelsaZaFragment
import com.tenantcloud.tenant.R
import de.hdodenhof.circleimageview.CircleImageView
import app.tasks.AvatarLoader
import app.dispatch2.MaintenanceMediaBinder
import app.gallery.FragmentClickListener
import app.maintenance.request.MaintenanceActionFunction as AddMediaCallback
import app.map2.ActionLambda as MemberClickCallback
import app.lease2.LeaseDetailsAction as ShowMoreCallback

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
            0 -> {
                val fragment = target as SearchChatsFragment
                val response = argument as ErrorResponse
                fragment.showDialog(response)
                return Unit
            }
            // Kinds 1, 2, 7 to 13 and 19 were library code merged into this class (compose's font family
            // resolver and typeface cache, text field value changes, text highlight drawing, text measure and
            // placement, snapshot effects, link annotations, edit-command merging); no app code builds them,
            // and they are kept in CallbackDispatcherLibraryCopies, outside the build.
            3 -> {
                val result = target as Res<*>
                val fragment = argument as DeleteAccountConfirmPhraseFragment
                // target must be a Res.ERROR, and any other Res fails this cast.
                val error = result as Res.ERROR<*>
                val errors = error.error.errors
                if (errors != null) {
                    // Each error key is handled on its own. A "phrase" key shows the
                    // invalid-information dialog and disables the delete button. Every other key
                    // shows the server error again, so several other keys open one dialog each.
                    for (entry in errors.entries) {
                        if (entry.key == "phrase") {
                            val title = fragment.getString(R.string.error)
                            val message = fragment.getString(R.string.please_enter_valid_information)
                            fragment.showDialog(title = title, message = message)
                            (fragment.requireBinding() as FragmentDeleteAccountConfirmPhraseBinding).buttonDeleteAccount.isEnabled = false
                            continue
                        }
                        fragment.showDialog(error.error)
                    }
                } else {
                    // Without field errors, the server error is shown once.
                    fragment.showDialog(error.error)
                }
                return Unit
            }
            4 -> {
                val holder = target as AdapterDelegateViewBindingViewHolder<*, *>
                val onClick = argument as MemberClickCallback
                val client = (holder.item as AvatarItem).client as Client
                val avatar: Avatar? = client.getAvatar()
                val url = avatar?.fileUrl
                val binding = holder.binding as ItemAvatarBinding
                val context: Context = binding.root.context
                val loader = AvatarLoader(context, R.color.base_brook, client.name)
                loader.imageUrl = url
                val imageView: CircleImageView = binding.imageAvatar
                loader.loadInto(imageView)
                binding.root.setOnClickListener(FragmentClickListener(onClick, 8))
                return Unit
            }
            5 -> {
                val holder = target as AdapterDelegateViewBindingViewHolder<*, *>
                val onClick = argument as ShowMoreCallback
                // hiddenCount may be any Number and is truncated to Int; a count of 3 shows "+3".
                val count = ((holder.item as AvatarItem).hiddenCount as Number).toInt()
                val binding = holder.binding as ItemAvatarMoreBinding
                binding.text.setText("+$count")
                binding.root.setOnClickListener(FragmentClickListener(onClick, 9))
                return Unit
            }
            // Kind 6 (saving a value through preferences.PreferenceRepository and a datastore.PreferenceEditor)
            // needs classes the tree does not have, and no caller builds it; it is kept in
            // CallbackDispatcherPending, outside the build, until they are written.
            14 -> {
                val fragment = target as ChatFragment
                val response = argument as ErrorResponse
                fragment.showDialog(response)
                return Unit
            }
            15 -> {
                val holder = target as AdapterDelegateViewBindingViewHolder<*, *>
                val onAdd = argument as AddMediaCallback
                (holder.binding as ItemMaintenanceRequestsAddBinding).root.setOnClickListener(FragmentClickListener(onAdd, 11))
                return Unit
            }
            16 -> {
                val first = target as (Any?) -> Unit
                val second = argument as (Any?) -> Unit
                val holder = value as AdapterDelegateViewBindingViewHolder<*, *>
                // The two callbacks are passed on in this order. Kinds 16 and 18 differ only in
                // the dispatcher kind, 27 versus 28.
                holder.bind(MaintenanceMediaBinder(holder, first, second, 27))
                return Unit
            }
            17 -> {
                val holder = target as AdapterDelegateViewBindingViewHolder<*, *>
                val onRemove = argument as (Any?) -> Unit
                (holder.binding as ItemMaintenanceRequestsMediaUploadedingBinding).remove.setOnClickListener(
                    ClickActionListener(17, onRemove, holder)
                )
                return Unit
            }
            18 -> {
                val first = target as (Any?) -> Unit
                val second = argument as (Any?) -> Unit
                val holder = value as AdapterDelegateViewBindingViewHolder<*, *>
                holder.bind(MaintenanceMediaBinder(holder, first, second, 28))
                return Unit
            }
            20 -> {
                val result = target as Res<*>
                val fragment = argument as BelsaZaFragment
                val error = result as Res.ERROR<*>
                val errors = error.error.errors
                if (errors != null) {
                    for (entry in errors.entries) {
                        // Same flow as the phrase screen, keyed on "password" and using the
                        // password error text.
                        if (entry.key == "password") {
                            val title = fragment.getString(R.string.error)
                            val message = fragment.getString(R.string.delete_account_password_error)
                            fragment.showDialog(title = title, message = message)
                            (fragment.requireBinding() as FragmentBelsaZaBinding).buttonDeleteAccount.isEnabled = false
                            continue
                        }
                        fragment.showDialog(error.error)
                    }
                } else {
                    fragment.showDialog(error.error)
                }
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
            else -> {
                // Every kind not listed above, including negative values, lands here and expects a
                // ListMaintenanceRequestsFragment.
                val fragment = target as ListMaintenanceRequestsFragment
                val response = argument as ErrorResponse
                fragment.showDialog(response)
                return Unit
            }
        }
    }

    // The constructor that built kind 11 (library code) is kept in CallbackDispatcherLibraryCopies.
}
