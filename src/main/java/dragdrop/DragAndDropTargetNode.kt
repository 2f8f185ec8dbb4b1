/*
 * Forms one level of a drag-and-drop routing tree: each node has a selfReference delegate and a
 * childNode, which is the descendant currently under the pointer. Start, enter, exit and drop
 * events follow these two links downward. On each location event, updateDropTarget recomputes
 * childNode by hit-testing descendants that the owner's DragAndDropManager lists in dropTargets.
 * It sends enter and exit calls as the hovered node changes. onReset and the manager's drag-end
 * walk both clear the links.
 */
package dragdrop

import app.bridge.TaggedWrapper
import com.google.android.gms.internal.measurement.z3_2
import kotlin.jvm.internal.Ref
import modifier.BaseNode
import nodes.SizeAwareNode
import nodes.Traversable
import nodes.TraversalAction
import nodes.ViewModelHelper
import nodes.ZipHelper
import platform.OwnerView

/**
 * Node that forwards drag events either to its own delegate target or to the
 * child target currently under the pointer.
 */
class DragAndDropTargetNode : BaseNode(), Traversable, DropTarget, SizeAwareNode {

    /**
     * Every use casts this to DragAndDropTargetNode, so any value stored here must be of that
     * type.
     */
    var selfReference: DropTarget? = null

    /**
     * Descendant that was hovered after the last updateDropTarget, or null when there is none;
     * dispatchExited also clears it.
     */
    var childNode: DragAndDropTargetNode? = null

    /**
     * Holds the latest size passed to onSizeChanged.
     */
    var nodeKey: Long = 0L

    override fun onReset() {
        selfReference = null
        childNode = null
    }

    override fun traverseKey(): Any = DropNodeKind.KEY

    override fun onSizeChanged(size: Long) {
        nodeKey = size
    }

    fun dispatchStarted(event: TaggedWrapper) {
        val target: DropTarget? = selfReference
        // The delegate takes precedence, and the child is notified only when selfReference is
        // null.
        if (target == null) {
            childNode?.dispatchStarted(event)
        } else {
            (target as DragAndDropTargetNode).dispatchStarted(event)
        }
    }

    /**
     * Finds the interested child under the event position and sends
     * enter/exit/move events when the hovered child changes.
     */
    fun updateDropTarget(event: TaggedWrapper) {
        val node: DragAndDropTargetNode? = childNode
        val ref: Ref.ObjectRef<DragAndDropTargetNode?> = Ref.ObjectRef<DragAndDropTargetNode?>()

        val hitTestTarget: DragAndDropTargetNode? =
            if (node != null && DropHitTest.isInside(node, z3_2.o(event))) {
                node
            } else {
                var result: DragAndDropTargetNode? = null
                if (nodeRef.isAttached) {
                    // Visits descendants and stops at the first one that is both in the owner
                    // manager's dropTargets and inside the hit test; when this node is not
                    // attached, the result is null.
                    val traversalScope: (
                        DragAndDropTargetNode
                    ) -> TraversalAction = { candidate: DragAndDropTargetNode ->
                        if (((ZipHelper.requireOwner(this) as OwnerView).dragAndDropManager as DragAndDropManager).dropTargets.contains(candidate) &&
                            DropHitTest.isInside(candidate, z3_2.o(event))
                        ) {
                            ref.element = candidate
                            TraversalAction.CancelTraversal
                        } else {
                            TraversalAction.ContinueTraversal
                        }
                    }
                    ViewModelHelper.traverseDescendants(this, traversalScope)
                    result = ref.element as DragAndDropTargetNode?
                    result
                } else {
                    result
                }
            }

        // There are five cases, set by the old child (node) and the new hit. Newly entering a
        // child enters and updates that child, then exits the delegate. Leaving all children
        // re-enters and updates the delegate, then exits the old child. Switching children enters
        // the new one first. Keeping the same child only updates it. With neither, the delegate is
        // updated. In every transition, enter comes before exit.
        if (hitTestTarget != null && node == null) {
            hitTestTarget.dispatchEntered(event)
            // Recursing lets the entered child choose its own hovered descendant on the same
            // event.
            hitTestTarget.updateDropTarget(event)
            selfReference?.let { reference: DropTarget ->
                (reference as DragAndDropTargetNode).dispatchExited(event)
            }
        } else if (hitTestTarget == null && node != null) {
            selfReference?.let { reference: DropTarget ->
                (reference as DragAndDropTargetNode).let { candidate ->
                    candidate.dispatchEntered(event)
                    candidate.updateDropTarget(event)
                }
            }
            node.dispatchExited(event)
        } else if (hitTestTarget != node) {
            hitTestTarget?.let { target ->
                target.dispatchEntered(event)
                target.updateDropTarget(event)
            }
            // Example: moving from child A to sibling B calls B.dispatchEntered and
            // B.updateDropTarget, then A.dispatchExited, which also clears A.childNode.
            node?.dispatchExited(event)
        } else if (hitTestTarget != null) {
            hitTestTarget.updateDropTarget(event)
        } else {
            selfReference?.let { reference: DropTarget ->
                (reference as DragAndDropTargetNode).updateDropTarget(event)
            }
        }

        // Assigned only after the notifications, so a null hit here also clears the hovered child.
        childNode = hitTestTarget
    }

    fun dispatchEntered(event: TaggedWrapper) {
        // Same precedence as dispatchStarted: the child is reached only when there is no delegate,
        // so at most one of the two is notified.
        selfReference?.let { reference: DropTarget ->
            (reference as DragAndDropTargetNode).dispatchEntered(event)
        } ?: run {
            childNode?.dispatchEntered(event)
        }
    }

    fun dispatchDrop(event: TaggedWrapper): Boolean {
        val childNode: DragAndDropTargetNode? = childNode
        // Drop reverses that precedence: the hovered child comes first, then the delegate, and
        // with neither the drop is refused with false.
        return if (childNode == null) {
            selfReference?.let { reference: DropTarget ->
                (reference as DragAndDropTargetNode).dispatchDrop(event)
            } ?: false
        } else {
            childNode.dispatchDrop(event)
        }
    }

    fun dispatchExited(event: TaggedWrapper) {
        // Unlike enter, exit reaches both the delegate and the child. The child is then dropped,
        // so the next hit in updateDropTarget counts as a fresh enter.
        selfReference?.let { reference: DropTarget ->
            (reference as DragAndDropTargetNode).dispatchExited(event)
        }
        childNode?.dispatchExited(event)
        childNode = null
    }
}
