package app.transaction;

import com.mobile.whitelabel.models.jsonapi.transaction.Transaction;
import com.mobile.whitelabel.models.rent.TransactionUIModel;

import continuation.SuspendLambda;

import coroutine.CoroutineContinuation;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that wraps each Transaction in a GeneralTransaction UI model. It never suspends
 * and always returns the model directly.
 */
public final class GeneralTransactionMapper extends SuspendLambda implements Function2 {
    public Object transaction;

    public GeneralTransactionMapper(int i, CoroutineContinuation coroutineContinuation) {
        super(i, coroutineContinuation);
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation coroutineContinuation) {
        // Arity 2 means the transaction plus the continuation. The new instance stores the
        // transaction for invokeSuspend.
        GeneralTransactionMapper generalTransactionMapper = new GeneralTransactionMapper(2, coroutineContinuation);
        generalTransactionMapper.transaction = obj;
        return generalTransactionMapper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance, so separate invocations never share the stored
        // transaction.
        return ((GeneralTransactionMapper) create((Transaction) obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Transaction transaction = (Transaction) this.transaction;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.u(obj);
        return new TransactionUIModel.GeneralTransaction(transaction);
    }
}
