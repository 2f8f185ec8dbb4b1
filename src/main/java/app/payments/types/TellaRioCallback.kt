/*
 * Routes results for the rent reporting details screen by a fixed case index: each case casts its
 * untyped argument to the type it expects and updates the fragment's views, fields and view model.
 * Cases 2 to 5 take a Res wrapper, case 0 takes checkout data, case 1 a Payment, and later cases
 * an ErrorResponse. State passes through fragment fields: pendingFlag set in case 0 is consumed by
 * the next successful load in case 2, and checkoutData written by cases 3 and 5 is read when the
 * native modal or payment sheet opens. Cases chain by building new callbacks, as case 5 hands case
 * 0 to the dates sheet and case 4 sends errors to case 6.
 */
package app.payments.types

import android.text.SpannableString
import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.capitalizeFirstLetter
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.gone
import com.mobile.whitelabel.base.extension.visible
import com.mobile.whitelabel.enums.ApiErrors
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentResponse
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.payments.checkout.CheckoutConfig
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import com.mobile.whitelabel.models.rent.LeaseCreditBureauInfo
import com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment.DetailsTellaRioFragment
import com.stripe.android.payments.bankaccount.CollectBankAccountConfiguration
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType
import app.dispatch3.SwitchLambda
import checkout.CheckoutListBuilder
import datastore.AppDataStore
import com.mobile.whitelabel.presentation.main.more.settings.SettingsActivity
import java.util.Calendar

/**
 * Callback for the rent reporting details screen; [caseIndex] selects which result it handles.
 */
