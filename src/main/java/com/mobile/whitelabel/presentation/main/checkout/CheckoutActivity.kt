/*
 * Runs a checkout screen that lists what is being paid for, lets the user pick a payment method
 * and starts payment through Stripe launchers or Google Pay, for several transaction kinds.
 * onViewReady reads the setup data and the recurring lease from the intent and binds each
 * view-model LiveData to a handler method of this activity. Subscription and autopay checkouts
 * then build a CheckoutResponse locally and pass it straight to handleCheckoutResponse.
 * handleCheckoutResponse turns a response into checkoutConfig and the service list, then asks the
 * view model for payment methods; onPaymentsLoaded, applySelectedPayment and updateTotals read
 * checkoutConfig to pick a payment, show fees and compute totalAmount. The mutable fields here
 * (checkoutConfig, selectedPayment, extraFee, tellaRioTransaction, userId) are state shared by
 * these steps and the click listeners, so checkoutConfig has to be replaced before the payment
 * list is built from it.
 */
package com.mobile.whitelabel.presentation.main.checkout

import app.maintenance.actions.DelegatingAction
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import app.ui.calendar.CalendarType2
import app.ui.calendar.DatePickerHelper
import app.fonts.SeonCallback
import app.checkout.AdditionalInfoClickListener
import app.checkout.ButtonEnabledObserver
import app.checkout.CheckoutActionHandler
import app.checkout.CheckoutAmountWatcher
import app.checkout.CheckoutCallback
import app.checkout.CheckoutClickListener
import app.checkout.CheckoutClickListener2
import app.checkout.CheckoutHandler
import app.checkout.CheckoutResultHandler
import app.checkout.CheckoutViewModel
import app.checkout.GooglePayReadyCallback
import app.checkout.GooglePayResultCallback
import app.checkout.IdentityVerificationHandler
import app.checkout.StripeIntentCallback
import checkout.CheckoutListBuilder
import app.clicklisteners.DelegatingClickListener
import com.mobile.whitelabel.base.ActivityResultDispatcher
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.endIconCopyMode
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.databinding.ActivityCheckoutBinding
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.enums.FundingStripeCards
import com.mobile.whitelabel.enums.checkout.CardTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.enums.transations.RecurringPeriods
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauData
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauPrice
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.payments.checkout.CalculatedFee
import com.mobile.whitelabel.models.payments.checkout.CheckoutConfig
import com.mobile.whitelabel.models.payments.checkout.CheckoutData
import com.mobile.whitelabel.models.payments.checkout.CheckoutMeta
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import com.mobile.whitelabel.models.payments.checkout.Fee
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import com.mobile.whitelabel.models.payments.checkout.StripeConnectFee
import com.mobile.whitelabel.models.rent.Sender
import com.mobile.whitelabel.models.rent.Transaction
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.models.verification.TypeOfDocument
import com.stripe.android.PaymentConfiguration
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.identity.IdentityVerificationSheet
import com.stripe.android.model.PaymentIntent
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.paymentsheet.verticalmode.w_2
import com.tenantcloud.tenant.R
import decoration.RecyclerItemDecoration
import app.dialog.actions.DialogType
import fees.FeeCalculator
import app.ratings.PhoneNumberFormatter
import app.events.calculateGrossAmount
import app.events.getRecurringAmount
import app.events.isPaymentExpiredOrUnverified
import icons.paymentIconRes
import io.seon.androidsdk.service.o_2
import io.seon.androidsdk.service.v0_2
import io.seon.androidsdk.service.x0
import checkout.items.CheckoutItemsAdapter
import app.ui.profile.FunctionObserver
import application.completion.ScreeningTypeMapper
import seon.AcceptConnectionRequestViewModel
import seonsettings.SeonConfig
import validation.bindTextValidator
import java.util.UUID

class CheckoutActivity : BaseActivity<ActivityCheckoutBinding, CheckoutViewModel>(CheckoutViewModel::class) {

  var seonHelper: DelegatingAction? = null

  /**
   * Fingerprint session builder, assigned at the end of the session setup in onViewReady. The seon
   * getter dereferences it with !!, so reading seon before onViewReady has run throws.
   */
  var seonBuilder: AcceptConnectionRequestViewModel? = null
  var addressInfo: AddressInfo? = null
  /**
   * Assigned in onViewReady from Config.stripePublicKey with CheckoutCallback(this, 0) as its
   * result callback.
   */
  var paymentLauncher: PaymentLauncher? = null
  /**
   * Amount shown in totalValue. updateTotals recomputes it each time: the price, plus the
   * calculated fee when the fee calculator says to add it, plus the rent reporting add-on when
   * checkboxYes is checked.
   */
  var totalAmount = 0.0
  /**
   * Copy of totalAmount that updateTotals takes before the rent reporting add-on is added, so it
   * never includes that add-on.
   */
  var baseAmount = 0.0
  /**
   * Read from the "leaseRecurring" intent extra. The AUTOPAY branch of onViewReady dereferences it
   * with !!, so an autopay checkout without this extra throws.
   */
  var leaseRecurring: LeaseRecurring? = null
  /**
   * Assigned in onViewReady. Any access before that throws UninitializedPropertyAccessException.
   */
  lateinit var identitySheet: IdentityVerificationSheet
  var payments: Payments? = null
  /**
   * First transaction in the latest response whose rules allow canPurchaseTellaRio. While it is
   * non-null, rrLayout is shown, and it also feeds the payNow enabled rule in
   * applySelectedPayment.
   */
  var tellaRioTransaction: Transaction? = null
  var bankAccountLauncher: CollectBankAccountLauncher? = null
  val paymentListener = StripeIntentCallback(this)
  var pendingKey: String? = null
  /**
   * A value of 0 (DEFAULT_FLAG) means there is no landlord to verify. It is set from setupData for
   * subscriptions, from leaseRecurring for autopay, and from the response receiver (relationId for
   * "client", id for "admin"). The getter is exposed to JVM callers as getCheckoutUserId.
   */
  @get:JvmName("getCheckoutUserId")
  var userId = DEFAULT_FLAG
  /**
   * Payment chosen in the chooser. onPaymentsLoaded picks a default only while this is null, so a
   * user's choice survives a reload of the payment list.
   */
  var selectedPayment: PaymentCheckoutData? = null
  /**
   * When non-null, updateTotals uses this value as the price instead of summing listOfPrices. The
   * AUTOPAY service row also shows it as that row's fee.
   */
  var extraFee: Double? = null
  /**
   * Parsed from the "setup_data" extra. Its transactionType picks the branch in onViewReady,
   * handleCheckoutResponse and applySelectedPayment, and handleCheckoutResponse does nothing when
   * it is null.
   */
  var setupData: CheckoutSetupData? = null
  /**
   * triggerSubmit sets this to false right before it clicks payNow in code, so the listener sees
   * false on that pass.
   */
  var shouldProceed: Boolean = true
  /**
   * Copied into isGooglePayAllow for screening, income, combined and application-fee checkouts.
   * For the default kind it is one of three conditions that must all hold.
   */
  var hasPendingAutopay: Boolean = false
  /**
   * Guard so the subscription billing zip watcher and validator are attached only once, although
   * applySelectedPayment runs on every payment change.
   */
  private var addressZipBound = false
  /**
   * Guard so applySelectedPayment registers the paymentErrorsSource validity observer only once.
   */
  private var paymentValidityObserved = false

