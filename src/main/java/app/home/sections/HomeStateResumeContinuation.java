package app.home.sections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds state across a suspension of HomeRefreshCollector.handleRefresh, which it resumes.
 */
public final class HomeStateResumeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final HomeRefreshCollector owner;

   public HomeStateResumeContinuation(HomeRefreshCollector owner, Continuation completion) {
      super((Continuation)completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Stores the resume value and sets the top bit of label before calling handleRefresh again
      // with false (a placeholder) and this object.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.handleRefresh(false, this);
      return outcome;
   }
}
