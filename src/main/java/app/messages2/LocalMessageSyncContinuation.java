/*
 * Keeps the suspended state of MessageDao.syncLocalMessage: the message, its id and the step label
 * persist between suspension points, and invokeSuspend resumes that function with this object.
 */
package app.messages2;

import com.mobile.whitelabel.database.entity.messages.LocalMessage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocalMessageSyncContinuation extends ContinuationImpl{
    public Object result;
    public int label;
    public LocalMessage message;
    public Long messageId;
    public final MessageDao repository;

    public LocalMessageSyncContinuation(MessageDao messageDao, ContinuationImpl continuation) {
        super(continuation);
        repository = messageDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit tells syncLocalMessage that it is being resumed with this frame.
        label |= Integer.MIN_VALUE;
        return MessageDao.syncLocalMessage(repository, null, null, this);
    }
}
