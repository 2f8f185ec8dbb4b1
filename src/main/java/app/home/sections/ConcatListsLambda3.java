package app.home.sections;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ConcatListsLambda3 extends wd0.i_2 implements fe0.n {
    public List L$0;
    public List L$1;

    public ConcatListsLambda3(int i, ud0.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance holding both lists, so no shared instance is changed.
        // The first two arguments must be Lists or the cast throws.
        ConcatListsLambda3 concatLists = new ConcatListsLambda3(3, (ud0.c_2) obj3);
        concatLists.L$0 = (List) obj;
        concatLists.L$1 = (List) obj2;
        return concatLists.invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.L$0;
        List list2 = this.L$1;
        vd0.a_2 coroutineSingletons = vd0.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.u(obj);
        return CollectionsKt.h0(list, list2);
    }
}
