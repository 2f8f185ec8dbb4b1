/*
 * Two coroutine bodies share this class, selected by type. Type 0 clears contactState to null. Any
 * other type sets eleven home-section readiness flows to NOT_READY, one after another; then, if
 * the data store holds a token, it launches a LeaseRefreshCoroutine with that token. Both follow
 * the suspend-lambda order: invoke calls create for a fresh copy and runs invokeSuspend on it,
 * which returns Unit.INSTANCE.
 */
package app.home.sections;

import androidx.lifecycle.ViewModelKt;

import com.mobile.whitelabel.enums.HomeSectionsReadyState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HomeSectionsReadyCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 selects the contact reset; every other value behaves as 1, and create rebuilds it as 1.
    */
   public final int type;
   public final HomeViewModel owner;

   public HomeSectionsReadyCollector(int type, HomeViewModel owner, Continuation completion) {
      super(2, completion);
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // value is ignored; the copy carries only type and owner.
      Object collector;
      switch (this.type) {
         case 0:
            collector = new HomeSectionsReadyCollector(0, this.owner, completion);
            break;
         default:
            collector = new HomeSectionsReadyCollector(1, this.owner, completion);
      }
      return (Continuation)collector;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      Object result;
      switch (this.type) {
         case 0:
            // Type 0 casts the argument to Unit and any other type to CoroutineScope; a non-null
            // value of another type throws ClassCastException, though the value is unused
            // afterwards.
            result = ((HomeSectionsReadyCollector)this.create((Unit)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
            break;
         default:
            result = ((HomeSectionsReadyCollector)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.type) {
         case 0:
            // Rethrows if the resume value carries a failure, before any state is touched.
            ResultKt.throwOnFailure(result);
            // Writes null rather than a HomeSectionsReadyState value.
            this.owner.contactState.setValue(null);
            return Unit.INSTANCE;

         default:
            ResultKt.throwOnFailure(result);
            MutableStateFlow stateFlow;
            Object value;
            HomeSectionsReadyState state;

            // Each block below is the same compare-and-set retry: read, then write NOT_READY only
            // if the flow still holds what was read, retrying after a race. The read value is cast
            // but otherwise unused, so a non-null value of another type throws ClassCastException.
            stateFlow = this.owner.contactsState;
            do {
               value = stateFlow.getValue();
               state = (HomeSectionsReadyState)value;
            } while(!stateFlow.compareAndSet(value, HomeSectionsReadyState.NOT_READY));

            stateFlow = this.owner.leasesState;
            do {
               value = stateFlow.getValue();
               state = (HomeSectionsReadyState)value;
            } while(!stateFlow.compareAndSet(value, HomeSectionsReadyState.NOT_READY));

            stateFlow = this.owner.feeState;
            do {
               value = stateFlow.getValue();
               state = (HomeSectionsReadyState)value;
            } while(!stateFlow.compareAndSet(value, HomeSectionsReadyState.NOT_READY));

            stateFlow = this.owner.rentState;
            do {
               value = stateFlow.getValue();
               state = (HomeSectionsReadyState)value;
            } while(!stateFlow.compareAndSet(value, HomeSectionsReadyState.NOT_READY));

            stateFlow = this.owner.utilityState;
            do {
               value = stateFlow.getValue();
               state = (HomeSectionsReadyState)value;
            } while(!stateFlow.compareAndSet(value, HomeSectionsReadyState.NOT_READY));

            stateFlow = this.owner.screenState;
            do {
               value = stateFlow.getValue();
               state = (HomeSectionsReadyState)value;
            } while(!stateFlow.compareAndSet(value, HomeSectionsReadyState.NOT_READY));

            stateFlow = this.owner.balanceState;
            do {
               value = stateFlow.getValue();
               state = (HomeSectionsReadyState)value;
            } while(!stateFlow.compareAndSet(value, HomeSectionsReadyState.NOT_READY));

            stateFlow = this.owner.connectionState;
            do {
               value = stateFlow.getValue();
               state = (HomeSectionsReadyState)value;
            } while(!stateFlow.compareAndSet(value, HomeSectionsReadyState.NOT_READY));

            stateFlow = this.owner.incomeState;
            do {
               value = stateFlow.getValue();
               state = (HomeSectionsReadyState)value;
            } while(!stateFlow.compareAndSet(value, HomeSectionsReadyState.NOT_READY));

            stateFlow = this.owner.internetState;
            do {
               value = stateFlow.getValue();
               state = (HomeSectionsReadyState)value;
            } while(!stateFlow.compareAndSet(value, HomeSectionsReadyState.NOT_READY));

            // Maintenance is reset last; until then, a reader of all eleven flows can see a mix of
            // earlier values and NOT_READY.
            stateFlow = this.owner.maintenanceState;
            do {
               value = stateFlow.getValue();
               state = (HomeSectionsReadyState)value;
            } while(!stateFlow.compareAndSet(value, HomeSectionsReadyState.NOT_READY));

            // The token is read only after every flow is reset; with no token, the sections stay
            // NOT_READY and nothing is launched.
            String token = this.owner.getDataStore().getToken().getValue();
            if (token != null) {
               HomeViewModel homeViewModel = this.owner;
               // Launched in the view model scope with an empty context and default start, so this
               // method returns without waiting, and the refresh is cancelled when the view model
               // is cleared.
               BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LeaseRefreshCoroutine(this.owner, token, null, 0));
            }
            return Unit.INSTANCE;
      }
   }
}
