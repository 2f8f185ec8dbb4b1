// MultiActionClickListener's kinds that no caller builds: 0 to 3 (video editor colours), 4
// (delete sheet), 9 (price range sheet), 10, 11, 15 and 16 (connection request and invitation
// to apply items), 20 to 28 and the last branch (lease notifications, lease invoices, income
// form, chat and board items, phone calls, vehicle type, notice link); those screens handle
// these clicks themselves. Kept here, outside the build.
package app.dialog.actions

import android.app.Dialog
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.files.FileViewInvoker
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.enums.VehicleTypes
import com.mobile.whitelabel.models.ConnectionRequestSetupData
import com.mobile.whitelabel.models.HomeRequests.ConnectionRequest
import com.mobile.whitelabel.models.HomeRequests.FeeRequest
import com.mobile.whitelabel.models.HomeRequests.LanvoZoRequest
import com.mobile.whitelabel.models.HomeRequests.InsuranceRequest
import com.mobile.whitelabel.models.HomeRequests.InvitationToApplyRequest
import com.mobile.whitelabel.models.HomeRequests.ScreeningRequest
import com.mobile.whitelabel.models.HomeRequests.SignRequest
import com.mobile.whitelabel.models.HomeRequests.UtilityRequest
import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.mobile.whitelabel.models.jsonapi.ListingDetailsTC
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.jsonapi.user.User
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.models.messages.ui.NoticeMessageUI
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.models.pb.SydeTixChat
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.lease.NotifyLeaseFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.financial.LeaseFinancialFragment
import com.shawnlin.numberpicker.NumberPicker
import videoedit.VideoEditAction
import app.home.sections.HomeAuthAction
import app.home.sections.HomeAuthLambda
import app.home.sections.CallbackDispatcher
import app.ui.functions.IndexedCallback
import app.lambda.SwitchLambda
import app.rent.leasefinancial.LeaseFinancialCallback
import app.income.form.FormFieldTextUpdater
import app.events.AppHelpers
import app.dispatch2.CommonUtils
import fieldedit.FieldEditCallback
import mapping.LeaseMapper
import navigation.NavigationHelper
import transactions.TextSanitizer
import notices.NoticeToSignViewHolder
import vehicles.VehicleTypeViewHolder
import delegates.DelegateHolder

