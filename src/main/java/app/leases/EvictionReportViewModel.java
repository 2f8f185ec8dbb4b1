/*
 * Holds an observable screening, an untyped loading state and a mutable report info field, and
 * derives housing eviction data from the screening. getEvictionHousing reads the screening's
 * current value on every call rather than caching it, so it reflects whatever was last set.
 */
package app.leases;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mobile.whitelabel.models.screening.Screening;
import com.mobile.whitelabel.models.screening.report.ScreeningReportInfo;
import com.mobile.whitelabel.models.screening.report.asurint.AsurintReport;
import com.mobile.whitelabel.models.screening.report.asurint.EvictionAsurint;

public class EvictionReportViewModel extends ViewModel {

    public final MutableLiveData<Screening> screening;
    public final MutableLiveData loadingState;

    public ScreeningReportInfo reportInfo;

    public EvictionReportViewModel() {
        screening = new MutableLiveData<>();
        loadingState = new MutableLiveData<>();
    }

    /**
     * Gets the housing eviction data of the current screening
     * @return The housing eviction data, or null if there is none
     */
    public final EvictionAsurint getEvictionHousing() {
        Screening scr = screening.getValue();
        AsurintReport report;
        // A missing screening and a screening without an eviction report both fall through to
        // null.
        if(scr != null && (report = scr.evictionAsurintReport()) != null) {
            return report.getHousing();
        }
        return null;
    }
}
