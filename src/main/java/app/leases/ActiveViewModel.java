/*
 * Holds a single observable active flag, which starts out false.
 */
package app.leases;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ActiveViewModel extends ViewModel {
    public final MutableLiveData active;

    public ActiveViewModel() { active = new MutableLiveData(false); }
}
