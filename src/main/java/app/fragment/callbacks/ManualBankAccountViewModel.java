package app.fragment.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import validation.DisposableContainer;
import validation.FieldValidator;

/**
 * Holds one MutableLiveData per form field, written by the screen's text watchers (and by
 * FieldTextWatcher according to its variant). Each FieldValidator wraps its own fresh
 * MutableLiveData until the screen sets the one it builds.
 */
public final class ManualBankAccountViewModel extends ViewModel {
    public final DisposableContainer formValidator = new DisposableContainer();

    public final MutableLiveData<String> accountName = new MutableLiveData<>();

    public FieldValidator accountNameValidator = new FieldValidator(new MutableLiveData<String>());

    public final MutableLiveData<String> routingNumber = new MutableLiveData<>();

    public FieldValidator routingNumberValidator = new FieldValidator(new MutableLiveData<String>());

    public final MutableLiveData<String> accountNumber = new MutableLiveData<>();

    public FieldValidator accountNumberValidator = new FieldValidator(new MutableLiveData<String>());

    public final MutableLiveData<String> confirmAccountNumber = new MutableLiveData<>();

    public FieldValidator confirmAccountNumberValidator = new FieldValidator(new MutableLiveData<String>());

    public final MutableLiveData<String> accountHolderName = new MutableLiveData<>();

    public FieldValidator accountHolderNameValidator = new FieldValidator(new MutableLiveData<String>());
}
