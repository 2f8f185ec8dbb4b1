/*
 * Packs many small screen callbacks into one Function1 keyed by an integer id, so a caller stores
 * the id and two captured values and later supplies only one argument. invoke casts first, second
 * and, for some ids, p1 to the types that id needs, then does one of a few things. It either fills
 * an adapter-delegate holder's view binding directly or registers a further BindCallback or
 * ItemBindAction for the holder. It can also unwrap an error result into a fragment dialog, fill a
 * fragment's views, inflate a binding, or launch a coroutine. Nothing is kept between calls beyond
 * the three constructor fields.
 */
package app.sydetix.search

import com.mobile.whitelabel.databinding.ItemNotificationToggleBinding
import app.notify.main.CategoryUpdater
import app.listeners.CheckedChangeCallback
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateHolder
import app.application.occupants.OccupantsListHandler
import app.attachments.AttachmentHeaderBinder
import app.binding.BindCallback
import app.clicks.ItemClickListener
import app.common.ClickAction
import app.dialog.actions.DialogHolder2
import app.layout.PaymentMenuHandler
import app.listing.ItemAction
import app.navigation.compose.SuspendTask
import app.notify.main.NotifyMainHandler
import app.occupants.OccupantActions
import app.payments.PaymentActions
import app.pdf.SwitchFunction3
import app.rent.LeaseLabelFunction
import app.reporting.PastHistoryToggleListener
import app.table.InfoRow
import app.text.PhoneFormat
import lease.ui.EmailBinder
import lease.ui.PhoneBinder
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.FragmentTellaRioSetupPastBinding
import com.mobile.whitelabel.databinding.ItemCategoryAttachmentDocumentBinding
import com.mobile.whitelabel.databinding.ItemCategoryAttachmentUploadBinding
import com.mobile.whitelabel.databinding.ItemLeaseDetailsRoommateAndDependantBinding
import com.mobile.whitelabel.databinding.ItemPaymentBinding
import com.mobile.whitelabel.databinding.ItemPaymentUnverifiedBinding
import com.mobile.whitelabel.models.RowValue
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.notifications.SectionItem
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioSetupPastFragment
import com.tenantcloud.tenant.R
import io.intercom.android.sdk.survey.ui.questiontype.choice.ItemBindAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.AdditionalOccupantsListFragment
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.RecurringFragment
import com.mobile.whitelabel.presentation.main.more.settings.password.create.CreatePasswordFragment
import android.content.Context
import android.widget.FrameLayout

