/*
 * Menu entry that points at one action of a TextClassification, chosen by index, with its key kept
 * in TextContextMenuComponent.
 */
package app.textmenu;

import android.view.textclassifier.TextClassification;

public final class TextContextMenuRemoteActionItem extends TextContextMenuComponent {
   public final TextClassification textClassification;
   public final int index;

   public TextContextMenuRemoteActionItem(Object key, TextClassification textClassification, int index) {
      super(key);
      this.textClassification = textClassification;
      this.index = index;
   }

   @Override
   public String toString() {
      // Uses the classification's own toString; a null classification or key prints as "null".
      return "TextContextMenuRemoteActionItem(" + "key=" + this.key + ", textClassification=" + this.textClassification + ", index=" + this.index + ')';
   }
}
