/*
 * Installs one of two pointer input handlers for a CheckoutViewModel, chosen by kind. Kind 0
 * assembles a tap gesture block from owner-bound handlers and runs it through
 * GestureLoops.awaitEach. Any other kind runs DragGestures.detect with owner-bound callbacks.
 */
package app.charset

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.callbacks.OwnerCallback
import app.notify.main.DialogDismissCallback
import app.dispatch4.DispatchingFunction
import app.gestures.DragGestures
import app.gestures.GestureDefaults
import app.gestures.GestureLoops
import app.gestures.GestureState
import app.gestures.TapGestureBlock
import app.handlers.FunctionAdapter
import app.pointer.PointerScope
import kotlin.jvm.internal.Ref

internal class PointerHandler(
    val owner: CheckoutViewModel,
    val kind: Int,
) : PointerInputEventHandler {

    override suspend fun PointerScope.invoke() {
        when (kind) {
            0 -> {
                val handler = okhttp3.internal.ws.a_2(owner, 3)
                val overrideHandler = DispatchingFunction(owner, 2)
                val moveProvider = io.intercom.android.sdk.survey.ui.components.e_2(9)
                val currentEvent = DialogDismissCallback(29)
                val slop = GestureDefaults.slop
                val handlerConfig = io.intercom.android.sdk.m5.notification.a_2(moveProvider, 1)
                val clickedListener = FunctionAdapter(handler, 6)
                val initialStatus = GestureState(0)
                // The gesture state starts at 0 and the LongRef at 0L. Both are created fresh on
                // each invoke and passed into the block, so nothing they hold carries over between
                // invocations.
                val buffer = Ref.LongRef()
                val scope = TapGestureBlock(
                    initialStatus,
                    buffer,
                    null,
                    handlerConfig,
                    overrideHandler,
                    currentEvent,
                    clickedListener,
                    null
                )
                GestureLoops.awaitEach(this, scope)
            }
            else -> {
                // Every kind other than 0 lands here. ChatLoader and OwnerCallback both bind the
                // same owner before being handed to drag detection.
                val clickHandler2 = ChatLoader(owner, null)
                val moveConfig = OwnerCallback(owner, 6)
                DragGestures.detect(this, null, clickHandler2, moveConfig, 3)
            }
        }
    }
}
