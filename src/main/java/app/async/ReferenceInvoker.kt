/*
 * Adapts a function reference to a two-argument call, with [direction] choosing the action: 0
 * renders through the receiver with a context and an integer, and any other value starts a
 * drag-stop job in the receiver host's coroutine scope.
 */
package app.async

import coroutines.Launcher
import foundation.DragNode
import foundation.DragStopJob
import kotlin.jvm.internal.AdaptedFunctionReference
import runtime.RenderContext
import units.PackedVelocity

class ReferenceInvoker(x0: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, modifiers: Int, val direction: Int) : AdaptedFunctionReference(x0, receiver, owner, name, signature, modifiers), Function2<Any?, Any?, Any?> {
    
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (direction) {
            0 -> {
                val centralDirectoryEntry = p1 as RenderContext
                // p2 may be any Number; toInt truncates it, so 2.7 becomes 2.
                val compressionMethod = (p2 as Number).toInt()
                (receiver as CentralDirectoryEntry).render(centralDirectoryEntry, compressionMethod)
                Unit
            }

            else -> {
                // Only the packed value reaches the job, not the PackedVelocity wrapper.
                val keyframes = (p1 as PackedVelocity).packed
                val targetNode = receiver as DragNode
                Launcher.launch(
                    targetNode.host.coroutineScope(),
                    null,
                    null,
                    DragStopJob(targetNode, keyframes, null, 1),
                    3
                )
                Unit
            }
        }
    }
}
