/*
 * Runs one of several suspend callbacks chosen by caseIndex: row-click handlers given an adapter
 * position (0, 1, 6), a field assignment (5), a chat paging-data update (7), a blocking run of a
 * captured block on a scope's dispatcher (8) and a lease document reload (10). invoke builds a
 * fresh instance through create and runs invokeSuspend on it at once, so each call finishes
 * synchronously and returns Unit, except branch 8, which returns the block's result. input and
 * captured carry each branch's operands, and their expected types depend on caseIndex, so a wrong
 * pairing fails at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package lambdas

import ah.f_2
import android.view.View
import androidx.lifecycle.n0_2
import chat.ChatItemTransform
import chat.ChatViewModel
import clicks.ClickPositionAction
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentLeaseAgreementsNoticesBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.helper.form.ReferenceContactForm
import com.mobile.whitelabel.presentation.main.application.helper.form.ResidenceForm
import com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.edit.ReferenceContactEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.residence.edit.ResidentialHistoryEditFragment
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateFirstMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.LeaseDocumentsFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.wizard.DocumentSource
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.wizard.DocumentType
import app.actions2.LambdaDispatcher
import formerrors.FormErrorAction
import holders.DelegateHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.dispatch3.c0_2
import app.dispatch3.g2_2
import pdf.PdfLoadCallback
import app.references.ReferenceContactEditCallback
import app.residence2.ResidentialHistoryEditCallback
import app.wrapper.i_2
import unnamed.DocumentElementRenderer as StampHelper
import app.chat.coroutines.w0_2
import viewer.PdfViewerListener
import app.textfield.y0_2
import app.services.startup.p0_2
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Branches 0, 1, 5 to 8 and 10 of SuspendBranchLambda, which no caller builds, moved here unchanged
 * (the class renamed). SuspendBranchLambda keeps the branches its callers build (2, 3, 4, 9 and 11).
 */
