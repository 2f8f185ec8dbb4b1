package app.home.sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0;
import androidx.recyclerview.widget.r_2;

import app.coroutines.ColumnInfo;
import app.coroutines.ColumnMeta;
import app.lambda.LambdaKey;

import checks.Preconditions;

import com.mobile.whitelabel.models.HomeRequests;
import com.mobile.whitelabel.models.ListResponse;
import com.mobile.whitelabel.models.application.details.ApplicationDetails;
import com.mobile.whitelabel.models.jsonapi.transaction.Lease;
import com.mobile.whitelabel.models.leases.LeaseRecurring;
import com.mobile.whitelabel.models.mapbox.MarkerItem;
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal;

import comparators.ComparisonHelper;

import intervals.IntervalItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

import ordering.OrderedItem;

import priorities.PriorityItem;

import viewstate.ViewStateCache;

import weights.WeightedItem;

/**
 * Packs many orderings into one class. kind picks the branch in compare(), and each branch casts
 * both arguments to its own type, so mixing types throws ClassCastException.
 */
public final class ModelComparator implements Comparator {
   /**
    * Shared instance built with kind 14, which orders boxed Long values with Long.compare.
    */
   public static final ModelComparator LONG_ORDER;
   // Selects which ordering compare() applies.
   public final int kind;

   static {
      LONG_ORDER = new ModelComparator(14);
   }

   public ModelComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      int result;
      switch(this.kind) {
         case 0:
            // second is passed before first, which inverts ComparisonHelper's order for createdAt.
            result = ComparisonHelper.compare(((HomeRequests)second).getCreatedAt(), ((HomeRequests)first).getCreatedAt());
            break;
         case 1:
            result = ComparisonHelper.compare(((LeaseRecurring)first).getNextPostDate(), ((LeaseRecurring)second).getNextPostDate());
            break;
         case 2: {
            OrderedItem left = (OrderedItem)first;
            OrderedItem right = (OrderedItem)second;
            // Ascending by rank, with results limited to -1, 0 or 1.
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
            result = ((r_2)first).a - ((r_2)second).a;
            break;
         case 4: {
            e0 left = (e0)first;
            e0 right = (e0)second;
            RecyclerView leftView = left.d;
            // When exactly one item has a null d, that item sorts after the other. Only when both
            // or neither are null do a, b and c decide.
            if ((leftView == null) != (right.d == null)) {
               if (leftView == null) {
                  return 1;
               }
            } else {
               // An item whose a is true sorts before one whose a is false. When a matches, the
               // larger b comes first, then the smaller c. Equal b and c give 0.
               boolean leftFlag = left.a;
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

               if (!leftFlag) {
                  return 1;
               }
            }

            return -1;
         }
         case 5:
            // Orders Map.Entry values by Integer key. Any other key type throws
            // ClassCastException.
            result = ComparisonHelper.compare((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
            break;
         case 6:
            // Same key ordering as case 5.
            result = ComparisonHelper.compare((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
            break;
         case 7:
            result = ComparisonHelper.compare(((ColumnInfo)first).sortKey, ((ColumnInfo)second).sortKey);
            break;
         case 8:
            result = ComparisonHelper.compare(((ColumnMeta)first).sortKey, ((ColumnMeta)second).sortKey);
            break;
         case 9: {
            IntervalItem left = (IntervalItem)first;
            IntervalItem right = (IntervalItem)second;
            // Both items are checked non-null before start and end are read.
            Preconditions.requireNonNull(left);
            Preconditions.requireNonNull(right);
            int leftStart = left.start;
            int rightStart = right.start;
            // Ascending by start, then by end, with results limited to -1, 0 or 1. Example: [2,5]
            // precedes [3,4], and [2,4] precedes [2,5].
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
         case 11:
            result = ComparisonHelper.compare(((ListResponse.VALUE)first).getIndex(), ((ListResponse.VALUE)second).getIndex());
            break;
         case 12:
            result = ComparisonHelper.compare(((ListResponse.VALUE)first).getIndex(), ((ListResponse.VALUE)second).getIndex());
            break;
         case 13:
            // Uses the elements' natural ordering. Case 21 does the same.
            result = ((Comparable)first).compareTo((Comparable)second);
            break;
         case 14:
            // Unboxes both values, so a null element throws NullPointerException.
            result = Long.compare((Long)first, (Long)second);
            break;
         case 15:
            // second is passed before first, which inverts ComparisonHelper's order for
            // getSendInvitation.
            result = ComparisonHelper.compare(((ApplicationDetails)second).getSendInvitation(), ((ApplicationDetails)first).getSendInvitation());
            break;
         case 16:
            result = ComparisonHelper.compare(((ListResponse.VALUE)first).getIndex(), ((ListResponse.VALUE)second).getIndex());
            break;
         case 17:
            // Orders views by top edge, so the view higher on screen comes first.
            result = ((View)first).getTop() - ((View)second).getTop();
            break;
         case 18:
            result = ComparisonHelper.compare(((Lease)first).getLeaseStatus(), ((Lease)second).getLeaseStatus());
            break;
         case 19:
            result = ((PriorityItem)first).priority - ((PriorityItem)second).priority;
            break;
         case 20:
            result = ((WeightedItem)first).weight - ((WeightedItem)second).weight;
            break;
         case 21:
            result = ((Comparable)first).compareTo((Comparable)second);
            break;
         case 22:
            // Compares markers by their lowest price. Collections.min throws
            // NoSuchElementException if a price collection is empty.
            result = ComparisonHelper.compare((Integer)Collections.min(((MarkerItem)first).getProperties().getPrice()), (Integer)Collections.min(((MarkerItem)second).getProperties().getPrice()));
            break;
         case 23:
            // Negating latitude reverses its order. Example: 40.7 and 34.0 are compared as -40.7
            // and -34.0.
            result = ComparisonHelper.compare(-((MarkerItem)first).getGeometry().latitude(), -((MarkerItem)second).getGeometry().latitude());
            break;
         case 24:
            result = ComparisonHelper.compare(((MarkerItemHorizontal)first).getMinPrice(), ((MarkerItemHorizontal)second).getMinPrice());
            break;
         case 25:
            // Negates the first getLatLon element, reversing its order as case 23 does. The list
            // must hold at least one Number.
            result = ComparisonHelper.compare(-((Number)((MarkerItemHorizontal)first).getLatLon().get(0)).doubleValue(), -((Number)((MarkerItemHorizontal)second).getLatLon().get(0)).doubleValue());
            break;
         case 26: {
            int[] left = (int[])first;
            int[] right = (int[])second;
            // Only element 0 is compared, so arrays must be non-empty. Later elements never affect
            // the order, and equal heads give 0.
            int leftHead = left[0];
            int rightHead = right[0];
            if (leftHead < rightHead) {
               result = -1;
            } else if (leftHead == rightHead) {
               result = 0;
            } else {
               result = 1;
            }

            return result;
         }
         case 27:
            result = ComparisonHelper.compare(((ListResponse.VALUE)first).getIndex(), ((ListResponse.VALUE)second).getIndex());
            break;
         case 28:
            result = ComparisonHelper.compare(((ListResponse.VALUE)first).getIndex(), ((ListResponse.VALUE)second).getIndex());
            break;
         default: {
            View left = (View)first;
            View right = (View)second;
            WeakHashMap viewCache = ViewStateCache.entries;
            // The view with the higher getZ (elevation plus translationZ) sorts first, with
            // results limited to -1, 0 or 1.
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
