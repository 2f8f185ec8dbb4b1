/*
 * Holds the state that MessageDao.syncMessages keeps while it suspends inside its loop: the
 * collections, iterator, index, count and step label. invokeSuspend hands this object back to that
 * function so it can continue.
 */
package app.messages2;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageSyncContinuation extends ContinuationImpl{
    public int count;
    public MessageDao cachedItems;
    public Collection items;
    public Object result;
    public Iterator iterator;
    public Collection pending;
    public int label;
    public int index;

    public final MessageDao repository;

    public MessageSyncContinuation(MessageDao messageDao, ContinuationImpl continuation) {
        super(continuation);
        repository = messageDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks a resume, so this frame is reused rather than replaced.
        label |= Integer.MIN_VALUE;
        return MessageDao.syncMessages(repository, null, this);
    }
}
