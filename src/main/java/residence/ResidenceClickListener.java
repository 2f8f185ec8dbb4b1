/*
 * Click handler for the residential history view screen: kind 0 navigates up, and any other kind
 * opens the residential history edit destination.
 */
package residence;

import android.view.View;

import com.mobile.whitelabel.presentation.main.application.sections.residence.view.ResidentialHistoryViewFragment;
import com.tenantcloud.tenant.R;

import navigation.NavigationHelper;

public final class ResidenceClickListener
implements View.OnClickListener {
    /**
     * Only 0 is tested, so every other value behaves the same.
     */
    public final /* synthetic */ int kind;
    public final ResidentialHistoryViewFragment fragment;

    public ResidenceClickListener(ResidentialHistoryViewFragment residentialHistoryViewFragment, int n) {
        this.kind = n;
        this.fragment = residentialHistoryViewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                ResidentialHistoryViewFragment residentialHistoryViewFragment = this.fragment;
                // The nav controller is looked up from the fragment on each click rather than
                // stored.
                NavigationHelper.findNavController(residentialHistoryViewFragment).navigate(R.id.action_to_residential_history_edit);
                break;
            }
            case 0: {
                ResidentialHistoryViewFragment residentialHistoryViewFragment = this.fragment;
                NavigationHelper.findNavController(residentialHistoryViewFragment).navigateUp();
            }
        }
    }
}
