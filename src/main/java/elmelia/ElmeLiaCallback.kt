/*
 * Reacts to one event of the print-and-download flow on an ElmeLiaFragment, with kind choosing the
 * action: leaving the screen, requesting a print for a payment, handling the print result, opening
 * the downloaded PDF, or showing an error dialog. Kind 1 starts progress, and only kind 2 or the
 * error branch of kind 3 stops it. Errors go through handleErrors with a new callback of kind 4 or
 * 5, and both of those show the ErrorResponse in a dialog.
 */
package elmelia

import app.events.openFileWithErrorDialog
import localfiles.LocalFiles
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.payments.PaymentUIModel
import com.mobile.whitelabel.models.rent.Print
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.activities.ElmeLiaFragment
import navigation.NavigationHelper

class ElmeLiaCallback(private val fragment: ElmeLiaFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                NavigationHelper.of(fragment).popBackStack()
            }
            1 -> {
                val model = value as PaymentUIModel.PaymentModel
                fragment.startProgress()
                // A payment with no online checkout token still calls through, and
                // getPrintDispatch then posts an error.
                fragment.requireViewModel().getPrintDispatch(model.data.getOnline()?.getTransactionCheckout()?.token, model.data.id)
            }
            2 -> {
                fragment.stopProgress()
                if (value is Res.SUCCESS<*>) {
                    openFileWithErrorDialog(fragment.requireContext(), fragment.dialog, LocalFiles.uriFor(fragment.requireContext(),
                      LocalFiles.fileIn(fragment.requireActivity().filesDir, "origin.pdf", (value as Res.SUCCESS<String>).data)))
                } else if (value is Res.ERROR<*>) {
                    fragment.handleErrors(value.error, false, ElmeLiaCallback(fragment, 5))
                }
            }
            3 -> {
                if (value is Res.SUCCESS<*>) {
                    // The id is recorded before the download starts so that PaymentFlowCollector
                    // can match the download status to it; toInt throws if the id is not numeric.
                    fragment.requireViewModel().fileIds.add((value as Res.SUCCESS<Print>).data.fileId)
                    fragment.requireViewModel().downloadAttachmentsViewModel.downloadRequest((value as Res.SUCCESS<Print>).data.fileId.toInt(), (value as Res.SUCCESS<Print>).data.fileUrl.toString(), fragment.requireActivity().filesDir, "origin.pdf")
                } else if (value is Res.ERROR<*>) {
                    // No download follows an error, so kind 2 won't end the progress kind 1 started.
                    fragment.stopProgress()
                    fragment.handleErrors(value.error, false, ElmeLiaCallback(fragment, 4))
                }
            }
            4 -> {
                fragment.showDialog(value as ErrorResponse)
            }
            else -> {
                fragment.showDialog(value as ErrorResponse)
            }
        }
    }
}
