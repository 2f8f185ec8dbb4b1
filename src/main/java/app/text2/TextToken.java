/*
 * ExpressionBuilder created from a single string that is passed to its superclass.
 */
package app.text2;

public final class TextToken extends ExpressionBuilder {

   public TextToken(String filterUUID) {
      super(filterUUID);
   }
}
