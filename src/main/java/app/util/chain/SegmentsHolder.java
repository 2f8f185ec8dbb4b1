/*
 * Keeps a copy of a given list sorted by the shared TRANSFORMER order, and offers CASE_TWO as a
 * shared empty holder. Class loading also calls HeaderBytes.bundleKey for 0 and 1.
 */
package app.util.chain;

import app.tasks.HeaderBytes;

import collect.ChatSession;
import collect.ChatUpdateType;
import collect.ListUtils;
import collect.PackedList;
import collect.ReadOnlyListIterator;

import functions.SelectorFunction;

import java.util.List;

public final class SegmentsHolder {
    public static final ChatUpdateType TRANSFORMER = new ChatUpdateType(new SelectorFunction(2), ChatSession.INSTANCE);
    /**
     * This must stay after TRANSFORMER: static fields initialize in order, and the constructor
     * would otherwise pass null to sortedCopyOf.
     */
    public static final SegmentsHolder CASE_TWO = new SegmentsHolder(PackedList.EMPTY);
    public final PackedList elements;

    static {
        ReadOnlyListIterator emptyIterator = ListUtils.EMPTY_ITERATOR;
        HeaderBytes.bundleKey(0);
        HeaderBytes.bundleKey(1);
    }

    public SegmentsHolder(List list) {
        this.elements = ListUtils.sortedCopyOf(TRANSFORMER, list);
    }
}
