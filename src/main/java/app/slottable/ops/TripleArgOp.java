/*
 * Singleton slot operation that writes int arguments 0, 1 and 2 to the OpWriter as one triple. The
 * slot writer and dispatcher go unused.
 */
package app.slottable.ops;

import dispatch.EntryDispatcher;
import slottable.OpWriter;
import slottable.SlotWriter;

public final class TripleArgOp extends SlotOp {
    public static final TripleArgOp INSTANCE = new TripleArgOp(3, 0, 2);

    @Override
    public final void execute(androidx.datastore.preferences.protobuf.k_2 ints, OpWriter objects, SlotWriter slots, EntryDispatcher objects1, OperationContext fn0) {
        objects.writeTriple(ints.j(0), ints.j(1), ints.j(2));
    }

    public TripleArgOp(int bypassCount, int intArrayCount, int objectArrayCount) {
        super(bypassCount, intArrayCount, objectArrayCount);
    }

}
