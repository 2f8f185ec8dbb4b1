/*
 * Callable that, when invoked, fires either the plus or the minus click handler on its target,
 * depending on an action code fixed at construction.
 */
package app.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {

    public final int action;

    public final ItemDelegatesAdapter target;

    public ActionRunner(ItemDelegatesAdapter target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // 0 对应加号点击，其余对应减号点击
        switch (action) {
            case 0:
                target.onPlusClick();
                // Each branch returns the Kotlin Unit singleton because the function type must
                // return a value even when it only runs a side effect.
                return Unit.INSTANCE;
            default:
                target.onMinusClick();
                return Unit.INSTANCE;
        }
    }
}
