/*
 * Draw node that runs onDraw first and then draws the wrapped content, so the content lands on
 * top.
 */
package painter;

import node.ContentDrawScope;
import node.DrawModifier;

import kotlin.jvm.functions.Function1;

import modifier.ModifierNode;

public final class DrawWithContentModifier extends ModifierNode implements DrawModifier {
  public Function1 onDraw;

  @Override
  public void draw(final ContentDrawScope scope) {
    onDraw.invoke(scope);
    scope.drawContent();
  }
}
