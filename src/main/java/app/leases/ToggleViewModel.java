/*
 * Holds one observable enabled flag, created with the value false.
 */
package app.leases;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ToggleViewModel extends ViewModel {
    public final MutableLiveData enabled = new MutableLiveData(false);
}
