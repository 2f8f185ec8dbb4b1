package app.home.sections;

import coroutine.CoroutineContinuation;
import suspension.ContinuationImpl;

/**
 * Holds state across a suspension of HomeRefreshCollector.handleRefresh, which it resumes.
 */
public final class HomeStateResumeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final HomeRefreshCollector owner;

   public HomeStateResumeContinuation(HomeRefreshCollector owner, CoroutineContinuation completion) {
      super((CoroutineContinuation)completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Stores the resume value and sets the top bit of label before calling handleRefresh again
      // with null and this object.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.handleRefresh(null, this);
      return outcome;
   }
}