class TellaRioCallback(val fragment: DetailsTellaRioFragment, val caseIndex: Int) : Function1<Any, Unit> {
	/**
	 * The index is fixed at construction and each branch casts params without a check, so a caller
	 * must pass the type that matches the index or the cast fails.
	 */
	override fun invoke(params: Any) {
		when (caseIndex) {
			0 -> {
				val data = params as PaymentCheckoutData
				// Setting pendingFlag before opening the modal makes the next successful
				// subscription load in case 2 show the card-changed success dialog.
				fragment.pendingFlag = true
				fragment.openNativeModal(data)
			}
			1 -> {
				val payment = params as Payment
				fragment.startProgress()
				// Only the first entry of the payment's methods is used as the subscription's
				// payment method.
				fragment.bureauSubscription.paymentMethodId = payment.paymentMethods[0].gatewayMethodId
				// The subscription id is force-unwrapped, so this branch relies on case 2 having
				// already stored a subscription in bureauSubscription.
				fragment.requireViewModel().subscribeToCreditBureau(
					fragment.leaseId,
					fragment.bureauSubscription.id!!,
					fragment.bureauSubscription
				)
			}
			2 -> {
				val res = params as Res<*>
				// When contentIfNotHandled is false the whole result is ignored, including the
				// progress stop.
				if (!res.contentIfNotHandled) return
				fragment.stopProgress()
				when (res) {
					is Res.SUCCESS<*> -> {
						fragment.requireBinding().progress.gone()
						val data = res.data as LeaseCreditBureauInfo
						// A non-null subscription shows the enabled details and stop button; a
						// null one falls to the run block below, which shows the disabled holder
						// and an enable button instead.
						data.subscription?.let {
							fragment.bureauSubscription = it
							fragment.requireBinding().stopTellaRio.visible()
							fragment.requireBinding().detailsEnabledHolder.root.visible()
							fragment.requireBinding().detailsDisabledHolder.root.gone()
							fragment.requireBinding().enableTellaRio.gone()
							// The enable button reappears here, relabelled for past reporting with
							// listener mode 0, only when past reporting is not bought and periods
							// are available.
							if (data.isPastReportBought().not()) {
								if (data.isAvailablePeriods(fragment.creditBureauData)) {
									fragment.requireBinding().enableTellaRio.visible()
									fragment.requireBinding().enableTellaRio.text = fragment.getString(R.string.enable_past_reporting)
									fragment.requireBinding().enableTellaRio.setOnClickListener(ReportingToggleListener(fragment, data, 0))
								}
							}
							with(fragment.requireBinding().detailsEnabledHolder) {
								// A bought past report gets the check icon and a purchasable one
								// the remove icon; the N/A case clears all icons and sets the
								// text, and if no case matches the views keep their previous
								// state.
								if (data.isPastReportBought()) {
									keyPastReporting.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circle_check, 0)
									fragment.setupBackRentText()
								} else if (data.isAvailableToPurchase(fragment.creditBureauData)) {
									keyPastReporting.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_remove_circle, 0)
									fragment.setupBackRentText()
								} else if (data.isNA(fragment.creditBureauData)) {
									keyPastReporting.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
									valuePastReporting.text = fragment.getString(R.string.na)
								}

								// The text is the ongoing price formatted with a "$" symbol, a
								// slash, then the monthly label.
								valueOngoing.text = "${
									fragment.creditBureauData.creditBureauPrice.ongoing.formattedPrice("$")
								}/${fragment.getString(R.string.monthly)}"
								valueNextPayment.text = fragment.requireViewModel().getNextPayment(
									data, fragment.creditBureauData
								)
								// The payment method parsed from the subscription meta is kept on
								// the view model, where case 5 later matches payments against its
								// id.
								fragment.requireViewModel().paymentMethod =
									data.subscription?.getMeta(fragment.requireViewModel().moshi)?.paymentMethod

								val card = fragment.requireViewModel().paymentMethod?.card
								val bank = fragment.requireViewModel().paymentMethod?.usBankAccount
								// Card details take priority over bank details; for a card with
								// brand "visa" and last4 "4242" the pair is the capitalized brand
								// and "4242".
								val paymentName: Pair<String, String>? = if (card?.last4 != null && card.brand != null) {
									card.brand!!.capitalizeFirstLetter() to card.last4!!
								} else if (bank?.bankName != null && bank.last4 != null) {
									bank?.bankName?.capitalizeFirstLetter()
									bank?.last4
									(bank?.bankName?.capitalizeFirstLetter() ?: "-") to bank?.last4!!
								} else null

								// The local pair shadows the binding's paymentName view, so the view is reached through the binding
								paymentName?.let { payment ->
									fragment.requireBinding().detailsEnabledHolder.paymentName.text = payment.first
									paymentValue.text = payment.second
									imagePaymentMethod.visible()
								} ?: run {
									// Without usable card or bank details the name view and
									// delimiter are hidden and the value shows "-".
									fragment.requireBinding().detailsEnabledHolder.paymentName.gone()
									delimiter.gone()
									paymentValue.text = "-"
								}


								if (fragment.pendingFlag) {
									// The flag is cleared before the dialog so the success message
									// shows once per change made through case 0.
									fragment.pendingFlag = false
									fragment.showDialog(
										title = fragment.getString(R.string.success),
										message = fragment.getString(R.string.rent_reporting_changed_card_success_message),
										dialogType = DialogType.SUCCESS
									)
								}
							}
						} ?: kotlin.run {
							fragment.requireBinding().stopTellaRio.gone()
							fragment.requireBinding().detailsEnabledHolder.root.gone()
							fragment.requireBinding().detailsDisabledHolder.root.visible()
							fragment.requireBinding().enableTellaRio.visible()
							fragment.requireBinding().enableTellaRio.text = fragment.getString(R.string.enable_rent_reporting)
							// Mode 1 on this listener distinguishes enabling reporting itself from
							// the past-reporting mode 0 used above.
							fragment.requireBinding().enableTellaRio.setOnClickListener(ReportingToggleListener(fragment, data, 1))
						}
					}
					is Res.ERROR -> {
						// handleErrors receives the error and its lambda shows the resulting
						// dialog.
						fragment.handleErrors(res.error) {
							fragment.showDialog(it)
						}
					}
					else -> Unit
				}
			}
			3 -> {
				val res = params as Res<*>
				if (!res.contentIfNotHandled) return
				fragment.stopProgress()
				when (res) {
					is Res.SUCCESS<*> -> {
						val dateCal = Calendar.getInstance()
						val year = (res.data as Payment).details?.expirationYear ?: 0
						val month = (res.data as Payment).details?.expirationMonth ?: 0
						dateCal[Calendar.YEAR] = year
						dateCal[Calendar.MONTH] = month
						// A payment awaiting micro-deposit verification keeps the previous checkout data
						if ((res.data as Payment).addon()?.nextAction?.type != PaymentTypes.VERIFY_WITH_MICRODEPOSITS.value) {
							// Otherwise checkoutData is rebuilt from the new payment, using the
							// bank name as its display name.
							fragment.checkoutData = PaymentCheckoutData(
								id = (res.data as Payment).id,
								type = PaymentTypes.find((res.data as Payment).type),
								name = (res.data as Payment).details?.bankName,
								payment = res.data as Payment
							)
						}
						// checkoutData is force-unwrapped, so when the micro-deposit check skips
						// the rebuild an earlier case must already have set it; the payments list
						// is then reloaded.
						fragment.openNativeModal(fragment.checkoutData!!)
						fragment.requireViewModel().loadPayments()
					}

					is Res.ERROR -> {
						fragment.stopProgress()
						fragment.handleErrors(error = res.error) {
							// Errors are passed with the fragment and the result to SwitchLambda
							// with code 20.
							SwitchLambda(20, fragment, res).invoke(it)
						}
					}
					else -> Unit
				}
			}
			4 -> {
				val res = params as Res<*>
				if (!res.contentIfNotHandled) return
				fragment.stopProgress()
				when (res) {
					is Res.SUCCESS<*> -> {
						val payment = res.data as PaymentResponse
						// The Stripe bank account flow starts from the returned setup intent
						// client secret and the configured publishable key, prefilled with the
						// stored user's name and email, or empty strings when no user data is
						// present.
						fragment.bankAccountLauncher.presentWithSetupIntent(
							publishableKey = Config.stripePublicKey,
							clientSecret = payment.clientSecret,
							configuration = CollectBankAccountConfiguration.USBankAccount(
								name = (fragment.requireViewModel().dataStore as AppDataStore).getUserDataFlow().value?.fullName.orEmpty(),
								email = (fragment.requireViewModel().dataStore as AppDataStore).getUserDataFlow().value?.email.orEmpty()
							)
						)
					}

					is Res.ERROR -> {
						fragment.handleErrors(res.error) {
							// Errors from this request are rerouted to case 6, which treats
							// payment method data errors specially.
							TellaRioCallback(fragment, 6).invoke(it)
						}
					}

					else -> Unit
				}
			}
			5 -> {
				val res = params as Res<*>
				// This case has no contentIfNotHandled guard and no progress stop, so every
				// delivery rebuilds the list and replaces the row listener.
				if (res is Res.SUCCESS<*>) {
					val cardsList = (res.data as Payments).list
					// The current payment is the first whose first method's gateway id equals the
					// view model's payment method id; if none matches, checkoutData keeps its
					// previous value.
					val customerPayment = cardsList.firstOrNull { item ->
						item.paymentMethods[0].gatewayMethodId == fragment.requireViewModel().paymentMethod?.id
					}
					customerPayment?.let { payment ->
						fragment.checkoutData = PaymentCheckoutData(
							id = payment.id, type = PaymentTypes.find(payment.type), payment = payment, name = payment.getCardName()
						)
					}
					// Both cards and bank accounts are enabled for the sheet built below.
					val checkoutConfig = CheckoutConfig().apply {
						isCardsAllow = true
						isBankAccountsAllow = true
					}
					val cardsHeaders = arrayListOf(
						fragment.getString(
							R.string.card_payments_header, "${"$0.00"} ".plus(fragment.getString(R.string.fee_for_debit_card)).plus(", ").plus("$0.00 - ")
								.plus(fragment.getString(R.string.fee_for_credit_and_other_cards))
						),
						fragment.getString(R.string.bank_accounts_header, "$0.00")
					)
					val addCardsButton = arrayListOf(
						fragment.getString(R.string.add_a_debit_card), fragment.getString(R.string.add_another_card), fragment.getString(R.string.add_new_bank_account)
					)

					// The list is built once per load from the payments, config, header texts and
					// add-button labels, and the listener below captures it.
					val checkoutList = CheckoutListBuilder.buildCheckoutList(res.data as Payments, checkoutConfig, cardsHeaders, addCardsButton)

					// The listener is replaced on every successful load, so it always opens the
					// most recently built list.
					// (Formerly checkout2.ClickDispatcher kind 24, inlined here so ClickDispatcher
					// no longer depends on DetailsTellaRioFragment.)
					fragment.requireBinding().detailsEnabledHolder.rowPaymentMethod.setOnClickListener {
						(fragment.dialog as app.dialog.actions.DialogPresenter).showRentReportDatesSheet(
							fragment.checkoutData,
							checkoutList,
							TellaRioCallback(fragment, 0)
						)
					}
				} else if (res is Res.ERROR) {
					// Load errors are shown through handleErrors like the other cases.
					fragment.handleErrors(res.error) {
						fragment.showDialog(it)
					}
				}
			}
			6 -> {
				val response = params as ErrorResponse
				// Each entry of the errors map is checked on its own: the payment method data key
				// shows a dialog with a settings link and any other key shows the general error
				// dialog, so several keys can open several dialogs; a null map shows the general
				// dialog once.
				response.errors?.let { errors ->
					errors.forEach { entry ->
						if (entry.key == ApiErrors.PAYMENT_METHOD_DATA_ERROR.value) {
							val message = fragment.getString(
								R.string.new_bank_account_manually,
								fragment.getString(R.string.label_settings)
							)
							// The clickable settings label in the message opens SettingsActivity
							// with isOpenPayments set, drawn in the base_brook color.
							val dialog = fragment.dialog
							dialog.showSpannableDialog(
								SpannableDialogDescription(
									title = fragment.getString(R.string.error),
									message = SpannableString(message).addClickableSpan(
										fragment.getString(R.string.label_settings) to {
											// Opens the payment settings, as checkout's settings link does
											// (reconstructed; the merged okhttp3.internal.ws.a_2 kind 8 exists nowhere).
											fragment.startActivity(
												android.content.Intent(fragment.requireContext(), SettingsActivity::class.java)
													.putExtra("isOpenPayments", true)
											)
										},
										color = fragment.requireActivity().getColor(R.color.base_brook)
									)
								)
							)
						} else {
							fragment.showDialog(response)
						}
					}
				} ?: fragment.showDialog(response)
			}
			// Case 7 and every unlisted index show the error response dialog directly.
			7 -> {
				val response = params as ErrorResponse
				fragment.showDialog(response)
			}
			else -> {
				val response = params as ErrorResponse
				fragment.showDialog(response)
			}
		}
	}


}
