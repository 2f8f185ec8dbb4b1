/*
 * Click action for the sign-up full-name screen, chosen by actionId. 0 saves the entered first and
 * last names into the shared view model and moves to the password step. 1 pops the back stack. Any
 * other id resets the user data and opens social sign-in. Each branch returns Unit.
 */
package signup2;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.mobile.whitelabel.presentation.auth.signup.fullname.SignUpFullNameFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import signup.SignUpUserViewModel;

public final class SignUpFullNameAction implements Function0 {
    public final int actionId;
    public final SignUpFullNameFragment fragment;

    public SignUpFullNameAction(final SignUpFullNameFragment fragment, final int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            default: {
                final SignUpFullNameFragment fragment = this.fragment;
                final SignUpUserViewModel signUpUserViewModel = (SignUpUserViewModel) fragment.getSharedViewModel();
                // Replaces the user collected so far before navigating to social sign-in
                signUpUserViewModel.setUserLiveData(new MutableLiveData());
                NavHostFragment.findNavController(fragment).navigate(com.tenantcloud.tenant.R.id.action_to_sign_in_with_social);
                return Unit.INSTANCE;
            }
            case 1: {
                // Only navigates; the shared view model is left unchanged.
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return Unit.INSTANCE;
            }
            case 0: {
                final SignUpFullNameFragment fragment = this.fragment;
                final SignUpUserViewModel signUpUserViewModel = (SignUpUserViewModel) fragment.getSharedViewModel();
                // Both input texts are read at the moment of the call, and String.valueOf turns a
                // null text into "null".
                signUpUserViewModel.setName(String.valueOf(fragment.requireBinding().firstNameInput.getText()), String.valueOf(fragment.requireBinding().lastNameInput.getText()));
                NavHostFragment.findNavController(fragment).navigate(com.tenantcloud.tenant.R.id.action_sign_up_to_password);
                return Unit.INSTANCE;
            }
        }
    }
}