class SuspendBranchLambdaUnbuilt : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Picks the branch in both invokeSuspend and create and is fixed at construction.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The branch's first operand. Branches 8 and 10 take it from the value passed to create, while
     * the others keep the one given to the first constructor, whatever value create receives.
     */
    @JvmField
    var input: Any? = null

    /**
     * The branch's second operand: a DelegateHolder for 0, 1 and 6, an n0_2 for 5, a Pair for 7,
     * the block for 8 and the DocumentsFragment for 10.
     */
    @JvmField
    val captured: Any?

    constructor(caseIndex: Int, input: Any?, captured: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = caseIndex
        this.input = input
        this.captured = captured
    }

    /**
     * Leaves input null, and create sets it right after, so an instance built here is only ready
     * once create has run.
     */
    constructor(fragment: BaseFragment<*, *>, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.captured = fragment
    }

    /**
     * Always branch 8, with the block to run kept as captured.
     */
    constructor(function: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = 8
        this.captured = function
    }

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure the coroutine was resumed with.
        result.getOrThrow()
        when (caseIndex) {
            0 -> {
                // The holder's absoluteAdapterPosition is read when the coroutine runs, not when
                // it was built, and can be RecyclerView.NO_POSITION (-1), which is passed on
                // unchanged.
                val handler = input as ClickPositionAction
                handler.invoke((captured as DelegateHolder).absoluteAdapterPosition)
            }

            1 -> {
                val handler = input as ClickPositionAction
                handler.invoke((captured as DelegateHolder).absoluteAdapterPosition)
            }
            5 -> {
                (input as p0_2).d = captured as n0_2
            }

            6 -> {
                val handler = input as LambdaDispatcher
                // As in branch 0, but with a LambdaDispatcher as the handler.
                handler.invoke((captured as DelegateHolder).absoluteAdapterPosition)
            }

            7 -> {
                val vm = input as ChatViewModel
                val current = vm.pagingData
                // A null pagingData stays null, because mapped keeps its null start, and
                // notifyItemsChanged still runs; otherwise the current data is replaced by
                // c0_2.g's result with a ChatItemTransform built from the view model and the
                // captured pair.
                var mapped: g2_2? = null
                if (current != null) {
                    mapped = c0_2.g(current, ChatItemTransform(vm, captured as Pair<*, *>, null))
                }
                vm.pagingData = mapped
                vm.notifyItemsChanged()
            }

            8 -> {
                // Runs the captured block on the scope's dispatcher and blocks until it completes,
                // waiting again whenever the blocking wait is interrupted.
                val interceptor = (input as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                // Receives the block's result from the launched coroutine; both the loop and the
                // final getCompleted read it.
                val deferred = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the block on the calling thread until its first suspension,
                // so a block that never suspends has already completed the deferred and the loop
                // below is skipped.
                GlobalScope.launch(
                    interceptor,
                    CoroutineStart.UNDISPATCHED,
                    w0_2(deferred, captured as Function2<*, *, *>, null) as suspend CoroutineScope.() -> Unit
                )
                // Retries only on InterruptedException; the first runBlocking call that returns
                // ends the branch with its result.
                while (!deferred.isCompleted) {
                    try {
                        return runBlocking(interceptor, y0_2(deferred, null, 3) as suspend CoroutineScope.() -> Any?)
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                // Reached when the deferred completes before a wait returns, either because the
                // block never suspended or because it finished while an interrupted wait was being
                // retried.
                return deferred.getCompleted()
            }

            10 -> {
                val pair = input as Pair<*, *>
                // The pair's second decides whether the button is enabled; its first is not read.
                val pdfEnabled = pair.second as Boolean
                val fragment = captured as DocumentsFragment
                val viewState = fragment.requireViewModel().viewState.value
                // PDF documents are stamped again and reloaded into the same PDF view, and any
                // other type is passed whole to webController.
                if (viewState.currentDocument.type == DocumentType.PDF) {
                    val pdfController = fragment.pdfController
                    val doc = viewState.currentDocument
                    val pdfView = pdfController.pdfView
                    // The page, zoom and offsets are saved on the controller before the view is
                    // reloaded, so they hold what the view shows at this moment.
                    pdfController.pageNumber = pdfView.currentPage
                    pdfController.scale = pdfView.zoom
                    pdfController.offsetX = pdfView.currentXOffset
                    pdfController.offsetY = pdfView.currentYOffset
                    // A PDF-typed document must carry a DocumentSource.Pdf source, and any other
                    // source fails at this cast.
                    val docSource = doc.source as DocumentSource.Pdf
                    val fileRequest = pdfController.stampDocument(
                        doc.id,
                        File(docSource.filePath),
                        StampHelper.buildPdfElements(pdfController.context, doc.elements)
                    )
                    // stampDocument answers a pair whose second is the stamped file; its first is
                    // not used here.
                    val file = fileRequest.second as File
                    val fileSource = i_2()
                    fileSource.a = file
                    val configurator = f_2(pdfView, fileSource)
                    // PdfLoadCallback (kind 0) goes in d and PdfViewerListener (kind 1) in c
                    // before a() runs.
                    configurator.d = PdfLoadCallback(pdfController, 0)
                    configurator.c = PdfViewerListener(1)
                    configurator.a()
                } else {
                    fragment.webController.loadDocument(viewState.currentDocument)
                }
                val button = (fragment.requireBinding() as FragmentLeaseAgreementsNoticesBinding).button
                // Runs for both document types.
                button.isEnabled = pdfEnabled
            }

        }
        // Every branch but 8 ends here with Unit.
        return Unit
    }

    /**
     * Any index without a branch here throws IllegalArgumentException, so invoke fails the same
     * way.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        0 -> SuspendBranchLambdaUnbuilt(0, input, captured, completion as Continuation<Any?>)
        1 -> SuspendBranchLambdaUnbuilt(1, input, captured, completion as Continuation<Any?>)
        5 -> SuspendBranchLambdaUnbuilt(5, input, captured, completion as Continuation<Any?>)
        6 -> SuspendBranchLambdaUnbuilt(6, input, captured, completion as Continuation<Any?>)
        7 -> SuspendBranchLambdaUnbuilt(7, input, captured, completion as Continuation<Any?>)
        // The value passed in becomes input, the scope whose dispatcher branch 8 uses.
        8 -> SuspendBranchLambdaUnbuilt(captured as Function2<*, *, *>, completion as Continuation<Any?>)
            .also { it.input = value }
        10 -> SuspendBranchLambdaUnbuilt(captured as DocumentsFragment, completion as Continuation<Any?>, 10)
            .also { it.input = value }
        else -> throw IllegalArgumentException("case $caseIndex")
    } as Continuation<Unit>

    /**
     * Runs the new instance at once with a successful Unit result; p2 serves only as that
     * instance's completion.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendBranchLambdaUnbuilt).invokeSuspend(Result.success(Unit))
}
