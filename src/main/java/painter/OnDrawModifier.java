/*
 * Draw node that hands the scope to onDraw and never calls drawContent itself, so the block alone
 * decides whether the wrapped content appears.
 */
package painter;

import node.ContentDrawScope;
import node.DrawModifier;

import kotlin.jvm.functions.Function1;

import modifier.ModifierNode;

public final class OnDrawModifier extends ModifierNode implements DrawModifier {
  public Function1 onDraw;

  @Override
  public void draw(final ContentDrawScope contentDrawScope) {
    onDraw.invoke(contentDrawScope);
  }
}
