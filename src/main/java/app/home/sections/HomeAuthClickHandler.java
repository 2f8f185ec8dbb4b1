/*
 * Click listener on HomeAuthFragment whose kind, fixed at construction, picks the action: kinds 0
 * to 4 open the rent balance, 5 and 6 navigate to maintenances with the CREATE screen type, and
 * any other kind opens rent reporting and may log an analytics event.
 */
package app.home.sections;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import app.navigation4.ActionToMaintenances;
import com.mobile.whitelabel.base.BaseFragment;
import com.mobile.whitelabel.enums.AnalyticsEventNames;
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes;
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment;
import com.tenantcloud.tenant.R;

public final class HomeAuthClickHandler implements View.OnClickListener {
    /**
     * Only 0 to 6 have their own branch, and every other value, negative ones included, reaches
     * the default branch.
     */
    public final int kind;
    public final HomeAuthFragment fragment;

    public HomeAuthClickHandler(HomeAuthFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch( this.kind) {
            case 0:
               this.fragment.openRentBalance();
               return;
            case 1:
                this.fragment.openRentBalance();
                return;
            case 2:
                this.fragment.openRentBalance();
                return;
            case 3:
                this.fragment.openRentBalance();
                return;
            case 4:
                this.fragment.openRentBalance();
                return;
           case 5:
               // The nav controller is looked up from the fragment at click time, not stored.
               NavHostFragment.findNavController(this.fragment).navigate(new ActionToMaintenances(0, MaintenanceRequestScreenTypes.CREATE));
               return;
           case 6:
               NavHostFragment.findNavController(this.fragment).navigate(new ActionToMaintenances(0, MaintenanceRequestScreenTypes.CREATE));
               return;

            default: {
                BaseFragment baseFragment = this.fragment;
                // Navigation runs before the analytics check, so the user reaches rent reporting
                // whether or not the event is logged.
                NavHostFragment.findNavController(baseFragment).navigate(new ActionOnlyNavDirections(R.id.action_to_rent_reporting));
                // The banner click is only tracked when analytics is not disabled for this tenant
                if (!((HomeViewModel) baseFragment.requireViewModel()).isAnalyticsDisabled()) {
                    ((HomeViewModel) baseFragment.requireViewModel()).logAnalyticsEvent(AnalyticsEventNames.TENANT_CLICKS_REPORTING_BANNER);
                }
                return;
            }
        }
    }
}
