/*
 * Modifier node holding one mutable DateWatcher reference, contentState.
 */
package ui.input;

import app.form.DateWatcher;

import node.ModifierNodeMarker;
import node.NodeBase;

public final class ComposeScreenNode extends NodeBase implements ModifierNodeMarker {
    public DateWatcher contentState;
}
