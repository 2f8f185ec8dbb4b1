/*
 * Suspend lambda of two lists: it gathers the screenings' application ids into a set, keeps each
 * income verification whose application id is not in that set, and returns the screenings followed
 * by the kept verifications. invoke stores both lists in a new instance and runs invokeSuspend
 * right away.
 */
package app.home.sections;

import com.mobile.whitelabel.models.HomeRequests;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import java.util.Collection;

/**
 * Takes screenings and income verifications and returns the screenings followed by the
 * verifications that survive the filter below.
 */
public final class FilterIncomeVerificationsLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List screenings;
    public List incomeVerifications;

    public FilterIncomeVerificationsLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object screenings, Object incomeVerifications, Object continuation) {
        FilterIncomeVerificationsLambda filterIncomeVerifications = new FilterIncomeVerificationsLambda(3, (Continuation) continuation);
        filterIncomeVerifications.screenings = (List) screenings;
        filterIncomeVerifications.incomeVerifications = (List) incomeVerifications;
        return filterIncomeVerifications.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List list = this.screenings;
        Iterable iterable = this.incomeVerifications;
        ResultKt.throwOnFailure(result);
        // Sized from the screening list's size when it is a Collection, else 10; this only avoids
        // regrowing the list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new Integer(((HomeRequests.ScreeningRequest) it.next()).getApplicationId()));
        }
        // Income verifications that belong to an application already listed as a screening are dropped
        Set applicationIds = CollectionsKt.toSet(arrayList);
        // With screenings for applications 7 and 9 and verifications for 9 and 12, only the
        // verification for 12 is kept.
        ArrayList arrayList2 = new ArrayList();
        for (Object verification : iterable) {
            // Ids are boxed, so the set lookup compares them by value.
            if (!applicationIds.contains(new Integer(((HomeRequests.LanvoZoRequest) verification).getApplicationId()))) {
                arrayList2.add(verification);
            }
        }
        // Both inputs keep their own order in the result.
        return CollectionsKt.plus((Collection) list, (Iterable) arrayList2);
    }
}
