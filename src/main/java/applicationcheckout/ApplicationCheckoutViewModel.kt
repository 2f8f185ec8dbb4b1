package applicationcheckout

import androidx.lifecycle.ViewModel
import app.payments.usecases.FetchPaymentsUseCase
import app.payments.usecases.PayByAccountUseCase
import app.payments.usecases.PaymentHistoryUseCase
import app.payments.usecases.UpdatePaymentUseCase

/**
 * The application fee checkout's payment use cases (registered by dependencyModule).
 */
class ApplicationCheckoutViewModel(
    private val listOfPayments: PaymentHistoryUseCase,
    private val createCheckout: FetchPaymentsUseCase,
    private val updateCheckout: UpdatePaymentUseCase,
    private val payByAccountBankAccount: PayByAccountUseCase,
) : ViewModel()
