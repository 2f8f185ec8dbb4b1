/*
 * Singleton slot operation that attaches a DispatchingFunction bound to the dispatcher to the
 * writer's current group, then finishes the insert.
 */
package app.slottable.ops;

import app.dispatch4.DispatchingFunction;

import dispatch.EntryDispatcher;
import slottable.OpWriter;
import slottable.SlotWriter;

public final class EndGroupOp extends SlotOp {
    public static final EndGroupOp INSTANCE = new EndGroupOp(0, 0, 3);

    @Override
    public final void execute(androidx.datastore.preferences.protobuf.k_2 ints, OpWriter objects, SlotWriter slots, EntryDispatcher ctx, OperationContext fn0) {
        // The function is recorded before finishInsert, so it uses currentGroup as it stands
        // during the insert.
        slots.recordOp(slots.currentGroup, new DispatchingFunction(ctx, 11));
        slots.finishInsert();
    }

    public EndGroupOp(int bypassCount, int intArrayCount, int objectArrayCount) {
        super(bypassCount, intArrayCount, objectArrayCount);
    }
}
