/*
 * A pointer-input modifier node that keeps its latest NodeState as the context-menu anchor. The
 * constructor creates the observable anchorState with a null start value and delegates pointer
 * handling to case 0 of PointerInputHandler. onStateChanged replaces the anchor each time it is
 * called.
 */
package ui.input;

import app.payments.binding.LayoutOwner;
import app.snapshot.ComposerUtils;
import app.snapshot.CompositionLocalProvider;
import app.snapshot.MutableObjectState;

import pointer.ModifierHelper;

import node.ModifierNodeMarker;
import node.NodeBase;
import node.NodeState;
import node.PointerInputNode;

public final class ContextMenuNode extends NodeBase implements ModifierNodeMarker, PointerInputNode {
    public LayoutOwner layoutOwner;
    public final MutableObjectState anchorState;

    public ContextMenuNode(LayoutOwner layoutOwner) {
        this.layoutOwner = layoutOwner;
        ComposerUtils.prepareSnapshot();
        this.anchorState = new MutableObjectState(null, CompositionLocalProvider.STRUCTURAL);
        delegate(ModifierHelper.pointerInput(new PointerInputHandler(this, 0)));
    }

    @Override
    public final void onStateChanged(NodeState nodeState) {
        this.anchorState.setValue(nodeState);
    }
}
