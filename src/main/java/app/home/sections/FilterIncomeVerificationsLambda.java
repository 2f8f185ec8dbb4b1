package app.home.sections;

import com.mobile.whitelabel.models.HomeRequests;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Takes screenings and income verifications and returns h0 of the screenings and the verifications
 * that survive the filter below.
 */
public final class FilterIncomeVerificationsLambda extends wd0.i_2 implements fe0.n {
    public List L$0;
    public List L$1;

    public FilterIncomeVerificationsLambda(int i, ud0.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FilterIncomeVerificationsLambda filterIncomeVerifications = new FilterIncomeVerificationsLambda(3, (ud0.c_2) obj3);
        filterIncomeVerifications.L$0 = (List) obj;
        filterIncomeVerifications.L$1 = (List) obj2;
        return filterIncomeVerifications.invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.L$0;
        Iterable iterable = this.L$1;
        vd0.a_2 coroutineSingletons = vd0.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.u(obj);
        // Gathers the application id of every screening. With no screenings nothing is gathered,
        // so no income verification is removed.
        ArrayList arrayList = new ArrayList(kotlin.collections.d0_2.s(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new Integer(((HomeRequests.ScreeningRequest) it.next()).getApplicationId()));
        }
        // Income verifications that belong to an application already listed as a screening are dropped
        Set applicationIds = CollectionsKt.D0(arrayList);
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : iterable) {
            // Boxed ids are compared by value, so equal application ids match even when they come
            // from different objects.
            if (!applicationIds.contains(new Integer(((HomeRequests.LanvoZoRequest) obj2).getApplicationId()))) {
                arrayList2.add(obj2);
            }
        }
        return CollectionsKt.h0(list, arrayList2);
    }
}