  /**
   * Registered while the activity is being constructed, because AndroidX allows
   * registerForActivityResult only before the activity reaches STARTED.
   */
  val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultDispatcher(this, 9))

  /**
   * Empty defaults until handleCheckoutResponse replaces the whole object on a successful
   * response. Fee lookups and totals read from it.
   */
  var checkoutConfig = CheckoutConfig()
  /**
   * Google Pay permission as computed from the response, kept before the rent reporting checkbox
   * may switch checkoutConfig.isGooglePayAllow off.
   */
  var isGooglePayAllowedByConfig = false

  /**
   * Created the first time handleCheckoutResponse succeeds. LazyThreadSafetyMode.NONE relies on
   * every access coming from the main thread, as all shown callers are UI callbacks.
   */
  val servicesAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
    CheckoutActionHandler(this, 3)() as CheckoutItemsAdapter
  }

  /**
   * Shared by onPaymentsLoaded for the header fee texts and by updateTotals for the fee line, so
   * both format fees the same way.
   */
  val feeCalculatorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    FeeCalculator(this)
  }

  /**
   * Default synchronized lazy. It is first touched when the rent reporting block is set up, and
   * updateDateOfBirth reads its selectedDate.
   */
  val datePickerLazy = lazy {
    CheckoutActionHandler(this, 4)() as DatePickerHelper
  }

  /**
   * The time is stored before the dialog is shown, so the record is kept whether the user answers
   * yes, maybe later or dismisses. Each button runs its own CheckoutActionHandler.
   */
  fun showAutopayDialog() {
    requireViewModel().dataStore.lastTimeShowAutopayDialog = System.currentTimeMillis()
    showDialog(
        title = getString(R.string.turn_on_autopay_for_next_time),
        message = getString(R.string.turn_on_autopay_for_next_time_description),
        positiveButtonTitle = getString(R.string.yes),
        negativeButtonTitle = getString(R.string.maybe_later),
        positiveFunction = { CheckoutActionHandler(this, 12)() },
        negativeFunction = { CheckoutActionHandler(this, 13)() },
        dialogType = DialogType.NONE,
    )
  }

  /**
   * Two-step submit. With userId 0 it goes straight to triggerSubmit. Otherwise it shows progress
   * and asks the view model to verify that landlord id, and the payment goes on later through
   * onVerificationPassed. For example, userId 42 sends TypeOfDocument(landlordId = [42]) and
   * returns without submitting.
   */
  fun verifyLandlordOrSubmit() {
    if (userId != 0) {
      startProgress()
      requireViewModel().verifyLandlord(TypeOfDocument(landlordId = listOf(userId)))
      return
    }
    triggerSubmit()
  }

  /**
   * BANK_ACCOUNT gives the bank fee. Every other type, null included, counts as a card, and the
   * card's funding picks between debit and credit. For example, a CARD whose details.funding
   * equals DEBIT.value gives calculatedCardDebitFee, and a card with null details gives
   * calculatedCardFee. getFeeList picks from the same branches.
   */
  fun getCalculatedFee(types: PaymentTypes?, payment: Payment?): Double {
    return when (types) {
      PaymentTypes.BANK_ACCOUNT -> {
        checkoutConfig.calculatedBankAccountFee
      }
      else -> {
        val funding = payment?.details?.funding
        if (funding == FundingStripeCards.DEBIT.value) {
          checkoutConfig.calculatedCardDebitFee
        } else {
          checkoutConfig.calculatedCardFee
        }
      }
    }
  }

  /**
   * Set-up order matters: the launchers and the identity sheet are created first, then the intent
   * data is read, then the result observers are bound, and only then does the transaction-type
   * branch run. That branch can call handleCheckoutResponse at once, which needs setupData and the
   * observers to be in place.
   */
  override fun onViewReady(savedInstanceState: Bundle?) {
    val seonCallback = SeonCallback(23)

    // A fresh random id for each screen instance becomes the fingerprint session id.
    val sessionId = UUID.randomUUID().toString()

    if (sessionId.isEmpty()) {
      Log.e("SEON", "Seon object should be configured first with a context and a session_id!")
    }
    // The context, session id and data collector are set on the builder before the service is made
    // from it. The service is then stored back on the builder, so the builder alone carries the
    // whole session.
    val builder = AcceptConnectionRequestViewModel()
    builder.context = this
    builder.sessionId = sessionId
    builder.dataCollector = v0_2(this)
    val service = x0(builder)
    builder.service = service
    SeonConfig.secretKeyEnabled = false
    (service.b.i as o_2).j(seonCallback)
    // Kept so onSeonFingerprintReady callers can reach the session later through seon.
    seonBuilder = builder

    // Created here because, like activityResultLauncher, it registers for an activity result and
    // so has to exist before the activity starts. The brand logo is the app launcher icon, given
    // as an android.resource URI built from packageName.
    identitySheet = IdentityVerificationSheet.create(this,
        IdentityVerificationSheet.Configuration(Uri.parse("android.resource://$packageName/mipmap/ic_launcher")),
        IdentityVerificationHandler(this))

    paymentLauncher = PaymentLauncher.create(this, Config.stripePublicKey, null, CheckoutCallback(this, 0))

    // Dividers go between the service rows but not after the last one.
    requireBinding().checkoutList.addItemDecoration(RecyclerItemDecoration(this).also {
      it.showLastDivider = false
    })
    // With no item animator, swapping in new items when a response arrives redraws at once,
    // without change animations.
    requireBinding().checkoutList.itemAnimator = null

    // On API 33 and above the typed getParcelable is used. Older versions use the untyped call
    // plus a safe cast, so a missing or wrongly typed extra gives null either way.
    val extras = intent.extras
    setupData = if (extras != null) {
      if (Build.VERSION.SDK_INT >= 33) {
        extras.getParcelable("setup_data", CheckoutSetupData::class.java)
      } else {
        extras.getParcelable<Parcelable>("setup_data") as? CheckoutSetupData
      }
    } else {
      null
    }

    // Same version split as for setup_data. The result is null when there are no extras, and the
    // AUTOPAY branch below requires it to be non-null.
    val recurringExtras = intent.extras
    leaseRecurring = if (recurringExtras != null) {
      if (Build.VERSION.SDK_INT >= 33) {
        recurringExtras.getParcelable("leaseRecurring", LeaseRecurring::class.java)
      } else {
        recurringExtras.getParcelable<Parcelable>("leaseRecurring") as? LeaseRecurring
      }
    } else {
      null
    }
    // Progress stays on until a result handler stops it. The error branch of
    // handleCheckoutResponse calls stopProgress.
    startProgress()

    requireBinding().toolbar.title.text = getString(R.string.checkout)
    requireBinding().toolbar.backButton.setOnClickListener(CheckoutClickListener(this, 3))
    // Each call binds one view-model LiveData to the named handler method of this activity. The
    // observers follow this activity's lifecycle, so results delivered while it is stopped arrive
    // when it starts again.
    observeResult(requireViewModel().paymentsLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "onGetListOfPayments", "onGetListOfPayments(Lcom/mobile/whitelabel/models/Res;)V", 0, 5))
    observeResult(requireViewModel().checkoutCreatedLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "onCheckoutCreated", "onCheckoutCreated(Lcom/mobile/whitelabel/models/Res;)V", 0, 6))
    observeResult(requireViewModel().recurringLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "onRecurring", "onRecurring(Lcom/mobile/whitelabel/models/Res;)V", 0, 7))
    observeResult(requireViewModel().checkoutCaptureLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "onCheckoutCapture", "onCheckoutCapture(Lcom/mobile/whitelabel/models/Res;)V", 0, 8))
    observeResult(requireViewModel().checkoutConfirmLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "onCheckoutConfirm", "onCheckoutConfirm(Lcom/mobile/whitelabel/models/Res;)V", 0, 9))
    observeResult(requireViewModel().paidByBankAccountLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "onPaidByBankAccount", "onPaidByBankAccount(Lcom/mobile/whitelabel/models/Res;)V", 0, 10))
    observeResult(requireViewModel().orderPaymentLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "onOrderPayment", "onOrderPayment(Lcom/mobile/whitelabel/models/Res;)V", 0, 11))
    observeResult(requireViewModel().stripeConnectLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "onPaymentData", "onPaymentData(Lcom/mobile/whitelabel/models/Res;)V", 0, 12))
    observeResult(requireViewModel().tellaRioSubscriptionLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "onTellaRioSubscription", "onTellaRioSubscription(Lcom/mobile/whitelabel/models/Res;)V", 0, 13))
    observeResult(requireViewModel().couponLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "onCoupon", "onCoupon(Lcom/mobile/whitelabel/models/Res;)V", 0, 0))
    observeResult(requireViewModel().verificationPaymentLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "verificationPayment", "verificationPayment(Lcom/mobile/whitelabel/models/Res;)V", 0, 1))
    observeResult(requireViewModel().doneVerificationPaymentLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "doneVerificationPayment", "doneVerificationPayment(Lcom/mobile/whitelabel/models/Res;)V", 0, 2))
    observeResult(requireViewModel().needVerificationPaymentLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "needVerificationPayment", "needVerificationPayment(Lcom/mobile/whitelabel/models/Res;)V", 0, 3))
    observeResult(requireViewModel().statusVerificationPaymentLiveData, CheckoutResultHandler(1, this, CheckoutActivity::class.java, "statusVerificationPayment", "statusVerificationPayment(Lcom/mobile/whitelabel/models/Res;)V", 0, 4))

    // A null setupData, or any type other than SUBSCRIPTION or AUTOPAY, takes the Google Pay
    // branch.
    when (setupData?.transactionType) {
      CheckoutTypes.SUBSCRIPTION -> {
        // userId comes from setupData with !!, so a subscription checkout whose setup data has no
        // userId throws here.
        userId = setupData?.userId!!
        val ongoingReporting = setupData?.tellaRioData?.includeOngoingRentReport
        val pastReporting = setupData?.tellaRioData?.includeBackRentReport
        val creditBureauData: CreditBureauData? = setupData?.tellaRioData?.creditBureauData
        // Unless ongoing reporting is true, the button reads as enabling past reporting.
        requireBinding().payNow.text = if (ongoingReporting != true) getString(R.string.enable_past_reporting) else getString(R.string.enable_rent_reporting)

        // The payNow listener gets the ongoingReporting flag as it is here, so later changes to
        // setupData do not change what the click does.
        requireBinding().payNow.setOnClickListener(DelegatingClickListener(11, this, ongoingReporting))

        // A missing price counts as 0.0. For example, both flags true with ongoing 5.0 and
        // backRent 20.0 gives 25.0; only pastReporting true gives 20.0; neither flag true gives
        // 0.0.
        val totalAmount: Double = when {
          ongoingReporting == true && pastReporting == true -> {
            (creditBureauData?.creditBureauPrice?.ongoing
                ?: 0.0) + (creditBureauData?.creditBureauPrice?.backRent ?: 0.0)
          }
          ongoingReporting == true -> {
            creditBureauData?.creditBureauPrice?.ongoing ?: 0.0
          }
          pastReporting == true -> {
            creditBureauData?.creditBureauPrice?.backRent ?: 0.0
          }
          else -> {
            0.0
          }
        }

        // A locally built successful response with an empty token runs the same configuration path
        // as a server response. This works because setupData was already read above.
        handleCheckoutResponse(Res.SUCCESS(CheckoutResponse(token = "", amount = totalAmount, status = 0)))
        // The coupon row is only shown and wired for subscription checkouts.
        requireBinding().coupon.root.isVisible = true
        requireBinding().coupon.button.setOnClickListener(CheckoutClickListener(this, 0))
        requireBinding().coupon.item.removeIcon.setOnClickListener(CheckoutClickListener(this, 1))
      }
      CheckoutTypes.AUTOPAY -> {
        userId = leaseRecurring!!.userId
        val clientContact = requireViewModel().findClientContact(leaseRecurring!!.userId)
        // The amount comes from the recurring lease together with the client contact found for the
        // lease's user, and setupAutopayCheckout gets it to compute fees.
        val totalAmount: Double = getRecurringAmount(leaseRecurring, clientContact)
        setupAutopayCheckout(leaseRecurring!!, totalAmount)
        requireBinding().payNow.text = getString(R.string.set_up_autopay)

        // Defaults to false when the extra is missing, and the payNow listener gets it together
        // with the client contact.
        val isAutopayFromCheckout = intent.getBooleanExtra("setup_autopay_from_checkout", false)

        requireBinding().payNow.setOnClickListener(CheckoutClickListener2(this, isAutopayFromCheckout, clientContact, 0))
      }
      else -> {
        // Google Pay runs in the production environment with country "US" and the configured
        // merchant name. Readiness and results arrive through the two callbacks.
        val googlePayPaymentMethodLauncher = GooglePayPaymentMethodLauncher(
            this,
            GooglePayPaymentMethodLauncher.Config(GooglePayEnvironment.Production,
                "US",
                Config.googlePayMerchantName),
            GooglePayReadyCallback(this),
            GooglePayResultCallback(this))

        // Only this branch hands the Google Pay launcher to payNow. Subscription and autopay
        // checkouts replaced the payNow listener above.
        requireBinding().payNow.setOnClickListener(DelegatingClickListener(10, this, googlePayPaymentMethodLauncher))
      }
    }
    // This launcher is local and uses the publishable key from PaymentConfiguration. It is passed
    // only into the bank-account collector's callback and is never stored in the paymentLauncher
    // field.
    val paymentLauncher = PaymentLauncher.create(this, PaymentConfiguration.getInstance(this).publishableKey, null, CheckoutCallback(this, 1))
    bankAccountLauncher = CollectBankAccountLauncher.create(this, com.stripe.android.networking.d_2(16, this, paymentLauncher))
  }

  /**
   * Same choice as getCalculatedFee, but it returns the fee rule list. BANK_ACCOUNT gives bank
   * rules, a debit-funded card gives debit rules, and anything else gives card rules.
   */
  fun getFeeList(types: PaymentTypes?, payment: Payment?): ArrayList<Fee> {
    return when (types) {
      PaymentTypes.BANK_ACCOUNT -> {
        checkoutConfig.bankAccountFee
      }
      else -> {
        val funding = payment?.details?.funding
        if (funding == FundingStripeCards.DEBIT.value) {
          checkoutConfig.cardDebitFee
        } else {
          checkoutConfig.cardFee
        }
      }
    }
  }

  /**
   * Uses the first saved payment method's gateway id, and falls back to the temporary method id.
   * The result is null when nothing is selected or neither id is present.
   */
  fun getPaymentMethodId(): String? =
    selectedPayment?.payment?.paymentMethods?.getOrNull(0)?.gatewayMethodId ?: selectedPayment?.payment?.tempPaymentMethodId

  /** Set when confirming the landlord's identity verification failed. */
  var hasVerificationError: Boolean = false

  /** The kind of document the identity verification asks for. */
  var documentType: String = "document"

  /** The landlord's identity is verified (or needs no verification): the payment goes on. */
  fun onVerificationPassed() = triggerSubmit()

  /** The fingerprint session set up in onViewReady. */
  val seon: AcceptConnectionRequestViewModel
    get() = seonBuilder!!

  /** A succeeded payment intent is captured together with the session fingerprint. */
  fun onSeonFingerprintReady(fingerprint: String?, paymentIntent: PaymentIntent) {
    requireViewModel().submitPayment(paymentIntent.id, fingerprint, checkoutConfig.isProduct)
  }

  /**
   * Runs the payNow click listener from code. shouldProceed is already false when the listener
   * reads it on this pass.
   */
  fun triggerSubmit() {
    shouldProceed = false
    requireBinding().payNow.performClick()
  }

  /**
   * Each feeSettings access uses !!, so an autopay lease without meta.autopay.feeSettings throws
   * before any fee is computed. Fees are grossed up from the totalAmount argument for each payment
   * type.
   */
  fun setupAutopayCheckout(leaseRecurring: LeaseRecurring, totalAmount: Double) {
    val stripeConnectFee = StripeConnectFee(
        cardFee = calculateGrossAmount(totalAmount, leaseRecurring.meta?.autopay?.feeSettings!!, PaymentTypes.CARD),
        bankAccountFee = calculateGrossAmount(totalAmount, leaseRecurring.meta?.autopay?.feeSettings!!, PaymentTypes.BANK_ACCOUNT),
        debitCardFee = calculateGrossAmount(totalAmount, leaseRecurring.meta?.autopay?.feeSettings!!, PaymentTypes.CARD)
    )
    // The meta is shaped like a server response's, so handleCheckoutResponse reads the fees from
    // meta.calculatedFee.stripeConnectFee and meta.feeSettings just as it would from the network.
    val checkoutMeta = CheckoutMeta(calculatedFee = CalculatedFee(stripeConnectFee = stripeConnectFee), feeSettings = leaseRecurring.meta?.autopay?.feeSettings!!)
    val clientContact = requireViewModel().findClientContact(leaseRecurring.userId)
    // The response amount is computed again from the lease and contact; the totalAmount argument
    // only feeds the fee calculation. An empty transaction list makes countOfRecurrings 0 and
    // leaves tellaRioTransaction null.
    handleCheckoutResponse(
        Res.SUCCESS(
            CheckoutResponse(
                token = "",
                status = 0,
                amount = getRecurringAmount(leaseRecurring, clientContact),
                meta = checkoutMeta,
                sender = Sender(blockedPayments = clientContact?.blockedPayments),
                transactions = ArrayList()
            )
        )
    )
  }

  /**
   * The message depends on which payment kinds are allowed. Bank only gives the bank-only text,
   * cards only gives the card-only text, and both or neither keep the general text. The two ifs
   * cannot both be true.
   */
  fun showNoPaymentMethods() {
    val settings = getString(R.string.label_settings)
    var noPayments = getString(R.string.no_available_payment_methods)
    var description = getString(R.string.payment_settings_method, settings)

    if (!checkoutConfig.isCardsAllow && checkoutConfig.isBankAccountsAllow) {
      noPayments = getString(R.string.bank_account_payments_only)
      description = getString(R.string.payment_bank_account_settings_method, settings)
    }
    if (checkoutConfig.isCardsAllow && !checkoutConfig.isBankAccountsAllow) {
      noPayments = getString(R.string.card_payments_only)
      description = getString(R.string.payment_card_settings_method, settings)
    }

    requireBinding().warningTitle.text = noPayments
    // Only the "settings" word inside the description becomes a link, and tapping it runs
    // CheckoutActionHandler 14.
    requireBinding().warningMessage.text = SpannableString(description).addClickableSpan(
        settings to { CheckoutActionHandler(this, 14)() },
        color = getColor(R.color.base_brook)
    )
    // The movement method is needed for the clickable span to receive taps. The transparent
    // highlight stops the link from flashing a background on tap.
    requireBinding().warningMessage.movementMethod = LinkMovementMethod.getInstance()
    requireBinding().warningMessage.highlightColor = Color.TRANSPARENT
    requireBinding().scroll.isVisible = true
    requireBinding().paymentChooser.root.isVisible = false
    requireBinding().holder.isVisible = true
    // Pay stays disabled until a later applySelectedPayment call enables it again.
    requireBinding().payNow.isEnabled = false
    // The total is shown with only the configured amount and extraFee, with no fee list and no
    // calculated fee. The fee text it writes is then replaced on the next line.
    updateTotals(doubleArrayOf(checkoutConfig.amount), extraFee = extraFee)
    requireBinding().fee.text = getString(R.string.stripe_processing_fees_will_apply)
  }

  /**
   * Builds a header text for each allowed payment kind: cards first, then bank. Then it turns the
   * header texts and the loaded payments into the chooser list, and selects a payment or shows the
   * empty state.
   */
  fun onPaymentsLoaded(checkoutPayment: Payments) {
    val paymentList = ArrayList<String>()

    // Counts saved bank accounts, used below to tell whether a bank-only checkout has anything to
    // pay with.
    val count = checkoutPayment.list.count { it.type == PaymentTypes.BANK_ACCOUNT.value }

    // The debit and credit fee texts (the third value of each result) go into one card header. All
    // fee calculations use the pending invoice tax rate, or 0.00 when there is no pending invoice.
    if (checkoutConfig.isCardsAllow) {
      val feeDebitCard = feeCalculatorLazy.value.calculateFees(amount = checkoutConfig.cardDebitFee, isHidden = checkoutConfig.isFeeCardHidden,
          calculatedFee = checkoutConfig.calculatedCardDebitFee, taxesRate = requireViewModel().pendingInvoice?.taxFee ?: 0.00,
          isProduct = checkoutConfig.isProduct
      )

      val feeDefaultCard = feeCalculatorLazy.value.calculateFees(amount = checkoutConfig.cardFee, isHidden = checkoutConfig.isFeeCardHidden,
          calculatedFee = checkoutConfig.calculatedCardFee, taxesRate = requireViewModel().pendingInvoice?.taxFee ?: 0.00,
          isProduct = checkoutConfig.isProduct
      )

      val cardFormat = getString(R.string.card_payments_header,
          "${feeDebitCard.third} ${getString(R.string.fee_for_debit_card)}, ${feeDefaultCard.third} - ${getString(R.string.fee_for_credit_and_other_cards)}")
      paymentList.add(cardFormat)
    }
    if (checkoutConfig.isBankAccountsAllow) {
      val fee = feeCalculatorLazy.value.calculateFees(amount = checkoutConfig.bankAccountFee,
          isHidden = checkoutConfig.isFeeBankHidden,
          calculatedFee = checkoutConfig.calculatedBankAccountFee,
          taxesRate = requireViewModel().pendingInvoice?.taxFee ?: 0.00,
          isProduct = checkoutConfig.isProduct

      )
      val commonPaymentText: String = getString(R.string.bank_accounts_header, fee.third)
      paymentList.add(commonPaymentText)
    }

    // The last list holds the captions for the add-debit-card, add-another-card and
    // add-new-bank-account rows.
    val invoice = CheckoutListBuilder.buildCheckoutList(
        checkoutPayment,
        checkoutConfig,
        paymentList,
        arrayListOf(getString(R.string.add_a_debit_card),
            getString(R.string.add_another_card),
            getString(R.string.add_new_bank_account))
    )
    // Bank-only checkout, with instant verification off and no saved bank account: the user has no
    // way to add or use a bank here, so the empty state is shown.
    if ((!checkoutConfig.isCardsAllow && checkoutConfig.isBankAccountsAllow) && (!checkoutPayment.meta.isInstantVerificationEnabled) && count == 0) {
      showNoPaymentMethods()
    } else {
      // An existing selection is kept. Otherwise it takes the first usable saved method (not a
      // header, not expired or unverified, not an add-new row). Failing that, it takes the first
      // usable row of any kind, which can be an add-new row.
      selectedPayment = selectedPayment ?: (invoice.find { checkoutData ->
        checkoutData.type != PaymentTypes.HEADER && !isPaymentExpiredOrUnverified(checkoutData.payment) && checkoutData.type != PaymentTypes.NEW_CARD && checkoutData.type != PaymentTypes.NEW_BANK
      } ?: invoice.find { checkoutData ->
        checkoutData.type != PaymentTypes.HEADER && !isPaymentExpiredOrUnverified(checkoutData.payment)
      })

      // A null result after both searches means the list has no usable row, so the empty state is
      // shown.
      selectedPayment?.let {
        applySelectedPayment(it)
      } ?: showNoPaymentMethods()
    }

    // The chooser gets the full list, headers included, each time payments load.
    requireBinding().paymentChooser.chooser.setOnClickListener(DelegatingClickListener(12, this, invoice))
  }

  /**
   * Applies a chosen payment. It recomputes the totals with that payment's fees, sets up the
   * billing address and rent reporting fields, recomputes whether payNow is enabled, and then
   * draws the chooser row for the payment type.
   */
  fun applySelectedPayment(it: PaymentCheckoutData) {
    updateTotals(
        listOfPrices = doubleArrayOf(checkoutConfig.amount),
        listOfFees = it.fee,
        calculatedFee = it.calculatedFee,
        types = it.type,
        extraFee = extraFee,
        creditBureauPrice = checkoutConfig.creditBureauPrice
    )

    requireBinding().paymentChooser.name.text = it.name

    // Subscriptions paid by bank need a billing address and zip. Other subscription payments hide
    // the address block.
    if (setupData?.transactionType == CheckoutTypes.SUBSCRIPTION) {
      if (selectedPayment?.type == PaymentTypes.BANK_ACCOUNT) {
        requireBinding().addressLayoutHolder.isVisible = true
        requireBinding().addressLayout.cardNameHolder.isVisible = false
        if (!addressZipBound) {
          addressZipBound = true
          // Attached only once (see addressZipBound); without the guard, each payment switch would
          // stack another watcher and validator on the same field.
          requireBinding().addressLayout.zip.addTextChangedListener(CheckoutAmountWatcher(this, 2))

          bindTextValidator(requireBinding().addressLayout.zip, this, requireViewModel().showPaymentError(getString(R.string.please_enter_zip)), false)
        }

        requireBinding().addressLayout.billingAddressHolder.isVisible = true
        requireBinding().addressLayout.zipHolder.isVisible = true

        click(requireBinding().addressLayout.billingAddress, 300L) { CheckoutActionHandler(this, 16)() }
      } else {
        requireBinding().addressLayoutHolder.isVisible = false
      }

      // One validity observer on paymentErrorsSource keeps payNow in step with the subscription
      // address errors.
      if (!paymentValidityObserved) {
        paymentValidityObserved = true
        requireViewModel().paymentErrorsSource.observeValidity(this, ButtonEnabledObserver(this, 1))
      }
    }

    // The rent reporting zip and address are only asked for when the user opted in and is paying
    // by bank account.
    if (requireBinding().rrLayout.checkboxYes.isChecked && selectedPayment?.type == PaymentTypes.BANK_ACCOUNT) {
      requireBinding().rrLayout.zip.addTextChangedListener(CheckoutAmountWatcher(this, 0))

      bindTextValidator(requireBinding().rrLayout.zip, this, requireViewModel().showPaymentError(getString(R.string.please_enter_zip)), false)
      requireBinding().rrLayout.billingAddressHolder.isVisible = true
      requireBinding().rrLayout.zipHolder.isVisible = true
    } else {
      // Removing the current payment error keeps a zip error that is now hidden from making
      // paymentErrorsLiveData invalid.
      requireBinding().rrLayout.billingAddressHolder.isVisible = false
      requireBinding().rrLayout.zipHolder.isVisible = false
      val viewModel = requireViewModel()
      viewModel.paymentErrorsLiveData.remove(viewModel.currentPaymentError)
    }

    click(requireBinding().rrLayout.billingAddress, 300L) { CheckoutActionHandler(this, 15)() }

    // The button is enabled if any one clause holds. For example, a subscription paid by card is
    // always enabled, and so is a non-subscription with no rent reporting transaction. With a rent
    // reporting transaction, it needs No checked, or Yes checked with valid payment errors. A
    // subscription paid by bank needs a valid address.
    requireBinding().payNow.isEnabled = (setupData?.transactionType == CheckoutTypes.SUBSCRIPTION && selectedPayment?.type == PaymentTypes.BANK_ACCOUNT && requireViewModel().paymentErrorsSource.isValid())
        || (setupData?.transactionType == CheckoutTypes.SUBSCRIPTION && selectedPayment?.type != PaymentTypes.BANK_ACCOUNT)
        || (tellaRioTransaction == null && setupData?.transactionType != CheckoutTypes.SUBSCRIPTION)
        || (requireBinding().rrLayout.checkboxNo.isChecked || (requireViewModel().paymentErrorsLiveData.isValid() && requireBinding().rrLayout.checkboxYes.isChecked))

    // This runs after the enabled rule above, so the add-new rows always end with payNow disabled,
    // whatever the rule gave.
    when (it.type) {
      PaymentTypes.GOOGLE_PAY -> {
        requireBinding().paymentChooser.symbolLine.isVisible = false
        requireBinding().paymentChooser.number.isVisible = false
        requireBinding().paymentChooser.image.setImageResource(R.drawable.ic_card_gpay)
        requireBinding().paymentChooser.statusHolder.isVisible = false
      }
      PaymentTypes.NEW_CARD -> {
        requireBinding().paymentChooser.name.text = getString(R.string.add_new)
        requireBinding().paymentChooser.symbolLine.isVisible = false
        requireBinding().paymentChooser.number.isVisible = false
        requireBinding().paymentChooser.image.setImageResource(R.drawable.ic_card_default)
        requireBinding().fee.text = getString(R.string.no_fee_will_apply)
        requireBinding().payNow.isEnabled = false
      }
      PaymentTypes.NEW_BANK -> {
        requireBinding().paymentChooser.name.text = getString(R.string.add_new)
        requireBinding().paymentChooser.symbolLine.isVisible = false
        requireBinding().paymentChooser.number.isVisible = false
        requireBinding().paymentChooser.image.setImageResource(R.drawable.ic_card_default)
        requireBinding().fee.text = getString(R.string.no_fee_will_apply)
        requireBinding().payNow.isEnabled = false
      }
      else -> {
        // Cash App rows hide the separator before the last four digits.
        requireBinding().paymentChooser.symbolLine.isVisible = it.getPaymentCardType() != CardTypes.CASH_APP
        // The badge always says debit, but it is only visible when the payment's funding equals
        // the debit value.
        requireBinding().paymentChooser.status.text.apply {
          text = getString(R.string.debit)
          setTextColor(getColor(R.color.base_purple))
          background.setTint(getColor(R.color.base_purple_alpha))
        }
        requireBinding().paymentChooser.statusHolder.isVisible = it.payment?.details?.funding == FundingStripeCards.DEBIT.value
        requireBinding().paymentChooser.number.isVisible = true
        requireBinding().paymentChooser.number.text = it.payment?.lastFour
        requireBinding().paymentChooser.image.setImageResource(paymentIconRes(it.type, it.payment?.details?.cardBrand))
      }
    }
  }

  /**
   * Computes the displayed fee text and totalAmount for the given prices and fee rules. It also
   * re-attaches the coupon observer, so that observer is replaced on every call rather than added
   * again.
   */
  fun updateTotals(listOfPrices: DoubleArray, listOfFees: ArrayList<Fee>? = null, calculatedFee: Double? = null, types: PaymentTypes? = null,
      extraFee: Double? = null, creditBureauPrice: CreditBureauPrice? = null) {

    // Maps the type back through its value, so a null type gives whatever PaymentTypes.find
    // returns for null.
    val paymentType = PaymentTypes.find(types?.value)

    // && binds tighter than ||. Card and Google Pay use the card hidden flag, bank uses the bank
    // hidden flag, and any other type is never hidden.
    val isHidden = (paymentType == PaymentTypes.CARD || paymentType == PaymentTypes.GOOGLE_PAY) && checkoutConfig.isFeeCardHidden

        || (paymentType == PaymentTypes.BANK_ACCOUNT && checkoutConfig.isFeeBankHidden)

    // The result's first value says whether the calculated fee is added to the total, and the
    // second value is the fee text shown.
    val fee = feeCalculatorLazy.value.calculateFees(amount = listOfFees,
        calculatedFee = calculatedFee,
        isHidden = isHidden,
        taxesRate = requireViewModel().pendingInvoice?.taxFee ?: 0.00,
        isProduct = checkoutConfig.isProduct
    )

    requireBinding().fee.text = fee.second

    // extraFee replaces the summed prices. For example, prices [100.0], no extraFee, first true
    // and calculatedFee 3.2 give 103.2. A true first value with a null calculatedFee throws at the
    // !!.
    val price = extraFee ?: listOfPrices.sum()
    totalAmount = (if (fee.first) price + calculatedFee!! else price)
    baseAmount = totalAmount
    // Removing before observing keeps exactly one coupon observer from this activity, however
    // often updateTotals runs.
    requireViewModel().appliedCoupon.removeObservers(this)
    requireViewModel().appliedCoupon.observe(this, FunctionObserver(CheckoutHandler(this, 15), 7))
    // The rent reporting add-on is charged on top of the payment when it is selected
    if (requireBinding().rrLayout.checkboxYes.isChecked) {
      // Falls back to 4.95 when no price is given. For example, 103.2 with Yes checked and no
      // price becomes 108.15, while baseAmount stays 103.2.
      totalAmount += creditBureauPrice?.ongoing ?: 4.95
    }

    // Only the total with any add-on is shown; baseAmount is not displayed here.
    requireBinding().totalValue.text = totalAmount.formattedPrice()

  }

  /**
   * The cast is unchecked, so a callback whose parameter type does not match the LiveData's value
   * type fails only when a value is dispatched, with a ClassCastException.
   */
  fun observeResult(liveData: LiveData<*>, callback: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    val wrapper = callback as (Any?) -> Any?
    liveData.observe(this, FunctionObserver(wrapper, 7))
  }

  /**
   * On success it builds the service rows and a fresh checkoutConfig for the transaction type. It
   * then refreshes the selected payment's fees, requests payment methods, and sets up rent
   * reporting the first time such a transaction appears. On error it stops progress and passes the
   * error on.
   */
  fun handleCheckoutResponse(checkoutResponse: Res<CheckoutResponse>) {
    when (checkoutResponse) {
      is Res.SUCCESS -> {
        // Without setupData the success is ignored, and progress is not stopped here.
        val setupData = setupData ?: return
        // Only the "client" and "admin" roles change userId; any other role keeps the current
        // value.
        checkoutResponse.data.receiver?.let {
          if (it.role == "client") {
            userId = it.relationId
          } else if (it.role == "admin") {
            userId = it.id
          }
        }
        val leaseRecurring = leaseRecurring

        // A screening package type picks its own title resource; with none, the general screening
        // report title is used.
        val mappingForScreeningType = requireViewModel().screeningReportObservable.screening.value?.packageType?.run {
          ScreeningTypeMapper.screeningTypeResource(this)
        }

        val extraFee = extraFee

        val isPendingAutopay = hasPendingAutopay

        // Only an explicit true blocks a payment kind. A missing sender, missing blockedPayments
        // or a null flag leaves it allowed.
        val canPayCard = checkoutResponse.data.sender?.blockedPayments?.stripeConnect?.card != true
        val canPayBank = checkoutResponse.data.sender?.blockedPayments?.stripeConnect?.bankAccount != true
        // Each row has an id, a title, the shown text paired with the amount, and further flags.
        // Which rows appear depends only on the transaction type.
        val listOfServices: ArrayList<CheckoutData> = when (setupData.transactionType) {
          CheckoutTypes.SCREENING_REPORT -> {
            // The shown text prefers the invoice's original amount, while the paired value is
            // always the response amount.
            arrayListOf(
                CheckoutData(
                    0,
                    getString(mappingForScreeningType ?: R.string.screening_report),
                    (checkoutResponse.data.stripeInvoice?.originalAmount ?: checkoutResponse.data.amount).formattedPrice() to (checkoutResponse.data.amount),
                    true
                )
            )
          }
          CheckoutTypes.INCOME_VERIFICATION -> {
            arrayListOf(
                CheckoutData(
                    0,
                    getString(R.string.income_verification),
                    (checkoutResponse.data.stripeInvoice?.originalAmount ?: checkoutResponse.data.amount).formattedPrice() to (checkoutResponse.data.amount),
                    true
                )
            )
          }
          CheckoutTypes.COMBINED_FLOW -> {
            // Takes the first product of each item type. Each amount uses !!, so a response
            // missing either product throws.
            val screeningProduct = checkoutResponse.data.products?.firstOrNull { it.itemType == CheckoutTypes.SCREENING_REPORT.value }
            val incomeProduct = checkoutResponse.data.products?.firstOrNull { it.itemType == CheckoutTypes.INCOME_VERIFICATION.value }
            arrayListOf(
                CheckoutData(
                    0,
                    getString(mappingForScreeningType ?: R.string.screening_report),
                    (screeningProduct?.amount).formattedPrice() to (screeningProduct?.amount!!),
                    true
                ),
                CheckoutData(
                    0,
                    getString(R.string.income_verification),
                    (incomeProduct?.amount).formattedPrice() to (incomeProduct?.amount!!),
                    true
                )
            )
          }
          // The address and pay-to rows carry 0.0 as their amount, so only the first row has a
          // price. setupData.name uses !!, so a missing name throws.
          CheckoutTypes.APPLICATION_FEE -> {
            arrayListOf<CheckoutData>(
                CheckoutData(
                    0,
                    getString(R.string.application_fee),
                    (checkoutResponse.data.amount).formattedPrice() to (checkoutResponse.data.amount),
                    true
                ),
                CheckoutData(
                    1,
                    getString(R.string.property_address),
                    setupData.address to (0.0)
                ),
                CheckoutData(
                    2,
                    getString(R.string.pay_to),
                    setupData.name!! to (0.0)
                )
            )
          }
          CheckoutTypes.SUBSCRIPTION -> {

            val includeBackRent = setupData.tellaRioData?.includeBackRentReport
            val includeOngoingRent = setupData.tellaRioData?.includeOngoingRentReport

            // The !! means a subscription without credit bureau prices throws, even when neither
            // report is included.
            val creditBureauPrice = setupData.tellaRioData?.creditBureauData?.creditBureauPrice!!

            when {
              includeOngoingRent == true && includeBackRent == true -> {
                arrayListOf(
                    CheckoutData(
                        0,
                        getString(R.string.ongoing_reporting),
                        (creditBureauPrice.ongoing).formattedPrice() + setupData.tellaRioData?.ongoingText to creditBureauPrice.ongoing,
                        true
                    ),
                    CheckoutData(
                        1,
                        getString(R.string.past_reporting),
                        (creditBureauPrice.backRent).formattedPrice() + setupData.tellaRioData?.pastReportText to creditBureauPrice.backRent,
                        true
                    ),
                )
              }
              includeOngoingRent == true -> {
                arrayListOf(
                    CheckoutData(
                        0,
                        getString(R.string.ongoing_reporting),
                        (creditBureauPrice.ongoing).formattedPrice() + setupData.tellaRioData?.ongoingText to creditBureauPrice.ongoing,
                        true
                    )
                )
              }
              includeBackRent == true -> {
                arrayListOf(
                    CheckoutData(
                        0,
                        getString(R.string.past_reporting),
                        (creditBureauPrice.backRent).formattedPrice() + setupData.tellaRioData?.pastReportText to creditBureauPrice.backRent,
                        true
                    ),
                )
              }
              else -> arrayListOf<CheckoutData>()
            }
          }
          CheckoutTypes.AUTOPAY -> {

            // The title falls back from sub-account name, to account name, to details, to "-".
            val leaseTitle = leaseRecurring?.accountSub?.name ?: leaseRecurring?.account?.name ?: leaseRecurring?.details ?: "-"

            arrayListOf(
                CheckoutData(
                    0,
                    leaseTitle,
                    (checkoutResponse.data.amount).formattedPrice() to (checkoutResponse.data.amount),
                    true,
                    false,
                    extraFee?.let {
                      (it).formattedPrice() to it
                    }
                ),
                CheckoutData(
                    1,
                    getString(R.string.invoice_schedule),
                    getString(RecurringPeriods.find(leaseRecurring?.period).resValue) to 0.0,
                    true,
                ),
                CheckoutData(
                    2,
                    getString(R.string.autopay_end_date),
                    (leaseRecurring?.userEndDate ?: "-") to 0.0,
                    true,
                ),
            )
          }
          else -> {
            // One row per transaction. setupData.name, when present, names every row. balance and
            // checkout.amount use !!, so a transaction missing either throws.
            ArrayList(checkoutResponse.data.transactions.map { transaction ->
              val name = setupData.name ?: transaction.accountSub?.name
              ?: transaction.account?.name ?: "-"
              val value = (transaction.balance).formattedPrice() to transaction.balance!!

              // Partial payment is off unless the transaction rules explicitly allow it.
              val isEnabled = transaction.meta.rules?.partiallyPayOnline?.allowed ?: false
              val fee = (transaction.checkout?.amount).formattedPrice() to transaction.checkout?.amount!!

              CheckoutData(transaction.id, name, value, true, isEnabled, fee)
            })
          }
        }

        // Missing fee settings become empty lists and missing calculated fees become 0.0, so the
        // configs below never hold null fees.
        val listOfFees: ArrayList<Fee> = checkoutResponse.data.meta?.feeSettings?.stripeConnectSettings?.cardFee ?: arrayListOf()
        val calculatedCardFee: Double = checkoutResponse.data.meta?.calculatedFee?.stripeConnectFee?.cardFee ?: 0.0
        val listOfDebitCard: ArrayList<Fee> = checkoutResponse.data.meta?.feeSettings?.stripeConnectSettings?.debitCardFee ?: arrayListOf()
        val calculatedDebitCardFee: Double = checkoutResponse.data.meta?.calculatedFee?.stripeConnectFee?.debitCardFee ?: 0.0
        val listOfBank: ArrayList<Fee> = checkoutResponse.data.meta?.feeSettings?.stripeConnectSettings?.bankAccountFee ?: arrayListOf()
        val calculatedBankAccountFee: Double = checkoutResponse.data.meta?.calculatedFee?.stripeConnectFee?.bankAccountFee ?: 0.0

        val isHiddenBank = checkoutResponse.data.meta?.feeSettings?.stripeConnectSettings?.isFeeBankHidden() ?: false
        val isHiddenCard = checkoutResponse.data.meta?.feeSettings?.stripeConnectSettings?.isFeeCardHidden() ?: false
        val creditBureauPrice = checkoutResponse.data.meta?.creditBureauPrice
        // Counts the transactions flagged as recurring.
        val countBankAccount = checkoutResponse.data.transactions.count { it.isRecurring }

        // The first transaction whose lease status maps to ACTIVE, or null.
        val transactionToPay = checkoutResponse.data.transactions.find { transaction ->
          FilterLeaseEnum.find(transaction.lease?.leaseStatus) == FilterLeaseEnum.ACTIVE
        }
        // Only AUTOPAY and the default branch take bank-account permission and bank fees from the
        // response. SUBSCRIPTION allows banks with fees hidden; the product and application-fee
        // branches set paymentsType to card.
        checkoutConfig = when (setupData.transactionType) {
          CheckoutTypes.SCREENING_REPORT,
          CheckoutTypes.COMBINED_FLOW,
          CheckoutTypes.INCOME_VERIFICATION -> {
            val price = when (setupData.transactionType) {
              // Income verification is priced from the first product, or 0.0 when there is none.
              // Screening and combined checkouts use the response total.
              CheckoutTypes.INCOME_VERIFICATION -> checkoutResponse.data.products?.firstOrNull()?.amount ?: 0.0
              else -> checkoutResponse.data.amount
            }
            CheckoutConfig(
                amount = price,
                isCardsAllow = true,
                isGooglePayAllow = isPendingAutopay,
                paymentsType = PaymentTypes.CARD.value,
                cardFee = listOfFees,
                calculatedCardFee = calculatedCardFee,
                cardDebitFee = listOfDebitCard,
                calculatedCardDebitFee = calculatedDebitCardFee,
                listOfServices = listOfServices,
                transaction = transactionToPay,
                countOfRecurrings = countBankAccount,
                isProduct = checkoutResponse.data.stripeInvoice != null
            )
          }
          // Card and bank are each allowed only when the sender's blocked flags permit them, and
          // Google Pay keeps the CheckoutConfig default.
          CheckoutTypes.AUTOPAY -> {
            CheckoutConfig(
                listOfServices = listOfServices,
                amount = checkoutResponse.data.amount,
                isCardsAllow = canPayCard,

                isBankAccountsAllow = canPayBank,
                bankAccountFee = listOfBank,
                cardFee = listOfFees,
                calculatedCardFee = calculatedCardFee,
                calculatedBankAccountFee = calculatedBankAccountFee,
                cardDebitFee = listOfDebitCard,
                calculatedCardDebitFee = calculatedDebitCardFee,
                countOfRecurrings = countBankAccount,
                transaction = transactionToPay
            )
          }
          // Subscriptions allow card and bank, never Google Pay, and always hide fees.
          CheckoutTypes.SUBSCRIPTION -> CheckoutConfig(
              listOfServices = listOfServices,
              amount = checkoutResponse.data.amount,
              isCardsAllow = true,
              isBankAccountsAllow = true,
              isGooglePayAllow = false,
              isFeeBankHidden = true,
              isFeeCardHidden = true,
              countOfRecurrings = countBankAccount,
              transaction = transactionToPay
          )
          CheckoutTypes.APPLICATION_FEE -> {
            CheckoutConfig(
                listOfServices = listOfServices,
                amount = checkoutResponse.data.amount,
                isCardsAllow = true,
                isGooglePayAllow = isPendingAutopay,
                isFeeBankHidden = isHiddenBank,
                isFeeCardHidden = isHiddenCard,
                paymentsType = PaymentTypes.CARD.value,
                cardFee = listOfFees,
                calculatedCardFee = calculatedCardFee,
                cardDebitFee = listOfDebitCard,
                calculatedCardDebitFee = calculatedDebitCardFee,
                countOfRecurrings = countBankAccount,
                transaction = transactionToPay
            )
          }
          else -> {

            // Besides the sender-level block, the default kind needs at least one transaction
            // whose rules allow the method. For example, a sender that may pay by card but has no
            // transaction allowing cards gets isCardsAllow false, and Google Pay is then off too.
            val canPayCardOriginal = checkoutResponse.data.transactions.firstOrNull { transaction -> transaction.meta.rules?.canPayCard?.allowed == true }
            val canPayBankOriginal = checkoutResponse.data.transactions.firstOrNull { transaction -> transaction.meta.rules?.canPayBank?.allowed == true }

            CheckoutConfig(
                amount = checkoutResponse.data.amount,
                isCardsAllow = canPayCard && (canPayCardOriginal != null),
                isBankAccountsAllow = canPayBank && (canPayBankOriginal != null),
                isGooglePayAllow = canPayCard && isPendingAutopay && canPayCardOriginal != null,
                isFeeBankHidden = isHiddenBank,
                isFeeCardHidden = isHiddenCard,
                listOfServices = listOfServices,
                bankAccountFee = listOfBank,
                cardFee = listOfFees,
                calculatedBankAccountFee = calculatedBankAccountFee,
                calculatedCardFee = calculatedCardFee,
                cardDebitFee = listOfDebitCard,
                calculatedCardDebitFee = calculatedDebitCardFee,
                creditBureauPrice = creditBureauPrice,
                countOfRecurrings = countBankAccount,
                transaction = transactionToPay
            )
          }
        }
        // Stored before the rent reporting override below.
        isGooglePayAllowedByConfig = checkoutConfig.isGooglePayAllow
        // tellaRioTransaction still holds the value from the previous response here, because
        // it is reassigned further down. While rent reporting is enabled, Google Pay is turned
        // off.
        tellaRioTransaction?.let {
          checkoutConfig.isGooglePayAllow = checkoutConfig.isGooglePayAllow && !(requireBinding().rrLayout.checkboxYes.isChecked)
        }

        // Replaces the rows of the same adapter instance and sets it again as the list adapter.
        servicesAdapterLazy.value.items = checkoutConfig.listOfServices
        requireBinding().checkoutList.adapter = servicesAdapterLazy.value

        // A payment kept from before takes its fee rules and calculated fee from the new config,
        // so its totals follow this response.
        selectedPayment?.let {
          it.fee = getFeeList(it.type, it.payment)
          it.calculatedFee = getCalculatedFee(it.type, it.payment)
        }

        // Asks for payment methods with the new config's paymentsType. Payment list results then
        // work from checkoutConfig as set above.
        requireViewModel().loadCheckoutData(checkoutConfig.paymentsType)

        tellaRioTransaction = checkoutResponse.data.transactions.find { transaction ->
          transaction.meta.rules?.canPurchaseTellaRio?.allowed == true

        }

        // The visibility check runs this set-up once, when a rent reporting transaction first
        // appears, so listeners and observers are not registered twice.
        if (tellaRioTransaction != null && !requireBinding().rrLayout.root.isVisible) {
          requireBinding().rrLayout.root.isVisible = true

          // Date of birth and SSN start empty each time the block is first shown.
          requireBinding().rrLayout.dateOfBirth.setText("")
          requireBinding().rrLayout.socialSecurityNumber.setText("")

          // The same 4.95 fallback as in updateTotals, so the question shows the same price the
          // total adds.
          val ongoing = checkoutConfig.creditBureauPrice?.ongoing ?: 4.95

          requireBinding().rrLayout.questionCheckoutRr.text = getString(R.string.question_checkout_rr, ongoing.toString())

          // The Yes holder's listener gets the ongoing price and the No holder gets its own
          // listener. Both can change the payNow rule in applySelectedPayment.
          requireBinding().rrLayout.checkboxYesHolder.setOnClickListener(AdditionalInfoClickListener(this, ongoing))

          requireBinding().rrLayout.checkBoxNoHolder.setOnClickListener(CheckoutClickListener(this, 2))

          // Sets the calendar type and the date-of-birth validator before the date field is wired,
          // and before updateDateOfBirth reads the picker.
          datePickerLazy.value.calendarType = CalendarType2(null)
          requireViewModel().initDateOfBirthValidator(getString(R.string.date_of_birth_is_required))

          requireBinding().rrLayout.dateOfBirth.setOnClickListener(CheckoutClickListener(this, 4))
          requireBinding().rrLayout.dateOfBirthHolder.endIconCopyMode { CheckoutActionHandler(this, 10)() }

          // The picked date goes to CheckoutHandler 10, and updateDateOfBirth writes the formatted
          // selectedDate into the field.
          datePickerLazy.value.onDateSetListener = CheckoutHandler(this, 10)

          updateDateOfBirth()
          requireBinding().rrLayout.dateOfBirth.addTextChangedListener(CheckoutAmountWatcher(this, 3))

          requireViewModel().dobLiveData.observe(this, FunctionObserver(CheckoutHandler(this, 11), 7))
          requireBinding().rrLayout.rrInfo.setOnClickListener(CheckoutClickListener(this, 5))
          // The SSN field gets PhoneNumberFormatter as its text watcher, followed by its own
          // CheckoutAmountWatcher.
          requireBinding().rrLayout.socialSecurityNumber.addTextChangedListener(PhoneNumberFormatter())

          requireBinding().rrLayout.socialSecurityNumber.addTextChangedListener(CheckoutAmountWatcher(this, 1))

          // Sets up the SSN validator with a required message and a nine-digit message before it
          // is bound to the field.
          requireViewModel().initSsnValidator(getString(R.string.please_enter_ssn), getString(R.string.field_must_be_nine_digits))

          bindTextValidator(requireBinding().rrLayout.socialSecurityNumber, this, requireViewModel().ssnValidator, false)

          // Keeps payNow in step with the rent reporting field errors. This works next to the
          // subscription observer on paymentErrorsSource.
          requireViewModel().paymentErrorsLiveData.observeValidity(this, ButtonEnabledObserver(this, 0))
        }
      }
      is Res.ERROR -> {
        // Progress is stopped before the error handler runs, so a retry or message does not appear
        // with the spinner still showing.
        stopProgress()
        handleErrors(checkoutResponse.error, CheckoutHandler(this, 3))
      }
    }

  }

  /**
   * Shows the picker's selected date, formatted by the view model's dateUtil, in the date-of-birth
   * field.
   */
  fun updateDateOfBirth() {
    requireBinding().rrLayout.dateOfBirth.setText(requireViewModel().dateUtil.formatMillis(datePickerLazy.value.selectedDate))
  }

  companion object {
    /**
     * The userId value meaning there is no landlord to verify.
     */
    const val DEFAULT_FLAG = 0
  }
}
