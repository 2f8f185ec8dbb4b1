/*
 * Orders two objects by the rule that `kind` picks when the comparator is built; each case casts
 * both arguments to one type and compares its fields. Kinds 2, 3, 9, 19 and 20 order by ascending
 * int fields. Kinds 7, 8 and 10 hand each item's `sortKey` to `ComparisonHelper.compare`. Kind 4
 * orders `e0` entries by several fields. Any other kind orders Views by descending Z.
 */
package app.home.sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0;
import androidx.recyclerview.widget.r_2;

import app.coroutines.ColumnInfo;
import app.coroutines.ColumnMeta;
import app.lambda.LambdaKey;

import checks.Preconditions;

import comparators.ComparisonHelper;

import intervals.IntervalItem;

import java.util.Comparator;
import java.util.WeakHashMap;

import ordering.OrderedItem;

import priorities.PriorityItem;

import viewstate.ViewStateCache;

import weights.WeightedItem;

/**
 * The orderings of ModelComparator that no app code builds, moved here unchanged: library
 * internals (RecyclerView's prefetch tasks, layout and view-state helpers) whose types exist
 * nowhere in the tree. Left out of the build (left-out.txt).
 */
public final class ModelLibraryComparator implements Comparator {
   /**
    * Picks the case in compare; a value with no case of its own falls to the View ordering, so
    * both arguments must then be Views.
    */
   public final int kind;

   public ModelLibraryComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      int result;
      switch(this.kind) {
         case 2: {
            OrderedItem left = (OrderedItem)first;
            OrderedItem right = (OrderedItem)second;
            // Ranks are compared directly rather than subtracted, so every rank pair yields
            // exactly -1, 0 or 1.
            int leftRank = left.rank;
            int rightRank = right.rank;
            if (leftRank == rightRank) {
               result = 0;
            } else if (leftRank > rightRank) {
               result = 1;
            } else {
               result = -1;
            }
            break;
         }
         case 3:
            // Ascending by field `a`: values 3 and 5 give -2.
            result = ((r_2)first).a - ((r_2)second).a;
            break;
         case 4: {
            e0 left = (e0)first;
            e0 right = (e0)second;
            RecyclerView leftView = left.d;
            // An entry whose `d` is null sorts after one whose `d` is set: a null left with a
            // non-null right returns 1, and the reverse reaches the -1 at the end.
            if ((leftView == null) != (right.d == null)) {
               if (leftView == null) {
                  return 1;
               }
            } else {
               boolean leftFlag = left.a;
               // When both `d` fields are alike and the `a` flags match, a larger `b` comes first,
               // because the difference is right minus left. Ties then go to the smaller `c`: `c`
               // values 2 and 5 give -3.
               if (leftFlag == right.a) {
                  int diff = right.b - left.b;
                  if (diff != 0) {
                     return diff;
                  }

                  diff = left.c - right.c;
                  if (diff != 0) {
                     return diff;
                  }

                  return 0;
               }

               // When the `a` flags differ, the entry with `a` true sorts first.
               if (!leftFlag) {
                  return 1;
               }
            }

            return -1;
         }
         case 7:
            result = ComparisonHelper.compare(((ColumnInfo)first).sortKey, ((ColumnInfo)second).sortKey);
            break;
         case 8:
            result = ComparisonHelper.compare(((ColumnMeta)first).sortKey, ((ColumnMeta)second).sortKey);
            break;
         case 9: {
            IntervalItem left = (IntervalItem)first;
            IntervalItem right = (IntervalItem)second;
            // Both items are checked before their fields are read.
            Preconditions.requireNonNull(left);
            Preconditions.requireNonNull(right);
            int leftStart = left.start;
            int rightStart = right.start;
            // Ascending by start, then by end. Starts 4 and 4 with ends 9 and 7 give 1; equal
            // starts and ends return 0 at once.
            if (leftStart != rightStart) {
               if (leftStart >= rightStart) {
                  result = 1;
               } else {
                  result = -1;
               }
            } else {
               int leftEnd = left.end;
               int rightEnd = right.end;
               if (leftEnd == rightEnd) {
                  return 0;
               }

               if (leftEnd >= rightEnd) {
                  result = 1;
               } else {
                  result = -1;
               }
            }
            break;
         }
         case 10:
            result = ComparisonHelper.compare(((LambdaKey)first).sortKey, ((LambdaKey)second).sortKey);
            break;
         case 19:
            result = ((PriorityItem)first).priority - ((PriorityItem)second).priority;
            break;
         case 20:
            result = ((WeightedItem)first).weight - ((WeightedItem)second).weight;
            break;
         default: {
            View left = (View)first;
            View right = (View)second;
            WeakHashMap viewCache = ViewStateCache.entries;
            // The higher Z comes first: Z 4 against 2 gives -1.
            float leftZ = left.getZ();
            float rightZ = right.getZ();
            if (leftZ > rightZ) {
               result = -1;
            } else if (leftZ < rightZ) {
               result = 1;
            } else {
               result = 0;
            }
         }
      }

      return result;
   }
}
