/*
 * Loads the overdue invoices for the contacts held in the data store. A success publishes the list
 * to paymentState and marks connectionState ready. A failure sets connectionState from the
 * exception.
 */
package app.home.sections

import com.mobile.whitelabel.base.extension.getInternetStateForHome
import com.mobile.whitelabel.enums.HomeSectionsReadyState

private suspend fun HomeViewModel.loadOverdueInvoices(doToast: Boolean) {
    val stateVal = connectionState
    val contactList = dataStore.getContacts()
    val overdueInvoiceRes = overdueInvoicesUseCase.execute(contactList)
    when (val exception = overdueInvoiceRes.exceptionOrNull()) {
        null -> {
            paymentState.value = overdueInvoiceRes.getOrNull() as List<Any?>?
            stateVal.value = HomeSectionsReadyState.READY
        }
        else -> {
            // With doToast true, a failed load keeps the invoices already shown; otherwise the
            // list is emptied.
            if(!doToast) paymentState.value = listOf()
            stateVal.value = exception.getInternetStateForHome()
        }
    }
}

/** The overdue invoices' load as HomeSectionsLoader launches it; [doToast] as in loadOverdueInvoices. */
class HomeActionsCoroutine(private val viewModel: HomeViewModel, private val doToast: Boolean) {
    suspend fun load() = viewModel.loadOverdueInvoices(doToast)
}
