/*
 * Moves the group that lies offset siblings after the current group so it sits at the current
 * group's position. It reserves len group records there, which pushes the source forward by len.
 * It then copies the source records and slot data into that space and rewrites each copied data
 * index. Finally it shifts anchors inside the moved range back by the same distance. A pending
 * insert or a negative or overlong offset is passed to SlotChecks.fail, and an offset of 0 changes
 * nothing.
 */
package app.slottable.ops;

import java.util.ArrayList;

import dispatch.EntryDispatcher;
import slottable.Anchor;
import slottable.AnchorSearch;
import slottable.OpWriter;
import slottable.SlotChecks;
import slottable.SlotWriter;

public final class MoveRangeOp extends SlotOp {

    public static final MoveRangeOp INSTANCE = new MoveRangeOp(1, 0, 2);

    @Override
    public final void execute(androidx.datastore.preferences.protobuf.k_2 ints, OpWriter objects, SlotWriter slots, EntryDispatcher objects1, OperationContext fn0) {
        int offset = ints.j(0);
        if (slots.insertCount != 0) {
            SlotChecks.fail("Cannot move a group while inserting");
        }
        if (offset < 0) {
            SlotChecks.fail("Parameter offset is out of bounds");
        }
        if (offset == 0) {
            return;
        }

        int distance;

        int currentGroup = slots.currentGroup;
        int parent = slots.parent;
        int groupsEnd = slots.groupsEnd;
        int sourceGroup = currentGroup;
        // Each step adds the size stored in word 3 of the current five-int record, jumping to the
        // next sibling. Example: current group 10 with size 3 and next sibling size 2, offset 2,
        // gives 13 and then 15.
        for (int count = offset; count > 0; count--) {
            sourceGroup += slots.groups[slots.addressToIndex(sourceGroup) * 5 + 3];
            if (sourceGroup > groupsEnd) {
                SlotChecks.fail("Parameter offset is out of bounds");
            }
        }

        int len = slots.groups[slots.addressToIndex(sourceGroup) * 5 + 3];
        int[] currentGroups = slots.groups;
        int sourceIndex = slots.dataIndexOf(slots.addressToIndex(currentGroup), currentGroups);
        int[] sourceGroups = slots.groups;
        int fromIndex = slots.dataIndexOf(slots.addressToIndex(sourceGroup), sourceGroups);
        int[] endGroups = slots.groups;
        // the source group's position once len groups have been reserved in front of it
        int shiftedSource = sourceGroup + len;
        // Before reserving, shiftedSource addresses the group just past the source, so endGroup
        // minus fromIndex counts the source's data slots.
        int endGroup = slots.dataIndexOf(slots.addressToIndex(shiftedSource), endGroups);
        int idxDiff = endGroup - fromIndex;
        slots.updateGroupSizes(idxDiff, Math.max(currentGroup - 1, 0));
        slots.reserveGroups(len);
        int[] resizedGroups = slots.groups;
        int sourceAddressOffset = slots.addressToIndex(shiftedSource) * 5;
        // Copies the len five-int records starting at the shifted source onto the records reserved
        // at currentGroup.
        kotlin.collections.w_2.e(slots.addressToIndex(currentGroup) * 5, sourceAddressOffset, (len * 5) + sourceAddressOffset, resizedGroups, resizedGroups);
        // Slot values are copied only when the source owns data, landing at the current group's
        // data start.
        if (idxDiff > 0) {
            Object[] slotArray = slots.slots;
            int moveStart = slots.slotIndexOf(fromIndex + idxDiff);
            System.arraycopy(slotArray, moveStart, slotArray, sourceIndex, slots.slotIndexOf(endGroup + idxDiff) - moveStart);
        }
        int shiftedFromIndex = fromIndex + idxDiff;
        // dataOffset is how far back each copied group's data index moves.
        int dataOffset = shiftedFromIndex - sourceIndex;
        int gapStart = slots.gapStart;
        int gapEnd = slots.gapEnd;
        int size = slots.slots.length;
        int dataGapStart = slots.dataGapStart;
        int end = currentGroup + len;
        // Rewrites word 4 of each copied record. The data index less dataOffset goes through
        // adjustSlotIndex with the gap values captured before the loop, then again with the
        // writer's current gap.
        for (int group = currentGroup; group < end; group++) {
            int groupIndexToAddress = slots.addressToIndex(group);
            resizedGroups[(groupIndexToAddress * 5) + 4] = SlotWriter.adjustSlotIndex(SlotWriter.adjustSlotIndex(slots.dataIndexOf(groupIndexToAddress, resizedGroups) - dataOffset, dataGapStart < groupIndexToAddress ? 0 : gapStart, gapEnd, size), slots.gapStart, slots.gapEnd, slots.slots.length);
        }
        int sourceEnd = shiftedSource + len;
        int anchorsEnd = slots.anchorsEnd();
        int search = AnchorSearch.search(slots.anchors, shiftedSource, anchorsEnd);
        ArrayList movedAnchors = new ArrayList();
        // Anchors are gathered only for a non-negative search result.
        if (search >= 0) {
            int i = search;
            // removing shifts the next anchor into the same index
            while (i < slots.anchors.size()) {
                Anchor anchor = (Anchor) slots.anchors.get(i);
                int location = slots.anchorIndexOf(anchor);
                // Collection stops at the first anchor outside the range from shiftedSource up to,
                // but excluding, sourceEnd.
                if (location < shiftedSource || location >= sourceEnd) {
                    break;
                }
                movedAnchors.add(anchor);
                slots.anchors.remove(i);
            }
        }
        // groupDelta is negative and moves anchors to the new position. Example: currentGroup 10
        // and shiftedSource 15 give -5.
        int groupDelta = currentGroup - shiftedSource;
        int movedCount = movedAnchors.size();
        int m = 0;
        while (m < movedCount) {
            Anchor anchor2 = (Anchor) movedAnchors.get(m);
            int location2 = slots.anchorIndexOf(anchor2) + groupDelta;
            // Locations at or past anchorGapStart are stored as a negative distance from
            // anchorsEnd. Example: anchorsEnd 100 and location 90 store -10.
            if (location2 >= slots.anchorGapStart) {
                distance = -(anchorsEnd - location2);
            } else {
                distance = location2;
            }
            anchor2.location = distance;
            // Each anchor is reinserted at the index the search returns for its new location.
            int j = AnchorSearch.search(slots.anchors, location2, anchorsEnd);
            slots.anchors.add(j, anchor2);
            m++;
        }
        if (slots.hasRemovedAnchors(shiftedSource, len)) {
            SlotChecks.fail("Unexpectedly removed anchors");
        }

        // The saved parent, the writer's groupsEnd and currentGroup are handed back once the
        // records and anchors are in place.
        slots.restoreParent(parent, slots.groupsEnd, currentGroup);
        // Anchors need updating only when slot data moved.
        if (idxDiff > 0) {
            slots.updateAnchors(shiftedFromIndex, idxDiff, shiftedSource - 1);
        }

    }

    public MoveRangeOp(int bypassCount, int intArrayCount, int objectArrayCount) {
        super(bypassCount, intArrayCount, objectArrayCount);
    }
}
