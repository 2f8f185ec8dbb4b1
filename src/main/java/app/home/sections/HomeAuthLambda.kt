/*
 * Dispatches one untyped callback on caseId into one of twenty-one numbered branches plus an else
 * branch. Each branch casts input to the type it expects, then changes views of the fragment's
 * binding, replaces adapter items, opens a dialog or navigates. All state is read through
 * fragment.requireBinding() and fragment.requireViewModel(), so invoke relies on both being
 * available whenever it runs. Cases 1 and the else branch pass new HomeAuthLambda instances (cases
 * 6 and 4) as error callbacks, so errors come back through this same dispatch. Branches 14, 1 and
 * else do their work only when getContentIfNotHandled() returns true.
 */
package app.home.sections

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navigation4.ActionToMaintenances
import app.navigation4.ActionToUtilitiesList
import app.maintenance2.MaintenanceRequestsPage
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.home.ViewOverdueInvoice
import com.mobile.whitelabel.base.extension.capitalizeFirstLetter
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.ConnectionRequestScreenTypes
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.mobile.whitelabel.enums.transations.filters.FilterStatusEnum
import com.mobile.whitelabel.models.ConnectionRequestSetupData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.home.RentBalanceState
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.models.rent.TellaRioBannerConfig
import com.mobile.whitelabel.models.utility.Utility
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType
import app.navigation4.ActionToConnectionRequest
import app.navigation4.ActionToLeaseDetails
import app.navigation4.ActionToRecurring
import app.home.sections.HomeAuthClickHandler
import app.home.sections.HomeAuthSupplier
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Shared callback for the home screen observers and item actions; [caseId] selects the handler.
 */
