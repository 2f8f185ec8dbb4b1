/*
 * Holds the list of components of a text context menu and prints them one per tab-indented line;
 * EMPTY wraps the shared list m0_2.a.
 */
package app.textmenu;

import java.util.List;

import kotlin.collections.m0_2;

import strings.ListJoiner;

import unnamed.ConcatHelper;

public final class TextContextMenuData {
    public static final TextContextMenuData EMPTY;
    public final List components;

    public TextContextMenuData(List items) {
        this.components = items;
    }

    @Override
    public String toString() {
        // Components are joined with a newline and tab between them, placed after the
        // "components=" prefix, and closed with ')'.
        return ConcatHelper.concatWithChar(')', "TextContextMenuData(components=", ListJoiner.joinToString(this.components, "\n\t", null, 56));
    }

    static {
        EMPTY = new TextContextMenuData(m0_2.a);
    }
}
