package app.search2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mobile.whitelabel.models.mapbox.SaveSearchData;

public class SavedSearchViewModel extends ViewModel {
    /**
     * saveSearchData starts with a default (inactive) SaveSearchData; results and loading start
     * with no value.
     */
    public final MutableLiveData<SaveSearchData> saveSearchData = new MutableLiveData<>(new SaveSearchData());
    /** The same state, under the name the list screen reads. */
    public final MutableLiveData<SaveSearchData> savedSearchData = saveSearchData;
    public final MutableLiveData<Object> results = new MutableLiveData<>();
    public final MutableLiveData<Object> loading = new MutableLiveData<>();
    /** Whether the list's search is saved, for the saved-search button's icon. */
    public final MutableLiveData<Boolean> savedSearchLive = new MutableLiveData<>();
    /** The id of the saved search being removed from the list screen. */
    public final MutableLiveData<String> savedSearchId = new MutableLiveData<>();
}