class HomeAuthLambda(val fragment: HomeAuthFragment, val caseId: Int) :
    Function1<Any?, Unit> {
    /**
     * The casts here are unchecked. A non-null input of the wrong class makes an `as` cast throw
     * ClassCastException. A nullable cast lets null through. Element types of List casts are
     * erased, so a list with the wrong elements fails only when its items are later read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        // Any caseId not listed, such as a negative value or one above 20, falls through to the
        // else branch, which expects a Res.
        when (this.caseId) {
            20 -> {
                // Null is allowed here and leads to the banner being hidden.
                val utility = input as Utility?
                val viewModel = fragment.requireViewModel()
                // The banner needs both the data store flag and a non-null utility. If either is
                // missing, the else branch hides it.
                if (viewModel.dataStore.isInternetBannerVisible() && utility != null) {
                    // The banner is made visible before the price is known and may be hidden again
                    // just below, so these two writes must stay in this order.
                    fragment.requireBinding().internet.root.visibility = View.VISIBLE
                    // An empty formatted price is treated as having no price to show.
                    val price = viewModel.tenantPrices(utility).formattedPrice()
                    if (price.isEmpty()) {
                        fragment.requireBinding().internet.root.visibility = View.GONE
                    } else {
                        // For a subtitle S and price text P, the message becomes "S P", and
                        // toCustomFont is given P as the part of the text to style.
                        val priceText = fragment.getString(R.string.need_internet_sub_title_price, price)
                        val subTitle = fragment.getString(R.string.need_internet_sub_title)
                        val spannableString = "$subTitle $priceText".toCustomFont(
                            fragment.requireContext(),
                            priceText
                        )
                        fragment.requireBinding().internet.internetMessage.text = spannableString
                    }
                } else {
                    // This also hides a banner that an earlier call made visible, so the section
                    // follows the latest utility value.
                    fragment.requireBinding().internet.root.visibility = View.GONE
                }
            }
            19 -> {
                // Case 19 receives the rent balance state and may receive null, which falls into
                // the hiding else branches below.
                val rentBalanceState = input as RentBalanceState?
                val tellaRioBinding = fragment.requireBinding().tellaRio
                // The upsell shows only when hasOnlinePayments is exactly false and the first
                // landlord contact is non-null. A null authData gives null, which is not false, so
                // the banner is hidden.
                val isTellaRioUpsellBannerVisible = fragment.requireViewModel().dataStore.authData?.hasOnlinePayments == false &&
                    fragment.requireViewModel().getLandlordContacts().firstOrNull() != null
                // Upsell visibility is set before, and separately from, the lease branches below,
                // so it applies in every state.
                tellaRioBinding.onlinePaymentsBanner.root.apply {
                    visibility = if (isTellaRioUpsellBannerVisible) View.VISIBLE else View.GONE
                }
                // Non-empty rent reporting leases take priority. The rentBalance and connectWithLl
                // sections are hidden, and only the tellaRio block is filled in.
                if (fragment.requireViewModel().tellaRioObservable.leaseInfoMap.value.isNotEmpty()) {
                    fragment.requireBinding().rentBalance.root.visibility = View.GONE
                    fragment.requireBinding().connectWithLl.root.visibility = View.GONE
                    // The banner content depends on hasAnySubscription(). With a subscription it
                    // gets a checkmark and the reporting day; without one it gets plain text.
                    val tellaRioBannerConfig = if (fragment.requireViewModel().hasAnySubscription()) {
                        val viewModel = fragment.requireViewModel()
                        // The reporting day comes from the first lease key whose roommateById
                        // resolves. For keys A and B, where A gives null and B has reportingDay 5,
                        // the text is "5". If no key resolves, or the details or the day are null,
                        // it uses 21.
                        val string = fragment.getString(
                            R.string.rent_reporting_banner_has_subscription_second_message,
                            (
                                viewModel.tellaRioObservable.leaseInfoMap.value.keys
                                    .firstNotNullOfOrNull { it.roommateById(viewModel.dataStore) }
                                    ?.creditBureauDetails(viewModel.moshi)
                                    ?.reportingDay
                                    ?: 21
                            ).toString(),
                        )
                        // The message is built as firstMessage, a space, then the day text, and
                        // only the day text is styled.
                        val firstMessage = fragment.getString(R.string.rent_reporting_banner_has_subscription_first_message)
                        TellaRioBannerConfig(
                            backgroundRes = R.drawable.background_rent_paid,
                            titleTextRes = R.string.rent_reporting_banner_has_subscription_title,
                            messageText = "$firstMessage $string".toCustomFont(
                                fragment.requireContext(),
                                string,
                            ),
                            drawableEndRes = R.drawable.checkmark_circle,
                        )
                    } else {
                        // drawableEndRes 0 puts no end drawable on the title, because
                        // setCompoundDrawablesRelativeWithIntrinsicBounds treats 0 as none.
                        TellaRioBannerConfig(
                            backgroundRes = R.drawable.background_rent_to_pay,
                            titleTextRes = R.string.rent_reporting_banner_has_no_subscription_title,
                            messageText = fragment.getString(R.string.rent_reporting_banner_has_no_subscription),
                            drawableEndRes = 0,
                        )
                    }
                    with(fragment.requireBinding().tellaRio) {
                        // The click handler is set again on every emission, replacing any earlier
                        // listener.
                        tellaRioHolder.setOnClickListener(HomeAuthClickHandler(fragment, 7))
                        tellaRioHolder.background = fragment.requireContext().getDrawable(tellaRioBannerConfig.backgroundRes)
                        // Only the end slot gets a drawable; start, top and bottom are cleared
                        // with 0.
                        tellaRioTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            tellaRioBannerConfig.drawableEndRes,
                            0,
                        )
                        tellaRioTitle.text = fragment.getString(tellaRioBannerConfig.titleTextRes)
                        tellaRioMessage.text = tellaRioBannerConfig.messageText
                    }
                    // Any other state, including null, hides the whole tellaRio block even
                    // though its banner was configured above.
                    if (rentBalanceState is RentBalanceState.RentBalanceAllPaid) {
                        // An all-paid state shows the block with the paid background and a sum
                        // formatted from 0.
                        with(fragment.requireBinding().tellaRio) {
                            root.visibility = View.VISIBLE
                            rentBalanceHolder.background = fragment.requireContext().getDrawable(R.drawable.background_rent_paid)
                            rentPaidMessage.visibility = View.VISIBLE
                            rentPaidMessage.text = fragment.getString(R.string.rent_paid_message)
                            sum.text = 0.formattedPrice()
                            // All-paid uses click handler case 3, and the unpaid balance below
                            // uses case 4, so the two states start different actions.
                            rentBalanceHolder.setOnClickListener(HomeAuthClickHandler(fragment, 3))
                        }
                    } else if (rentBalanceState is RentBalanceState.RentBalance) {
                        fragment.requireBinding().tellaRio.apply {
                            root.visibility = View.VISIBLE
                            rentBalanceHolder.background = fragment.requireContext().getDrawable(R.drawable.background_rent_to_pay)
                            rentBalanceHolder.setOnClickListener(HomeAuthClickHandler(fragment, 4))
                            // With a subscription, the message shows the zero-fee text instead of
                            // the unpaid text.
                            rentPaidMessage.text = if (fragment.requireViewModel().hasAnySubscription()) {
                                fragment.getString(R.string.bank_account_payment_fee_zero)
                            } else {
                                fragment.getString(R.string.rent_no_paid_message)
                            }
                            // The sum gets a "+" appended when isMore is set. For example, a
                            // balance of 1200 with isMore shows 1200 formatted, followed by "+".
                            sum.text = rentBalanceState.balance.formattedPrice() + if (rentBalanceState.isMore) "+" else ""
                        }
                    } else {
                        fragment.requireBinding().tellaRio.root.visibility = View.GONE
                    }
                } else {
                    // With no rent reporting leases, the tellaRio block is hidden and one of the
                    // connectWithLl or rentBalance sections is chosen from the state.
                    fragment.requireBinding().tellaRio.root.visibility = View.GONE
                    if (rentBalanceState is RentBalanceState.ConnectWithLL) {
                        fragment.requireBinding().connectWithLl.root.visibility = View.VISIBLE
                        fragment.requireBinding().rentBalance.root.visibility = View.GONE
                    } else if (rentBalanceState is RentBalanceState.RentBalanceNoRequiredLeases) {
                        // No required leases shows the empty holder inside rentBalance instead of
                        // the balance holder.
                        fragment.requireBinding().connectWithLl.root.visibility = View.GONE
                        fragment.requireBinding().rentBalance.root.visibility = View.VISIBLE
                        fragment.requireBinding().rentBalance.noRentBalanceHolder.visibility = View.VISIBLE
                        fragment.requireBinding().rentBalance.rentBalanceHolder.visibility = View.GONE
                    } else if (rentBalanceState is RentBalanceState.RentBalanceAllPaid) {
                        fragment.requireBinding().connectWithLl.root.visibility = View.GONE
                        fragment.requireBinding().rentBalance.root.visibility = View.VISIBLE
                        fragment.requireBinding().rentBalance.noRentBalanceHolder.visibility = View.GONE
                        fragment.requireBinding().rentBalance.rentBalanceHolder.visibility = View.VISIBLE
                        fragment.requireBinding().rentBalance.rentBalanceHolder.background = fragment.requireContext().getDrawable(R.drawable.background_rent_paid)
                        // In this layout the all-paid holder uses click handler case 0, and its
                        // next arrow is hidden.
                        fragment.requireBinding().rentBalance.rentBalanceHolder.setOnClickListener(HomeAuthClickHandler(fragment, 0))
                        fragment.requireBinding().rentBalance.rentPaidMessage.visibility = View.VISIBLE
                        fragment.requireBinding().rentBalance.imageNext.visibility = View.GONE
                        fragment.requireBinding().rentBalance.sum.text = 0.formattedPrice()
                    } else if (rentBalanceState is RentBalanceState.RentBalance) {
                        fragment.requireBinding().connectWithLl.root.visibility = View.GONE
                        fragment.requireBinding().rentBalance.root.visibility = View.VISIBLE
                        fragment.requireBinding().rentBalance.noRentBalanceHolder.visibility = View.GONE
                        fragment.requireBinding().rentBalance.rentBalanceHolder.visibility = View.VISIBLE
                        // An unpaid balance hides the paid message and shows the next arrow, the
                        // reverse of the all-paid branch.
                        fragment.requireBinding().rentBalance.rentPaidMessage.visibility = View.GONE
                        fragment.requireBinding().rentBalance.rentBalanceHolder.background = fragment.requireContext().getDrawable(R.drawable.background_rent_to_pay)
                        fragment.requireBinding().rentBalance.rentBalanceHolder.setOnClickListener(HomeAuthClickHandler(fragment, 1))
                        // A listener is also attached to noRentBalanceHolder even though it was
                        // just hidden, so it only takes effect if that holder is shown again.
                        fragment.requireBinding().rentBalance.noRentBalanceHolder.setOnClickListener(HomeAuthClickHandler(fragment, 2))
                        fragment.requireBinding().rentBalance.imageNext.visibility = View.VISIBLE
                        fragment.requireBinding().rentBalance.sum.text = rentBalanceState.balance.formattedPrice() + if (rentBalanceState.isMore) "+" else ""
                    } else {
                        // Null or any other state hides both sections.
                        fragment.requireBinding().rentBalance.root.visibility = View.GONE
                        fragment.requireBinding().connectWithLl.root.visibility = View.GONE
                    }
                }
            }
            18 -> {
                // Case 18 takes the upcoming invoices result. A non-Res input throws here.
                val res = input as Res<*>
                // The refresh layout belongs to the parent fragment's view. findViewById gives
                // null when the id is absent, so the safe call skips it then.
                val layout: SwipeRefreshLayout? = fragment.requireParentFragment().requireView()
                    .findViewById(R.id.outer_swipe_to_refresh)
                // The refresh spinner stops for every result, success or not, before the result is
                // checked.
                layout?.isRefreshing = false
                if (res is Res.SUCCESS<*>) {
                    // A missing user or a null flag counts as compliant. When the flag is false,
                    // nothing below changes.
                    if (fragment.requireViewModel().dataStore.userFlow().value?.hasInsuranceCompliance ?: true) {
                        // Null data hides both the upcoming invoices section and the maintenance
                        // requests section.
                        val data = res.data as List<Any>?
                        if (data != null) {
                            fragment.requireBinding().upcomingInvoices.root.visibility = View.VISIBLE
                            // An empty list shows the no-upcoming placeholder and leaves the
                            // adapter's previous items in place.
                            if (data.isNotEmpty()) {
                                fragment.invoiceItemsAdapter.items = data as List<LeaseRecurring>
                                fragment.requireBinding().upcomingInvoices.invoicesRecyclerView.visibility = View.VISIBLE
                                fragment.requireBinding().upcomingInvoices.noUpcomingInvoices.root.visibility = View.GONE
                            } else {
                                fragment.requireBinding().upcomingInvoices.invoicesRecyclerView.visibility = View.GONE
                                fragment.requireBinding().upcomingInvoices.noUpcomingInvoices.root.visibility = View.VISIBLE
                            }
                        } else {
                            fragment.requireBinding().upcomingInvoices.root.visibility = View.GONE
                            fragment.requireBinding().mrs.root.visibility = View.GONE
                        }
                    }
                }
            }
            // Case 17 expects the lease identifier as a String.
            17 -> fragment.findNavController().navigate(ActionToLeaseDetails(input as String))
            16 -> {
                val title = fragment.getString(R.string.open_website)
                val message = fragment.getString(R.string.insurance_not_available)
                val activity = fragment.requireActivity()
                // The "yes" text inside the message is styled. Confirming creates HomeAuthSupplier
                // with case 6 and invokes it at once.
                fragment.showDialog(
                    title = title,
                    message = message.toCustomFont(activity, fragment.getString(R.string.yes)),
                    dialogType = DialogType.WARNING,
                    positiveFunction = { HomeAuthSupplier(fragment, 6)() },
                )
            }
            // Case 15 expects an Int id, which is passed on as its decimal string.
            15 -> fragment.findNavController().navigate(
                ActionToUtilitiesList(ZenvoLinScreenTypes.LIST, (input as Int).toString(), null, null, true)
            )
            14 -> {
                val res = input as Res<*>
                // Error results are ignored in this case; only a success result that
                // getContentIfNotHandled() lets through updates the section.
                if (res.getContentIfNotHandled()) {
                    if (res is Res.SUCCESS<*>) {
                        // Lowercasing with Locale.ROOT keeps the result the same in every device
                        // locale, for example Turkish, before capitalizeFirstLetter runs.
                        fragment.requireBinding().mrs.header.text =
                            fragment.getString(R.string.label_maintenance_requests).lowercase(Locale.ROOT).capitalizeFirstLetter()
                        fragment.requireBinding().mrs.root.visibility = View.VISIBLE
                        val page = res.data as MaintenanceRequestsPage
                        if (page.requests.isNotEmpty()) {
                            // A mutable copy allows the placeholder to be appended without
                            // changing page.requests.
                            val list = page.requests.toMutableList()
                            // mapToDomain is used only for totalPages. With 5 requests and 3
                            // pages, the adapter receives 6 items, the last being an empty
                            // MaintenanceRequest().
                            if (page.mapToDomain(fragment.requireViewModel().moshi).totalPages > 1) {
                                // Trailing placeholder item shown when more pages exist
                                list.add(MaintenanceRequest())
                            }
                            // The old first item is captured before the items are replaced, so it
                            // can be compared with the new first item below.
                            val previousFirst = fragment.maintenancesAdapter.items.firstOrNull() as MaintenanceRequest?
                            fragment.maintenancesAdapter.items = list
                            fragment.requireBinding().mrs.addNew.visibility = View.VISIBLE
                            fragment.requireBinding().mrs.maintenancesRecyclerView.visibility = View.VISIBLE
                            fragment.requireBinding().mrs.noMaintenanceRequests.root.visibility = View.GONE
                            fragment.requireBinding().mrs.addNew.setOnClickListener(HomeAuthClickHandler(fragment, 5))
                            // A RecyclerViewTask with position 0 is posted only when the first id
                            // changed. An adapter that was empty gives null, which differs from
                            // any id, so it posts then too. post defers the task to the view's
                            // message queue.
                            if (previousFirst?.id != list.first().id) {
                                val recyclerView = fragment.requireBinding().mrs.maintenancesRecyclerView
                                recyclerView.post(RecyclerViewTask(recyclerView, 0))
                            }
                        } else {
                            // An empty page hides the list and the add button and shows the
                            // placeholder, whose submit button uses click handler case 6.
                            fragment.requireBinding().mrs.maintenancesRecyclerView.visibility = View.GONE
                            fragment.requireBinding().mrs.addNew.visibility = View.GONE
                            fragment.requireBinding().mrs.noMaintenanceRequests.submit.setOnClickListener(HomeAuthClickHandler(fragment, 6))
                            fragment.requireBinding().mrs.noMaintenanceRequests.root.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Cases 13 and 10 both expect an invitation id. Case 10 also sends the FINISH
            // destination.
            13 -> fragment.navigateToInvitation(input as Int, true)
            12 -> fragment.findNavController().navigate(ActionToConnectionRequest(input as ConnectionRequestSetupData))
            11 -> {
                // Case 11 asks for confirmation first. The invitation id is only handed to
                // HomeAuthRefreshAction, with case 0, as the positive action.
                val invitationId = input as Int
                val title = fragment.getString(R.string.delete_the_invitation)
                val message = fragment.getString(R.string.delete_the_invitation_message)
                fragment.showDialog(
                    title = title,
                    message = message,
                    dialogType = DialogType.WARNING,
                    positiveFunction = HomeAuthRefreshAction(fragment, invitationId, 0),
                )
            }
            10 -> fragment.navigateToInvitation(input as Int, true, dest = ConnectionRequestScreenTypes.FINISH)
            // Case 9 ignores its input and opens the list screen with id 0.
            9 -> fragment.findNavController().navigate(ActionToMaintenances(0, MaintenanceRequestScreenTypes.LIST))
            // Case 8 opens the view screen for the tapped request, converting its id with toInt().
            8 -> fragment.findNavController().navigate(ActionToMaintenances((input as MaintenanceRequest).id.toInt(), MaintenanceRequestScreenTypes.VIEW))
            7 -> {
                // Case 7 expects the overdue count as an Int and passes it to OpenOverdueAction.
                val count = input as Int
                fragment.requireViewModel().logEvent(AnalyticsEventNames.TENANT_HOME_VIEW_OVERDUE)
                val dataStore = fragment.requireViewModel().dataStore
                // The status is set on the object that transactionFilters() returns and then
                // written back with setTransactionFilters. This happens before navigate is called,
                // so the stored filters already hold OVERDUE.
                val filters = dataStore.transactionFilters()
                filters.status = FilterStatusEnum.OVERDUE
                dataStore.setTransactionFilters(filters)
                fragment.findNavController().navigate(OpenOverdueAction(count))
                // The job runs in the view lifecycle scope, so it is cancelled when the fragment's
                // view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = HomeAuthJob(fragment, null, 0))
            }
            // Cases 6 and 4 are the error callbacks passed to handleErrors by case 1 and the else
            // branch; both show the ErrorResponse in a dialog.
            6 -> fragment.showDialog(input as ErrorResponse)
            5 -> {
                // Case 5 logs the recurring-tap event before it navigates with the tapped
                // LeaseRecurring.
                val recurring = input as LeaseRecurring
                fragment.requireViewModel().logEvent(AnalyticsEventNames.TENANT_HOME_RECURRING)
                fragment.findNavController().navigate(ActionToRecurring(recurring, TransactionFragmentsTypes.RECURRING))
            }
            4 -> fragment.showDialog(input as ErrorResponse)
            3 -> {
                // A null value is ignored. The status is reset to null only after a non-null
                // recurring has been applied to the adapter.
                val recurring = input as LeaseRecurring?
                if (recurring != null) {
                    fragment.invoiceItemsAdapter.updateRecurring(recurring)
                    fragment.requireViewModel().leaseRecurringObservable.status.value = null
                }
            }
            2 -> {
                // Case 2 receives the overdue invoice list and changes nothing when the compliance
                // flag is false.
                val list = input as List<Any>
                if (fragment.requireViewModel().dataStore.userFlow().value?.hasInsuranceCompliance ?: true) {
                    // submitList gets null as its commit callback. The overdue section is shown
                    // exactly when the list is non-empty.
                    fragment.invoicesAdapter.differ.submitList(list as List<ViewOverdueInvoice>, null)
                    fragment.requireBinding().overdue.root.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
            1 -> {
                val res = input as Res<*>
                if (res.getContentIfNotHandled()) {
                    if (res is Res.SUCCESS<*>) {
                        // A success result carries a Pair whose first value is any Number,
                        // narrowed with toInt(); for example, 42L becomes 42. Navigation happens
                        // before ConnectionResultJob is launched with the same result.
                        fragment.navigateToInvitation(((res.data as Pair<*, *>).first as Number).toInt(), false)
                        fragment.viewLifecycleOwner.lifecycleScope.launch(block = ConnectionResultJob(fragment, res, null))
                    } else if (res is Res.ERROR) {
                        // On error, progress is stopped first. The error is then passed to
                        // handleErrors with case 6 as its callback.
                        fragment.stopProgress()
                        fragment.handleErrors(res.error, function = HomeAuthLambda(fragment, 6))
                    }
                }
            }
            0 -> {
                val list = input as List<Any>
                // An empty list also hides the internet banner, overriding what case 20 may have
                // shown.
                if (list.isEmpty()) {
                    fragment.requireBinding().requests.root.visibility = View.GONE
                    fragment.requireBinding().internet.root.visibility = View.GONE
                } else {
                    fragment.requireBinding().requests.root.visibility = View.VISIBLE
                    fragment.connectionsAdapter.items = list as List<HomeRequests>
                    // The adapter items are read again after assignment, and the list is scrolled
                    // to the top so the newest request is in view.
                    if (fragment.connectionsAdapter.items.isNotEmpty()) {
                        fragment.requireBinding().requests.recyclerView.scrollToPosition(0)
                    }
                }
            }
            else -> {
                // The else branch handles only errors, routing them to case 4. Success results
                // that reach it are ignored.
                val res = input as Res<*>
                if (res.getContentIfNotHandled()) {
                    if (res is Res.ERROR) {
                        fragment.handleErrors(res.error, function = HomeAuthLambda(fragment, 4))
                    }
                }
            }
        }
    }
}
