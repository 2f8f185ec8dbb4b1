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

    public final boolean isVisible() {
        Boolean value = (Boolean) visible.getValue();
        return value != null ? value : false;
    };
}
