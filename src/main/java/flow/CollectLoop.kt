/*
 * Pointer-input helpers. One reports a flag for each event, and the other waits for a single valid
 * press and its release.
 */
package flow

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

import gestures.firstValid
import input.isPointerOnly

// Never returns: reports every event seen in the initial pass.
internal suspend fun AwaitPointerEventScope.collectLoop(onCollect: (Boolean) -> Unit) {
    while (true) {
        // The flag is true when isPointerOnly reports false for the event.
        onCollect.invoke(
            !awaitPointerEvent(PointerEventPass.Initial).isPointerOnly()
        )

    }
}


internal suspend fun AwaitPointerEventScope.collectOnce(onCollect: (Offset) -> Unit) {
    firstValid()
        .apply {
            consume()
            onCollect.invoke(position)
        }
    // The release is consumed on the Main pass. If the gesture is cancelled, null is returned and
    // nothing is consumed.
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}
