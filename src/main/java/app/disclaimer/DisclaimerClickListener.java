package app.disclaimer;

import android.view.View;

import applicationdata.ApplicationDataViewModel;

import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes;
import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.agreement.LandlordDisclaimerAgreementFragment;
import com.tenantcloud.tenant.R;

import java.util.LinkedHashMap;

import kotlin.Pair;

import zf.f_2;

/**
 * kind picks the click behavior: 0 navigates to the apply-now destination, 1 goes to the stored
 * disclaimer section, and any other value first marks the disclaimer done.
 */
public final class DisclaimerClickListener implements View.OnClickListener {
    public final LandlordDisclaimerAgreementFragment fragment;
    public final int kind;

    public DisclaimerClickListener(LandlordDisclaimerAgreementFragment landlordDisclaimerAgreementFragment, int i) {
        this.kind = i;
        this.fragment = landlordDisclaimerAgreementFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                f_2.C(this.fragment).f(R.id.action_to_apply_now, null, null);
                break;
            case 1:
                LandlordDisclaimerAgreementFragment landlordDisclaimerAgreementFragment = this.fragment;
                Number number = ((DisclaimerSectionViewModel) landlordDisclaimerAgreementFragment.requireViewModel()).disclaimerSectionIndex;
                // A null index means no section destination is known, so l() is called instead of
                // navigating.
                if (number != null) {
                    f_2.C(landlordDisclaimerAgreementFragment).f(number.intValue(), null, null);
                    break;
                } else {
                    f_2.C(landlordDisclaimerAgreementFragment).l();
                    break;
                }
            default:
                LandlordDisclaimerAgreementFragment landlordDisclaimerAgreementFragment2 = this.fragment;
                ApplicationDataViewModel applicationDataViewModel = ((DisclaimerSectionViewModel) landlordDisclaimerAgreementFragment2.requireViewModel()).applicationDataViewModel;
                applicationDataViewModel.isDisclaimerHidden = true;
                ApplicationCompleteSectionTypes disclaimerType = ApplicationCompleteSectionTypes.DISCLAIMER;
                // Mark the disclaimer section as completed, keeping its stored position
                LinkedHashMap sectionStates = applicationDataViewModel.sectionStates;
                Pair pair;
                // A missing entry is still added, with a null position; an existing one keeps its
                // position, so (false, 3) becomes (true, 3).
                sectionStates.put(disclaimerType,
                        new Pair<>(Boolean.TRUE, (pair = (Pair) sectionStates.get(disclaimerType)) != null ? (Integer) pair.second : null));
                Number number2 = ((DisclaimerSectionViewModel) landlordDisclaimerAgreementFragment2.requireViewModel()).disclaimerSectionIndex;
                // Same fallback as kind 1: a null index calls l(); the section state above is
                // saved either way.
                if (number2 != null) {
                    f_2.C(landlordDisclaimerAgreementFragment2).f(number2.intValue(), null, null);
                    return;
                } else {
                    f_2.C(landlordDisclaimerAgreementFragment2).l();
                    return;
                }
        }
    }
}
