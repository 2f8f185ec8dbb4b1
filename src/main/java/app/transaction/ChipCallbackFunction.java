/*
 * No-argument callback that runs the stored action and then disables the chip through UiUtils,
 * whatever value kind holds.
 */
package app.transaction;

import app.task.UiUtils;

import com.google.android.material.chip.Chip;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChipCallbackFunction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final Chip chip;

    public ChipCallbackFunction(Function0 action, Chip chip, int kind) {
        this.kind = kind;
        this.action = action;
        this.chip = chip;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The action runs first, so if it throws, the chip stays enabled.
                this.action.invoke();
                UiUtils.INSTANCE.disableChip(this.chip);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                UiUtils.INSTANCE.disableChip(this.chip);
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                UiUtils.INSTANCE.disableChip(this.chip);
                return Unit.INSTANCE;
        }
    }
}
