/*
 * Runs one of three coroutine bodies chosen by branch, each casting target to the type it needs.
 * Branch 2 cancels and detaches a view model's active request. Branch 3 creates a text
 * classification session and stores it on its holder. Any other value trims a ZipHelper and
 * compacts its journal while holding the helper's lock. Only branch 3 returns a value of its own,
 * the new session; the others return Unit.
 */
package app.utility

import android.view.View
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import applications2.ApplicationsViewModel
import callbacks.PdfCallback
import chat.ChatHolder
import com.mobile.whitelabel.databinding.FragmentApplicationsBinding
import com.mobile.whitelabel.databinding.FragmentLeaseAgreementsNoticesBinding
import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.enums.LeaseAssigneeType
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.presentation.StartActivity
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.wizard.DocumentSource
import com.tenantcloud.tenant.R
import diskcache.ZipHelper
import fields.DocumentField
import jobs.JobRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import leasedocuments.CollectionState
import app.lease.signing2.DocumentsClickListener
import app.lease.signing2.LeaseSigningViewModel
import okio.blackholeSink
import okio.buffer
import pdflisteners.PdfClickListener
import requests.DetailsViewModel
import start.StartViewModel
import startup.StartupHandler
import tasks.JobRegistry
import textclassification.ApplicationDataHolder
import unnamed.ElementOverlays
import unnamed.PageTouchHandler
import java.io.File
import java.io.IOException

// Kinds 2, 3 and the last of DocumentsSuspendLambda, moved here verbatim (P0809, session 3):
// library code under stand-in names (an image request's lifecycle disposal, Compose's text
// classification session, OkHttp's DiskLruCache cleanup). No app code builds these kinds; this
// file stays out of the build (duplicate of library code).
// Each branch is a separate coroutine body selected by [branch].
class DocumentsSuspendLambdaLibraryCopies(
    val target: Any?,
    val branch: Int,
) {
    /**
     * A target whose type does not match the selected branch fails with ClassCastException before
     * any work is done.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (branch) {
            2 -> {
                val viewModel = target as DetailsViewModel
                val request = viewModel.activeRequest
                // With no active request nothing is cancelled, but activeRequest is still set to
                // null afterwards.
                if (request != null) {
                    val lifecycle = request.lifecycle
                    // The job is cancelled first; then the target observer, when present, and then
                    // the request itself are each passed to lifecycle.c.
                    request.job.cancel()
                    val observer = request.targetObserver
                    if (observer != null) {
                        lifecycle.c(observer)
                    }
                    lifecycle.c(request)
                }
                viewModel.activeRequest = null
            }
            3 -> {
                val dataHolder = target as ApplicationDataHolder
                val context = dataHolder.context
                val contextType = dataHolder.contextType
                val textClassificationManager = context.getSystemService(TextClassificationManager::class.java)
                // Ordinal 0 gives edittext and 1 gives textview. Any other ordinal throws
                // NoWhenBranchMatchedException before a session is created, leaving
                // dataHolder.session untouched.
                val widgetType = when (contextType.ordinal) {
                    0 -> "edittext"
                    1 -> "textview"
                    else -> throw NoWhenBranchMatchedException()
                }
                dataHolder.session =
                    textClassificationManager.createTextClassificationSession(
                        TextClassificationContext.Builder(context.packageName, widgetType).build()
                    )
                // The new session is both kept on dataHolder and returned as this branch's result.
                return dataHolder.session
            }
            else -> {
                val writer = target as ZipHelper
                // Holding the writer's monitor keeps this cleanup from overlapping other code that
                // locks the same writer. An uninitialized or closed writer is left alone.
                synchronized(writer) {
                    if (writer.initialized && !writer.closed) {
                        try {
                            writer.trimToSize()
                        } catch (unused: IOException) {
                            // A failed trim only sets trimFailed; the journal check below still
                            // runs.
                            writer.trimFailed = true
                        }
                        try {
                            // Rebuilds only once redundantOpCount reaches the threshold: 1999
                            // skips the rebuild and 2000 triggers it.
                            if (writer.redundantOpCount >= 2000L) {
                                writer.rebuildJournal()
                            }
                        } catch (unused2: IOException) {
                            // On failure the flag is set and journalWriter becomes a buffered okio
                            // blackhole sink, so later journal writes are discarded instead of
                            // failing.
                            writer.rebuildFailed = true
                            writer.journalWriter = blackholeSink().buffer()
                        }
                    }
                }
            }
        }
        // Branch 2 and the default branch end here with Unit; branch 3 has already returned its
        // session.
        return Unit
    }
}
