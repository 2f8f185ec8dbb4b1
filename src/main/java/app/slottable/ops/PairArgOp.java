/*
 * Singleton slot operation that writes int arguments 0 and 1 to the OpWriter as one pair. The slot
 * writer and dispatcher go unused.
 */
package app.slottable.ops;

import dispatch.EntryDispatcher;
import slottable.OpWriter;
import slottable.SlotWriter;

public final class PairArgOp extends SlotOp {
    public static final PairArgOp INSTANCE = new PairArgOp(2, 0, 2);

    @Override
    public final void execute(androidx.datastore.preferences.protobuf.k_2 ints, OpWriter objects, SlotWriter slots, EntryDispatcher objects1, OperationContext fn0) {
        objects.writePair(ints.j(0), ints.j(1));
    }

    public PairArgOp(int bypassCount, int intArrayCount, int objectArrayCount) {
        super(bypassCount, intArrayCount, objectArrayCount);
    }

}
