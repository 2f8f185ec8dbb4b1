/*
 * Holds one observable status value with no initial value set.
 */
package app.leases;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class EmptyStateViewModel extends ViewModel {
    public final MutableLiveData status = new MutableLiveData();
}
