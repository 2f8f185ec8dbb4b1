/*
 * Click handler for the TellaRio info screen whose action depends on kind: 0 navigates up from the
 * fragment, and any other value opens the calendar date picker.
 */
package app.tellario;

import android.view.View;

import app.ui.calendar.DatePickerHelper;

import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioProvideInfoFragment;

import navigation.NavigationHelper;

public final class TellaRioClickListener implements View.OnClickListener {
    public final int kind;
    public final TellaRioProvideInfoFragment fragment;

    public TellaRioClickListener(TellaRioProvideInfoFragment tellaRioProvideInfoFragment, int kind) {
        this.kind = kind;
        this.fragment = tellaRioProvideInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavigationHelper.getNavController(this.fragment).navigateUp();
                return;
            default:
                // Any kind other than 0 ends up here, including unexpected values.
                this.fragment.getCalendarLazy().getValue().showPicker();
                return;
        }
    }
}