/**
 * The kinds of CallbackDispatcher (app code, not library) that need classes the tree does not have
 * yet and that no caller builds, moved here unchanged; this file stays out of the build until those
 * classes exist, then the kinds go back to CallbackDispatcher.
 *
 * One Function1 whose behaviour is picked by id. The types of first and second depend on id, and a
 * mismatched pair fails with ClassCastException only when invoked, not when constructed.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcherPending(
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
        // Branches match by value, not order; ids 0, 3, 5 to 9, 11 to 13, 20 and 24 have no branch
        // of their own and so also land in else, which expects an unverified-payment holder.
        when (id) {
            14 -> {
                val fragment = first as RecurringFragment
                val res = second as Res<*>
                // res is narrowed to Res.ERROR without a check, so only an error result gets
                // through; any other Res subtype throws ClassCastException here instead of showing
                // a dialog.
                fragment.showDialog((res as Res.ERROR<*>).error)
            }

            // The only branch that returns early: its result is the inflated root view, while
            // every other id ends by returning Unit.
            15 -> {
                val fragment = first as Fragment?
                val inflate = second as Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>
                val context = p1 as Context
                // first may be null; the inflater then comes from the Context passed as p1 instead
                // of from the fragment.
                val layoutInflater = fragment?.layoutInflater ?: LayoutInflater.from(context)
                // A throwaway FrameLayout is given as parent with attachToRoot false, so the root
                // gets layout params for that parent type but stays detached for the caller to add
                // where it needs.
                val binding = inflate.invoke(layoutInflater, FrameLayout(context), false)
                val root = binding.root
                // Tagging the root with its binding under R.id.binding_reference lets later code
                // get the binding back from the view alone.
                root.setTag(R.id.binding_reference, binding)
                return root
            }

            16 -> {
                val fragment = first as CreatePasswordFragment
                val res = second as Res<*>
                // Same unchecked Res.ERROR narrowing as id 14; a non-error Res throws here.
                fragment.showDialog((res as Res.ERROR<*>).error)
            }

            17 -> {
                val fragment = first as ApplicationsFragment
                val response = second as ErrorResponse
                // Unlike ids 14, 16 and 23, second is already the ErrorResponse, so nothing is
                // unwrapped.
                fragment.showDialog(response)
            }

            23 -> {
                val fragment = first as AdditionalOccupantsListFragment
                val res = second as Res<*>
                fragment.showDialog((res as Res.ERROR<*>).error)
            }

            1 -> {
                val handler = first as NotifyMainHandler
                val otherHandler = second as NotifyMainHandler
                val holder = p1 as DelegateHolder<*, *>
                // holder.bind registers work for bind time rather than running it now; both
                // handlers and the holder are handed to BindCallback.
                holder.bind(BindCallback(holder, handler, otherHandler, 22))
            }

            2 -> {
                val holder = first as DelegateHolder<*, *>
                val updater = second as CategoryUpdater
                (holder.binding as ItemNotificationToggleBinding).title.text =
                    holder.getString((holder.item as SectionItem).titleRes)
                val binding = holder.binding as ItemNotificationToggleBinding
                binding.description.text = holder.getString((holder.item as SectionItem).descriptionRes)
                val toggle = binding.toggle
                // The listener is removed before isChecked is set, so restoring the item's state
                // on a recycled holder does not fire CheckedChangeCallback as if the user had
                // toggled it; it is attached again after.
                toggle.setOnCheckedChangeListener(null)
                val category = (holder.item as SectionItem).category
                // The toggle is on only when category is non-null and isUnsubscribed is exactly
                // true; a null category or a null flag both leave it off.
                toggle.isChecked = if (category != null) category.isUnsubscribed == true else false
                // The new listener captures this holder, so each rebind replaces any listener left
                // from the item the view showed before.
                toggle.setOnCheckedChangeListener(CheckedChangeCallback(3, updater, holder))
            }

            4 -> {
                val list = first as List<*>
                val function = second as SwitchFunction3
                val holder = p1 as DelegateHolder<*, *>
                // Like id 1, the work is deferred: the list, holder and function are handed to
                // BindCallback at bind time.
                holder.bind(BindCallback(list, holder, function, 26))
            }

            10 -> {
                val fragment: Fragment = first as DetailsFragment
                val listing = second as DetailsListing
                val token = p1 as String
                // Scoping to viewLifecycleOwner rather than the fragment means the launched job is
                // cancelled when the fragment's view is destroyed, even if the fragment itself
                // lives on.
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                // p1 must be a String token; it travels with the fragment and the listing into
                // SuspendTask, which the coroutine runs.
                viewLifecycleOwner.lifecycleScope.launch(block = SuspendTask(token, fragment, listing, null, 1))
            }

            18 -> {
                val dialogs = first as DialogHolder2
                val occupantActions = second as OccupantActions
                val holder = p1 as DelegateHolder<*, *>
                holder.bind(ItemBindAction(holder, dialogs, occupantActions, 6))
            }

            19 -> {
                val holder = first as DelegateHolder<*, *>
                val dialogs = second as DialogHolder2
                val infoTable = (holder.binding as ItemLeaseDetailsRoommateAndDependantBinding).infoTable
                val data = (holder.item as com.mobile.whitelabel.models.leases.SectionItem.Data).data
                val phone = data?.phone
                // Formatting is stripped first and then reapplied, so a stored number shows in one
                // layout whatever form it was saved in; a null phone stays null and reaches format
                // as null.
                val normalizedPhone = if (phone != null) PhoneFormat.stripFormatting(phone) else null
                val formattedPhone = PhoneFormat.format(normalizedPhone)
                val name = (data?.name).toDashType()
                val nameRow = InfoRow(null, name, null, null, null, null, 117)
                val email = data?.email
                val emailRow = InfoRow(
                    R.string.email, null, RowValue.String(email.toDashType()),
                    EmailBinder(data, dialogs, 1), null, null, 226
                )
                val phoneRow = InfoRow(
                    R.string.work_phone, null, RowValue.String(formattedPhone.toDashType()),
                    PhoneBinder(formattedPhone, dialogs, 1), null, null, 226
                )
                // The rows go to setRows in this order: name, then email, then work phone.
                val rows = arrayOf(nameRow, emailRow, phoneRow)
                infoTable.setRows(listOf(*rows))
            }

            21 -> {
                val holder = first as DelegateHolder<*, *>
                val function = second as SwitchFunction3
                val root = (holder.binding as ItemCategoryAttachmentUploadBinding).root
                // Ids 21 and 22 both bind the header item through AttachmentHeaderBinder; they
                // differ only in the binding type cast here and the second argument passed along.
                AttachmentHeaderBinder.bind(root, holder.item as AttachmentData.HeaderInfo, function)
            }

            22 -> {
                val holder = first as DelegateHolder<*, *>
                val function = second as Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding>
                val root = (holder.binding as ItemCategoryAttachmentDocumentBinding).root
                // Here the second argument is an inflate function rather than a SwitchFunction3,
                // so a different bind overload is chosen.
                AttachmentHeaderBinder.bind(root, holder.item as AttachmentData.HeaderInfo, function)
            }

            25 -> {
                val fragment = first as TellaRioSetupPastFragment
                val history = second as List<*>
                // p1 must be the loaded list of leases; an empty list is allowed and hides the
                // summary below.
                val leases = p1 as List<Lease>
                (fragment.requireBinding() as FragmentTellaRioSetupPastBinding).leaseSummary.leaseTitle.text =
                    fragment.getString(if (leases.size > 1) R.string.label_leases else R.string.label_lease)
                val namesView = (fragment.requireBinding() as FragmentTellaRioSetupPastBinding).leaseSummary.leaseNames
                // joinToString uses its default ", " separator, with LeaseLabelFunction producing
                // each lease's text.
                namesView.text = leases.joinToString(transform = LeaseLabelFunction(12))
                val addressView = (fragment.requireBinding() as FragmentTellaRioSetupPastBinding).leaseSummary.leaseAddress
                // Only the first lease's address is shown; an empty list or a missing property
                // leaves the text null.
                addressView.text = leases.firstOrNull()?.property()?.fullAddress
                val shimmer = (fragment.requireBinding() as FragmentTellaRioSetupPastBinding).shimmerPastHistoryHolder
                // The loading shimmer is hidden once leases arrive, whatever their count.
                shimmer.visibility = View.GONE
                val summaryRoot = (fragment.requireBinding() as FragmentTellaRioSetupPastBinding).leaseSummary.root
                summaryRoot.visibility = if (leases.isNotEmpty()) View.VISIBLE else View.GONE
                val pastHistoryView = (fragment.requireBinding() as FragmentTellaRioSetupPastBinding).pastHistory
                pastHistoryView.visibility = View.VISIBLE
                val holderView = (fragment.requireBinding() as FragmentTellaRioSetupPastBinding).pastHistoryHolder
                // The holder's visibility is set from the switch's current state before the
                // listener is attached, so the screen starts consistent without waiting for a
                // change event.
                holderView.visibility =
                    if ((fragment.requireBinding() as FragmentTellaRioSetupPastBinding).pastHistorySwitch.isChecked) View.VISIBLE
                    else View.GONE
                (fragment.requireBinding() as FragmentTellaRioSetupPastBinding).pastHistorySwitch
                    .setOnCheckedChangeListener(PastHistoryToggleListener(fragment, 3))
                val pastHistory = (fragment.requireBinding() as FragmentTellaRioSetupPastBinding).pastHistory
                // requireBinding is called again for each view rather than cached, so this branch
                // must run while the fragment's view exists or requireBinding fails.
                fragment.showPastHistory(history, pastHistory)
            }

            26 -> {
                val action = first as ItemAction
                val otherAction = second as ItemAction
                val holder = p1 as DelegateHolder<*, *>
                // Both actions and the holder go into ItemBindAction, which runs at bind time like
                // ids 18 and 27.
                holder.bind(ItemBindAction(holder, action, otherAction, 7))
            }

            27 -> {
                val clickAction = first as ClickAction
                val occupantsHandler = second as OccupantsListHandler
                val holder = p1 as DelegateHolder<*, *>
                // Same deferred pattern as id 26, but with a ClickAction and the occupants
                // handler.
                holder.bind(ItemBindAction(holder, clickAction, occupantsHandler, 8))
            }

            28 -> {
                val holder = first as DelegateHolder<*, *>
                val actions = second as PaymentActions
                val binding = holder.binding as ItemPaymentBinding
                val nameTv = binding.nameTv
                // details may be null; the bank name is then null and the text view is left empty.
                val details = (holder.item as Payment).details
                nameTv.text = details?.bankName
                binding.numberTv.text = (holder.item as Payment).lastFour
                // Every payment row here gets the same bank-account icon, whatever the item holds.
                binding.imageLay.setImageDrawable(holder.context.getDrawable(R.drawable.ic_bank_account))
                // The remove button's listener captures actions and the holder, so the click can
                // act on the holder's current item.
                binding.removeBtn.setOnClickListener(ItemClickListener(17, actions, holder))
            }

            else -> {
                val holder = first as DelegateHolder<*, *>
                val menuHandler = second as PaymentMenuHandler
                val binding = holder.binding as ItemPaymentUnverifiedBinding
                val nameTv = binding.nameTv
                val details = (holder.item as Payment).details
                nameTv.text = details?.bankName
                binding.numberTv.text = (holder.item as Payment).lastFour
                binding.imageLay.setImageDrawable(holder.context.getDrawable(R.drawable.ic_bank_account))
                // Same fill as id 28 but on the unverified layout, whose more icon goes to the
                // menu handler instead of a remove button.
                binding.moreIv.setOnClickListener(ItemClickListener(18, menuHandler, holder))
            }
        }
        // Reached by every branch except 15, so callers other than the inflater get Unit.
        return Unit
    }
}
