/*
 * Reacts to a Boolean signal for one home section. When the value is true, it starts that
 * section's reload on the shared HomeViewModel and then clears the matching request flag in
 * homeObservable back to false. The target chosen at construction selects the section from 0 to 6,
 * and any other value is handled as 7. The suspend-lambda order is invoke, then create to build a
 * fresh copy carrying the Boolean in enabled, then invokeSuspend on that copy, which does the work
 * and returns Unit.a.
 */
package app.home.sections;

import androidx.lifecycle.k1_2;

import flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.CoroutineContinuation;
import coroutines.CoroutineLauncher;
import suspension.SuspendLambda;

public final class HomeReadyCollector extends SuspendLambda implements Function2 {
   /**
    * Set only by create from the incoming Boolean; an instance built by the constructor alone
    * keeps false.
    */
   public boolean enabled;
   public final HomeViewModel homeViewModel;
   /**
    * Selects which section this collector handles; the branches of invokeSuspend form the table.
    */
   public final int target;

   public HomeReadyCollector(int target, HomeViewModel homeViewModel, CoroutineContinuation continuation) {
      super(2, continuation);
      this.target = target;
      this.homeViewModel = homeViewModel;
   }

   @Override
   public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
      HomeReadyCollector homeReadyCollector;
      // The branches differ only in the target passed on; any target outside 0 to 6 is rebuilt as
      // 7, which invokeSuspend handles in its default branch.
      switch (this.target){
         case 0:
            homeReadyCollector = new HomeReadyCollector(0, this.homeViewModel, completion);
            // Unboxing throws NullPointerException on null and ClassCastException on a
            // non-Boolean.
            homeReadyCollector.enabled = ((Boolean)value).booleanValue();
            break;
         case 1:
            homeReadyCollector = new HomeReadyCollector(1, this.homeViewModel, completion);
            homeReadyCollector.enabled = ((Boolean)value).booleanValue();
            break;
         case 2:
            homeReadyCollector = new HomeReadyCollector(2, this.homeViewModel, completion);
            homeReadyCollector.enabled = ((Boolean)value).booleanValue();
            break;
         case 3:
            homeReadyCollector = new HomeReadyCollector(3, this.homeViewModel, completion);
            homeReadyCollector.enabled = ((Boolean)value).booleanValue();
            break;
         case 4:
            homeReadyCollector = new HomeReadyCollector(4, this.homeViewModel, completion);
            homeReadyCollector.enabled = ((Boolean)value).booleanValue();
            break;
         case 5:
            homeReadyCollector = new HomeReadyCollector(5, this.homeViewModel, completion);
            homeReadyCollector.enabled = ((Boolean)value).booleanValue();
            break;
         case 6:
            homeReadyCollector = new HomeReadyCollector(6, this.homeViewModel, completion);
            homeReadyCollector.enabled = ((Boolean)value).booleanValue();
            break;
         default:
            homeReadyCollector = new HomeReadyCollector(7, this.homeViewModel, completion);
            homeReadyCollector.enabled = ((Boolean)value).booleanValue();
      }
      return homeReadyCollector;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      Object result;
      switch (this.target) {
         case 0:
            // The Boolean is unboxed and reboxed before create; only the new copy's enabled is
            // read, never the receiver's.
            result = ((HomeReadyCollector)this.create(((Boolean)value).booleanValue(), (CoroutineContinuation)completion)).invokeSuspend(Unit.a);
            break;
         case 1:
            result = ((HomeReadyCollector)this.create(((Boolean)value).booleanValue(), (CoroutineContinuation)completion)).invokeSuspend(Unit.a);
            break;
         case 2:
            result = ((HomeReadyCollector)this.create(((Boolean)value).booleanValue(), (CoroutineContinuation)completion)).invokeSuspend(Unit.a);
            break;
         case 3:
            result = ((HomeReadyCollector)this.create(((Boolean)value).booleanValue(), (CoroutineContinuation)completion)).invokeSuspend(Unit.a);
            break;
         case 4:
            result = ((HomeReadyCollector)this.create(((Boolean)value).booleanValue(), (CoroutineContinuation)completion)).invokeSuspend(Unit.a);
            break;
         case 5:
            result = ((HomeReadyCollector)this.create(((Boolean)value).booleanValue(), (CoroutineContinuation)completion)).invokeSuspend(Unit.a);
            break;
         case 6:
            result = ((HomeReadyCollector)this.create(((Boolean)value).booleanValue(), (CoroutineContinuation)completion)).invokeSuspend(Unit.a);
            break;
         default:
            result = ((HomeReadyCollector)this.create(((Boolean)value).booleanValue(), (CoroutineContinuation)completion)).invokeSuspend(Unit.a);
      }
      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutableStateFlow stateFlow_1;
      Object present;
      Object outcome;
      switch (this.target) {
         case 0:
            // c_2.u is called on the resume value before any work in every branch.
            com.bumptech.glide.c_2.u(result);
            // When enabled is false, nothing is loaded and the flag is left unchanged.
            if (this.enabled) {
               // Loading starts before the flag is cleared, so the flag still reads true until the
               // load call returns.
               HomeViewModel.loadRecurringLeases(this.homeViewModel);
               stateFlow_1 = this.homeViewModel.homeObservable.leasesRefreshRequested;

               // Compare-and-set retry: read the current value, then write FALSE only if no other
               // writer changed it meanwhile, otherwise loop. For example, if another thread sets
               // true between the read and the swap, the swap fails, the loop re-reads true, then
               // writes false. The read value is unboxed but not otherwise used, so a null there
               // throws.
               do {
                  present = stateFlow_1.getValue();
                  ((Boolean)present).booleanValue();
               } while(!stateFlow_1.compareAndSet(present, Boolean.FALSE));
            }

            outcome = Unit.a;
            break;
         case 1:
            com.bumptech.glide.c_2.u(result);
            if(this.enabled){
               HomeViewModel.loadRecurringLeases(this.homeViewModel);
               // Same load as target 0, but this clears leasesReloadRequested instead.
               stateFlow_1 = this.homeViewModel.homeObservable.leasesReloadRequested;
               do{
                  present = stateFlow_1.getValue();
                  ((Boolean)present).booleanValue();
               } while(!stateFlow_1.compareAndSet(present, Boolean.FALSE));
            }

            outcome = Unit.a;
            break;
         case 2:
            com.bumptech.glide.c_2.u(result);
            if (this.enabled) {
               HomeViewModel.loadRecurringLeases(this.homeViewModel);
               // Target 2 again loads recurring leases; only the flag cleared differs from targets
               // 0 and 1.
               stateFlow_1 = this.homeViewModel.homeObservable.leasesUpdateRequested;

               do {
                  present = stateFlow_1.getValue();
                  ((Boolean)present).booleanValue();
               } while(!stateFlow_1.compareAndSet(present, Boolean.FALSE));
            }

            outcome = Unit.a;
            break;
         case 3:
            com.bumptech.glide.c_2.u(result);
            if(this.enabled){
               // Target 3 loads maintenance and clears its own flag.
               HomeViewModel.loadMaintenance(this.homeViewModel);
               stateFlow_1 = this.homeViewModel.homeObservable.maintenanceRefreshRequested;
               do{
                  present = stateFlow_1.getValue();
                  ((Boolean)present).booleanValue();
               } while(!stateFlow_1.compareAndSet(present, Boolean.FALSE));
            }

            outcome = Unit.a;
            break;
         case 4:
            com.bumptech.glide.c_2.u(result);
            if(this.enabled){
               // Target 4 loads utilities and clears utilitiesRefreshRequested.
               HomeViewModel.loadUtilities(this.homeViewModel);
               stateFlow_1 = this.homeViewModel.homeObservable.utilitiesRefreshRequested;
               do {
                  present = stateFlow_1.getValue();
                  ((Boolean)present).booleanValue();
               } while(!stateFlow_1.compareAndSet(present, Boolean.FALSE));
            }

            outcome = Unit.a;
            break;
         case 5:
            com.bumptech.glide.c_2.u(result);
            if (this.enabled) {
               // Target 5 does not call the view model directly; it launches a
               // HomeAuthRefreshCoroutine through CoroutineLauncher, and the flag is cleared right
               // after the launch without waiting for that coroutine.
               CoroutineLauncher.launch(k1_2.j(this.homeViewModel), null, null, (Function2)(new HomeAuthRefreshCoroutine(18, this.homeViewModel, null)), 3);
               stateFlow_1 = this.homeViewModel.homeObservable.authRefreshRequested;

               do {
                  present = stateFlow_1.getValue();
                  ((Boolean)present).booleanValue();
               } while(!stateFlow_1.compareAndSet(present, Boolean.FALSE));
            }

            outcome = Unit.a;
            break;
         case 6:
            com.bumptech.glide.c_2.u(result);
            if(this.enabled){
               // Target 6 calls the instance method refreshStatus rather than a static loader.
               this.homeViewModel.refreshStatus();
               stateFlow_1 = this.homeViewModel.homeObservable.statusRefreshRequested;
               do{
                  present = stateFlow_1.getValue();
                  ((Boolean)present).booleanValue();
               } while(!stateFlow_1.compareAndSet(present, Boolean.FALSE));
            }

            outcome = Unit.a;
            break;
         default:
            com.bumptech.glide.c_2.u(result);
            if(this.enabled){
               // Targets 7 and above launch RentBalanceSectionLoader the same way as target 5, so
               // this flag is also cleared without waiting for the loader.
               CoroutineLauncher.launch(k1_2.j(this.homeViewModel), null, null, new RentBalanceSectionLoader(this.homeViewModel, null), 3);
               stateFlow_1 = this.homeViewModel.homeObservable.rentBalanceRefreshRequested;
               do{
                  present = stateFlow_1.getValue();
                  ((Boolean)present).booleanValue();
               } while(!stateFlow_1.compareAndSet(present, Boolean.FALSE));
            }

            outcome = Unit.a;
      }
      // Unit.a for every target.
      return outcome;
   }
}
