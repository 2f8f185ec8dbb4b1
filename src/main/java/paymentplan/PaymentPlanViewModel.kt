package paymentplan

import androidx.lifecycle.ViewModel
import app.payments.usecases.AuthorizeCheckoutUseCase
import app.payments.usecases.FetchPaymentsUseCase
import app.payments.usecases.PayByAccountUseCase
import app.payments.usecases.PaymentHistoryUseCase
import app.payments.usecases.UpdatePaymentUseCase

/**
 * A payment plan's payment use cases (registered by dependencyModule).
 */
class PaymentPlanViewModel(
    private val listOfPayments: PaymentHistoryUseCase,
    private val createCheckout: FetchPaymentsUseCase,
    private val updateCheckout: UpdatePaymentUseCase,
    private val payByAccountBankAccount: PayByAccountUseCase,
    private val authorizeCheckoutUseCase: AuthorizeCheckoutUseCase,
) : ViewModel()
