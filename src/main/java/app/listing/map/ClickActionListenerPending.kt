/*
 * Handles list and screen clicks by an integer kind: onClick casts target and argument to the pair
 * of types that kind expects and forwards the relevant piece (an id, a position, a bound item or
 * the whole object) to a callback or screen. Most kinds are one-line hand-offs to a view holder's
 * click lambda or a typed callback. Kinds 1, 2, 12, 21 and 22 do their own work: filling a picker
 * dialog, opening the gallery, calling a phone, toggling a checkbox and switching the selected
 * reason. Every kind without its own branch is treated as a downloaded-file click, so a wrong kind
 * surfaces there as a ClassCastException.
 */
package app.listing.map

import android.view.View
import android.widget.CompoundButton
import app.messages.attachments.DownloadedFileViewHolder
import com.mobile.whitelabel.base.extension.hideKeyboard
import com.mobile.whitelabel.databinding.ItemDeleteAccountExplainBinding
import com.mobile.whitelabel.databinding.ItemDeleteAccountReasonBinding
import com.mobile.whitelabel.enums.EmploymentStatuses
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.details.ListingItem
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.jsonapi.user.User
import com.mobile.whitelabel.models.leases.LeaseDetailsSection
import com.mobile.whitelabel.models.mr.TimeItem
import com.mobile.whitelabel.models.screening.PropertyUnit
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.models.utility.UtilityItemProviderPlan
import com.mobile.whitelabel.presentation.main.features.gallery.GalleryFragment
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateFirstMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.reason.DeleteAccountReasonFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsFragment
import com.stripe.android.shoppay.c_2
import delete.account.DeleteAccountReasonViewModel
import dialogs.ListDialog
import employment.EmploymentItemViewHolder
import employment.EmploymentStatusViewHolder
import app.gallery.GalleryToItemAction
import details.DetailsViewModel
import app.fragment.callbacks.FragmentCallback
import leasedetails.LeaseDetailsSectionViewHolder
import lease2.LeaseViewHolder
import listings.ListingItemViewHolder
import maintenance.CreateFirstMaintenanceRequestViewModel
import app.maintenance.request.MaintenanceCallback
import maintenance.MaintenanceItemCallback
import app.media2.MediaItemViewHolder
import navigation.NavigationUtils
import phone.PhoneUtils
import app.utility.plans.UtilityPlanViewHolder
import popups.ActionPopup
import popups.ClickActionPopup
import providers.UtilityProviderViewHolder
import selection.PositionItemCallback
import timeslots.TimeItemViewHolder
import unitpicker.PropertyUnitItemHolder
import units.PropertyUnitAdapter
import utilities.UtilityItemCallback
import viewholders.ItemViewHolder

/**
 * The kinds of ClickActionListener that no app code builds any more (their screens' callers were
 * rewritten, or they copy library code), moved here unchanged. Left out of the build (left-out.txt).
 */
