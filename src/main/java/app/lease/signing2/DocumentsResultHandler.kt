/*
 * Reacts to signing results shown on the documents fragment, and the variant picks the reaction.
 * Variant 0 forwards a signature pair to the view model, 1 refetches the lease, and 2 logs
 * analytics and offers a pay-rent dialog. Each error branch builds a new handler with its own
 * error variant, and each of those ends in a different DocumentsFinisher variant.
 */
package app.lease.signing2

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.user.tenant.signature.SignatureResponse
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import app.signature.document.DocumentFormatType
import com.tenantcloud.tenant.R
import app.signature.document.PdfSignatureChanged
import app.signature.document.WebSignatureChanged
import app.signature.document.WizardState
import kotlinx.coroutines.launch

// Variants 0..2 handle Res results, variants 3..5 show the error dialog for an ErrorResponse.
class DocumentsResultHandler(
    private val fragment: DocumentsFragment,
    private val variant: Int,
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (variant) { 0 -> { val res = value as Res<*>
        // Nothing happens unless contentIfNotHandled is true, so for a result it reports as
        // handled, progress is not stopped and no action is sent.
        if (res.contentIfNotHandled) {
            fragment.stopProgress()
            when (res) {
            is Res.SUCCESS<*> -> {
                val viewModel = fragment.requireViewModel() as LeaseSigningViewModel
                val state = viewModel.uiState.value
                // The current uiState is cast to WizardState. The current document's type decides
                // the action: HTML sends WebSignatureChanged, and every other type sends
                // PdfSignatureChanged.
                val docType = (state as WizardState).currentDocument.type

                if (docType == DocumentFormatType.HTML) {
                    val webViewModel = fragment.requireViewModel() as LeaseSigningViewModel
                    // res.data is cast to a pair, and its first item and its SignatureResponse are
                    // passed on unchanged.
                    val webData = res.data as Pair<String, SignatureResponse>
                    webViewModel.onAction(
                        WebSignatureChanged(
                            webData.first,
                            webData.second
                        )
                    )
                } else {
                    val pdfViewModel = fragment.requireViewModel() as LeaseSigningViewModel
                    val pdfData = res.data as Pair<String, SignatureResponse>
                    pdfViewModel.onAction(
                        PdfSignatureChanged(
                            pdfData.first,
                            pdfData.second
                        )
                    )
                }
            }
            is Res.ERROR -> {
                // Errors here go to variant 5, which falls to the else branch and finishes with
                // DocumentsFinisher variant 0.
                fragment.handleErrors(res.error) { DocumentsResultHandler(fragment, 5)(it) }
            }
            else -> {}
        } } }
        1 -> { val res = value as Res<*>
        if (res.contentIfNotHandled) { when (res) {
            is Res.SUCCESS -> {
                val viewModel = fragment.requireViewModel() as LeaseSigningViewModel
                // Unlike variants 0 and 2, progress is stopped only on error. On success,
                // fetchLease is launched in the view model's scope, so it can run on after this
                // call returns.
                viewModel.viewModelScope.launch { viewModel.fetchLease() }
            }
            is Res.ERROR -> {
                fragment.stopProgress()
                fragment.handleErrors(res.error) { DocumentsResultHandler(fragment, 4)(it) }
            }
            else -> {}
        } } }
        2 -> { val res = value as Res<*>
        if (res.contentIfNotHandled) {
            fragment.stopProgress()
            when (res) {
            is Res.SUCCESS -> {
                // args.isNotices chooses which signed event is tracked, notice or agreement. The
                // dialog that follows is the same for both.
                val isNotice = fragment.args.isNotices

                if (isNotice) {
                    val viewModel = fragment.requireViewModel() as LeaseSigningViewModel
                    viewModel.analytics.trackEvent(
                        com.mobile.whitelabel.enums.AnalyticsEventNames.TENANT_SIGNED_NOTICE
                    )
                } else {
                    val viewModel = fragment.requireViewModel() as LeaseSigningViewModel
                    viewModel.analytics.trackEvent(
                        com.mobile.whitelabel.enums.AnalyticsEventNames.TENANT_SIGNED_AGREEMENT
                    )
                }

                // The two callbacks run DocumentsFinisher with variants 2 and 3, in the order they
                // are passed.
                fragment.showDialog(
                    fragment.getString(R.string.add),
                    fragment.getString(R.string.maybe_later),
                    fragment.getString(R.string.pay_rent_easily),
                    fragment.getString(R.string.pay_rent_easily_description),
                    app.dialog.actions.DialogType.NONE,
                    { DocumentsFinisher(fragment, 2)() },
                    { DocumentsFinisher(fragment, 3)() }
                )
            }
            is Res.ERROR -> {
                fragment.handleErrors(res.error) { DocumentsResultHandler(fragment, 3)(it) }
            }
            else -> {}
        } } }
        // Variant 3, variant 4 and the else branch differ only in the DocumentsFinisher variant
        // run from the dialog: 1, 4 and 0.
        3 -> { fragment.showDialog(value as ErrorResponse) { DocumentsFinisher(fragment, 1)() } }
        4 -> { fragment.showDialog(value as ErrorResponse) { DocumentsFinisher(fragment, 4)() } }
        else -> { fragment.showDialog(value as ErrorResponse) { DocumentsFinisher(fragment, 0)() } }
    } }
}
