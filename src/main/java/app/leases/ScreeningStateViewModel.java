package app.leases;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ScreeningStateViewModel extends ViewModel {

    public final MutableLiveData loading = new MutableLiveData(false);
    public final MutableLiveData saving = new MutableLiveData(false);
    public final MutableLiveData deleting = new MutableLiveData(false);
    public final MutableLiveData visible = new MutableLiveData(false);

    /** True asks the main screen to switch to the applications tab. */
    public final MutableLiveData<Boolean> openApplicationsTab = new MutableLiveData<>();

    /** True marks the applications list as needing a reload. */
    public final MutableLiveData<Boolean> refreshRequired = new MutableLiveData<>(false);

    /** True tells the home and screening screens that an application or screening was updated. */
    public final MutableLiveData<Boolean> updated = new MutableLiveData<>(false);

    /** True while the last applications load failed; unset until one fails. */
    public final MutableLiveData<Boolean> error = new MutableLiveData<>();

    /** True while the screening runs inside an application (set by whoever starts it so). */
    public final MutableLiveData<Boolean> applicationFlow = new MutableLiveData<>(false);

    public final boolean isApplicationFlow() {
        Boolean value = applicationFlow.getValue();
        return value != null ? value : false;
    }

    /** The combined (application and screening) flow: ScreeningActivity sets visible to it. */
    public final boolean isCombinedFlow() {
        return isVisible();
    }

    public final boolean isVisible() {
        Boolean value = (Boolean) visible.getValue();
        return value != null ? value : false;
    };
}
