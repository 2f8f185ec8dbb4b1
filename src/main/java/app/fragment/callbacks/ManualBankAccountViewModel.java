package app.fragment.callbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s0_2;

import validation.DisposableContainer;
import validation.FieldValidator;

/**
 * Holds one s0_2 per form field, written by FieldTextWatcher according to its variant. Each
 * FieldValidator wraps its own fresh s0_2 instance.
 */
public final class ManualBankAccountViewModel extends ViewModel {
    public final DisposableContainer executor = new DisposableContainer();

    public FieldValidator dispatcher = new FieldValidator(new s0_2());

    public final s0_2 bankNameData = new s0_2();

    public FieldValidator bankNameSource = new FieldValidator(new s0_2());

    public final s0_2 routingData = new s0_2();

    public FieldValidator routingSource = new FieldValidator(new s0_2());

    public final s0_2 accountData = new s0_2();

    public FieldValidator accountSource = new FieldValidator(new s0_2());

    public final s0_2 confirmData = new s0_2();

    public FieldValidator confirmSource = new FieldValidator(new s0_2());

    public final s0_2 submitData = new s0_2();
}
