/*
 * Zero-argument supplier for the social-info fragment. Ids 0 to 2 each resolve one view model type
 * from the fragment's Koin scope, and any other id returns the fragment's arguments Bundle.
 */
package app.presentation.social;

import android.os.Bundle;

import com.mobile.whitelabel.presentation.auth.signup.socialinfo.SocialInfoFragment;

import signup2.FieldValidationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.actions2.SignUpFormViewModel;

import signup3.SignUpPasswordViewModel;

public final class SocialInfoDependencies implements Function0 {
    /**
     * 0, 1 and 2 select a view model, and any other value selects the arguments.
     */
    public final int id;
    public final SocialInfoFragment fragment;

    public SocialInfoDependencies(SocialInfoFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // The lookup passes no qualifier and no parameters, so it matches the definition
                // registered for the class alone.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment)
                        .get(Reflection.getOrCreateKotlinClass(FieldValidationViewModel.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment)
                        .get(Reflection.getOrCreateKotlinClass(SignUpFormViewModel.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment)
                        .get(Reflection.getOrCreateKotlinClass(SignUpPasswordViewModel.class), null, null);
            default:
                SocialInfoFragment signUpFragment = this.fragment;
                Bundle arguments = signUpFragment.getArguments();
                // The arguments must be set on the fragment before invoke runs with a
                // non-view-model id. Otherwise an IllegalStateException naming the fragment is
                // thrown.
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + signUpFragment + " has null arguments");
        }
    }
}
