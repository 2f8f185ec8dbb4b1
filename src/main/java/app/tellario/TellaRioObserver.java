/*
 * Observer callback for the TellaRio info screen, chosen by kind. With kind 0, a new date value
 * makes the fragment refresh its date of birth. Any other kind validates a date string through the
 * view model's UI state and shows the resulting message as the error on the date of birth field.
 */
package app.tellario;

import com.mobile.whitelabel.base.BaseFragment;
import com.mobile.whitelabel.databinding.FragmentTellaRioInfoBinding;
import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioProvideInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TellaRioObserver implements Function1 {
    public final int kind;
    public final TellaRioProvideInfoFragment fragment;

    public TellaRioObserver(TellaRioProvideInfoFragment tellaRioProvideInfoFragment, int kind) {
        this.kind = kind;
        this.fragment = tellaRioProvideInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Long) obj).longValue();
                this.fragment.updateDateOfBirth();
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                BaseFragment baseFragment = this.fragment;
                ((FragmentTellaRioInfoBinding) baseFragment.requireBinding()).dateOfBirthHolder
                        .setError(((TellaRioSetupViewModel) baseFragment.requireViewModel()).getUiState().validate(str).errorMessage());
                return Unit.INSTANCE;
        }
    }
}
