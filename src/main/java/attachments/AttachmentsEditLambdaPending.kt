/*
 * Lazily builds a value for an AttachmentsEditFragment, chosen by kind. Kind 0 assembles the
 * attachments list adapter here from three view-binding delegates and a click config. Every other
 * kind goes to AttachmentsEditLambda with the same fragment and kind, so this class only puts kind
 * 0 in front of it.
 */
package attachments

import actions.FragmentAction
import analytics.Analytics
import androidx.lifecycle.viewModelScope
import callbacks.ConfigCallback
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.presentation.main.application.sections.attachments.edit.AttachmentsEditFragment
import delegates.ViewBindingDelegate
import filters.InflaterLambda
import filters.ItemFilter
import items.ItemLambda
import kotlinx.coroutines.launch
import lambdas.BindingLambda
import lambdas.CallbackBinder
import navigation.NavigationHelper

class AttachmentsEditLambdaPending(
    val `receiver`: AttachmentsEditFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The add-file row's click action is built once, then captured by the third
                // delegate's CallbackBinder below.
                val addFile = FragmentAction(receiver, 12)
                // There are three delegates, one per row layout named by its inflater: file item,
                // upload item and add-file item. Each one also carries a binding, an item filter
                // and an item handler.
                val delegates = listOf(
                    ViewBindingDelegate(BindingLambda(13), ItemFilter(3, 4), ItemLambda(10), InflaterLambda.FILE_ITEM),
                    ViewBindingDelegate(BindingLambda(12), ItemFilter(3, 3), ItemLambda(9), InflaterLambda.UPLOAD_ITEM),
                    ViewBindingDelegate(
                        BindingLambda(10),
                        ItemFilter(3, 1),
                        CallbackBinder(addFile, 13),
                        InflaterLambda.ADD_FILE_ITEM
                    )
                )
                val config = AttachmentDelegatesFactory.DelegateConfig(onItemClick = ConfigCallback(3))
                // The fragment fills two constructor parameters of the factory, and build() turns
                // the delegates and config into what the adapter takes.
                AttachmentAdapter(
                    AttachmentDelegatesFactory(receiver, receiver, delegates, config).build()
                )
            }

            else -> AttachmentsEditLambda(receiver, kind)()
        }
    }
}
