/*
 * Continuation frame for HomeSectionsCollector.checkFinalStateAndAct: on resume it stores the
 * value in data, sets the top bit of label, and re-enters that method with null and itself.
 */
package app.home.sections;

import kotlin.Pair;

import coroutine.CoroutineContinuation;
import suspension.ContinuationImpl;

public final class HomeStateContinuation extends ContinuationImpl {
   public Object data;
   public Pair result;
   public int label;
   public final HomeSectionsCollector owner;

   public HomeStateContinuation(HomeSectionsCollector owner, CoroutineContinuation completion) {
      super((CoroutineContinuation)completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.data = value;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.checkFinalStateAndAct(null, this);
      return outcome;
   }
}
