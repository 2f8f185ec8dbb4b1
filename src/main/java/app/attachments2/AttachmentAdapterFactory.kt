/*
 * Builds an adapter delegate that accepts only list items of type AttachmentData.HeaderInfo. It
 * wires the given addFile callback in through an ActionLambda and inflates with the shared kind-2
 * ViewGroupInflater.
 */
package app.attachments2

import app.callbacks.ActionLambda
import app.callbacks.BindingFactory
import com.mobile.whitelabel.models.attachments.AttachmentData
import functions.TriFunction
import adapters.BindingAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class AttachmentAdapterFactory {
  companion object {
    fun createAttachmentAdapter(addFile: TriFunction<Any?, List<Any?>?, Int, Any?>): AdapterDelegate<List<Any>> {
      val bindingFactory = BindingFactory(11)
      // The list and position are ignored, so the type check alone decides.
      val isForViewType = { item: Any?, items: List<Any?>, position: Int ->
        item is AttachmentData.HeaderInfo
      }
      val actionLambda = ActionLambda(addFile, 14)
      val inflater = ViewGroupInflater.inflaterKind2
      return BindingAdapterDelegate(bindingFactory, isForViewType, actionLambda, inflater)
    }
  }
}
