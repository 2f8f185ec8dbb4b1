/*
 * Links a ScopeTracker from argument slot 0 to the dispatcher's tracked set. Without a tracked set
 * it does nothing. Otherwise it wraps the set in an ObservedSet and maps the tracker to it in a
 * ScopeMap created on first use. It then appends a RecordEntry holding that wrapper, with -1, to
 * the entries vector.
 */
package app.slottable.ops;

import maps.MapDefaults;
import maps.ScopeMap;

import java.util.Set;

import dispatch.EntryDispatcher;
import dispatch.ObservedSet;
import slottable.OpWriter;
import slottable.RecordEntry;
import slottable.SlotWriter;
import app.snapshot.ScopeTracker;

public final class RecordOp extends SlotOp {

    public static final RecordOp INSTANCE = new RecordOp(0, 1, 1);

    @Override
    public final void execute(androidx.datastore.preferences.protobuf.k_2 ints, OpWriter objects, SlotWriter slots, EntryDispatcher ctx, OperationContext fn0) {
        ScopeTracker scopeTracker = (ScopeTracker) ints.k(0);
        Set set = (Set) ctx.trackedSet;
        // A null tracked set skips the map update and the entry append entirely.
        if (set == null) {
            return;
        }
        ObservedSet entry = new ObservedSet(set);
        ScopeMap map = (ScopeMap) ctx.scopeMap;
        if (map == null) {
            // touches the shared map defaults before the first map is created
            long[] emptyGroup = MapDefaults.emptyGroup;
            map = new ScopeMap();
            ctx.scopeMap = map;
        }
        map.put(scopeTracker, entry);
        ((app.collection.MutableVector) ctx.entries).add(new RecordEntry(entry, -1));
    }

    public RecordOp(int bypassCount, int intArrayCount, int objectArrayCount) {
        super(bypassCount, intArrayCount, objectArrayCount);
    }

}
