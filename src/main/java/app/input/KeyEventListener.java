/*
 * Modifier-node contract with pre-key and key callbacks, each returning a boolean.
 */
package app.input;

import android.view.KeyEvent;

import node.ModifierNode;

public interface KeyEventListener extends ModifierNode {
    boolean onPreKeyEvent(KeyEvent event);

    boolean onKeyEvent(KeyEvent event);
}
