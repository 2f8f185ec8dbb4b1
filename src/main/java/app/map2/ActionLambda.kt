/*
 * Each case casts its pair of values and then does one UI or storage action. Case 0 refreshes the
 * map camera, and cases 1 and 23 save rate-us data through the fragment's view model data store.
 * Case 13 opens a content URI, case 14 copies text and shows a toast, and case 15 opens one of two
 * links. Case 17 passes a message's listing id to a chat callback, and case 27 turns a paging load
 * error into an error response. Every case returns Unit, so callers use the lambda only for its
 * side effect.
 */
package app.map2

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.messages.tasks.ChatFragmentCallback
import app.messages.tasks.ChatViewModel
import com.mapbox.maps.MapView
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.models.messages.ui.ParseMessage
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import fragmentactions.FragmentAction
import app.navigation.request.MaintenanceRequestsViewModel

/**
 * Runs one of several actions picked by caseIndex. The types of first and second depend on the
 * case, and each case casts them, so a mismatched pair throws ClassCastException when invoked.
 * The cases no app code builds (library copies, and screens' lambdas whose callers were
 * rewritten) are kept unchanged in ActionLambdaPending.kt, outside the build.
 */
class ActionLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function0<Any?> {

    /**
     * The result is always Unit or an exception. An index with no branch, such as 2 through 12,
     * reaches the else branch and throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.caseIndex) {
            0 -> {
                (this.first as MapFragment).onCameraChanged(this.second as MapView)
                return Unit
            }
            1 -> {
                // The value is typed as BaseFragment because requireViewModel is called through
                // that type. The cast on the next line throws if the fragment holds a view model
                // other than MapViewModel.
                val fragment: BaseFragment<*, *> = this.first as MapFragment
                val rateUsData = this.second as RateUsData
                val viewModel = fragment.requireViewModel() as MapViewModel
                (viewModel.dataStore as AppDataStore).saveRateUsData(rateUsData)
                return Unit
            }
            13 -> {
                val context = this.first as Context
                val uri = this.second as Uri
                // The string is the value of Intent.ACTION_VIEW, so any app that can view this URI
                // and type may handle it.
                val intent = Intent("android.intent.action.VIEW")
                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
                // The MIME type comes from the resolver and may be null.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, context.contentResolver.getType(uri))
                // This launch has no ActivityNotFoundException handler, so if no app matches, the
                // exception reaches whoever invoked the lambda.
                context.startActivity(intent)
                return Unit
            }
            14 -> {
                val context = this.first as Context
                val description = this.second as DialogDescription
                // The string "clipboard" is the value of Context.CLIPBOARD_SERVICE, so the cast to
                // ClipboardManager matches the returned service.
                val systemService = context.getSystemService("clipboard")
                val manager = systemService as ClipboardManager
                // The text placed on the clipboard is the dialog title, stored under the label
                // "phone".
                val data = ClipData.newPlainText("phone", description.dialogTitle)
                manager.setPrimaryClip(data)
                Toast.makeText(context, context.getText(R.string.copied), Toast.LENGTH_SHORT).show()
                return Unit
            }
            15 -> {
                val context = this.first as Context
                // Both parts of the pair must be strings. The first is tried as a link, and the
                // second is used only if no activity can handle the first.
                val links = this.second as Pair<*, *>
                try {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(links.first as String)))
                } catch (e: ActivityNotFoundException) {
                    // This fallback launch is not guarded, so a second ActivityNotFoundException
                    // propagates to the caller.
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(links.second as String)))
                }
                return Unit
            }
            17 -> {
                (this.first as ChatFragmentCallback).invoke((this.second as ParseMessage).listingId)
                return Unit
            }
            23 -> {
                // Case 23 mirrors case 1, using ChatFragment with ChatViewModel in place of
                // MapFragment with MapViewModel.
                val fragment: BaseFragment<*, *> = this.first as ChatFragment
                val rateUsData = this.second as RateUsData
                val viewModel = fragment.requireViewModel() as ChatViewModel
                (viewModel.dataStore as AppDataStore).saveRateUsData(rateUsData)
                return Unit
            }
            27 -> {
                val fragment = this.first as ListMaintenanceRequestsFragment
                val loadError = this.second as androidx.paging.LoadState.Error
                // The view model's apiErrorMapper converts the paging throwable into an error
                // response before it is handed to handleErrors.
                val response = (fragment.requireViewModel() as MaintenanceRequestsViewModel).apiErrorMapper.toErrorResponse(loadError.error)
                // The error callback receives the same parsed response that was just handled.
                fragment.handleErrors(response, false) { FragmentAction(23, fragment, response).invoke() }
                return Unit
            }
            else -> throw IllegalArgumentException("Unknown caseIndex $caseIndex")
        }
    }
}
