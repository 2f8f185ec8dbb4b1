package app.disclaimer;

import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.agreement.LandlordDisclaimerAgreementFragment;

import da.NavController;
import da.j0_2;

import j0.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zf.f_2;

/**
 * kind selects the action: 0 takes the first branch, and every other value, including negatives,
 * takes the default branch.
 */
public final class DisclaimerAgreementAction implements Function0 {
    public final int kind;
    public final LandlordDisclaimerAgreementFragment fragment;

    public DisclaimerAgreementAction(LandlordDisclaimerAgreementFragment landlordDisclaimerAgreementFragment, int i) {
        this.kind = i;
        this.fragment = landlordDisclaimerAgreementFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        LandlordDisclaimerAgreementFragment landlordDisclaimerAgreementFragment = this.fragment;
        switch (i) {
            case 0:
                NavController navController = f_2.C(landlordDisclaimerAgreementFragment);
                int dialogType = j0_2.b;
                // Both arguments come from the fragment at the moment invoke runs, not from
                // construction time.
                d_2.s(f_2.C(landlordDisclaimerAgreementFragment).b, navController, true);
                return Unit.INSTANCE;
            default:
                f_2.C(landlordDisclaimerAgreementFragment).l();
                return Unit.INSTANCE;
        }
    }
}
