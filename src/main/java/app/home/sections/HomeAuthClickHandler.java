package app.home.sections;

import android.view.View;

import com.google.android.gms.internal.measurement.j4_2;
import com.mobile.whitelabel.base.BaseFragment;
import com.mobile.whitelabel.enums.AnalyticsEventNames;
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes;
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment;
import com.tenantcloud.tenant.R;

/**
 * One listener class serves several views. kind picks the action, and any value outside 0 to 6
 * falls through to the rent reporting branch.
 */
public final class HomeAuthClickHandler implements View.OnClickListener {
    public final int kind;
    public final HomeAuthFragment fragment;

    public HomeAuthClickHandler(HomeAuthFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        // Kinds 0 to 4 share one handler, and kinds 5 and 6 both open the same create request
        // screen.
        switch( this.kind) {
            case 0:
               this.fragment.onSectionClick();
               return;
            case 1:
                this.fragment.onSectionClick();
                return;
            case 2:
                this.fragment.onSectionClick();
                return;
            case 3:
                this.fragment.onSectionClick();
                return;
            case 4:
                this.fragment.onSectionClick();
                return;
           case 5:
               zf.f_2.C(this.fragment).g(j4_2.e(MaintenanceRequestScreenTypes.CREATE, 0, 6));
               return;
           case 6:
               zf.f_2.C(this.fragment).g(j4_2.e(MaintenanceRequestScreenTypes.CREATE, 0, 6));
               return;

            default: {
                BaseFragment baseFragment = this.fragment;
                // Navigation runs before the analytics check, so the screen changes whether or not
                // the event is logged.
                zf.f_2.C(baseFragment).g(new da.a_2(R.id.action_to_rent_reporting));
                // The banner click is only tracked when analytics is not disabled for this tenant
                if (!((HomeViewModel) baseFragment.requireViewModel()).isAnalyticsDisabled()) {
                    ((HomeViewModel) baseFragment.requireViewModel()).logAnalyticsEvent(AnalyticsEventNames.TENANT_CLICKS_REPORTING_BANNER);
                }
                return;
            }
        }
    }
}
