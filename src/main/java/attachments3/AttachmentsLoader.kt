package attachments3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.attachments.AttachmentsTransactionFragment

class AttachmentsLoader(private val fragment: AttachmentsTransactionFragment) {

    /**
     * Suspends until the view lifecycle is destroyed; collection restarts each time the view
     * reaches STARTED and is cancelled when it drops below.
     */
    suspend fun loadWhenStarted() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectFiles()
        }
    }

    // The file list flow never completes, so this only ends when the collecting scope is cancelled.
    private suspend fun collectFiles() {
        fragment.requireViewModel().getFileList.collect { files ->
            fragment.showFiles(files)
        }
    }
}
