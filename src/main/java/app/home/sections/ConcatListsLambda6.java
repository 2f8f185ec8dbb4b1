package app.home.sections;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import java.util.Collection;

public final class ConcatListsLambda6 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List L$0;
    public List L$1;

    public ConcatListsLambda6(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a fresh instance holding both lists, so no shared instance is changed.
        // The first two arguments must be Lists or the cast throws.
        ConcatListsLambda6 concatLists = new ConcatListsLambda6(3, (Continuation) obj3);
        concatLists.L$0 = (List) obj;
        concatLists.L$1 = (List) obj2;
        return concatLists.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.L$0;
        List list2 = this.L$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return CollectionsKt.plus((Collection) list, (Iterable) list2);
    }
}
