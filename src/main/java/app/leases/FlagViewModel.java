/*
 * Holds one observable enabled flag, which starts out false.
 */
package app.leases;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FlagViewModel extends ViewModel {
    public final MutableLiveData enabled = new MutableLiveData(false);
}
