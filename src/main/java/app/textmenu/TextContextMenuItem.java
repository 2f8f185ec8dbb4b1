/*
 * Menu entry with a label, an int leading icon and a click handler, added to the key kept by
 * TextContextMenuComponent.
 */
package app.textmenu;

import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends TextContextMenuComponent {
    public final String label;
    public final int leadingIcon;
    public final Function1 onClick;

    public TextContextMenuItem(Object key, String label, int leadingIcon, Function1 onClick) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public String toString() {
        // onClick is left out of the text; for example, key k, label Copy and icon 0 print
        // TextContextMenuItem(key=k, label="Copy", leadingIcon=0).
        StringBuilder sb = new StringBuilder();
        sb.append("TextContextMenuItem(");
        sb.append("key=");
        sb.append(this.key);
        sb.append(", ");
        sb.append("label=");
        sb.append('\"');
        sb.append(this.label);
        sb.append('\"');
        sb.append(", ");
        sb.append("leadingIcon=");
        sb.append(this.leadingIcon);
        sb.append(')');
        return sb.toString();
    }
}
