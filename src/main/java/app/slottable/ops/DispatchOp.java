/*
 * Singleton slot operation that takes a RecordEntry from argument slot 0. It appends the entry to
 * the dispatcher's entries vector and registers it in the dispatcher's entry table.
 */
package app.slottable.ops;

import maps.HashSetTable;

import dispatch.EntryDispatcher;
import slottable.OpWriter;
import slottable.RecordEntry;
import slottable.SlotWriter;

public final class DispatchOp extends SlotOp {
    public static final DispatchOp INSTANCE = new DispatchOp(0, 1, 1);

    @Override
    public final void execute(androidx.datastore.preferences.protobuf.k_2 ints, OpWriter objects, SlotWriter slots, EntryDispatcher objects1, OperationContext fn0) {
        app.collection.MutableVector mutableVector = (app.collection.MutableVector) objects1.entries;
        // A value in slot 0 that is not a RecordEntry fails the cast with ClassCastException.
        RecordEntry entry = (RecordEntry) ints.k(0);
        mutableVector.add(entry);
        ((HashSetTable) objects1.entryTable).addEntry(entry);
    }

    public DispatchOp(int bypassCount, int intArrayCount, int objectArrayCount) {
        super(bypassCount, intArrayCount, objectArrayCount);
    }
}
