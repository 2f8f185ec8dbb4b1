/*
 * Zero-argument callback that moves the disclaimer fragment's navigation backwards. The kind fixed
 * at construction picks how far it goes, and each call returns Unit.
 */
package app.disclaimer;

import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.agreement.LandlordDisclaimerAgreementFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisclaimerAgreementAction implements Function0 {
    /**
     * Only 0 has its own branch; every other value falls to navigateUp.
     */
    public final int kind;
    public final LandlordDisclaimerAgreementFragment fragment;

    public DisclaimerAgreementAction(LandlordDisclaimerAgreementFragment landlordDisclaimerAgreementFragment, int kind) {
        this.kind = kind;
        this.fragment = landlordDisclaimerAgreementFragment;
    }

    @Override
    public final Object invoke() {
        LandlordDisclaimerAgreementFragment landlordDisclaimerAgreementFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Passing false to popBackStack keeps the start destination itself on the stack,
                // so only the screens above it are removed.
                NavController navController = NavHostFragment.findNavController(landlordDisclaimerAgreementFragment);
                // The graph comes from the fragment at the moment invoke runs, not from
                // construction time: the screen goes back to the start of the application graph.
                navController.popBackStack(NavGraph.Companion.findStartDestination(navController.getGraph()).getId(), false);
                return Unit.INSTANCE;
            default:
                // Goes back a single step from the current destination.
                NavHostFragment.findNavController(landlordDisclaimerAgreementFragment).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
