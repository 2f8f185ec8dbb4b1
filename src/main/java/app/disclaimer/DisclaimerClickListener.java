/*
 * Click handler for the disclaimer agreement screen, with behaviour chosen by kind. Kind 0 opens
 * the apply-now action. Kind 1 navigates to the disclaimer section index held by the fragment's
 * view model. Any other kind first hides the disclaimer and marks its section done, then navigates
 * like kind 1. Every branch resolves the nav controller from the fragment when the click happens.
 */
package app.disclaimer;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import application.completion.ApplicationSectionsViewModel;

import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes;
import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.agreement.LandlordDisclaimerAgreementFragment;
import com.tenantcloud.tenant.R;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class DisclaimerClickListener implements View.OnClickListener {
    public final LandlordDisclaimerAgreementFragment fragment;
    /**
     * Values 0 and 1 have their own branches; any other value runs the completion branch.
     */
    public final int kind;

    public DisclaimerClickListener(LandlordDisclaimerAgreementFragment landlordDisclaimerAgreementFragment, int kind) {
        this.kind = kind;
        this.fragment = landlordDisclaimerAgreementFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Passes no arguments and no navigation options to the apply-now action.
                NavHostFragment.findNavController(this.fragment).navigate(R.id.action_to_apply_now, null, null);
                break;
            case 1:
                LandlordDisclaimerAgreementFragment landlordDisclaimerAgreementFragment = this.fragment;
                // The index is handed to navigate as a destination or action id, not as a
                // position.
                Number number = landlordDisclaimerAgreementFragment.requireViewModel().getDisclaimerSectionIndex();
                // A null index means no section destination is known, so the screen goes back
                // instead of navigating.
                if (number != null) {
                    NavHostFragment.findNavController(landlordDisclaimerAgreementFragment).navigate(number.intValue(), null, null);
                    break;
                } else {
                    NavHostFragment.findNavController(landlordDisclaimerAgreementFragment).navigateUp();
                    break;
                }
            default:
                LandlordDisclaimerAgreementFragment landlordDisclaimerAgreementFragment2 = this.fragment;
                ApplicationSectionsViewModel applicationDataViewModel = landlordDisclaimerAgreementFragment2.requireViewModel().getApplicationDataViewModel();
                // The hidden flag is set before the section state changes and before navigating,
                // so it holds even if navigation fails.
                applicationDataViewModel.setDisclaimerHidden(true);
                ApplicationCompleteSectionTypes disclaimerType = ApplicationCompleteSectionTypes.DISCLAIMER;
                // Mark the disclaimer section as completed, keeping its stored position
                LinkedHashMap<ApplicationCompleteSectionTypes, Pair<Boolean, Integer>> sectionStates = applicationDataViewModel.getSectionStates();
                Pair<Boolean, Integer> pair;
                // Only the completed flag changes. A stored pair (false, 3) becomes (true, 3), and
                // a missing entry becomes (true, null). Putting an existing key into a
                // LinkedHashMap keeps its iteration position, while a new key is appended at the
                // end.
                sectionStates.put(disclaimerType,
                        new Pair<>(Boolean.TRUE, (pair = sectionStates.get(disclaimerType)) != null ? pair.getSecond() : null));
                // The index is read again from the view model after the state change rather than
                // reused from an earlier read.
                Number number2 = landlordDisclaimerAgreementFragment2.requireViewModel().getDisclaimerSectionIndex();
                // Same fallback as kind 1: a null index goes back; the section state above is
                // saved either way.
                if (number2 != null) {
                    NavHostFragment.findNavController(landlordDisclaimerAgreementFragment2).navigate(number2.intValue(), null, null);
                    return;
                } else {
                    NavHostFragment.findNavController(landlordDisclaimerAgreementFragment2).navigateUp();
                    return;
                }
        }
    }
}
