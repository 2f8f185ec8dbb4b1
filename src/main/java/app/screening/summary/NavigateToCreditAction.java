/*
 * Carries out one navigation from the screening credit report screen to one of its credit detail
 * destinations. The action index, fixed at construction, chooses the destination. Each time invoke
 * runs, it gets the fragment's navigation controller through NavigationHelper and returns Unit, so
 * one class can serve as the callback for each of the detail links.
 */
package app.screening.summary;


import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.ScreeningCreditReportFragment;
import com.tenantcloud.tenant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.NavigationHelper;

public final class NavigateToCreditAction implements Function0<Unit> {
    /**
     * Indices 0 to 4 open score factors, profile summary, tradelines, collections and public
     * records in that order. Any other value, such as 5 or -1, opens inquiries.
     */
    public final int actionIndex;
    public final ScreeningCreditReportFragment fragment;

    public NavigateToCreditAction(ScreeningCreditReportFragment screeningCreditReportFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = screeningCreditReportFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.actionIndex) {
            case 0:
                ScreeningCreditReportFragment screeningCreditReportFragment = this.fragment;
                // The controller is looked up on every call instead of being stored, so it matches
                // the fragment's state at the moment the callback fires.
                NavigationHelper.navController(screeningCreditReportFragment).navigate(R.id.action_to_credit_score_factors);
                break;
            case 1:
                ScreeningCreditReportFragment screeningCreditReportFragment2 = this.fragment;
                NavigationHelper.navController(screeningCreditReportFragment2).navigate(R.id.action_to_credit_profile_summary);
                break;
            case 2:
                ScreeningCreditReportFragment screeningCreditReportFragment3 = this.fragment;
                NavigationHelper.navController(screeningCreditReportFragment3).navigate(R.id.action_to_credit_tradelines);
                break;
            case 3:
                ScreeningCreditReportFragment screeningCreditReportFragment4 = this.fragment;
                NavigationHelper.navController(screeningCreditReportFragment4).navigate(R.id.action_to_credit_collections);
                break;
            case 4:
                ScreeningCreditReportFragment screeningCreditReportFragment5 = this.fragment;
                NavigationHelper.navController(screeningCreditReportFragment5).navigate(R.id.action_to_credit_public_records);
                break;
            default:
                ScreeningCreditReportFragment screeningCreditReportFragment6 = this.fragment;
                NavigationHelper.navController(screeningCreditReportFragment6).navigate(R.id.action_to_credit_inquires);
                break;
        }
        // Unit.INSTANCE is returned to meet the Function0<Unit> contract. The caller gets no sign
        // of which destination was opened.
        return Unit.INSTANCE;
    }
}
