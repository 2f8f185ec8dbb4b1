/*
 * Receives platform DragEvents as a view's OnDragListener, wraps each in a TaggedWrapper and
 * routes it into a tree of DragAndDropTargetNode objects rooted at rootNode. On drag start it
 * checks and clears selfReference on every attached node, then calls dispatchStarted on each node
 * in dropTargets. Location, enter, exit and drop events go to the root, which passes them down
 * through its childNode and selfReference links. Drag end resets those links across the attached
 * tree and empties dropTargets.
 */
package dragdrop

import android.view.DragEvent
import android.view.View
import app.bridge.TaggedWrapper
import collection.NodeSet
import collection.NodeSetIterator
import diagnostics.ErrorReporter
import nodes.TraversalAction
import nodes.ViewModelHelper
import kotlin.jvm.internal.Ref

/**
 * Routes platform drag events to the tree of drag-and-drop target nodes.
 */
class DragAndDropManager : View.OnDragListener, DragAndDropHost {
    /**
     * This single instance is also what DragAndDropNodeElement.create returns, so the element tree
     * and the manager share one root.
     */
    val rootNode: DragAndDropTargetNode = DragAndDropTargetNode()

    /**
     * Nodes taking part in the current session; updateDropTarget accepts only descendants found
     * here as hover candidates.
     */
    val dropTargets: NodeSet<DropTarget> = NodeSet(null)

    val nodeElement: DragAndDropNodeElement

    init {
        // Later replaced by the value that onSizeChanged receives.
        rootNode.nodeKey = 0L
        this.nodeElement = DragAndDropNodeElement(this)
    }

    override fun onDrag(view: View, event: DragEvent): Boolean {
        // The same wrapper is passed to every node reached during this callback.
        val dropEvent: TaggedWrapper = TaggedWrapper(event, 25)
        val action: Int = event.action
        val targets: NodeSet<DropTarget> = dropTargets
        val root: DragAndDropTargetNode = rootNode

        when (action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val anyStarted: Ref.BooleanRef = Ref.BooleanRef()
                // Attached nodes continue into their children, and detached nodes skip their whole
                // subtree; the root is tested with the same lambda first, and descendants are
                // walked only when it continues.
                val subtreeScope: (DragAndDropTargetNode) -> TraversalAction = { node: DragAndDropTargetNode ->
                    if (node.isAttached) {
                        if (node.selfReference != null) {
                            // A non-null selfReference at the start of a session is reported
                            // through ErrorReporter.fail before it is cleared.
                            ErrorReporter.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                        }
                        node.selfReference = null
                        anyStarted.element = anyStarted.element
                        TraversalAction.ContinueTraversal
                    } else {
                        TraversalAction.SkipSubtreeAndContinueTraversal
                    }
                }
                if (subtreeScope.invoke(root) == TraversalAction.ContinueTraversal) {
                    ViewModelHelper.traverseDescendants(root, subtreeScope)
                }
                anyStarted.element.also {
                    // Start notifications go only to the nodes registered in dropTargets, not
                    // along the tree, and they run after the reset walk.
                    val iterator = NodeSetIterator(targets)
                    while (iterator.hasNext()) {
                        (iterator.next() as DragAndDropTargetNode).dispatchStarted(dropEvent)
                    }
                    return it
                }
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                // The platform ignores the listener's return value for location events, so false
                // is returned.
                root.updateDropTarget(dropEvent)
                return false
            }

            DragEvent.ACTION_DROP -> {
                // Drop is the branch whose result matters: it is whatever the root's dispatchDrop
                // chain returns, or false when no child or delegate takes it.
                return root.dispatchDrop(dropEvent)
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                // Clears both routing links on every attached node so no hovered child or delegate
                // carries into the next drag.
                val scope: (DragAndDropTargetNode) -> TraversalAction = { node: DragAndDropTargetNode ->
                    if (node.isAttached) {
                        node.selfReference = null
                        node.childNode = null
                        TraversalAction.ContinueTraversal
                    } else {
                        TraversalAction.SkipSubtreeAndContinueTraversal
                    }
                }
                if (scope.invoke(root) == TraversalAction.ContinueTraversal) {
                    ViewModelHelper.traverseDescendants(root, scope)
                }
                // Emptied after the walk, so dropTargets holds no nodes between sessions.
                targets.clear()
                return false
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                root.dispatchEntered(dropEvent)
                return false
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                root.dispatchExited(dropEvent)
                return false
            }

            else -> {
                return false
            }
        }
    }
}
