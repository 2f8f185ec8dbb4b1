/*
 * Runs one UI action chosen by a kind number, using the two objects stored with it. invoke picks a
 * branch by kind, casts target and argument to the types that branch expects, acts, and returns
 * Unit. No branch reads the value passed to invoke, so the same instance has the same effect
 * whatever it is called with. A target or argument of the wrong type for its kind fails with
 * ClassCastException at the first cast.
 */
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
// Moved out of CallbackDispatcher.kt unchanged (the class renamed): the kinds no caller builds (0, 3
// to 5, 14, 15, 17, 20 and the else branch). CallbackDispatcher keeps the kinds its callers build
// (16, 18, 21).
class CallbackDispatcherUnbuilt public constructor(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * Needed for kind 17's cast of argument to a function type, which at run time checks only that
     * it is a one-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each kind not listed, negative numbers included, falls into the else branch and then
        // needs a ListMaintenanceRequestsFragment as target.
        when (this.kind) {
            // Kinds 0 and 14 and the else branch do the same thing, showing the ErrorResponse
            // through showDialog; they differ only in the fragment class the target must be.
            0 -> {
                val fragment = target as SearchChatsFragment
                val response = argument as ErrorResponse
                fragment.showDialog(response)
                return Unit
            }
            // The roles are swapped here: target holds the result and argument the fragment. Only
            // a Res.ERROR is accepted; any other Res subtype throws at the cast below.
            3 -> {
                val result = target as Res<*>
                val fragment = argument as DeleteAccountConfirmPhraseFragment
                val error = result as Res.ERROR<*>
                val errors = error.error.errors
                if (errors != null) {
                    // Each entry is handled on its own. A "phrase" key shows the fixed texts and
                    // disables the delete button; any other key shows the whole server error. With
                    // keys phrase and email that gives two dialogs and a disabled button, and two
                    // non-phrase keys show the same error twice.
                    for (entry in errors.entries) {
                        if (entry.key == "phrase") {
                            val title = fragment.getString(R.string.error)
                            val message = fragment.getString(R.string.please_enter_valid_information)
                            fragment.showDialog(title = title, message = message)
                            (fragment.requireBinding() as FragmentDeleteAccountConfirmPhraseBinding).buttonDeleteAccount.isEnabled = false
                            // Skips the generic dialog for the phrase entry.
                            continue
                        }
                        fragment.showDialog(error.error)
                    }
                } else {
                    // Without a field map, one generic dialog is shown and the button is left as
                    // it was.
                    fragment.showDialog(error.error)
                }
                return Unit
            }
            // The holder's item must be an AvatarItem whose client is a Client, or the casts
            // throw.
            4 -> {
                val holder = target as AdapterDelegateViewBindingViewHolder<*, *>
                val onClick = argument as MemberClickCallback
                val client = (holder.item as AvatarItem).client as Client
                val avatar: Avatar? = client.getAvatar()
                // A client without an avatar gives a null URL, which the loader receives as it is,
                // along with the client name.
                val url = avatar?.fileUrl
                val binding = holder.binding as ItemAvatarBinding
                val context: Context = binding.root.context
                val loader = AvatarLoader(context, R.color.base_brook, client.name)
                loader.imageUrl = url
                val imageView: CircleImageView = binding.imageAvatar
                loader.loadInto(imageView)
                // The listener is built from the callback and the number 8; kinds 5 and 15 use the
                // same listener class with 9 and 11.
                binding.root.setOnClickListener(FragmentClickListener(onClick, 8))
                return Unit
            }
            5 -> {
                val holder = target as AdapterDelegateViewBindingViewHolder<*, *>
                val onClick = argument as ShowMoreCallback
                // hiddenCount may be any Number and is truncated to Int: 3 or 3L shows "+3", and
                // 2.9 shows "+2".
                val count = ((holder.item as AvatarItem).hiddenCount as Number).toInt()
                val binding = holder.binding as ItemAvatarMoreBinding
                binding.text.setText("+$count")
                binding.root.setOnClickListener(FragmentClickListener(onClick, 9))
                return Unit
            }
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
            17 -> {
                val holder = target as AdapterDelegateViewBindingViewHolder<*, *>
                // This listener also receives the holder, along with the callback and 17. The
                // listeners in kinds 4, 5 and 15 get only a callback and a number.
                val onRemove = argument as (Any?) -> Unit
                (holder.binding as ItemMaintenanceRequestsMediaUploadedingBinding).remove.setOnClickListener(
                    ClickActionListener(17, onRemove, holder)
                )
                return Unit
            }
            // Same flow as kind 3, with BelsaZaFragment, the "password" key and the password error
            // message.
            20 -> {
                val result = target as Res<*>
                val fragment = argument as BelsaZaFragment
                val error = result as Res.ERROR<*>
                val errors = error.error.errors
                if (errors != null) {
                    for (entry in errors.entries) {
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
            else -> {
                val fragment = target as ListMaintenanceRequestsFragment
                val response = argument as ErrorResponse
                fragment.showDialog(response)
                return Unit
            }
        }
    }
}
