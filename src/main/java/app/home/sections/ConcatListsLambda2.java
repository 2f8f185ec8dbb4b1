/*
 * Suspend lambda of two lists whose result is a new list with the first list's elements and then
 * the second's, so [x] and [y, z] become [x, y, z].
 */
package app.home.sections;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import java.util.Collection;

public final class ConcatListsLambda2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List firstList;
    public List secondList;

    public ConcatListsLambda2(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        // Each invoke builds its own instance of arity 3 to hold the two lists, then runs the body
        // immediately.
        ConcatListsLambda2 concatLists = new ConcatListsLambda2(3, (Continuation) completion);
        concatLists.firstList = (List) first;
        concatLists.secondList = (List) second;
        return concatLists.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List first = this.firstList;
        List second = this.secondList;
        // Throws only for a failure result, and invoke always passes Unit.
        ResultKt.throwOnFailure(result);
        return CollectionsKt.plus((Collection) first, (Iterable) second);
    }
}
