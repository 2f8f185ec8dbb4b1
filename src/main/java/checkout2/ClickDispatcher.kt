/*
 * Turns a click into one of many unrelated actions, chosen by the integer kind given at
 * construction, so one View.OnClickListener class serves fee checkout, application steps, listing
 * details, rent batches, autopay, payments and search rows. Each branch casts the two untyped
 * payloads to whatever that kind expects. A wrong pairing fails with a ClassCastException when the
 * click happens, not when the listener is built. Most branches just unwrap a callback or holder
 * and forward one value. A few navigate through NavigationHelper, open CheckoutActivity through a
 * fragment's result launcher, or start a coroutine in a view model.
 */
package checkout2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.mobile.whitelabel.base.extension.smoothScrollTo
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.enums.CoApplicantActions
import com.mobile.whitelabel.enums.TransactionAccountTypes
import com.mobile.whitelabel.enums.snappt.LanvoZoScreenTypes
import com.mobile.whitelabel.enums.transations.TransactionTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.Application
import com.mobile.whitelabel.models.application.incomeverifications.LanvoZoUiState
import com.mobile.whitelabel.models.application.occupants.AdditionalOccupantView
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import com.mobile.whitelabel.models.leases.InitAutoPay
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.rent.Transaction as RentTransaction
import com.mobile.whitelabel.presentation.main.application.fee.OfflineFeeFragment
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopaySetupFragment
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopayViewFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.batch.BatchListFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.TransactionDetailsFragment
import com.tenantcloud.tenant.R

import app.actions.ActionDispatcher
import app.actions.ActionToDetailsMessages
import app.actions.ActionToReportListing

import app.applications.ApplicationViewHolder

import application.completion.ApplicationSectionsViewModel

import applicationsteps.StepNavigator

import app.lease.autopay.SelectedValueViewHolder

import androidx.core.os.bundleOf

import priroro.CoApplicantCancelCallback

import dateoptions.DateOptionViewHolder

import delegates.DelegateHolder

import app.dialog.actions.DialogPresenter
import app.dialog.actions.DialogType

import app.dispatch4.DispatchingFunction

import app.callbacks.ActionLambda

import app.listings.search.ListOfListingsHandler

import navigation.NavigationHelper

import app.application.occupants.OccupantsListHandler

import elmelia.ElmeLiaCallback

import app.tenant.callbacks.ActionCallback
import app.tenant.callbacks.PaymentsMainCallback


import app.ratings.TransactionStatusMapper

import app.bradenix.BradeNixResultHandler

import app.screening3.ActionToScreening


import search.ui.FindResultViewHolder
import search.ui.SavedSearchViewHolder

import app.ui.selection.MultiTypeAdapter

import transaction.items.TransactionViewHolder

/**
 * Shared click listener; [type] selects the action and decides how [first] and [second] are read.
 */
