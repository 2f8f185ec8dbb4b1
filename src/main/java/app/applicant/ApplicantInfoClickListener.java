/*
 * Click listener for ApplicantInfoViewFragment that, depending on the action code fixed at
 * construction, either moves up the navigation stack or opens the personal-info edit screen. The
 * fragment's nav controller is looked up on each click rather than stored.
 */
package app.applicant;

import android.view.View;

import com.mobile.whitelabel.presentation.main.application.sections.applicant.view.ApplicantInfoViewFragment;
import com.tenantcloud.tenant.R;

import androidx.navigation.fragment.NavHostFragment;

public final class ApplicantInfoClickListener implements View.OnClickListener {
    public final ApplicantInfoViewFragment fragment;
    // Selects which click behaviour this listener performs.
    public final int action;

    @Override
    public final void onClick(View view) {
        ApplicantInfoViewFragment fragment = this.fragment;
        // Action 0 goes back; any other value opens the personal info edit destination.
        switch (this.action) {
            case 0:
                // findNavController throws IllegalStateException if the fragment is not hosted in
                // a NavHostFragment when the click arrives.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            default:
                NavHostFragment.findNavController(fragment).navigate(R.id.action_to_application_personal_info_edit);
                return;
        }
    }

    public ApplicantInfoClickListener(ApplicantInfoViewFragment applicantInfoViewFragment, int action) {
        this.action = action;
        this.fragment = applicantInfoViewFragment;
    }
}