class ClickActionListenerPending(
  @JvmField val kind: Int,
  @JvmField val target: Any,
  @JvmField val argument: Any,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (kind) {
      1 -> {
        val fragment = target as CreateFirstMaintenanceRequestFragment
        val items = argument as List<*>
        // The !! requires the view model's request to hold a property unit already; otherwise the
        // branch throws NullPointerException before the dialog is touched.
        val propertyUnit = (fragment.requireViewModel() as CreateFirstMaintenanceRequestViewModel).request.propertyUnit!!
        // The adapter gets the current unit, a MaintenanceCallback built with 6 and then the given
        // items, and becomes the adapter of the fragment's dialog. The cast throws if that dialog
        // is not a ListDialog.
        val callback = MaintenanceCallback(fragment, 6)
        val adapter = PropertyUnitAdapter(propertyUnit, callback)
        adapter.addItems(items)
        (fragment.dialog as ListDialog).setAdapter(adapter)
      }
      2 -> {
        val callback = target as FragmentCallback
        // The position is read when the click happens, not when the listener was made, so it
        // follows the row if items have moved. view must be non-null in this branch.
        val absoluteAdapterPosition = (argument as MediaItemViewHolder).absoluteAdapterPosition
        view!!
        val fragment = callback.fragment as GalleryFragment
        val router = NavigationUtils.findNavRouter(fragment)
        val mediaItems = (fragment.requireViewModel() as DetailsViewModel).mediaItems
        // The gallery action gets the full media list plus the clicked index; a -1 from a holder
        // with no position is passed on as is.
        router.navigate(GalleryToItemAction(mediaItems, absoluteAdapterPosition))
      }
      3 -> {
        val holder = target as PropertyUnitItemHolder
        val unit = argument as PropertyUnit
        holder.onUnitClick.invoke(unit)
      }
      4 -> {
        val holder = target as ListingItemViewHolder
        val listingItem = argument as ListingItem
        // Only the listing's id reaches the holder's callback, not the ListingItem itself.
        holder.onListingClick.invoke(listingItem.listingId)
      }
      // Kinds 5, 6 and 7 are identical: each passes the argument to the callback as a UtilityItem.
      5 -> {
        (target as UtilityItemCallback).invoke(argument as UtilityItem)
      }
      6 -> {
        (target as UtilityItemCallback).invoke(argument as UtilityItem)
      }
      7 -> {
        (target as UtilityItemCallback).invoke(argument as UtilityItem)
      }
      8 -> {
        val holder = target as LeaseViewHolder
        val lease = argument as Lease
        val onLeaseClick = holder.onLeaseClick
        val id: String = lease.id
        onLeaseClick.invoke(id)
      }
      9 -> {
        val callback = target as PositionItemCallback
        val holder = argument as ItemViewHolder
        // The callback gets both the holder's current position and its bound item, each read at
        // click time.
        callback.invoke(holder.absoluteAdapterPosition, holder.boundItem())
      }
      // Kinds 10 and 11, like 15 to 19, differ only in the callback type; each hands the holder's
      // bound item to the target.
      10 -> {
        (target as MaintenanceItemCallback).invoke((argument as ItemViewHolder).boundItem())
      }
      11 -> {
        (target as MaintenanceItemCallback).invoke((argument as ItemViewHolder).boundItem())
      }
      12 -> {
        val user = target as User
        val fragment = argument as LeaseDetailsFragment
        val phone = user.phone
        // With no phone number the click does nothing. Otherwise the call is started from the
        // fragment's activity, with the fragment's dialog passed along.
        if (phone != null) {
          val activity = fragment.requireActivity()
          PhoneUtils.callPhone(activity, phone, fragment.dialog)
        }
      }
      13 -> {
        val holder = target as UtilityProviderViewHolder
        val provider = argument as UtilityItemProvider
        holder.onProviderClick.invoke(provider)
      }
      14 -> {
        val popup: ActionPopup = target as ClickActionPopup
        val listener = argument as View.OnClickListener
        // The wrapped listener runs first with the same view, and the popup is closed only after
        // it returns, so an exception there leaves the popup open.
        listener.onClick(view)
        popup.close(1)
      }
      15 -> {
        (target as MaintenanceCallback).invoke((argument as ItemViewHolder).boundItem())
      }
      16 -> {
        (target as MaintenanceCallback).invoke((argument as ItemViewHolder).boundItem())
      }
      17 -> {
        (target as MaintenanceCallback).invoke((argument as ItemViewHolder).boundItem())
      }
      18 -> {
        (target as MaintenanceCallback).invoke((argument as ItemViewHolder).boundItem())
      }
      19 -> {
        (target as MaintenanceCallback).invoke((argument as ItemViewHolder).boundItem())
      }
      20 -> {
        val holder = target as LeaseDetailsSectionViewHolder
        val section = argument as LeaseDetailsSection
        // Only the section's data field is handed on.
        holder.onSectionClick.invoke(section.data)
      }
      21 -> {
        val holder = target as TimeItemViewHolder
        val timeItem = argument as TimeItem
        // The callback runs before the checkbox flips, so if it reads the checkbox it sees the old
        // state.
        holder.onTimeClick.invoke(timeItem)
        val checkBox: CompoundButton = holder.binding.checkBox
        checkBox.isChecked = !checkBox.isChecked
      }
      22 -> {
        val fragment = target as DeleteAccountReasonFragment
        val entry = argument as Map.Entry<*, *>
        // Comparing the selected binding with entry.value makes a click on the reason already
        // selected do nothing.
        if (fragment.findSelectedReasonBinding() != entry.value) {
          val binding = fragment.findSelectedReasonBinding()
          // When another reason was selected, it is collapsed, its explanation text cleared and
          // its row made inactive before the new one opens; with no earlier selection this step is
          // skipped.
          if (binding != null) {
            val explain: ItemDeleteAccountExplainBinding = binding.explain
            explain.expandableLayout.setExpanded(false)
            explain.explainInput.setText("")
            binding.reasonItem.setActive(false)
          }
          (entry.value as ItemDeleteAccountReasonBinding).reasonItem.setActive(true)
          (entry.value as ItemDeleteAccountReasonBinding).explain.expandableLayout.setExpanded(true)
          val viewModel = fragment.requireViewModel() as DeleteAccountReasonViewModel
          val key = entry.key as String
          // postValue hands the key to observers asynchronously, so they may see it only after the
          // keyboard has been hidden.
          viewModel.selectedReason.postValue(key)
          fragment.hideKeyboard()
        }
      }
      23 -> {
        val holder = target as UtilityPlanViewHolder
        val plan = argument as UtilityItemProviderPlan
        holder.onPlanClick.invoke(plan)
      }
      24 -> {
        val holder = target as EmploymentStatusViewHolder
        val status = argument as EmploymentStatuses
        holder.onStatusClick.invoke(status)
      }
      // The target receives only the holder's position at click time.
      25 -> {
        (target as c_2).invoke((argument as EmploymentItemViewHolder).absoluteAdapterPosition)
      }
      else -> {
        // A file with no name is passed on with an empty string; the other arguments are its id,
        // null and true.
        val holder = target as DownloadedFileViewHolder
        val file = argument as AttachmentData.MessageFileDownloaded
        val onFileClick = holder.onFileClick
        val name = file.messageFile.name
        onFileClick.invoke(name ?: "", file.messageFile.id, null, true)
      }
    }
  }
}