class ClickDispatcher(
    private val type: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {

    /**
     * The clicked View is never read; every branch works only from first and second, so one
     * listener instance can be attached to several views.
     */
    override fun onClick(v: View?) {
        // A kind with no branch of its own, 24 included, reaches the else branch and is handled as
        // a SavedSearch click.
        when (type) {
            0 -> {
                // first is a nullable fee id and second must be the OfflineFeeFragment hosting the
                // button.
                val feeId = first as Int?
                val fragment = second as OfflineFeeFragment
                // A null fee id skips checkout and only shows the fragment's dialog. A non-null id
                // starts the progress indicator before the coroutine is launched.
                feeId?.let {
                    fragment.startProgress()
                    // The fragment's view model must be a CheckoutViewModel for this cast to
                    // succeed. checkoutFee runs in viewModelScope, so it is tied to the view
                    // model's lifetime, not the view's.
                    with(fragment.requireViewModel() as CheckoutViewModel) {
                        viewModelScope.launch { checkoutFee(it) }
                    }
                } ?: run {
                    fragment.showDialog()
                }
            }

            1 -> {
                val action = first as (Int) -> Unit
                val viewModel = second as ApplicationSectionsViewModel
                // hasRootId picks the destination. With a root id the plain occupants-list action
                // is used; without one, the _init variant is used.
                if (viewModel.hasRootId()) {
                    action.invoke(R.id.action_to_application_additional_occupants_list)
                } else {
                    action.invoke(R.id.action_to_application_additional_occupants_list_init)
                }
            }

            2 -> {
                val action = first as (Int, Bundle) -> Unit
                val transaction = second as Transaction
                // The Transaction must carry an id, because the safe call is followed by a
                // non-null assertion. The id is converted to Int and sent to the application fee
                // destination under transaction_id.
                action.invoke(
                    R.id.action_to_application_fee,
                    Bundle().apply { putInt("transaction_id", transaction.id?.toInt()!!) }
                )
            }

            3 -> {
                val uiState = first as LanvoZoUiState
                val action = second as StepNavigator
                // Only View (submitted documents, read-only) opens the VIEW destination. Every other
                // state, EditRequested among them, opens FORM.
                if (uiState == LanvoZoUiState.View) {
                    action.invoke(
                        R.id.action_income_verification,
                        Bundle().apply { putSerializable("income_verification_destination", LanvoZoScreenTypes.VIEW) }
                    )
                } else {
                    action.invoke(
                        R.id.action_income_verification,
                        Bundle().apply { putSerializable("income_verification_destination", LanvoZoScreenTypes.FORM) }
                    )
                }
            }

            4 -> {
                val action = first as StepNavigator
                val directions = second as ActionToScreening
                // Only the arguments bundle of the ActionToScreening object is forwarded, paired
                // with the R.id.action_to_screening id.
                action.invoke(R.id.action_to_screening, directions.arguments)
            }

            5 -> {
                val fragment = first as DetailsFragment
                val partnerListingId = second as String
                // Contact phone and name are read from the fragment at click time, so values set
                // after the listener was created are used. The two trailing false flags are fixed.
                NavigationHelper
                    .getNavigation(fragment)
                    .navigate(
                        ActionToDetailsMessages(
                            fragment.contactPhone,
                            partnerListingId,
                            fragment.contactName,
                            false,
                            false
                        )
                    )
            }

            6 -> {
                val fragment = first as DetailsFragment
                val resId = second as Res<*>
                // second must be a Res.SUCCESS whose data is a Pair with a non-null String as its
                // second element. That string becomes the report argument; any other Res subtype,
                // data shape or a null element throws.
                NavigationHelper
                    .getNavigation(fragment)
                    .navigate(
                        ActionToReportListing(
                            ((resId as Res.SUCCESS<*>).data as Pair<*, *>).second!! as String
                        )
                    )
            }

            7 -> {
                val fragment = first as DetailsFragment
                val amenities = second as ArrayList<String>
                with(fragment) {
                    // The holder is emptied before either branch re-adds the amenities, so each
                    // click rebuilds the rows and never appends a second copy.
                    requireBinding().featuresHolder.removeAllViews()
                    // The button's own label holds the toggle state. While it reads the show-all
                    // text, a click lifts the row limit and switches the label to show-less. The
                    // next click scrolls back to the features section, restores amenity_row_limit
                    // and switches the label back.
                    if (requireBinding().allFeatures.text == getString(R.string.label_show_all_features)) {
                        requireBinding().featuresHolder.setMaxRows(Int.MAX_VALUE)
                        addFeatures(amenities.toList())
                        requireBinding().allFeatures.text = getString(R.string.label_show_less)
                    } else {
                        requireBinding().scroll.smoothScrollTo(requireBinding().propertyFeaturesHolder)
                        requireBinding().featuresHolder.setMaxRows(resources.getInteger(R.integer.amenity_row_limit))
                        addFeatures(amenities.toList())
                        requireBinding().allFeatures.text = getString(R.string.label_show_all_features)
                    }
                }
            }

            8 -> {
                val fragment = first as BatchListFragment
                val adapter = second as MultiTypeAdapter

                // allowLastItem is true only if some checked transaction maps to OVERDUE through
                // TransactionStatusMapper; unchecked items never count. Every item reached is cast
                // to RentTransaction, so the adapter must hold only that type.
                fragment.allowLastItem = adapter.items.any {
                    val transaction = it as RentTransaction
                    TransactionStatusMapper.getType(transaction.meta.isOverdue, transaction.meta.isLateFee, transaction.status) == TransactionTypes.OVERDUE
                        && transaction.isItemChecked
                }

                // The banner flag is true when any checked item is on the rent account and has no
                // sub-account id.
                fragment.noPaymentOrderBanner = adapter.items.any {
                    val transaction = it as RentTransaction
                    transaction.accountId == TransactionAccountTypes.RENT.value
                        && transaction.accountSubId == null
                        && transaction.isItemChecked
                }

                with(Intent(fragment.requireActivity(), CheckoutActivity::class.java)) {
                    // Only checked items go into the BATCH setup data. An empty selection still
                    // launches checkout, with an empty list.
                    val selectedData = adapter.items.filter {
                        (it as RentTransaction).isItemChecked
                    }
                    val setupData = CheckoutSetupData(
                        transactionType = CheckoutTypes.BATCH,
                        listOfTransaction = selectedData as List<RentTransaction>
                    )

                    putExtras(bundleOf("setup_data" to setupData))
                    // Both flags on the fragment are already assigned when this launch runs. The
                    // checkout result comes back through the fragment's activityResultLauncher,
                    // and no launch options are passed.
                    fragment.activityResultLauncher.launch(this, null)
                }
            }

            9 -> {
                val fragment = first as AutopaySetupFragment
                // fragment.dialog must be a DialogPresenter. The new adapter starts from the
                // fragment's current selectedValue.
                val providers = second as ArrayList<InitAutoPay>
                (fragment.dialog as DialogPresenter).showAdapterSheet(
                    MultiTypeAdapter(
                        fragment.selectedValue,
                        ActionLambda(fragment, 8)
                    ).also { it ->
                        it.addItems(providers)
                    }
                )
            }

            10 -> {
                val fragment = first as AutopayViewFragment
                val autoPay = second as LeaseRecurring
                // Nothing is disabled on the click itself. Only the dialog's positive action
                // builds ActionDispatcher kind 3 with the fragment and the LeaseRecurring and
                // invokes it, so dismissing the warning leaves autopay as it was.
                fragment.showDialog(
                    title = fragment.getString(R.string.disable_autopay),
                    message = fragment.getString(R.string.disable_autopay_confirm),
                    dialogType = DialogType.WARNING,
                    positiveFunction = { ActionDispatcher(3, fragment, autoPay)() }
                )
            }

            11 -> {
                val holder = first as ApplicationViewHolder
                val application = second as Application

                holder.onClick.invoke(application)
            }

            12 -> {
                // The holder's onItemClick is cast to a function taking InitAutoPay before it is
                // called, so it must accept that type.
                val holder = first as SelectedValueViewHolder
                val autoPay = second as InitAutoPay

                (holder.onItemClick as (InitAutoPay) -> Unit).invoke(autoPay)
            }

            13 -> {
                val action = first as CoApplicantCancelCallback
                val coApplicant = second as DelegateHolder
                val item = coApplicant.item as AdditionalOccupantView.CoApplicant

                // The holder's item must be a CoApplicant whose action is Cancel; either cast
                // throws otherwise. The callback gets the invitation id first and the co-applicant
                // id second.
                val actionCancel = item.action as CoApplicantActions.Cancel

                action.invoke(actionCancel.invitationId, item.id)
            }

            14 -> {
                val onItemClick = first as OccupantsListHandler
                val coApplicant = second as DelegateHolder
                // This kind passes only the co-applicant's id. The next kind hands the whole,
                // uncast item to the same handler type.
                val item = coApplicant.item as AdditionalOccupantView.CoApplicant

                onItemClick.invoke(item.id)
            }

            15 -> {
                val onItemClick = first as OccupantsListHandler
                val holder = second as DelegateHolder

                onItemClick.invoke(holder.item)
            }

            16 -> {
                val fragment = first as BradeNixFragment
                // fragment.dialog must be a DialogPresenter. The sheet shows these dates alongside
                // the fragment's secondDate, and BradeNixResultHandler kind 2 is its handler.
                val dates = second as ArrayList<String>

                (fragment.dialog as DialogPresenter).showDatesSheet(
                    dates,
                    fragment.secondDate,
                    BradeNixResultHandler(fragment, 2)
                )
            }

            17 -> {
                // Kinds 17, 21 and 22 behave the same: cast the holder's item to Payment and pass
                // its id to the callback.
                val onItemClick = first as PaymentsMainCallback
                val holder = second as DelegateHolder

                onItemClick.invoke((holder.item as Payment).id)
            }

            18 -> {
                val action = first as DispatchingFunction
                val payment = second as DelegateHolder
                // The second argument follows addon, nextAction and verifyWithMicrodeposits
                // through safe calls, so it is null when any link is null. The first argument is
                // the raw item, which must still be a Payment for the cast.
                action.invoke(payment.item, (payment.item as Payment).addon()?.nextAction?.verifyWithMicrodeposits?.microdepositType)
            }

            19 -> {
                val holder = first as TransactionViewHolder
                val item = second as Transaction

                holder.onItemClick.invoke(item)
            }

            20 -> {
                val holder = first as DateOptionViewHolder
                // The Pair is forwarded unchanged, and its element types are not checked here.
                val pair = second as Pair<*, *>

                holder.onItemClick.invoke(pair)
            }

            21 -> {
                val onItemClick = first as PaymentsMainCallback
                val holder = second as DelegateHolder
                val payment = holder.item as Payment

                onItemClick.invoke(payment.id)
            }

            22 -> {
                val onItemClick = first as PaymentsMainCallback
                val holder = second as DelegateHolder
                val payment = holder.item as Payment

                onItemClick.invoke(payment.id)
            }

            23 -> {
                val fragment = first as TransactionDetailsFragment
                val transaction = second as Transaction

                with(Intent(fragment.requireActivity(), CheckoutActivity::class.java)) {
                    // A missing userId becomes 0 and a missing balance 0.0, while the account name
                    // may stay null. The setup is marked TRANSACTION, unlike the BATCH setup in
                    // kind 8.
                    putExtras(
                        bundleOf(
                            "setup_data" to CheckoutSetupData(
                                id = transaction.id.toInt(),
                                userId = transaction.userId ?: 0,
                                balance = transaction.balance ?: 0.0,
                                name = transaction.getAccount()?.name,
                                transactionType = CheckoutTypes.TRANSACTION
                            )
                        )
                    )
                    fragment.activityResultLauncher.launch(this, null)
                }
            }

            // Kind 24 (rent reporting's payment-method row: DetailsTellaRioFragment's dates sheet)
            // now lives inline in its only caller, app.payments.types.TellaRioCallback.

            25 -> {
                val action = first as ListOfListingsHandler
                val resource = second as DetailsListing

                // Only the listing id of the DetailsListing reaches the handler.
                action.invoke(resource.listingId)
            }

            26 -> {
                val action = first as ElmeLiaCallback
                val holder = second as DelegateHolder
                action.invoke(holder.item)
            }

            27 -> {
                val action = first as (Any?) -> Any?
                val holder = second as FindResultViewHolder

                // The position is read at click time, so it reflects the row's current place.
                // RecyclerView returns NO_POSITION (-1) when the holder has no adapter position.
                action.invoke(holder.absoluteAdapterPosition)
            }

            28 -> {
                val action = first as ActionCallback
                val holder = second as SavedSearchViewHolder

                // Same position lookup as kind 27, but passed to an ActionCallback.
                action.invoke(holder.absoluteAdapterPosition)
            }

            else -> {
                // Every type not listed above falls here and expects a callback paired with a
                // SavedSearch.
                val action = first as (Any?) -> Any?
                val resource = second as SavedSearch

                action.invoke(resource)
            }
        }
    }
}