// The branches below are MultiActionClickListener's, moved here unchanged.
private class MultiActionClickListenerScreens(val kind: Int, val firstArg: Any, val secondArg: Any) {
    /**
     * The view argument is never read. Each kind casts firstArg and secondArg to its own types,
     * and a mismatch throws ClassCastException. The result is the value of the branch's last
     * expression, which is Unit wherever that is a dismiss or a Unit-returning call.
     */
    fun branches(v: View?): Any? = when (kind) {
            // The editor action runs first, and the bottom sheet passed as secondArg is dismissed
            // after it. So the sheet closes even if the action opens something else.
            0 -> {
                val dialogAction = firstArg as videoedit.VideoEditAction
                dialogAction.invoke()
                (secondArg as EdgeToEdgeBottomSheetDialog).dismiss()
            }
            // Behaves exactly like kind 0: the action runs, then the sheet closes.
            1 -> {
                val dialogAction = firstArg as videoedit.VideoEditAction
                dialogAction.invoke()
                (secondArg as EdgeToEdgeBottomSheetDialog).dismiss()
            }
            // Behaves exactly like kind 0: the action runs, then the sheet closes.
            2 -> {
                val dialogAction = firstArg as videoedit.VideoEditAction
                dialogAction.invoke()
                (secondArg as EdgeToEdgeBottomSheetDialog).dismiss()
            }
            // Behaves exactly like kind 0: the action runs, then the sheet closes.
            3 -> {
                val dialogAction = firstArg as videoedit.VideoEditAction
                dialogAction.invoke()
                (secondArg as EdgeToEdgeBottomSheetDialog).dismiss()
            }
            // The pending action is wrapped in a SwitchLambda of kind 9 and handed to
            // runAfterDismiss before dismiss() is called. It is therefore already registered when
            // this dismissal happens.
            4 -> {
                val paymentCheckoutData = firstArg as PendingDialogAction
                val dialog = secondArg as EdgeToEdgeBottomSheetDialog
                dialog.runAfterDismiss(
                    SwitchLambda(paymentCheckoutData, 9),
                )
                dialog.dismiss()
            }
            // A bound counts as a price only when its truncated value lies in 1..9999. It is then
            // paired with "$" and its grouped figure; otherwise it becomes null paired with the
            // range's own label. For example, min 0 and max 2500.9 give low = null with minLabel
            // and high = 2500 with "$" plus the grouped 2500. The callback then gets "minLabel-$…"
            // and the pair (null, 2500). A max of 10000 falls back to maxLabel as well.
            9 -> {
                val range = firstArg as ConnectionRequestRange
                val dialogHolder = secondArg as DialogHolder
                val high = range.maxValue.toInt()
                val highPrice =
                    if (high in 1..9999) high to "$${CommonUtils.formatWithGrouping(high)}" else null to range.maxLabel

                val low = range.minValue.toInt()
                val lowPrice =
                    if (low in 1..9999) low to "$${CommonUtils.formatWithGrouping(low)}" else null to range.minLabel
                // When neither bound is a price, the label is an empty string and the pair is
                // (null, null).
                range.onRangeSelected.invoke(
                    if (highPrice.first == null && lowPrice.first == null) "" else "${lowPrice.second}-${highPrice.second}",
                    lowPrice.first to highPrice.first
                )

                // Only the holder's plain dialog is dismissed. Its bottom sheet is left as it is.
                dialogHolder.dialog.dismiss()
            }
            // The holder's item must be a ConnectionRequest. Its id and sender name go to the
            // action in that order.
            10 -> {
                val paymentCheckoutData = firstArg as HomeAuthAction
                val dialogHolder = secondArg as DelegateHolder<*>
                paymentCheckoutData.invoke(
                    (dialogHolder.item as ConnectionRequest).id,
                    (dialogHolder.item as ConnectionRequest).senderFullName
                )
            }
            // The setup data is built with false first, then the sender name, then the request id.
            11 -> {
                val paymentCheckoutData = firstArg as HomeAuthLambda
                val dialogHolder = secondArg as DelegateHolder<*>
                paymentCheckoutData.invoke(
                    ConnectionRequestSetupData(
                        false,
                        (dialogHolder.item as ConnectionRequest).senderFullName,
                        (dialogHolder.item as ConnectionRequest).id
                    )
                )
            }
            // Only the invitation's id is passed on.
            15 -> {
                val paymentCheckoutData = firstArg as HomeAuthLambda
                val dialogHolder = secondArg as DelegateHolder<*>
                paymentCheckoutData.invoke((dialogHolder.item as InvitationToApplyRequest).id)
            }
            // Nothing happens once the invitation's isActionRun is true. Otherwise the dispatcher
            // gets the listing id, the invitation id, the sender name and the co-applicant flag,
            // in that order.
            16 -> {
                val paymentCheckoutData = firstArg as DelegateHolder<*>
                val paymentMethodId = secondArg as CallbackDispatcher
                if (!(paymentCheckoutData.item as InvitationToApplyRequest).isActionRun) {
                    paymentMethodId(
                        (paymentCheckoutData.item as InvitationToApplyRequest).listingId,
                        (paymentCheckoutData.item as InvitationToApplyRequest).id,
                        (paymentCheckoutData.item as InvitationToApplyRequest).senderName,
                        (paymentCheckoutData.item as InvitationToApplyRequest).isCoApplicant
                    )
                }
            }
            // The fragment's dialog must be a DialogPresenter. The editor's save result goes to an
            // IndexedCallback of index 21 bound to the same fragment.
            20 -> {
                val paymentCheckoutData = firstArg as NotifyLeaseFragment
                val dialogHolder = secondArg as NotificationItem
                val activity = paymentCheckoutData.dialog
                (activity as DialogPresenter).showNotificationEditor(
                    dialogHolder,
                    IndexedCallback(paymentCheckoutData, 21)
                )
            }
            // Navigates to the invoices transaction screen, passing the lease converted by
            // LeaseMapper with a LeaseFinancialCallback of kind 1 attached. The final argument to
            // directions is 2.
            21 -> {
                val paymentCheckoutData = firstArg as LeaseFinancialFragment
                val dialogHolder = secondArg as Lease
                NavigationHelper.navController(paymentCheckoutData).navigate(
                    TextSanitizer.directions(
                        TransactionFragmentsTypes.INVOICES,
                        null,
                        LeaseMapper.toCustomLease(
                            dialogHolder,
                            LeaseFinancialCallback(
                                paymentCheckoutData,
                                1
                            )
                        ),
                        2
                    )
                )
            }
            // Focus is cleared from the row's root first. The callback then receives a
            // FormFieldTextUpdater of kind 0 bound to this same row.
            22 -> {
                val paymentCheckoutData = firstArg as DelegateHolder<ItemIncomeFormBinding>
                val dialogHolder = secondArg as FieldEditCallback
                paymentCheckoutData.binding.root.clearFocus()
                dialogHolder.invoke(
                    FormFieldTextUpdater(
                        paymentCheckoutData,
                        0
                    )
                )
            }
            // The function gets only the maintenance request's id, not the request itself.
            23 -> {
                val paymentCheckoutData = firstArg as Function1<Any?, Any?>
                val dialogHolder = secondArg as ChatMaintenanceRequest
                paymentCheckoutData.invoke(dialogHolder.id)
            }
            // The whole chat object is passed through unchanged.
            24 -> {
                val paymentCheckoutData = firstArg as Function1<SydeTixChat, Unit>
                val dialogHolder = secondArg as SydeTixChat
                paymentCheckoutData.invoke(dialogHolder)
            }
            // The holder's item is passed as it stands, with no cast.
            25 -> {
                val paymentCheckoutData = firstArg as LeaseFinancialCallback
                val dialogHolder = secondArg as DelegateHolder<*>
                paymentCheckoutData.invoke(dialogHolder.item)
            }
            // contactPhone is asserted non-null, so a listing without a phone throws
            // NullPointerException before any call is opened.
            26 -> {
                val detailsTC = firstArg as ApplicationDetailsFragment
                AppHelpers.openPhone(
                    detailsTC.requireActivity(),
                    (secondArg as ListingDetailsTC).contactPhone!!,
                    detailsTC.dialog
                )
            }
            // The user's phone is asserted non-null, so a user without one throws
            // NullPointerException.
            27 -> {
                val paymentCheckoutData = firstArg as ApplicationDetailsFragment
                val dialogHolder = secondArg as User
                AppHelpers.openPhone(
                    paymentCheckoutData.requireActivity(),
                    dialogHolder.phone!!,
                    paymentCheckoutData.dialog
                )
            }
            // The callback gets the vehicle type's typeValue, not the enum constant.
            28 -> {
                val paymentCheckoutData = firstArg as VehicleTypeViewHolder
                val dialogHolder = secondArg as VehicleTypes
                paymentCheckoutData.onTypeSelected.invoke(dialogHolder.typeValue)
            }
            else -> {
                // Any kind not listed above lands here.
                val paymentCheckoutData = firstArg as NoticeMessageUI
                val dialogHolder = secondArg as NoticeToSignViewHolder
                // A missing notice or a missing name gives an empty string. The same text is used
                // both as the span and as the second item of the pair passed to onLinkClick.
                val s = paymentCheckoutData.notice?.name.orEmpty()
                dialogHolder.onLinkClick.invoke(
                    SpannableString(s),
                    "https://app.example/login" to s
                )
            }
    }
}
