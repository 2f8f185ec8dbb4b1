/*
 * One click listener class serves three actions of AuthDetailsFragment, chosen by kind. Kind 0
 * finishes the host activity, kind 1 moves the fragment to its next step, and any other value
 * opens the sign-in destination through ActionToAuth.
 */
package app.auth;

import android.view.View;

import com.mobile.whitelabel.presentation.main.details.messages.auth.AuthDetailsFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final AuthDetailsFragment fragment;

    public ClickHandler(AuthDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Finishing the activity closes every screen it hosts, not only this fragment.
                this.fragment.requireActivity().finish();
                return;
            case 1:
                this.fragment.navigateToNextStep();
                return;
            default:
                NavHostFragment.findNavController(this.fragment).navigate(new ActionToAuth());
                return;
        }
    }
}
