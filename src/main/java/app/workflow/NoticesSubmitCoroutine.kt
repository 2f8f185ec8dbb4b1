package app.workflow

import app.charset.DispatchSource
import app.lease.signing2.LeaseSigningViewModel
import app.lease.signing2.NoticesSuspend
import app.lease.signing2.SignLeaseDocumentsSuspend
import app.signature.document.WizardState
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.documents.noticesrequest.NoticesAttributes
import com.mobile.whitelabel.models.documents.noticesrequest.NoticesData
import com.mobile.whitelabel.models.documents.noticesrequest.NoticesRequest
import com.mobile.whitelabel.models.leases.signature.temppatched.toPatched
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Coroutine lambda with two uses: dismissing a [DispatchSource] when a flag turns false,
 * and submitting the lease documents (as notices or as signatures) from the last document.
 */
class NoticesSubmitCoroutine(
    private val source: Any,
    private val enabled: Boolean = false
) {
    // Dismisses the source once the flag turns false.
    suspend operator fun invoke(enabled: Boolean) {
        // A true flag leaves the source untouched; a source that is not a DispatchSource fails the
        // cast with ClassCastException.
        if (!enabled) {
            (source as DispatchSource).cancel()
        }
    }

    // Submits only when the last document is current and the receiver fields are complete;
    // [enabled] chooses between sending notices and signing the documents.
    suspend operator fun invoke(scope: CoroutineScope) {
        // This overload requires source to be a LeaseSigningViewModel whose state value is a
        // WizardState; anything else fails the cast.
        val src = source as LeaseSigningViewModel
        val state = src.state.value as WizardState
        val documents = state.documents
        
        // Submit needs the last document to be current; an empty list blocks it, because lastIndex
        // is then -1.
        val canPressSubmit = documents.isNotEmpty() && 
                              state.currentIndex == documents.lastIndex && 
                              state.areReceiverFieldsComplete()
        
        if (canPressSubmit) {
            if (enabled) {
                // Throws NullPointerException when the view model has no lease or the lease id is
                // null.
                val leaseId = src.lease?.id!!
                
                val leaseDocuments = state.buildLeaseDocuments()
                val patchedList = leaseDocuments.toPatched()
                val patchedAttributes = NoticesAttributes(list = patchedList)
                val patchedData = NoticesData(id = leaseId, attributes = patchedAttributes)
                val request = NoticesRequest(data = patchedData)
                
                val lambda = NoticesSuspend(viewModel = src, request = request)
                // The request runs in viewModelScope, independent of the scope passed to this
                // call.
                src.viewModelScope.launch(block = lambda)
            } else {
                val leaseDocuments = state.buildLeaseDocuments()
                val lambda = SignLeaseDocumentsSuspend(documents = leaseDocuments, viewModel = src)
                src.viewModelScope.launch(block = lambda)
            }
        }
    }
}
