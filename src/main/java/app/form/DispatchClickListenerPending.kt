/*
 * Routes a view click to one of several handlers chosen by the integer mode given at construction,
 * reading the untyped values first, second and third by casting them to the types that mode
 * expects. A caller must pair each mode with values of exactly those types, because a mismatch or
 * an unexpected null makes the click throw at the cast. Depending on the mode, a click flips
 * checkboxes, passes selections or positions to callbacks, opens or creates a chat, navigates to a
 * summary or chat screen, or starts an auth-gated favorite toggle. Any mode without its own
 * branch, such as 2, 3 or 15, falls to the maintenance category branch at the end.
 */
package app.form

import app.api.ActionLambda
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import batch.ui.BatchViewHolder
import app.home.sections.CallbackDispatchFunction
import app.checkout.CheckoutCallbacks
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.databinding.ItemListListingBinding
import com.mobile.whitelabel.databinding.ItemListingBinding
import com.mobile.whitelabel.databinding.ItemOptionWithCheckboxBinding
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.enums.CategoryTypes
import com.mobile.whitelabel.enums.transations.RecurringPeriods
import com.mobile.whitelabel.enums.transations.TransactionTypes
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.details.ListingItem
import com.mobile.whitelabel.models.jsonapi.ListingDetailsTC
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.models.mr.MaintenanceRequestCategory
import com.mobile.whitelabel.models.notifications.SectionItem
import com.mobile.whitelabel.models.payments.checkout.CheckoutData
import com.mobile.whitelabel.models.rent.Transaction
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import com.mobile.whitelabel.presentation.main.checkout.adapter.services.edit.EditPriceDialogFragment
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.TransactionDetailsFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsFragment
import com.tenantcloud.tenant.R
import delegates.DelegateHolder
import app.actions2.LambdaDispatcher
import ui.listing.favorites.ListingViewHolder
import ui.filter.FilterOptionsAdapter
import app.forms.ResidenceForm
import io.intercom.android.sdk.blocks.VideoFile
import kotlin.jvm.internal.Ref.ObjectRef
import app.lambda.SwitchLambda
import app.lease2.ActionToChat
import listingaction.ListingActionClickListener
import app.listing.map.ListingMapDelegateAdapter
import maintenance.CategoryViewHolder
import map.FavoriteToggleAction
import navigation.NavigationHelper
import app.notify.main.NotifyMainHandler
import app.pdf.SwitchFunction3
import app.listings.search.ListingsProcessingHandler
import app.rent.selection.CallbackDispatcher
import app.rent.selection.SelectedValueViewHolder
import transactiondetails.ActionToSummary

/**
 * The listener keeps no state of its own beyond its constructor values, so repeated clicks on the
 * same instance act only on the objects it was given, such as bindings, holders and view tags.
 */
