/*
 * Pairs an observable status with no initial value and an enabled flag starting false.
 */
package app.leases;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StatusViewModel extends ViewModel {
    public final MutableLiveData status = new MutableLiveData();
    public final MutableLiveData enabled = new MutableLiveData(false);
}
