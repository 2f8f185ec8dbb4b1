package app.search2;

import androidx.lifecycle.r1_2;
import androidx.lifecycle.s0_2;

import com.mobile.whitelabel.models.mapbox.SaveSearchData;

public class SavedSearchViewModel extends r1_2 {
    /**
     * saveSearchData starts with a SaveSearchData instance; results and loading start with no
     * value.
     */
    public final s0_2 saveSearchData = new s0_2(new SaveSearchData(null, null, 3, null));
    public final s0_2 results = new s0_2();
    public final s0_2 loading = new s0_2();
}