class DispatchClickListenerPending(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    // Selects which click action runs and how the three values are read
    val mode: Int
): View.OnClickListener {

    /**
     * Only mode 8 uses the clicked view v; every other branch ignores it.
     */
    override fun onClick(v: View?) {
        when (mode) {
            1 -> {
                val action = first as ActionLambda
                val clickAction: SwitchLambda = second as SwitchLambda
                val binding: ItemOptionWithCheckboxBinding = third as ItemOptionWithCheckboxBinding
                // The action runs before the switch callback, and the checkbox flips last, so both
                // callbacks run while the checkbox still shows its state from before the click.
                action.invoke()
                clickAction.invoke()
                binding.checkbox.isChecked = !binding.checkbox.isChecked
            }
            4 -> {
                val itemListener  = first as (Any?, Any?) -> Unit
                val adapter = second as FilterOptionsAdapter<Any>
                val dialog = third as EdgeToEdgeBottomSheetDialog
                // The summary and keys are read from the adapter when the click happens, so they
                // reflect the choices made in the sheet; the dialog is dismissed only after the
                // listener returns.
                itemListener(adapter.selectedSummary, adapter.selectedKeys)
                dialog.dismiss()
            }
            5 -> {
                val listing = first as ListingDetailsTC
                val applicationDetails = second as ApplicationDetails
                val fragment = third as ApplicationDetailsFragment
                // A missing contact name becomes an empty string, which is used both when opening
                // an existing chat and when creating a thread.
                val contactName = listing.contactName ?: ""
                val threadId = applicationDetails.getThreadId()
                // With an existing thread the chat opens at once; otherwise progress is shown and
                // the view model is asked to create a thread, and this branch does not open any
                // chat itself.
                if (threadId != null) {
                    fragment.openChat(threadId.id.toInt(), contactName)
                } else {
                    fragment.startProgress()
                    fragment.requireViewModel().createThread(contactName)
                }
            }
            6 -> {
                val holder = first as DelegateHolder
                val function = second as NotifyMainHandler
                val otherFunction = third as NotifyMainHandler

                    // Items with a non-null apiKey go to the first handler and all others go to
                    // the second; both handlers receive the same current item.
                    if (holder.currentItem.apiKey != null) {
                        function.invoke(holder.currentItem)
                    } else {
                        otherFunction.invoke(holder.currentItem)
                    }
            }
            7 -> {
                val switchFunction = first as SwitchFunction3
                val holder = second as DelegateHolder
                // Third may be null, and a missing contact sends false for both the payment order
                // flag and the partial payment flag.
                val contact = third as ClientContact?
                switchFunction(
                    holder.currentItem,
                    contact?.isPaymentOrderEnabled() ?: false,
                    contact?.isPartialPaymentsAllow() ?: false
                )
            }
            8 -> {
                // The image view, web view and string come from the three values, and the clicked
                // view is passed along as the fourth argument.
                VideoFile.a(
                    first as ImageView,
                    second as WebView,
                    third as String,
                    v
                )
            }
            9 -> {
                val clickFunction = first as (Int, Transaction) -> Unit
                val holder = second as BatchViewHolder
                val transaction = third as Transaction
                // The position is read when the click happens, so it follows the holder's current
                // place in the adapter; the checkbox flips only after the callback has run.
                clickFunction(holder.absoluteAdapterPosition,transaction)
                holder.binding.checkbox.isChecked = !holder.binding.checkbox.isChecked
            }
            10 -> {
                val holder = first as SelectedValueViewHolder
                val itemClickFunction = third as CallbackDispatcher
                // Second is passed to the holder without a cast, and the holder handles the click
                // before the dispatcher is told the position.
                holder.onItemClick(second)
                itemClickFunction(holder.absoluteAdapterPosition)
            }
            11 -> {
                val fragment = first as TransactionDetailsFragment
                val item = second as com.mobile.whitelabel.models.jsonapi.transaction.Transaction
                val status = third as TransactionTypes
                val categoryName: String
                // The category is shown from the current user's side: an expense stays an expense
                // only when the user is the payer and otherwise shows as income, while income
                // always shows as expense. For example, an income entry gives expense; a null
                // category or a null result gives the localized other string.
                if (item.category != null) {
                    val isPayer = item.userPayerId == fragment.requireViewModel().userId
                    categoryName = when(item.category) {
                        CategoryTypes.CATEGORY_EXPENSE.value -> if (isPayer) CategoryTypes.CATEGORY_EXPENSE.value else CategoryTypes.CATEGORY_INCOME.value
                        CategoryTypes.CATEGORY_INCOME.value -> CategoryTypes.CATEGORY_EXPENSE.value
                        else -> item.category
                    } ?: fragment.getString(R.string.other)
                } else {
                    categoryName = fragment.getString(R.string.other)
                }
                val categoryNameCapitalized = categoryName.replaceFirstChar { it.uppercase() }
                val recurringPeriod: String
                val totalCategoryName: String
                val recurring = item.recurring
                if(recurring != null) {
                    totalCategoryName = fragment.getString(R.string.recurring)
                    // The stored period is looked up in RecurringPeriods to get its string
                    // resource, which is lowercased after the recurring label.
                    val period = fragment.getString(RecurringPeriods.find(recurring.period).resValue)
                    recurringPeriod = totalCategoryName + " " + period.lowercase()
                } else {
                    recurringPeriod = fragment.getString(RecurringPeriods.ONE_TIME.resValue)
                }
                // For example, a one-time expense paid by the user gives the capitalized expense
                // text, a slash and the one-time string, while a recurring one gives the recurring
                // label, a space and the lowercased period.
                val category = categoryNameCapitalized + "/" + recurringPeriod
                // Only waived and void statuses get a reason label; any other status gives null,
                // which turns into an empty string below.
                val statusString = when(status) {
                    TransactionTypes.WAIVED -> fragment.getString(R.string.waived_reason)
                    TransactionTypes.VOID -> fragment.getString(R.string.void_reason)
                    else -> null
                }
                // Details that are null, empty or blank show as a dash, and a missing void reason
                // also shows as a dash.
                val categoryDetails = if(item.details.isNotNullAndEmptyAndBlank()) item.details else "-"
                val waivedVoidReason = statusString ?: ""
                val voidReason = item.voidReason ?: "-"
                NavigationHelper.findNavController(fragment).navigate(
                    ActionToSummary(
                        category,
                        item.id.toInt(),
                        categoryDetails!!,
                        waivedVoidReason,
                        voidReason
                    )
                )
            }
            12 -> {
                val itemListener = first as ListingsProcessingHandler
                val item = second as DetailsListing
                val holder = third as ItemListListingBinding
                // Modes 12 and 13 call the same handler with the listing id and a
                // ListingActionClickListener on the row binding. Here the middle argument is the
                // tenant favorite id and the listener mode is 0.
                itemListener(
                    item.listingId,
                    item.tenantFavoriteId,
                    ListingActionClickListener(holder, 0)
                )

            }
            13 -> {
                val itemListener = first as ListingsProcessingHandler
                val item = second as DetailsListing
                val holder = third as ItemListListingBinding
                // Unlike mode 12, the middle argument is the result of a call on country, state
                // and city, and the listener mode is 1.
                itemListener(
                    item.listingId,
                    com.bumptech.glide.e_2.c(
                        item.country,
                        item.state,
                        item.city
                    ),
                    ListingActionClickListener(holder, 1)
                )
            }
            14 -> {
                val delegate = first as ListingMapDelegateAdapter
                val binding = second as ItemListingBinding
                val marker = third as MarkerItemHorizontal
                // The delegate's onClickFavoriteUnFavorite value must be a MapFragment, since it
                // supplies the favorite and unfavorite id sets, the auth launcher and the token
                // check used below.
                val favoriteVisibilitySwitcher = delegate.onClickFavoriteUnFavorite.value as MapFragment
                var favoriteMode = false
                // The view tag tracks the favorite state shown on the card
                if(delegate.initialized) {
                    // The tag flips only when the delegate is initialized: a tag of unfavorite
                    // becomes favorite and sets favoriteMode to true, and any other tag, null
                    // included, becomes unfavorite with favoriteMode false. Before initialization
                    // the tag is left alone and favoriteMode stays false.
                    if(binding.favorite.tag == "unfavorite") {
                        binding.favorite.tag = "favorite"
                        favoriteMode = true
                    } else {
                        binding.favorite.tag = "unfavorite"
                        favoriteMode = false
                    }

                }
                // The toggle is launched only when the listing is missing from the favorite set or
                // is present in the unfavorite set; a listing found only among favorites launches
                // nothing. Whether a token exists is passed to launchAuth together with the
                // action.
                if (!favoriteVisibilitySwitcher.favoriteListingIds.contains(marker.listingId) ||
                    favoriteVisibilitySwitcher.unfavoriteListingIds.contains(marker.listingId)) {
                    favoriteVisibilitySwitcher.authLauncher.launchAuth(
                        FavoriteToggleAction(
                            favoriteVisibilitySwitcher,
                            marker.listingId,
                            okhttp3.internal.ws.a_2(binding, 19),
                            favoriteMode,
                            com.bumptech.glide.e_2.c(
                                marker.country,
                                marker.state,
                                marker.city
                            ),
                            marker.favoriteId
                        ),
                        favoriteVisibilitySwitcher.requireViewModel().dataStore.hasToken()
                    )
                }
            }
            16 -> {
                val item = first as Lease
                val fragment = second as LeaseDetailsFragment
                val dataStoreId = third as String
                // A lease whose landlord or landlord name is missing opens the chat with an empty
                // contact name.
                val name: String = item.landlord()?.name ?: ""
                NavigationHelper.findNavController(fragment).navigate(
                    ActionToChat(
                        ChatDataSetup(
                            dataStoreId.toInt(),
                            contactName = name,
                            chatData = ChatData()
                        )
                    )
                )
            }
            else -> {
                // This is the fallback for every mode not matched above: the holder handles the
                // category first, and then the dispatcher receives the holder's current adapter
                // position.
                val holder = first as CategoryViewHolder
                val item  = second as MaintenanceRequestCategory
                val itemListener = third as LambdaDispatcher
                holder.onItemClick(item)
                itemListener(holder.absoluteAdapterPosition)
            }
        }
    }

}
