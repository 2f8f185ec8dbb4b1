/*
 * Orders app models, map markers, map entries, boxed Longs, Views and int arrays with one
 * comparator whose kind, fixed at construction, picks the branch compare() runs. Most branches
 * take a key from each argument and pass it to Kotlin's compareValues, which treats null as
 * smaller than any value. The rest use natural order, Long.compare, subtraction, or a test on the
 * first array element.
 */
package app.home.sections;

import android.view.View;




import com.mobile.whitelabel.models.HomeRequests;
import com.mobile.whitelabel.models.ListResponse;
import com.mobile.whitelabel.models.application.details.ApplicationDetails;
import com.mobile.whitelabel.models.jsonapi.transaction.Lease;
import com.mobile.whitelabel.models.leases.LeaseRecurring;
import com.mobile.whitelabel.models.mapbox.MarkerItem;
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal;

import kotlin.comparisons.ComparisonsKt;


import java.util.Collections;
import java.util.Comparator;
import java.util.Map;





/**
 * Packs many orderings into one class. kind picks the branch in compare(), and each branch casts
 * both arguments to its own type, so mixing types throws ClassCastException. The orderings no app
 * code builds (library internals) stand in ModelLibraryComparator.java.
 */
public final class ModelComparator implements Comparator {
   /**
    * Shared instance with kind 14, for boxed Long values; a null element fails unboxing with
    * NullPointerException.
    */
   public static final ModelComparator LONG_ORDER;
   // Selects which ordering compare() applies.
   public final int kind;

   static {
      LONG_ORDER = new ModelComparator(14);
   }

   /**
    * kind is not checked here; a value with no case, such as 2, 3, 4, 7–10, 19, 20 or above 28, is
    * rejected only when compare() throws IllegalArgumentException.
    */
   public ModelComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      int result;
      switch(this.kind) {
         case 0:
            // second is passed before first, which inverts compareValues' order for createdAt.
            result = ComparisonsKt.compareValues(((HomeRequests)second).getCreatedAt(), ((HomeRequests)first).getCreatedAt());
            break;
         case 1:
            // Ascending by next post date, with an entry that has a null date sorting before any
            // dated one.
            result = ComparisonsKt.compareValues(((LeaseRecurring)first).getNextPostDate(), ((LeaseRecurring)second).getNextPostDate());
            break;
         case 5:
            // Casts each key to Integer, so entries with non-Integer keys throw
            // ClassCastException; kinds 5 and 6 are identical.
            result = ComparisonsKt.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
            break;
         case 6:
            result = ComparisonsKt.compareValues((Integer)((Map.Entry)first).getKey(), (Integer)((Map.Entry)second).getKey());
            break;
         case 11:
            // Kinds 11, 12, 16, 27 and 28 all order ListResponse.VALUE items ascending by
            // getIndex.
            result = ComparisonsKt.compareValues(((ListResponse.VALUE)first).getIndex(), ((ListResponse.VALUE)second).getIndex());
            break;
         case 12:
            result = ComparisonsKt.compareValues(((ListResponse.VALUE)first).getIndex(), ((ListResponse.VALUE)second).getIndex());
            break;
         case 13:
            // Natural ordering; kinds 13 and 21 behave the same, and a null first argument throws
            // NullPointerException.
            result = ((Comparable)first).compareTo((Comparable)second);
            break;
         case 14:
            result = Long.compare((Long)first, (Long)second);
            break;
         case 15:
            // second is passed before first, which inverts compareValues' order for
            // getSendInvitation.
            result = ComparisonsKt.compareValues(((ApplicationDetails)second).getSendInvitation(), ((ApplicationDetails)first).getSendInvitation());
            break;
         case 16:
            result = ComparisonsKt.compareValues(((ListResponse.VALUE)first).getIndex(), ((ListResponse.VALUE)second).getIndex());
            break;
         case 17:
            // Difference of top edges: a View at top 40 against one at 120 gives -80, so the
            // smaller top sorts first.
            result = ((View)first).getTop() - ((View)second).getTop();
            break;
         case 18:
            result = ComparisonsKt.compareValues(((Lease)first).getLeaseStatus(), ((Lease)second).getLeaseStatus());
            break;
         case 21:
            result = ((Comparable)first).compareTo((Comparable)second);
            break;
         case 22:
            // Uses the lowest price in each marker's price collection; an empty collection makes
            // Collections.min throw NoSuchElementException.
            result = ComparisonsKt.compareValues(Collections.min(((MarkerItem)first).getProperties().getPrice()), Collections.min(((MarkerItem)second).getProperties().getPrice()));
            break;
         case 23:
            // Negating latitude sorts descending: 48.8 and 40.7 become -48.8 and -40.7, so the
            // marker at 48.8 comes first.
            result = ComparisonsKt.compareValues(-((MarkerItem)first).getGeometry().latitude(), -((MarkerItem)second).getGeometry().latitude());
            break;
         case 24:
            result = ComparisonsKt.compareValues(((MarkerItemHorizontal)first).getMinPrice(), ((MarkerItemHorizontal)second).getMinPrice());
            break;
         case 25:
            // Reads element 0 of getLatLon and negates it, so markers sort descending by that
            // first coordinate.
            result = ComparisonsKt.compareValues(-((Number)((MarkerItemHorizontal)first).getLatLon().get(0)).doubleValue(), -((Number)((MarkerItemHorizontal)second).getLatLon().get(0)).doubleValue());
            break;
         case 26: {
            int[] left = (int[])first;
            int[] right = (int[])second;
            // Only index 0 is compared, so [3, 9] and [3, 1] tie at 0; an empty array throws
            // ArrayIndexOutOfBoundsException.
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
            result = ComparisonsKt.compareValues(((ListResponse.VALUE)first).getIndex(), ((ListResponse.VALUE)second).getIndex());
            break;
         case 28:
            result = ComparisonsKt.compareValues(((ListResponse.VALUE)first).getIndex(), ((ListResponse.VALUE)second).getIndex());
            break;
         default:
            throw new IllegalArgumentException("Unknown kind " + this.kind);
      }

      return result;
   }
}
