/*
 * Runs a pointer-input coroutine for several unrelated screens from one class. The handler index,
 * fixed at construction, decides how the untyped target is cast and which suspend block runs in
 * the given pointer scope. Branches wait through PointerHelper.awaitBlock, run a whole scope
 * through CoroutineLauncher.runScope, or call awaitPointerScope on the scope directly. Every
 * branch maps its result the same way. If the callee suspended, the COROUTINE_SUSPENDED marker is
 * returned so the continuation resumes later. Otherwise Unit is returned.
 */
package ui.input;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.checkout.CheckoutResultHandler;
import app.compose.node.ScreenState;
import app.carousel.ScrollMetrics;
import app.coroutine.FetchFeedsJob;
import app.coroutine2.SuspendBlock;
import app.coroutines2.CoroutineScopeHolder;
import app.coroutines3.Dispatcher;
import app.coroutines3.DispatcherHolder;
import app.coroutines3.PointerHelper;
import app.dispatch.SwitchLambda;
import app.maintenance.actions.MaintenanceRequestCallback;
import app.navigation.compose.SuspendTask;
import app.payments.binding.LayoutState;
import app.payments.binding.TextFieldState2;
import app.textfield.ChatSession;

import pointer.ChatUpdateJob;
import pointer.PointerScope;

import com.google.android.gms.common.api.internal.l0_2;
import com.google.android.gms.internal.measurement.i4_2;

import scope.CoroutineLauncher;
import scope.PointerCollector;

import flow.CollectLoop;

import state.StateCollector;
import state.StateHolder;
import state.ViewState;
import state.ViewStateJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import node.NodeHelper;

import suspension.CoroutineSingletons;

import coroutine.CoroutineContinuation;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int handlerIndex;
    /**
     * Typed only as Object, so its real type must match the index. For example, index 0 needs a
     * ContextMenuNode and 5 a ChatSession. Otherwise the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public PointerInputHandler(Object obj, int i) {
        this.handlerIndex = i;
        this.target = obj;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope pointerScope, CoroutineContinuation coroutineContinuation) {
        PointerScope pointerScope2 = pointerScope;
        switch (this.handlerIndex) {
            case 0:
                ContextMenuNode contextMenuNode = (ContextMenuNode) this.target;
                // Case 0 is the handler that ContextMenuNode installs in its constructor. The node
                // is passed to the result handler that the collect loop runs.
                Object result = PointerHelper.awaitBlock(pointerScope2, new CollectLoop(0, new CheckoutResultHandler(contextMenuNode, 14), null), coroutineContinuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any result other than the suspension marker, including a value the block
                // produced, is replaced with Unit. Only the marker passes through.
                if (result != coroutineSingletons) {
                    result = Unit.INSTANCE;
                }
                return result == coroutineSingletons ? result : Unit.INSTANCE;
            case 1:
                ScreenState screenState = (ScreenState) this.target;
                Object result2 = PointerHelper.awaitBlock(pointerScope2, new PointerCollector(screenState, null, 1), coroutineContinuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            case 2:
                ViewState viewState = (ViewState) this.target;
                Object result3 = PointerHelper.awaitBlock(pointerScope2, new ViewStateJob(viewState, null, 0), coroutineContinuation);
                return result3 == CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
            case 3:
                // The collector and the lambda both wrap the same StateHolder target.
                StateCollector stateCollector = new StateCollector((StateHolder) this.target, null);
                SwitchLambda switchLambda = new SwitchLambda((StateHolder) this.target, 17);
                Dispatcher dispatcher = DispatcherHolder.defaultDispatcher;
                // Unlike cases 0 to 2, this branch runs a whole scope instead of awaiting a block
                // in the pointer scope. The pointer scope is handed to the job as an argument.
                Object result4 = CoroutineLauncher.runScope(new FetchFeedsJob(pointerScope2, stateCollector, null, null, switchLambda, null), coroutineContinuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result4 != coroutineSingletons2) {
                    result4 = Unit.INSTANCE;
                }
                return result4 == coroutineSingletons2 ? result4 : Unit.INSTANCE;
            case 4:
                Unit unit = Unit.INSTANCE;
                // Case 4 requires the pointer scope to be a ChatUpdateJob. The target itself is
                // the Function1 that the collect loop invokes.
                Object result5 = ((ChatUpdateJob) pointerScope2).awaitPointerScope(new CollectLoop(1, (Function1) this.target, null), coroutineContinuation);
                return result5 == CoroutineSingletons.COROUTINE_SUSPENDED ? result5 : unit;
            case 5:
                ChatSession chatSession = (ChatSession) this.target;
                Object result6 = CoroutineLauncher.runScope(new SuspendTask(8, pointerScope2, chatSession, null), coroutineContinuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result6 != coroutineSingletons3) {
                    result6 = Unit.INSTANCE;
                }
                return result6 == coroutineSingletons3 ? result6 : Unit.INSTANCE;
            case 6:
                MaintenanceRequestCallback maintenanceRequestCallback = (MaintenanceRequestCallback) this.target;
                Object result7 = PointerHelper.awaitBlock(pointerScope2, new ViewStateJob(maintenanceRequestCallback, null, 1), coroutineContinuation);
                return result7 == CoroutineSingletons.COROUTINE_SUSPENDED ? result7 : Unit.INSTANCE;
            case 7:
                // The target must be a ScrollMetrics, and it is passed to the block together with
                // the pointer scope.
                Object result8 = CoroutineLauncher.runScope(new SuspendBlock(16, pointerScope2, (ScrollMetrics) this.target, null), coroutineContinuation);
                return result8 == CoroutineSingletons.COROUTINE_SUSPENDED ? result8 : Unit.INSTANCE;
            // Any index outside 0 to 7 lands here and treats the target as a TextFieldState2.
            default:
                TextFieldState2 textFieldState2 = (TextFieldState2) this.target;
                i4_2 measurementHolder = textFieldState2.measurementHolder;
                LayoutState layoutState = textFieldState2.layoutState;
                ((ChatUpdateJob) pointerScope2).getClass();
                // The scope holder is taken from the owner that NodeHelper finds for the pointer
                // scope, so the callback given to the collector is built around that owner's
                // scope.
                CoroutineScopeHolder coroutineScopeHolder = NodeHelper.requireOwner((ChatUpdateJob) pointerScope2).coroutineScopeHolder;
                l0_2 resultCallback = new l0_2(coroutineScopeHolder);
                Object result9 = PointerHelper.awaitBlock(pointerScope2, new PointerCollector(resultCallback, measurementHolder, layoutState, null), coroutineContinuation);
                if (result9 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result9 = Unit.INSTANCE;
                }
                // The test is written the other way round, but the result matches the other
                // branches: the marker is returned if the call suspended, Unit otherwise.
                return result9 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result9;
        }
    }
}
