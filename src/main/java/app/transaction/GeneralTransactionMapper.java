/*
 * Suspend function that maps a Transaction to a TransactionUIModel.GeneralTransaction. invoke
 * creates a fresh instance holding the argument and runs it at once; there is no suspension point,
 * so the model comes back directly.
 */
package app.transaction;

import com.mobile.whitelabel.models.jsonapi.transaction.Transaction;
import com.mobile.whitelabel.models.rent.TransactionUIModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GeneralTransactionMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object transaction;

    public GeneralTransactionMapper(int arity, Continuation coroutineContinuation) {
        super(arity, coroutineContinuation);
    }

    @Override
    public final Continuation create(Object transaction, Continuation coroutineContinuation) {
        // A new instance per call keeps the transaction field from being shared between concurrent
        // invocations.
        GeneralTransactionMapper generalTransactionMapper = new GeneralTransactionMapper(2, coroutineContinuation);
        generalTransactionMapper.transaction = transaction;
        return generalTransactionMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object transaction, Object continuation) {
        // An argument that is not a Transaction fails the cast here, before any work starts.
        return ((GeneralTransactionMapper) create((Transaction) transaction, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Transaction transaction = (Transaction) this.transaction;
        // Rethrows if the resume value is a failure result; otherwise the value is ignored.
        kotlin.ResultKt.throwOnFailure(result);
        return new TransactionUIModel.GeneralTransaction(transaction);
    }
}
