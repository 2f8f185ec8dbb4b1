/*
 * Expansion listener that chains collapsible sections of the second maintenance-request screen.
 * When the watched layout reports state 0, it animates the next section open. Page 0 opens the
 * alarm-code section, and every other page value opens the list section.
 */
package app.maintenance.request;

import com.mobile.whitelabel.databinding.FragmentMaintenanceRequestCreateSecondBinding;
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateSecondMaintenanceRequestFragment;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class MaintenanceStepListener implements ExpandableLayout.OnExpansionUpdateListener {

    public final int page;

    public final CreateSecondMaintenanceRequestFragment fragment;

    public MaintenanceStepListener(CreateSecondMaintenanceRequestFragment fragment, int page) {
        this.page = page;
        this.fragment = fragment;
    }

    @Override
    public final void onExpansionUpdate(float fraction, int state) {
        // Any page other than 0, including negative values, takes the default branch.
        switch (this.page) {
            case 0:
                // Only state 0 triggers a change, so updates during animation or other states are
                // ignored.
                if (state == 0) {
                    FragmentMaintenanceRequestCreateSecondBinding binding = this.fragment.requireBinding();
                    binding.expandableAlarmCode.setExpanded(true, true);
                }
                break;
            default:
                if (state == 0) {
                    FragmentMaintenanceRequestCreateSecondBinding binding = this.fragment.requireBinding();
                    binding.expandableList.setExpanded(true, true);
                }
                break;
        }
    }
}
